/*
 * Draws each fire source in the NSpread order list as a label reading its NSpread index, a period
 * and its name, in the list's selection or normal colours.
 */
package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * The list cell renderer for the NSpread order list.
 */
public class OrderNSpreadListRenderer extends DefaultListCellRenderer{

  public OrderNSpreadListRenderer(){
    super();
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean hasFocus)
  {
    // A negative index gets no component at all.
    if(index < 0) return null;

    // Each list value must be a FireSource, or the cast throws ClassCastException; e.g. index 2
    // and name Burner give the text 2. Burner.
    FireSource fs = (FireSource)value;
    String fireSourceString = Integer.toString(fs.getNSpreadIndex())+". "+
            fs.name();
    JLabel fsLabel = new JLabel(fireSourceString);
    // A JLabel is transparent by default, so it is made opaque for the selection background to
    // show.
    fsLabel.setOpaque(true);

    fsLabel.setBackground(
      isSelected ? list.getSelectionBackground() : list.getBackground());
    fsLabel.setForeground(
      isSelected ? list.getSelectionForeground() : list.getForeground());

    return fsLabel;
  }
}
