// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class ConstantScalarProfileMethod {
    private final ScalarPhysicalQuantity quantity = new ScalarPhysicalQuantity();

    public ScalarPhysicalQuantity getQuantity() {
        return quantity;
    }
}
