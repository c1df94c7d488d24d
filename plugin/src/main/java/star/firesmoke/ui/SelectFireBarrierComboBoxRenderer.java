package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows each barrier in the fire barrier combo box by the name FireBarrierRenderer gives it, also
 * for index -1 (the item shown in the closed box).
 */
public class SelectFireBarrierComboBoxRenderer extends DefaultListCellRenderer
{
    public Component getListCellRendererComponent(
            JList list, 
            Object value, 
            int index, 
            boolean isSelected, 
            boolean hasFocus)
    {
	    // The superclass sets colours and border, and an empty text for null.
	    JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
		FireBarrier fireBarrier = (FireBarrier)(value);
		if (null != fireBarrier)
			label.setText(fireBarrier.name());

	    return label;
    }
    
}
