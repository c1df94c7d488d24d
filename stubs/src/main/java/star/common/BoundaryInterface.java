// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class BoundaryInterface extends NamedObject {
    private final Boundary boundary0;
    private final Boundary boundary1;
    private final SelectOption topology = new SelectOption();

    BoundaryInterface(String name, Boundary boundary0, Boundary boundary1) {
        super(name);
        this.boundary0 = boundary0;
        this.boundary1 = boundary1;
    }

    public SelectOption getTopology() {
        return topology;
    }
}
