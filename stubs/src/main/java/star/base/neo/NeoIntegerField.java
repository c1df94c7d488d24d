// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import javax.swing.JFormattedTextField;

/** A field for a whole number between min and max, shown plainly (e.g. "1000"). */
public class NeoIntegerField extends JFormattedTextField {
    public NeoIntegerField(int value) {
        this(Integer.MIN_VALUE, Integer.MAX_VALUE, value);
    }

    public NeoIntegerField(int min, int max, int value) {
        super(new PlainNumberFormatter(min, max, Integer::valueOf, v -> Integer.toString(v.intValue())));
        setValue(value);
    }

    /** The last committed value. */
    public int getIntegerValue() {
        return ((Number) getValue()).intValue();
    }
}
