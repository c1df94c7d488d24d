package star.firesmoke.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * The class working as a renderer for the fire source combo box in the fire dynamics panel. It
 * shows the same name as FireSourceRenderer, also for index -1 (the item shown in the closed box).
 */
public class SelectFireSourceComboBoxRenderer extends DefaultListCellRenderer
{
    /**
     * Return the label showing the fire source name for the combo box.
     * @param list The list of the combo box containing fire sources.
     * @param value The fire source to show, or null for an empty combo box.
     * @param index Position of the fire source in the list, -1 for the shown item.
     * @param isSelected Boolean value representing whether the fire source is selected or not.
     * @param hasFocus Boolean value representing whether the fire source has focus or not.
     * @return The label corresponding to a fire source.
     */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean hasFocus)
    {
        // The superclass sets colours, font and border and gives null an empty text.
        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

        FireSource fireSource = (FireSource)(value);
        if (fireSource != null)
        {
            label.setText(fireSource.name());
        }
        return label;
    }

}
