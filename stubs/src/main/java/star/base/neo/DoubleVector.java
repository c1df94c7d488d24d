// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;

public class DoubleVector extends ArrayList<Double> {
    public DoubleVector(double[] values) {
        for (double value : values) {
            add(value);
        }
    }

    public DoubleVector(Collection<? extends Number> values) {
        for (Number value : values) {
            add(value.doubleValue());
        }
    }
}
