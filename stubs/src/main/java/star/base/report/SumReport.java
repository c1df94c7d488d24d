// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.report;

import star.common.Boundary;
import star.common.FieldFunctionManager;
import star.common.PrimitiveFieldFunction;
import star.common.Region;

/** Sums the volumes of its regions ("Volume") or the areas of its boundaries ("Area" magnitude). */
public class SumReport extends Report {
    @Override
    public double getValue() {
        FieldFunctionManager functions = simulation.getFieldFunctionManager();
        PrimitiveFieldFunction area = (PrimitiveFieldFunction) functions.getFunction("Area");
        double sum = 0.0;
        for (Object part : getParts().getObjects()) {
            if (scalar == functions.getFunction("Volume") && part instanceof Region region) {
                sum += region.getVolume();
            } else if (scalar == area.getMagnitudeFunction() && part instanceof Boundary boundary) {
                sum += boundary.getArea();
            }
        }
        return sum;
    }
}
