// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.energy;

import star.common.ScalarProfile;

public class StaticTemperatureProfile extends ScalarProfile {
}
