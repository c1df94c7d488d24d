// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.vis;

public class Legend {
    private BlackWhiteLookupTable lookupTable;

    /** Nothing is drawn here, so there is nothing to set up. */
    public void initialize() {
    }

    public void setLookupTable(BlackWhiteLookupTable lookupTable) {
        this.lookupTable = lookupTable;
    }
}
