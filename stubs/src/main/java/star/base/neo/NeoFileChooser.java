// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** A file chooser showing only files with the given extensions. */
public class NeoFileChooser extends JFileChooser {
    protected NeoFileChooser(String[] extensions, String[] descriptions, File directory,
            int dialogType) {
        super(directory != null ? directory : new File(System.getProperty("user.dir")));
        setDialogType(dialogType);
        setAcceptAllFileFilterUsed(false);
        for (int i = 0; i < extensions.length; i++) {
            addChoosableFileFilter(new FileNameExtensionFilter(descriptions[i], extensions[i]));
        }
        if (extensions.length > 0) {
            setFileFilter(getChoosableFileFilters()[0]);
        }
    }
}
