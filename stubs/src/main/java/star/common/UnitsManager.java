// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class UnitsManager extends NamedManager<Units> {
    UnitsManager() {
        add(new Units("m"));
        add(new Units("C"));
    }

    public UserUnits createUnits(String name) {
        return add(new UserUnits(name));
    }
}
