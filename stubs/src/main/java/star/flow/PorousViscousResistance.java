// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.flow;

import star.common.IsotropicTensorProfileMethod;
import star.common.Profile;

public class PorousViscousResistance extends Profile {
    public PorousViscousResistance() {
        super(IsotropicTensorProfileMethod.class);
    }
}
