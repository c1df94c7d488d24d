// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedManager;

public class SceneManager extends NamedManager<Scene> {
    public Scene getScene(String name) {
        return getObject(name);
    }

    /** A scene "<name> N" showing an outline and a scalar displayer. */
    public Scene createScalarScene(String name, String outlineName, String scalarName) {
        Scene scene = add(new Scene(uniqueName(name)));
        DisplayerManager displayers = scene.getDisplayerManager();
        displayers.add(new PartDisplayer(displayers.uniqueName(outlineName)));
        displayers.add(new ScalarDisplayer(displayers.uniqueName(scalarName)));
        return scene;
    }
}
