/*
 * Shows one labelled field for the specific extinction coefficient, followed by a units label, and
 * lets callers read and set the value as a double.
 */
package star.firesmoke.ui;

import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import star.base.neo.NeoDoubleField;

/**
 * The optical data panel.
 */
public class OpticalPropertiesPanel extends JPanel{

  private JLabel specificExtinctionCoefficientKmLabel;
  private JTextField specificExtinctionCoefficientText;
  private JLabel specificExtinctionCoefficientUnitsLabel;

  public OpticalPropertiesPanel() {
    initComponents();
  }

  private void initComponents(){
    specificExtinctionCoefficientKmLabel = new JLabel();
    // The field starts at 8.7 until setSpecificExtinctionCoefficient replaces it.
    specificExtinctionCoefficientText = new NeoDoubleField(8.7);
    specificExtinctionCoefficientUnitsLabel = new JLabel();

    // The label text comes from the star.firesmoke.ui.Bundle resource bundle; a missing bundle or
    // key throws MissingResourceException while the panel is being built.
    ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");

    specificExtinctionCoefficientKmLabel.setText(bundle.getString("SPECIFIC_EXTINCTION_COEFFICIENT_KM"));
    specificExtinctionCoefficientUnitsLabel.setText("m^2 / g");

    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);

    // The row runs label, field, then units, with the field held at a 95-pixel width; the trailing
    // gap absorbs any extra width, so the row stays left-aligned.
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(specificExtinctionCoefficientKmLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(specificExtinctionCoefficientText, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(specificExtinctionCoefficientUnitsLabel)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    // All three components share one baseline, and the trailing gap takes extra height, so the row
    // stays at the top.
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(specificExtinctionCoefficientKmLabel)
                    .add(specificExtinctionCoefficientText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(specificExtinctionCoefficientUnitsLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
  }

  /**
   * The cast holds because initComponents, run from the constructor, always creates this field as
   * a NeoDoubleField.
   */
  public double getSpecificExtinctionCoefficient(){
    return ((NeoDoubleField) specificExtinctionCoefficientText).getDoubleValue();
  }

  public void setSpecificExtinctionCoefficient(double coeff){
    ((NeoDoubleField) specificExtinctionCoefficientText).setValue(coeff);
  }

}
