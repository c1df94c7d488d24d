// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class MonitorPlot extends NamedObject {
    private final ObjectGroup monitors = new ObjectGroup();
    private final Axes axes = new Axes();

    MonitorPlot(String name) {
        super(name);
    }

    public ObjectGroup getMonitors() {
        return monitors;
    }

    public Axes getAxes() {
        return axes;
    }
}
