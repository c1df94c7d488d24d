// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelManager {
    final List<Model> models = new ArrayList<>();

    public Collection<Model> getObjects() {
        return new ArrayList<>(models);
    }

    /** The enabled model of the class, or null. */
    public <T> T getModel(Class<T> modelClass) {
        for (Model model : models) {
            if (modelClass.isInstance(model)) {
                return modelClass.cast(model);
            }
        }
        return null;
    }
}
