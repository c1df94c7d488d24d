// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import star.base.neo.IntVector;

public class UserUnits extends Units {
    private IntVector dimensionsVector;
    private String description;
    private double conversion = 1.0;

    UserUnits(String name) {
        super(name);
    }

    public void setDimensionsVector(IntVector dimensionsVector) {
        this.dimensionsVector = dimensionsVector;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setConversion(double conversion) {
        this.conversion = conversion;
    }
}
