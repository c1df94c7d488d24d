// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.flow;

import star.common.ScalarProfile;

public class StaticPressureProfile extends ScalarProfile {
}
