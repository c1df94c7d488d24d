// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.turbulence;

import star.common.Model;

public class TurbulentModel extends Model {
}
