/*
 * Drives the detector tab through Wizard. Detectors are created from typed settings, refused on a
 * duplicate or empty name, and listed as HTML rows. Each detector keeps its own heat source
 * scaling and ticked openings as the selection moves between detectors and across a reopen. The
 * helpers read rows back through each list's own cell renderer, so the checks see the text and
 * ticks the tab would draw.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

import star.common.MassFlowBoundary;

/** Heat and smoke detectors, and what the selected one does when it goes off. */
class DetectorsTest
{
    @Test
    void detectorsTakeTheTypedSettingsAndAUniqueNameAndTheSelectedOneKeepsItsActions()
    {
        Wizard wizard = Wizard.open();
        // A Vent boundary is added to Partition and the tabs reopened, so the opening list shows
        // it, in the second row after Door.
        wizard.simulation().getRegionManager().getObject("Partition").getBoundaryManager()
                .createBoundary("Vent", new MassFlowBoundary(), 0.4);
        wizard.reopen();
        Object det = wizard.tab("detectorPanel");
        JPanel settings = Wizard.get(det, "heatDetectorSettingsPanel");
        // The heat settings show before any type is chosen.
        assertTrue(settings.isVisible());

        Wizard.choose(det, "heatOrSmokeDetectorsComboBox", 0);
        Wizard.type(det, "detectorNameText", "H1");
        Wizard.type(det, "xDetectorPositionText", "1");
        Wizard.type(det, "zDetectorPositionText", "2.5");
        Wizard.type(det, "detectorSettingsText1", "57");
        Wizard.type(det, "detectorSettingsText2", "50");
        Wizard.click(det, "createDetectorButton");
        Wizard.choose(det, "heatOrSmokeDetectorsComboBox", 1);
        assertEquals("Smoke detector settings", ((TitledBorder) settings.getBorder()).getTitle());
        Wizard.type(det, "detectorNameText", "S1");
        Wizard.type(det, "detectorSettingsText1", "0.1");
        Wizard.type(det, "detectorSettingsText2", "2");
        Wizard.click(det, "createDetectorButton");
        assertEquals(List.of(), Wizard.errors());
        // S1 is still typed, so this create is refused as a duplicate; the empty name is refused
        // next, and neither adds a detector.
        Wizard.click(det, "createDetectorButton");
        Wizard.type(det, "detectorNameText", "");
        Wizard.click(det, "createDetectorButton");
        assertEquals(List.of("Detector name already used.", "Please enter a detector name."),
                Wizard.errors());

        List<Detector> detectors = new ArrayList<>(wizard._panel.getDetectors());
        assertEquals(2, detectors.size());
        HeatDetector heat = (HeatDetector) detectors.get(0);
        assertEquals(57.0, heat.getActivationTemperature());
        assertEquals(50.0, heat.getResponseTimeIndex());
        SmokeDetector smoke = (SmokeDetector) detectors.get(1);
        assertEquals(0.1, smoke.getOpticalDensity());
        assertEquals(2.0, smoke.getCharacteristicLength());
        JList<?> list = Wizard.get(det, "detectorList");
        // The y position was never typed and shows as 0.0; settings print with six decimals.
        assertEquals("<html><b>Heat Detector   Name:</b>H1   <b>Position:</b>[1.0,0.0,2.5]"
                + "   <b>Act. Temp:</b>57.000000   <b>RTI:</b>50.000000</html>", rendered(list, 0));
        assertTrue(rendered(list, 1).endsWith(
                "<b>Optical Dens.:</b>0.100000   <b>Charac. Length:</b>2.000000</html>"));

        JList<?> openings = Wizard.get(det, "openBarrierList");
        // Settings entered while detector 0 is selected belong to it; selecting detector 1 shows
        // Door unticked, and selecting 0 again restores its check box and tick.
        Wizard.press(det, "detectorList", 0);
        Wizard.click(det, "modifyHeatSourceCheckBox");
        Wizard.type(det, "scaleHeatSourceText", "0.5");
        Wizard.press(det, "openBarrierList", 0);
        Wizard.type(det, "ventilationRateText", "1.5");
        Wizard.press(det, "detectorList", 1);
        assertFalse(ticked(openings, 0));
        Wizard.press(det, "openBarrierList", 1);
        Wizard.type(det, "ventilationRateText", "0.8");
        Wizard.press(det, "detectorList", 0);
        assertTrue(((AbstractButton) Wizard.get(det, "modifyHeatSourceCheckBox")).isSelected());
        assertTrue(ticked(openings, 0));
        assertFalse(ticked(openings, 1));
        // The smoke detector's only action is Vent, at the rate typed while it was selected.
        assertEquals("constant x 0.5, Door 1.5", actions(heat));
        assertEquals("Vent 0.8", actions(smoke));
    }

    @Test
    void afterReopeningADetectorShowsItsOwnOpenings()
    {
        Wizard wizard = Wizard.open();
        Object det = wizard.tab("detectorPanel");
        Wizard.type(det, "detectorNameText", "HD1");
        Wizard.click(det, "createDetectorButton");
        Wizard.type(det, "detectorNameText", "HD2");
        Wizard.click(det, "createDetectorButton");
        Wizard.press(det, "detectorList", 0);
        Wizard.press(det, "openBarrierList", 0);
        Wizard.type(det, "ventilationRateText", "2.5");
        // Reopening between ticking an opening for HD1 and selecting HD2 must not carry the tick
        // or its rate over.
        wizard.reopen();
        Wizard.press(det, "detectorList", 1);

        assertFalse(ticked(Wizard.get(det, "openBarrierList"), 0));
        assertEquals("", actions((Detector) new ArrayList<>(wizard._panel.getDetectors()).get(1)));
    }

    /** What a detector does when it goes off: constant heat sources with their factor, then its openings. */
    private static String actions(Detector detector)
    {
        List<String> actions = new ArrayList<>();
        if (detector.doScaleHeatSource()) {
            actions.add("constant x " + detector.getScaleHeatSourceFactor());
        }
        for (Object o : detector.getActiveBarrierOpenings()) {
            // The openings come back as plain objects, hence the cast.
            BarrierOpening opening = (BarrierOpening) o;
            actions.add(opening.getBoundary().getPresentationName() + " " + opening.getVentilationRate());
        }
        return String.join(", ", actions);
    }

    /** Whether a row of a list of check boxes shows ticked. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean ticked(JList list, int index)
    {
        // Builds the row's component without painting it; its selected state is the tick the row
        // would show.
        return ((JCheckBox) list.getCellRenderer().getListCellRendererComponent(list,
                list.getModel().getElementAt(index), index, false, false)).isSelected();
    }

    /**
     * The label text of a row as its renderer builds it, HTML tags included.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String rendered(JList list, int index)
    {
        return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list,
                list.getModel().getElementAt(index), index, false, false)).getText();
    }
}
