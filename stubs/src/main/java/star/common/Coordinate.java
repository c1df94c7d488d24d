// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import star.base.neo.DoubleVector;

/** Writes its values into the vector it was made for. */
public class Coordinate {
    private final DoubleVector target;
    private Units units0;
    private Units units1;
    private Units units2;

    public Coordinate(Units units, DoubleVector target) {
        this.target = target;
        units0 = units;
        units1 = units;
        units2 = units;
    }

    public Units getUnits0() {
        return units0;
    }

    public Units getUnits1() {
        return units1;
    }

    public Units getUnits2() {
        return units2;
    }

    public void setCoordinate(Units units0, Units units1, Units units2, DoubleVector values) {
        this.units0 = units0;
        this.units1 = units1;
        this.units2 = units2;
        target.clear();
        target.addAll(values);
    }
}
