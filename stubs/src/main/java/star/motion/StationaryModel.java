// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.motion;

import star.common.Model;

public class StationaryModel extends Model {
}
