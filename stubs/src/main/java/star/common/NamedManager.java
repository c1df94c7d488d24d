// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds objects by presentation name; getObject throws on a miss, uniqueName appends the first
 * free number from 1.
 */
public class NamedManager<T extends NamedObject> {
    protected final List<T> objects = new ArrayList<>();

    public <U extends T> U add(U object) {
        objects.add(object);
        return object;
    }

    public boolean has(String name) {
        return find(name) != null;
    }

    public T getObject(String name) {
        T object = find(name);
        if (object == null) {
            throw new IllegalArgumentException("No object named \"" + name + "\"");
        }
        return object;
    }

    public Collection<T> getObjects() {
        return new ArrayList<>(objects);
    }

    public String uniqueName(String base) {
        int n = 1;
        while (has(base + " " + n)) {
            n++;
        }
        return base + " " + n;
    }

    protected T find(String name) {
        for (T object : objects) {
            if (name.equals(object.getPresentationName())) {
                return object;
            }
        }
        return null;
    }
}
