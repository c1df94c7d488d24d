// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.actions;

import star.common.Simulation;
import star.coremodule.SimulationProcessObject;

/** Work done while holding the simulation. */
public abstract class SimulationLockOperation {
    private final SimulationProcessObject processObject;

    public SimulationLockOperation(SimulationProcessObject processObject) {
        this.processObject = processObject;
    }

    public Simulation getSimulation() {
        return processObject.getSimulation();
    }

    protected abstract void performAction();

    protected void finish() {
    }

    public void execute() {
        synchronized (getSimulation()) {
            try {
                performAction();
            } finally {
                finish();
            }
        }
    }
}
