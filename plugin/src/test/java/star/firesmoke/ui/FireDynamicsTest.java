/*
 * Exercises the fire dynamics tab and the HRREquation, XYGraphDrawingPanel and graph parameters
 * dialog behind it. Tab tests tick sources, type into the heat release rate panel and read the
 * results back from the selected FireSource objects. Equation tests set limits directly and
 * compare getValue results with field function text. getValue gives alpha*(t - start)^p/1000,
 * while the field function writes the coefficient as alpha*1000, so its numbers, limits included,
 * are a million times getValue's.
 */
package star.firesmoke.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import star.common.Boundary;

/** Fire sources and heat release rate, N-spread order, graph parameters, and their rules. */
class FireDynamicsTest
{
    @Test
    void sourcesAreTickedAndEachGetsItsOwnHeatReleaseRateAndGraph()
    {
        Wizard wizard = Wizard.open();
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Object hrr = Wizard.get(fireDynamics, "_hrrEquationPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "fireSourceList", 1);
        List<FireSource> sources = new ArrayList<>(wizard._panel.getSelectedFireSources());
        assertEquals(List.of("Room", "Partition"), names(sources));
        FireSource room = sources.get(0);
        FireSource partition = sources.get(1);

        // Combo index 1 is Partition, so the edits that follow go to its equation only.
        Wizard.choose(fireDynamics, "selectFireSourceComboBox", 1);
        Wizard.type(hrr, "alphaTextField", "0.2");
        Wizard.type(hrr, "pTextField", "3");
        Wizard.type(hrr, "hrrStartTimeText", "5");
        Wizard.click(hrr, "limitQRadioButton");
        Wizard.type(hrr, "qLimitTextField", "0.1");
        // Clicking limit t while limit Q is on is refused with a message, and the Q limit stays.
        Wizard.click(hrr, "limitTimeRadioButton");
        assertEquals(List.of("limit Q toggle button is selected.\nPlease turn off to select limit t"), Wizard.errors());
        // 0.2*(7 - 5)^3/1000 = 0.0016; at 15, 0.2*10^3/1000 = 0.2 is capped at the 0.1 limit; Room
        // keeps the defaults, 0.1*10^2/1000 = 0.01.
        assertEquals(0.0016, partition.HRREquation().getValue(7), 1e-12);
        assertEquals(0.1, partition.HRREquation().getValue(15), 1e-12);
        assertEquals(0.01, room.HRREquation().getValue(10), 1e-12);
        // Only the graph of the source chosen in the combo is visible.
        assertTrue(partition.XYGraphPanel().isVisible());
        assertFalse(room.XYGraphPanel().isVisible());

        // Going back to Room reloads the panel from Room's equation: alpha 0.1 and no Q limit.
        Wizard.choose(fireDynamics, "selectFireSourceComboBox", 0);
        assertEquals("0.1", Wizard.<JTextField>get(hrr, "alphaTextField").getText());
        assertFalse(Wizard.<AbstractButton>get(hrr, "limitQRadioButton").isSelected());
        assertTrue(room.XYGraphPanel().isVisible());

        Wizard.press(fireDynamics, "pressureBoundaryList", 0);
        Wizard.type(fireDynamics, "maxSimulationText", "300");
        Wizard.click(fireDynamics, "radiationDOMCheckBox");
        // One pressure boundary was ticked, so one outlet comes back.
        Boundary[] outlets = wizard._panel.getOutletBoundary();
        assertEquals("Outlet", outlets[0].getPresentationName());
        assertEquals(1, outlets.length);
        assertEquals(300.0, wizard._panel.getMaxSimulationTime());
        assertTrue(wizard._panel.isRadiationDOMOn());
    }

    @Test
    void nSpreadListsTheTickedSourcesInOrderAndEditsThemAll()
    {
        Wizard wizard = Wizard.open();
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "fireSourceList", 1);
        Wizard.click(fireDynamics, "useNSpreadCheckBox");
        // Rows are numbered from 1 in tick order.
        assertEquals(List.of("1. Room", "2. Partition"), order(fireDynamics));

        Wizard.press(fireDynamics, "orderNSpreadList", 1);
        // Moving row 1 up swaps the two rows, and moving row 0 down swaps them back.
        Wizard.click(fireDynamics, "moveUpNSpreadButton");
        assertEquals(List.of("1. Partition", "2. Room"), order(fireDynamics));
        Wizard.press(fireDynamics, "orderNSpreadList", 0);
        Wizard.click(fireDynamics, "moveDownNSpreadButton");
        assertEquals(List.of("1. Room", "2. Partition"), order(fireDynamics));

        // With N-spread on, panel edits reach every source in the order.
        Object hrr = Wizard.get(fireDynamics, "_hrrEquationPanel");
        Wizard.type(hrr, "alphaTextField", "0.3");
        Wizard.click(hrr, "limitTimeRadioButton");
        for (Object source : wizard._panel.getNSpreadFireSources()) {
            // 0.3*10^2/1000 = 0.03; at 2000 the rate holds at 300.0 = 0.3*1000^2/1000, its value
            // at t = 1000, with no t limit typed.
            assertEquals(0.03, ((FireSource) source).HRREquation().getValue(10), 1e-12);
            assertEquals(300.0, ((FireSource) source).HRREquation().getValue(2000), 1e-9);
        }
    }

    @Test
    void graphParametersOkRedrawsThatGraphAndCancelLeavesIt()
    {
        Wizard wizard = Wizard.open();
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "fireSourceList", 1);
        List<FireSource> sources = new ArrayList<>(wizard._panel.getSelectedFireSources());
        XYGraphPanel graph = sources.get(0).XYGraphPanel();
        Properties shown = Wizard.get(graph, "_graphProperties");

        // The answer is set up before the click, because the dialog is modal and the click returns
        // only once it closes.
        answerGraphParameters(panel -> {
            Wizard.type(panel, "numXTicksText", "6");
            Wizard.type(panel, "endXRangeText", "250");
            Wizard.click(panel, "yRangeAutoRadioButton");
            Wizard.type(panel, "startYRangeText", "1");
            Wizard.type(panel, "endYRangeText", "4");
        }, "OK");
        Wizard.click(graph, "setGraphParametersButton");
        // Typed values are stored as typed, so 250 stays "250" while untouched defaults read
        // "500.0"; the second source's graph keeps all its defaults.
        assertEquals(List.of("6", "0.0", "250", "true", "1", "4"), values(shown));
        assertEquals(List.of("11", "0.0", "500.0", "false", "0.0", "10.0"),
                values(Wizard.get(sources.get(1).XYGraphPanel(), "_graphProperties")));

        // Cancel discards the typed 3, leaving the values set through OK.
        answerGraphParameters(panel -> Wizard.type(panel, "numXTicksText", "3"), "Cancel");
        Wizard.click(graph, "setGraphParametersButton");
        assertEquals(List.of("6", "0.0", "250", "true", "1", "4"), values(shown));
    }

    @Test
    void eachLimitRefusesTheOtherAndTurningItOffLiftsIt()
    {
        Wizard wizard = Wizard.open();
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Object hrr = Wizard.get(fireDynamics, "_hrrEquationPanel");
        Wizard.press(fireDynamics, "fireSourceList", 1);
        HRREquation equation = fireDynamics.getSelectedFireSource().HRREquation();
        // With the t limit on at 10, limit Q is refused and left unselected.
        Wizard.click(hrr, "limitTimeRadioButton");
        Wizard.type(hrr, "tLimitTextField", "10");
        Wizard.click(hrr, "limitQRadioButton");
        assertEquals(List.of("limit t toggle button is selected.\nPlease turn off to select limit Q"), Wizard.errors());
        assertFalse(Wizard.<AbstractButton>get(hrr, "limitQRadioButton").isSelected());
        // From t = 10 the rate holds at 0.1*10^2/1000 = 0.01, so the value at 20 is the same.
        assertEquals(0.01, equation.getValue(20), 1e-12);

        // Turning limit t off, then clicking limit Q on and off again, leaves no limit, and the
        // function is the default one.
        Wizard.click(hrr, "limitTimeRadioButton");
        Wizard.click(hrr, "limitQRadioButton");
        Wizard.click(hrr, "limitQRadioButton");
        assertEquals("( (0.0 < $Time) ? 100.0*pow(($Time - 0.0),2.0) : 0)", equation.getFieldFunction());
        assertEquals(List.of(), Wizard.errors());
    }

    @Test
    void theHeatReleaseRateStartsAtItsTimeAndStopsAtItsLimit()
    {
        HRREquation hrr = new HRREquation();
        hrr.setTStart(5);
        // The start is strict: at t = 5 the rate is 0, and at 15 it is 0.1*10^2/1000 = 0.01.
        assertEquals(0.0, hrr.getValue(5));
        assertEquals(0.01, hrr.getValue(15), 1e-12);
        assertEquals("( (5.0 < $Time) ? 100.0*pow(($Time - 5.0),2.0) : 0)", hrr.getFieldFunction());

        // A Q limit of 0.005 shows in the field function as a min with 5000.0.
        hrr.setQLimit(0.005);
        assertEquals("( (5.0 < $Time) ? min(100.0*pow(($Time - 5.0),2.0),5000.0) : 0)", hrr.getFieldFunction());

        // A negative Q limit removes the cap; with t limit 10 the rate at 9 is 0.1*4^2/1000 =
        // 0.0016, and from 10 on it holds at 0.1*5^2/1000 = 0.0025, written as 2500.0.
        hrr.setQLimit(-1.0);
        hrr.setTLimit(10);
        assertEquals(0.0016, hrr.getValue(9), 1e-12);
        assertEquals(0.0025, hrr.getValue(30), 1e-12);
        assertEquals("( (5.0 < $Time) ? ( ($Time < 10.0) ? 100.0*pow(($Time - 5.0),2.0) : 2500.0)  : 0)",
                hrr.getFieldFunction());

        // Both limits, as a loaded file can set them: the rate reached at the t limit, capped, holds.
        hrr.setQLimit(0.002);
        assertEquals(0.002, hrr.getValue(30), 1e-12);
        assertEquals("( (5.0 < $Time) ?  ( ($Time < 10.0) ? min(100.0*pow(($Time - 5.0),2.0), 2000.0) : 2000.0) : 0)",
                hrr.getFieldFunction());
        // The N-spread form scales the cap by the first argument over the second, here
        // 2000.0*1.0/4.0, in both branches.
        assertEquals("( (5.0 < $Time) ?  ( ($Time < 10.0) ? min(100.0*pow(($Time - 5.0),2.0), 2000.0*1.0/4.0)"
                + " : min(2500.0, 2000.0*1.0/4.0)) : 0)", hrr.getNSpreadFieldFunction(1.0, 4.0));
    }

    @Test
    void theNSpreadOrderStaysNumberedOneToNWhateverIsTicked()
    {
        // Ticking both sources, turning N-spread off and on again and unticking Room leaves only
        // Partition, numbered 1.
        Wizard wizard = Wizard.open();
        FireDynamicsPanel fireDynamics = wizard.tab("fireDynamicsPanel");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.press(fireDynamics, "fireSourceList", 1);
        Wizard.click(fireDynamics, "useNSpreadCheckBox");
        Wizard.click(fireDynamics, "useNSpreadCheckBox");
        Wizard.press(fireDynamics, "fireSourceList", 0);
        Wizard.click(fireDynamics, "useNSpreadCheckBox");
        assertEquals(List.of("1. Partition"), order(fireDynamics));
        Wizard.press(fireDynamics, "orderNSpreadList", 0);
        // Moving the top row up, and later the bottom row down, changes nothing.
        Wizard.click(fireDynamics, "moveUpNSpreadButton");
        assertEquals(List.of("1. Partition"), order(fireDynamics));

        // Ticking Room again appends it as row 2, and unticking Partition renumbers Room as 1.
        Wizard.press(fireDynamics, "fireSourceList", 0);
        assertEquals(List.of("1. Partition", "2. Room"), order(fireDynamics));
        Wizard.press(fireDynamics, "orderNSpreadList", 1);
        Wizard.click(fireDynamics, "moveDownNSpreadButton");
        assertEquals(List.of("1. Partition", "2. Room"), order(fireDynamics));
        Wizard.press(fireDynamics, "fireSourceList", 1);
        assertEquals(List.of("1. Room"), order(fireDynamics));
    }

    @Test
    void theYRangeRunsFromZeroOrFromAManualStartToItsEnd()
    {
        HRREquation hrr = new HRREquation();
        hrr.setTLimit(10);
        Properties properties = new Properties();
        XYGraphDrawingPanel drawing = new XYGraphDrawingPanel(hrr, properties);
        // The panel takes the size of the 400 by 200 image it paints into.
        drawing.setSize(400, 200);

        // From 200 s the rate holds at 0.01 MW: the automatic range, 0 to 0.01, draws it at the top, y = 30.
        properties.setProperty("xStart", "200");
        List<Integer> red = redRows(drawing);
        assertTrue(red.contains(30), red.toString());

        // The manual range 0.005 to 0.015 draws it halfway up the 140 pixels between y = 170 and 30.
        properties.setProperty("yUserDefined", "true");
        properties.setProperty("yStart", "0.005");
        properties.setProperty("yEnd", "0.015");
        red = redRows(drawing);
        assertTrue(red.contains(100), red.toString());
    }

    /** Paints the graph on white and lists the rows where its red curve crosses x = 300. */
    private static List<Integer> redRows(XYGraphDrawingPanel drawing)
    {
        // The image is filled white first, so only the curve's red passes the colour test.
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 200);
        drawing.paint(g);
        List<Integer> red = new ArrayList<>();
        // Only the column x = 300 is scanned; a pixel counts as red when its red is above 200 and
        // its green below 150.
        for (int y = 0; y < 200; y++) {
            Color c = new Color(image.getRGB(300, y));
            if (c.getRed() > 200 && c.getGreen() < 150) {
                red.add(y);
            }
        }
        return red;
    }

    /** The rows of the N-spread order list as it shows them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> order(Object fireDynamics)
    {
        JList list = Wizard.get(fireDynamics, "orderNSpreadList");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            // Each row is read through the list's renderer, so the number prefix is included.
            rows.add(((JLabel) list.getCellRenderer().getListCellRendererComponent(list,
                    list.getModel().getElementAt(i), i, false, false)).getText());
        }
        return rows;
    }

    private static List<String> names(List<FireSource> sources)
    {
        List<String> names = new ArrayList<>();
        for (FireSource source : sources) {
            names.add(source.name());
        }
        return names;
    }

    private static List<String> values(Properties graph)
    {
        List<String> values = new ArrayList<>();
        // The six keys in a fixed order, so one graph's values compare as a single list.
        for (String key : new String[] {"numXTicks", "xStart", "xEnd", "yUserDefined", "yStart", "yEnd"}) {
            values.add(graph.getProperty(key));
        }
        return values;
    }

    /** Answers the next (modal) graph parameters dialog: fills its panel in, then presses a button. */
    private static void answerGraphParameters(Consumer<GraphParametersPanel> fillIn, String button)
    {
        // Registers a handler for the next GraphParametersPanel; the button is looked up in the
        // panel's window.
        Wizard.answer(GraphParametersPanel.class, panel -> {
            fillIn.accept(panel);
            Wizard.button(SwingUtilities.getWindowAncestor(panel), button).doClick();
        });
    }
}
