// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

public class PartDisplayer extends Displayer {
    PartDisplayer(String name) {
        super(name);
    }

    /** Nothing is drawn here, so there is nothing to set up. */
    public void initialize() {
    }
}
