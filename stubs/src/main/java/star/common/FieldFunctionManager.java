// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/** Functions are found by function name and by presentation name. */
public class FieldFunctionManager extends NamedManager<FieldFunction> {
    /**
     * Seeds three primitive functions; lookups try function name first, then presentation name.
     */
    FieldFunctionManager() {
        add(new PrimitiveFieldFunction("Volume"));
        add(new PrimitiveFieldFunction("Area"));
        add(new PrimitiveFieldFunction("Temperature"));
    }

    @Override
    public boolean has(String name) {
        return hasFunction(name) || super.has(name);
    }

    public boolean hasFunction(String functionName) {
        return findFunction(functionName) != null;
    }

    public FieldFunction getFunction(String name) {
        FieldFunction function = findFunction(name);
        return function != null ? function : getObject(name);
    }

    public UserFieldFunction createFieldFunction() {
        UserFieldFunction function = add(new UserFieldFunction(uniqueName("User Field Function")));
        function.setFunctionName(function.getPresentationName().replace(' ', '_'));
        return function;
    }

    private FieldFunction findFunction(String functionName) {
        for (FieldFunction function : objects) {
            if (functionName.equals(function.functionName)) {
                return function;
            }
        }
        return null;
    }
}
