// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class Axes {
    private final Axis xAxis = new Axis();
    private final Axis yAxis = new Axis();

    public Axis getXAxis() {
        return xAxis;
    }

    public Axis getYAxis() {
        return yAxis;
    }
}
