// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.report;

import star.common.ClassMap;
import star.common.NamedManager;
import star.common.Simulation;

public class ReportManager extends NamedManager<Report> {
    private final Simulation simulation;

    public ReportManager(Simulation simulation) {
        this.simulation = simulation;
    }

    public Report getReport(String name) {
        return getObject(name);
    }

    public <T extends Report> T createReport(Class<T> reportClass) {
        T report = ClassMap.create(reportClass);
        report.setPresentationName(uniqueName(reportClass.getSimpleName().replace("Report", "")));
        report.simulation = simulation;
        return add(report);
    }
}
