package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows each flow in the ventilation flow combo box by its boundary name, as
 * VentilationFlowRenderer does, also for index -1 (the item shown in the closed box).
 */
public class SelectVentilationFlowComboBoxRenderer extends DefaultListCellRenderer {

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {

    // The superclass sets colours and border, and an empty text for null.
    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

    VentilationFlow vf = (VentilationFlow) value;
    if (vf != null) {
      // Assumes every VentilationFlow in the combo box has a non-null boundary.
      label.setText(vf.getBoundary().getPresentationName());
    }

    return label;
  }

}
