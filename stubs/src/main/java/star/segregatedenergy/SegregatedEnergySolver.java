// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedenergy;

import star.common.Solver;

public class SegregatedEnergySolver extends Solver {
    private double fluidUrf;

    public void setFluidUrf(double fluidUrf) {
        this.fluidUrf = fluidUrf;
    }
}
