/*
 * Tests the wizard's apply step end to end on a simulation. Each test opens a Wizard, ticks and
 * types into the tabs by component name and calls apply. It then checks the field functions,
 * reports, parts, scenes, regions and interfaces apply leaves in the simulation, and the text of
 * room.fsmk and fireSmokeMacro.java. Refused cases check the exact error list and that no macro
 * file appears. Both files are removed around every test, so one test's output can never satisfy
 * another test's file checks.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import star.Launcher;
import star.common.NamedManager;
import star.common.PhysicsContinuum;
import star.common.PressureBoundary;
import star.common.Region;
import star.common.Simulation;
import star.common.UserFieldFunction;
import star.coremodule.SimulationProcessObject;
import star.radiation.dom.DORadiationModel;

/** Apply sets the simulation up from the tabs and writes room.fsmk and the macro. */
class ApplyTest
{
    /**
     * Relative paths, so they resolve against the working directory; the tests read the written
     * files back and check their existence through these same objects.
     */
    private static final File SAVED = new File("room.fsmk");
    private static final File MACRO = new File("fireSmokeMacro.java");
    /**
     * The heat release rate field function an untouched fire source gets, with start time 0.0,
     * coefficient 100.0 and power 2.0; the checks build the expected definitions from it by
     * concatenation.
     */
    private static final String HRR = "( (0.0 < $Time) ? 100.0*pow(($Time - 0.0),2.0) : 0)";

    /**
     * Runs both before and after each test; File.delete only returns false when a file is absent,
     * and deleting first keeps the MACRO.exists() checks from passing on a file left by an earlier
     * run.
     */
    @BeforeEach
    @AfterEach
    void deleteFiles()
    {
        SAVED.delete();
        MACRO.delete();
    }

    @Test
    void applySetsTheSimulationUpFromTheTabsAndWritesBothFiles() throws IOException
    {
        Wizard wizard = Wizard.open();
        wizard.simulation().getContinuumManager().getContinuum(PhysicsContinuum.class).setPresentationName("Air");
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // The first fire source and the first pressure boundary are ticked in every apply test
        // here.
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        Wizard.click(fireDynamics, "useNSpreadCheckBox");
        Wizard.click(fireDynamics, "radiationDOMCheckBox");
        // Row 1 of the barrier list is ticked with no times typed, so its resistance function
        // below carries the untyped times 0.0 and 105.0.
        Wizard.press(wizard.tab("fireBarrierPanel"), "fireBarrierList", 1);
        Wizard.press(wizard.tab("ventilationPanel"), "selectVentilationFlowList", 0);
        Object detectors = wizard.tab("detectorPanel");
        // Combo index 0 makes a heat detector; named h1, its part and report below take the name
        // HeatDetector_h1.
        Wizard.choose(detectors, "heatOrSmokeDetectorsComboBox", 0);
        Wizard.type(detectors, "detectorNameText", "h1");
        Wizard.click(detectors, "createDetectorButton");
        Object planes = wizard.tab("postProcessingPlanesPanel");
        // The section name becomes part of the scene name checked below, Scalar_plane_Temperature
        // Scene 1.
        Wizard.type(planes, "sectionNameText", "plane");
        Wizard.click(planes, "createSectionButton");
        wizard.apply();

        // The empty error list is checked first, so a refused apply fails here with its message
        // rather than on a missing object.
        assertEquals(List.of(), Wizard.errors());
        Simulation sim = wizard.simulation();
        // The region function wraps the whole HRR in brackets before dividing by 60.0, while the
        // total divides it without brackets; the soot function refers to the region function by
        // its $ name.
        assertEquals("(" + HRR + ") / 60.0", definition(sim, "HeatReleaseRate_FireRegion_Room"));
        assertEquals(HRR + "/60.0", definition(sim, "HeatReleaseRate_Total"));
        assertEquals("$HeatReleaseRate_FireRegion_Room*0.118*0.001/16900.0",
                definition(sim, "Soot_FireRegion_Room"));
        // Barrier functions are numbered from 0 in their name, not named after their region.
        assertEquals("( (105.0 > $Time && 0.0 < $Time ) ? 10000.0: 0)",
                definition(sim, "FireBarrierResistance_0"));
        assertTrue(definition(sim, "AbsorTempFunction").contains("(323 <= $Temperature && $Temperature < 700) ?"));
        // Reports are looked up by their generated names; the heat release rate report's parts are
        // the Room region alone.
        assertEquals("m/hr", sim.getReportManager().getReport("Vent 0 flow report").getUnits().getPresentationName());
        assertEquals(List.of(sim.getRegionManager().getObject("Room")), sim.getReportManager()
                .getReport("Room heat release rate report").getParts().getObjects());
        assertTrue(sim.getReportManager().has("HeatDetector_h1 maximum temperature report"));
        assertTrue(sim.getPartManager().has("HeatDetector_h1"));
        assertTrue(sim.getSceneManager().has("Scalar_plane_Temperature Scene 1"));
        assertNotNull(sim.getContinuumManager().getContinuum(PhysicsContinuum.class)
                .getModelManager().getModel(DORadiationModel.class));
        // The saved file records Room as a region element, and the macro fetches the same heat
        // release rate report by its name.
        assertTrue(Files.readString(SAVED.toPath()).contains("<Region name=\"Room\"/>"));
        assertTrue(Files.readString(MACRO.toPath())
                .contains("getReport(\"Room heat release rate report\");"));
    }

    @Test
    void aFireVolumeSourceBecomesOneRegionNamedAfterItJoinedByInterfaces()
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        // A box from 0 to 1 on each axis, named fire.
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 0, 1);
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // Row 2 is the third source row, here the fire volume just created.
        Wizard.press(fireDynamics, "fireSourceList", 2);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        wizard.apply();

        assertEquals(List.of(), Wizard.errors());
        Simulation sim = wizard.simulation();
        // Apply cuts the volume out as a third region, named after the volume.
        assertEquals("[Room, Partition, fire]", sim.getRegionManager().getRegions().toString());
        Region fire = sim.getRegionManager().getObject("fire");
        // For a fire volume the divisor is the new region's own volume, read back with getVolume
        // rather than written as a constant.
        assertEquals(HRR + "/" + fire.getVolume(), definition(sim, "HeatReleaseRate_FireRegion_fire"));
        assertEquals(List.of(fire), sim.getReportManager().getReport("fire Volume").getParts().getObjects());
        // Two interfaces exist after apply.
        assertEquals(2, sim.getInterfaceManager().getObjects().size());
    }

    @Test
    void theMacroWatchesAHeatDetectorOpensItsDoorAndScalesTheHeatSources() throws IOException
    {
        Wizard wizard = Wizard.open();
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        Object detectors = wizard.tab("detectorPanel");
        Wizard.choose(detectors, "heatOrSmokeDetectorsComboBox", 0);
        Wizard.type(detectors, "detectorNameText", "h1");
        // The typed activation temperature 57 shows up in the macro's threshold as 330.0, which is
        // 273 more.
        Wizard.type(detectors, "detectorSettingsText1", "57");
        Wizard.click(detectors, "createDetectorButton");
        Wizard.press(detectors, "detectorList", 0);
        Wizard.click(detectors, "modifyHeatSourceCheckBox");
        Wizard.type(detectors, "scaleHeatSourceText", "0.5");
        // Row 0 of the openings is Door, opened at the typed rate 2.5 when the detector goes off.
        Wizard.press(detectors, "openBarrierList", 0);
        Wizard.type(detectors, "ventilationRateText", "2.5");
        wizard.apply();

        String macro = Files.readString(MACRO.toPath());
        assertTrue(macro.contains("getReport(\"HeatDetector_h1 maximum temperature report\");"));
        assertTrue(macro.contains("if(currentHeatDetector0Temp >= 330.0 && !heatDetector0_alarm) {"));
        assertTrue(macro.contains("getRegion(\"Room\");"));
        assertTrue(macro.contains(".getBoundary(\"Door\");"));
        assertTrue(macro.contains("getQuantity().setValue(2.5);"));
        // The 0.5 scale multiplies the current rate before the division by 60.0, as in the region
        // function.
        assertTrue(macro.contains("sourceFF_0.setDefinition(Double.toString(0.5*currentHRR0/60.0));"));
        // No maximum time was typed, so the macro carries 100.0.
        assertTrue(macro.contains("double maxSimulationTime = 100.0;"));
    }

    @Test
    void aFireVolumeWhoseRegionWasMadeIsNotCutAgainAfterLoadOrASecondApply() throws IOException
    {
        Wizard first = Wizard.open();
        Wizard.createFireVolume(first.tab("createFireVolumePanel"), "fire", 0, 1, 0, 1, 0, 1);
        Wizard.press(first.tab("fireDynamicsPanel"), "fireSourceList", 2);
        Wizard.press(first.tab("fireDynamicsPanel"), "pressureBoundaryList", 0);
        first.apply();
        // The file answer is set before the click, because the save button asks for a file through
        // a chooser.
        Wizard.answerFileChooser(SAVED);
        Wizard.click(first._panel, "saveFireSmokeButton");
        // The saved file records that the fire volume's region was made.
        assertTrue(Files.readString(SAVED.toPath()).contains("<RegionCreated value=\"true\"/>"));

        Wizard wizard = Wizard.open();
        // A second wizard loads the saved file; its apply must still leave three regions.
        Wizard.answerFileChooser(SAVED);
        Wizard.click(wizard._panel, "loadFireSmokeButton");
        wizard.apply();
        Simulation sim = wizard.simulation();
        assertEquals("[Room, Partition, fire]", sim.getRegionManager().getRegions().toString());
        // Reopening and applying again must leave the region list and the fire Volume report's
        // parts unchanged.
        wizard.reopen();
        wizard.apply();

        assertEquals(List.of(), Wizard.errors());
        assertEquals("[Room, Partition, fire]", sim.getRegionManager().getRegions().toString());
        assertEquals(List.of(sim.getRegionManager().getObject("fire")),
                sim.getReportManager().getReport("fire Volume").getParts().getObjects());
    }

    @Test
    void aFireVolumeThatCutsNoRegionEndsApply() throws ReflectiveOperationException
    {
        Wizard wizard = Wizard.open();
        Wizard.createFireVolume(wizard.tab("createFireVolumePanel"), "fire", 0, 1, 0, 1, 0, 1);
        Wizard.press(wizard.tab("fireDynamicsPanel"), "fireSourceList", 2);
        Wizard.press(wizard.tab("fireDynamicsPanel"), "pressureBoundaryList", 0);
        // Reflection empties the region manager's private objects list directly, so the fire
        // volume has no region to cut.
        Field regions = NamedManager.class.getDeclaredField("objects");
        regions.setAccessible(true);
        ((List<?>) regions.get(wizard.simulation().getRegionManager())).clear();
        wizard.apply();

        // Apply stops with this message and writes no macro.
        assertEquals(List.of("Problem creating Fire Volume: fire. Please check definition of fire volume"),
                Wizard.errors());
        assertFalse(MACRO.exists());
    }

    @Test
    void aDetectorWithoutConstantHeatSourcesOnlyOpensItsBoundaries() throws IOException
    {
        Wizard wizard = Wizard.open();
        Wizard.press(wizard.tab("fireDynamicsPanel"), "fireSourceList", 0);
        Wizard.press(wizard.tab("fireDynamicsPanel"), "pressureBoundaryList", 0);
        Object detectors = wizard.tab("detectorPanel");
        Wizard.type(detectors, "detectorNameText", "h1");
        Wizard.click(detectors, "createDetectorButton");
        Wizard.press(detectors, "detectorList", 0);
        Wizard.press(detectors, "openBarrierList", 0);
        Wizard.type(detectors, "ventilationRateText", "2.5");
        wizard.apply();

        String macro = Files.readString(MACRO.toPath());
        assertTrue(macro.contains("getQuantity().setValue(2.5);"));
        assertFalse(macro.contains("sourceFF_"));
    }

    @Test
    void aSourceRegionWithoutVolumeIsRefused()
    {
        SimulationProcessObject simObj = Launcher.createRoom();
        // A region with volume 0.0, which as the third source row is the one ticked below.
        simObj.getSimulation().getRegionManager().add(new Region("Empty", 0.0));
        Wizard wizard = Wizard.open(simObj);
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 2);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        wizard.apply();

        // The region is refused by name before any macro is written.
        assertEquals(List.of("Region Empty has no volume associated with it"), Wizard.errors());
        assertFalse(MACRO.exists());
    }

    @Test
    void aSimulationWithoutAPhysicsContinuumIsRefused()
    {
        // Built by hand with one region and an Outlet pressure boundary but no continuum, so both
        // lists still have a row to tick.
        Simulation sim = new Simulation("room");
        sim.getRegionManager().add(new Region("Room", 60.0))
                .getBoundaryManager().createBoundary("Outlet", new PressureBoundary(), 1.0);
        Wizard wizard = Wizard.open(new SimulationProcessObject(sim));
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        wizard.apply();

        assertEquals(List.of("No Physics Continuum available"), Wizard.errors());
        // No region heat release rate function exists afterwards, so the continuum check comes
        // before any field function is made.
        assertFalse(sim.getFieldFunctionManager().has("HeatReleaseRate_FireRegion_Room"));
        assertFalse(MACRO.exists());
    }

    /**
     * Casts to UserFieldFunction, so it suits only the functions apply creates that way.
     */
    private static String definition(Simulation sim, String function)
    {
        return ((UserFieldFunction) sim.getFieldFunctionManager().getFunction(function)).getDefinition();
    }
}
