/*
 * Pairs one boundary with the ventilation ramp applied to it, the boundary's position in a list
 * and a direction string, and serializes all of them as one VentilationFlow XML element. The
 * constructor builds a single VentilationEquation and hands it to both the getters and the graph
 * panel, so both always see the same equation values.
 */
package star.firesmoke.ui;

import star.common.Boundary;

public class VentilationFlow {
  private Boundary _velocityInlet;
  private VentilationEquation _ventilationEquation;
  private XYGraphPanel _xyGraphPanel;
  private int _listIndex;
  private String _ventilationDirection;

  public VentilationFlow(Boundary b) {
    _velocityInlet = b;
    _ventilationEquation = new VentilationEquation();
    _listIndex = 0;
    // New flows default to "Blowing" and list index 0 until the caller sets them.
    _ventilationDirection = "Blowing";
    // The graph shares this flow's equation object, so changes made through
    // getVentilationEquation() show in the graph.
    _xyGraphPanel = new XYGraphPanel(_ventilationEquation, "sec", "m^3/h");
  }

  public void setListIndex(int index) {
    _listIndex = index;
  }

  public void setVentilationDirection(String direction) {
    _ventilationDirection = direction;
  }

  public Boundary getBoundary() {
    return _velocityInlet;
  }

  public VentilationEquation getVentilationEquation() {
    return _ventilationEquation;
  }

  /**
   * Built fresh from the equation's current values on each call, so it reflects edits made after
   * construction; the expression yields m^3/s.
   */
  public String getVentilationEquationString() {
    return _ventilationEquation.getFieldFunction();
  }

  public XYGraphPanel getXYGraphPanel() {
    return _xyGraphPanel;
  }

  public int getListIndex() {
    return _listIndex;
  }

  public String getVentilationDirection() {
    return _ventilationDirection;
  }

  public String toXml() {
    String xml = new String();
    xml += "\t<VentilationFlow>\n";
    // The name comes from Boundary.toString(). A null boundary throws NullPointerException here.
    xml += "\t\t<Boundary name=\"" + SaveFireSmokeDataToFileAction.escapeXml(_velocityInlet.toString()) + "\"/>\n";
    // The equation writes its own nested element at two-tab depth, between Boundary and ListIndex.
    xml += _ventilationEquation.toXml();
    xml += "\t\t<ListIndex value=\"" + _listIndex + "\"/>\n";
    xml += "\t\t<VentilationDirection value=\"" + _ventilationDirection +
            "\"/>\n";
    xml += "\t</VentilationFlow>\n";
    return xml;
  }

}
