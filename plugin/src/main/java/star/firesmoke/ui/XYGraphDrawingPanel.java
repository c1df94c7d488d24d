package star.firesmoke.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.util.Properties;

import javax.swing.JPanel;

/**
 * Draws a fixed set of axes, tick labels and a red curve of the equation. All axis settings are
 * read from the shared Properties on every paint, so edits made elsewhere show on the next
 * repaint.
 */
public class XYGraphDrawingPanel extends JPanel
{
    /**
     * Pixel margins around the plot area; the y labels are drawn inside the 72-pixel left margin.
     */
    final int horizontalPadding = 72;
    final int verticalPadding = 30;
    
    // font used to draw x and y values
    Font font = new Font("lucida sans regular", Font.PLAIN, 10);
    
    GraphEquation _equation = null;
    Properties _graphProperties=null;
    
    /** Creates new form XYGraphDrawingPanel */
    public XYGraphDrawingPanel( GraphEquation equation, Properties graphProperties)
    {      
	this.setBackground(Color.white);
        _equation = equation;
        initComponents();
        
        _graphProperties = graphProperties;        
        // This overwrites any values already in the shared Properties with the defaults.
        initializeGraphProperties();
    }
    
    private void initializeGraphProperties()
    {
        // Both tick counts must be at least 2, since paintComponent divides by count minus 1.
        _graphProperties.setProperty("numXTicks", Integer.toString(11));
        _graphProperties.setProperty("numYTicks", Integer.toString(5));
        
        _graphProperties.setProperty("xStart", Double.toString(0.0));
        _graphProperties.setProperty("xEnd", Double.toString(500.0));
        
        _graphProperties.setProperty("yUserDefined", Boolean.toString(false));
        _graphProperties.setProperty("yStart", Double.toString(0.0));
        _graphProperties.setProperty("yEnd", Double.toString(10.0));        
    }
    
    public void paintComponent( Graphics g)
    {
       // get graph parameters from graphProperties
        int numXTicks = Integer.parseInt( _graphProperties.getProperty("numXTicks"));
        int numYTicks = Integer.parseInt( _graphProperties.getProperty("numYTicks"));
        
        double xStart = Double.parseDouble( _graphProperties.getProperty("xStart"));
                
        double xEnd = Double.parseDouble( _graphProperties.getProperty("xEnd"));
        
        boolean yUserDefined = Boolean.parseBoolean( _graphProperties.getProperty("yUserDefined"));
        
        double yStart = Double.parseDouble( _graphProperties.getProperty("yStart"));
        double yEnd = Double.parseDouble( _graphProperties.getProperty("yEnd"));

        // white background, filled before drawing so no earlier curve shows through
        this.setBackground(Color.white);
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        g2.setFont(font);
        
        // font rendering context
        FontRenderContext frc = g2.getFontRenderContext();
        
        int panelWidth = getWidth();
        int panelHeight = getHeight();

        // calculate x tick increments on x axis
        double xDrawIncrement = ((double)( panelWidth-2*horizontalPadding) / (double)(numXTicks-1));
             
        // calculate y tick increments on y axis
        double yDrawIncrement = ((double)( panelHeight-2*verticalPadding) / (double)(numYTicks-1));
               
        // the automatic y range runs from 0 to the curve's maximum over the x range
        double minValue = 0.0;
        double maxValue = _equation.getMaximumValue( xStart, xEnd);
        
        // adjust min and max values for user defined limits
        if ( yUserDefined)
        {
            minValue = yStart;
            maxValue = yEnd;
        }
        
        // increment between each value on y axis
        double yValueIncrement = (maxValue - minValue) / (double)(numYTicks-1);


        // draw Y axis
        g2.draw( new Line2D.Double(horizontalPadding, verticalPadding, horizontalPadding, panelHeight-verticalPadding));   

           // draw y ticks
        double x1 = horizontalPadding;
        double y1 = verticalPadding;

        double x2 = horizontalPadding - 3;
        for( int j = 0; j < numYTicks; j++ )
        {
              g2.draw( new Line2D.Double(x1, y1, x2, y1));
              y1 += yDrawIncrement;
        }

         // draw numbers to left of y axis
        double yssum = 0;
        for( int j = 0; j < numYTicks; j++ )
        {
            double value = maxValue - (double)j * yValueIncrement;
            
            DecimalFormat df = new DecimalFormat("0.00");	
            // Nonzero values below 0.1, which includes every negative value, and values above 1e8
            // switch to scientific notation.
            if ( value > 1.0e+8 || (value <.1 && value != 0.0))
                df = new DecimalFormat("0.00000E00");	
            
            String tickText = df.format(value);
            
                                    
            double textWidth = (float)font.getStringBounds(tickText, frc).getWidth();
            LineMetrics lm = font.getLineMetrics(tickText, frc);

            double height = lm.getAscent();

            // draw y value at y tick
            double xs = (double)horizontalPadding - textWidth - 7;
            // Half the ascent is added so the text is centred vertically on the tick.
            double ys = verticalPadding + j * yDrawIncrement + height/2;
            g2.drawString(tickText, (float) xs, (float)ys);
            yssum += ys;        
        }

        // draw X axis
        g2.draw( new Line2D.Double(horizontalPadding, panelHeight-verticalPadding, panelWidth-horizontalPadding, panelHeight-verticalPadding));
        
          // draw x ticks
        x1 = horizontalPadding;
        y1= panelHeight-verticalPadding;
        double y2 = y1 + 3;
        for( int j = 0; j < numXTicks; j++)
        {
            g2.draw( new Line2D.Double(x1, y1, x1, y2));
            x1 += xDrawIncrement;
        }
        
         // draw x values
         double ys = panelHeight-verticalPadding;
         float xssum=0, ys_bottom=0;
         for( int j = 0; j < numXTicks; j++ )
         {
             // With the defaults, j = 2 gives 2 * 500 / 10 + 0 = 100.0.
             double tickValue = (double) j * (xEnd-xStart) / (double)(numXTicks-1) + xStart;
        
             DecimalFormat df = new DecimalFormat("0.0");	
             String tickText = df.format(tickValue);
             
             double textWidth = (float)font.getStringBounds(tickText, frc).getWidth();
             LineMetrics lm = font.getLineMetrics(tickText, frc);

             double height = lm.getHeight();
               
              // draw x value at x tick
             double xs = horizontalPadding + j * xDrawIncrement - textWidth/2;
             g2.drawString(tickText,(float)xs,(float)(ys+height+4));                     
              xssum += xs;
              ys_bottom = (float) (ys+height+4);              
         }               
        
        // draw equation graph
	x1 = horizontalPadding;
        
	// Pixels per y unit. maxValue must exceed minValue; equal values give an infinite scale.
	yValueIncrement = (double)(panelHeight-2*verticalPadding) / (maxValue - minValue);
        // 40 samples per x tick; the defaults give 440 points.
        int numXEval = numXTicks * 40;
	
        double xEvalIncrement = (double)(panelWidth-2*horizontalPadding) / (double)(numXEval-1);
        
	g2.setColor(Color.RED);
        
	for( int j = 0; j < numXEval; j++ )
        {
            double xValue = xStart + (double)j*((xEnd-xStart)/(double)(numXEval - 1));

            double value = _equation.getValue( xValue);

            y1 = verticalPadding + (panelHeight-2*verticalPadding) - (value - minValue) * yValueIncrement;

	    // The first sample only seeds x2 and y2, so segments start at j = 1.
	    if ( j > 0 )
	    {
		// Only the bottom edge is clamped, so points below minValue are pinned to the x axis.
		if (y1 > panelHeight - verticalPadding)
		    y1 = panelHeight - verticalPadding;
		if ( y2 > panelHeight - verticalPadding)
		    y2 = panelHeight - verticalPadding;
		    
		g2.draw( new Line2D.Double(x1, y1, x2, y2));
	    }
            x2 = x1;
	    y2 = y1;
            x1 += xEvalIncrement;
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setBackground(Color.white);
        setOpaque(false);
    }//GEN-END:initComponents
    
}
