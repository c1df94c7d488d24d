// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class InnerIterationStoppingCriterion extends NamedObject {
    private int maximumNumberInnerIterations;

    InnerIterationStoppingCriterion(String name) {
        super(name);
    }

    public void setMaximumNumberInnerIterations(int maximumNumberInnerIterations) {
        this.maximumNumberInnerIterations = maximumNumberInnerIterations;
    }
}
