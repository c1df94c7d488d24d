// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class Axis {
    private final AxisTitle title = new AxisTitle();

    public AxisTitle getTitle() {
        return title;
    }
}
