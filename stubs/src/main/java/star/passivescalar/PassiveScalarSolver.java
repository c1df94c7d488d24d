// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.passivescalar;

import star.common.AMGLinearSolver;

public class PassiveScalarSolver {
    private final AMGLinearSolver amgLinearSolver = new AMGLinearSolver();
    private double urf;

    public void setUrf(double urf) {
        this.urf = urf;
    }

    public AMGLinearSolver getAMGLinearSolver() {
        return amgLinearSolver;
    }
}
