// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.Collection;

public class BoundaryManager extends NamedManager<Boundary> {
    private final Region region;

    BoundaryManager(Region region) {
        this.region = region;
    }

    public Boundary createBoundary(String name, BoundaryType type, double area) {
        return add(new Boundary(name, type, area, region));
    }

    public Collection<Boundary> getBoundaries() {
        return getObjects();
    }

    public Boundary getBoundary(String name) {
        return getObject(name);
    }

    void adopt(Boundary boundary) {
        boundary.region = region;
        objects.add(boundary);
    }
}
