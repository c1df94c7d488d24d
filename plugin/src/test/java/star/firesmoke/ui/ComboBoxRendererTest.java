package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.junit.jupiter.api.Test;

/**
 * The combo boxes of the fire dynamics, barrier and ventilation tabs show their item's name, and
 * the check box lists draw any row first.
 */
class ComboBoxRendererTest
{
    @Test
    void eachComboBoxShowsTheNameOfItsShownItem()
    {
        Wizard wizard = Wizard.open();
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        assertEquals("Room", shown(fireDynamics, "selectFireSourceComboBox"));

        Object barriers = wizard.tab("fireBarrierPanel");
        Wizard.press(barriers, "fireBarrierList", 1);
        assertEquals("Partition", shown(barriers, "selectFireBarrierComboBox"));

        Object ventilation = wizard.tab("ventilationPanel");
        Wizard.press(ventilation, "selectVentilationFlowList", 0);
        assertEquals("Inlet", shown(ventilation, "selectVentilationFlowComboBox"));
    }

    @Test
    void eachCheckBoxListDrawsARowBeforeTheRowsAboveIt()
    {
        JList<Object> list = new JList<>();
        for (ListCellRenderer<Object> renderer : List.of(new FireSourceRenderer(), new FireBarrierRenderer(),
                new VentilationFlowRenderer(), new OpenBarrierListRenderer())) {
            assertTrue(renderer.getListCellRendererComponent(list, null, 2, false, false) instanceof JCheckBox);
        }
    }

    /** The text the combo box shows for its selected item, drawn at index -1 as Swing does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String shown(Object panel, String comboBox)
    {
        JComboBox combo = Wizard.get(panel, comboBox);
        JLabel label = (JLabel) combo.getRenderer().getListCellRendererComponent(new JList(),
                combo.getSelectedItem(), -1, false, false);
        return label.getText();
    }
}
