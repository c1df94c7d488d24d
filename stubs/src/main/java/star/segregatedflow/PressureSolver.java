// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedflow;

import star.common.AMGLinearSolver;

public class PressureSolver {
    private final AMGLinearSolver amgLinearSolver = new AMGLinearSolver();
    private double urf;

    public void setUrf(double urf) {
        this.urf = urf;
    }

    public AMGLinearSolver getAMGLinearSolver() {
        return amgLinearSolver;
    }
}
