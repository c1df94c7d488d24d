/*
 * Lists every region of the active simulation as a checkable row, copies ticked rows into a combo
 * box as fire barriers, and lets the user edit the activation and deactivation time of the barrier
 * chosen in that combo. A row's ticked state lives in the checkbox that FireBarrierRenderer keeps
 * for that row index, and the panel reads it back by asking the list's renderer for that row's
 * component. The list stays empty until updatePanel fills it from the region manager.
 * setRegionAsFireBarrier and setFireBarrierEquationVariable let a caller tick regions and set
 * equation values by region name, and each toggle ends by firing a selectedFireBarrier property
 * change.
 */
package star.firesmoke.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import star.base.neo.NeoDoubleField;
import star.common.Region;
import star.coremodule.SimulationProcessObject;

/**
 * This panel allows the user to select a region as a fire barrier.
 */
public class FireBarrierPanel extends JPanel
{

	 /**
	  * Used only by updatePanel to reach the region manager, so it must be non-null before that
	  * call.
	  */
	 SimulationProcessObject _simDataObj = null; //member var so that we can access, eg, the regions

	/**
	 * Init constructor
	 * @param simData - the currently active simulation data holder
	 */
	 public FireBarrierPanel(SimulationProcessObject simData)
	 {
		 _simDataObj = simData;

		 initComponents();
	}

	 private void initComponents() {
		 selectFireBarrierRegionsLabel = new JLabel();
		 fireBarrierRegionsScrollPanel = new JScrollPane();
		 fireBarrierList = new JList<>();
		 fireBarrierList.setModel(new DefaultListModel<>());
		 // This renderer is also the store of which rows are ticked, so replacing it would drop
		 // every tick.
		 fireBarrierList.setCellRenderer(new FireBarrierRenderer());

		 selectFireBarrierRegionPanel = new JPanel();
		 selectFireBarrierRegionLabel = new JLabel();
		 selectFireBarrierComboBox = new JComboBox<>();
		 selectFireBarrierComboBox.setRenderer(new SelectFireBarrierComboBoxRenderer());
		 deactivationTimeLabel = new JLabel();
		 deactivationTimeText = new NeoDoubleField(1000000.0);
		 deactivationTimeText.getDocument().addDocumentListener(new DeactivationTimeListener());
		 deactivationTimeUnitsLabel = new JLabel();
		 activationTimeLabel = new JLabel();
		 activationTimeText = new NeoDoubleField(0.0);
		 activationTimeText.getDocument().addDocumentListener(new ActivationTimeListener());
		 activationTimeUnitsLabel = new JLabel();

		 ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle"); 
		 selectFireBarrierRegionsLabel.setText(bundle.getString("SELECT_FIRE_BARRIER_REGIONS"));
		 // A press anywhere on the list toggles the tick of the row that is selected at that
		 // moment.
		 fireBarrierList.addMouseListener(new MouseAdapter() {
			 public void mousePressed(MouseEvent evt) {
				 fireBarrierListMousePressed(evt);
			 }
		 });

		 fireBarrierRegionsScrollPanel.setViewportView(fireBarrierList);

		 selectFireBarrierRegionPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		 selectFireBarrierRegionLabel.setText(bundle.getString("SELECT_FIRE_BARRIER_REGION"));
		 selectFireBarrierComboBox.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent evt) {
				 selectFireBarrierComboBoxActionPerformed(evt);
			 }
		 });

		 deactivationTimeLabel.setText(bundle.getString("DEACTIVATION_TIME"));

		 // Both time fields start read-only; they become editable once a row is ticked, and their
		 // listeners ignore edits while the fields are read-only.
		 deactivationTimeText.setEditable(false);

		 deactivationTimeUnitsLabel.setText(bundle.getString("SEC"));

		 activationTimeLabel.setText(bundle.getString("ACTIVATION_TIME"));

		 activationTimeText.setEditable(false);

		 activationTimeUnitsLabel.setText(bundle.getString("SEC"));


		 // The inner panel puts the combo box row above the activation and deactivation rows, with
		 // the labels in one column and the fields with their units in the next.
		 GroupLayout selectFireBarrierRegionPanelLayout = new GroupLayout(selectFireBarrierRegionPanel);
		 selectFireBarrierRegionPanel.setLayout(selectFireBarrierRegionPanelLayout);
		 selectFireBarrierRegionPanelLayout.setHorizontalGroup(
				 selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.LEADING)
				 .add(selectFireBarrierRegionPanelLayout.createSequentialGroup()
						 .addContainerGap()
						 .add(selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.LEADING)
								 .add(selectFireBarrierRegionLabel)
								 .add(activationTimeLabel)
								 .add(deactivationTimeLabel))
								 .addPreferredGap(LayoutStyle.RELATED)
								 .add(selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.LEADING)
										 .add(selectFireBarrierRegionPanelLayout.createSequentialGroup()
												 .add(deactivationTimeText, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
												 .addPreferredGap(LayoutStyle.RELATED)
												 .add(deactivationTimeUnitsLabel))
												 .add(selectFireBarrierRegionPanelLayout.createSequentialGroup()
														 .add(activationTimeText, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
														 .addPreferredGap(LayoutStyle.RELATED)
														 .add(activationTimeUnitsLabel))
														 .add(selectFireBarrierComboBox, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE))
														 .addContainerGap())
		 );
		 selectFireBarrierRegionPanelLayout.setVerticalGroup(
				 selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.LEADING)
				 .add(selectFireBarrierRegionPanelLayout.createSequentialGroup()
						 .addContainerGap()
						 .add(selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.BASELINE)
								 .add(selectFireBarrierRegionLabel)
								 .add(selectFireBarrierComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								 .addPreferredGap(LayoutStyle.UNRELATED)
								 .add(selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.BASELINE)
										 .add(activationTimeLabel)
										 .add(activationTimeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										 .add(activationTimeUnitsLabel))
										 .add(18, 18, 18)
										 .add(selectFireBarrierRegionPanelLayout.createParallelGroup(GroupLayout.BASELINE)
												 .add(deactivationTimeLabel)
												 .add(deactivationTimeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												 .add(deactivationTimeUnitsLabel))
													 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		 );

		 GroupLayout layout = new GroupLayout(this);
		 this.setLayout(layout);
		 layout.setHorizontalGroup(
				 layout.createParallelGroup(GroupLayout.LEADING)
				 .add(layout.createSequentialGroup()
						 .addContainerGap()
						 .add(layout.createParallelGroup(GroupLayout.LEADING)
								 .add(selectFireBarrierRegionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								 .add(fireBarrierRegionsScrollPanel, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE)
								 .add(selectFireBarrierRegionsLabel))
								 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		 );
		 layout.setVerticalGroup(
				 layout.createParallelGroup(GroupLayout.LEADING)
				 .add(layout.createSequentialGroup()
						 .addContainerGap()
						 .add(selectFireBarrierRegionsLabel)
						 .addPreferredGap(LayoutStyle.RELATED)
						 .add(fireBarrierRegionsScrollPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						 .addPreferredGap(LayoutStyle.RELATED)
						 .add(selectFireBarrierRegionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		 );
	 }

	 /**
	  * Flips the tick of the selected row, then brings the combo box and the fields' editability
	  * in line with it; when no row is selected nothing changes.
	  */
	 private void fireBarrierListMousePressed(MouseEvent evt) {
		 //Get the currently selected fireBarrier
		 if (fireBarrierList.getSelectedIndex() < 0)                   //if there is no barrier selected
			 return;                                                                    //just return from this function
		 JCheckBox aCheckBox= getFireBarrierListCheckBox(fireBarrierList.getSelectedIndex());
		 if (aCheckBox == null)
			 return;

		 //save the new value back to our collection
		 if (aCheckBox.isSelected())
			 aCheckBox.setSelected(false);
		 else
			 aCheckBox.setSelected(true);
		 updateFireBarriersInComboBox();
		 if (selectFireBarrierComboBox.getItemCount() > 0)
		 {
			 activationTimeText.setEditable(true);
			 deactivationTimeText.setEditable(true);
		 }
		 else
		 {
			 activationTimeText.setEditable(false);
			 deactivationTimeText.setEditable(false);
		 }
	 }

	 /**
	  * Returns the renderer's per-row checkbox for idx by rendering that row with unselected
	  * flags; the value passed is the list's current selection, which the renderer uses only for
	  * the box text.
	  */
	 private JCheckBox getFireBarrierListCheckBox(int idx)
	 {
		 boolean isSelected = false;
		 boolean cellHasFocus = false;

		 FireBarrier fireBarrier = (FireBarrier) fireBarrierList.getSelectedValue();
		 return ((JCheckBox)fireBarrierList.getCellRenderer().getListCellRendererComponent(fireBarrierList, fireBarrier, idx, isSelected, cellHasFocus));
	 }

	 /**
	  * Syncs the combo box with the selected row only: a ticked row is inserted and an unticked
	  * one removed. The panel-wide selection state is then refreshed, even when no row is
	  * selected.
	  */
	 private void updateFireBarriersInComboBox()
	 {
		 //Update the barriers in the fire barrier comboBox
		 if (fireBarrierList.isSelectionEmpty() == false)
		 {
			 int regionIndex = fireBarrierList.getSelectedIndex();

			 JCheckBox aCheckBox=getFireBarrierListCheckBox(regionIndex);
			 FireBarrier fireBarrier = (FireBarrier) fireBarrierList.getSelectedValue();
			 if (aCheckBox.isSelected())
			 {
				 // A barrier already in the box, such as one ticked again by a load, is not added
				 // twice.
				 boolean fireBarrierInserted = ((DefaultComboBoxModel) selectFireBarrierComboBox.getModel()).getIndexOf(fireBarrier) >= 0;
				 fireBarrier.setListIndex(regionIndex);
				 //Loop through the fire barria in the comboBox to determine its position
				 for (int i = 0; !fireBarrierInserted && i < selectFireBarrierComboBox.getItemCount(); i++)
				 {
					 FireBarrier comboBoxFireBarrier = (FireBarrier) selectFireBarrierComboBox.getItemAt(i);
					 // Items stay ordered by list row. With barriers from rows 1 and 4 in the box,
					 // ticking row 3 stops at i = 1, where 3 < 4, and inserts there, giving rows
					 // 1, 3, 4.
					 if (regionIndex < comboBoxFireBarrier.listIndex())
					 {
						 selectFireBarrierComboBox.insertItemAt(fireBarrier, i);
						 fireBarrierInserted = true;
						 break;
					 }
				 }
				 // When no later row is found, including when the combo box is empty, the barrier
				 // goes last. Adding to an empty DefaultComboBoxModel also makes it the selected
				 // item, which fires the action listener and loads its times into the fields.
				 if (fireBarrierInserted == false)//If the fire barrier could not be inserted somewhere in the middle add it at the end
				 {
					 fireBarrier.setListIndex(regionIndex);
					 selectFireBarrierComboBox.addItem(fireBarrier);
				 }

			 }
			 else
			 {
				 //remove the fireBarrier from the comboBox
				 for (int i = 0; i < selectFireBarrierComboBox.getItemCount(); i++)
				 {
					 FireBarrier comboBoxFireBarrier = (FireBarrier) selectFireBarrierComboBox.getItemAt(i);
					 // Matching uses the list index stored when the barrier was ticked; a barrier
					 // that was never ticked keeps the -1 from its constructor and matches no
					 // item.
					 if (fireBarrier.listIndex() == comboBoxFireBarrier.listIndex())
					 {
						 selectFireBarrierComboBox.removeItemAt(i);
						 break;
					 }
				 }
			 }
			 // The repaint shows the flipped box, since the tick lives in the renderer's checkbox
			 // and not in the list model.
			 fireBarrierList.repaint();
		 }
		 updateFireBarrierSelection();
	 }

	 /**
	  * Checks the box of every row, not just the selected one, and reports through the
	  * selectedFireBarrier property whether any row is ticked.
	  */
	 private void updateFireBarrierSelection()
	 {
		 JCheckBox aCheckBox = null;
		 //Determine if a fireBarrier was selected
		 boolean isAFireBarrierSelected=false;
		 for (int i=0; i < fireBarrierList.getModel().getSize(); i++)
		 {
			 aCheckBox=getFireBarrierListCheckBox(i);
			 if (aCheckBox.isSelected())
				 isAFireBarrierSelected = true;
		 }
		 if (isAFireBarrierSelected)
		 {
			 // The new value is 1 when a row is ticked and -2 when none is. Both differ from the
			 // old value -1, so listeners get an event on every call, even when nothing changed.
			 firePropertyChange("selectedFireBarrier", -1, 1);
			 activationTimeText.setEditable(true);
			 deactivationTimeText.setEditable(true);
		 }
		 else
		 {
			 firePropertyChange("selectedFireBarrier", -1, -2);
			 activationTimeText.setEditable(false);
			 deactivationTimeText.setEditable(false);
		 }
	 }

	 private void selectFireBarrierComboBoxActionPerformed(ActionEvent evt) {
		 updateFireBarrierComboBox();
	 }

	 /**
	  * Loads the times of the combo box's selected barrier into the fields; with an empty combo
	  * box the fields keep what they showed.
	  */
	 private void updateFireBarrierComboBox()
	 {
		 //Show the activation and deactivation times of the selected fireBarrier in the comboBox
		 FireBarrier fireBarrier=(FireBarrier)selectFireBarrierComboBox.getSelectedItem();
		 if (fireBarrier != null)
		 {
			 ((NeoDoubleField)activationTimeText).setValue(fireBarrier.getActivationTime());
			 ((NeoDoubleField)deactivationTimeText).setValue(fireBarrier.getDeactivationTime());
		 }
	 }

	 private JLabel activationTimeLabel;
	 private JTextField activationTimeText;
	 private JLabel activationTimeUnitsLabel;
	 private JLabel deactivationTimeLabel;
	 private JTextField deactivationTimeText;
	 private JLabel deactivationTimeUnitsLabel;
	 private JList fireBarrierList;
	 private JScrollPane fireBarrierRegionsScrollPanel;
	 private JComboBox selectFireBarrierComboBox;
	 private JLabel  selectFireBarrierRegionLabel;
	 private JPanel  selectFireBarrierRegionPanel;
	 private JLabel  selectFireBarrierRegionsLabel;

	 /**
	  * Writes each parsed edit of the activation field into the barrier selected in the combo box,
	  * not the row selected in the list; all three document callbacks lead into changedUpdate.
	  */
	 private class ActivationTimeListener implements DocumentListener {

		 public void removeUpdate(DocumentEvent e) {
			 changedUpdate(e);
		 }

		 public void insertUpdate(DocumentEvent e) {
			 changedUpdate(e);
		 }

		 public void changedUpdate(DocumentEvent e) {
			 if (activationTimeText.isEditable() == false)                        //If the text is not editable it may have changed that due to a selected fireBarrier
				 return;

			 //This function gets called by value changed events (by inserts/removals)
			 try{
				 ((NeoDoubleField)activationTimeText).commitEdit();
				 // Reached only when commitEdit parsed the text. While the text does not parse,
				 // such as "abc", the ParseException skips the update and the barrier keeps its
				 // previous time.
				 double activationTime= ((NeoDoubleField)activationTimeText).getDoubleValue();
				 FireBarrier fireBarrier=(FireBarrier)selectFireBarrierComboBox.getSelectedItem();
				 if (fireBarrier != null)
					 fireBarrier.setActivationTime(activationTime);
			 }catch(ParseException exp)
			 {
			 }
		 }
	 }

	 /**
	  * Works like ActivationTimeListener for the deactivation field and writes into the same
	  * combo-selected barrier.
	  */
	 private class DeactivationTimeListener implements DocumentListener {

		 public void removeUpdate(DocumentEvent e) {
			 changedUpdate(e);
		 }

		 public void insertUpdate(DocumentEvent e) {
			 changedUpdate(e);
		 }

		 public void changedUpdate(DocumentEvent e) {
			 if (deactivationTimeText.isEditable() == false)                        //If the text is not editable it may have changed that due to a selected fireBarrier
				 return;

			 //This function gets called by value changed events (by inserts/removals)
			 try{
				 ((NeoDoubleField)deactivationTimeText).commitEdit();
				 double deactivationTime= ((NeoDoubleField)deactivationTimeText).getDoubleValue();
				 FireBarrier fireBarrier=(FireBarrier)selectFireBarrierComboBox.getSelectedItem();
				 if (fireBarrier != null)
					 fireBarrier.setDeactivationTime(deactivationTime);
			 }catch(ParseException exp)
			 {
			 }
		 }
	 }

	 /**
	  * Appends a FireBarrier for each simulation region not yet listed, after the existing rows so
	  * their row indexes and checkboxes stay matched; regions that leave the simulation keep their
	  * rows.
	  */
	 public void updatePanel()
	 {
		 //When new regions are added to the region manager we have to add those regions to the fireBarrier list
		 DefaultListModel flModel = (DefaultListModel) fireBarrierList.getModel();
		 Collection regions = this._simDataObj.getSimulation().getRegionManager().getRegions();
		 for (int i=0; i<regions.size(); i++)
		 {
			 Region region = (Region)regions.toArray()[i];
			 if (isRegionInFireBarrierList(region)==false)
			 {
				 //Create a new fireBarrier for this region
				 FireBarrier fireBarrier = new FireBarrier();
				 // setRegion also takes the region's presentation name as the name shown in the
				 // row.
				 fireBarrier.setRegion(region);
				 flModel.addElement(fireBarrier);
			 }
		 }
	 }

	 /**
	  * Matches by Region.equals on the stored region, unlike the name-based lookups below.
	  */
	 private boolean isRegionInFireBarrierList(Region region)
	 {
		 //Returns true if the specified region is in the region list
		 DefaultListModel frModel= (DefaultListModel) fireBarrierList.getModel();
		 for (int i=0; i< frModel.getSize(); i++)
		 {
			 FireBarrier fireBarrier = (FireBarrier)frModel.get(i);
			 if (region.equals(fireBarrier.getRegion()))
				 return true;
		 }
		 return false;
	 }

	 /**
	  * Returns the ticked barriers in list order as a new Vector, empty when none is ticked; it
	  * reads the ticks, not the combo box contents.
	  */
	 public Collection getSelectedFireBarriers()
	 {
		 Vector selectedFireBarriers=new Vector();

		 //Iterate through the list and return the selected fire barriers
		 DefaultListModel fiModel = (DefaultListModel)fireBarrierList.getModel();
		 for (int i=0; i<fiModel.getSize(); i++)
		 {
			 JCheckBox checkbox=getFireBarrierListCheckBox(i);
			 if (checkbox.isSelected())
				 selectedFireBarriers.add(fiModel.get(i));
		 }
		 return selectedFireBarriers;  
	 }

	 /**
	  * Names are compared with Region.toString, the same text FireBarrier.toXml writes as the
	  * region name, not the presentation name shown in the row.
	  */
	 public boolean hasRegionNamed(String regionName)
	 {
		 //Returns true if the fire barrier has the region with the specified name
		 DefaultListModel fdModel= (DefaultListModel) fireBarrierList.getModel();
		 for (int i=0; i< fdModel.getSize(); i++)
		 {
			 FireBarrier fireBarrier = (FireBarrier)fdModel.get(i);
			 if (regionName.equals(fireBarrier.getRegion().toString()))
				 return true;
		 }
		 return false;
	 }

	 /**
	  * Ticks and selects every row whose region name matches, so if several match only the last
	  * stays selected. The single combo box sync after the loop acts on that selected row only,
	  * and no row is ever unticked here.
	  */
	 public void setRegionAsFireBarrier(String regionName)
	 {
		 //Marks the region with the specified name as a fire barrier
		 DefaultListModel fdModel= (DefaultListModel) fireBarrierList.getModel();
		 for (int i=0; i< fdModel.getSize(); i++)
		 {
			 FireBarrier fireBarrier = (FireBarrier)fdModel.get(i);
			 if (regionName.equals(fireBarrier.getRegion().toString()))
			 {
				 JCheckBox aCheckBox = (JCheckBox)fireBarrierList.getCellRenderer().getListCellRendererComponent(fireBarrierList, fireBarrier, i, false, false);
				 aCheckBox.setSelected(true);
				 // Selecting the row in code does not go through the mouse handler, so the tick is
				 // not flipped back.
				 fireBarrierList.setSelectedIndex(i);
			 }
		 }
		 updateFireBarriersInComboBox(); 
		 repaint();
	 }

	 /**
	  * Sets the named variable on every barrier whose region name matches, then reloads the time
	  * fields from the combo box's selected barrier, since a barrier's activation and deactivation
	  * times are kept in that same equation.
	  */
	 public void setFireBarrierEquationVariable(String regionName, String variableName, double value)
	 {
		 //Sets a resistance equation variable of the fire barrier with the specified region name
		 DefaultListModel fdModel= (DefaultListModel) fireBarrierList.getModel();
		 for (int i=0; i< fdModel.getSize(); i++)
		 {
			 FireBarrier fireBarrier = (FireBarrier)fdModel.get(i);
			 if (regionName.equals(fireBarrier.getRegion().toString()))
			 {
				 BarrierResistanceEquation dre = fireBarrier.BarrierResistanceEquation();
				 dre.setVariableValue(variableName, value);
			 }
		 }
		 updateFireBarrierComboBox();
		 repaint();
	 }  


}
