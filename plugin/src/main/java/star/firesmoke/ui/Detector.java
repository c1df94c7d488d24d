package star.firesmoke.ui;

import java.util.Vector;

import star.common.Boundary;

/**
 *  Base class representing detectors used
 *  to activate flame sources and open barriers
 */
public abstract class Detector {

  private String _name = "";
  private Double _xPos, _yPos, _zPos;

  /**
   * The factor is stored separately from the _scaleHeatSource flag and keeps its value while
   * scaling is off.
   */
  private double _scaleHeatSourceOnActivation;
  private boolean _scaleHeatSource;

  private Vector _openBarriersOnActivation;

  /**
   * Defaults: position at the origin, scale factor 1.0 and heat source scaling off.
   */
  public Detector() {
    _xPos = 0.0;
    _yPos = 0.0;
    _zPos = 0.0;
    _scaleHeatSourceOnActivation = 1.0;
    _scaleHeatSource = false;

    _openBarriersOnActivation = new Vector();
  }

  /** Set the detectors name
   *  @param name the string name of the detector
   */
  public void setName(String name) {
    _name = name;
  }

  /** Set the detectors position
   *  @param xPosition  the x coordinate of the detector
   *  @param yPosition  the y coordinate of the detector
   *  @param zPosition  the z coordinate of the detector
   */
  public void setPosition(Double xPosition, Double yPosition, Double zPosition) {
    _xPos = xPosition;
    _yPos = yPosition;
    _zPos = zPosition;
  }

  /** Set the factor used to scale the heat source
   *  @param scaleFactor  the factor to scale by
   */
  public void setScaleHeatSourceFactor(double scaleFactor) {
    _scaleHeatSourceOnActivation = scaleFactor;
  }

  /** Set the boolean used to determine scaling of a heat source
   *  @param doScale  a boolean value indicating if the heat source should be
   *                  scaled.
   */
  public void setScaleHeatSource(boolean doScale) {
    _scaleHeatSource = doScale;
  }

  /** Method to set the ventilation rate of an open boundary
   *  @param boundary the boundary opening to set
   *  @param rate the ventilation rate
   */
  public void setVentilationRate(Boundary boundary, double rate) {
    // Has no effect if no barrier uses this boundary.
    for (int i = 0; i < _openBarriersOnActivation.size(); i++) {
      BarrierOpening barrier = (BarrierOpening) _openBarriersOnActivation.get(i);
      if (barrier.getBoundary().equals(boundary)) {
        barrier.setVentilationRate(rate);
        break;
      }
    }
  }

  /** Method to add a new barrier to the active barriers of this detector
   *  @param newBarrier the barrier to add
   */
  public void addNewBarrier(BarrierOpening newBarrier) {
    /** Don't add the barrier if one exists with the same boundary */
    for (int i = 0; i < _openBarriersOnActivation.size(); i++) {
      BarrierOpening barrier = (BarrierOpening) _openBarriersOnActivation.get(i);
      // The duplicate check compares boundaries with equals, which keeps one barrier per boundary.
      if (newBarrier.getBoundary().equals(barrier.getBoundary())) {
        return;
      }
    }

    /** Add the barrier to the active barriers */
    _openBarriersOnActivation.add(newBarrier);
  }

  /** Method to remove a boundary from those open
   *  @param boundary the boundary opening to remove
   */
  public void removeBarrier(Boundary boundary) {
    for (int i = 0; i < _openBarriersOnActivation.size(); i++) {
      BarrierOpening barrier = (BarrierOpening) _openBarriersOnActivation.get(i);
      if (barrier.getBoundary().equals(boundary)) {
        /** Remove this active barrier */
        _openBarriersOnActivation.remove(i);
        return;
      }
    }
  }

  /** Return _name
   *  @return the string name of the detector
   */
  public String getName() {
    return _name;
  }

  /** Return the detectors position location as a string
   *  @return the position as a string
   */
  public String getPositionString() {
    // Uses Double's string form, for example "[0.0,0.0,0.0]". A null coordinate passed to
    // setPosition prints as "null".
    String position = new String("[" + _xPos + "," + _yPos + "," + _zPos + "]");
    return position;
  }

  /** Return the detectors position location
   *  @return the position vector
   */
  public Vector getPositionVector() {
    // The elements are in x, y, z order.
    Vector position = new Vector();
    position.add(_xPos);
    position.add(_yPos);
    position.add(_zPos);
    return position;
  }

  /** Return _scaleHeatSourceOnActivation
   *  @return the factor to scale the heat source by
   */
  public double getScaleHeatSourceFactor() {
    return _scaleHeatSourceOnActivation;
  }

  /** Return the active barrier
   *  @return the detector's open barrier
   */
  public BarrierOpening getBarrierOpening(Boundary boundary) {
    for (int i = 0; i < _openBarriersOnActivation.size(); i++) {
      BarrierOpening barrier = (BarrierOpening) _openBarriersOnActivation.get(i);
      if (barrier.getBoundary().equals(boundary)) {
        return barrier;
      }
    }

    // Returns null when no barrier is registered for the boundary.
    return null;
  }

  /** Return _scaleHeatSource
   *  @return the boolean as to if the heat source should be scaled
   */
  public boolean doScaleHeatSource() {
    return _scaleHeatSource;
  }

  /** Return _openBarriersOnActivation
   *  @return all active open barriers
   */
  public Vector getActiveBarrierOpenings() {
    // Returns the internal Vector itself, so changes made by the caller change this detector's
    // barriers.
    return _openBarriersOnActivation;
  }
}
