package star.firesmoke.ui;

import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;

import star.base.neo.DoubleVector;
import star.base.neo.NeoDoubleField;
import star.base.neo.NeoIntegerField;
import star.base.neo.NeoObjectVector;
import star.common.Coordinate;
import star.common.Part;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.vis.PlaneSection;

/**
 * This Panel allows the user to create post-processing plane sections.  The
 * postprocessing planes from the panel are not created until the user presses
 * a button to create them.
 */

public class PostProcessingPlanesPanel extends javax.swing.JPanel
{

  //  Data members for this class

  //  The simulation process object for this analysis
  SimulationProcessObject _simDataObj = null;

  //  An enum for each scalar that can be plotted
  enum PlotScalar
  {
      /**
       * The ordinals are the positions of each flag inside the per-section vectors in
       * _scalarsForPanel. Reordering the constants reorders stored flags, changes the required
       * order of insertions, and changes the XML and name lists built from them.
       */
      TEMP,
      EXT_COEF,
      SOOT_DENS,
      VIS_LE,
      VIS_LR,
  }

  // An enum for the possible file output formats - must be contiguous
  enum FileOutputs
  {
      /**
       * The ordinals are the integers returned by getFileOutputFormat and follow the order of the
       * combo entries. Inserting or reordering constants changes the number every caller receives
       * for a format.
       */
      SCREEN_ONLY,
      PNG,
      JPG,
      TIF,
      PNM,
      BMP,
      PS
  }

  //  A vector of vectors of which scalars should be plotted for each postprocessing plane
  Vector<Vector<Boolean>> _scalarsForPanel = new Vector<Vector<Boolean>>();
  //  A vector for the desired file output format
  Vector<String> _fileOutputFormat = new Vector<String>();
  //  A vector for the desired update frequency
  Vector<Integer> _updateFrequency = new Vector<Integer>();


   /**
   * Create a postprocessing display panel
   *
   */
  public PostProcessingPlanesPanel(SimulationProcessObject simDataObj)
  {
    // Every create and delete path calls getSimulation on this object.
    _simDataObj = simDataObj;

    this.initComponents();

  } // end of constructor


  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents()
  {

    xLabel = new javax.swing.JLabel();
    yLabel = new javax.swing.JLabel();
    zLabel = new javax.swing.JLabel();
    originLabel = new javax.swing.JLabel();
    xOrigText = new NeoDoubleField( 0.0);
    yOrigText = new NeoDoubleField(0.0);
    zOrigText = new NeoDoubleField(0.0);
    xNormalText = new NeoDoubleField(0.0);
    yNormalText = new NeoDoubleField(0.0);
    zNormalText = new NeoDoubleField(1.0);
    normalLabel = new javax.swing.JLabel();
    jScrollPane1 = new javax.swing.JScrollPane();
    createdSectionList = new javax.swing.JList();
    // Every handler casts getModel() to DefaultListModel, so this model type must be kept.
    createdSectionList.setModel(new javax.swing.DefaultListModel());
    createdSectionList.setCellRenderer(new CreatedSectionRenderer());
    createdSectionsLabel = new javax.swing.JLabel();
    sectionNameLabel = new javax.swing.JLabel();
    sectionNameText = new javax.swing.JTextField();
    createSectionButton = new javax.swing.JButton();
    modifySectionButton = new javax.swing.JButton();
    deleteSectionButton = new javax.swing.JButton();
    updateFrequencyLabel = new javax.swing.JLabel();
    // Starting values for a new section: frequency 1, origin (0, 0, 0), normal (0, 0, 1) and only
    // Temperature ticked.
    updateFrequencyText = new NeoIntegerField(1);
    jLabel1 = new javax.swing.JLabel();
    fileOutputFormatComboBox = new javax.swing.JComboBox();
    plotScalarsLabel = new javax.swing.JLabel();
    plotTemperatureCheckBox = new javax.swing.JCheckBox();
    plotExtinctionCoefficientCheckBox = new javax.swing.JCheckBox();
    plotSootDensityCheckBox = new javax.swing.JCheckBox();
    plotVisibilityLightEmittingCheckBox = new javax.swing.JCheckBox();
    plotVisibilityLightReflectingCheckBox = new javax.swing.JCheckBox();

    xLabel.setText("X");

    yLabel.setText("Y");

    zLabel.setText("Z");

    // Each key below must exist in this bundle, or getString throws MissingResourceException while
    // the panel is being built.
    ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
    originLabel.setText(bundle.getString("ORIGIN"));

    normalLabel.setText(bundle.getString("NORMAL"));

    // The handlers act on one selected section through getSelectedIndex and getSelectedValue.
    createdSectionList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    createdSectionList.addMouseListener(new java.awt.event.MouseAdapter()
        {
      public void mousePressed(java.awt.event.MouseEvent evt)
          {
        createdSectionListMousePressed(evt);
          }
        });
    jScrollPane1.setViewportView(createdSectionList);

    createdSectionsLabel.setText(bundle.getString("CREATED_SECTIONS"));

    sectionNameLabel.setText(bundle.getString("SECTION_NAME"));

    createSectionButton.setText(bundle.getString("CREATE_SECTION"));
    createSectionButton.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        createSectionButtonActionPerformed(evt);
          }
        });

    modifySectionButton.setText(bundle.getString("MODIFY_SECTION"));
    modifySectionButton.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        modifySectionButtonActionPerformed(evt);
          }
        });

    deleteSectionButton.setText(bundle.getString("DELETE_SECTION"));
    deleteSectionButton.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        deleteSectionButtonActionPerformed(evt);
          }
        });

    updateFrequencyLabel.setText(bundle.getString("UPDATE_FREQUENCY"));

    jLabel1.setText(bundle.getString("FILE_OUTPUT_FORMAT"));

    // The entries follow FileOutputs order. getFileOutputFormat matches the same bundle keys by
    // text, not by position.
    fileOutputFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { bundle.getString("SCREEN_ONLY"), bundle.getString("png"), bundle.getString("jpg"), bundle.getString("tif"), bundle.getString("pnm"), bundle.getString("bmp"), bundle.getString("ps") }));

    plotScalarsLabel.setText(bundle.getString("PLOT_SCALARS"));

    plotTemperatureCheckBox.setSelected(true);
    plotTemperatureCheckBox.setText(bundle.getString("TEMPERATURE"));
    plotTemperatureCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        plotTemperatureCheckBoxActionPerformed(evt);
          }
        });

    plotExtinctionCoefficientCheckBox.setText(bundle.getString("EXTINCTION_COEFFICIENT"));
    plotExtinctionCoefficientCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        plotExtinctionCoefficientCheckBoxActionPerformed(evt);
          }
        });

    plotSootDensityCheckBox.setText(bundle.getString("SOOT_DENSITY"));
    plotSootDensityCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
      public void actionPerformed(java.awt.event.ActionEvent evt)
          {
        plotSootDensityCheckBoxActionPerformed(evt);
          }
        });

    plotVisibilityLightEmittingCheckBox.setText(bundle.getString("VISIBILITY_LIGHT-EMITTING"));

    plotVisibilityLightReflectingCheckBox.setText(bundle.getString("VISIBILITY_LIGHT-REFLECTING"));

    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
          .addContainerGap()
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(yLabel)
          .add(xLabel)
          .add(zLabel))
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(xOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(yOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(zOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(xNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(yNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
          .add(zNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
        .add(layout.createSequentialGroup()
          .add(12, 12, 12)
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(createdSectionsLabel)
          .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 182, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
          .add(plotVisibilityLightReflectingCheckBox)
          .add(plotVisibilityLightEmittingCheckBox)
          .add(plotSootDensityCheckBox)
          .add(plotTemperatureCheckBox)
          .add(plotScalarsLabel)
          .add(plotExtinctionCoefficientCheckBox)))
        .add(layout.createSequentialGroup()
          .add(12, 12, 12)
          .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
          .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
            .add(jLabel1)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(fileOutputFormatComboBox, 0, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
            .add(updateFrequencyLabel)
            .add(16, 16, 16)
            .add(updateFrequencyText))
          .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
            .add(createSectionButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(modifySectionButton)))
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(deleteSectionButton))
        .add(layout.createSequentialGroup()
          .add(65, 65, 65)
          .add(originLabel)
          .add(80, 80, 80)
          .add(normalLabel))
        .add(layout.createSequentialGroup()
          .add(12, 12, 12)
          .add(sectionNameLabel)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(sectionNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 201, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
      .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // Gives the three section buttons the same width.
    layout.linkSize(new java.awt.Component[] {createSectionButton, deleteSectionButton, modifySectionButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .addContainerGap()
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
          .add(createdSectionsLabel)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 118, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        .add(layout.createSequentialGroup()
          .add(plotScalarsLabel)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(plotTemperatureCheckBox)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(plotExtinctionCoefficientCheckBox)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(plotSootDensityCheckBox)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(plotVisibilityLightEmittingCheckBox)
          .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
          .add(plotVisibilityLightReflectingCheckBox)))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(sectionNameLabel)
        .add(sectionNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(originLabel)
        .add(normalLabel))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(xLabel)
        .add(xOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .add(xNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(yLabel)
        .add(yOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .add(yNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(zLabel)
        .add(zOrigText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        .add(zNormalText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .add(18, 18, 18)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(createSectionButton)
        .add(modifySectionButton)
        .add(deleteSectionButton))
      .add(18, 18, 18)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(updateFrequencyLabel)
        .add(updateFrequencyText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
        .add(jLabel1)
        .add(fileOutputFormatComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
  }

  /**
   * Create a single plane section with a fixed origin and normal
   * @param sectionName name of section to create
   */
  public void createPlaneSection(String sectionName)
  {
    // Only the list model grows here. The per-section scalar, format and frequency entries are
    // supplied afterwards by setSectionScalar, setSectionFileOutputFormat and
    // setSectionUpdateFrequency, which find this section by its presentation name.
    Simulation sim = _simDataObj.getSimulation();
    Collection regions = sim.getRegionManager().getRegions();
    //  Create a post-processing plane section
    PlaneSection ps = ((PlaneSection) sim.getPartManager().createImplicitPart( new NeoObjectVector(regions.toArray()),
      new DoubleVector(new double[] {0.0, 0.0, 0.0}), new DoubleVector(new double[] {0.0, 0.0, 1.0}), 0,1,
      new DoubleVector(new double[] {0.0})));
    ps.setPresentationName(sectionName);

    DefaultListModel cslModel =(DefaultListModel) createdSectionList.getModel();

    //  Add this section to the list of post-processing sections
    cslModel.addElement(ps);
    createdSectionList.repaint();

    //  Update this display panel
    repaint();
  } // end of createPlaneSection

  /**
   * Set a Plane Section variable for the plane section with the given name
   * @param sectionName The name of the post-processing plane to be changed
   * @param variableName The variable for which to set a new value
   * @param valueString The string containing the new value
   */
  public void setPlaneSectionVariable(String sectionName, String variableName, String valueString)
  {
      //  Get the desired value
      double value = Double.parseDouble(valueString);
      DefaultListModel cslModel = (DefaultListModel) createdSectionList.getModel();

      //  Find the post-processing plane
      for (int i =0; i < cslModel.getSize(); i++) {
          PlaneSection ps = (PlaneSection) cslModel.get(i);
          //  Check to see if name matches
          if(ps.getPresentationName().equals(sectionName)){
              //  Got a name match, now check which coordinate to set
              if(variableName.contains("Orig")){
                  //  Setting part origin - use the most up to date values
                  DoubleVector origin = ps.getOrigin();
                  if(variableName.contains("X")){
                      origin.set(0,value);
                  }
                  else if(variableName.contains("Y")){
                      origin.set(1,value);
                  }
                  else if(variableName.contains("Z")){
                      origin.set(2,value);
                  }
                  //  Set the new value
                  ps.setOrigin(origin);
              }
              else if(variableName.contains("Orient")){
                  //  Setting part orientation (normal) - use the most up to date values
                  DoubleVector orient = ps.getOrientation();
                  if(variableName.contains("X")){
                      orient.set(0,value);
                  }
                  else if(variableName.contains("Y")){
                      orient.set(1,value);
                  }
                  else if(variableName.contains("Z")){
                      orient.set(2,value);
                  }
                  //  Set the new value
                  ps.setOrientation(orient);
              }
          }
      }
  }

  /**
   * Create a post-processing plane section on button press
   */
  private void createSectionButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    // An empty name stops creation. A name of only spaces, or one already used by another section,
    // is accepted.
    if (sectionNameText.getText().length() == 0)
    {
      return;
    }
    Simulation sim = _simDataObj.getSimulation();
    Collection regions = sim.getRegionManager().getRegions();

    double xOrig = ((NeoDoubleField) xOrigText).getDoubleValue();
    double yOrig = ((NeoDoubleField) yOrigText).getDoubleValue();
    double zOrig = ((NeoDoubleField) zOrigText).getDoubleValue();
    double xNorm = ((NeoDoubleField) xNormalText).getDoubleValue();
    double yNorm = ((NeoDoubleField) yNormalText).getDoubleValue();
    double zNorm = ((NeoDoubleField) zNormalText).getDoubleValue();

    //  Create a post-processing plane section
    PlaneSection ps = ((PlaneSection) sim.getPartManager().createImplicitPart( new NeoObjectVector(regions.toArray()),
      new DoubleVector(new double[] {xNorm, yNorm, zNorm}), new DoubleVector(new double[] {xOrig, yOrig, zOrig}), 0,1,
      new DoubleVector(new double[] {0.0})));
    // The presentation name is the key that setPlaneSectionVariable and the setSection* methods
    // search for.
    ps.setPresentationName(sectionNameText.getText());

    DefaultListModel cslModel =(DefaultListModel) createdSectionList.getModel();

    //  Add this section to the list of post-processing sections
    cslModel.addElement(ps);
    createdSectionList.repaint();

    //  Update this display panel
    repaint();
    //  Set the scalars to be plotted in this panel
    int listSize = createdSectionList.getModel().getSize();
    // _scalarsForPanel, _fileOutputFormat and _updateFrequency are read by list position. Entry i
    // of each belongs to the section at index i of the list model, and the mouse, modify and
    // delete handlers all rely on that alignment. listSize - 1 is the index of the section just
    // appended.
    if(listSize > _scalarsForPanel.size()) {
        // Only the freshly created section needs a new flag vector here. When setSectionScalar has
        // already grown _scalarsForPanel to this index, that vector is reused and the five flags
        // are inserted in front of whatever it already holds.
        _scalarsForPanel.add((listSize-1), new Vector<Boolean>());
    }
    // Vector.add(index, value) inserts rather than overwrites, so these five calls must stay in
    // ascending ordinal order. On a new, empty vector, TEMP goes in at 0 (size 1), EXT_COEF at 1
    // (size 2) and so on up to VIS_LR at 4 (size 5). Putting VIS_LR first would call add(4, ...)
    // on an empty vector and throw ArrayIndexOutOfBoundsException.
    _scalarsForPanel.get(listSize -1).add(PlotScalar.TEMP.ordinal(), plotTemperatureCheckBox.isSelected());
    _scalarsForPanel.get(listSize -1).add(PlotScalar.EXT_COEF.ordinal(), plotExtinctionCoefficientCheckBox.isSelected());
    _scalarsForPanel.get(listSize -1).add(PlotScalar.SOOT_DENS.ordinal(), plotSootDensityCheckBox.isSelected());
    _scalarsForPanel.get(listSize -1).add(PlotScalar.VIS_LE.ordinal(), plotVisibilityLightEmittingCheckBox.isSelected());
    _scalarsForPanel.get(listSize -1).add(PlotScalar.VIS_LR.ordinal(), plotVisibilityLightReflectingCheckBox.isSelected());

    // add at listSize - 1 appends when the vector holds exactly one entry fewer than the list. If
    // fewer entries exist, the call throws ArrayIndexOutOfBoundsException. The stored value is the
    // combo's display text, not an ordinal.
    _fileOutputFormat.add((listSize -1),(String)fileOutputFormatComboBox.getSelectedItem());

    _updateFrequency.add((listSize -1),((NeoIntegerField) updateFrequencyText).getIntegerValue());
  }

  /**
   * When a post-processing plane is selected, this method updates the
   * parameters describing the section
   */
  private void createdSectionListMousePressed(java.awt.event.MouseEvent evt)
  {
    // A press on empty space or on an empty list leaves no selection, and the fields are left as
    // they are.
    if (createdSectionList.getSelectedIndex() < 0)
    {
      return;
    }
    PlaneSection ps = (PlaneSection) createdSectionList.getSelectedValue();
    DoubleVector origin = ps.getOrigin();
    DoubleVector normal = ps.getOrientation();
    ((NeoDoubleField) xOrigText).setValue(origin.get(0));
    ((NeoDoubleField) yOrigText).setValue(origin.get(1));
    ((NeoDoubleField) zOrigText).setValue(origin.get(2));
    ((NeoDoubleField) xNormalText).setValue(normal.get(0));
    ((NeoDoubleField) yNormalText).setValue(normal.get(1));
    ((NeoDoubleField) zNormalText).setValue(normal.get(2));
    sectionNameText.setText(ps.getPresentationName());
    //  Set the scalars to be plotted for this section
    int index = createdSectionList.getSelectedIndex();
    // Assumes entry index exists for every selected section. A missing vector or flag throws, and
    // a null flag fails when it is unboxed for setSelected.
    plotTemperatureCheckBox.setSelected(_scalarsForPanel.get(index).get(PlotScalar.TEMP.ordinal()));
    plotExtinctionCoefficientCheckBox.setSelected(_scalarsForPanel.get(index).get(PlotScalar.EXT_COEF.ordinal()));
    plotSootDensityCheckBox.setSelected(_scalarsForPanel.get(index).get(PlotScalar.SOOT_DENS.ordinal()));
    plotVisibilityLightEmittingCheckBox.setSelected(_scalarsForPanel.get(index).get(PlotScalar.VIS_LE.ordinal()));
    plotVisibilityLightReflectingCheckBox.setSelected(_scalarsForPanel.get(index).get(PlotScalar.VIS_LR.ordinal()));
    //  Set the file output format
    fileOutputFormatComboBox.setSelectedItem(_fileOutputFormat.get(index));
    //  Set the update frequency
    ((NeoIntegerField) updateFrequencyText).setValue(_updateFrequency.get(index));
    createdSectionList.repaint();
  }

  /**
   * This method modifies the currently selected post-processing plane per the
   * current panel settings
   */
  private void modifySectionButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (createdSectionList.getSelectedIndex() < 0)
    {
      return;
    }
    PlaneSection ps = (PlaneSection) createdSectionList.getSelectedValue();
    // Get the origin coordinate
    Coordinate coord = ps.getOriginCoordinate();
    double xOrig = ((NeoDoubleField) xOrigText).getDoubleValue();
    double yOrig = ((NeoDoubleField) yOrigText).getDoubleValue();
    double zOrig = ((NeoDoubleField) zOrigText).getDoubleValue();
    // The new values are written in the coordinate's existing units, because the units are read
    // back from the same Coordinate.
    coord.setCoordinate(coord.getUnits0(), coord.getUnits1(), coord.getUnits2(), new DoubleVector(new double[] {xOrig, yOrig, zOrig}));
    // Get the orientation coordinate
    coord = ps.getOrientationCoordinate();
    double xNorm = ((NeoDoubleField) xNormalText).getDoubleValue();
    double yNorm = ((NeoDoubleField) yNormalText).getDoubleValue();
    double zNorm = ((NeoDoubleField) zNormalText).getDoubleValue();
    coord.setCoordinate(coord.getUnits0(), coord.getUnits1(), coord.getUnits2(), new DoubleVector(new double[] {xNorm, yNorm, zNorm}));
    // The name is taken as typed. It may be empty or duplicate another section, and the name-based
    // setters then hit every match.
    ps.setPresentationName(sectionNameText.getText());
    //  Update the scalars to be plotted for this section
    int index = createdSectionList.getSelectedIndex();
    // set replaces in place, so list positions and vector sizes stay as they are. This requires
    // the five flags to exist already for this index.
    _scalarsForPanel.get(index).set(PlotScalar.TEMP.ordinal(), plotTemperatureCheckBox.isSelected());
    _scalarsForPanel.get(index).set(PlotScalar.EXT_COEF.ordinal(),plotExtinctionCoefficientCheckBox.isSelected());
    _scalarsForPanel.get(index).set(PlotScalar.SOOT_DENS.ordinal(),plotSootDensityCheckBox.isSelected());
    _scalarsForPanel.get(index).set(PlotScalar.VIS_LE.ordinal(),plotVisibilityLightEmittingCheckBox.isSelected());
    _scalarsForPanel.get(index).set(PlotScalar.VIS_LR.ordinal(),plotVisibilityLightReflectingCheckBox.isSelected());
    // Get the file output format and put into the internal vector
    _fileOutputFormat.set(index, (String)fileOutputFormatComboBox.getSelectedItem());
    // Get the update frequency and put into the internal vector
    _updateFrequency.set(index,((NeoIntegerField) updateFrequencyText).getIntegerValue());
    // Repaint this display panel
    createdSectionList.repaint();
  }


 /**
   * Get the created postprocessing sections
   * @return The post-processing sections that exist for this simulation
   */
  public Collection getCreatedSections()
  {
    DefaultListModel cslModel =(DefaultListModel) createdSectionList.getModel();
    //  Create a vector 
    Vector sections = new Vector();
    
    // The result is a new Vector holding the same PlaneSection objects. Later additions to or
    // removals from the list do not change it.
    for (int i=0; i<cslModel.size(); i++)
    {
      sections.add(cslModel.get(i));
    }
    return sections;
  }


  /**
   * Delete the currently selected post-processing section
   */
  private void deleteSectionButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (createdSectionList.getSelectedIndex() < 0)
    {
      return;
    }
    PlaneSection ps = (PlaneSection) createdSectionList.getSelectedValue();
      
    // The part is removed from the simulation before it leaves the list, while ps still refers to
    // it.
    _simDataObj.getSimulation().getPartManager().removeObjects(new Part[] {ps});
      
    DefaultListModel cslModel =(DefaultListModel) createdSectionList.getModel();
    //  Read the index before removal, which clears the list selection
    int index = createdSectionList.getSelectedIndex();
    cslModel.removeElement(ps);
    //  Remove the panel scalars from the internal vector
    _scalarsForPanel.remove(index);
    //  Remove the file output format from the internal vector
    _fileOutputFormat.remove(index);
    //  Remove the update frequency from the internal vector
    _updateFrequency.remove(index);    
        
    // Repaint this display panel
    createdSectionList.repaint();
  }

  private void plotTemperatureCheckBoxActionPerformed(java.awt.event.ActionEvent evt)
  {
  }

  private void plotExtinctionCoefficientCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {

  }

  private void plotSootDensityCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
  }

    public Vector<String> getScalarsToPlot()
    {
        Vector<String> scalars = new Vector<String>();

        // These names come from the checkboxes' current state, not from any stored section. The
        // order differs from PlotScalar: Soot Density comes first, then Temperature, Extinction
        // Coefficient and the two visibility scalars.
        if(plotSootDensityCheckBox.isSelected()){
            scalars.add("Soot Density");
        }
        if(plotTemperatureCheckBox.isSelected()){
            scalars.add("Temperature");
        }
        if(plotExtinctionCoefficientCheckBox.isSelected()){
            scalars.add("Extinction Coefficient");
        }
        if(plotVisibilityLightEmittingCheckBox.isSelected()){
            scalars.add("Visibility Light-Emitting");
        }
        if(plotVisibilityLightReflectingCheckBox.isSelected()){
            scalars.add("Visibility Light-Reflecting");
        }
        return scalars;
    }


  /**
   * Return the desired file output format for screenshots
   * @param sectionIndex Index of the section selected for file output - zero based
   * @return The desired file output format
   */
  public int getFileOutputFormat(int sectionIndex)
  {
      String format = _fileOutputFormat.get(sectionIndex);
       // The stored format is the localized display text from the bundle, so it is matched against
       // the same bundle keys the combo box was filled from. Any text that matches none of them
       // yields 0, which is SCREEN_ONLY's ordinal. For example, the "png" entry maps to 1.
       if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("SCREEN_ONLY"))){
          return FileOutputs.SCREEN_ONLY.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("png"))){
          return FileOutputs.PNG.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("jpg"))){
          return FileOutputs.JPG.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("tif"))){
          return FileOutputs.TIF.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("pnm"))){
          return FileOutputs.PNM.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("bmp"))){
          return FileOutputs.BMP.ordinal();
      }
      else if(format.equals(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("ps"))){
          return FileOutputs.PS.ordinal();
      }
      return 0;
  }

  /**
   * Return the desired file update frequency as an integer.
   * @param sectionIndex The index of the section selected for update frequency - zero based.
   * @return The desired file output update frequency.
   */
  public Integer getUpdateFrequency(int sectionIndex)
  {
      // Throws ArrayIndexOutOfBoundsException when no frequency has been stored for this index.
      return _updateFrequency.get(sectionIndex);
  }

  /**
   * Set the file output format programmatically - internal or external to this class
   * @param sectionName The section for which file output will be updated
   * @param format The desired file output format
   */
  public void setSectionFileOutputFormat(String sectionName,String format)
  {
      DefaultListModel cslModel = (DefaultListModel) createdSectionList.getModel();
      // Find the displayed name from the postprocessing plane section
      for ( int i=0 ; i<cslModel.getSize() ; i++ ) {
          PlaneSection ps = (PlaneSection) cslModel.get(i);
          if(ps.getPresentationName().equals(sectionName)){
              // This inserts at position i rather than replacing, so every later section's entry
              // moves up one place. i must not exceed the vector's current size. Every section
              // whose name matches gets an entry.
              _fileOutputFormat.add(i, format);
          }
      }
  }

  /**
   * Set the file update frequency programmatically
   * @param sectionName The section for which file output will be updated
   * @param frequency The desired update frequency
   */
  public void setSectionUpdateFrequency(String sectionName, int frequency)
  {

      DefaultListModel cslModel = (DefaultListModel) createdSectionList.getModel();
      // Find the displayed name from the postprocessing plane section
      for ( int i=0 ; i<cslModel.getSize() ; i++ ) {
          PlaneSection ps = (PlaneSection) cslModel.get(i);
          if(ps.getPresentationName().equals(sectionName)){
              // Same insertion rule as setSectionFileOutputFormat: add(i, ...) shifts later
              // entries, and i may not exceed the current size.
              _updateFrequency.add(i, frequency);
          }
      }
  }


  /**
   * Set the scalar for the desired plane section
   * @param sectionName The name of the plane section
   * @param scalar The name of the scalar
   * @param use Whether the scalar should be plotted
   */
  public void setSectionScalar(String sectionName, String scalar, boolean use)
  {
      DefaultListModel cslModel = (DefaultListModel) createdSectionList.getModel();
      // Find the displayed name from the postprocessing plane section
      for ( int i=0 ; i<cslModel.getSize() ; i++ ) {
          PlaneSection ps = (PlaneSection) cslModel.get(i);
          if(ps.getPresentationName().equals(sectionName)){
              //  Have matching names - set the scalar provided... have to ensure sizing correct
              if(i+1 > _scalarsForPanel.size()) {
                  _scalarsForPanel.add(i, new Vector<Boolean>());
              }
              if(scalar.equals("Temperature")){
                  // Each branch inserts at the scalar's ordinal, so callers must supply the five
                  // scalars in PlotScalar order (Temperature, Extinction Coefficient, Soot
                  // Density, Visibility Light-Emitting, Visibility Light-Reflecting), the same
                  // order as the XML example. For example, Soot Density arriving while the vector
                  // holds only the Temperature flag would call add(2, ...) on a vector of size 1
                  // and throw. Names that match none of the five strings are ignored.
                  _scalarsForPanel.get(i).add(PlotScalar.TEMP.ordinal(), use);
              }
              else if(scalar.equals("Extinction Coefficient")){
                  _scalarsForPanel.get(i).add(PlotScalar.EXT_COEF.ordinal(), use);
              }
              else if(scalar.equals("Soot Density")){
                  _scalarsForPanel.get(i).add(PlotScalar.SOOT_DENS.ordinal(), use);
              }
              else if(scalar.equals("Visibility Light-Emitting")){
                  _scalarsForPanel.get(i).add(PlotScalar.VIS_LE.ordinal(), use);
              }
              else if(scalar.equals("Visibility Light-Reflecting")){
                  _scalarsForPanel.get(i).add(PlotScalar.VIS_LR.ordinal(), use);
              }
          }
      }
  }

    /*
     The example below shows the how the xml should look
    <SectionScalars>
      <PlotScalar name="Temperature" value="true"/>
      <PlotScalar name="Extinction Coefficient" value="false"/>
      <PlotScalar name="Soot Density" value="false"/>
      <PlotScalar name="Visibility Light-Emitting" value="false"/>
      <PlotScalar name="Visibility Light-Reflecting" value="false"/>
    </SectionScalars>
    <FileOutputFormat value="png"/>
    */
    /**
     * Return the section scalars as xml for a selected section
     * @param sectionIndex The index of the section - zero based
     * @return The xml describing the section scalars and file output format
     */
  public String getSectionScalarsXml(int sectionIndex)
  {
      // Flags are written via Boolean's string form, "true" or "false". The format is written as
      // the stored display text, so it reads back through getFileOutputFormat only if it matches a
      // bundle entry.
      String xml = new String();

      xml += "\t\t<SectionScalars>\n";
      xml += "\t\t\t<PlotScalar name=\"Temperature\" value=\"" + _scalarsForPanel.get(sectionIndex).get(PlotScalar.TEMP.ordinal()) +"\"/>\n";
      xml += "\t\t\t<PlotScalar name=\"Extinction Coefficient\" value=\"" + _scalarsForPanel.get(sectionIndex).get(PlotScalar.EXT_COEF.ordinal()) +"\"/>\n";
      xml += "\t\t\t<PlotScalar name=\"Soot Density\" value=\"" + _scalarsForPanel.get(sectionIndex).get(PlotScalar.SOOT_DENS.ordinal()) +"\"/>\n";
      xml += "\t\t\t<PlotScalar name=\"Visibility Light-Emitting\" value=\"" + _scalarsForPanel.get(sectionIndex).get(PlotScalar.VIS_LE.ordinal()) +"\"/>\n";
      xml += "\t\t\t<PlotScalar name=\"Visibility Light-Reflecting\" value=\"" + _scalarsForPanel.get(sectionIndex).get(PlotScalar.VIS_LR.ordinal()) +"\"/>\n";
      xml += "\t\t</SectionScalars>\n";
      xml += "\t\t<FileOutputFormat value=\"" + _fileOutputFormat.get(sectionIndex) + "\"/>\n";

      return xml;
  }

    /**
     * Get the section scalars for a selected section
     * @param sectionIndex The index of the section - zero based
     * @return The names of the scalars to be plotted for the section
     */
  public Vector<String> getSectionScalars(int sectionIndex)
  {
      Vector<String> scalars = new Vector<String>();

      // Unlike getScalarsToPlot, these names come from the stored flags and follow PlotScalar
      // order. A null flag throws when compared with true.
      if(_scalarsForPanel.get(sectionIndex).get(PlotScalar.TEMP.ordinal()) == true) {
          scalars.add("Temperature");
      }
      if(_scalarsForPanel.get(sectionIndex).get(PlotScalar.EXT_COEF.ordinal()) == true) {
          scalars.add("Extinction Coefficient");
      }
      if(_scalarsForPanel.get(sectionIndex).get(PlotScalar.SOOT_DENS.ordinal()) == true) {
          scalars.add("Soot Density");
      }
      if(_scalarsForPanel.get(sectionIndex).get(PlotScalar.VIS_LE.ordinal()) == true) {
          scalars.add("Visibility Light-Emitting");
      }
      if(_scalarsForPanel.get(sectionIndex).get(PlotScalar.VIS_LR.ordinal()) == true) {
          scalars.add("Visibility Light-Reflecting");
      }
      return scalars;
  }

  // Form components
  private javax.swing.JButton createSectionButton;
  private javax.swing.JList createdSectionList;
  private javax.swing.JLabel createdSectionsLabel;
  private javax.swing.JButton deleteSectionButton;
  private javax.swing.JComboBox fileOutputFormatComboBox;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JButton modifySectionButton;
  private javax.swing.JLabel normalLabel;
  private javax.swing.JLabel originLabel;
  private javax.swing.JCheckBox plotExtinctionCoefficientCheckBox;
  private javax.swing.JLabel plotScalarsLabel;
  private javax.swing.JCheckBox plotSootDensityCheckBox;
  private javax.swing.JCheckBox plotTemperatureCheckBox;
  private javax.swing.JCheckBox plotVisibilityLightEmittingCheckBox;
  private javax.swing.JCheckBox plotVisibilityLightReflectingCheckBox;
  private javax.swing.JLabel sectionNameLabel;
  private javax.swing.JTextField sectionNameText;
  private javax.swing.JLabel updateFrequencyLabel;
  /**
   * Constructed as NeoIntegerField, which the casts to NeoIntegerField in the handlers depend on.
   */
  private javax.swing.JTextField updateFrequencyText;
  private javax.swing.JLabel xLabel;
  private javax.swing.JTextField xNormalText;
  /**
   * The six coordinate fields are constructed as NeoDoubleField, which the casts in the handlers
   * depend on.
   */
  private javax.swing.JTextField xOrigText;
  private javax.swing.JLabel yLabel;
  private javax.swing.JTextField yNormalText;
  private javax.swing.JTextField yOrigText;
  private javax.swing.JLabel zLabel;
  private javax.swing.JTextField zNormalText;
  private javax.swing.JTextField zOrigText;

} // end of PostProcessingPlanesPanel
