/*
 * Checks the ventilation tab on a room with two velocity inlets, "Inlet" (area 0.25) and "Supply"
 * (area 0.5). The first test edits each flow in turn and checks that the flow combo box brings
 * back that flow's own ramp and direction. The second traces the ramp equation's values, bounds
 * and field-function text. The third presses Apply and reads the velocity field functions it
 * writes. openWithTwoInlets adds Supply to the simulation and reopens the wizard, so the list
 * offers both inlets.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import star.common.InletBoundary;
import star.common.UserFieldFunction;

/** Velocity inlets as ventilation flows, each with its own ramp and direction. */
class VentilationTest
{
    @Test
    void twoFlowsKeepTheirRampAndDirectionAndTheGraphShowsThePickedOne()
    {
        Wizard wizard = openWithTwoInlets();
        Object vent = wizard.tab("ventilationPanel");
        JTextField activation = Wizard.get(vent, "activationTimeText");
        JComboBox<?> direction = Wizard.get(vent, "ventilationDirectionComboBox");

        // press runs the list's mouse listeners as well as selecting the row, so the tab reacts as
        // it would to a real click.
        Wizard.press(vent, "selectVentilationFlowList", 0);
        Wizard.type(vent, "initVentilationRateText", "100");
        Wizard.type(vent, "activationTimeText", "300");
        // Typing the activation time already fills end of ramp with the same value, so this is
        // checked before 360 overwrites it.
        assertEquals("300.0", ((JTextField) Wizard.get(vent, "endOfVentRampText")).getText());
        Wizard.type(vent, "endOfVentRampText", "360");
        Wizard.type(vent, "continuationAtMaxVentText", "3600");
        Wizard.choose(vent, "ventilationDirectionComboBox", 1);
        Wizard.press(vent, "selectVentilationFlowList", 1);
        // The fields follow the flow that the combo box picks, so switching to Supply shows its
        // untouched values: activation 150.0 and direction index 0.
        Wizard.choose(vent, "selectVentilationFlowComboBox", 1);
        assertEquals("150.0", activation.getText());
        assertEquals(0, direction.getSelectedIndex());
        Wizard.type(vent, "continuationAtMaxVentText", "1800");
        // Switching back must restore Inlet's edits, where direction index 1 is Extraction.
        Wizard.choose(vent, "selectVentilationFlowComboBox", 0);
        assertEquals("300.0", activation.getText());
        assertEquals(1, direction.getSelectedIndex());

        List<VentilationFlow> flows = new ArrayList<>(wizard._panel.getVentilationFlows());
        assertEquals(2, flows.size());
        VentilationEquation inlet = flows.get(0).getVentilationEquation();
        assertEquals("Inlet", flows.get(0).getBoundary().getPresentationName());
        assertEquals(List.of(100.0, 300.0, 360.0, 3600.0), List.of(inlet.getInitialVentilationRate(),
                inlet.getActivationTime(), inlet.getEndOfVentilationRamping(),
                inlet.getContinuationAtMaxVentilation()));
        assertEquals("Extraction", flows.get(0).getVentilationDirection());
        // Only the graph of Inlet, the flow picked last in the combo box, is visible.
        assertTrue(flows.get(0).getXYGraphPanel().isVisible());
        assertEquals("Supply", flows.get(1).getBoundary().getPresentationName());
        assertEquals(1800.0, flows.get(1).getVentilationEquation().getContinuationAtMaxVentilation());
        assertEquals(150.0, flows.get(1).getVentilationEquation().getActivationTime());
        assertEquals("Blowing", flows.get(1).getVentilationDirection());
        assertFalse(flows.get(1).getXYGraphPanel().isVisible());
    }

    @Test
    void theRampStartsFromTheInitialRateAndStopsAtTheMaximumInGraphAndFieldFunction()
    {
        VentilationEquation ramp = new VentilationEquation();
        ramp.setVariableValue("InitialVentilationRate", 360.0);
        ramp.setVariableValue("ActivationTime", 100.0);
        ramp.setVariableValue("EndOfVentilationRamping", 3700.0);
        ramp.setVariableValue("ContinuationAtMaxVentilation", 7200.0);

        // 99 is before the activation time 100, so the initial rate 360 holds.
        assertEquals(360.0, ramp.getValue(99.0));
        // 1800 past activation gives 7200 × (1800 / 3600) + 360 = 3960.
        assertEquals(3960.0, ramp.getValue(1900.0));
        // 4900 past activation would give 7200 × 4900 / 3600 + 360 = 10160, so the rate is capped
        // at the maximum 7200.
        assertEquals(7200.0, ramp.getValue(5000.0));
        assertEquals(360.0, ramp.getMinimumValue(0.0, 5000.0));
        assertEquals(7200.0, ramp.getMaximumValue(0.0, 5000.0));
        // The field function writes the same ramp as a test on $Time, uses min for the cap and
        // divides the whole by 3600.
        assertEquals("( (100.0 < $Time) ? min((7200.0) * (( $Time - 100.0) / 3600) + 360.0,7200.0)"
                + " : 360.0) / 3600", ramp.getFieldFunction());
    }

    @Test
    void applyBlowsInThroughABlowingFlowAndDrawsOutThroughAnExtractionFlow()
    {
        Wizard wizard = openWithTwoInlets();
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // A fire source and a pressure boundary are picked as well, and with them Apply is
        // expected to show no error dialog.
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        Object vent = wizard.tab("ventilationPanel");
        Wizard.press(vent, "selectVentilationFlowList", 0);
        Wizard.press(vent, "selectVentilationFlowList", 1);
        Wizard.choose(vent, "selectVentilationFlowComboBox", 1);
        Wizard.choose(vent, "ventilationDirectionComboBox", 1);

        wizard.apply();
        assertEquals(List.of(), Wizard.errors());
        String inlet = velocity(wizard, "VentilationFlow_0");
        String supply = velocity(wizard, "VentilationFlow_1");
        // Inlet keeps the default equation and direction, Blowing, so its definition is the ramp
        // over its area 0.25. Supply is set to Extraction, so it gets the same ramp negated and
        // over its area 0.5.
        assertEquals(new VentilationEquation().getFieldFunction() + "/0.25", inlet);
        assertEquals("-" + new VentilationEquation().getFieldFunction() + "/0.5", supply);
    }

    /** The wizard on a room given a second velocity inlet "Supply" and opened again. */
    private static Wizard openWithTwoInlets()
    {
        Wizard wizard = Wizard.open();
        wizard.simulation().getRegionManager().getObject("Room").getBoundaryManager()
                .createBoundary("Supply", new InletBoundary(), 0.5);
        // Reopening lets the wizard see the boundary added after it first opened. Of the room's
        // boundaries, only the two velocity inlets are listed.
        wizard.reopen();
        JList<?> flows = Wizard.get(wizard.tab("ventilationPanel"), "selectVentilationFlowList");
        assertEquals(2, flows.getModel().getSize());
        return wizard;
    }

    private static String velocity(Wizard wizard, String functionName)
    {
        return ((UserFieldFunction) wizard.simulation().getFieldFunctionManager()
                .getFunction(functionName)).getDefinition();
    }
}
