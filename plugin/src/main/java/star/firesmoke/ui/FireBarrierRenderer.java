/*
 * Draws each fire barrier row as a checkbox labeled with the barrier's name, keeping one JCheckBox
 * per row index for the renderer's lifetime. Because the same box comes back for an index on every
 * call, its ticked state outlives each paint.
 */
package star.firesmoke.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;

public class FireBarrierRenderer extends DefaultListCellRenderer
{
	private Vector _checkBoxes = new Vector();
    public Component getListCellRendererComponent(
            JList list, 
            Object value, 
            int index, 
            boolean isSelected, 
            boolean hasFocus)
    {
    	// A negative index has no row, so no box is made and the caller gets null.
    	if (index < 0)
    		return null;
	    // Every row up to index gets its checkbox, so rows may be rendered in any order.
	    while (_checkBoxes.size() <= index)
	    {
	    	JCheckBox aCheckBox= new JCheckBox("");
	 	   	aCheckBox.setBackground(Color.WHITE);
			aCheckBox.setBorder(noFocusBorder);
			_checkBoxes.add(aCheckBox);
	    }
	    
	    JCheckBox aCheckBox = (JCheckBox)_checkBoxes.get(index);
	    aCheckBox.setBackground(isSelected ? list.getSelectionBackground(): list.getBackground());
		aCheckBox.setForeground(isSelected ? list.getSelectionForeground(): list.getForeground());
		FireBarrier fireBarrier = (FireBarrier)(value);
		// With a null value the box keeps the last name it was given.
		if (null != fireBarrier)
			aCheckBox.setText(fireBarrier.name());
   	
	    return aCheckBox;
    }
    
}
