// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class Units extends NamedObject {
    public Units(String name) {
        super(name);
    }

    /** Values are taken as given. */
    public double convertInput(double value) {
        return value;
    }
}
