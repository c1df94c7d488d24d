/*
 * Lets the user build a list of named fire volumes and create, copy, edit or delete them. Each
 * volume is given either by minimum and maximum corners or by a midpoint and sizes. A combo box
 * picks which of two parameter sub-panels is shown and read; both sit in one holder panel and only
 * one is visible at a time. Create and copy validate the input, derive a unique name, add a
 * FireVolume to the list model and then pass it to the parent panel through addNewFireVolume;
 * delete removes it and calls fireVolumeDeleted. Selecting an entry copies its values back into
 * the name field and the matching sub-panel, which is where edit reads them from.
 */
package star.firesmoke.ui;

import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import star.coremodule.ui.ErrorDialog;

public class CreateFireVolumePanel extends JPanel {

  /**
   * The two sub-panels are built before initComponents because it adds them to the holder panel.
   * The bounding-box panel starts visible, matching index 0, which the combo model selects first.
   */
  public CreateFireVolumePanel(FireSmokePanel panel) {
    _parent = panel;
    _bBoxPanel = new CreateFireVolumeBoundingBoxPanel();
    _absSizePanel = new CreateFireVolumeAbsoluteSizePanel();

    initComponents();

    setVolumeParametersPanel.add(_bBoxPanel);
    setVolumeParametersPanel.add(_absSizePanel);
    _absSizePanel.setVisible(false);

  }

  private void initComponents() {

    createdFireVolumesListLabel = new javax.swing.JLabel();
    jScrollPane2 = new javax.swing.JScrollPane();
    createdFireVolumesList = new javax.swing.JList();
    createFireSourceButton = new javax.swing.JButton();
    copyFireSourceButton = new javax.swing.JButton();
    editFireSourceButton = new javax.swing.JButton();
    deleteFireSourceButton = new javax.swing.JButton();
    selectVolumeCreationMethodLabel = new javax.swing.JLabel();
    volumeCreationComboBox = new javax.swing.JComboBox();
    setVolumeParametersPanel = new JPanel();
    setVolumeParametersPanel.add(_bBoxPanel);
    setVolumeParametersPanel.add(_absSizePanel);    _absSizePanel.setVisible(false);
    fireVolumeNameLabel = new javax.swing.JLabel();
    fireVolumeNameText = new javax.swing.JTextField();

    ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");

    createdFireVolumesListLabel.setText(bundle.getString("CREATED_FIRE_VOLUMES"));

    // Copy, edit, delete and the selection listener all act on getSelectedValue, so allowing only
    // one selected entry keeps them unambiguous.
    createdFireVolumesList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    createdFireVolumesList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

      @Override
		public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        createdFireVolumesListValueChanged(evt);
      }
    });

    // Every other method casts getModel() to DefaultListModel, so replacing this model with
    // another type would make those casts fail.
    DefaultListModel fvListModel = new DefaultListModel();
    createdFireVolumesList.setModel(fvListModel);
    // The renderer casts each element to FireVolume, and every element added in this class is one.
    createdFireVolumesList.setCellRenderer(new CreatedFireVolumesListRenderer());


    jScrollPane2.setViewportView(createdFireVolumesList);

    createFireSourceButton.setText(bundle.getString("CREATE_FIRE_SOURCE"));
    createFireSourceButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
		public void actionPerformed(java.awt.event.ActionEvent evt) {
        createFireSourceButtonActionPerformed(evt);
      }
    });

    copyFireSourceButton.setText(bundle.getString("COPY_FIRE_SOURCE"));
    copyFireSourceButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
		public void actionPerformed(java.awt.event.ActionEvent evt) {
        copyFireSourceButtonActionPerformed(evt);
      }
    });

    editFireSourceButton.setText(bundle.getString("EDIT_FIRE_SOURCE"));
    editFireSourceButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
		public void actionPerformed(java.awt.event.ActionEvent evt) {
        editFireSourceButtonActionPerformed(evt);
      }
    });

    deleteFireSourceButton.setText(bundle.getString("DELETE_FIRE_SOURCE"));
    deleteFireSourceButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
		public void actionPerformed(java.awt.event.ActionEvent evt) {
        deleteFireSourceButtonActionPerformed(evt);
      }
    });

    selectVolumeCreationMethodLabel.setText(bundle.getString("SELECT_VOLUME_CREATION_METHOD"));

    // The item order ties index 0 to the bounding-box form and index 1 to the absolute-size form.
    // Every getSelectedIndex check in this class relies on that order.
    volumeCreationComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{bundle.getString("BOUNDING_BOX_(MINIMUM_AND_MAXIMUM_COORDINATES)"), bundle.getString("ABSOLUTE_SIZE_(MIDPOINT_AND_SIZE_BOUNDS)")}));
    volumeCreationComboBox.addActionListener(new java.awt.event.ActionListener() {

      @Override
		public void actionPerformed(java.awt.event.ActionEvent evt) {
        volumeCreationComboBoxActionPerformed(evt);
      }
    });

    fireVolumeNameLabel.setText(bundle.getString("FIRE_VOLUME_NAME"));

    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    // The parameter holder and the list scroll pane are fixed at 542 pixels wide and the name
    // field at 411. The combo box is 254 pixels wide, and the rows are right-aligned inside
    // container gaps.
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
      .addContainerGap()
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
      .add(setVolumeParametersPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 542, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
      .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 542, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
      .add(org.jdesktop.layout.GroupLayout.LEADING, createdFireVolumesListLabel)
      .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
      .add(fireVolumeNameLabel)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(fireVolumeNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 411, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
      .add(selectVolumeCreationMethodLabel)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(volumeCreationComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 254, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
      .add(createFireSourceButton)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(copyFireSourceButton)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(editFireSourceButton)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(deleteFireSourceButton)))
      .addContainerGap())
    );

    // Gives the four action buttons one common width, taken from the widest of them.
    layout.linkSize(new java.awt.Component[]{copyFireSourceButton, createFireSourceButton, deleteFireSourceButton, editFireSourceButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

    // Stacks label, list, name row, method row, parameter panel (fixed 112 high) and the button
    // row, with 18-pixel gaps around the parameter panel.
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .addContainerGap()
      .add(createdFireVolumesListLabel)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
      .add(fireVolumeNameLabel)
      .add(fireVolumeNameText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
      .add(selectVolumeCreationMethodLabel)
      .add(volumeCreationComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
      .add(18, 18, 18)
      .add(setVolumeParametersPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 112, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
      .add(18, 18, 18)
      .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
      .add(createFireSourceButton)
      .add(copyFireSourceButton)
      .add(editFireSourceButton)
      .add(deleteFireSourceButton))
      .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
  }
  
  		/**
  		 * Only repaints the holder panel; it does not re-read or reset any entered values.
  		 */
  		public void updatePanel() {
  			  setVolumeParametersPanel.repaint();
  			  }
  
  /**
   * The name is passed on unchanged, so an empty name is rejected inside createFireVolume. Any
   * index other than 0 is treated as the absolute-size form.
   */
  private void createFireSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {

    String fireVolumeName = fireVolumeNameText.getText();

    if (volumeCreationComboBox.getSelectedIndex() == 0) {

      double xMin = _bBoxPanel.xMin();
      double xMax = _bBoxPanel.xMax();
      double yMin = _bBoxPanel.yMin();
      double yMax = _bBoxPanel.yMax();
      double zMin = _bBoxPanel.zMin();
      double zMax = _bBoxPanel.zMax();

      createFireVolume(fireVolumeName, xMin, xMax, yMin, yMax, zMin, zMax);
    } else {

      double[] midpoint = _absSizePanel.midPoint();
      double xSize = _absSizePanel.xSize();
      double ySize = _absSizePanel.ySize();
      double zSize = _absSizePanel.zSize();

      createFireVolume(fireVolumeName, midpoint, xSize, ySize, zSize);
    }
  }

  /**
   * Returns nameGuess if no listed volume uses it. Otherwise it returns nameGuess_1, nameGuess_2
   * and so on, picking the first unused one. With "fire" and "fire_1" listed, "fire" gives
   * "fire_2". The suffix is always added to the original guess, so "fire_1" gives "fire_1_1".
   * Spaces become underscores first, as FireSource.setName stores them.
   */
  private String getFireVolumeName(String nameGuess) {
    DefaultListModel fvlModel = (DefaultListModel) createdFireVolumesList.getModel();
    nameGuess = nameGuess.replace(' ', '_');

    boolean uniqueName = false;
    String fvName = nameGuess;
    int nameIndex = 1;
    // After each rename the scan starts again from the first entry, since the new candidate may
    // match an entry already passed. The loop ends only after a full pass finds no match.
    while (!uniqueName) {
      boolean foundMatch = false;
      for (int i = 0; i < fvlModel.getSize(); i++) {
        FireVolume fireVolume = (FireVolume) fvlModel.get(i);
        if (fireVolume.name().equals(fvName)) {
          fvName = nameGuess + "_" + Integer.toString(nameIndex);
          nameIndex++;
          foundMatch = true;
          break;
        }
      }
      if (foundMatch) {
        // Keep searching for a unique name.
      } else {
        uniqueName = true;
      }
    }
    return fvName;
  }

  /**
   * Rejects an empty name first, then each axis in x, y, z order, stopping at the first failure
   * with one dialog. Nothing is added to the list or sent to the parent when a check fails.
   */
  private void createFireVolume(String name, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax) {
    if (name.length() == 0) {
      new ErrorDialog(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("PLEASE_ENTER_A_FIRE_VOLUME_NAME")).show();
      return;
    }
    // The test is strict, so a flat box such as xMin 2.0 and xMax 2.0 is rejected as well as an
    // inverted one.
    if (xMin >= xMax) {
      new ErrorDialog("xMin >= xMax").show();
      return;
    }
    if (yMin >= yMax) {
      new ErrorDialog("yMin >= yMax").show();
      return;
    }
    if (zMin >= zMax) {
      new ErrorDialog("zMin >= zMax").show();
      return;
    }

    // The unique name is derived only after all checks pass. If "fire" is already listed, the new
    // volume is stored as "fire_1".
    String fvName = getFireVolumeName(name);

    FireVolume fireVolume = new FireVolume();
    fireVolume.setName(fvName);
    fireVolume.setBoundingBoxDefined(true);
    fireVolume.setMinimumCoordinate(xMin, yMin, zMin);
    fireVolume.setMaximumCoordinate(xMax, yMax, zMax);

    ((DefaultListModel) createdFireVolumesList.getModel()).addElement(fireVolume);

    // The parent is told after the list already holds the volume, so a parent lookup by name or
    // index from this panel finds it.
    _parent.addNewFireVolume(fireVolume);
  }

  /**
   * Unlike the create path, this adds nothing if the exact name is already listed, with no
   * suffixing and no space replacement. It sets no bounds or bounding-box flag, and shows no
   * dialog in any case.
   */
  public void createNewFireVolume(String name) {
    DefaultListModel fvlModel = (DefaultListModel) createdFireVolumesList.getModel();
    boolean foundMatch = false;
    for (int i = 0; i < fvlModel.getSize(); i++) {
      FireVolume fireVolume = (FireVolume) fvlModel.get(i);
      if (fireVolume.name().equals(name)) {
        foundMatch = true;
        break;
      }
    }

    if (!foundMatch) {
      FireVolume fireVolume = new FireVolume();
      fireVolume.setName(name);
      ((DefaultListModel) createdFireVolumesList.getModel()).addElement(fireVolume);
      _parent.addNewFireVolume(fireVolume);
    }
  }

  /**
   * Only the three sizes are checked, each required above zero. The midpoint array is handed to
   * the volume without any check of its length or values.
   */
  private void createFireVolume(String name, double[] midpoint, double xSize, double ySize, double zSize) {
    if (name.length() == 0) {
      new ErrorDialog(ResourceBundle.getBundle("star.firesmoke.ui.Bundle").getString("PLEASE_ENTER_A_FIRE_VOLUME_NAME")).show();
      return;
    }
    if (xSize <= 0) {
      new ErrorDialog("xSize <= 0").show();
      return;
    }
    if (ySize <= 0) {
      new ErrorDialog("ySize <= 0").show();
      return;
    }
    if (zSize <= 0) {
      new ErrorDialog("zSize <= 0").show();
      return;
    }

    String fvName = getFireVolumeName(name);

    FireVolume fireVolume = new FireVolume();
    fireVolume.setName(fvName);
    fireVolume.setBoundingBoxDefined(false);
    fireVolume.setMidpoint(midpoint);
    fireVolume.setSize(xSize, ySize, zSize);

    ((DefaultListModel) createdFireVolumesList.getModel()).addElement(fireVolume);

    _parent.addNewFireVolume(fireVolume);
  }

  /**
   * Re-runs the full create path with the selected volume's own values and name. The name clash is
   * resolved by suffixing, so copying "fire" gives "fire_1" when that is free. With nothing
   * selected the button does nothing.
   */
  private void copyFireSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
    FireVolume fv = (FireVolume) createdFireVolumesList.getSelectedValue();

    if (fv != null) {

      if (fv.isBBoxDefined()) {
        createFireVolume(fv.name(), fv.xMin(), fv.xMax(), fv.yMin(), fv.yMax(), fv.zMin(), fv.zMax());
      } else {
        createFireVolume(fv.name(), fv.midpoint(), fv.xSize(), fv.ySize(), fv.zSize());
      }
    }
  }

  /**
   * Takes the new name from the text field and the new values from whichever sub-panel the combo
   * box selects. The values are written onto the selected object in place, and no call is made to
   * the parent.
   */
  private void editFireSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
    FireVolume fv = (FireVolume) createdFireVolumesList.getSelectedValue();

    if (fv != null) {

      // The volume's own name is no clash, so it is cleared before the check.
      fv.setName("");
      String fvName = getFireVolumeName(fireVolumeNameText.getText());
      fv.setName(fvName);

      if (volumeCreationComboBox.getSelectedIndex() == 0) {

        fv.setMinimumCoordinate(_bBoxPanel.xMin(), _bBoxPanel.yMin(), _bBoxPanel.zMin());
        fv.setMaximumCoordinate(_bBoxPanel.xMax(), _bBoxPanel.yMax(), _bBoxPanel.zMax());
        fv.setBoundingBoxDefined(true);

      } else {

        fv.setMidpoint(_absSizePanel.midPoint());
        fv.setSize(_absSizePanel.xSize(), _absSizePanel.ySize(), _absSizePanel.zSize());
        fv.setBoundingBoxDefined(false);
      }

      // The list model fires no event when an element's own fields change, so a repaint is needed
      // to redraw the edited entry.
      createdFireVolumesList.repaint();
    }
  }

  /**
   * The selected entry is removed from the model before the parent is told, so the parent no
   * longer finds it through this panel's lookups.
   */
  private void deleteFireSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
    FireVolume fv = (FireVolume) createdFireVolumesList.getSelectedValue();

    if (fv != null) {

      DefaultListModel dlm = (DefaultListModel) createdFireVolumesList.getModel();
      dlm.removeElement(fv);

      createdFireVolumesList.repaint();

      _parent.fireVolumeDeleted(fv);
    }
  }

  /**
   * Switches which sub-panel is visible; the values typed into the hidden one are kept, not
   * cleared.
   */
  private void volumeCreationComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
    if (volumeCreationComboBox.getSelectedIndex() == 0) {

      _absSizePanel.setVisible(false);
      _bBoxPanel.setVisible(true);

    } else {

      _bBoxPanel.setVisible(false);
      _absSizePanel.setVisible(true);
    }

    setVolumeParametersPanel.repaint();
  }

  /**
   * With a selection, the name and the matching sub-panel are filled from the volume, so a
   * following edit starts from its stored values. When the selection clears, the name is emptied
   * and the visible sub-panel is reset to zeros.
   */
  private void createdFireVolumesListValueChanged(javax.swing.event.ListSelectionEvent evt) {
    FireVolume fv = (FireVolume) createdFireVolumesList.getSelectedValue();

    if (fv != null) {
      fireVolumeNameText.setText(fv.name());

      if (fv.isBBoxDefined()) {
        _absSizePanel.setVisible(false);
        _bBoxPanel.setVisible(true);
        // The combo index is set as well as the visibility, so create and edit then read the
        // sub-panel being shown.
        volumeCreationComboBox.setSelectedIndex(0);

        _bBoxPanel.setXMin(fv.xMin());
        _bBoxPanel.setXMax(fv.xMax());
        _bBoxPanel.setYMin(fv.yMin());
        _bBoxPanel.setYMax(fv.yMax());
        _bBoxPanel.setZMin(fv.zMin());
        _bBoxPanel.setZMax(fv.zMax());

      } else {

        _bBoxPanel.setVisible(false);
        _absSizePanel.setVisible(true);
        volumeCreationComboBox.setSelectedIndex(1);

        _absSizePanel.setMidpoint(fv.midpoint());
        _absSizePanel.setXSize(fv.xSize());
        _absSizePanel.setYSize(fv.ySize());
        _absSizePanel.setZSize(fv.zSize());
      }

    } else {

      // Zeros cannot be created as they stand: 0 >= 0 fails the corner check and 0 <= 0 fails the
      // size check. The user must enter real values first.
      fireVolumeNameText.setText("");

      if (volumeCreationComboBox.getSelectedIndex() == 0) {
        _absSizePanel.setVisible(false);
        _bBoxPanel.setVisible(true);

        _bBoxPanel.setXMin(0);
        _bBoxPanel.setXMax(0);
        _bBoxPanel.setYMin(0);
        _bBoxPanel.setYMax(0);
        _bBoxPanel.setZMin(0);
        _bBoxPanel.setZMax(0);

      } else {

        _bBoxPanel.setVisible(false);
        _absSizePanel.setVisible(true);

        _absSizePanel.setMidpoint(new double[]{0, 0, 0});
        _absSizePanel.setXSize(0);
        _absSizePanel.setYSize(0);
        _absSizePanel.setZSize(0);
      }
    }
  }

  /**
   * The index is a position in the list model. An index outside 0 to size-1 makes
   * DefaultListModel.get throw ArrayIndexOutOfBoundsException.
   */
  public FireVolume getFireVolume(int index) {
    DefaultListModel dlm = (DefaultListModel) createdFireVolumesList.getModel();
    FireVolume fireVolume = (FireVolume) dlm.get(index);

    return fireVolume;
  }

  /**
   * Updates every listed volume whose name matches exactly, not just the first, and does not
   * repaint the list.
   */
  public void setFireVolumeCoordinate(String fireVolumeName, String variableName, double value) {
    DefaultListModel fvlModel = (DefaultListModel) createdFireVolumesList.getModel();
    for (int i = 0; i < fvlModel.getSize(); i++) {
      FireVolume fireVolume = (FireVolume) fvlModel.get(i);
      if (fireVolume.name().equals(fireVolumeName)) {
        fireVolume.setCoordinate(variableName, value);
      }
    }
  }

  /**
   * Like setFireVolumeCoordinate, this sets the flag on every exact name match and does nothing if
   * none matches.
   */
  public void setIfFireVolumeHasBeenCreated(String fireVolumeName, boolean value) {
    DefaultListModel fvlModel = (DefaultListModel) createdFireVolumesList.getModel();
    for (int i = 0; i < fvlModel.getSize(); i++) {
      FireVolume fireVolume = (FireVolume) fvlModel.get(i);
      if (fireVolume.name().equals(fireVolumeName)) {
        fireVolume.setHasRegionBeenCreated(value);
      }
    }
  }

  /**
   * Returns at the first exact match. A null argument throws NullPointerException, because equals
   * is called on it.
   */
  public boolean hasFireVolumeNamed(String volumeName) {
    DefaultListModel fvModel = (DefaultListModel) createdFireVolumesList.getModel();
    for (int i = 0; i < fvModel.getSize(); i++) {
      FireVolume fireVolume = (FireVolume) fvModel.get(i);
      if (volumeName.equals(fireVolume.name())) {
        return true;
      }
    }

    return false;
  }
  // Variables declaration - do not modify
  private javax.swing.JButton copyFireSourceButton;
  private javax.swing.JButton createFireSourceButton;
  /**
   * Holds only the FireVolume objects added by this class, in insertion order. Indexes given to
   * getFireVolume refer to this order.
   */
  private javax.swing.JList createdFireVolumesList;
  private javax.swing.JLabel createdFireVolumesListLabel;
  private javax.swing.JButton deleteFireSourceButton;
  private javax.swing.JButton editFireSourceButton;
  private javax.swing.JLabel fireVolumeNameLabel;
  private javax.swing.JTextField fireVolumeNameText;
  private javax.swing.JScrollPane jScrollPane2;
  private javax.swing.JLabel selectVolumeCreationMethodLabel;
  /**
   * Holds both sub-panels at once; showing and hiding them is how the creation method is switched.
   */
  private JPanel setVolumeParametersPanel;
  private javax.swing.JComboBox volumeCreationComboBox;
  // End of variables declaration
  private FireSmokePanel _parent;
  /**
   * Read by create and edit when the combo index is 0, and filled by the selection listener.
   */
  private CreateFireVolumeBoundingBoxPanel _bBoxPanel;
  
  /**
   * Read by create and edit when the combo index is not 0, and filled by the selection listener.
   */
  private CreateFireVolumeAbsoluteSizePanel _absSizePanel;
}
