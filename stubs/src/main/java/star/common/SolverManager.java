// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.List;

import star.passivescalar.PassiveScalarSolver;
import star.segregatedenergy.SegregatedEnergySolver;
import star.segregatedflow.SegregatedFlowSolver;

/**
 * Holds four fixed solvers; getSolver returns the first instance match or throws.
 */
public class SolverManager {
    private final List<Object> solvers = List.of(new ImplicitUnsteadySolver(),
            new SegregatedFlowSolver(), new SegregatedEnergySolver(), new PassiveScalarSolver());

    public <T> T getSolver(Class<T> solverClass) {
        for (Object solver : solvers) {
            if (solverClass.isInstance(solver)) {
                return solverClass.cast(solver);
            }
        }
        throw new IllegalArgumentException("No solver " + solverClass.getName());
    }
}
