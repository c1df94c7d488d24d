// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.DoubleVector;
import star.common.Part;

public class PointPart extends Part {
    private final List<Object> inputParts;
    private final DoubleVector point;

    public PointPart(String name, Collection<?> inputParts, DoubleVector point) {
        super(name);
        this.inputParts = new ArrayList<>(inputParts);
        this.point = new DoubleVector(point);
    }
}
