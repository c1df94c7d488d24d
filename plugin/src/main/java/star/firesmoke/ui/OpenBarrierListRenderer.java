package star.firesmoke.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;

import star.common.Boundary;

/**
 * The list cell renderer for the open barrier list.
 */
public class OpenBarrierListRenderer extends DefaultListCellRenderer{
  //Vector holding a checkbox for each boundary in the list
  private Vector _checkBoxes = new Vector();


  public OpenBarrierListRenderer(){
    super();
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean hasFocus)
  {
      // A negative index builds no cell.
      if (index<0) return null;

      // A checkbox is created the first time a row is drawn and is reused for that row after that.
      // Every row up to index gets its checkbox, so rows may be requested in any order.
      while(_checkBoxes.size()<=index){
          JCheckBox aCheckBox = new JCheckBox("");
          aCheckBox.setBackground(Color.WHITE);
          aCheckBox.setBorder(noFocusBorder);

          _checkBoxes.add(aCheckBox);
      }

      ((JCheckBox) _checkBoxes.get(index)).setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      ((JCheckBox) _checkBoxes.get(index)).setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

      Boundary boundary = (Boundary)value;
      // A null value keeps whatever text the row's checkbox already had.
      if(boundary != null){
          ((JCheckBox) _checkBoxes.get(index)).setText(boundary.getPresentationName());
      }

      return (JCheckBox) _checkBoxes.get(index);
    }
}
