// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class FunctionScalarProfileMethod {
    private FieldFunction fieldFunction;

    public void setFieldFunction(FieldFunction fieldFunction) {
        this.fieldFunction = fieldFunction;
    }
}
