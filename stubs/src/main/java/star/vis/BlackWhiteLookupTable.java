// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedObject;

public class BlackWhiteLookupTable extends NamedObject {
    BlackWhiteLookupTable(String name) {
        super(name);
    }
}
