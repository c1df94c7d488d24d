// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.energy;

import star.common.IsotropicTensorProfileMethod;
import star.common.Profile;

public class PorousSolidConductivityProfile extends Profile {
    public PorousSolidConductivityProfile() {
        super(IsotropicTensorProfileMethod.class);
    }
}
