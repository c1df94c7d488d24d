/*
 * Builds a Swing panel for choosing a simulation's fire sources and pressure outlets, and keeps
 * its lists, check boxes and combo box in step with each other. updatePanel reads the simulation's
 * regions to add one source per region and each pressure boundary to the outlet list. The ticks in
 * the source list live in the check boxes its renderer returns, and they drive three things: the
 * combo box of active sources, a selectedRegion property event, and, when the n-spread model is
 * on, the ordered n-spread list. Each source's n-spread index is kept equal to its position plus
 * one in that list, which the move buttons rely on. Picking a source in the combo box shows only
 * its graph and loads its HRR equation into the equation panel, and public setters restore a setup
 * by source and boundary name.
 */
package star.firesmoke.ui;

import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;

import star.base.neo.NeoDoubleField;
import star.common.Boundary;
import star.common.Region;
import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.ErrorDialog;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public class FireDynamicsPanel extends JPanel {
    /**
     * Message template used when a boundary name matches no outlet row; Localizer.getField looks
     * it up by key, and setPressureBoundary fills %1$s with the name through String.format.
     */
    @StarField("Boundary: %1$s does not exist in current simulation. Error on loading FireSmoke data.")
    private static final String ERROR_BOUNDARY_DOES_NOT_EXIST =
            Localizer.getField("ERROR_BOUNDARY_DOES_NOT_EXIST");

    /**
     * Simulation whose region manager updatePanel reads for regions and their boundaries; it is
     * set once, by the constructor.
     */
    SimulationProcessObject _simDataObj = null;

    /**
     * Both HRR panels are built in initComponents with this panel as argument and share hrrPanel;
     * hrrCreationMethodComboBoxActionPerformed keeps exactly one of them visible, and the equation
     * panel is the one shown at start.
     */
    HRREquationPanel _hrrEquationPanel = null;
    HRRTablePanel    _hrrTablePanel = null;

    /**
     * Creates new form FireDynamicsPanel
     */
    public FireDynamicsPanel(SimulationProcessObject simDataObj) {
        // Both lists start empty; updatePanel has to be called to fill the source and outlet lists
        // from this simulation.
        _simDataObj = simDataObj;
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
        graphPanel = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        pressureBoundaryList = new javax.swing.JList();
        // Each list gets a DefaultListModel right after creation because every other method casts
        // the list model to DefaultListModel to add, insert and remove rows.
        pressureBoundaryList.setModel(new DefaultListModel());
        jScrollPane1 = new javax.swing.JScrollPane();
        fireSourceList = new javax.swing.JList();
        fireSourceList.setModel(new DefaultListModel());
        // The component this renderer returns for a row is cast to JCheckBox elsewhere, and its
        // tick is read as whether that source is active, so the tick state is held by the
        // renderer's check boxes.
        fireSourceList.setCellRenderer(new FireSourceRenderer());
        selectPressBoundaryLabel = new javax.swing.JLabel();
        selectFireSourcesLabel = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        selectFireSourceLabel = new javax.swing.JLabel();
        selectFireSourceComboBox = new javax.swing.JComboBox();
        selectFireSourceComboBox.setRenderer(new SelectFireSourceComboBoxRenderer());
        maxSimulationTimeLabel = new javax.swing.JLabel();
        // Starts at 100.0 beside a seconds label; getMaxSimulationTime and setMaxSimulationTime
        // cast the field back to NeoDoubleField, so it has to stay that type.
        maxSimulationText = new NeoDoubleField(100.0);
        maxSimulationTimeUnitsLabel = new javax.swing.JLabel();
        hrrCreationMethodLabel = new javax.swing.JLabel();
        hrrCreationMethodComboBox = new javax.swing.JComboBox();
        hrrPanel = new javax.swing.JPanel();
        _hrrEquationPanel = new HRREquationPanel(this);
        _hrrTablePanel = new HRRTablePanel(this);
        hrrPanel.add(_hrrEquationPanel);
        hrrPanel.add(_hrrTablePanel);
        // Hidden at start so that the visible panel matches the method combo box's selection at
        // index 0, the equation panel.
        _hrrTablePanel.setVisible(false);
        useNSpreadCheckBox = new javax.swing.JCheckBox();
        jScrollPane2 = new javax.swing.JScrollPane();
        orderNSpreadList = new javax.swing.JList();
        orderNSpreadList.setModel(new DefaultListModel());
        orderNSpreadList.setCellRenderer(new OrderNSpreadListRenderer());
        orderNSpreadLabel = new javax.swing.JLabel();
        moveUpNSpreadButton = new javax.swing.JButton();
        moveDownNSpreadButton = new javax.swing.JButton();
        radiationDOMCheckBox = new javax.swing.JCheckBox();

        graphPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        pressureBoundaryList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                pressureBoundaryListValueChanged(evt);
            }
        });

        jScrollPane4.setViewportView(pressureBoundaryList);

        // Single selection, so a mouse press toggles exactly one row, the selected one.
        fireSourceList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        fireSourceList.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                fireSourceListMousePressed(evt);
            }
        });

        jScrollPane1.setViewportView(fireSourceList);

        // Label texts come from this bundle by key; a missing key makes getString throw
        // MissingResourceException while the panel is being built.
        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle"); // NOI18N
        selectPressBoundaryLabel.setText(bundle.getString("SELECT_PRESSURE_BOUNDARY")); // NOI18N

        selectFireSourcesLabel.setText(bundle.getString("TURN_ON_FIRE_REGIONS")); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        selectFireSourceLabel.setText(bundle.getString("SELECT_FIRE_REGION/SOURCE")); // NOI18N

        selectFireSourceComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectFireSourceComboBoxActionPerformed(evt);
            }
        });

        maxSimulationTimeLabel.setText(bundle.getString("MAX_SIMULATION_TIME")); // NOI18N

        maxSimulationTimeUnitsLabel.setText("sec");

        hrrCreationMethodLabel.setText(bundle.getString("HRR_CREATION_METHOD")); // NOI18N

        // With this single entry, only index 0 can be chosen, which shows the equation panel; the
        // table branch of hrrCreationMethodComboBoxActionPerformed needs a second entry.
        hrrCreationMethodComboBox.setModel(new DefaultComboBoxModel(new String[] { bundle.getString("SET_HRR_EQUATION_PARAMETERS") }));
        hrrCreationMethodComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hrrCreationMethodComboBoxActionPerformed(evt);
            }
        });

        // Inner panel layout: the source combo, the method combo and the simulation time sit on
        // two baseline-aligned rows, with hrrPanel stretching below them.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(selectFireSourceLabel)
                            .add(hrrCreationMethodLabel))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(hrrCreationMethodComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(selectFireSourceComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 133, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(maxSimulationTimeLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(maxSimulationText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 89, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(maxSimulationTimeUnitsLabel)
                        .add(12, 12, 12))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                        .add(hrrPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 588, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(selectFireSourceLabel)
                    .add(selectFireSourceComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(maxSimulationTimeLabel)
                    .add(maxSimulationText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(maxSimulationTimeUnitsLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(hrrCreationMethodLabel)
                    .add(hrrCreationMethodComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(hrrPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        useNSpreadCheckBox.setText(bundle.getString("USE_N-SPREAD_MODEL")); // NOI18N
        // A ChangeListener on a check box is told of every change to the button model, such as
        // press, arm and rollover, not only ticks, so the handler can run several times for one
        // click.
        useNSpreadCheckBox.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                useNSpreadCheckBoxStateChanged(evt);
            }
        });

        orderNSpreadList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The order list and both move buttons start disabled and follow the n-spread check box
        // through useNSpreadCheckBoxStateChanged.
        orderNSpreadList.setEnabled(false);
        jScrollPane2.setViewportView(orderNSpreadList);

        orderNSpreadLabel.setText(bundle.getString("ORDER_FIRE_SOURCES_FOR_N-SPREAD_MODEL")); // NOI18N

        moveUpNSpreadButton.setText(bundle.getString("MOVE_SELECTED_FIRE_SOURCE_UP_N-SPREAD")); // NOI18N
        moveUpNSpreadButton.setEnabled(false);
        moveUpNSpreadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveUpNSpreadButtonActionPerformed(evt);
            }
        });

        moveDownNSpreadButton.setText(bundle.getString("MOVE_SELECTED_FIRE_SOURCE_DOWN_N-SPREAD")); // NOI18N
        moveDownNSpreadButton.setEnabled(false);
        moveDownNSpreadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                moveDownNSpreadButtonActionPerformed(evt);
            }
        });

        radiationDOMCheckBox.setText(bundle.getString("RADIATION_(DOM)")); // NOI18N

        // Outer layout: the source list and outlet list side by side, the n-spread controls below
        // them, then the inner panel, the graph panel and the radiation check box.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(12, 12, 12)
                                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 239, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .add(selectFireSourcesLabel)
                                    .add(layout.createSequentialGroup()
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(useNSpreadCheckBox))))
                            .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                                    .add(jScrollPane2, 0, 0, Short.MAX_VALUE)
                                    .add(orderNSpreadLabel))))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                                .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane4, 0, 0, Short.MAX_VALUE)
                                .add(org.jdesktop.layout.GroupLayout.LEADING, selectPressBoundaryLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .add(moveDownNSpreadButton)
                            .add(moveUpNSpreadButton)))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(radiationDOMCheckBox))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, graphPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Gives both move buttons one width; together with the vertical link at the end, this also
        // gives both lists one size.
        layout.linkSize(new java.awt.Component[] {moveDownNSpreadButton, moveUpNSpreadButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);
        layout.linkSize(new java.awt.Component[] {jScrollPane1, jScrollPane4}, org.jdesktop.layout.GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(selectFireSourcesLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jScrollPane1))
                    .add(layout.createSequentialGroup()
                        .add(selectPressBoundaryLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jScrollPane4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(8, 8, 8)
                .add(useNSpreadCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(orderNSpreadLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(moveUpNSpreadButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(moveDownNSpreadButton))
                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(graphPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 232, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(radiationDOMCheckBox)
                )
        );
        layout.linkSize(new java.awt.Component[] {jScrollPane1, jScrollPane4}, org.jdesktop.layout.GroupLayout.VERTICAL);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only a non-null selection is reported, and it is sent as the boundary's toString rather than
     * the Boundary itself; clearing the selection sends no event.
     */
    private void pressureBoundaryListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_pressureBoundaryListValueChanged
        if (pressureBoundaryList.getSelectedValue() != null) {
            firePropertyChange("selectedPressureOutlet", "", pressureBoundaryList.getSelectedValue().toString());
        }
    }//GEN-LAST:event_pressureBoundaryListValueChanged

    /**
     * Runs on mouse press and toggles the tick of the selected row. It then refreshes the combo
     * box and the selectedRegion event from the ticks, and only after that copies the tick into
     * the source's own selected flag. With n-spread on, a newly ticked source is appended to the
     * order list and an unticked one is removed.
     */
    private void fireSourceListMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_fireSourceListMousePressed
        // With no row selected there is nothing to toggle.
        if (this.fireSourceList.getSelectedIndex() < 0) {
            return;
        }
        JCheckBox aCheckBox = getFireSourceListCheckBox(this.fireSourceList.getSelectedIndex());
        if (aCheckBox == null) {
            return;
        }

        if (aCheckBox.isSelected()) {
            aCheckBox.setSelected(false);
        }
        else {
            aCheckBox.setSelected(true);
        }

        // This runs before fs.setSelected, which is fine because the combo refill and
        // updateFireSourceSelection read the check boxes, not the flags.
        updateFireSourcesInComboBox();
        FireSource fs = (FireSource) fireSourceList.getSelectedValue();
        fs.setSelected(aCheckBox.isSelected());
        if (useNSpreadModel()) {
            if (aCheckBox.isSelected())
                addFireSourceToNSpreadList(fs);
            else
                removeFireSourceFromNSpreadList(fs);
        }
    }//GEN-LAST:event_fireSourceListMousePressed

    /**
     * Appends at the end with index size + 1, which keeps each index equal to position plus one;
     * for example, a source joining a two-row list gets index 3.
     */
    private void addFireSourceToNSpreadList(FireSource fs) {
        DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
        fs.setNSpreadIndex(onsModel.size() + 1);
        onsModel.addElement(fs);
    }

    /**
     * Removes the first entry equal to fs, then renumbers every row 1..n so that the gap left
     * behind closes: removing B from A1, B2, C3 leaves A1, C2. With no match the list keeps its
     * rows but is still renumbered.
     */
    private void removeFireSourceFromNSpreadList(FireSource fs) {
        DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
        for (int i = 0; i < onsModel.size(); i++) {
            FireSource fireSource = (FireSource)onsModel.get(i);
            if (fs.equals(fireSource)) {
                onsModel.removeElement(fs);
                break;
            }
        }

        for (int i = 0; i < onsModel.size(); i++) {
            ((FireSource)onsModel.get(i)).setNSpreadIndex(i + 1);
        }
    }

    private void selectFireSourceComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectFireSourceComboBoxActionPerformed
        updateFireSourceComboBox();
    }//GEN-LAST:event_selectFireSourceComboBoxActionPerformed

    /**
     * Hides every graph in graphPanel, then shows only the chosen source's graph and loads its
     * equation into the equation panel. With an empty combo box, all graphs stay hidden and the
     * equation panel is left as it was.
     */
    private void updateFireSourceComboBox() {
        FireSource fireSource = (FireSource)selectFireSourceComboBox.getSelectedItem();

        for (int i = 0; i < graphPanel.getComponentCount(); i++) {
            graphPanel.getComponent(i).setVisible(false);
        }
        if (fireSource != null){
            fireSource.XYGraphPanel().setVisible(true);
            updateEquationTextBoxes(fireSource.HRREquation());
        }
    }

    /**
     * On tick, enables the order controls, disables the combo box and rebuilds the order list from
     * the ticked rows. A source with a positive index goes before the first row with a larger
     * index; any other source gets a counted index from 1 and is appended. Example: rows A(2),
     * B(0), C(1) give [A], then [A,B] with B=1, then C before A gives [C,A,B], renumbered C1, A2,
     * B3. Unticking only disables the controls and leaves the list and indices as they were.
     */
    private void useNSpreadCheckBoxStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_useNSpreadCheckBoxStateChanged
        if (useNSpreadCheckBox.isSelected()) {
            orderNSpreadLabel.setEnabled(true);
            orderNSpreadList.setEnabled(true);
            moveUpNSpreadButton.setEnabled(true);
            moveDownNSpreadButton.setEnabled(true);
            selectFireSourceComboBox.setEnabled(false);

            DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
            onsModel.clear();

            int nSpreadIndex = 1;

            DefaultListModel frModel = (DefaultListModel)this.fireSourceList.getModel();
            for (int ifr = 0; ifr < frModel.getSize(); ifr++) {
                JCheckBox aCheckBox  = getFireSourceListCheckBox(ifr);
                // The tick is read from the renderer's check box for this row, not from the
                // source's flag.
                if (aCheckBox.isSelected()) {
                    FireSource fs = (FireSource)frModel.get(ifr);
                    if (fs.getNSpreadIndex() > 0) {
                        boolean fsAdded = false;
                        for (int ions = 0; ions < onsModel.getSize(); ions++) {
                            FireSource fsl = (FireSource)onsModel.get(ions);
                            // The comparison is strictly less-than, so a source whose index equals
                            // an existing row's index goes after that row.
                            if (fs.getNSpreadIndex() < fsl.getNSpreadIndex()) {
                                onsModel.insertElementAt(fs, ions);
                                fsAdded = true;
                                break;
                            }
                        }
                        if (!fsAdded)
                            onsModel.addElement(fs);
                    }
                    else {
                        fs.setNSpreadIndex(nSpreadIndex++);
                        onsModel.addElement(fs);
                    }
                }
            }
            // Kept and counted indices may clash or leave gaps, so the list is renumbered 1..n in
            // its order, as the move buttons need.
            for (int i = 0; i < onsModel.size(); i++) {
                ((FireSource)onsModel.get(i)).setNSpreadIndex(i + 1);
            }
        }
        else {
            orderNSpreadLabel.setEnabled(false);
            orderNSpreadList.setEnabled(false);
            moveUpNSpreadButton.setEnabled(false);
            moveDownNSpreadButton.setEnabled(false);
            selectFireSourceComboBox.setEnabled(true);
        }
    }//GEN-LAST:event_useNSpreadCheckBoxStateChanged

    /**
     * Relies on each index being its position plus one. Example: with A1, B2, C3 and C selected,
     * nsIndex is 3; removing C gives [A,B], B at position 1 gets index 3, and C goes back in at
     * position 1, giving [A,C,B] with C at index 2. The first row is left where it is.
     */
    private void moveUpNSpreadButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_moveUpNSpreadButtonActionPerformed
        FireSource fs = (FireSource)orderNSpreadList.getSelectedValue();
        if (fs != null) {
            DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
            int nsIndex = fs.getNSpreadIndex();
            if (nsIndex != 1 ) {
                onsModel.removeElement(fs);

                ((FireSource)onsModel.get(nsIndex - 2)).setNSpreadIndex(nsIndex);

                onsModel.insertElementAt(fs, nsIndex - 2);
                fs.setNSpreadIndex(nsIndex - 1);
            }
        }
        // Repaints whether or not a row moved; repainting this panel also repaints the order list
        // inside it.
        repaint();
    }//GEN-LAST:event_moveUpNSpreadButtonActionPerformed

    /**
     * Example: with A1, B2, C3 and B selected, nsIndex 2 differs from the size 3. Removing B gives
     * [A,C], C at position 1 gets index 2, and B is inserted at position 2, giving [A,C,B] with B
     * at index 3. The last row is left where it is.
     */
    private void moveDownNSpreadButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_moveDownNSpreadButtonActionPerformed
        FireSource fs = (FireSource)orderNSpreadList.getSelectedValue();
        if (fs != null) {
            DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
            int nsIndex = fs.getNSpreadIndex();
            if (nsIndex != onsModel.getSize() ) {
                onsModel.removeElement(fs);
                ((FireSource)onsModel.get(nsIndex - 1)).setNSpreadIndex(nsIndex);

                onsModel.insertElementAt(fs, nsIndex);
                fs.setNSpreadIndex(nsIndex + 1);
            }
        }
        repaint();
    }//GEN-LAST:event_moveDownNSpreadButtonActionPerformed

    /**
     * Index 0 shows the equation panel and hides the table panel, and any other index does the
     * opposite, so exactly one of them is visible in hrrPanel.
     */
    private void hrrCreationMethodComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hrrCreationMethodComboBoxActionPerformed
        if (hrrCreationMethodComboBox.getSelectedIndex() == 0) {
            _hrrEquationPanel.setVisible(true);
            _hrrTablePanel.setVisible(false);
        }
        else {
            _hrrEquationPanel.setVisible(false);
            _hrrTablePanel.setVisible(true);
        }
    }//GEN-LAST:event_hrrCreationMethodComboBoxActionPerformed

    /**
     * Safe to call repeatedly for adding: a region already in the source list, matched by equals
     * on its region, is skipped, and a boundary already in the outlet list is not added again.
     * Each new source's graph is added to graphPanel hidden. Rows are only ever added here, never
     * removed.
     */
    public void updatePanel()
    {
        DefaultListModel flModel = (DefaultListModel)this.fireSourceList.getModel();
        Collection regions = _simDataObj.getSimulation().getRegionManager().getRegions();
        for (int i = 0; i < regions.size(); i++) {
            // toArray is called again on each pass and index i takes the ith element, so rows
            // follow the collection's iteration order.
            Region region = (Region)regions.toArray()[i];
            if (!isRegionInFireSourceList(region)) {
                FireSource fireSource = new FireSource();
                fireSource.setRegion(region);
                flModel.addElement(fireSource);
                graphPanel.add(fireSource.XYGraphPanel());
                fireSource.XYGraphPanel().setVisible(false);
            }
        }

        // update the pressure Boundary List
        DefaultListModel pobModel = (DefaultListModel)this.pressureBoundaryList.getModel();
        
        for (int i = 0; i < regions.size(); i++) {
            Region region = (Region)regions.toArray()[i];
            Collection boundaries = region.getBoundaryManager().getBoundaries();
            for (int j = 0; j < boundaries.size(); j++) {
                Boundary boundary = (Boundary)boundaries.toArray()[j];                                
                
                // Matches the exact class name of the boundary type, so a boundary whose type is a
                // subclass of it is not listed.
                if (boundary.getBoundaryType().getClass().getName().equals("star.common.PressureBoundary")) {
                    if (pobModel.contains(boundary) == false) {
                        pobModel.addElement(boundary);                        
                    }                    
                }                
            }
        }        
    }

    /**
     * Linear scan using region.equals; a row whose getRegion returns null compares as not equal.
     */
    private boolean isRegionInFireSourceList(Region region) {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.getSize(); i++) {
            FireSource fireSource = (FireSource)fsModel.get(i);
            if (region.equals(fireSource.getRegion()))
                return true;
        }
        return false;
    }

    /**
     * Returns the component that the list's renderer gives for the row at index, cast to
     * JCheckBox. The value passed is the list's current selection, and selection and focus are
     * both passed as false. Callers read or set its tick as that row's state.
     */
    private JCheckBox getFireSourceListCheckBox(int index) {
        boolean isSelected = false;
        boolean cellHasFocus = false;

        FireSource fs = (FireSource)this.fireSourceList.getSelectedValue();
        return (JCheckBox)this.fireSourceList.getCellRenderer().getListCellRendererComponent(this.fireSourceList,
                    fs, index, isSelected, cellHasFocus);
    }

    /**
     * Refills the combo box with the ticked rows in list order and stores each source's row number
     * through setListIndex. Clearing and adding items changes the combo's selected item, which
     * fires its action listener and so runs updateFireSourceComboBox. It ends by reporting whether
     * any row is ticked.
     */
    private void updateFireSourcesInComboBox() {
    	DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        selectFireSourceComboBox.removeAllItems();
        for (int fs = 0; fs < fsModel.size(); fs++) {
            FireSource fireSource = (FireSource)fsModel.get(fs);
            fireSource.setListIndex(fs);
            JCheckBox aCheckBox = getFireSourceListCheckBox(fs);
            if (aCheckBox.isSelected())
                this.selectFireSourceComboBox.addItem(fireSource);
            this.fireSourceList.repaint();
        }
        
        updateFireSourceSelection();
    }
    
    /**
     * Scans every row's tick, so the result reflects the whole list, not just the row that
     * changed.
     */
    private void updateFireSourceSelection()
    {        
        boolean isAFireSourceSelected = false;
        for (int i = 0; i < this.fireSourceList.getModel().getSize(); i++) {
            JCheckBox aCheckBox = getFireSourceListCheckBox(i);
            if (aCheckBox.isSelected())
            {
                isAFireSourceSelected = true;
            }
        }                        
        // notify listeners whether any fire source is selected
        if (isAFireSourceSelected == true) {
            // Sends 1 when at least one row is ticked and -2 when none is; the old value -1
            // differs from both, so firePropertyChange always sends the event.
            firePropertyChange("selectedRegion", -1, 1);
        }
        else {
            firePropertyChange("selectedRegion", -1, -2);
        }
        _hrrEquationPanel.aFireSourceIsSelected(isAFireSourceSelected);
    }
    
    /**
     * Repaints only the graph panel, which holds every source's graph with at most the chosen one
     * visible.
     */
    public void redrawGraph(){
        graphPanel.repaint();
    }

    private void updateEquationTextBoxes(HRREquation hrrEquation) {
        _hrrEquationPanel.updateEquationTextBoxes(hrrEquation);
    }
    
    /**
     * Copies the outlet list's current selection, which may span several rows, into a new array in
     * row order; with nothing selected, the array is empty.
     */
    public Boundary[] getOutletBoundary() 
    {        
        Boundary[] vb = new Boundary[pressureBoundaryList.getSelectedValues().length];               
        
        Object[] obj = pressureBoundaryList.getSelectedValues();   
        for (int i = 0; i < obj.length; i++) {
            vb[i] = (Boundary)obj[i];
        }
        return vb;
    }
    
    /**
     * Returns a new Vector holding every row in list order, including entries added through
     * addNewFireVolume.
     */
    public Collection getFireSources()
    {
        Vector fireSources = new Vector();
        DefaultListModel fiModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int fs = 0; fs < fiModel.size(); fs++) {
            FireSource fireSource = (FireSource)fiModel.get(fs);
            fireSources.add(fireSource);
        }
        return fireSources;
    }
    
    /**
     * Filters on each source's own selected flag, which fireSourceListMousePressed and
     * setFireSourceSelection set from the tick.
     */
    public Collection getSelectedFireSources()
    {
        Vector selectedFireSources = new Vector();
        DefaultListModel fiModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int fs = 0; fs < fiModel.size(); fs++) {
            FireSource fireSource = (FireSource)fiModel.get(fs);
            if (fireSource.isSelected())
                selectedFireSources.add(fireSource);
        }
        return selectedFireSources;
    }
    
    /**
     * Adds the volume as a new row and its graph to graphPanel, hidden. The combo box is not
     * refilled here; it changes when a row's tick changes.
     */
    public void addNewFireVolume(FireVolume fireVolume)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        fsModel.addElement(fireVolume);
        graphPanel.add(fireVolume.XYGraphPanel());
        fireVolume.XYGraphPanel().setVisible(false);
    }
    
    /**
     * Reads the value as a double from the NeoDoubleField created in initComponents; it is 100.0
     * unless changed.
     */
    public double getMaxSimulationTime()
    {
        return ((NeoDoubleField)maxSimulationText).getDoubleValue();
    }
    
    /**
     * Exact, case-sensitive match on name(); a null sourceName throws NullPointerException at
     * equals.
     */
    public boolean hasFireSourceNamed(String sourceName)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.getSize(); i++) {
            FireSource fireSource = (FireSource)fsModel.get(i);
            if (sourceName.equals(fireSource.name()))
                return true;
        }
        return false;
    }
    
    /**
     * Ticks and selects every row whose name matches, so with duplicate names the last match ends
     * up selected. The combo box and the selectedRegion event are then refreshed from the ticks.
     */
    public void setSourceAsFireSource(String sourceName)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.getSize(); i++) {
            FireSource fireSource = (FireSource)fsModel.get(i);
            if (sourceName.equals(fireSource.name())) {
                JCheckBox aCheckBox = (JCheckBox)this.fireSourceList.getCellRenderer().getListCellRendererComponent(this.fireSourceList,
                        fireSource, i, false, false);
                aCheckBox.setSelected(true);
                fireSourceList.setSelectedIndex(i);
            }
        }
        updateFireSourcesInComboBox();
        repaint();
    }
    
    /**
     * Sets the variable on every source whose name matches, then redraws the combo's chosen source
     * so that its graph and equation boxes show current values, even when a different source was
     * changed.
     */
    public void setFireSourceHRREquationVariable(String sourceName, String variableName, final double value)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.getSize(); i++) {
            FireSource fireSource = (FireSource)fsModel.get(i);
            if (sourceName.equals(fireSource.name().toString())) {
                HRREquation hrr = fireSource.HRREquation();
                hrr.setVariableValue(variableName, value);
            }
        }
        updateFireSourceComboBox();
        repaint();
    }

    public void setMaxSimulationTime(double time)
    {
        ((NeoDoubleField)this.maxSimulationText).setValue(time);
    }

    /**
     * Matches by the boundary's toString and adds the first match to the selection, so every
     * outlet of a file stays picked, then refreshes regions and boundaries. With no match, an
     * error dialog shows the formatted message instead.
     */
    public void setPressureBoundary(String boundaryName)
    {
    	DefaultListModel pobModel = (DefaultListModel) pressureBoundaryList.getModel();
    	for(int i =0; i < pobModel.getSize(); i++)
    	{
    		Boundary b = (Boundary) pobModel.get(i);
    		if(b.toString().equals(boundaryName))
    		{
    			// addSelectionInterval fires the list's selection event, so
    			// pressureBoundaryListValueChanged sends selectedPressureOutlet for the newly
    			// added row.
    			pressureBoundaryList.addSelectionInterval(i, i);
                updatePanel();
    			return;
    		}
    	}
    	// Reached only when no row's toString equals boundaryName.
    	String errorMsg = String.format(ERROR_BOUNDARY_DOES_NOT_EXIST, boundaryName);
        ErrorDialog dlg = new ErrorDialog(errorMsg);
        dlg.show();
    }
    
    public boolean useNSpreadModel()
    {
        return useNSpreadCheckBox.isSelected();
    }
    
    /**
     * Returns a new Vector in the order list's order, which is the n-spread order; it holds
     * whatever the list holds even with the check box off, since unticking leaves the list as it
     * was.
     */
    public Vector getNSpreadFireSources()
    {
        Vector fireSources = new Vector();
        DefaultListModel onsModel = (DefaultListModel)orderNSpreadList.getModel();
        for (int fs = 0; fs < onsModel.getSize(); fs++) {            
            fireSources.add(onsModel.elementAt(fs));
        }
        return fireSources;
    }
    
    /**
     * Sets both the source's flag and its rendered tick for each source named sourceName, then
     * refreshes the combo box and the selectedRegion event. The order list is not touched; with
     * n-spread on, it is rebuilt only when the check box state changes.
     */
    public void setFireSourceSelection(String sourceName, boolean value)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.size(); i++) {            
            FireSource fs = (FireSource)fsModel.get(i);
            if (fs.name().equals(sourceName)) {
                fs.setSelected(value);
                JCheckBox aCheckBox = (JCheckBox)this.fireSourceList.getCellRenderer().getListCellRendererComponent(this.fireSourceList,
                        fs, i, false, false);
                aCheckBox.setSelected(value);
            }
       }
        updateFireSourcesInComboBox();
        repaint();
    }
    
    /**
     * setSelected changes the button model, so useNSpreadCheckBoxStateChanged runs and rebuilds
     * the order list from the ticks and stored indices; ticks and indices need to be set before
     * this call to be used.
     */
    public void setNSpreadModelOn()
    {
        useNSpreadCheckBox.setSelected(true);
    }
    
    /**
     * Only stores the index on each matching source and does not reorder the order list; the index
     * takes effect when useNSpreadCheckBoxStateChanged next rebuilds the list, where a positive
     * index decides the position.
     */
    public void setFireSourceNSpreadIndex(String sourceName, int index)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.size(); i++) {            
            FireSource fs = (FireSource)fsModel.get(i);
            if (fs.name().equals(sourceName)) {
                fs.setNSpreadIndex(index);
            }
        }
        repaint();
    }
    
    /**
     * Removes only the first matching entry from the list and from the n-spread order list, then
     * refills the combo box.
     */
    public void fireVolumeDeleted(FireVolume volume)
    {
        DefaultListModel fsModel = (DefaultListModel)this.fireSourceList.getModel();
        for (int i = 0; i < fsModel.size(); i++) {            
            FireSource fs = (FireSource)fsModel.get(i);
            // Matches by equals; the loop stops after the first match because the model changes
            // under the loop index.
            if (fs.equals(volume)) {                
                fsModel.removeElement(volume);
                // The renderer keeps a check box per row index, so every row, and the one left
                // free at the end, takes its tick again from its own source.
                for (int j = 0; j <= fsModel.size(); j++) {
                    getFireSourceListCheckBox(j).setSelected(j < fsModel.size() && ((FireSource)fsModel.get(j)).isSelected());
                }
                // Runs after the row is gone, so the order list is renumbered 1..n without it.
                removeFireSourceFromNSpreadList(volume);
                updateFireSourcesInComboBox();
                return;
            }
        }
    }
    
    public boolean isRadiationDOMOn()
    {
        return radiationDOMCheckBox.isSelected();
    }
    
    public boolean isNSpreadCheckBoxSelected()
    {
        return useNSpreadCheckBox.isSelected();
    }
    
    /**
     * Returns the live list, so a caller that changes its model bypasses the renumbering the move
     * buttons rely on.
     */
    public JList getOrderNSpreadList()
    {
        return orderNSpreadList;
    }
    
    /**
     * Returns the combo box's chosen source, or null when no row is ticked and the combo box is
     * empty.
     */
    public FireSource getSelectedFireSource()
    {
    	return (FireSource) this.selectFireSourceComboBox.getSelectedItem();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JList fireSourceList;
    /**
     * Holds one graph panel per source, each added hidden; updateFireSourceComboBox makes only the
     * chosen one visible.
     */
    private javax.swing.JPanel graphPanel;
    private javax.swing.JComboBox hrrCreationMethodComboBox;
    private javax.swing.JLabel hrrCreationMethodLabel;
    private javax.swing.JPanel hrrPanel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * Declared as JTextField but built as NeoDoubleField, which the getter and setter cast to.
     */
    private javax.swing.JTextField maxSimulationText;
    private javax.swing.JLabel maxSimulationTimeLabel;
    private javax.swing.JLabel maxSimulationTimeUnitsLabel;
    private javax.swing.JButton moveDownNSpreadButton;
    private javax.swing.JButton moveUpNSpreadButton;
    private javax.swing.JLabel orderNSpreadLabel;
    /**
     * Rows are the ticked sources in n-spread order, and each row's index is its position plus
     * one.
     */
    private javax.swing.JList orderNSpreadList;
    /**
     * Uses JList's default multiple-interval selection, so several outlets can be chosen together.
     */
    private javax.swing.JList pressureBoundaryList;
    private javax.swing.JCheckBox radiationDOMCheckBox;
    /**
     * Holds only the ticked sources, refilled by updateFireSourcesInComboBox whenever ticks
     * change.
     */
    private javax.swing.JComboBox selectFireSourceComboBox;
    private javax.swing.JLabel selectFireSourceLabel;
    private javax.swing.JLabel selectFireSourcesLabel;
    private javax.swing.JLabel selectPressBoundaryLabel;
    private javax.swing.JCheckBox useNSpreadCheckBox;
    // End of variables declaration//GEN-END:variables
    
}
