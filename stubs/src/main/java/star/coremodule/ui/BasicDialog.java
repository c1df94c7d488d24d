// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarDialog;

/** Shows getContent(...) in a window titled by the class's @StarDialog, with its buttons below. */
public abstract class BasicDialog {
    private final boolean modal;
    private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private JDialog dialog;

    protected BasicDialog(boolean modal) {
        this.modal = modal;
    }

    protected abstract Component getContent(SimulationProcessObject processObject);

    public void show(SimulationProcessObject processObject) {
        Component content = getContent(processObject);
        if (dialog == null) {
            StarDialog starDialog = getClass().getAnnotation(StarDialog.class);
            dialog = new JDialog((Frame) null, starDialog != null ? starDialog.title() : "", modal);
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }
        Container pane = dialog.getContentPane();
        pane.removeAll();
        pane.add(content, BorderLayout.CENTER);
        pane.add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        if (!dialog.isVisible()) {
            dialog.setLocationRelativeTo(null);
        }
        dialog.setVisible(true);
    }

    protected JButton addButton(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        buttons.add(button);
        return button;
    }

    protected void close() {
        if (dialog != null) {
            dialog.dispose();
        }
    }
}
