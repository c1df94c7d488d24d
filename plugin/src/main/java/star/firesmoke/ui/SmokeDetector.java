package star.firesmoke.ui;

public class SmokeDetector extends Detector {
  /**
   * Both fields stay null until their setters are called.
   */
  private Double _opticalDensity;
  private Double _characteristicLength;

  /**
   *
   * @param opticalDensity Set the total equivalent opacity for the smoke detector.
   */
  public void setOpticalDensity(Double opticalDensity) {
    _opticalDensity = opticalDensity;
  }

  /**
   *
   * @param characteristicLength Set the characteristic length for the smoke detector. This is the size of the cloud of particles wherein smoke
  concentration is being measured.
   */
  public void setCharacteristicLength(Double characteristicLength) {
    _characteristicLength = characteristicLength;
  }

  /**
   *
   * @return  the opticalDensity
   */
  public double getOpticalDensity() {
    // Unboxing throws NullPointerException if the setter was never called or was given null.
    return _opticalDensity.doubleValue();
  }

  /**
   *
   * @return  the characteristicLength
   */
  public double getCharacteristicLength() {
    return _characteristicLength.doubleValue();
  }

}
