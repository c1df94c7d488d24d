/*
 * Builds a fire volume from a midpoint and a size instead of two corners, then applies the wizard
 * with it as the ticked fire source. It checks that the same box reaches both the simulation's
 * field function and the saved room.fsmk file, comparing the function definition and the saved
 * Min/Max tags as text.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import star.common.UserFieldFunction;

/** A fire volume made by midpoint and size gets the box that Apply and Save read. */
class FireVolumeByMidpointTest
{
    /**
     * Removes room.fsmk, which the test reads after Apply, and fireSmokeMacro.java from the
     * working directory so a later run starts without them.
     */
    @AfterEach
    void removeWrittenFiles()
    {
        new File("room.fsmk").delete();
        new File("fireSmokeMacro.java").delete();
    }

    @Test
    void applyCutsAndSavesTheBoxAroundTheMidpoint() throws Exception
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        Wizard.choose(volumes, "volumeCreationComboBox", 1);
        Object sizePanel = Wizard.get(volumes, "_absSizePanel");
        Wizard.type(volumes, "fireVolumeNameText", "fire");
        // Each bound is the midpoint minus or plus half the size: x 1 with size 2 gives 0.0 to
        // 2.0, y 2 with size 2 gives 1.0 to 3.0, and z 0.5 with size 1 gives 0.0 to 1.0.
        Wizard.type(sizePanel, "xMidText", "1");
        Wizard.type(sizePanel, "yMidText", "2");
        Wizard.type(sizePanel, "zMidText", "0.5");
        Wizard.type(sizePanel, "xSizeText", "2");
        Wizard.type(sizePanel, "ySizeText", "2");
        Wizard.type(sizePanel, "zSizeText", "1");
        Wizard.click(volumes, "createFireSourceButton");

        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // Row 2 is the new volume, which comes after the Room and Partition rows; row 0 of the
        // outlet list is the one outlet ticked so Apply can run.
        Wizard.press(fireDynamics, "fireSourceList", 2);
        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        wizard.apply();

        UserFieldFunction box = (UserFieldFunction) wizard.simulation().getFieldFunctionManager()
                .getFunction("Fire Volume Geometry fire");
        assertEquals("($$Position[0] >= 0.0) && ($$Position[0] <= 2.0) && ($$Position[1] >= 1.0)"
                + " && ($$Position[1] <= 3.0) && ($$Position[2] >= 0.0) && ($$Position[2] <= 1.0)",
                box.getDefinition());
        String saved = Files.readString(new File("room.fsmk").toPath());
        assertTrue(saved.contains("<MinX value=\"0.0\"/>") && saved.contains("<MaxX value=\"2.0\"/>")
                && saved.contains("<MinY value=\"1.0\"/>") && saved.contains("<MaxY value=\"3.0\"/>")
                && saved.contains("<MinZ value=\"0.0\"/>") && saved.contains("<MaxZ value=\"1.0\"/>"), saved);
    }
}
