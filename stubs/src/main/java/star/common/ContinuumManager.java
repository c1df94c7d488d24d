// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class ContinuumManager extends NamedManager<PhysicsContinuum> {
    /** The first continuum of the class, or null. */
    public <T> T hasContinuum(Class<T> continuumClass) {
        for (PhysicsContinuum continuum : objects) {
            if (continuumClass.isInstance(continuum)) {
                return continuumClass.cast(continuum);
            }
        }
        return null;
    }

    public <T> T getContinuum(Class<T> continuumClass) {
        T continuum = hasContinuum(continuumClass);
        if (continuum == null) {
            throw new IllegalArgumentException("No continuum " + continuumClass.getName());
        }
        return continuum;
    }

    public PhysicsContinuum getContinuum(String name) {
        return getObject(name);
    }
}
