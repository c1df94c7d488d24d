// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class NamedObject {
    private String presentationName;

    protected NamedObject(String presentationName) {
        this.presentationName = presentationName;
    }

    public String getPresentationName() {
        return presentationName;
    }

    public void setPresentationName(String presentationName) {
        this.presentationName = presentationName;
    }

    @Override
    public String toString() {
        return presentationName;
    }
}
