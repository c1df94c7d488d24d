// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class IsotropicTensorProfileMethod {
    private final ScalarProfile isotropicProfile = new ScalarProfile();

    public ScalarProfile getIsotropicProfile() {
        return isotropicProfile;
    }
}
