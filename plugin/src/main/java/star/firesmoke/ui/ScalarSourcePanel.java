/*
 * Builds a Swing panel where the user reads and edits two numbers, soot yield in g/g and heat of
 * combustion in kJ/kg. The two fields start at default values, and callers read or replace them
 * through the getters and setters. Labels come from a resource bundle, while the unit labels are
 * fixed English text. All components are created and laid out once, from the constructor.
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
 * Panel for inputing soot yield and heat of combustion.
 *
 */
public class ScalarSourcePanel extends JPanel {

    /**
     * Declared as JTextField but always created as a NeoDoubleField, which the getters and setters
     * rely on when they cast it.
     */
    private JTextField heatOfCombustionText;
    private JLabel heatOfCombustionUnitsLabel;
    private JLabel jLabel1;
    private JPanel scalarSourcePanel;
    private JLabel sootYieldLabel;
    private JTextField sootYieldText;
    private JLabel sootYieldUnitsLabel;

    /**
     * Constructor for ScalarSourcePanel.
     *
     */
    public ScalarSourcePanel() {
        initComponents();
    }

    /**
     * Creates the widgets, fills their texts, then lays them out in two levels: an inner panel and
     * this panel around it.
     */
    private void initComponents() {

        scalarSourcePanel = new JPanel();
        sootYieldLabel = new JLabel();

        // The soot yield starts at 0.118 g/g until the user edits it or setSootYield is called.
        sootYieldText = new NeoDoubleField(0.118);

        sootYieldUnitsLabel = new JLabel();
        jLabel1 = new JLabel();
        // The heat of combustion starts at 16900 kJ/kg.
        heatOfCombustionText = new NeoDoubleField(16900.);
        heatOfCombustionUnitsLabel = new JLabel();

        // ResourceBundle.getBundle and getString throw MissingResourceException if the bundle or a
        // key is absent, so the panel cannot be built without both keys.
        ResourceBundle bundle = ResourceBundle.getBundle(
                "star.firesmoke.ui.Bundle");
        sootYieldLabel.setText(bundle.getString("SOOT_YIELD"));


        sootYieldUnitsLabel.setText("g/g");

        jLabel1.setText(bundle.getString("HEAT_OF_COMBUSTION"));


        heatOfCombustionUnitsLabel.setText("kJ/kg");

        GroupLayout scalarSourcePanelLayout = new GroupLayout(scalarSourcePanel);
        scalarSourcePanel.setLayout(scalarSourcePanelLayout);
        // Horizontally the inner panel has three columns: labels, fields, then units. The field
        // column is not resizable. The soot yield field prefers 120 pixels and may stretch, and a
        // trailing gap takes up any extra width.
        scalarSourcePanelLayout.setHorizontalGroup(scalarSourcePanelLayout.createParallelGroup(GroupLayout.LEADING).add(scalarSourcePanelLayout.createSequentialGroup().addContainerGap().add(scalarSourcePanelLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel1).add(sootYieldLabel)).addPreferredGap(LayoutStyle.RELATED).add(scalarSourcePanelLayout.createParallelGroup(GroupLayout.LEADING, false).add(heatOfCombustionText).add(sootYieldText, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(scalarSourcePanelLayout.createParallelGroup(GroupLayout.LEADING).add(sootYieldUnitsLabel).add(heatOfCombustionUnitsLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Vertically there are two rows, soot yield above heat of combustion. Each row aligns its
        // label, field and unit on a shared text baseline, and each field stays at its preferred
        // height.
        scalarSourcePanelLayout.setVerticalGroup(scalarSourcePanelLayout.createParallelGroup(GroupLayout.LEADING).add(scalarSourcePanelLayout.createSequentialGroup().addContainerGap().add(scalarSourcePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(sootYieldLabel).add(sootYieldUnitsLabel).add(sootYieldText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(scalarSourcePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(heatOfCombustionText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(heatOfCombustionUnitsLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The inner panel is kept at its preferred size at the top left of this panel, and the
        // gaps after it absorb any extra space.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(scalarSourcePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(scalarSourcePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     *
     *@return the yield value
     */
    public double getYield() {
        // Returns the number the field currently holds as a double, whether it came from the
        // default, a setter or user input.
        return ((NeoDoubleField) sootYieldText).getDoubleValue();
    }

    /**
     *
     *@return the heat of combustion value
     */
    public double getHeatOfCombustion() {
        return ((NeoDoubleField) heatOfCombustionText).getDoubleValue();
    }

    /**
     * Sets the soot yield.
     *
     * @param yield yield value
     */
    public void setSootYield(double yield) {
        ((NeoDoubleField) sootYieldText).setValue(yield);
    }

    /**
     * Sets the heat of combustion.
     *
     * @param hoc heat of combustion value
     */
    public void setHeatOfCombustion(double hoc) {
        ((NeoDoubleField) heatOfCombustionText).setValue(hoc);
    }
}
