// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class Boundary extends NamedObject {
    private final BoundaryType boundaryType;
    private final double area;
    private final ClassMap values = new ClassMap();
    Region region;

    Boundary(String name, BoundaryType boundaryType, double area, Region region) {
        super(name);
        this.boundaryType = boundaryType;
        this.area = area;
        this.region = region;
    }

    public BoundaryType getBoundaryType() {
        return boundaryType;
    }

    public double getArea() {
        return area;
    }

    public Region getRegion() {
        return region;
    }

    public ClassMap getValues() {
        return values;
    }
}
