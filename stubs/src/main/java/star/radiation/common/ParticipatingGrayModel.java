// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.radiation.common;

import star.common.Model;

public class ParticipatingGrayModel extends Model {
}
