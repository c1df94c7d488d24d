/*
 * Detector that stores an activation temperature and a response time index in boxed Doubles and
 * returns them as primitive doubles.
 */
package star.firesmoke.ui;

class HeatDetector extends Detector {

    private Double _activationTemperature;
    private Double _responseTimeIndex;

    public void setActivationTemperature(Double activationTemperature) {
        _activationTemperature = activationTemperature;
    }

    public void setResponseTimeIndex(Double responseTimeIndex) {
        _responseTimeIndex = responseTimeIndex;
    }

    /**
     * Auto-unboxing throws NullPointerException if the setter was never called or was given null.
     */
    public double getActivationTemperature() {
        return _activationTemperature;
    }

    public double getResponseTimeIndex() {
        return _responseTimeIndex;
    }

}
