// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import javax.swing.JFormattedTextField;

/** A field for a number between min and max, shown plainly (e.g. "1000.0"). */
public class NeoDoubleField extends JFormattedTextField {
    public NeoDoubleField(double value) {
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, 6, value);
    }

    public NeoDoubleField(double min, double max, int digits, double value) {
        super(new PlainNumberFormatter(min, max, Double::valueOf, v -> Double.toString(v.doubleValue())));
        setValue(value);
    }

    /** The last committed value. */
    public double getDoubleValue() {
        return ((Number) getValue()).doubleValue();
    }
}
