// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.io.File;

public class NeoFileUtils {
    /** The text after the last dot of the file's name, or "" when there is none. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
