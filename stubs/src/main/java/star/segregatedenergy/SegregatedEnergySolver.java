// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedenergy;

import star.common.AMGLinearSolver;

public class SegregatedEnergySolver {
    private final AMGLinearSolver amgLinearSolver = new AMGLinearSolver();
    private double fluidUrf;

    public void setFluidUrf(double fluidUrf) {
        this.fluidUrf = fluidUrf;
    }

    public AMGLinearSolver getAMGLinearSolver() {
        return amgLinearSolver;
    }
}
