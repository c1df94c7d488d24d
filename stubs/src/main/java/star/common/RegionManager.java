// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.Collection;

public class RegionManager extends NamedManager<Region> {
    public Collection<Region> getRegions() {
        return getObjects();
    }
}
