// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/** A solver with its algebraic multigrid linear solver. */
public class Solver {
    private final AMGLinearSolver amgLinearSolver = new AMGLinearSolver();

    public AMGLinearSolver getAMGLinearSolver() {
        return amgLinearSolver;
    }
}
