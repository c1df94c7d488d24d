// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.DoubleVector;
import star.common.Coordinate;
import star.common.Part;
import star.common.Units;

public class PlaneSection extends Part {
    private final List<Object> inputParts;
    private final DoubleVector origin;
    private final DoubleVector orientation;
    private final Coordinate originCoordinate;
    private final Coordinate orientationCoordinate;

    public PlaneSection(String name, Collection<?> inputParts, DoubleVector orientation,
            DoubleVector origin, Units units) {
        super(name);
        this.inputParts = new ArrayList<>(inputParts);
        this.origin = new DoubleVector(origin);
        this.orientation = new DoubleVector(orientation);
        originCoordinate = new Coordinate(units, this.origin);
        orientationCoordinate = new Coordinate(units, this.orientation);
    }

    public DoubleVector getOrigin() {
        return new DoubleVector(origin);
    }

    public void setOrigin(DoubleVector origin) {
        this.origin.clear();
        this.origin.addAll(origin);
    }

    public DoubleVector getOrientation() {
        return new DoubleVector(orientation);
    }

    public void setOrientation(DoubleVector orientation) {
        this.orientation.clear();
        this.orientation.addAll(orientation);
    }

    public Coordinate getOriginCoordinate() {
        return originCoordinate;
    }

    public Coordinate getOrientationCoordinate() {
        return orientationCoordinate;
    }
}
