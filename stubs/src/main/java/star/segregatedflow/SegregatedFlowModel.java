// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedflow;

import star.common.Model;

public class SegregatedFlowModel extends Model {
}
