// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.actions;

import star.coremodule.ui.BasicDialog;

public abstract class DialogAction extends SimulationAction {
    protected abstract BasicDialog createDialog();

    @Override
    public void performAction() {
        createDialog().show(getSimulationProcessObject());
    }
}
