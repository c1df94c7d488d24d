/*
 * Builds a Swing panel where the user picks inlet boundaries of a simulation as ventilation flows,
 * and edits the equation values and direction of one picked flow at a time. updatePanel fills the
 * check box list with one VentilationFlow per inlet boundary and adds each flow's graph, hidden,
 * to graphPanel. Checking a row copies its flow into the combo box in list order. The combo box
 * selection decides which graph is visible and which flow the four number fields and the direction
 * box read from and write to. Document listeners on the fields push each parsed value into the
 * selected flow's equation and repaint the graph, while the name-based public setters let other
 * code check flows and set values, and getVentilationFlows returns the checked flows.
 */
package star.firesmoke.ui;

import java.text.ParseException;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import star.base.neo.NeoDoubleField;
import star.common.Boundary;
import star.common.Region;
import star.coremodule.SimulationProcessObject;

/**
 * No field of this class records which flows are checked; that state is read from the check boxes
 * the list renderer returns.
 */
public class VentilationPanel extends javax.swing.JPanel {
    // Members
    SimulationProcessObject _simDataObj = null;
    
    // Constructor
    public VentilationPanel(SimulationProcessObject simObj) {
        _simDataObj = simObj;
        // Only builds the widgets; the list stays empty, and nothing can be checked, until
        // updatePanel is called.
        initComponents();
    }
    
    private void initComponents() {
        
        selectInletBoundaryLabel = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        selectVentilationFlowList = new javax.swing.JList();
        // updatePanel, the lookups and the setters all cast the list model to DefaultListModel, so
        // it has to be this type.
        selectVentilationFlowList.setModel(new DefaultListModel());
        // The casts in getSelectVentilationFlowListCheckBox and setBoundaryAsVentilationFlow
        // require this renderer to hand back JCheckBox components.
        selectVentilationFlowList.setCellRenderer(new VentilationFlowRenderer());
        graphPanel = new javax.swing.JPanel();
        endOfVentRampLabel = new javax.swing.JLabel();
        initVentilationRateLabel = new javax.swing.JLabel();
        // The listener is attached after the field gets its starting value, so 250 is only
        // displayed and does not trigger the listener; the other three number fields follow the
        // same order.
        endOfVentRampText = new NeoDoubleField(250.0);
        endOfVentRampText.getDocument().addDocumentListener( new EndOfVentRampListener());
        initVentilationRateText = new NeoDoubleField(0.0);
        initVentilationRateText.getDocument().addDocumentListener( new InitVentilationRateListener());
        initVentilationRateUnitsLabel = new javax.swing.JLabel();
        endOfVentRampUnitsLabel = new javax.swing.JLabel();
        continuationAtMaxVentLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        continuationAtMaxVentText = new NeoDoubleField(50000.0);
        continuationAtMaxVentText.getDocument().addDocumentListener( new ContinuationAtMaxVentListener());
        activationTimeText = new NeoDoubleField(150.0);
        activationTimeText.getDocument().addDocumentListener( new ActivationTimeListener());
        continuationAtMaxVentUnitsLabel = new javax.swing.JLabel();
        activationTimeUnitsLabel = new javax.swing.JLabel();
        selectVelocityInletForGraphLabel = new javax.swing.JLabel();
        selectVentilationFlowComboBox = new javax.swing.JComboBox();
        selectVentilationFlowComboBox.setRenderer(new SelectVentilationFlowComboBoxRenderer());
        ventilationDirectionLabel = new javax.swing.JLabel();
        ventilationDirectionComboBox = new javax.swing.JComboBox();
        
        // Every label text except the units comes from this bundle; a missing key throws
        // MissingResourceException here and the panel is not built.
        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
                
        selectInletBoundaryLabel.setText(bundle.getString("SELECT_VELOCITY_INLET_BOUNDARY"));
        
        // Checking and unchecking is driven by mouse presses on the list, not by the list's
        // selection events.
        selectVentilationFlowList.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                selectVentilationFlowListMousePressed(evt);
            }
        });
        
        jScrollPane1.setViewportView(selectVentilationFlowList);
        
        // graphPanel keeps the default layout of a new JPanel; updatePanel adds one graph panel
        // per flow to it, and only the selected flow's graph is made visible.
        graphPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        
        endOfVentRampLabel.setText(bundle.getString("END_OF_VENTILATION_RAMPING"));
        
        initVentilationRateLabel.setText(bundle.getString("INITIAL_VENTILATION_RATE"));
        
        // The four number fields start read-only and the direction box disabled; the mouse handler
        // unlocks them once the combo box holds at least one flow.
        endOfVentRampText.setEditable(false);
        
        initVentilationRateText.setEditable(false);
       
        initVentilationRateUnitsLabel.setText("m^3/h");
        
        endOfVentRampUnitsLabel.setText("sec");
        
        continuationAtMaxVentLabel.setText(bundle.getString("CONTINUATION_AT_MAX_VENTILATION"));
        
        jLabel1.setText(bundle.getString("ACTIVATION_TIME"));
        
        continuationAtMaxVentText.setEditable(false);
                
        activationTimeText.setEditable(false);
        
        continuationAtMaxVentUnitsLabel.setText("m^3/h");
        
        activationTimeUnitsLabel.setText("sec");
        
        selectVelocityInletForGraphLabel.setText(bundle.getString("SELECT_VELOCITY_INLET_BOUNDARY_FOR_VENTILATION"));
        
        selectVentilationFlowComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectVentilationFlowComboBoxActionPerformed(evt);
            }
        });
       
        ventilationDirectionLabel.setText(bundle.getString("VENTILATION_DIRECTION"));
        
        // Item order is relied on: updateVentilationFlowComboBox selects index 0 for a flow whose
        // direction is "Blowing" and index 1 for any other direction.
        ventilationDirectionComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { bundle.getString("BLOWING"), bundle.getString("EXTRACTION") }));
        ventilationDirectionComboBox.setEnabled(false);
        
        ventilationDirectionComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ventilationDirectionComboBoxActionPerformed(evt);
            }
        });

        // Horizontally: a row of rate and ramp fields with labels and units, then rows indented 12
        // pixels for the list (349 wide), its heading, and the combo boxes (151 and 153 wide), and
        // a 766-wide graph area.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(endOfVentRampLabel)
                            .add(initVentilationRateLabel))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(2, endOfVentRampText)
                            .add(2, initVentilationRateText, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(initVentilationRateUnitsLabel)
                            .add(endOfVentRampUnitsLabel))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(layout.createSequentialGroup()
                                .add(jLabel1)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(activationTimeText, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(continuationAtMaxVentLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(continuationAtMaxVentText, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(activationTimeUnitsLabel)
                            .add(continuationAtMaxVentUnitsLabel)))
                    .add(layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(selectInletBoundaryLabel))
                    .add(layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(selectVelocityInletForGraphLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(selectVentilationFlowComboBox, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(ventilationDirectionLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(ventilationDirectionComboBox, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(graphPanel, GroupLayout.PREFERRED_SIZE, 766, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, top to bottom: list heading, list, the graph-selection row, the initial-rate
        // and activation-time row, the end-of-ramp and continuation row, then the graph area at a
        // fixed 310 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(selectInletBoundaryLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(selectVelocityInletForGraphLabel)
                    .add(selectVentilationFlowComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(ventilationDirectionLabel)
                    .add(ventilationDirectionComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(initVentilationRateUnitsLabel)
                    .add(initVentilationRateLabel)
                    .add(initVentilationRateText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1)
                    .add(activationTimeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(activationTimeUnitsLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(endOfVentRampText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(endOfVentRampLabel))
                        .add(endOfVentRampUnitsLabel))
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(continuationAtMaxVentLabel)
                        .add(continuationAtMaxVentText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(continuationAtMaxVentUnitsLabel)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(graphPanel, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(18, Short.MAX_VALUE))
        );
}

    // Handle velocity inlet boundary check box actions
    private void selectVentilationFlowListMousePressed(java.awt.event.MouseEvent evt) {
        // getSelectedIndex returns -1 when no row is selected, and then there is nothing to
        // toggle.
        if (selectVentilationFlowList.getSelectedIndex() < 0) return;
        // The toggle below is made on the component the renderer returns for the selected row.
        JCheckBox aCheckBox = getSelectVentilationFlowListCheckBox(selectVentilationFlowList.getSelectedIndex());
        if (aCheckBox == null) return;
        if (aCheckBox.isSelected()) {
            aCheckBox.setSelected(false);
        } else {
            aCheckBox.setSelected(true);
        }
        // Update graph combo box with selected velocity inlets
        updateVentilationFlowsInComboBox();
        // The fields and direction box are usable only while at least one flow is checked;
        // unchecking the last one locks them again while they keep showing the last values.
        if (selectVentilationFlowComboBox.getItemCount() > 0) {
            initVentilationRateText.setEditable(true);
            activationTimeText.setEditable(true);
            endOfVentRampText.setEditable(true);
            continuationAtMaxVentText.setEditable(true);
            ventilationDirectionComboBox.setEnabled(true);
        } else {
            initVentilationRateText.setEditable(false);
            activationTimeText.setEditable(false);
            endOfVentRampText.setEditable(false);
            continuationAtMaxVentText.setEditable(false);
            ventilationDirectionComboBox.setEnabled(false);
        }
    }
    
    // Handle velocity inlet boundary graph combo box actions
    private void selectVentilationFlowComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // Also runs when the selection changes because updateVentilationFlowsInComboBox added or
        // removed items.
        updateVentilationFlowComboBox();
    }
    
    // Show the graph and equation values of the flow selected in the combo box
    private void updateVentilationFlowComboBox() {
        // null when the combo box is empty; then every graph stays hidden and the fields keep what
        // they showed.
        VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
        // Hiding every graph first leaves at most the selected flow's graph visible.
        for (int i=0; i<graphPanel.getComponentCount(); i++) {
            graphPanel.getComponent(i).setVisible(false);
        }
        if (vf != null) {
            vf.getXYGraphPanel().setVisible(true);
            // Writing into the fields fires their document listeners, which store the same values
            // back into this flow's equation, since it is now the selected item.
            updateEquationTextBoxes(vf.getVentilationEquation());
            // The stored direction is compared with the literal "Blowing"; every other value maps
            // to the second item.
            if (vf.getVentilationDirection().equals("Blowing")) {
                // Setting the index goes through ventilationDirectionComboBoxActionPerformed,
                // which stores the box's item text on this flow.
                ventilationDirectionComboBox.setSelectedIndex(0);
            } else {
                ventilationDirectionComboBox.setSelectedIndex(1);
            }
            ventilationDirectionComboBox.setEnabled(true);
        }
    }
    
    private void ventilationDirectionComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The direction goes to whichever flow the graph combo box currently selects; with none
        // selected the choice is not stored.
        VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
        if (vf != null) {
            // The stored text is the bundle string of the chosen item.
            vf.setVentilationDirection(ventilationDirectionComboBox.getSelectedItem().toString());            
        }
    }
    
    // Copy the equation values into the text fields
    private void updateEquationTextBoxes(VentilationEquation ventilationEquation) {
        ((NeoDoubleField) initVentilationRateText).setValue(ventilationEquation.getInitialVentilationRate());
        // The end of ramp goes first: the activation listener compares with the end shown, which
        // must already be this flow's.
        ((NeoDoubleField) endOfVentRampText).setValue(ventilationEquation.getEndOfVentilationRamping());
        ((NeoDoubleField) activationTimeText).setValue(ventilationEquation.getActivationTime());
        ((NeoDoubleField) continuationAtMaxVentText).setValue(ventilationEquation.getContinuationAtMaxVentilation());
    }
    
    // Inlet velocity equation action handlers
    private class InitVentilationRateListener implements DocumentListener {
        /**
         * Removals and insertions are handled like any other change, so every keystroke re-parses
         * the field.
         */
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void changedUpdate(DocumentEvent e) {
            // commitEdit parses the text into the field value; text that does not parse throws
            // ParseException, which is caught with no action, so the flow keeps its previous rate
            // and no repaint happens.
            try {
                ((NeoDoubleField) initVentilationRateText).commitEdit();
                double rate = ((NeoDoubleField) initVentilationRateText).getDoubleValue();
                VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
                if (vf != null) {
                    vf.getVentilationEquation().setInitialVentilationRate(rate);
                }
                // Redraws the visible graph after the change, even when no flow is selected.
                graphPanel.repaint();
            } catch (ParseException excp) {
            }
        }
    }
    
    /**
     * Keeps the end of ramping no earlier than the activation time by raising the end when needed.
     */
    private class ActivationTimeListener implements DocumentListener {
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void changedUpdate(DocumentEvent e) {
            try {
                ((NeoDoubleField) activationTimeText).commitEdit();
                double time = ((NeoDoubleField) activationTimeText).getDoubleValue();
                // The end time is the end field's last committed value, not a fresh parse of its
                // text.
                double endTime = ((NeoDoubleField) endOfVentRampText).getDoubleValue();
                VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
                if (vf != null) {
                    // Example: end shown as 250 and activation typed as 300 gives 300 > 250, so
                    // the end becomes 300 in both the field and the equation; typing 200 leaves
                    // the end at 250.
                    if (time > endTime) {
                        endTime = time;
                        ((NeoDoubleField) endOfVentRampText).setValue(endTime);
                        // Setting the end field above can also fire EndOfVentRampListener with the
                        // same value; this line stores it on the equation directly.
                        vf.getVentilationEquation().setEndOfVentilationRamping(endTime);
                    }
                    vf.getVentilationEquation().setActivationTime(time);
                }
                graphPanel.repaint();
            } catch (ParseException excp) {
            }
        }
    }
    
    /**
     * Writes the end of ramping as typed to the selected flow; it does not change the activation
     * time, so an end earlier than the activation time is stored as is.
     */
    private class EndOfVentRampListener implements DocumentListener {
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void changedUpdate(DocumentEvent e) {
            try {
                ((NeoDoubleField) endOfVentRampText).commitEdit();
                double endTime = ((NeoDoubleField) endOfVentRampText).getDoubleValue();
                double time = ((NeoDoubleField) activationTimeText).getDoubleValue();
                VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
                if (vf != null) {
                    vf.getVentilationEquation().setEndOfVentilationRamping(endTime);
                }
                graphPanel.repaint();
            } catch (ParseException excp) {
            }
        }
    }
    
    /**
     * Same pattern as InitVentilationRateListener, for the rate held after ramping; the value goes
     * to the selected flow only.
     */
    private class ContinuationAtMaxVentListener implements DocumentListener {
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
        public void changedUpdate(DocumentEvent e) {
            try {
                ((NeoDoubleField) continuationAtMaxVentText).commitEdit();
                double rate = ((NeoDoubleField) continuationAtMaxVentText).getDoubleValue();
                VentilationFlow vf = (VentilationFlow) selectVentilationFlowComboBox.getSelectedItem();
                if (vf != null) {
                    vf.getVentilationEquation().setContinuationAtMaxVentilation(rate);
                }
                graphPanel.repaint();
            } catch (ParseException excp) {
            }
        }
    }
    
    // Update the velocity inlet panel with current boundaries and their data
    public void updatePanel() {
        // Scans every region's boundaries and lists each inlet boundary not listed yet; flows
        // already listed are left as they are and none are removed.
        Collection regions = _simDataObj.getSimulation().getRegionManager().getRegions();
        DefaultListModel sviModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<regions.size(); i++) {
            // The array is rebuilt on each pass; the index follows the collection's own iteration
            // order.
            Region region = (Region) regions.toArray()[i];
            Collection boundaries = region.getBoundaryManager().getBoundaries();
            for (int j=0; j<boundaries.size(); j++) {
                Boundary boundary = (Boundary) boundaries.toArray()[j];
                // The match is on the exact class name of the boundary type, so a subclass of
                // InletBoundary is not listed.
                if (boundary.getBoundaryType().getClass().getName().equals("star.common.InletBoundary")) {
                    if (!isBoundaryInVelocityInletList(boundary)) {
                        // New flows are only appended, so list indexes stored by
                        // updateVentilationFlowsInComboBox keep pointing at the same flows; the
                        // graph joins graphPanel hidden until chosen in the combo box.
                        VentilationFlow vf = new VentilationFlow(boundary);
                        sviModel.addElement(vf);
                        graphPanel.add(vf.getXYGraphPanel());
                        vf.getXYGraphPanel().setVisible(false);
                    }
                }
            }
        }
    }
    
    // If boundary is in the list, return true, else return false
    private boolean isBoundaryInVelocityInletList(Boundary b) {
        // Boundaries are compared with equals, which keeps repeated updatePanel calls from listing
        // the same boundary twice.
        DefaultListModel sviModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<sviModel.getSize(); i++) {
            VentilationFlow vf = (VentilationFlow) sviModel.get(i);
            if (b.equals(vf.getBoundary())) {
                return true;
            }
        }
        return false;
    }
    
    // Overview: Returns Velocity Inlet Flows that the user has selected (check marked)
    public Collection getVentilationFlows() {
        // Returns a new Vector of the checked flows in list order, empty when nothing is checked;
        // each row's state comes from the renderer's check box for that index.
        Vector selectedVentilationFlows = new Vector();
        DefaultListModel svfModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<svfModel.getSize(); i++) {
            JCheckBox checkbox = getSelectVentilationFlowListCheckBox(i);
            if (checkbox.isSelected()) {
                selectedVentilationFlows.add(svfModel.get(i));
            }
        }
        return selectedVentilationFlows;
    }
    
    // Overview: Returns the renderer check box of the list cell at the given index
    private JCheckBox getSelectVentilationFlowListCheckBox(int index) {
        // Both flags are off when the renderer is asked for a row's component; callers read or set
        // only its checked state.
        boolean isSelected = false;
        boolean cellHasFocus = false;
        VentilationFlow vf = (VentilationFlow) selectVentilationFlowList.getSelectedValue();
        return (JCheckBox) selectVentilationFlowList.getCellRenderer().getListCellRendererComponent(selectVentilationFlowList, vf, index, isSelected, cellHasFocus);
    }
    
    // Overview: Adds the selected list flow to the combo box in list order when checked, removes it when unchecked
    private void updateVentilationFlowsInComboBox() {
        // Works on the selected row only; with no selection it does nothing, not even a repaint.
        if (!selectVentilationFlowList.isSelectionEmpty()) {
            int vfIndex = selectVentilationFlowList.getSelectedIndex();
            JCheckBox aCheckBox = getSelectVentilationFlowListCheckBox(vfIndex);
            VentilationFlow vf = (VentilationFlow) selectVentilationFlowList.getSelectedValue();
            if (aCheckBox.isSelected()) {
                // A flow already in the box, such as one checked again by a load, is not added
                // twice.
                boolean vfInserted = ((DefaultComboBoxModel) selectVentilationFlowComboBox.getModel()).getIndexOf(vf) >= 0;
                // The row's list index is stored on the flow; it is the sort key for inserting and
                // the match key for removal below.
                vf.setListIndex(vfIndex);
                // Inserts before the first combo item with a larger list index. Example: items at
                // list indexes 1 and 4 and checked row 3: 3 < 1 fails, 3 < 4 holds, so the flow
                // goes in at position 1, giving 1, 3, 4.
                for (int i=0; !vfInserted && i<selectVentilationFlowComboBox.getItemCount(); i++) {
                    VentilationFlow comboBoxVF = (VentilationFlow) selectVentilationFlowComboBox.getItemAt(i);
                    if (vfIndex < comboBoxVF.getListIndex()) {
                        selectVentilationFlowComboBox.insertItemAt(vf, i);
                        vfInserted = true;
                        break;
                    }
                }
                // No larger index was found, as for row 5 against 1 and 4, so the flow goes at the
                // end; in an empty box the added item also becomes the selection, which shows its
                // graph.
                if (!vfInserted) {
                    vf.setListIndex(vfIndex);
                    selectVentilationFlowComboBox.addItem(vf);
                }
            } else {
                // Removes the first item whose stored list index equals this flow's; if that item
                // was selected, the box moves its selection and its action handler refreshes the
                // graph and fields.
                for (int i=0; i<selectVentilationFlowComboBox.getItemCount(); i++) {
                    VentilationFlow comboBoxVF = (VentilationFlow) selectVentilationFlowComboBox.getItemAt(i);
                    if (vf.getListIndex() == comboBoxVF.getListIndex()) {
                        selectVentilationFlowComboBox.removeItemAt(i);
                        break;
                    }
                }
            }
            // Redraws the list so the toggled check box shows its new state.
            selectVentilationFlowList.repaint();
        }
    }
    
    // Overview: Returns true if the boundary with specified name has a ventilation flow, otherwise false
    public boolean hasVentilationFlowNamed(String boundaryName) {
        // Names are compared with each boundary's toString; a listed flow counts whether or not it
        // is checked, and boundaries updatePanel has not listed yet give false.
        DefaultListModel svfModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<svfModel.getSize(); i++) {
            VentilationFlow vf = (VentilationFlow) svfModel.get(i);
            if (boundaryName.equals(vf.getBoundary().toString())) {
                return true;
            }
        }
        return false;
    }
    
    // Overview: Sets the specified boundary to a ventilation flow
    public void setBoundaryAsVentilationFlow(String boundaryName) {
        // Checks and selects every row whose boundary name matches, so the last match is the
        // selected row when the combo box update runs.
        DefaultListModel svfModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<svfModel.getSize(); i++) {
            VentilationFlow vf = (VentilationFlow) svfModel.get(i);
            if (boundaryName.equals(vf.getBoundary().toString())) {
                // The renderer is asked for this row's own flow and index; the checked state set
                // here is what getVentilationFlows reads later.
                JCheckBox aCheckBox = (JCheckBox) selectVentilationFlowList.getCellRenderer().getListCellRendererComponent(selectVentilationFlowList, vf, i, false, false);
                aCheckBox.setSelected(true);
                selectVentilationFlowList.setSelectedIndex(i);
            }
        }
        // Adds the selected row's flow to the combo box as the mouse handler does, but leaves the
        // fields' editable state unchanged.
        updateVentilationFlowsInComboBox();
        repaint();
    }
    
    // Overview: Sets the equation variable value for the specified ventilation flow
    public void setVentilationFlowEquationVariable(String boundaryName, String variableName, double value) {
        // The variable name goes to setVariableValue unchanged; every listed flow whose boundary
        // name matches gets the value, checked or not.
        DefaultListModel svfModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<svfModel.getSize(); i++) {
            VentilationFlow vf = (VentilationFlow) svfModel.get(i);
            if (boundaryName.equals(vf.getBoundary().toString())) {
                VentilationEquation ve = vf.getVentilationEquation();
                ve.setVariableValue(variableName, value);
            }
        }
        // Reloading the fields from the equation shows the new value when this flow is the
        // selected one; the field listeners then write those same values back to it.
        updateVentilationFlowComboBox();
        repaint();
    }
    
    // Overview: Sets the ventilation direction for the specified ventilation flow
    public void setVentilationFlowDirection(String boundaryName, String direction) {
        // The direction text is stored as given; updateVentilationFlowComboBox later maps
        // "Blowing" to the first item and every other value to the second.
        DefaultListModel svfModel = (DefaultListModel) selectVentilationFlowList.getModel();
        for (int i=0; i<svfModel.getSize(); i++) {
            VentilationFlow vf = (VentilationFlow) svfModel.get(i);
            if (boundaryName.equals(vf.getBoundary().toString())) {
                vf.setVentilationDirection(direction);
            }
        }
        // Reselecting the direction item goes through the direction box handler, which replaces
        // the selected flow's direction with that item's bundle text.
        updateVentilationFlowComboBox();
        repaint();
    }
    
    private javax.swing.JLabel selectInletBoundaryLabel;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Rows are VentilationFlow objects, one per inlet boundary found by updatePanel, in the order
     * found.
     */
    private javax.swing.JList selectVentilationFlowList;
    /**
     * Holds the graph panel of every listed flow; after updateVentilationFlowComboBox at most one
     * of them is visible.
     */
    private javax.swing.JPanel graphPanel;
    private javax.swing.JLabel endOfVentRampLabel;
    private javax.swing.JLabel initVentilationRateLabel;
    private javax.swing.JLabel endOfVentRampUnitsLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel continuationAtMaxVentLabel;
    /**
     * Declared as JTextField but built as NeoDoubleField, so every read and write casts; the same
     * holds for the other three number fields.
     */
    private javax.swing.JTextField endOfVentRampText;
    private javax.swing.JTextField initVentilationRateText;
    private javax.swing.JLabel initVentilationRateUnitsLabel;
    private javax.swing.JTextField activationTimeText;
    private javax.swing.JTextField continuationAtMaxVentText;
    private javax.swing.JLabel continuationAtMaxVentUnitsLabel;
    private javax.swing.JLabel activationTimeUnitsLabel;
    private javax.swing.JLabel selectVelocityInletForGraphLabel;
    /**
     * Holds the checked flows ordered by list index; its selected item is the flow the fields,
     * direction box and graph show.
     */
    private javax.swing.JComboBox selectVentilationFlowComboBox;
    private javax.swing.JLabel ventilationDirectionLabel;
    private javax.swing.JComboBox ventilationDirectionComboBox;
}
