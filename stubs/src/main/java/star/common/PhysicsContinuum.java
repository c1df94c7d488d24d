// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/**
 * Enabling adds one model per class, made through ClassMap; disabling removes that instance.
 */
public class PhysicsContinuum extends NamedObject {
    private final ModelManager modelManager = new ModelManager();
    private final ClassMap referenceValues = new ClassMap();
    private final ClassMap initialConditions = new ClassMap();

    public PhysicsContinuum(String name) {
        super(name);
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public void enable(Class<? extends Model> modelClass) {
        if (modelManager.getModel(modelClass) == null) {
            modelManager.models.add(ClassMap.create(modelClass));
        }
    }

    public void disableModel(Model model) {
        modelManager.models.remove(model);
    }

    public ClassMap getReferenceValues() {
        return referenceValues;
    }

    public ClassMap getInitialConditions() {
        return initialConditions;
    }
}
