package star.firesmoke.actions;

import java.util.HashMap;

import star.common.Simulation;
import star.common.SystemInformation;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.DialogAction;
import star.coremodule.ui.BasicDialog;
import star.firesmoke.ui.FireSmokeDialog;
import star.locale.annotation.StarAction;

/**
 * Action that creates a Dialog for the Fire And Smoke Wizard
 */
@StarAction(display = "Fire and Smoke Wizard")
public class FireSmokeAction extends DialogAction {

    /**
     * The dialog which does the interactive setup
     */
    FireSmokeDialog _content = null;
    
    private HashMap<String, FireSmokeDialog> _dialogs =
            new HashMap<String, FireSmokeDialog>();
    private int _gotLicense = 0;

    /**
     * Returns one cached dialog for each simulation process object and process id. Reopening the
     * wizard for the same simulation shows the same dialog, still holding whatever was entered
     * before. Entries are never removed from the map.
     */
    @Override
    protected BasicDialog createDialog() {

        // Retrieve the simulation processing object (preprocessing,
        // postprocessing, solving)
        SimulationProcessObject simDataObj = getSimulationProcessObject();

        Simulation sim = simDataObj.getSimulation();

        // Obtain process id
        SystemInformation sysInfo = sim.getSystemInformation();
        // The pid is taken from the first process of the first host only.
        int pid = sysInfo.getHost(0).getProcess(0).getPid();

        // Create a key using the string version of the Simulation Process
        // object and the pid. This key will be unique and can then be used to
        // distinguish between multiple Wizard dialogs as well as re-using dialogs
        // created in the past (cached) rather than creating new ones each
        // time
        String key_pid = simDataObj.toString() + "_" + pid;

        // Since the map is keyed by the simulation process and pid we know that
        // if it does not contain such a key then we must create a new dialog
        if (!_dialogs.containsKey(key_pid)) {
            // Created once per key; later calls with the same key reuse this instance.
            _dialogs.put(key_pid, new FireSmokeDialog());
        }

        // Return a dialog specific to this particular work space and pid
        return _dialogs.get(key_pid);
    }

    /**
     * @return the resource path of the action icon
     */
    protected String iconResource() {
        return ("star/firesmoke/actions/icons/FireSmokeActionIcon.gif");
    }
}
