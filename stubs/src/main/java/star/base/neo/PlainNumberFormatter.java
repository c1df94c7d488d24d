// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.text.ParseException;
import java.util.function.Function;

import javax.swing.text.DefaultFormatter;

/** Shows a number plainly (e.g. "1000.0", no grouping) and accepts only numbers between min and max. */
class PlainNumberFormatter extends DefaultFormatter {
    private final double min;
    private final double max;
    private final Function<String, Number> parse;
    private final Function<Number, String> show;

    PlainNumberFormatter(double min, double max, Function<String, Number> parse, Function<Number, String> show) {
        this.min = min;
        this.max = max;
        this.parse = parse;
        this.show = show;
        setOverwriteMode(false);
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        try {
            Number value = parse.apply(text.trim());
            if (value.doubleValue() >= min && value.doubleValue() <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
            // not a number of this kind
        }
        throw new ParseException(text, 0);
    }

    @Override
    public String valueToString(Object value) {
        return value == null ? "" : show.apply((Number) value);
    }
}
