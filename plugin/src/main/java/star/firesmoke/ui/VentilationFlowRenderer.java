/*
 * Draws each ventilation-flow row of a JList as a checkbox labelled with the flow's boundary
 * presentation name, colored to match the list's selection state. Checkboxes are created lazily
 * and kept per row index.
 */
package star.firesmoke.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;

public class VentilationFlowRenderer extends DefaultListCellRenderer {
  /**
   * Holds one checkbox per row index and reuses it on every later render of that row, so state set
   * on a checkbox persists between paints.
   */
  private Vector _checkBoxes = new Vector();

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {

    // A negative index gets no component.
    if (index < 0)
      return null;

    // Every row up to index gets its checkbox, so rows may be rendered in any order.
    while (_checkBoxes.size() <= index) {
      JCheckBox aCheckBox = new JCheckBox("");
      aCheckBox.setBackground(Color.WHITE);
      aCheckBox.setBorder(noFocusBorder);
      _checkBoxes.add(aCheckBox);
    }

    JCheckBox checkBox = (JCheckBox) _checkBoxes.get(index);
    checkBox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
    checkBox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

    // Any non-null value must be a VentilationFlow, or the cast throws ClassCastException. A null
    // value keeps whatever text that row's checkbox had before.
    VentilationFlow vf = (VentilationFlow) value;
    if (vf != null) {
      checkBox.setText(vf.getBoundary().getPresentationName());
    }

    return checkBox;
  }

}
