// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.ui;

public abstract class OkCancelDialog extends BasicDialog {
    protected OkCancelDialog() {
        super(true);
        addButton("OK", () -> {
            onOk();
            close();
        });
        addButton("Cancel", this::close);
    }

    protected abstract void onOk();
}
