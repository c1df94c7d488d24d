// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class ScalarPhysicalQuantity {
    private double value;
    private Units units;

    public void setValue(double value) {
        this.value = value;
    }

    public void setUnits(Units units) {
        this.units = units;
    }
}
