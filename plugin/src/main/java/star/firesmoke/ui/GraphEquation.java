package star.firesmoke.ui;

/**
 * The class represents the equation of a XY graph containing the number of terms and the array of coefficients of the terms.
 * This class contains the various methods to get values fron the graph equation such as getting values for the X-axis,
 * finding the maximum and minimum values of the graph.
 */
public abstract class GraphEquation {

    /**
     * These fields are package-private so subclasses fill them. _coefficients stays null until a
     * subclass assigns it.
     */
    int _numberOfTerms;
    double[] _coefficients;
        
    /**
     * A constructor of GraphEquation.
     */
    public GraphEquation()
    {
        // A base equation has no terms, and its value methods return 0 for any time or range until
        // a subclass overrides them.
        _numberOfTerms = 0;
    }

    /**
     * Returns the value of HRR for a time specified.
     * @param time The specified time.
     * @return The HRR value.
     */
    public double getValue(double time)
    {
        // default value unless overridden
        return 0;
    }
    
    /**
     * Returns the maximum value of HRR over the given time range.
     * @param minTime The minimum time.
     * @param maxTime The maximum time.
     * @return The maximum HRR value.
     */
    public double getMaximumValue(double minTime, double maxTime)
    {
        // default value unless overridden
        return 0;
    }
        
    /**
     * Returns the minimum value of HRR over the given time range.
     * @param minTime The minimum time.
     * @param maxTime The maximum time.
     * @return The minimum HRR value.
     */
    public double getMinimumValue(double minTime, double maxTime)
    {
        // default value unless overridden
        return 0;
    }
        
}
