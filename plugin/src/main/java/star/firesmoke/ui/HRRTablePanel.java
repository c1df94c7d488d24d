/*
 * Swing panel that shows one row for a heat-release-rate table file: a label, a file-name text
 * field and a browse button. The label and button text come from the package resource bundle. It
 * keeps a reference to the FireDynamicsPanel that creates it, the same owner the equation panel
 * uses.
 */
package star.firesmoke.ui;

import java.util.ResourceBundle;

import star.common.FileTable;

public class HRRTablePanel extends javax.swing.JPanel {


    //=========================================================================================
    // Class variables
    //=========================================================================================
    FireDynamicsPanel _parent = null;


    //=========================================================================================
    //   Constructor
    //=========================================================================================
    public  HRRTablePanel(FireDynamicsPanel parent) {
        // Stored before initComponents, matching the constructor order of the sibling equation
        // panel.
        _parent = parent;
        initComponents();
    }


    //=========================================================================================
    //   Sync UI
    //=========================================================================================
    public void setTableFileName(String name) {
    }


    public void setFireSourceHRRTable(FileTable hrrTable) {
    }


    //=========================================================================================
    // Form field declarations
    //=========================================================================================
    private javax.swing.JButton browseButton;
    private javax.swing.JLabel hrrTableFileLabel;
    private javax.swing.JTextField hrrTableFileText;



    private void initComponents() {
        hrrTableFileLabel = new javax.swing.JLabel();
        hrrTableFileText = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();

        // getBundle and getString throw MissingResourceException if the bundle or a key is absent,
        // which would abort construction of the panel.
        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
        hrrTableFileLabel.setText(bundle.getString("HRR_TABLE_FILE")); // NOI18N
        browseButton.setText(bundle.getString("BROWSE")); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        // The file-name field has a fixed preferred width of 251 pixels, and the trailing
        // container gap takes up any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(hrrTableFileLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hrrTableFileText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 251, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(browseButton)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // All three widgets share one baseline-aligned row.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(hrrTableFileLabel)
                    .add(hrrTableFileText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(browseButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
