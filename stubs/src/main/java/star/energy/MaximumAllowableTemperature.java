// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.energy;

import star.common.ScalarPhysicalQuantity;

public class MaximumAllowableTemperature extends ScalarPhysicalQuantity {
}
