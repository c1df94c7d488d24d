// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Objects kept by class: each is created on the first get(Class) and kept. */
public class ClassMap {
    private final Map<Class<?>, Object> objects = new LinkedHashMap<>();

    public <T> T get(Class<T> cls) {
        return cls.cast(objects.computeIfAbsent(cls, c -> create(c)));
    }

    public static <T> T create(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }
}
