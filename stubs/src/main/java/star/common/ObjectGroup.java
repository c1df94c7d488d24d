// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The objects a report, plot or displayer works on. */
public class ObjectGroup {
    private final List<Object> objects = new ArrayList<>();

    public void setObjects(Object... objects) {
        setObjects(Arrays.asList(objects));
    }

    public void setObjects(Collection<?> objects) {
        this.objects.clear();
        addObjects(objects);
    }

    public void addObjects(Object... objects) {
        addObjects(Arrays.asList(objects));
    }

    public void addObjects(Collection<?> objects) {
        for (Object object : objects) {
            add(object);
        }
    }

    public void add(Object object) {
        if (!objects.contains(object)) {
            objects.add(object);
        }
    }

    public Collection<Object> getObjects() {
        return new ArrayList<>(objects);
    }
}
