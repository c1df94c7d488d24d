/*
 * Round-trips the wizard through its Save and Load buttons and checks the error messages of both.
 * The first test fills every tab of one wizard, saves to a file given through a pre-answered file
 * chooser, then loads that file into a second wizard and reads each tab back. Both wizards get the
 * extra Vent outlet, so the outlet names in the file exist. The second test loads small
 * hand-written files one at a time, each naming something the simulation lacks or holding a bad
 * number. The third saves into a directory that does not exist.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import star.common.PressureBoundary;
import star.common.Region;
import star.vis.PlaneSection;

/** The Save and Load buttons write every tab to a file and bring it back. */
class SaveLoadTest
{
    /**
     * JUnit makes a fresh temporary directory for each test and removes it afterwards, so saved
     * files stay out of the working directory.
     */
    @TempDir
    File dir;

    @Test
    void loadShowsInEveryTabWhatSaveWrote()
    {
        Wizard first = openWithTwoOutlets();
        fill(first);
        File file = new File(dir, "room.fsmk");
        // Answers the file chooser that the Save button opens with this file.
        Wizard.answerFileChooser(file);
        Wizard.click(first._panel, "saveFireSmokeButton");
        assertTrue(file.length() > 0);

        // The file is loaded into a freshly opened wizard that has the same two outlets, so every
        // outlet name stored in the file can be found.
        Wizard second = openWithTwoOutlets();
        Wizard.answerFileChooser(file);
        Wizard.click(second._panel, "loadFireSmokeButton");

        FireVolume volume = ((CreateFireVolumePanel) second.tab("createFireVolumePanel")).getFireVolume(0);
        assertEquals("fire", volume.name());
        // The corners passed to createFireVolume in fill come back unchanged.
        assertEquals(List.of(-1.0, 1.0, -2.0, 2.0, 0.0, 3.0),
                List.of(volume.xMin(), volume.xMax(), volume.yMin(), volume.yMax(), volume.zMin(), volume.zMax()));

        FireDynamicsPanel dynamics = second.tab("fireDynamicsPanel");
        List<String> selected = new ArrayList<>();
        for (Object source : dynamics.getSelectedFireSources()) {
            selected.add(((FireSource) source).name());
        }
        // Room (row 0) and fire (row 2) were ticked in fill, and both come back ticked.
        assertEquals(List.of("Room", "fire"), selected);
        FireSource room = (FireSource) dynamics.getFireSources().toArray()[0];
        // The fields are alpha, p, start time and Q limit; Room, which was given no limit, reads
        // -1.0 for the last one.
        assertEquals("0.2 1.5 5.0 -1.0", hrr(room.HRREquation()));
        // For fire, p was never typed and reads 2.0, and the 2.5 typed as the Q limit is read back
        // as 2500000.0, a factor of a million.
        assertEquals("0.05 2.0 10.0 2500000.0", hrr(volume.HRREquation()));
        assertEquals(300.0, dynamics.getMaxSimulationTime());
        assertTrue(dynamics.useNSpreadModel());
        // Moving row 1 up in fill put fire ahead of Room in the N-Spread order.
        assertEquals(List.of(volume, room), new ArrayList<Object>(dynamics.getNSpreadFireSources()));
        // Both outlets were selected in fill, and both come back in list order.
        assertEquals("[Outlet, Vent]", List.of(dynamics.getOutletBoundary()).toString());

        FireBarrier barrier = (FireBarrier) ((FireBarrierPanel) second.tab("fireBarrierPanel"))
                .getSelectedFireBarriers().iterator().next();
        // Partition was row 1 of the barrier list in fill, with activation 20 and deactivation 80.
        assertEquals("Partition 20.0 80.0",
                barrier.name() + " " + barrier.getActivationTime() + " " + barrier.getDeactivationTime());

        VentilationPanel ventilation = second.tab("ventilationPanel");
        VentilationFlow flow = (VentilationFlow) ventilation.getVentilationFlows().iterator().next();
        VentilationEquation equation = flow.getVentilationEquation();
        assertEquals("Inlet 100.0 30.0 60.0 2000.0 Extraction",
                flow.getBoundary().getPresentationName() + " " + equation.getInitialVentilationRate() + " "
                + equation.getActivationTime() + " " + equation.getEndOfVentilationRamping() + " "
                + equation.getContinuationAtMaxVentilation() + " " + flow.getVentilationDirection());
        // The combo box must show the restored direction, not only the flow object.
        assertEquals("Extraction", ((JComboBox<?>) Wizard.get(ventilation, "ventilationDirectionComboBox"))
                .getSelectedItem());

        assertEquals(0.2, second._panel.getScalarYield());
        assertEquals(20000.0, second._panel.getScalarHeatOfCombustion());
        assertEquals(9.5, second._panel.getSpecificExtinctionCoefficient());

        PostProcessingPlanesPanel planes = second.tab("postProcessingPlanesPanel");
        PlaneSection section = (PlaneSection) planes.getCreatedSections().iterator().next();
        assertEquals("mid [1.0, 2.0, 1.5] [0.0, 1.0, 0.0]",
                section.getPresentationName() + " " + section.getOrigin() + " " + section.getOrientation());
        assertEquals(List.of("Temperature", "Soot Density"), planes.getSectionScalars(0));
        // Choice 1 of the output format combo box in fill is the PNG entry.
        assertEquals(PostProcessingPlanesPanel.FileOutputs.PNG.ordinal(), planes.getFileOutputFormat(0));
        assertEquals(5, planes.getUpdateFrequency(0));

        // Apply is enabled because the loaded state has both a ticked source and an outlet.
        assertTrue(Wizard.button(SwingUtilities.getWindowAncestor(second._panel), "Apply").isEnabled());
    }

    @Test
    void loadShowsAnErrorForARegionOrBoundaryTheSimulationLacks() throws IOException
    {
        Wizard wizard = Wizard.open();
        // The result is discarded, so the list compared below holds only the messages the loads
        // produce.
        Wizard.errors();
        // Each entry names something this simulation lacks (region Basement or boundary Window),
        // except the last, which gives a time that is not a number.
        String[] entries = {
            "<FireSource volume=\"false\"><Name value=\"Basement\"/></FireSource>",
            "<FireBarrier><Region name=\"Basement\"/></FireBarrier>",
            "<VentilationFlow><Boundary name=\"Window\"/></VentilationFlow>",
            "<PressureBoundary value=\"Window\"/>",
            "<MaxSimulationTime value=\"ten\"/>",
        };
        List<String> errors = new ArrayList<>();
        for (String entry : entries) {
            // Each entry overwrites the same file and is loaded on its own, so each failure is
            // reported separately.
            File file = new File(dir, "missing.fsmk");
            Files.writeString(file.toPath(), "<FireSmoke>\n\t" + entry + "\n</FireSmoke>\n");
            Wizard.answerFileChooser(file);
            Wizard.click(wizard._panel, "loadFireSmokeButton");
            errors.addAll(Wizard.errors());
        }
        // There is one message per entry, in entry order. The missing outlet is worded differently
        // from the other three. The bad number yields the file path followed by the
        // NumberFormatException text for "ten".
        assertEquals(List.of(
                "FireRegion: Basement from data file does not exist in current simulation. Error in loading FireSmoke data file.",
                "Region: Basement from data file does not exist in current simulation. Error in loading FireSmoke data file.",
                "Boundary: Window from data file does not exist in current simulation. Error in loading FireSmoke data file.",
                "Boundary: Window does not exist in current simulation. Error on loading FireSmoke data.",
                "Error in loading FireSmoke data file " + new File(dir, "missing.fsmk").getPath()
                + ": For input string: \"ten\""), errors);
    }

    @Test
    void saveShowsAnErrorWhenTheFileCannotBeWritten()
    {
        Wizard wizard = Wizard.open();
        Wizard.errors();
        // The subdirectory "no" is never created, so writing the file fails.
        File file = new File(dir, "no/room.fsmk");
        Wizard.answerFileChooser(file);
        Wizard.click(wizard._panel, "saveFireSmokeButton");

        // The path appears twice: once after the wizard's own prefix and once inside the failure
        // text that follows the colon.
        assertEquals(List.of("Error in saving FireSmoke data file " + file.getPath() + ": " + file.getPath()
                + " (No such file or directory)"), Wizard.errors());
    }

    /** Opens the wizard on a room given a second pressure outlet, "Vent", in the host. */
    private static Wizard openWithTwoOutlets()
    {
        Wizard wizard = Wizard.open();
        Region room = (Region) wizard.simulation().getRegionManager().getRegions().iterator().next();
        // The new boundary goes on the first region, and reopen lets the wizard list it beside the
        // outlet that was already there.
        room.getBoundaryManager().createBoundary("Vent", new PressureBoundary(), 0.5);
        wizard.reopen();
        return wizard;
    }

    /** Fills every tab the way a user would; both outlets are picked as a control-click does. */
    private static void fill(Wizard wizard)
    {
        CreateFireVolumePanel volumes = wizard.tab("createFireVolumePanel");
        Wizard.createFireVolume(volumes, "fire", -1, 1, -2, 2, 0, 3);

        FireDynamicsPanel dynamics = wizard.tab("fireDynamicsPanel");
        Object hrr = Wizard.get(dynamics, "_hrrEquationPanel");
        // Ticking Room sends the following alpha, p and start time values to Room's HRR equation.
        Wizard.press(dynamics, "fireSourceList", 0);
        Wizard.type(hrr, "alphaTextField", "0.2");
        Wizard.type(hrr, "pTextField", "1.5");
        Wizard.type(hrr, "hrrStartTimeText", "5");
        Wizard.press(dynamics, "fireSourceList", 2);
        // After fire (row 2) is ticked, choosing entry 1 in the source combo box moves the HRR
        // fields to fire. The next values and the Q limit option therefore land on fire and not on
        // Room.
        Wizard.choose(dynamics, "selectFireSourceComboBox", 1);
        Wizard.type(hrr, "alphaTextField", "0.05");
        Wizard.type(hrr, "hrrStartTimeText", "10");
        Wizard.click(hrr, "limitQRadioButton");
        Wizard.type(hrr, "qLimitTextField", "2.5");
        Wizard.type(dynamics, "maxSimulationText", "300");
        Wizard.click(dynamics, "useNSpreadCheckBox");
        // Row 1 of the N-Spread order is fire, and moving it up puts it ahead of Room.
        Wizard.press(dynamics, "orderNSpreadList", 1);
        Wizard.click(dynamics, "moveUpNSpreadButton");
        ((JList<?>) Wizard.get(dynamics, "pressureBoundaryList")).setSelectedIndices(new int[] {0, 1});

        Object barriers = wizard.tab("fireBarrierPanel");
        // Row 1 of the barrier list is Partition, and the two times typed next belong to it.
        Wizard.press(barriers, "fireBarrierList", 1);
        Wizard.type(barriers, "activationTimeText", "20");
        Wizard.type(barriers, "deactivationTimeText", "80");

        Object ventilation = wizard.tab("ventilationPanel");
        // Row 0 of the ventilation flows is the Inlet boundary, and direction choice 1 is
        // Extraction.
        Wizard.press(ventilation, "selectVentilationFlowList", 0);
        Wizard.type(ventilation, "initVentilationRateText", "100");
        Wizard.type(ventilation, "activationTimeText", "30");
        Wizard.type(ventilation, "endOfVentRampText", "60");
        Wizard.type(ventilation, "continuationAtMaxVentText", "2000");
        Wizard.choose(ventilation, "ventilationDirectionComboBox", 1);

        Wizard.type(wizard.tab("scalarSourcePanel"), "sootYieldText", "0.2");
        Wizard.type(wizard.tab("scalarSourcePanel"), "heatOfCombustionText", "20000");
        Wizard.type(wizard.tab("opticalPropertiesPanel"), "specificExtinctionCoefficientText", "9.5");

        Object planes = wizard.tab("postProcessingPlanesPanel");
        Wizard.type(planes, "sectionNameText", "mid");
        Wizard.type(planes, "xOrigText", "1");
        Wizard.type(planes, "yOrigText", "2");
        Wizard.type(planes, "zOrigText", "1.5");
        // A y normal of 1 with z set to 0 gives the orientation [0.0, 1.0, 0.0], since x normal is
        // left at 0.
        Wizard.type(planes, "yNormalText", "1");
        Wizard.type(planes, "zNormalText", "0");
        Wizard.click(planes, "plotSootDensityCheckBox");
        Wizard.choose(planes, "fileOutputFormatComboBox", 1);
        Wizard.type(planes, "updateFrequencyText", "5");
        Wizard.click(planes, "createSectionButton");
    }


    /** Alpha, p, start time and the Q limit of an HRR equation. */
    private static String hrr(HRREquation equation)
    {
        // Reads the equation's fields directly, so one string comparison covers all four values.
        return equation._alpha + " " + equation._p + " " + equation._tStart + " " + equation._qLimit;
    }
}
