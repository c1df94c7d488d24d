// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.ui;

import java.io.File;

import star.base.neo.NeoFileChooser;
import star.common.Simulation;

public class StarFileOpenChooser extends NeoFileChooser {
    public StarFileOpenChooser(String[] extensions, String[] descriptions, File directory,
            Simulation simulation) {
        super(extensions, descriptions, directory, OPEN_DIALOG);
    }
}
