package star.firesmoke.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;

/**
 * The class working as a renderer for the Fire sources list in the fire dynamics panel.
 */
public class FireSourceRenderer extends DefaultListCellRenderer
{
    /**
     * Holds one checkbox per row index, reused each time that row is painted. Entries are never
     * removed, so the cache grows to the highest index rendered.
     */
    private Vector _checkBoxes = new Vector();

    /**
     * Return the graphical component (checkbox in this case) for fire source names for the list.
     * @param list The list containing fire sources.
     * @param value Value that needs to be converted to graphical component.
     * @param index Position of the fire source in the list.
     * @param isSelected Boolean value representing whether the fire source is selected or not.
     * @param hasFocus Bolnang value representing whether the fire source has focus or not.
     * @return The graphical component corresponding to a fire source.
     */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean hasFocus)
    {    
        // A negative index has no cached checkbox, so nothing is rendered for it.
        if (index < 0)
        {
            return null;
        }
        
        // Every row up to index gets its checkbox, so rows may be rendered in any order.
        while (_checkBoxes.size() <= index)
        {
            JCheckBox aCheckBox =  new JCheckBox("");
            aCheckBox.setBackground(Color.WHITE);
            aCheckBox.setBorder(noFocusBorder);
            _checkBoxes.add(aCheckBox);
        }
        
        ((JCheckBox)_checkBoxes.get(index)).setBackground(isSelected ? list.getSelectionBackground(): list.getBackground());
        ((JCheckBox)_checkBoxes.get(index)).setForeground(isSelected ? list.getSelectionForeground(): list.getForeground());
        
        FireSource fireSource = (FireSource)(value);    
                
        // With a null value, the checkbox keeps the text from its last use at this index. The
        // colours set above follow the selection state of the list on every call, replacing the
        // white set at creation.
        if (fireSource != null)
        {
            ( (JCheckBox) _checkBoxes.get(index)).setText(fireSource.name());
        }    
        return ( (JCheckBox) _checkBoxes.get(index));
        
    }
    
}
