// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.ui;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

import star.base.neo.NeoFileChooser;
import star.common.Simulation;

public class StarFileSaveChooser extends NeoFileChooser {
    public StarFileSaveChooser(String[] extensions, String[] descriptions, File directory,
            Simulation simulation) {
        super(extensions, descriptions, directory, SAVE_DIALOG);
    }

    /** A name typed without one of the extensions gets the first one. */
    @Override
    public void approveSelection() {
        File file = getSelectedFile();
        if (file != null && getFileFilter() instanceof FileNameExtensionFilter filter
                && !filter.accept(file)) {
            setSelectedFile(new File(file.getPath() + "." + filter.getExtensions()[0]));
        }
        super.approveSelection();
    }
}
