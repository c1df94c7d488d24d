// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.base.neo.DoubleVector;
import star.common.FieldFunction;

public class ScalarDisplayQuantity {
    private FieldFunction fieldFunction;
    private boolean clip;
    private boolean autoRange = true;
    private DoubleVector range;

    public void setFieldFunction(FieldFunction fieldFunction) {
        this.fieldFunction = fieldFunction;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setAutoRange(boolean autoRange) {
        this.autoRange = autoRange;
    }

    public void setRange(DoubleVector range) {
        this.range = range;
    }
}
