// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedManager;

public class DisplayerManager extends NamedManager<Displayer> {
    public Displayer getDisplayer(String name) {
        return getObject(name);
    }
}
