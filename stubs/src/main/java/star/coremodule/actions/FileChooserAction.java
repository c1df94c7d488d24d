// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.actions;

import java.awt.KeyboardFocusManager;
import java.io.File;

import javax.swing.JFileChooser;

import star.base.neo.NeoFileChooser;

/**
 * Shows the chooser over the active window; only approval calls fileSelected.
 */
public abstract class FileChooserAction extends SimulationAction {
    protected abstract NeoFileChooser createFileChooser();

    protected abstract void fileSelected(File file);

    @Override
    public void performAction() {
        NeoFileChooser chooser = createFileChooser();
        if (chooser.showDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                null) == JFileChooser.APPROVE_OPTION) {
            fileSelected(chooser.getSelectedFile());
        }
    }
}
