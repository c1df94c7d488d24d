// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.energy;

import star.common.SelectOption;

public class EnergyUserVolumeSourceOption extends SelectOption {
}
