/*
 * Checks the fire barrier tab and the resistance equation behind it. Ticking regions makes them
 * barriers, the combo picks which barrier the time fields edit, and each barrier keeps its own
 * times. A separate test sets an equation's variables directly and reads its field function.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Regions ticked as fire barriers, each with its own activation and deactivation time. */
class FireBarrierTest
{
    @Test
    void twoBarriersKeepTheTimesTypedForTheOnePickedInTheCombo()
    {
        Wizard wizard = Wizard.open();
        Object barriers = wizard.tab("fireBarrierPanel");
        JTextField activation = Wizard.get(barriers, "activationTimeText");
        // The time fields stay read-only until a barrier is ticked, and become read-only again
        // once none is.
        assertFalse(activation.isEditable());

        Wizard.press(barriers, "fireBarrierList", 1);
        assertTrue(activation.isEditable());
        Wizard.type(barriers, "activationTimeText", "20");
        Wizard.type(barriers, "deactivationTimeText", "90");
        // Room is ticked after Partition, yet the selection lists Room first, so barriers follow
        // list order, not tick order.
        Wizard.press(barriers, "fireBarrierList", 0);
        Wizard.choose(barriers, "selectFireBarrierComboBox", 0);
        assertEquals("0.0", activation.getText());
        Wizard.type(barriers, "activationTimeText", "10");
        Wizard.type(barriers, "deactivationTimeText", "60");
        // Switching back to Partition shows the 20 typed for it, not Room's 10.
        Wizard.choose(barriers, "selectFireBarrierComboBox", 1);
        assertEquals("20.0", activation.getText());

        List<FireBarrier> chosen = new ArrayList<>(wizard._panel.getSelectedFireBarriers());
        assertEquals(2, chosen.size());
        assertEquals("Room", chosen.get(0).name());
        assertEquals("( (60.0 > $Time && 10.0 < $Time ) ? 10000.0: 0)",
                chosen.get(0).BarrierResistanceEquation().getFieldFunction());
        assertEquals("Partition", chosen.get(1).name());
        assertEquals(20.0, chosen.get(1).getActivationTime());
        assertEquals(90.0, chosen.get(1).getDeactivationTime());

        // Unticking Room drops it from the selection and from the combo.
        Wizard.press(barriers, "fireBarrierList", 0);
        assertEquals(List.of(chosen.get(1)), new ArrayList<>(wizard._panel.getSelectedFireBarriers()));
        JComboBox<?> combo = Wizard.get(barriers, "selectFireBarrierComboBox");
        assertEquals(1, combo.getItemCount());
        Wizard.press(barriers, "fireBarrierList", 1);
        assertFalse(activation.isEditable());
        assertTrue(wizard._panel.getSelectedFireBarriers().isEmpty());
    }

    @Test
    void theResistanceAppliesStrictlyBetweenTheTimesAndVariablesAreSetByTheirSavedNames()
    {
        BarrierResistanceEquation equation = new BarrierResistanceEquation();
        equation.setVariableValue("ActivationTime", 5.0);
        equation.setVariableValue("DeactivationTime", 50.0);
        equation.setVariableValue("Resistance", 200.0);
        // The lower-case name matches no variable, so the activation time stays 5.0; names match
        // exactly.
        equation.setVariableValue("activationTime", 7.0);
        // Both comparisons are strict, and the deactivation time comes first in the text.
        assertEquals("( (50.0 > $Time && 5.0 < $Time ) ? 200.0: 0)", equation.getFieldFunction());
    }
}
