// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/** A choice among numbered options. */
public class SelectOption {
    private int selected;

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
