// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.radiation.dom;

import star.common.Model;

public class DORadiationModel extends Model {
}
