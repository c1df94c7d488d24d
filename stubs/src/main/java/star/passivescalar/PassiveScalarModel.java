// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.passivescalar;

import star.common.Model;

public class PassiveScalarModel extends Model {
    private final PassiveScalarManager passiveScalarManager = new PassiveScalarManager();

    public PassiveScalarManager getPassiveScalarManager() {
        return passiveScalarManager;
    }
}
