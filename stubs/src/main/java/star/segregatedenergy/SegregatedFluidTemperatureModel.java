// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedenergy;

import star.common.Model;

public class SegregatedFluidTemperatureModel extends Model {
}
