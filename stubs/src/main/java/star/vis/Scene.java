// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import star.common.NamedObject;

public class Scene extends NamedObject {
    private final DisplayerManager displayerManager = new DisplayerManager();
    private final PartDisplayer creatorDisplayer = new PartDisplayer("Creator");
    private final PartDisplayer highlightDisplayer = new PartDisplayer("Highlight");
    private final SceneUpdate sceneUpdate = new SceneUpdate();

    Scene(String name) {
        super(name);
    }

    /** Nothing is drawn here, so there is nothing to wait for. */
    public void initializeAndWait() {
    }

    public DisplayerManager getDisplayerManager() {
        return displayerManager;
    }

    public PartDisplayer getCreatorDisplayer() {
        return creatorDisplayer;
    }

    public PartDisplayer getHighlightDisplayer() {
        return highlightDisplayer;
    }

    public SceneUpdate getSceneUpdate() {
        return sceneUpdate;
    }
}
