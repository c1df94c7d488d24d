// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

public class ScalarDisplayer extends Displayer {
    private final ScalarDisplayQuantity scalarDisplayQuantity = new ScalarDisplayQuantity();
    private final Legend legend = new Legend();
    private int fillMode;

    ScalarDisplayer(String name) {
        super(name);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public ScalarDisplayQuantity getScalarDisplayQuantity() {
        return scalarDisplayQuantity;
    }

    public Legend getLegend() {
        return legend;
    }
}
