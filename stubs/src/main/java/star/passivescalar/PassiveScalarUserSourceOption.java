// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.passivescalar;

public class PassiveScalarUserSourceOption {
    private boolean userSourceOption;

    public void setUserSourceOption(boolean userSourceOption) {
        this.userSourceOption = userSourceOption;
    }
}
