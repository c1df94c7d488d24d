package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import star.vis.PlaneSection;

/**
 * The list cell renderer for the created sections list of the post-processing planes panel. Each
 * plane section shows as its presentation name, the name the panel matches sections by.
 */
public class CreatedSectionRenderer extends DefaultListCellRenderer
{

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean hasFocus)
  {
    // The superclass sets colours and border, and an empty text for null.
    JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

    PlaneSection ps = (PlaneSection)value;
    if (ps != null)
    {
      label.setText(ps.getPresentationName());
    }
    return label;
  }
}
