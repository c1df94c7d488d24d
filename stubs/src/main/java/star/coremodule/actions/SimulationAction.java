// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.actions;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.coremodule.SimulationProcessObject;
import star.coremodule.SimulationProcessObjectProvider;
import star.locale.annotation.StarAction;

/** An action on the active simulation, named by its @StarAction and run at once. */
public abstract class SimulationAction extends CallableSystemAction
        implements SimulationProcessObjectProvider {
    @Override
    public String getName() {
        StarAction starAction = getClass().getAnnotation(StarAction.class);
        return starAction != null ? starAction.display() : getClass().getSimpleName();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public SimulationProcessObject getSimulationProcessObject() {
        return SimulationProcessObject.getActive();
    }
}
