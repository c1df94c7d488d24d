// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedObject;
import star.common.ObjectGroup;

public class Displayer extends NamedObject {
    private final ObjectGroup parts = new ObjectGroup();

    protected Displayer(String name) {
        super(name);
    }

    public ObjectGroup getParts() {
        return parts;
    }
}
