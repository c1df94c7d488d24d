// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.report;

import star.common.FieldFunction;
import star.common.NamedObject;
import star.common.ObjectGroup;
import star.common.Simulation;
import star.common.Units;

/** A report the stand-in cannot compute: its value is 0. */
public class Report extends NamedObject {
    Simulation simulation;
    FieldFunction scalar;
    private final ObjectGroup parts = new ObjectGroup();
    private Units units = new Units("-");

    public Report() {
        super("");
    }

    public void setScalar(FieldFunction scalar) {
        this.scalar = scalar;
    }

    public ObjectGroup getParts() {
        return parts;
    }

    public Units getUnits() {
        return units;
    }

    public void setUnits(Units units) {
        this.units = units;
    }

    public double getValue() {
        return 0.0;
    }

    public ReportMonitor createMonitor() {
        return simulation.getMonitorManager().add(
                new ReportMonitor(getPresentationName() + " Monitor", this));
    }
}
