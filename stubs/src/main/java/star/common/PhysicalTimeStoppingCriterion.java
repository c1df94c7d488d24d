// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class PhysicalTimeStoppingCriterion extends NamedObject {
    private final ScalarPhysicalQuantity maximumTime = new ScalarPhysicalQuantity();

    PhysicalTimeStoppingCriterion(String name) {
        super(name);
    }

    public ScalarPhysicalQuantity getMaximumTime() {
        return maximumTime;
    }
}
