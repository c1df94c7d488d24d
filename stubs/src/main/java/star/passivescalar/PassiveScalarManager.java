// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.passivescalar;

import java.util.ArrayList;
import java.util.List;

import star.common.ClassMap;

public class PassiveScalarManager {
    private final List<PassiveScalarMaterial> materials = new ArrayList<>();

    public boolean isEmpty() {
        return materials.isEmpty();
    }

    public <T extends PassiveScalarMaterial> T createPassiveScalarMaterial(Class<T> materialClass) {
        T material = ClassMap.create(materialClass);
        materials.add(material);
        return material;
    }
}
