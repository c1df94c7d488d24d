// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import star.base.report.ReportMonitor;

public class MonitorManager extends NamedManager<ReportMonitor> {
    public ReportMonitor getMonitor(String name) {
        return getObject(name);
    }
}
