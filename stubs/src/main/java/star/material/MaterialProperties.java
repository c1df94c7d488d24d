// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.material;

import star.common.ClassMap;

public class MaterialProperties extends ClassMap {
    public <T> T getMaterialProperty(Class<T> propertyClass) {
        return get(propertyClass);
    }
}
