// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.material;

public class Gas {
    private final MaterialProperties materialProperties = new MaterialProperties();

    public MaterialProperties getMaterialProperties() {
        return materialProperties;
    }
}
