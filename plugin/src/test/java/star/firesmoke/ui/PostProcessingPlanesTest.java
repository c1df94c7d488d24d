/*
 * Drives the post-processing planes tab through one sequence: a nameless create that makes
 * nothing, two sections created, the first one modified, then deleted. It checks the plane
 * sections found among the simulation's parts. It also checks the scalars, update frequency and
 * output format that the panel reports for each section by index, which follow the section list as
 * rows are removed.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import star.common.Part;
import star.vis.PlaneSection;

/** Plane sections made, changed and removed as parts of the simulation, with their plot settings. */
class PostProcessingPlanesTest
{
    @Test
    void twoSectionsAreCreatedOneIsModifiedAndOneDeletedWithTheirScalarsFrequencyAndFormat()
    {
        Wizard wizard = Wizard.open();
        Object planes = wizard.tab("postProcessingPlanesPanel");
        // With the name field still empty, create adds no part.
        Wizard.click(planes, "createSectionButton");
        assertTrue(parts(wizard).isEmpty());

        Wizard.type(planes, "sectionNameText", "Floor");
        Wizard.type(planes, "zOrigText", "0.5");
        Wizard.click(planes, "plotSootDensityCheckBox");
        Wizard.type(planes, "updateFrequencyText", "10");
        Wizard.choose(planes, "fileOutputFormatComboBox", 1);
        Wizard.click(planes, "createSectionButton");
        // The form keeps the previous section's values after create. Wall therefore sets z origin
        // and z normal back to 0 and clicks Temperature and Soot Density to clear the ticks Floor
        // left, leaving only light-reflecting visibility.
        Wizard.type(planes, "sectionNameText", "Wall");
        Wizard.type(planes, "xOrigText", "2");
        Wizard.type(planes, "zOrigText", "0");
        Wizard.type(planes, "xNormalText", "1");
        Wizard.type(planes, "zNormalText", "0");
        Wizard.click(planes, "plotTemperatureCheckBox");
        Wizard.click(planes, "plotSootDensityCheckBox");
        Wizard.click(planes, "plotVisibilityLightReflectingCheckBox");
        Wizard.type(planes, "updateFrequencyText", "5");
        Wizard.choose(planes, "fileOutputFormatComboBox", 0);
        Wizard.click(planes, "createSectionButton");

        List<PlaneSection> sections = parts(wizard);
        assertEquals(2, sections.size());
        assertEquals("Floor", sections.get(0).getPresentationName());
        assertEquals(List.of(0.0, 0.0, 0.5), sections.get(0).getOrigin());
        // Floor's normal of (0, 0, 1) comes from the form as it started, since only the z origin
        // was typed for it.
        assertEquals(List.of(0.0, 0.0, 1.0), sections.get(0).getOrientation());
        assertEquals(List.of(1.0, 0.0, 0.0), sections.get(1).getOrientation());
        // Temperature is listed although only Soot Density was clicked for Floor, so it starts
        // ticked.
        assertEquals(List.of("Temperature", "Soot Density"), wizard._panel.getSectionScalars(0));
        assertEquals(10, wizard._panel.getUpdateFrequency(0));
        assertEquals(1, wizard._panel.getFileOutFormat(0));

        // Pressing a row loads that section's values back into the form.
        Wizard.press(planes, "createdSectionList", 0);
        assertEquals("0.5", ((JTextField) Wizard.get(planes, "zOrigText")).getText());
        assertEquals("10", ((JTextField) Wizard.get(planes, "updateFrequencyText")).getText());
        Wizard.type(planes, "sectionNameText", "Ceiling");
        Wizard.type(planes, "zOrigText", "2.4");
        Wizard.type(planes, "zNormalText", "-1");
        Wizard.click(planes, "plotExtinctionCoefficientCheckBox");
        Wizard.type(planes, "updateFrequencyText", "20");
        Wizard.choose(planes, "fileOutputFormatComboBox", 2);
        Wizard.click(planes, "modifySectionButton");
        assertEquals("Ceiling", sections.get(0).getPresentationName());
        assertEquals(List.of(0.0, 0.0, 2.4), sections.get(0).getOrigin());
        assertEquals(List.of(0.0, 0.0, -1.0), sections.get(0).getOrientation());
        // Scalars come back in a fixed order, not click order: Extinction Coefficient was clicked
        // last but sits between Temperature and Soot Density.
        assertEquals(List.of("Temperature", "Extinction Coefficient", "Soot Density"),
                wizard._panel.getSectionScalars(0));
        assertEquals(20, wizard._panel.getUpdateFrequency(0));
        assertEquals(2, wizard._panel.getFileOutFormat(0));

        Wizard.press(planes, "createdSectionList", 0);
        Wizard.click(planes, "deleteSectionButton");
        // After the delete, Wall is index 0, so the settings at index 0 are Wall's: frequency 5,
        // format 0 and light-reflecting visibility only.
        assertEquals(List.of(sections.get(1)), parts(wizard));
        assertEquals(List.of(sections.get(1)), new ArrayList<>(wizard._panel.getCreatedSections()));
        assertEquals(List.of("Visibility Light-Reflecting"), wizard._panel.getSectionScalars(0));
        assertEquals(5, wizard._panel.getUpdateFrequency(0));
        assertEquals(0, wizard._panel.getFileOutFormat(0));
    }

    private static List<PlaneSection> parts(Wizard wizard)
    {
        // Every part is cast to PlaneSection, so any other kind of part in the simulation would
        // fail the test.
        List<PlaneSection> sections = new ArrayList<>();
        for (Part part : wizard.simulation().getPartManager().getObjects()) {
            sections.add((PlaneSection) part);
        }
        return sections;
    }
}
