// Stand-in for the host program (not rebuilt): a launcher that does the host's part and no more.
package star;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.SystemAction;

import star.common.BoundaryManager;
import star.common.InletBoundary;
import star.common.MassFlowBoundary;
import star.common.PhysicsContinuum;
import star.common.PressureBoundary;
import star.common.Region;
import star.common.Simulation;
import star.common.WallBoundary;
import star.coremodule.SimulationProcessObject;

public final class Launcher {
    private Launcher() {
    }

    /** Builds a fresh simulation "room", makes it the active one and returns its process object. */
    public static SimulationProcessObject createRoom() {
        Simulation simulation = new Simulation("room");
        Region room = simulation.getRegionManager().add(new Region("Room", 60.0));
        BoundaryManager boundaries = room.getBoundaryManager();
        boundaries.createBoundary("Outlet", new PressureBoundary(), 1.0);
        boundaries.createBoundary("Inlet", new InletBoundary(), 0.25);
        boundaries.createBoundary("Door", new MassFlowBoundary(), 1.8);
        boundaries.createBoundary("Walls", new WallBoundary(), 90.95);
        simulation.getRegionManager().add(new Region("Partition", 1.0));
        simulation.getContinuumManager().add(new PhysicsContinuum("Physics 1"));
        SimulationProcessObject processObject = new SimulationProcessObject(simulation);
        SimulationProcessObject.setActive(processObject);
        return processObject;
    }

    public static void main(String[] args) throws Exception {
        createRoom();
        Class<? extends CallableSystemAction> actionClass = Class
                .forName("star.firesmoke.actions.FireSmokeAction")
                .asSubclass(CallableSystemAction.class);
        CallableSystemAction action = SystemAction.get(actionClass);
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Host: room");
            JButton button = new JButton(action.getName());
            button.addActionListener(e -> action.performAction());
            frame.getContentPane().setLayout(new FlowLayout());
            frame.getContentPane().add(button);
            frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
