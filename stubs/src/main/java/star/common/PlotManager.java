// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class PlotManager extends NamedManager<MonitorPlot> {
    public MonitorPlot getPlot(String name) {
        return getObject(name);
    }

    public MonitorPlot createMonitorPlot() {
        return add(new MonitorPlot(uniqueName("Monitor Plot")));
    }
}
