/*
 * Renders heat and smoke detectors in a JList as one-line HTML labels that show the name, the
 * position and two numeric settings; any other value keeps the text the default renderer gives it.
 * Each label is four localized patterns, each formatted with one argument, joined together with
 * the closing html tag added at the end.
 */
package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import star.locale.Localizer;
import star.locale.annotation.StarField;

public class DetectorListRenderer extends DefaultListCellRenderer 
{ 

    /**
     * The annotated name patterns open the html text and the renderer adds the closing tag, so the
     * name part must come first when the patterns are joined.
     */
    @StarField("<html><b>Heat Detector   Name:</b>%1$s")
    private static final String HEAT_DETECTOR_NAME = Localizer.getField("HEAT_DETECTOR_NAME"); 
    @StarField("   <b>Position:</b>%1$s")
    private static final String POSITION = Localizer.getField("POSITION");
    /**
     * The %1$f patterns print doubles with the default six decimals, so an activation temperature
     * of 68.0 shows as 68.000000.
     */
    @StarField("   <b>Act. Temp:</b>%1$f")
    private static final String ACT_TEMP = Localizer.getField("ACT_TEMP");
    @StarField("   <b>RTI:</b>%1$f")
    private static final String RTI = Localizer.getField("RTI");
    
    @StarField("<html><b>Smoke Detector   Name:</b>%1$s")
    private static final String SMOKE_DETECTOR_NAME = Localizer.getField("SMOKE_DETECTOR_NAME"); 
    @StarField("   <b>Optical Dens.:</b>%1$f")
    private static final String OPTICAL_DENS = Localizer.getField("OPTICAL_DENS");
    @StarField("   <b>Charac. Length:</b>%1$f")
    private static final String CHARAC_LENGTH = Localizer.getField("CHARAC_LENGTH");
    
    public Component getListCellRendererComponent( JList list, 
            Object value, int index, boolean isSelected, boolean hasFocus) 
    {   
        // The superclass sets the selection colors, font, border and the value's toString text;
        // only the text is replaced below.
        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, 
                index, isSelected, hasFocus);
        if (value instanceof HeatDetector)
        {
        	HeatDetector heatDetector = (HeatDetector) value;
        	label.setText(String.format(HEAT_DETECTOR_NAME, heatDetector.getName()) + 
        				  String.format(POSITION, heatDetector.getPositionString()) + 
        				  String.format(ACT_TEMP, heatDetector.getActivationTemperature()) +
        				  String.format(RTI, heatDetector.getResponseTimeIndex()) + "</html>");          
        } 
        else if (value instanceof SmokeDetector)
        {
        	SmokeDetector smokeDetector = (SmokeDetector) value;
        	label.setText(String.format(SMOKE_DETECTOR_NAME, smokeDetector.getName()) +
        				  String.format(POSITION, smokeDetector.getPositionString()) + 
        				  String.format(OPTICAL_DENS, smokeDetector.getOpticalDensity()) + 
        				  String.format(CHARAC_LENGTH, smokeDetector.getCharacteristicLength()) + "</html>");
        }
        return label;
    }
}
