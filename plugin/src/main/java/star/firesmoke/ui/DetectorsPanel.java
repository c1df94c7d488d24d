/*
 * Provides a Swing panel for defining heat and smoke detectors, placing them in space, and setting
 * what each one does when it activates. The constructor keeps the simulation object, builds the
 * components, and fills a boundary list with every mass-flow boundary of every region. The create
 * button checks the name and builds a HeatDetector or SmokeDetector from the position and settings
 * fields. It then adds the detector to the detector list model, which is the store that
 * getDetectors copies from. A mouse press on the detector list sets _currentDetector and shows the
 * activation panel. The scale-factor field, the heat-source check box, the boundary check boxes
 * and the ventilation-rate field then all write into that detector. Until a detector is selected,
 * _currentDetector is null and the activation panel stays hidden.
 */
package star.firesmoke.ui;

import java.awt.Point;
import java.text.ParseException;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import star.base.neo.NeoDoubleField;
import star.common.Boundary;
import star.common.Region;
import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.ErrorDialog;

/**
 * A panel containing functions for creating and modifying 
 * Firesmoke detectors
 **/
public class DetectorsPanel extends JPanel
{


  // --- Class initialization ---

  /**
   * Constructor for DetectorsPanel.
   *
   * @param  simDataObj  simulation data object for the simulation.
   */
  public DetectorsPanel(SimulationProcessObject simDataObj)
  {
    // Kept so that addModelInlets can read the regions again each time updatePanel is called.
    _simDataObj = simDataObj;

    // The components have to exist first, because addModelInlets reads and clears the model of
    // openBarrierList.
    initComponents();

    // Fills the boundary list as soon as the panel is built, so the user can pick boundaries once
    // a detector is selected.
    addModelInlets();
  }


  // --- Public interface methods ---

  /**
   * Update the panel
   **/
  public void updatePanel()
  {
    // Rebuilds only the boundary list from the simulation's current regions. Detectors already in
    // the detector list, and the barrier openings they hold, are left as they are.
    addModelInlets();
  }

  /**
   * Get the mass flow boundaries of the model and fill in the
   * list in the UI with those boundaries
   **/
  public void addModelInlets()
  {
    // Raw collections are used, so every element is cast. Regions and their boundaries are visited
    // in the order their toArray calls return them.
    Collection regions = _simDataObj.getSimulation().getRegionManager().getRegions();
    // The cast holds because initComponents gives openBarrierList a DefaultListModel.
    DefaultListModel odModel = (DefaultListModel)openBarrierList.getModel();
    // Clearing first means repeated calls replace the rows instead of adding duplicates. If no
    // region has a mass-flow boundary, the list is left empty.
    odModel.clear();

    for (int i = 0; i<regions.size(); i++) {
      // toArray is called again for every index, so the collection is copied on each pass. The
      // element taken is the i-th in that copy.
      Region region = (Region)regions.toArray()[i];
      Collection boundaries = region.getBoundaryManager().getBoundaries();
      for (int j = 0; j<boundaries.size(); j++) {
        Boundary boundary = (Boundary)boundaries.toArray()[j];
        // The boundary type is matched on its exact runtime class name. A subclass of
        // MassFlowBoundary, or any other type, has a different name and is skipped.
        if (boundary.getBoundaryType().getClass().getName().equals("star.common.MassFlowBoundary")) {
          // The Boundary object itself is stored as the row value. OpenBarrierListRenderer turns
          // each row into the check box that getOpenBarrierListCheckBox later reads.
          odModel.addElement(boundary);
        }
      }
    }
  }



////////////////////////////////////////////////////////////////////
//                             INTERNAL                           //
////////////////////////////////////////////////////////////////////


  /**
   * Initialize components
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    detectorPositionPanel = new javax.swing.JPanel();
    xDetectorPositionLabel = new javax.swing.JLabel();
    yDetectorPositionLabel = new javax.swing.JLabel();
    zDetectorPositionLabel = new javax.swing.JLabel();
    // The three position fields start at 0.0, so a detector created without edits is placed at the
    // origin.
    xDetectorPositionText = new NeoDoubleField(0.0);
    zDetectorPositionText = new NeoDoubleField(0.0);
    yDetectorPositionText = new NeoDoubleField(0.0);
    xDetectorPositionUnitsLabel = new javax.swing.JLabel();
    yDetectorPositionUnitsLabel = new javax.swing.JLabel();
    zDetectorPositionUnitsLabel = new javax.swing.JLabel();
    heatOrSmokeDetectorsLabel = new javax.swing.JLabel();
    heatOrSmokeDetectorsComboBox = new javax.swing.JComboBox();
    listOfDetectorsLabel = new javax.swing.JLabel();
    jScrollPane3 = new javax.swing.JScrollPane();
    detectorList = new javax.swing.JList();
    // Must be a DefaultListModel, because createDetectorButtonActionPerformed, getDetectors and
    // the other handlers cast the model to that class.
    detectorList.setModel( new javax.swing.DefaultListModel() );
    // Rows hold Detector objects, and DetectorListRenderer is what draws them.
    detectorList.setCellRenderer( new star.firesmoke.ui.DetectorListRenderer());
    detectorNameLabel = new javax.swing.JLabel();
    detectorNameText = new javax.swing.JTextField();
    heatDetectorSettingsPanel = new javax.swing.JPanel();
    detectorSettingsLabel1 = new javax.swing.JLabel();
    // The defaults 68 and 98 belong to heat mode, which matches the combo's first entry. Switching
    // to smoke changes only the labels, so these values stay unless the user edits them.
    detectorSettingsText1 = new NeoDoubleField(68.0);
    detectorSettingsUnitsLabel1 = new javax.swing.JLabel();
    detectorSettingsLabel2 = new javax.swing.JLabel();
    detectorSettingsText2 = new NeoDoubleField(98.0);
    detectorSettingsUnitsLabel2 = new javax.swing.JLabel();
    createDetectorButton = new javax.swing.JButton();
    detectorActivationPanel = new javax.swing.JPanel();
    // Hidden until updateSelectedDetector finds a selected detector. Every control in this panel
    // writes into _currentDetector.
    detectorActivationPanel.setVisible(false);
    ventilationRateUnitsLabel = new javax.swing.JLabel();
    ventilationRateUnitsLabel.setVisible(false);
    jScrollPane6 = new javax.swing.JScrollPane();
    openBarrierList = new javax.swing.JList();
    // A DefaultListModel is needed for the casts in addModelInlets and updateSelectedDetector.
    openBarrierList.setModel( new javax.swing.DefaultListModel() );
    openBarrierList.setCellRenderer( new star.firesmoke.ui.OpenBarrierListRenderer() );
    // Starts at -1 and hidden. updateVentilationText shows it only while the selected boundary row
    // is checked.
    ventilationRateText = new NeoDoubleField(-1.);
    ventilationRateText.setVisible(false);
    // Every edit of this field goes through VentilationRateListener, which writes the rate to the
    // selected boundary of _currentDetector.
    ventilationRateText.getDocument().addDocumentListener(new VentilationRateListener());
    scaleHeatSourceLabel = new javax.swing.JLabel();
    scaleHeatSourceLabel.setVisible(false);
    detectorActionLabel = new javax.swing.JLabel();
    ventilationRateLabel = new javax.swing.JLabel();
    ventilationRateLabel.setVisible(false);
    scaleHeatSourceText = new NeoDoubleField(1.0);
    // Every edit of this field goes through ScaleHeatSourceListener, which writes the factor into
    // _currentDetector.
    scaleHeatSourceText.getDocument().addDocumentListener(new ScaleHeatSourceListener());
    scaleHeatSourceText.setVisible(false);
    modifyHeatSourceCheckBox = new javax.swing.JCheckBox();
    openBarrierLabel = new javax.swing.JLabel();

    // The bundle is loaded once here. The event handlers fetch it again by the same name each time
    // they need a string.
    ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
    // A titled border is set here. heatOrSmokeDetectorsComboBoxActionPerformed casts this border
    // to TitledBorder and retitles it.
    detectorPositionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("DETECTOR_POSITION")));
    xDetectorPositionLabel.setText(bundle.getString("X_POSITION"));

    yDetectorPositionLabel.setText(bundle.getString("Y_POSITION"));

    zDetectorPositionLabel.setText(bundle.getString("Z_POSITION"));

    xDetectorPositionUnitsLabel.setText("m");

    yDetectorPositionUnitsLabel.setText("m");

    zDetectorPositionUnitsLabel.setText("m");

    // Lays out three rows of label, value field and unit label, aligned on their baselines.
    org.jdesktop.layout.GroupLayout detectorPositionPanelLayout = new org.jdesktop.layout.GroupLayout(detectorPositionPanel);
    detectorPositionPanel.setLayout(detectorPositionPanelLayout);
    detectorPositionPanelLayout.setHorizontalGroup(
      detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(detectorPositionPanelLayout.createSequentialGroup()
        .addContainerGap()
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(yDetectorPositionLabel)
          .add(xDetectorPositionLabel)
          .add(zDetectorPositionLabel))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(yDetectorPositionText, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
          .add(xDetectorPositionText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(zDetectorPositionText, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
          .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(xDetectorPositionUnitsLabel)
            .add(zDetectorPositionUnitsLabel))
          .add(yDetectorPositionUnitsLabel))
        .addContainerGap())
    );
    detectorPositionPanelLayout.setVerticalGroup(
      detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(detectorPositionPanelLayout.createSequentialGroup()
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(xDetectorPositionLabel)
          .add(xDetectorPositionUnitsLabel)
          .add(xDetectorPositionText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(yDetectorPositionLabel)
          .add(yDetectorPositionUnitsLabel)
          .add(yDetectorPositionText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorPositionPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(zDetectorPositionLabel)
          .add(zDetectorPositionText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(zDetectorPositionUnitsLabel))
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    heatOrSmokeDetectorsLabel.setText(bundle.getString("CREATE_HEAT_OR_SMOKE_DETECTOR"));

    // Index 0 is heat and index 1 is smoke. Both handlers test only for index 0, so any other
    // index is treated as smoke.
    heatOrSmokeDetectorsComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { bundle.getString("HEAT_DETECTORS"), bundle.getString("SMOKE_DETECTORS") }));
    heatOrSmokeDetectorsComboBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        heatOrSmokeDetectorsComboBoxActionPerformed(evt);
      }
    });

    listOfDetectorsLabel.setText(bundle.getString("LIST_OF_HEAT_AND_SMOKE_DETECTORS"));

    // Only a mouse press on this list refreshes _currentDetector. Selection changes made another
    // way do not call updateSelectedDetector.
    detectorList.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        detectorListMousePressed(evt);
      }
    });

    jScrollPane3.setViewportView(detectorList);

    detectorNameLabel.setText(bundle.getString("DETECTOR_NAME"));

    heatDetectorSettingsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("HEAT_DETECTOR_SETTINGS")));
    detectorSettingsLabel1.setText(bundle.getString("ACTIVATION_TEMPERATURE"));

    detectorSettingsUnitsLabel1.setText("C");

    detectorSettingsLabel2.setText(bundle.getString("RESPONSE_TIME_INDEX"));

    detectorSettingsUnitsLabel2.setText("(m sec)^1/2");

    // Holds the two settings rows. Their labels and units are swapped by detector type, but the
    // two fields stay the same.
    org.jdesktop.layout.GroupLayout heatDetectorSettingsPanelLayout = new org.jdesktop.layout.GroupLayout(heatDetectorSettingsPanel);
    heatDetectorSettingsPanel.setLayout(heatDetectorSettingsPanelLayout);
    heatDetectorSettingsPanelLayout.setHorizontalGroup(
      heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(heatDetectorSettingsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .add(heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(detectorSettingsLabel1)
          .add(detectorSettingsLabel2))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(detectorSettingsText2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
          .add(detectorSettingsText1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(detectorSettingsUnitsLabel1)
          .add(detectorSettingsUnitsLabel2))
        .addContainerGap())
    );
    heatDetectorSettingsPanelLayout.setVerticalGroup(
      heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(heatDetectorSettingsPanelLayout.createSequentialGroup()
        .add(heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(detectorSettingsLabel1)
          .add(detectorSettingsText1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(detectorSettingsUnitsLabel1))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
        .add(heatDetectorSettingsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(detectorSettingsLabel2)
          .add(detectorSettingsUnitsLabel2)
          .add(detectorSettingsText2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(37, Short.MAX_VALUE))
    );

    // Creation appends the new detector to the list but does not select it, so the activation
    // panel keeps showing the previous selection.
    createDetectorButton.setText(bundle.getString("CREATE_DETECTOR"));
    createDetectorButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        createDetectorButtonActionPerformed(evt);
      }
    });

    ventilationRateUnitsLabel.setText("kg / s");

    // The selection listener and the mouse listener both call updateVentilationText, so one click
    // can run it twice. On the second run it finds the opening the first run created and does not
    // add another.
    openBarrierList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        openBarrierListValueChanged(evt);
      }
    });
    // Mouse presses toggle the row check box, which a plain selection listener could not do.
    openBarrierList.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        openBarrierListMousePressed(evt);
      }
    });

    jScrollPane6.setViewportView(openBarrierList);

    scaleHeatSourceLabel.setText(bundle.getString("SCALE_HEAT_SOURCES_BY"));

    detectorActionLabel.setText(bundle.getString("ACTION_TO_TAKE_WHEN_DETECTOR_ACTIVATED"));

    ventilationRateLabel.setText(bundle.getString("BARRIER_/_VENTILATION_RATE"));

    // The box is selected before its listeners are added, so no handler runs here.
    // Both handlers call updateModifyHeatSourceCheckBox, which dereferences _currentDetector, and
    // that is still null at this point.
    modifyHeatSourceCheckBox.setSelected(true);
    modifyHeatSourceCheckBox.setText(bundle.getString("MAKE_HEAT_SOURCES_CONSTANT_AT_TIME_OF_DETECTOR_ACTIVATION"));
    // A change listener fires on every button model change, not only selection, so
    // updateModifyHeatSourceCheckBox must give the same result when run repeatedly.
    modifyHeatSourceCheckBox.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(javax.swing.event.ChangeEvent evt) {
        modifyHeatSourceCheckBoxStateChanged(evt);
      }
    });
    // The action listener calls the same update as the change listener, so a user click runs it at
    // least twice.
    modifyHeatSourceCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        modifyHeatSourceCheckBoxActionPerformed(evt);
      }
    });

    openBarrierLabel.setText(bundle.getString("SELECT_BARRIER_/_VENTILATION_SYSTEM_BOUNDARIES"));

    // Places the action label and check box, the scale-factor row, and the boundary list beside
    // the ventilation-rate field.
    org.jdesktop.layout.GroupLayout detectorActivationPanelLayout = new org.jdesktop.layout.GroupLayout(detectorActivationPanel);
    detectorActivationPanel.setLayout(detectorActivationPanelLayout);
    detectorActivationPanelLayout.setHorizontalGroup(
      detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(detectorActivationPanelLayout.createSequentialGroup()
        .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(detectorActionLabel)
          .add(modifyHeatSourceCheckBox)
          .add(detectorActivationPanelLayout.createSequentialGroup()
            .add(scaleHeatSourceLabel)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(scaleHeatSourceText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 121, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
          .add(detectorActivationPanelLayout.createSequentialGroup()
            .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(jScrollPane6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 335, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
              .add(openBarrierLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
              .add(detectorActivationPanelLayout.createSequentialGroup()
                .add(ventilationRateText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 105, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(ventilationRateUnitsLabel))
              .add(ventilationRateLabel))))
        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    detectorActivationPanelLayout.setVerticalGroup(
      detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(detectorActivationPanelLayout.createSequentialGroup()
        .add(detectorActionLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
        .add(modifyHeatSourceCheckBox)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(scaleHeatSourceLabel)
          .add(scaleHeatSourceText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .add(18, 18, 18)
        .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(openBarrierLabel)
          .add(ventilationRateLabel))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(detectorActivationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(ventilationRateText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(ventilationRateUnitsLabel))
          .add(jScrollPane6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 110, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        )
    );

    // Stacks the detector list, type choice, name, the position and settings panels side by side,
    // the create button, and then the activation panel.
    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(detectorPositionPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(heatDetectorSettingsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap())
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(jScrollPane3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 567, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(12, Short.MAX_VALUE))
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(listOfDetectorsLabel)
        .addContainerGap(362, Short.MAX_VALUE))
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(heatOrSmokeDetectorsLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(heatOrSmokeDetectorsComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(324, Short.MAX_VALUE))
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(detectorNameLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(detectorNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 456, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(12, Short.MAX_VALUE))
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(detectorActivationPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(64, Short.MAX_VALUE))
      .add(layout.createSequentialGroup()
        .add(12, 12, 12)
        .add(createDetectorButton)
        .addContainerGap(464, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(listOfDetectorsLabel)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(jScrollPane3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(heatOrSmokeDetectorsLabel)
          .add(heatOrSmokeDetectorsComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
          .add(detectorNameLabel)
          .add(detectorNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
          .add(detectorPositionPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .add(heatDetectorSettingsPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
        .add(createDetectorButton)
        .add(12, 12, 12)
        .add(detectorActivationPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .add(66, 66, 66))
    );
    // Gives the two titled panels accessible names that match their border titles.
    detectorPositionPanel.getAccessibleContext().setAccessibleName(bundle.getString("DETECTOR_POSITION"));

    heatDetectorSettingsPanel.getAccessibleContext().setAccessibleName(bundle.getString("HEAT_DETECTOR_SETTINGS"));

  }// </editor-fold>//GEN-END:initComponents




  /**
   * Only relabels the two settings rows and retitles their border; the field values are not
   * touched. For example, choosing smoke sets labels OPTICAL_DENSITY with 1/m and
   * CHARACTERISTIC_LENGTH with m. The title becomes the SMOKE string followed by the
   * _DETECTOR_SETTINGS string, while the fields still hold 68 and 98.
   */
  private void heatOrSmokeDetectorsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_heatOrSmokeDetectorsComboBoxActionPerformed
    int index                   = heatOrSmokeDetectorsComboBox.getSelectedIndex();
    // Starts as the heat type name and is replaced for smoke. The border title is that name
    // followed by the text of "_DETECTOR_SETTINGS". The cast to TitledBorder relies on the border
    // set in initComponents.
    String detectorType         = ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("HEAT");

    // Heat mode restores the initial labels and units, so switching back and forth is symmetric.
    if (index==0){
      detectorSettingsLabel1.setText(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("ACTIVATION_TEMPERATURE"));
      detectorSettingsUnitsLabel1.setText("C");
      detectorSettingsLabel2.setText(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("RESPONSE_TIME_INDEX"));
      detectorSettingsUnitsLabel2.setText("(m sec)^1/2");
    } else {
      detectorType = ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("SMOKE");
      detectorSettingsLabel1.setText(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("OPTICAL_DENSITY"));
      detectorSettingsUnitsLabel1.setText("1/m");
      detectorSettingsLabel2.setText(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("CHARACTERISTIC_LENGTH"));
      detectorSettingsUnitsLabel2.setText("m");
    }
    ((TitledBorder)heatDetectorSettingsPanel.getBorder()).setTitle(
        new String(detectorType + ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("_DETECTOR_SETTINGS")));
  }//GEN-LAST:event_heatOrSmokeDetectorsComboBoxActionPerformed

  /**
   * Checks run in order: empty name, then a repeated name. Only after both pass is a detector
   * built, so a rejected name creates nothing.
   */
  private void createDetectorButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_createDetectorButtonActionPerformed
    String detectorName = detectorNameText.getText();
    // Only a zero-length name is rejected. A name made of spaces passes this check.
    if (detectorName.length()==0){
      new ErrorDialog(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("PLEASE_ENTER_A_DETECTOR_NAME")).show();
      return;
    }

    DefaultListModel dlModel  = (DefaultListModel)detectorList.getModel();
    // A linear scan with exact, case-sensitive equals, so "Det1" and "det1" can both exist.
    for (int i=0; i<dlModel.getSize(); i++){
      // The cast relies on every list element being a Detector; this method adds only Detector
      // subclasses.
      Detector detector = (Detector)dlModel.get(i);
      if (detector.getName().equals(detectorName)){
        new ErrorDialog(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("DETECTOR_NAME_ALREADY_USED")).show();
        return;
      }
    }


    // The same combo index chooses both the detector class and how the two settings fields are
    // read, matching the labels that the combo handler set.
    int index   = heatOrSmokeDetectorsComboBox.getSelectedIndex();

    // The casts to NeoDoubleField hold because initComponents creates every numeric field as a
    // NeoDoubleField.
    double xPosition = ((NeoDoubleField)xDetectorPositionText).getDoubleValue();
    double yPosition = ((NeoDoubleField)yDetectorPositionText).getDoubleValue();
    double zPosition = ((NeoDoubleField)zDetectorPositionText).getDoubleValue();

    // heat detector
    Detector detector;
    // Field 1 is the activation temperature and field 2 the response time index for heat. For
    // smoke, the same two fields supply the optical density and the characteristic length.
    if (index==0){
      detector = new HeatDetector();
      double activationTemperature = ((NeoDoubleField)detectorSettingsText1).getDoubleValue();
      double responseTimeIndex     = ((NeoDoubleField)detectorSettingsText2).getDoubleValue();

      ((HeatDetector)detector).setActivationTemperature(activationTemperature);
      ((HeatDetector)detector).setResponseTimeIndex(responseTimeIndex);

    } else {
      // smoke detector
      detector = new SmokeDetector();
      // These are the same two fields read in the heat branch; only their meaning differs.
      double opticalDensity       = ((NeoDoubleField)detectorSettingsText1).getDoubleValue();
      double characteristicLength = ((NeoDoubleField)detectorSettingsText2).getDoubleValue();

      ((SmokeDetector)detector).setOpticalDensity(opticalDensity);
      ((SmokeDetector)detector).setCharacteristicLength(characteristicLength);
    }

    // Name and position are set the same way for both types after the type-specific settings.
    detector.setName(detectorName);
    detector.setPosition(xPosition, yPosition, zPosition);

    ((DefaultListModel)detectorList.getModel()).addElement(detector);

  }//GEN-LAST:event_createDetectorButtonActionPerformed

  /**
   * Runs the same shared update as the change listener, on a user click.
   */
  private void modifyHeatSourceCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_modifyHeatSourceCheckBoxActionPerformed
    updateModifyHeatSourceCheckBox();
  }//GEN-LAST:event_modifyHeatSourceCheckBoxActionPerformed

  /**
   * Keeps the ventilation controls in step with whichever boundary row is now selected.
   */
  private void openBarrierListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_openBarrierListValueChanged

    updateVentilationText();
  }//GEN-LAST:event_openBarrierListValueChanged

  /**
   * A left press toggles the check box of the selected row. Any other button only selects the row
   * under the pointer. For a point below the last row, locationToIndex gives the nearest row.
   */
  private void openBarrierListMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_openBarrierListMousePressed
    if (evt.getButton()==java.awt.event.MouseEvent.BUTTON1) {
      // With no selected row there is nothing to toggle. Returning here also skips
      // updateVentilationText.
      if (openBarrierList.getSelectedIndex()<0)
        return;

      // The check box comes from the renderer, so the toggle acts on that component, not on the
      // list model.
      JCheckBox aCheckBox  = getOpenBarrierListCheckBox(openBarrierList.getSelectedIndex());
      // Guards against a renderer that returns null; the toggle and the refresh are both skipped.
      if (aCheckBox == null)
        return;

      // Inverts the current check state: a checked row becomes unchecked and the other way round.
      if (aCheckBox.isSelected()) {
        aCheckBox.setSelected(false);
      } else {
        aCheckBox.setSelected(true);
      }
    } else {
      // Selecting the row under the pointer lets a right or middle press show that boundary's rate
      // without toggling it.
      Point point = evt.getPoint();
      openBarrierList.setSelectedIndex(openBarrierList.locationToIndex(point));
    }


    // Runs after either branch and reads the check state back, so a toggle immediately adds or
    // removes the barrier opening.
    updateVentilationText();
  }//GEN-LAST:event_openBarrierListMousePressed

  /**
   * Mouse presses are the path that refreshes _currentDetector and the activation controls.
   */
  private void detectorListMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_detectorListMousePressed
    updateSelectedDetector();
  }//GEN-LAST:event_detectorListMousePressed

  /**
   * Fires for every model change of the box, including selection changes caused by
   * updateSelectedDetector.
   */
  private void modifyHeatSourceCheckBoxStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_modifyHeatSourceCheckBoxStateChanged
    updateModifyHeatSourceCheckBox();
  }//GEN-LAST:event_modifyHeatSourceCheckBoxStateChanged


  /**
   * Shows or hides the scale-factor row to match the check box and copies the flag into
   * _currentDetector. When shown, the field is reloaded from the detector's stored factor.
   * _currentDetector must be non-null here.
   */
  private void updateModifyHeatSourceCheckBox() {
    if (modifyHeatSourceCheckBox.isSelected()) {
        scaleHeatSourceLabel.setVisible(true);
        scaleHeatSourceText.setVisible(true);
        ((NeoDoubleField)scaleHeatSourceText).setValue(_currentDetector.getScaleHeatSourceFactor());
        // The flag is written in both branches, so the detector always matches the box after this
        // call.
        _currentDetector.setScaleHeatSource(true);
      } else {
        scaleHeatSourceLabel.setVisible(false);
        scaleHeatSourceText.setVisible(false);
        _currentDetector.setScaleHeatSource(false);
      }
  }



  /**
   * Sends insert, remove and change events to one handler, which commits the field text and stores
   * it as the scale factor of _currentDetector.
   */
  private class ScaleHeatSourceListener
    implements DocumentListener {

    public void removeUpdate(DocumentEvent e) {
      changedUpdate(e);
    }

    public void insertUpdate(DocumentEvent e) {
      changedUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
      // A non-editable field is ignored, so only user-editable text reaches the detector.
      if (!scaleHeatSourceText.isEditable()) {
        return;
      }
      // Text that fails to parse raises ParseException, which is swallowed. The detector keeps its
      // last valid factor until the text parses again.
      try{
        ((NeoDoubleField)scaleHeatSourceText).commitEdit();
        double scaleFactor = ((NeoDoubleField)scaleHeatSourceText).getDoubleValue();
        // The write goes to whatever detector is current when the edit happens.
        _currentDetector.setScaleHeatSourceFactor(scaleFactor);

      }
      catch(ParseException pe) {}
    }
  }


  /**
   * Asks the list's renderer for the component of a row and casts it to JCheckBox, so the renderer
   * must return check boxes. The value passed is always the list's selected boundary, whatever
   * index is given. The row is rendered as unselected and unfocused.
   */
  private JCheckBox getOpenBarrierListCheckBox(int index) {
    boolean isSelected             = false;
    boolean cellHasFocus           = false;

    Boundary boundary = (Boundary)openBarrierList.getSelectedValue();

    JCheckBox aCheckBox  = (JCheckBox)openBarrierList.getCellRenderer().getListCellRendererComponent(
            openBarrierList,
            boundary,
            index,
            isSelected,
            cellHasFocus);

    return aCheckBox;
  }

  /**
   * Sends every document event to one handler, which commits the field text and stores it as the
   * ventilation rate for the selected boundary of _currentDetector.
   */
  private class VentilationRateListener
    implements DocumentListener {

    public void removeUpdate(DocumentEvent e) {
      changedUpdate(e);
    }

    public void insertUpdate(DocumentEvent e) {
      changedUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
      // Same guard as the scale listener: edits count only while the field is editable.
      if (!ventilationRateText.isEditable()) {
        return;
      }
      // Text that fails to parse is ignored, so the stored rate is the last value that parsed.
      try{
        ((NeoDoubleField)ventilationRateText).commitEdit();
        double ventilationRate = ((NeoDoubleField)ventilationRateText).getDoubleValue();
        // The boundary comes from the current selection, so the rate goes to the row selected at
        // the moment of the edit.
        Boundary boundary = (Boundary)openBarrierList.getSelectedValue();
        _currentDetector.setVentilationRate(boundary, ventilationRate);

      }
      catch(ParseException pe) {}
    }
  }



  /**
   * Syncs the rate controls and the detector's barrier openings with the check state of the
   * selected row. If the row is checked, the rate row is shown and the detector gets an opening
   * for that boundary if it has none. The opening's rate is then shown in the field. If the row is
   * unchecked, the rate row is hidden and the boundary's opening is removed.
   */
  private void updateVentilationText() {
    // With no selection, nothing is shown or removed, so an empty boundary list leaves everything
    // unchanged.
    if (openBarrierList.getSelectedIndex()<0)
      return;

    JCheckBox aCheckBox = getOpenBarrierListCheckBox(openBarrierList.getSelectedIndex());

    Boundary boundary = (Boundary)openBarrierList.getSelectedValue();
    if (aCheckBox.isSelected()) {
        // The label is the bundle prefix followed by the check box text for the selected boundary.
        ventilationRateLabel.setText(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("BARRIER_/_VENTILATION_RATE_FOR_")+aCheckBox.getText());
        ventilationRateLabel.setVisible(true);
        ventilationRateText.setVisible(true);
        ventilationRateUnitsLabel.setVisible(true);

        // A null result means the detector has no opening for this boundary yet.
        BarrierOpening barrier = _currentDetector.getBarrierOpening(boundary);

        // A new opening is bound to the boundary and added before its rate is read, so the field
        // shows that opening's default rate.
        if (barrier==null) {
          BarrierOpening newBarrier = new BarrierOpening();
          newBarrier.setBoundary(boundary);
          _currentDetector.addNewBarrier(newBarrier);
          ((NeoDoubleField)ventilationRateText).setValue(newBarrier.getVentilationRate());
        } else {
          ((NeoDoubleField)ventilationRateText).setValue(barrier.getVentilationRate());
        }
      } else {
        ventilationRateLabel.setVisible(false);
        ventilationRateText.setVisible(false);
        ventilationRateUnitsLabel.setVisible(false);
        // Unchecking discards the opening together with any rate it held, so checking the row
        // again starts from a new opening's default.
        _currentDetector.removeBarrier(boundary);
      }

      // Check states live in renderer components, not in the list model, so the list is repainted
      // explicitly.
      openBarrierList.repaint();
  }



  /**
   * Makes the selected detector current and loads its settings into the activation controls. It
   * then rebuilds the row check boxes from its active barrier openings and refreshes the rate row.
   */
  private void updateSelectedDetector() {
    // The panel is shown whenever a row is selected and hidden otherwise.
    if (detectorList.getSelectedIndex()>=0) {
      detectorActivationPanel.setVisible(true);
    } else {
      detectorActivationPanel.setVisible(false);
    }

    // _currentDetector must be assigned before the checkbox is set. setSelected fires the
    // change listener, which calls updateModifyHeatSourceCheckBox and reads _currentDetector.
    _currentDetector = (Detector)detectorList.getSelectedValue();
    // Nothing is selected, so there is no detector to load and the panel has just been hidden.
    if (_currentDetector==null)
      return;

    ((NeoDoubleField)scaleHeatSourceText).setValue(_currentDetector.getScaleHeatSourceFactor());
    modifyHeatSourceCheckBox.setSelected(_currentDetector.doScaleHeatSource());

    // The detector's active openings decide which boundary rows start out checked.
    Collection activeBarriers = _currentDetector.getActiveBarrierOpenings();
    DefaultListModel odModel = (DefaultListModel)openBarrierList.getModel();

    // Checkbox states are rebuilt for every row. Each row is first cleared, then checked if any
    // active opening of the detector has an equal boundary.
    for (int i =0; i<odModel.getSize(); i++) {
      // The cast relies on addModelInlets storing only Boundary objects.
      Boundary boundary = (Boundary)odModel.get(i);

      JCheckBox aCheckBox  = getOpenBarrierListCheckBox(i);
      aCheckBox.setSelected(false);

      // A row is checked if any active opening matches, so the cost is rows times openings, and
      // toArray is called again on each inner pass.
      for (int j = 0; j<activeBarriers.size(); j++) {
        BarrierOpening barrier = (BarrierOpening)activeBarriers.toArray()[j];
        // Matching uses Boundary.equals with the opening's boundary.
        if (boundary.equals(barrier.getBoundary())) {
          aCheckBox.setSelected(true);
        }
      }
    }

    // Repaints because the check boxes were changed outside any list model event.
    openBarrierList.repaint();

    // Once the check states are rebuilt, the rate row follows the selected boundary of the newly
    // loaded detector.
    updateVentilationText();

  }

  /** Return the list of detectors
   */
  public Collection getDetectors(){
    // A new Vector is built on each call, so changing it does not change the panel's list. The
    // Detector objects in it are the same ones the list holds.
    Vector detectors = new Vector();

    // Detectors are returned in the order they were created, since the create handler only
    // appends.
    DefaultListModel dlModel  = (DefaultListModel)detectorList.getModel();
    for (int i=0; i<dlModel.getSize(); i++){
        detectors.add(dlModel.get(i));
    }
    return detectors;
  }




  // Variables declaration - do not modify//GEN-BEGIN:variables
  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private javax.swing.JButton createDetectorButton;
  private javax.swing.JLabel detectorActionLabel;
  private javax.swing.JPanel detectorActivationPanel;
  /**
   * The only place created detectors are kept; getDetectors reads them from its model.
   */
  private javax.swing.JList detectorList;
  private javax.swing.JLabel detectorNameLabel;
  private javax.swing.JTextField detectorNameText;
  private javax.swing.JPanel detectorPositionPanel;
  private javax.swing.JLabel detectorSettingsLabel1;
  private javax.swing.JLabel detectorSettingsLabel2;
  /**
   * Holds activation temperature for heat detectors or optical density for smoke, depending on the
   * combo index.
   */
  private javax.swing.JTextField detectorSettingsText1;
  /**
   * Holds response time index for heat detectors or characteristic length for smoke, depending on
   * the combo index.
   */
  private javax.swing.JTextField detectorSettingsText2;
  private javax.swing.JLabel detectorSettingsUnitsLabel1;
  private javax.swing.JLabel detectorSettingsUnitsLabel2;
  private javax.swing.JPanel heatDetectorSettingsPanel;
  private javax.swing.JComboBox heatOrSmokeDetectorsComboBox;
  private javax.swing.JLabel heatOrSmokeDetectorsLabel;
  private javax.swing.JScrollPane jScrollPane3;
  private javax.swing.JScrollPane jScrollPane6;
  private javax.swing.JLabel listOfDetectorsLabel;
  /**
   * Its selection state is copied into _currentDetector as the scale-heat-source flag.
   */
  private javax.swing.JCheckBox modifyHeatSourceCheckBox;
  private javax.swing.JLabel openBarrierLabel;
  /**
   * Rows are the mass-flow Boundary objects gathered by addModelInlets. Each row's check box marks
   * a barrier opening of the current detector.
   */
  private javax.swing.JList openBarrierList;
  private javax.swing.JLabel scaleHeatSourceLabel;
  /**
   * Edited value becomes the current detector's heat source scale factor.
   */
  private javax.swing.JTextField scaleHeatSourceText;
  private javax.swing.JLabel ventilationRateLabel;
  /**
   * Edited value becomes the ventilation rate of the selected boundary in the current detector.
   */
  private javax.swing.JTextField ventilationRateText;
  private javax.swing.JLabel ventilationRateUnitsLabel;
  private javax.swing.JLabel xDetectorPositionLabel;
  private javax.swing.JTextField xDetectorPositionText;
  private javax.swing.JLabel xDetectorPositionUnitsLabel;
  private javax.swing.JLabel yDetectorPositionLabel;
  private javax.swing.JTextField yDetectorPositionText;
  private javax.swing.JLabel yDetectorPositionUnitsLabel;
  private javax.swing.JLabel zDetectorPositionLabel;
  private javax.swing.JTextField zDetectorPositionText;
  private javax.swing.JLabel zDetectorPositionUnitsLabel;
  // </editor-fold>//GEN-END:variables


  // --- Member variables ---
  private SimulationProcessObject _simDataObj     = null;

  /**
   * The detector the activation controls edit. It is set only by updateSelectedDetector and stays
   * null until a detector row is selected with the mouse.
   */
  private Detector _currentDetector         = null;


}
