/*
 * Renders each fire volume in the list as one HTML label: its name followed by either its two
 * corners or its midpoint and size, chosen by isBBoxDefined.
 */
package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import star.locale.Localizer;
import star.locale.annotation.StarField;

public class CreatedFireVolumesListRenderer extends DefaultListCellRenderer {

  /**
   * Each template is looked up by key through Localizer, and its %1$s is filled by String.format
   * with one value.
   */
  @StarField("<html><b>Name:</b>%1$s")
  private static final String NAME = Localizer.getField("NAME");
  @StarField("   <b>Minimum Corner:</b>%1$s")
  private static final String MINIMUM_CORNER = Localizer.getField("MINIMUM_CORNER");
  @StarField("   <b>Maximum Corner:</b>%1$s")
  private static final String MAXIMUM_CORNER = Localizer.getField("MAXIMUM_CORNER");
  @StarField("   <b>Midpoint:</b>%1$s")
  private static final String MIDPOINT = Localizer.getField("MIDPOINT");
  @StarField("   <b>Size:</b>%1$s")
  private static final String SIZE = Localizer.getField("SIZE");

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {

    // The superclass call supplies selection and focus colours; only the label text is replaced.
    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

    FireVolume fireVolume = (FireVolume) value;

    if (fireVolume.isBBoxDefined()) {

      // NAME opens the HTML, so the closing tag is appended once after the last part.
      label.setText(String.format(NAME, fireVolume.name())
                    + String.format(MINIMUM_CORNER, fireVolume.minimumCornerString())
                    + String.format(MAXIMUM_CORNER, fireVolume.maximumCornerString())
                    + "</html>");

    } else {

      label.setText(String.format(NAME, fireVolume.name())
                    + String.format(MIDPOINT, fireVolume.midpointString())
                    + String.format(SIZE, fireVolume.sizeString())
                    + "</html>");

    }

    return label;
  }
}
