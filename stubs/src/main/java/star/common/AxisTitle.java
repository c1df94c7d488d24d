// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class AxisTitle {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
