// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedflow;

import star.common.Solver;

public class PressureSolver extends Solver {
    private double urf;

    public void setUrf(double urf) {
        this.urf = urf;
    }
}
