// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedManager;
import star.common.NamedObject;

public class LookupTableManager extends NamedManager<NamedObject> {
    public LookupTableManager() {
        add(new BlackWhiteLookupTable("grayscale"));
    }
}
