// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

/** A field for a whole number between min and max, shown plainly (e.g. "1000"). */
public class NeoIntegerField extends JFormattedTextField {
    public NeoIntegerField(int value) {
        this(Integer.MIN_VALUE, Integer.MAX_VALUE, value);
    }

    public NeoIntegerField(int min, int max, int value) {
        super(new Format(min, max));
        setValue(value);
    }

    /** The last committed value. */
    public int getIntegerValue() {
        return ((Number) getValue()).intValue();
    }

    private static class Format extends DefaultFormatter {
        private final int min;
        private final int max;

        Format(int min, int max) {
            this.min = min;
            this.max = max;
            setOverwriteMode(false);
        }

        @Override
        public Object stringToValue(String text) throws ParseException {
            try {
                int value = Integer.parseInt(text.trim());
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException e) {
                // not a whole number
            }
            throw new ParseException(text, 0);
        }

        @Override
        public String valueToString(Object value) {
            return value == null ? "" : Integer.toString(((Number) value).intValue());
        }
    }
}
