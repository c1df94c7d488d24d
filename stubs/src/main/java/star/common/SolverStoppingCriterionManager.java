// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class SolverStoppingCriterionManager extends NamedManager<NamedObject> {
    SolverStoppingCriterionManager() {
        add(new InnerIterationStoppingCriterion("Maximum Inner Iterations"));
        add(new PhysicalTimeStoppingCriterion("Maximum Physical Time"));
    }

    public NamedObject getSolverStoppingCriterion(String name) {
        return getObject(name);
    }
}
