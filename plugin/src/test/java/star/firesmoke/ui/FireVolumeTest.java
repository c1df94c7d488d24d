/*
 * Exercises the fire volume tab: creating, copying, editing and deleting volumes, refusing bad
 * input, keeping names unique, and keeping the fire dynamics tab's source list in step. That list
 * shows the region rows Room and Partition first and then one row per volume, so volume rows there
 * start at index 2. The helpers read the Swing list models directly. volume and names fetch list
 * elements, while ticks asks the list's renderer for each row's check box.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

/** Fire volumes made on their tab, with unique names, and their place among the fire sources. */
class FireVolumeTest
{
    @Test
    void volumesAreCreatedCopiedEditedAndDeletedAndFollowedByTheFireSourceList()
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        Object fireDynamics = wizard.tab("fireDynamicsPanel");
        // The second "fire" is stored as fire_1 because the first volume already holds the name.
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire", 1, 2, 0, 1, 0, 2);
        assertEquals(List.of("fire", "fire_1"), names(volumes, "createdFireVolumesList"));
        assertEquals(List.of("Room", "Partition", "fire", "fire_1"), names(fireDynamics, "fireSourceList"));

        Wizard.press(volumes, "createdFireVolumesList", 0);
        // Copying volume 0 appends a third volume with the next free name, fire_2, and the same
        // corners.
        Wizard.click(volumes, "copyFireSourceButton");
        FireVolume copy = volume(volumes, 2);
        assertEquals("fire_2", copy.name());
        assertEquals("[0.0,0.0,0.0] [1.0,1.0,1.0]", copy.minimumCornerString() + " " + copy.maximumCornerString());

        Wizard.press(volumes, "createdFireVolumesList", 1);
        // Pressing a row loads its corners into the bounding-box fields, which is why max Z reads
        // 2.0 from the second volume.
        Object box = Wizard.get(volumes, "_bBoxPanel");
        assertEquals("2.0", Wizard.<JTextField>get(box, "maxGlobalZCoordinateText").getText());
        Wizard.type(volumes, "fireVolumeNameText", "burner");
        Wizard.type(box, "maxGlobalXCoordinateText", "3");
        // Editing renames the selected volume in place, so burner keeps its position between fire
        // and fire_2 in the fire source list.
        Wizard.click(volumes, "editFireSourceButton");
        FireVolume edited = volume(volumes, 1);
        assertEquals("burner", edited.name());
        assertEquals(3.0, edited.xMax());
        assertEquals(List.of("Room", "Partition", "fire", "burner", "fire_2"), names(fireDynamics, "fireSourceList"));

        Wizard.press(volumes, "createdFireVolumesList", 0);
        // Deleting volume 0 drops it from both lists and reports no error.
        Wizard.click(volumes, "deleteFireSourceButton");
        assertEquals(List.of("burner", "fire_2"), names(volumes, "createdFireVolumesList"));
        assertEquals(List.of("Room", "Partition", "burner", "fire_2"), names(fireDynamics, "fireSourceList"));
        assertEquals(List.of(), Wizard.errors());
    }

    @Test
    void aVolumeWithAnEmptyNameAnEmptyBoxOrNoSizeIsRefused()
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        // These four creations are refused in turn: an empty name, then xMin equal to xMax (1 and
        // 1), then yMin above yMax (1 and 0), then zMin above zMax (2 and 1). The expected
        // messages show that an equal pair counts as an error just like a reversed one.
        Wizard.createFireVolume(volumes, "", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire", 1, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire", 0, 1, 1, 0, 0, 1);
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 2, 1);
        // Choice 1 switches to midpoint-and-size entry, where a zero x size is refused with "xSize
        // <= 0".
        Wizard.choose(volumes, "volumeCreationComboBox", 1);
        Object sizePanel = Wizard.get(volumes, "_absSizePanel");
        Wizard.type(sizePanel, "xSizeText", "0");
        Wizard.type(sizePanel, "ySizeText", "1");
        Wizard.type(sizePanel, "zSizeText", "1");
        Wizard.click(volumes, "createFireSourceButton");
        assertEquals(List.of("Please enter a fire volume name.", "xMin >= xMax", "yMin >= yMax", "zMin >= zMax",
                "xSize <= 0"), Wizard.errors());
        // No refused attempt leaves anything behind in either list.
        assertEquals(List.of(), names(volumes, "createdFireVolumesList"));
        assertEquals(List.of("Room", "Partition"), names(wizard.tab("fireDynamicsPanel"), "fireSourceList"));
    }

    @Test
    void namesStayUniqueOnCreateAndEdit()
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        // A name already in use gets a numbered suffix. The third "fire" becomes fire_2 because
        // fire_1 is taken, and a second "fire_1" becomes fire_1_1. The space in "my fire" turns
        // into an underscore, so its repeat is my_fire_1.
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire_1", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "fire_1", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "my fire", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "my fire", 0, 1, 0, 1, 0, 1);
        assertEquals(List.of("fire", "fire_1", "fire_2", "fire_1_1", "my_fire", "my_fire_1"),
                names(volumes, "createdFireVolumesList"));

        // Editing volume 0 without changing its name keeps "fire" instead of treating the name as
        // taken by the volume itself, while the new zMax of 4 is stored.
        Wizard.press(volumes, "createdFireVolumesList", 0);
        Wizard.type(Wizard.get(volumes, "_bBoxPanel"), "maxGlobalZCoordinateText", "4");
        Wizard.click(volumes, "editFireSourceButton");
        assertEquals("fire", volume(volumes, 0).name());
        assertEquals(4.0, volume(volumes, 0).zMax());
    }

    @Test
    void aDeletedVolumeTakesItsTickAndItsNSpreadPlaceAlong()
    {
        Wizard wizard = Wizard.open();
        Object volumes = wizard.tab("createFireVolumePanel");
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.createFireVolume(volumes, "fire", 0, 1, 0, 1, 0, 1);
        Wizard.createFireVolume(volumes, "smoke", 0, 1, 0, 1, 0, 1);
        // Row 2 is fire, so this ticks it. Deleting fire must take the tick with it rather than
        // leave it on smoke, the row that slides into its place.
        Wizard.press(fireDynamics, "fireSourceList", 2);
        Wizard.press(volumes, "createdFireVolumesList", 0);
        Wizard.click(volumes, "deleteFireSourceButton");
        assertEquals(List.of(false, false, false), ticks(fireDynamics));
        assertNull(fireDynamics.getSelectedFireSource());
        // With no source left ticked, an edit of the heat release rate has nowhere to go.
        Wizard.type(Wizard.get(fireDynamics, "_hrrEquationPanel"), "alphaTextField", "0.2");

        // After the deletion the rows are Room, Partition and smoke. This ticks Room and smoke,
        // then turns the N-Spread model on with both of them ticked.
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "fireSourceList", 2);
        Wizard.<JCheckBox>get(fireDynamics, "useNSpreadCheckBox").doClick();
        Wizard.press(volumes, "createdFireVolumesList", 0);
        // Deleting smoke leaves Room ticked and drops smoke from the N-Spread order, which then
        // holds only Room.
        Wizard.click(volumes, "deleteFireSourceButton");
        assertEquals(List.of(true, false), ticks(fireDynamics));
        assertEquals(List.of("Room"), names(fireDynamics, "orderNSpreadList"));
        // A newly created volume's row starts unticked.
        Wizard.createFireVolume(volumes, "barrel", 0, 1, 0, 1, 0, 1);
        assertEquals(List.of(true, false, false), ticks(fireDynamics));
    }

    private static FireVolume volume(Object volumes, int index)
    {
        // The index counts only the volumes on the fire volume tab, not the region rows of the
        // fire source list.
        return (FireVolume) Wizard.<JList<?>>get(volumes, "createdFireVolumesList").getModel().getElementAt(index);
    }

    private static List<String> names(Object panel, String list)
    {
        // The same helper serves both lists because each element of either one is read as a
        // FireSource, volumes included.
        ListModel<?> model = Wizard.<JList<?>>get(panel, list).getModel();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < model.getSize(); i++) {
            names.add(((FireSource) model.getElementAt(i)).name());
        }
        return names;
    }

    /** The tick shown on each row of the fire source list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Boolean> ticks(Object fireDynamics)
    {
        JList list = Wizard.get(fireDynamics, "fireSourceList");
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            // Passing false for isSelected and cellHasFocus keeps the JList's own selection out of
            // the result, so the check box shows only the row's tick.
            ticks.add(((JCheckBox) list.getCellRenderer().getListCellRendererComponent(list,
                    list.getModel().getElementAt(i), i, false, false)).isSelected());
        }
        return ticks;
    }
}
