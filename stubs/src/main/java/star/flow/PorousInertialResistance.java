// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.flow;

import star.common.IsotropicTensorProfileMethod;
import star.common.Profile;

public class PorousInertialResistance extends Profile {
    public PorousInertialResistance() {
        super(IsotropicTensorProfileMethod.class);
    }
}
