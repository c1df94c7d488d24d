// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.material;

import star.common.FieldFunction;

public class FunctionMaterialPropertyMethod {
    private FieldFunction fieldFunction;

    public void setFieldFunction(FieldFunction fieldFunction) {
        this.fieldFunction = fieldFunction;
    }
}
