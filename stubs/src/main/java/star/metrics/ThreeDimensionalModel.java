// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.metrics;

import star.common.Model;

public class ThreeDimensionalModel extends Model {
}
