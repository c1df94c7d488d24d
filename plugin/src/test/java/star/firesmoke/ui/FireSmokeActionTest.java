/*
 * Drives the fire-and-smoke wizard through the Wizard test helper. One test checks the tab layout
 * and that running the action again hands back the same dialog and panel. The other checks how the
 * Apply button reacts as fire sources and pressure outlets are ticked.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.openide.util.actions.SystemAction;

import star.firesmoke.actions.FireSmokeAction;

/** The action opens the wizard, and Apply follows the fire sources and pressure outlets. */
class FireSmokeActionTest
{
    @Test
    void theActionShowsTheWizardWithEightTabsAndReusesIt()
    {
        Wizard wizard = Wizard.open();
        JTabbedPane tabs = wizard.tab("jTabbedPane1");
        assertEquals(8, tabs.getTabCount());
        assertEquals("Create fire volume", tabs.getTitleAt(0));
        assertEquals("Fire dynamics", tabs.getTitleAt(1));

        // SystemAction.get returns the shared instance of the action class, so performing it here
        // stands for the user choosing the action a second time.
        FireSmokeAction action = SystemAction.get(FireSmokeAction.class);
        action.performAction();
        assertSame(wizard._dialog, Wizard.dialogOf(action));
        assertSame(wizard._panel, Wizard.dialogOf(action)._content);
    }

    @Test
    void applyIsRefusedWithoutASourceAndDisabledWithoutAnOutlet()
    {
        Wizard wizard = Wizard.open();
        JButton apply = Wizard.button(SwingUtilities.getWindowAncestor(wizard._panel), "Apply");
        apply.doClick();
        assertEquals(List.of("No fire sources selected."), Wizard.errors());

        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // Row 0 of the fire source list is Room. Pressing it a second time at the end clears its
        // tick, and Apply is disabled again even though the outlet stays ticked.
        Wizard.press(fireDynamics, "fireSourceList", 0);
        assertFalse(apply.isEnabled());
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        assertTrue(apply.isEnabled());
        Wizard.press(fireDynamics, "fireSourceList", 0);
        assertFalse(apply.isEnabled());
    }
}
