// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.material;

import star.common.Model;

public class SingleComponentGasModel extends Model {
    private final Gas material = new Gas();

    public Gas getMaterial() {
        return material;
    }
}
