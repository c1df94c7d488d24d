// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.ui;

import javax.swing.JButton;

public abstract class ApplyCloseDialog extends BasicDialog {
    private final JButton applyButton;

    protected ApplyCloseDialog() {
        super(false);
        applyButton = addButton("Apply", this::onApply);
        addButton("Close", this::finish);
    }

    protected abstract void onApply();

    protected void enableApply(boolean enabled) {
        applyButton.setEnabled(enabled);
    }

    protected void finish(String message) {
        finish();
    }

    protected void finish() {
        close();
    }
}
