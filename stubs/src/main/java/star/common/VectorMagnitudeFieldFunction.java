// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class VectorMagnitudeFieldFunction extends FieldFunction {
    private final FieldFunction vector;

    VectorMagnitudeFieldFunction(FieldFunction vector) {
        super(vector.getPresentationName() + ": Magnitude");
        this.vector = vector;
        functionName = vector.functionName + "::Magnitude";
    }
}
