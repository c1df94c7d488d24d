// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

public class SceneUpdate {
    private int updateMode;
    private int updateFrequency;
    private boolean saveAnimation;
    private int animationFileFormat;

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public void setUpdateFrequency(int updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    public void setSaveAnimation(boolean saveAnimation) {
        this.saveAnimation = saveAnimation;
    }

    public void setAnimationFileFormat(int animationFileFormat) {
        this.animationFileFormat = animationFileFormat;
    }
}
