// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.segregatedflow;

public class SegregatedFlowSolver {
    private final VelocitySolver velocitySolver = new VelocitySolver();
    private final PressureSolver pressureSolver = new PressureSolver();

    public VelocitySolver getVelocitySolver() {
        return velocitySolver;
    }

    public PressureSolver getPressureSolver() {
        return pressureSolver;
    }
}
