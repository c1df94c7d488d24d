// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.radiation.common;

import star.common.Profile;

public class AbsorptionCoefficientMaterialProperty extends Profile {
    public AbsorptionCoefficientMaterialProperty() {
        super(null);
    }
}
