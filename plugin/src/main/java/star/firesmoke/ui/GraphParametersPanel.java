/*
 * Edits graph axis settings held in a Properties object: the X and Y tick counts, the start and
 * end of each range, and whether the Y range is automatic. The constructor first builds the
 * widgets, then setPanelParameters copies the keys numXTicks, xStart, xEnd, numYTicks, yStart,
 * yEnd and yUserDefined into them. setGraphProperties writes the same seven keys back from the
 * fields. The Y start and end fields are enabled only while the automatic Y range button is
 * cleared, and this rule is applied both on load and on each click of the button.
 */
package star.firesmoke.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import star.base.neo.NeoDoubleField;
import star.base.neo.NeoIntegerField;

public class GraphParametersPanel extends JPanel
{
    private JLabel endXRangeLabel;
    private JTextField endXRangeText;
    private JLabel endYRangeLabel;
    private JTextField endYRangeText;
    private JSeparator jSeparator1;
    private JLabel numXTicksLabel;
    private JTextField numXTicksText;
    private JLabel numYTicksLabel;
    private JTextField numYTicksText;
    private JLabel startXRangeLabel;
    private JTextField startXRangeText;
    private JLabel startYRangeLabel;
    private JTextField startYRangeText;
    private JLabel xAxisLabel;
    private JLabel yAxisLabel;
    /**
     * Selected means the Y range is automatic; it is saved as yUserDefined with the opposite
     * boolean value.
     */
    private JRadioButton yRangeAutoRadioButton;
	
	public GraphParametersPanel(Properties graphProperties)
	{
		// The widgets must exist before setPanelParameters fills them, so this order is required.
		initComponents();
		setPanelParameters(graphProperties);
	}
	
	private void setPanelParameters(Properties graphProperties)
	{
		numXTicksText.setText(graphProperties.getProperty("numXTicks")); 
		startXRangeText.setText(graphProperties.getProperty("xStart")); 	    			    
		endXRangeText.setText(graphProperties.getProperty("xEnd"));			    	    	    			
		
		numYTicksText.setText(graphProperties.getProperty("numYTicks")); 
		startYRangeText.setText(graphProperties.getProperty("yStart")); 	    			    
		endYRangeText.setText(graphProperties.getProperty("yEnd"));

		// Only the exact string "false" selects the automatic Y range and disables the Y fields.
		// Any other value, such as "true", clears the button and enables the fields. The key must
		// be present, because its value is dereferenced directly.
		if (graphProperties.getProperty("yUserDefined").equals("false"))
		{
			yRangeAutoRadioButton.setSelected(true);
			startYRangeText.setEnabled(false);
			endYRangeText.setEnabled(false);
		}
		else
		{
			yRangeAutoRadioButton.setSelected(false);
			startYRangeText.setEnabled(true);
			endYRangeText.setEnabled(true);
		}
	}
	
	/**
	 * Writes each field's text unchanged into the given object, overwriting the seven keys;
	 * nothing is parsed here. yUserDefined is stored as the negation of the automatic button, so a
	 * selected button stores "false", which setPanelParameters later reads back as automatic.
	 */
	public void setGraphProperties(Properties graphProperties)
	{
		graphProperties.setProperty("numXTicks", numXTicksText.getText());
		graphProperties.setProperty("numYTicks", numYTicksText.getText());		
		graphProperties.setProperty("xStart", startXRangeText.getText());
		graphProperties.setProperty("xEnd", endXRangeText.getText());				
		graphProperties.setProperty("yStart", startYRangeText.getText());
		graphProperties.setProperty("yEnd", endYRangeText.getText());						
		graphProperties.setProperty("yUserDefined", Boolean.toString(!yRangeAutoRadioButton.isSelected()));								
	}

    private void initComponents() 
    {
    	
        xAxisLabel = new JLabel();
        yAxisLabel = new JLabel();
        numXTicksLabel = new JLabel();
        numXTicksText = new NeoIntegerField(2, 100, 11);
        startXRangeText = new NeoDoubleField(-1.0e10, 1.0e10, 6, 0.0);
        endXRangeText = new NeoDoubleField(-1.0e10, 1.0e10, 6, 10.0);        
        startXRangeLabel = new JLabel();
        endXRangeLabel = new JLabel();
        numYTicksLabel = new JLabel();
        numYTicksText = new NeoIntegerField(2, 100, 5);
        startYRangeText = new NeoDoubleField(-1.0e10, 1.0e10, 6, 0.0);
        endYRangeText = new NeoDoubleField(-1.0e10, 1.0e10, 6, 10.0);
        startYRangeLabel = new JLabel();
        endYRangeLabel = new JLabel();
        jSeparator1 = new JSeparator();
        yRangeAutoRadioButton = new JRadioButton();

        // All labels come from the star.firesmoke.ui.Bundle resource bundle. A missing bundle or
        // key makes getBundle or getString throw MissingResourceException, and then the panel
        // cannot be built.
        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
        xAxisLabel.setText(bundle.getString("X_AXIS"));

        yAxisLabel.setText(bundle.getString("Y_AXIS"));

        numXTicksLabel.setText(bundle.getString("NUM_OF_X_TICKS"));

        startXRangeLabel.setText(bundle.getString("START_X_RANGE"));

        endXRangeLabel.setText(bundle.getString("END_X_RANGE"));

        numYTicksLabel.setText(bundle.getString("NUM_OF_Y_TICKS"));

        startYRangeLabel.setText(bundle.getString("START_Y_RANGE"));

        endYRangeLabel.setText(bundle.getString("END_Y_RANGE"));

        // Vertical, because it divides the X column from the Y column.
        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        yRangeAutoRadioButton.setText(bundle.getString("DEFINE_Y_RANGE_AUTOMATICALLY"));
        // Keeps the Y fields' enabled state in step with the button after each user click; a
        // standalone radio button toggles on every click.
        yRangeAutoRadioButton.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent evt) 
            {
                yRangeAutoRadioButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        
        // Horizontally, the layout runs from the X labels and fields, through a fixed 18-pixel
        // gap, to the separator, then a 25-pixel gap, then the Y labels and fields. The automatic
        // button sits in the Y column. Fixed gaps of 27 and 25 pixels separate the labels from
        // their fields.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(startXRangeLabel)
                            .add(endXRangeLabel))
                        .add(27, 27, 27)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(endXRangeText)
                            .add(startXRangeText)
                            .add(numXTicksText, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                            .add(xAxisLabel)))
                    .add(numXTicksLabel))
                .add(18, 18, 18)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(numYTicksLabel)
                            .add(startYRangeLabel)
                            .add(endYRangeLabel))
                        .add(25, 25, 25)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(numYTicksText, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                            .add(startYRangeText, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                            .add(endYRangeText, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                            .add(yAxisLabel)))
                    .add(yRangeAutoRadioButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
      // Makes all six text fields the same width, whatever differing preferred widths were given
      // to them above.
      layout.linkSize(new Component[] {endXRangeText, endYRangeText, numXTicksText, numYTicksText, startXRangeText, startYRangeText}, GroupLayout.HORIZONTAL);

      // Vertically, the X and Y rows share baselines: the tick counts come first, then the
      // automatic button, then the start row and the end row. The X-axis heading tops the left
      // column. The Y-axis heading and the 138-pixel separator are parallel branches that start at
      // the same top edge.
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.LEADING)
          .add(layout.createSequentialGroup()
              .addContainerGap()
              .add(layout.createParallelGroup(GroupLayout.LEADING)
                  .add(layout.createSequentialGroup()
                      .add(xAxisLabel)
                      .addPreferredGap(LayoutStyle.RELATED)
                      .add(layout.createParallelGroup(GroupLayout.BASELINE)
                          .add(numXTicksLabel)
                          .add(numXTicksText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .add(numYTicksLabel)
                          .add(numYTicksText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.RELATED)
                      .add(yRangeAutoRadioButton)
                      .add(7, 7, 7)
                      .add(layout.createParallelGroup(GroupLayout.BASELINE)
                          .add(startYRangeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .add(startXRangeLabel)
                          .add(startXRangeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .add(startYRangeLabel))
                      .addPreferredGap(LayoutStyle.RELATED)
                      .add(layout.createParallelGroup(GroupLayout.BASELINE)
                          .add(endYRangeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .add(endXRangeLabel)
                          .add(endXRangeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .add(endYRangeLabel)))
                  .add(yAxisLabel)
                  .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      // Also gives the six fields the same height.
      layout.linkSize(new Component[] {endXRangeText, endYRangeText, numXTicksText, numYTicksText, startXRangeText, startYRangeText}, GroupLayout.VERTICAL);
    }

    private void yRangeAutoRadioButtonActionPerformed(ActionEvent evt) 
    {
    	// Applies the same rule as setPanelParameters, so loading and clicking leave the fields in
    	// the same states.
    	if (yRangeAutoRadioButton.isSelected())
    	{
    		startYRangeText.setEnabled(false);
    		endYRangeText.setEnabled(false);
    	}
    	else
    	{
    		startYRangeText.setEnabled(true);
    		endYRangeText.setEnabled(true);    		
    	}
    }

}
