// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class ImplicitUnsteadySolver {
    private final SelectOption timeDiscretizationOption = new SelectOption();
    private boolean frozen;

    public SelectOption getTimeDiscretizationOption() {
        return timeDiscretizationOption;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }
}
