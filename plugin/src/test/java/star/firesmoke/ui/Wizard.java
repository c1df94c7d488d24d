package star.firesmoke.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.openide.util.actions.SystemAction;

import star.Launcher;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.firesmoke.actions.FireSmokeAction;

/**
 * Test support: opens the wizard through its action on a fresh stand-in simulation, as the host
 * does, and works its tabs the way a user would.
 */
final class Wizard
{
    static
    {
        // Loads MouseEvent before a window shows: loading it while the wizard is open can deadlock
        // with the X event thread, which waits for the same class on a window's first mouse event.
        MouseEvent.getMouseModifiersText(0);
    }

    final SimulationProcessObject _simObj;
    final FireSmokeDialog _dialog;
    final FireSmokePanel _panel;

    private Wizard(SimulationProcessObject simObj, FireSmokeDialog dialog)
    {
        _simObj = simObj;
        _dialog = dialog;
        _panel = dialog._content;
    }

    /** Builds a fresh "room", makes it active and opens the wizard for it. */
    static Wizard open()
    {
        return open(Launcher.createRoom());
    }

    /** Makes a simulation active and opens the wizard for it, as the host's button does. */
    static Wizard open(SimulationProcessObject simObj)
    {
        SimulationProcessObject.setActive(simObj);
        FireSmokeAction action = SystemAction.get(FireSmokeAction.class);
        action.performAction();
        return new Wizard(simObj, dialogOf(action));
    }

    /** Opens the wizard again for the same simulation, after the host changed it. */
    void reopen()
    {
        open(_simObj);
    }

    /** Presses the wizard window's Apply button. */
    void apply()
    {
        button(SwingUtilities.getWindowAncestor(_panel), "Apply").doClick();
    }

    /** The dialog the action shows for the active simulation. */
    static FireSmokeDialog dialogOf(FireSmokeAction action)
    {
        try {
            Method createDialog = FireSmokeAction.class.getDeclaredMethod("createDialog");
            createDialog.setAccessible(true);
            return (FireSmokeDialog) createDialog.invoke(action);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    Simulation simulation()
    {
        return _simObj.getSimulation();
    }

    /** A tab of the wizard, by its field name in FireSmokePanel. */
    <T> T tab(String name)
    {
        return get(_panel, name);
    }

    /** A private component or value of a panel, by its field name. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name)
    {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Clicks a button, check box or radio button of a panel. */
    static void click(Object owner, String button)
    {
        AbstractButton b = get(owner, button);
        b.doClick();
    }

    /** Types into a field of a panel and leaves it, which commits a number field. */
    static void type(Object owner, String field, String text)
    {
        JTextField f = get(owner, field);
        f.setText(text);
        if (f instanceof JFormattedTextField) {
            try {
                ((JFormattedTextField) f).commitEdit();
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException(text, e);
            }
        }
    }

    /** Names and makes a volume by its bounding box, as the user fills in the tab. */
    static void createFireVolume(Object volumes, String name, double xMin, double xMax, double yMin, double yMax,
            double zMin, double zMax)
    {
        Object box = Wizard.get(volumes, "_bBoxPanel");
        Wizard.type(volumes, "fireVolumeNameText", name);
        Wizard.type(box, "minGlobalXCoordinateText", Double.toString(xMin));
        Wizard.type(box, "maxGlobalXCoordinateText", Double.toString(xMax));
        Wizard.type(box, "minGlobalYCoordinateText", Double.toString(yMin));
        Wizard.type(box, "maxGlobalYCoordinateText", Double.toString(yMax));
        Wizard.type(box, "minGlobalZCoordinateText", Double.toString(zMin));
        Wizard.type(box, "maxGlobalZCoordinateText", Double.toString(zMax));
        Wizard.click(volumes, "createFireSourceButton");
    }

    /** Picks an item of a combo box of a panel by index. */
    static void choose(Object owner, String comboBox, int index)
    {
        JComboBox<?> c = get(owner, comboBox);
        c.setSelectedIndex(index);
    }

    /** Presses the left mouse button on a row of a list of a panel: selects it and runs its listeners. */
    static void press(Object owner, String list, int index)
    {
        JList<?> l = get(owner, list);
        l.setSelectedIndex(index);
        Point p = l.indexToLocation(index);
        MouseEvent e = new MouseEvent(l, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, p == null ? 1 : p.x + 1, p == null ? 1 : p.y + 1, 1, false,
                MouseEvent.BUTTON1);
        for (MouseListener listener : l.getMouseListeners()) {
            listener.mousePressed(e);
        }
    }

    /** The messages of the error dialogs shown since the last call; closes them. */
    static List<String> errors()
    {
        List<String> messages = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && "Error".equals(((JDialog) w).getTitle())) {
                messages.add(labelText((JDialog) w));
                w.dispose();
            }
        }
        return messages;
    }

    private static String labelText(Container c)
    {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                return ((JLabel) child).getText();
            }
            if (child instanceof Container) {
                String text = labelText((Container) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Answers the next file chooser that opens with this file, as a user choosing it would. */
    static void answerFileChooser(File file)
    {
        answer(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Answers the next window that shows a component of this type, on the event thread, as a user
     * would; for modal dialogs, which block the caller until answered.
     */
    static <T extends Component> void answer(Class<T> type, Consumer<T> user)
    {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    T component = w.isShowing() ? find(w, type) : null;
                    if (component != null) {
                        SwingUtilities.invokeLater(() -> user.accept(component));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** The button with this text inside a window or panel. */
    static JButton button(Container c, String text)
    {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(Container c, Class<T> type)
    {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
