// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class PrimitiveFieldFunction extends FieldFunction {
    private VectorMagnitudeFieldFunction magnitude;

    PrimitiveFieldFunction(String name) {
        super(name);
    }

    public VectorMagnitudeFieldFunction getMagnitudeFunction() {
        if (magnitude == null) {
            magnitude = new VectorMagnitudeFieldFunction(this);
        }
        return magnitude;
    }
}
