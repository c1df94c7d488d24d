// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import star.base.neo.IntVector;

/**
 * Setters only store their values; the definition starts empty and nothing is evaluated here.
 */
public class UserFieldFunction extends FieldFunction {
    private String definition = "";
    private Dimensions dimensions;
    private IntVector dimensionsVector;
    private boolean ignoreBoundaryValues;

    UserFieldFunction(String name) {
        super(name);
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setDimensionsVector(IntVector dimensionsVector) {
        this.dimensionsVector = dimensionsVector;
    }

    public void setIgnoreBoundaryValues(boolean ignoreBoundaryValues) {
        this.ignoreBoundaryValues = ignoreBoundaryValues;
    }
}
