// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedflow;

import star.common.AMGLinearSolver;

public class VelocitySolver {
    private final AMGLinearSolver amgLinearSolver = new AMGLinearSolver();

    public AMGLinearSolver getAMGLinearSolver() {
        return amgLinearSolver;
    }
}
