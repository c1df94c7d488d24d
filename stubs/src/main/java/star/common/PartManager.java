// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.List;

import star.base.neo.DoubleVector;
import star.base.neo.NeoObjectVector;
import star.vis.PlaneSection;
import star.vis.PointPart;

public class PartManager extends NamedManager<Part> {
    private final Simulation simulation;

    PartManager(Simulation simulation) {
        this.simulation = simulation;
    }

    public PointPart createPointPart(NeoObjectVector inputParts, DoubleVector point) {
        return add(new PointPart(uniqueName("Point"), inputParts, point));
    }

    /** A plane section through the input parts, given its normal and then its origin. */
    public Part createImplicitPart(NeoObjectVector inputParts, DoubleVector orientation,
            DoubleVector origin, int option0, int option1, DoubleVector values) {
        Units units = simulation.getUnitsManager().getObject("m");
        return add(new PlaneSection(uniqueName("Plane Section"), inputParts, orientation, origin, units));
    }

    public void removeObjects(Part... parts) {
        objects.removeAll(List.of(parts));
    }
}
