/*
 * Holds one boundary together with a ventilation rate, stored and returned through plain setters
 * and getters.
 */
package star.firesmoke.ui;

import star.common.Boundary;

public class BarrierOpening {

    private Boundary _boundary;
    /**
     * Rate stays 0.0 until setVentilationRate is called; the boundary starts null.
     */
    private double _ventilationRate = 0.0;

    public BarrierOpening() {
    }

    public void setBoundary(Boundary boundary) {
        _boundary = boundary;
    }

    public void setVentilationRate(double rate) {
        _ventilationRate = rate;
    }

    public Boundary getBoundary() {
        return _boundary;
    }

    public double getVentilationRate() {
        return _ventilationRate;
    }
}
