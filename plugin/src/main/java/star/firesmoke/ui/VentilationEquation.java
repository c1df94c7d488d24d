/*
 * Models a ventilation rate over time as a flat start, then a linear ramp capped at a maximum. The
 * rate is evaluated in Java by getValue and rendered as a $Time expression for a field function.
 * The four parameters start at fixed defaults and can be set one by one or by name. toXml writes
 * each parameter under the same name that setVariableValue accepts.
 */
package star.firesmoke.ui;

public class VentilationEquation extends GraphEquation {
  private double _initialVentilationRate;
  private double _activationTime;
  private double _endOfVentilationRamping;
  private double _continuationAtMaxVentilation;

  /**
   * Defaults give a zero rate until t = 150, then a ramp reaching 50000 at t = 250.
   */
  public VentilationEquation() {
    _initialVentilationRate = 0.0;
    _activationTime = 150.0;
    _endOfVentilationRamping = 250.0;
    _continuationAtMaxVentilation = 50000.0;
  }

  public void setInitialVentilationRate(double rate) {
    _initialVentilationRate = rate;
  }

  public void setActivationTime(double time) {
    _activationTime = time;
  }

  public void setEndOfVentilationRamping(double endTime) {
    _endOfVentilationRamping = endTime;
  }

  public void setContinuationAtMaxVentilation(double rate) {
    _continuationAtMaxVentilation = rate;
  }

  /**
   * Matching is exact and case-sensitive, and an unknown name changes nothing. A null name throws
   * a NullPointerException.
   */
  public void setVariableValue(String variableName, double value) {
    if (variableName.equals("InitialVentilationRate")) {
      setInitialVentilationRate(value);
    } else if (variableName.equals("ActivationTime")) {
      setActivationTime(value);
    } else if (variableName.equals("EndOfVentilationRamping")) {
      setEndOfVentilationRamping(value);
    } else if (variableName.equals("ContinuationAtMaxVentilation")) {
      setContinuationAtMaxVentilation(value);
    }
  }

  public double getInitialVentilationRate() {
    return _initialVentilationRate;
  }

  public double getActivationTime() {
    return _activationTime;
  }

  public double getEndOfVentilationRamping() {
    return _endOfVentilationRamping;
  }

  public double getContinuationAtMaxVentilation() {
    return _continuationAtMaxVentilation;
  }

  /**
   * The slope is max / ((end - activation)/3600), and the two /3600 factors cancel. With the
   * defaults, t = 200 gives 50000 / (100/3600) * (50/3600) + 0 = 25000. At t = 250 it gives 50000,
   * and later times are capped there. A nonzero initial rate shifts the whole ramp up, so the cap
   * is hit before the end time.
   */
  public double getValue(double t) {
    if (t < _activationTime)
      return _initialVentilationRate;

    double flow = (_continuationAtMaxVentilation /
            ((_endOfVentilationRamping - _activationTime) / 3600)) *
            ((t - _activationTime) / 3600) + _initialVentilationRate;
    flow = Math.min(flow, _continuationAtMaxVentilation);
    return flow;
  }

  /**
   * Checking only the two ends is enough while the curve does not decrease, which holds when the
   * end time comes after activation, the maximum is non-negative and the initial rate does not
   * exceed it.
   */
  public double getMaximumValue(double minVar, double maxVar) {
    double maxValue = Math.max(getValue(maxVar), getValue(minVar));

    return maxValue;
  }

  public double getMinimumValue(double minVar, double maxVar) {
    double minValue = Math.min(getValue(minVar), getValue(maxVar));

    return minValue;
  }

  /**
   * The slope is computed here and embedded as a number, so the string must be rebuilt after any
   * setter. The strict < sends $Time equal to activation to the initial branch, where the ramp
   * would give the same value. The whole expression is getValue's result divided by 3600.
   */
  public String getFieldFunction() {
    String ff = "( (" + _activationTime + " < $Time) ? " + "min((" +
            _continuationAtMaxVentilation /
                    ((_endOfVentilationRamping - _activationTime) / 3600) +
            ") * (( $Time - " + _activationTime + ") / 3600) + " + _initialVentilationRate + "," +
            _continuationAtMaxVentilation + ") : " +
            _initialVentilationRate + ") / 3600";

    return ff;
  }

  /**
   * Each value is written through Double's string form, so 150 appears as "150.0".
   */
  public String toXml() {
    String xml = new String();
    xml += "\t\t<VentilationEquation>\n";
    xml += "\t\t\t<InitialVentilationRate value=\"" +
            _initialVentilationRate + "\"/>\n";
    xml += "\t\t\t<ActivationTime value=\"" + _activationTime + "\"/>\n";
    xml += "\t\t\t<EndOfVentilationRamping value=\"" +
            _endOfVentilationRamping + "\"/>\n";
    xml += "\t\t\t<ContinuationAtMaxVentilation value=\"" +
            _continuationAtMaxVentilation + "\"/>\n";
    xml += "\t\t</VentilationEquation>\n";
    return xml;
  }

}
