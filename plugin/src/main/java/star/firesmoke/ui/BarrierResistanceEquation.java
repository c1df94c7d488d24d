/*
 * Keeps a resistance and the time window in which it applies, set directly or by name, and renders
 * it as a field-function expression over $Time or as XML element lines.
 */
package star.firesmoke.ui;

public class BarrierResistanceEquation {

    private double _activationTime;
    private double _deactivationTime;
    private double _resistance;

    public BarrierResistanceEquation() {
        _activationTime = 0.0;
        _deactivationTime = 105.0;
        _resistance = 1e4;
    }

    public double getActivationTime() {
        return _activationTime;
    }

    public double getDeactivationTime() {
        return _deactivationTime;
    }

    public void setActivationTime(double time) {
        _activationTime = time;
    }

    public void setDeactivationTime(double time) {
       _deactivationTime = time;
    }

    public void setResistance(double resistance) {
        _resistance = resistance;
    }

    /**
     * Names other than the three handled ones are ignored, and matching is case-sensitive.
     */
    public void setVariableValue(String variableName, double value) {
        if (variableName.equals("ActivationTime")) {
            setActivationTime(value);
        }
        if (variableName.equals("DeactivationTime")) {
            setDeactivationTime(value);
        } else if (variableName.equals("Resistance")) {
            setResistance(value);
        }
    }

    public String getFieldFunction() {
        // Both bounds are strict, so the value is 0 at exactly the activation or deactivation
        // time; defaults yield ( (105.0 > $Time && 0.0 < $Time ) ? 10000.0: 0).
        String ff = "( (" + _deactivationTime + " > $Time && " + _activationTime + " < $Time ) ? " + _resistance + ": 0)";
        return ff;
    }

    public String toXml() {
        String xml = new String();

        // Only three element lines are produced, each indented by three tabs, with no enclosing
        // element.
        xml += ("\t\t\t<ActivationTime value =\"" + _activationTime + "\"/>\n");
        xml += ("\t\t\t<DeactivationTime value=\"" + _deactivationTime + "\"/>\n");
        xml += ("\t\t\t<Resistance value=\"" + _resistance + "\"/>\n");

        return xml;
    }
}
