// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {
    /** The @StarField text of the calling class's static field named key (key itself if none). */
    public static String getField(String key) {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .getCallerClass();
        try {
            StarField field = caller.getDeclaredField(key).getAnnotation(StarField.class);
            return field != null ? field.value() : key;
        } catch (NoSuchFieldException e) {
            return key;
        }
    }
}
