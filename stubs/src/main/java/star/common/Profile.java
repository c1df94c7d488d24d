// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/** A value set by a method chosen by class; each method is created once and kept. */
public class Profile {
    private final ClassMap methods = new ClassMap();
    private Object method;

    protected Profile(Class<?> defaultMethod) {
        if (defaultMethod != null) {
            setMethod(defaultMethod);
        }
    }

    public void setMethod(Class<?> methodClass) {
        method = methods.get(methodClass);
    }

    public Object getMethod() {
        return method;
    }

    public <T> T getMethod(Class<T> methodClass) {
        return methodClass.cast(method);
    }
}
