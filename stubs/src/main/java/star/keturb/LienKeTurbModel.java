// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.keturb;

import star.common.Model;

public class LienKeTurbModel extends Model {
}
