// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/**
 * Holds a fixed volume and its boundaries; the region type is only stored.
 */
public class Region extends NamedObject {
    private final double volume;
    private final BoundaryManager boundaryManager = new BoundaryManager(this);
    private final ClassMap conditions = new ClassMap();
    private final ClassMap values = new ClassMap();
    private Class<?> regionType;

    public Region(String name, double volume) {
        super(name);
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }

    public BoundaryManager getBoundaryManager() {
        return boundaryManager;
    }

    public ClassMap getConditions() {
        return conditions;
    }

    public ClassMap getValues() {
        return values;
    }

    public void setRegionType(Class<?> regionType) {
        this.regionType = regionType;
    }
}
