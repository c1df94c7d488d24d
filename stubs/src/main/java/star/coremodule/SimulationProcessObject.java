// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule;

import star.common.Simulation;

public class SimulationProcessObject {
    private static int count;
    private static volatile SimulationProcessObject active;

    private final Simulation simulation;
    private final int number;

    public SimulationProcessObject(Simulation simulation) {
        this.simulation = simulation;
        synchronized (SimulationProcessObject.class) {
            number = ++count;
        }
    }

    /** The host makes one simulation process object active; actions work on it. */
    public static void setActive(SimulationProcessObject processObject) {
        active = processObject;
    }

    public static SimulationProcessObject getActive() {
        return active;
    }

    public Simulation getSimulation() {
        return simulation;
    }

    @Override
    public String toString() {
        return simulation.getPresentationName() + " #" + number;
    }
}
