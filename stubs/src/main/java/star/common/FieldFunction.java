// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

public class FieldFunction extends NamedObject {
    String functionName;

    FieldFunction(String name) {
        super(name);
        functionName = name;
    }
}
