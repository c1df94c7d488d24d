// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class InterfaceManager extends NamedManager<BoundaryInterface> {
    public BoundaryInterface createBoundaryInterface(Boundary boundary0, Boundary boundary1,
            String name, boolean inPlace) {
        return add(new BoundaryInterface(name, boundary0, boundary1));
    }
}
