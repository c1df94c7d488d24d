// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

/** A field for a number between min and max, shown plainly (e.g. "1000.0"). */
public class NeoDoubleField extends JFormattedTextField {
    public NeoDoubleField(double value) {
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, 6, value);
    }

    public NeoDoubleField(double min, double max, int digits, double value) {
        super(new Format(min, max));
        setValue(value);
    }

    /** The last committed value. */
    public double getDoubleValue() {
        return ((Number) getValue()).doubleValue();
    }

    private static class Format extends DefaultFormatter {
        private final double min;
        private final double max;

        Format(double min, double max) {
            this.min = min;
            this.max = max;
            setOverwriteMode(false);
        }

        @Override
        public Object stringToValue(String text) throws ParseException {
            try {
                double value = Double.parseDouble(text.trim());
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException e) {
                // not a number
            }
            throw new ParseException(text, 0);
        }

        @Override
        public String valueToString(Object value) {
            return value == null ? "" : Double.toString(((Number) value).doubleValue());
        }
    }
}
