/*
 * Assembles a graph of a GraphEquation, with axis labels and a button that opens a parameters
 * dialog. The constructor creates one Properties object and shares it between the drawing panel
 * and the dialog. The drawing panel writes its default tick counts and x and y ranges into it when
 * built, and reads them again on every paint. After the dialog returns, the drawing panel is
 * repainted, so it picks up any values the dialog wrote.
 */
package star.firesmoke.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class XYGraphPanel extends javax.swing.JPanel
{            
    GraphEquation _equation;
    Properties _graphProperties;


    /** Creates new form XYGraphPanel */
    public XYGraphPanel(GraphEquation equation, String xAxisLabel, String yAxisLabel)
    {      
        _equation = equation;
        // Must exist before initComponents, because the drawing panel's constructor writes its
        // default settings into this object.
        _graphProperties = new Properties();
        
        initComponents();
        
        // The labels are created inside initComponents, so they can only be set after it runs.
        yGraphLabel.setText(yAxisLabel);
        xGraphLabel.setText(xAxisLabel);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // The equation and the shared properties must already be assigned here, since the drawing
        // panel keeps both references for painting.
        xyDrawingPanel = new XYGraphDrawingPanel( _equation, _graphProperties);
        yGraphLabel = new JLabel();
        xGraphLabel = new JLabel();
        setGraphParametersButton = new JButton();

        setOpaque(false);
        xyDrawingPanel.setBackground(Color.white);
        xyDrawingPanel.setOpaque(false);
        // This placeholder text is replaced by the constructor's xAxisLabel.
        xGraphLabel.setText("sec");

        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
        setGraphParametersButton.setText(bundle.getString("SET_GRAPH_PARAMETERS"));
        setGraphParametersButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setGraphParametersButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The drawing panel has a preferred width of 558 and no maximum, so it takes any extra
        // width to the right of the y label.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(yGraphLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(xyDrawingPanel, GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(setGraphParametersButton)
                        .add(142, 142, 142)
                        .add(xGraphLabel)))
                .addContainerGap())
        );
        // The drawing panel has a preferred height of 175 and takes any extra height above the
        // button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(21, 21, 21)
                        .add(yGraphLabel))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(xyDrawingPanel, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(setGraphParametersButton)
                    .add(xGraphLabel))
                .addContainerGap())
        );
    }//GEN-END:initComponents

    private void setGraphParametersButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setGraphParametersButtonActionPerformed
        GraphParametersDialog gpd = new GraphParametersDialog( _graphProperties);
        gpd.show(null);
        // Repainting makes paintComponent parse the shared properties again, so changed ranges or
        // tick counts show up.
        xyDrawingPanel.repaint();
    }//GEN-LAST:event_setGraphParametersButtonActionPerformed
    
        
    // Variables declaration//GEN-BEGIN:variables
    private JButton setGraphParametersButton;
    private JLabel xGraphLabel;
    /**
     * Declared as JPanel, but it holds the XYGraphDrawingPanel built in initComponents.
     */
    private JPanel xyDrawingPanel;
    private JLabel yGraphLabel;
    // End of variables declaration//GEN-END:variables
    
}
