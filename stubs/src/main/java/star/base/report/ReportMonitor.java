// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.report;

import star.common.NamedObject;
import star.common.SelectOption;

public class ReportMonitor extends NamedObject {
    private final Report report;
    private final SelectOption triggerOption = new SelectOption();

    ReportMonitor(String name, Report report) {
        super(name);
        this.report = report;
    }

    public SelectOption getTriggerOption() {
        return triggerOption;
    }
}
