// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.passivescalar;

import star.common.CompositeArrayProfileMethod;
import star.common.Profile;

public class PassiveScalarUserSource extends Profile {
    public PassiveScalarUserSource() {
        super(CompositeArrayProfileMethod.class);
    }
}
