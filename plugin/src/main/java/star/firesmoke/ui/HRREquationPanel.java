/*
 * Swing panel for editing a heat-release-rate equation: alpha, the exponent p, the start time, and
 * an optional limit on either Q or t. Each text field has a DocumentListener that commits and
 * parses the text as a double. The listener writes the value either into every FireSource in the
 * parent's getOrderNSpreadList model or into the parent's selected source only, then asks the
 * parent to redraw its graph. The two limit radio buttons exclude each other because each action
 * handler rejects a click while the other is on. updateEquationTextBoxes copies a stored equation
 * back into the widgets, and aFireSourceIsSelected sets the editable flag that every listener
 * checks before writing.
 */
package star.firesmoke.ui;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import star.base.neo.NeoDoubleField;
import star.coremodule.ui.ErrorDialog;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * Holds no equation values of its own: everything typed is written straight into HRREquation
 * objects reached through _parent, and everything shown is copied from one by
 * updateEquationTextBoxes.
 */
public class HRREquationPanel extends javax.swing.JPanel {


    //=========================================================================================
    // Internationalized strings and error messages
    //=========================================================================================
    @StarField("limit t toggle button is selected.\nPlease turn off to select limit Q")
    private static final String ERROR_LIMIT_T_SELECTED = Localizer.getField("ERROR_LIMIT_T_SELECTED");
    /**
     * Both messages go through String.format with no arguments before display, so a percent sign
     * in a translated message would be read as a format specifier.
     */
    @StarField("limit Q toggle button is selected.\nPlease turn off to select limit t")
    private static final String ERROR_LIMIT_Q_SELECTED = Localizer.getField("ERROR_LIMIT_Q_SELECTED");

    //=========================================================================================
    // Class variables
    //=========================================================================================
    FireDynamicsPanel _parent = null;



    //=========================================================================================
    // Constructor
    //=========================================================================================
    public HRREquationPanel(FireDynamicsPanel parent) {
        // Stored before initComponents; the listeners built there reach sources and the graph only
        // through this reference.
        _parent = parent;
        // Every field starts non-editable, so the listeners ignore changes until
        // aFireSourceIsSelected(true) is called.
        initComponents();
    }


    //=========================================================================================
    //   Actions
    //=========================================================================================
    private void limitQRadioButtonActionPerformed(ActionEvent evt) {
        // Swing has already toggled the button when this runs, so turning limit Q on while limit t
        // is on is undone here and an error dialog is shown; no equation is changed and the graph
        // is not redrawn.
        if (limitTimeRadioButton.isSelected()) {
            limitQRadioButton.setSelected(false);
            ErrorDialog errorDialog = new ErrorDialog(String.format(ERROR_LIMIT_T_SELECTED));
            errorDialog.show();
        } else {
            // On this path the limit goes to every FireSource in the parent's list; the else
            // branch touches only the selected source.
            if (_parent.isNSpreadCheckBoxSelected()) {
                DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                // The model must hold FireSource objects or the cast fails. The field's enabled
                // state is set inside the loop, so with an empty list it is left as it was, yet
                // the graph is still redrawn.
                for (int i = 0; i < onsModel.size(); i++) {
                    FireSource fs = (FireSource) onsModel.get(i);
                    if (limitQRadioButton.isSelected()) {
                        qLimitTextField.setEnabled(true);
                        // While the button is on, the field is enabled and its current number
                        // becomes the limit for this source.
                        fs.HRREquation().setQLimit(((NeoDoubleField) qLimitTextField).getDoubleValue());
                    } else {
                        qLimitTextField.setEnabled(false);
                        // -1.0 marks the limit as off; updateEquationTextBoxes treats any limit of
                        // zero or less the same way.
                        fs.HRREquation().setQLimit(-1.0);
                    }
                }
            } else { // single fire model will be used.
                // With no selected source nothing is written and the field state is not touched,
                // but the graph below is still redrawn.
                FireSource fireSource = _parent.getSelectedFireSource();
                if (fireSource != null) {
                    if (limitQRadioButton.isSelected()) {
                        qLimitTextField.setEnabled(true);
                        fireSource.HRREquation().setQLimit(((NeoDoubleField) qLimitTextField).getDoubleValue());
                    } else {
                        qLimitTextField.setEnabled(false);
                        fireSource.HRREquation().setQLimit(-1.0);
                    }
                }
            }
            // Runs once after all sources are updated, on both the list path and the single-source
            // path.
            _parent.redrawGraph();
        }
    }

    /**
     * Mirrors the limit Q handler, using limitTimeRadioButton, tLimitTextField and setTLimit, and
     * choosing the list path through useNSpreadModel.
     */
    private void limitTimeRadioButtonActionPerformed(ActionEvent evt) {
        if (limitQRadioButton.isSelected()) {
            // Rejects limit t while limit Q is on, undoing the click in the same way as the Q
            // handler.
            limitTimeRadioButton.setSelected(false);
            ErrorDialog errorDialog = new ErrorDialog(String.format(ERROR_LIMIT_Q_SELECTED));
            errorDialog.show();
        } else {
            if (_parent.useNSpreadModel()) {
                DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                for (int i = 0; i < onsModel.size(); i++) {
                    FireSource fs = (FireSource) onsModel.get(i);
                    if (limitTimeRadioButton.isSelected()) {
                        tLimitTextField.setEnabled(true);
                        fs.HRREquation().setTLimit(((NeoDoubleField) tLimitTextField).getDoubleValue());
                    } else {
                        tLimitTextField.setEnabled(false);
                        fs.HRREquation().setTLimit(-1.0);
                    }
                }
            } else { // single fire model will be used.
                FireSource fireSource = _parent.getSelectedFireSource();
                if (fireSource != null) {
                    if (limitTimeRadioButton.isSelected()) {
                        tLimitTextField.setEnabled(true);
                        fireSource.HRREquation().setTLimit(((NeoDoubleField) tLimitTextField).getDoubleValue());
                    } else {
                        tLimitTextField.setEnabled(false);
                        fireSource.HRREquation().setTLimit(-1.0);
                    }
                }
            }
            _parent.redrawGraph();
        }
    }


    //=========================================================================================
    //  Listeners
    //=========================================================================================
    private class AlphaListener implements DocumentListener {

        /**
         * Insert and remove both route to changedUpdate, so each edit that alters the text
         * re-parses the whole field and reapplies alpha.
         */
        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void changedUpdate(DocumentEvent e) {
            // The field is non-editable until a fire source is selected, so this return keeps
            // edits made before any selection out of every equation.
            if (!alphaTextField.isEditable()) {
                return;
            }

            // commitEdit throws ParseException on text the field cannot parse, such as a
            // half-typed number. The empty catch drops it, leaving the equations and graph as they
            // were until the text parses again.
            try {
                ((NeoDoubleField) alphaTextField).commitEdit();
                double alpha = ((NeoDoubleField) alphaTextField).getDoubleValue();
                // useNSpreadModel picks the target: true writes alpha into every source in the
                // list, false only into the selected source.
                if (_parent.useNSpreadModel()) {
                    DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                    for (int i = 0; i < onsModel.size(); i++) {
                        FireSource fs = (FireSource) onsModel.get(i);
                        fs.HRREquation().setAlpha(alpha);
                    }
                } else { // single fire model will be used.
                    FireSource fireSource = _parent.getSelectedFireSource();
                    fireSource.HRREquation().setAlpha(alpha);
                }
                // One redraw per accepted edit, after every target source holds the new value.
                _parent.redrawGraph();
            } catch (ParseException e1) {
            }
        }
    }


    /**
     * Same flow as AlphaListener, but for the exponent p held in pTextField.
     */
    private class PListener implements DocumentListener {

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void changedUpdate(DocumentEvent e) {
            if (!pTextField.isEditable()) {
                return;
            }

            try {
                ((NeoDoubleField) pTextField).commitEdit();
                double pValue = ((NeoDoubleField) pTextField).getDoubleValue();
                if (_parent.useNSpreadModel()) {
                    DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                    for (int i = 0; i < onsModel.size(); i++) {
                        FireSource fs = (FireSource) onsModel.get(i);
                        fs.HRREquation().setP(pValue);
                    }
                } else { // single fire model will be used.
                    FireSource fireSource = _parent.getSelectedFireSource();
                    fireSource.HRREquation().setP(pValue);
                }
                _parent.redrawGraph();
            } catch (ParseException e1) {
            }
        }
    }


    /**
     * Same flow as AlphaListener, but for the start time held in hrrStartTimeText.
     */
    private class TStartListener implements DocumentListener {

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void changedUpdate(DocumentEvent e) {
            if (!hrrStartTimeText.isEditable()) {
                return;
            }

            try {
                ((NeoDoubleField) hrrStartTimeText).commitEdit();
                double tStart = ((NeoDoubleField) hrrStartTimeText).getDoubleValue();
                if (_parent.useNSpreadModel()) {
                    DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                    for (int i = 0; i < onsModel.size(); i++) {
                        FireSource fs = (FireSource) onsModel.get(i);
                        fs.HRREquation().setTStart(tStart);
                    }
                } else { // single fire model will be used.
                    FireSource fireSource = _parent.getSelectedFireSource();
                    fireSource.HRREquation().setTStart(tStart);
                }
                _parent.redrawGraph();
            } catch (ParseException e1) {
            }
        }
    }


    /**
     * qLimitTextField is disabled unless limit Q is on, so typed values arrive here only while the
     * limit is active. The number goes to setQLimit as typed, whereas updateEquationTextBoxes
     * shows the stored limit divided by 1,000,000.
     */
    private class QLimitListener implements DocumentListener {

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);

        }

        public void changedUpdate(DocumentEvent e) {
            if (!qLimitTextField.isEditable()) {
                return;
            }

            // An unparsable value is dropped by the empty catch below, so the last parsed limit
            // stays in effect.
            try {
                ((NeoDoubleField) qLimitTextField).commitEdit();
                double qLimit = ((NeoDoubleField) qLimitTextField).getDoubleValue();
                if (_parent.useNSpreadModel()) {
                    DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                    for (int i = 0; i < onsModel.size(); i++) {
                        FireSource fs = (FireSource) onsModel.get(i);
                        fs.HRREquation().setQLimit(qLimit);
                    }
                } else { // single fire model will be used.
                    FireSource fireSource = _parent.getSelectedFireSource();
                    fireSource.HRREquation().setQLimit(qLimit);
                }
                _parent.redrawGraph();
            } catch (ParseException e1) {
            }
        }
    }


    /**
     * Same flow as QLimitListener, for the time limit. tLimitTextField is enabled only while limit
     * t is on.
     */
    private class TLimitListener implements DocumentListener {

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void changedUpdate(DocumentEvent e) {
            if (!tLimitTextField.isEditable()) {
                return;
            }
            try {
                ((NeoDoubleField) tLimitTextField).commitEdit();
                double tLimit = ((NeoDoubleField) tLimitTextField).getDoubleValue();
                if (_parent.useNSpreadModel()) {
                    DefaultListModel onsModel = (DefaultListModel) _parent.getOrderNSpreadList().getModel();
                    for (int i = 0; i < onsModel.size(); i++) {
                        FireSource fs = (FireSource) onsModel.get(i);
                        fs.HRREquation().setTLimit(tLimit);
                    }
                } else { // single fire model will be used.
                    FireSource fireSource = _parent.getSelectedFireSource();
                    fireSource.HRREquation().setTLimit(tLimit);
                }
                _parent.redrawGraph();
            } catch (ParseException e1) {
            }
        }
    }


    //=========================================================================================
    //  Sync UI
    //=========================================================================================
    public void aFireSourceIsSelected(boolean isAFireSourceSelected) {
        // Editability is the gate every DocumentListener checks, so false here stops field edits
        // from reaching any equation. The enabled state of the two limit fields is set separately,
        // by the radio buttons and updateEquationTextBoxes.
        if (isAFireSourceSelected) {
            alphaTextField.setEditable(true);
            pTextField.setEditable(true);
            tLimitTextField.setEditable(true);
            qLimitTextField.setEditable(true);
            hrrStartTimeText.setEditable(true);
        } else {
            alphaTextField.setEditable(false);
            pTextField.setEditable(false);
            tLimitTextField.setEditable(false);
            qLimitTextField.setEditable(false);
            hrrStartTimeText.setEditable(false);
        }
    }


    /**
     * Copies a stored equation into the widgets by reading its fields directly. A limit of zero or
     * less counts as unset: its button is cleared and its field disabled, while the old text stays
     * visible.
     */
    public void updateEquationTextBoxes(HRREquation hrrEquation) {
        ((NeoDoubleField) alphaTextField).setValue(hrrEquation._alpha);
        ((NeoDoubleField) pTextField).setValue(hrrEquation._p);
        ((NeoDoubleField) hrrStartTimeText).setValue(hrrEquation._tStart);

        // Example: a stored _qLimit of 5.0e7 selects limit Q and shows 50 in the MW field; a
        // stored -1.0 clears the button instead.
        double qLimit = hrrEquation._qLimit;
        if (qLimit > 0) {
            limitQRadioButton.setSelected(true);
            ((NeoDoubleField) qLimitTextField).setValue(qLimit / 1000000.0); // convert Watt to MW
            qLimitTextField.setEnabled(true);
        } else {
            limitQRadioButton.setSelected(false);
            qLimitTextField.setEnabled(false);
        }

        // Unlike the Q limit, the time limit is shown as stored, with no scaling; for example, 600
        // shows as 600 next to the "s" label.
        double tLimit = hrrEquation._tLimit;
        if (tLimit > 0) {
            limitTimeRadioButton.setSelected(true);
            ((NeoDoubleField) tLimitTextField).setValue(tLimit);
            tLimitTextField.setEnabled(true);
        } else {
            limitTimeRadioButton.setSelected(false);
            tLimitTextField.setEnabled(false);
        }
    }


    //=========================================================================================
    // Form field declarations
    //=========================================================================================
    private javax.swing.JLabel alphaLabel;
    /**
     * Declared as JTextField but always constructed as NeoDoubleField in initComponents; every
     * read and write casts back to reach commitEdit, getDoubleValue and setValue.
     */
    private javax.swing.JTextField alphaTextField;
    private javax.swing.JLabel alphaUnits;
    private javax.swing.JLabel hrrLabel;
    private javax.swing.JPanel hrrParametersPanel;
    private javax.swing.JLabel hrrStartTimeLabel;
    private javax.swing.JTextField hrrStartTimeText;
    private javax.swing.JLabel hrrStartTimeUnitsLabel;
    /**
     * The two limit buttons are plain JRadioButtons with no ButtonGroup, so both can be off at
     * once; the action handlers keep them from both being on.
     */
    private javax.swing.JRadioButton limitQRadioButton;
    private javax.swing.JRadioButton limitTimeRadioButton;
    private javax.swing.JLabel pLabel;
    private javax.swing.JTextField pTextField;
    private javax.swing.JTextField qLimitTextField;
    private javax.swing.JLabel qLimitUnits;
    private javax.swing.JTextField tLimitTextField;
    private javax.swing.JLabel tLimitUnits;
    // End of variables declaration


    private void initComponents() {
        hrrLabel = new javax.swing.JLabel();
        hrrParametersPanel = new javax.swing.JPanel();
        alphaLabel = new javax.swing.JLabel();
        alphaUnits = new javax.swing.JLabel();
        pLabel = new javax.swing.JLabel();
        // For alpha, p, the Q limit and the t limit, the last constructor argument equals the text
        // each field is given below (0.1, 2, 50 and 1000).
        alphaTextField = new NeoDoubleField(1.0e-10, 1.0e10, 6, 0.1);
        pTextField = new NeoDoubleField(0.0, 1.0e100, 6, 2.0);
        hrrStartTimeLabel = new javax.swing.JLabel();
        hrrStartTimeText = new NeoDoubleField(-1.0e10, 1.0e10, 6, 0.0);
        hrrStartTimeUnitsLabel = new javax.swing.JLabel();
        limitQRadioButton = new javax.swing.JRadioButton();
        qLimitTextField = new NeoDoubleField(0.0, 1.0e10, 4, 50.0);
        qLimitUnits = new javax.swing.JLabel();
        limitTimeRadioButton = new javax.swing.JRadioButton();
        tLimitTextField = new NeoDoubleField(0.0, 1.0e10, 4, 1000.0);
        tLimitUnits = new javax.swing.JLabel();

        // Only hrrLabel and hrrStartTimeLabel take their text from this bundle; getBundle and
        // getString throw MissingResourceException if the bundle or a key is absent, which aborts
        // construction.
        ResourceBundle bundle = ResourceBundle.getBundle("star.firesmoke.ui.Bundle");
        hrrLabel.setText(bundle.getString("HEAT_RELEASE_RATE_EQUATION")); // NOI18N

        hrrParametersPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        alphaLabel.setText("alpha ="); // NOI18N

        alphaUnits.setText("kW / s^p"); // NOI18N

        pLabel.setText("p =");

        // The text is set before the listener is attached, so this starting value is never written
        // into an equation.
        alphaTextField.setEditable(false);
        alphaTextField.setText("0.1");
        alphaTextField.getDocument().addDocumentListener(new AlphaListener());

        pTextField.setEditable(false);
        pTextField.setText("2");
        pTextField.getDocument().addDocumentListener(new PListener());

        hrrStartTimeLabel.setText(bundle.getString("HRR_START_TIME")); // NOI18N

        hrrStartTimeText.setEditable(false);
        // No starting text is set for the start time; its listener fires only once the user edits
        // the field.
        hrrStartTimeText.getDocument().addDocumentListener(new TStartListener());

        hrrStartTimeUnitsLabel.setText("sec"); // NOI18N

        // The bevelled inner panel puts alpha, p and the start time in one row, sized to their
        // preferred widths, with a trailing gap that absorbs extra width.
        org.jdesktop.layout.GroupLayout hrrParametersPanelLayout = new org.jdesktop.layout.GroupLayout(hrrParametersPanel);
        hrrParametersPanel.setLayout(hrrParametersPanelLayout);
        hrrParametersPanelLayout.setHorizontalGroup(
            hrrParametersPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(hrrParametersPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(alphaLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(alphaTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 88, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(alphaUnits)
                .add(18, 18, 18)
                .add(pLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 88, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hrrStartTimeLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hrrStartTimeText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 97, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hrrStartTimeUnitsLabel)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the row is baseline-aligned so the labels and fields line up on one text
        // line.
        hrrParametersPanelLayout.setVerticalGroup(
            hrrParametersPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(hrrParametersPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(hrrParametersPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(alphaLabel)
                    .add(alphaTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(alphaUnits)
                    .add(pLabel)
                    .add(pTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(hrrStartTimeText, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(hrrStartTimeUnitsLabel)
                    .add(hrrStartTimeLabel))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        limitQRadioButton.setText("Limit Q"); // NOI18N
        // Routes clicks to limitQRadioButtonActionPerformed, which may undo the toggle.
        limitQRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                HRREquationPanel.this.limitQRadioButtonActionPerformed(evt);
            }
        });

        // Starts both non-editable and disabled: editability later follows source selection, and
        // the enabled state follows the limit Q button.
        qLimitTextField.setEditable(false);
        qLimitTextField.setText("50");
        qLimitTextField.setEnabled(false);
        qLimitTextField.getDocument().addDocumentListener(new QLimitListener());

        qLimitUnits.setText("MW"); // NOI18N

        limitTimeRadioButton.setText("limit t"); // NOI18N
        limitTimeRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                HRREquationPanel.this.limitTimeRadioButtonActionPerformed(evt);
            }
        });

        // Same starting state as the Q limit field; the enabled state follows the limit t button.
        tLimitTextField.setEditable(false);
        tLimitTextField.setText("1000");
        tLimitTextField.setEnabled(false);
        tLimitTextField.getDocument().addDocumentListener(new TLimitListener());

        tLimitUnits.setText("s"); // NOI18N

        // The outer layout stacks the title label, the bevelled parameter panel and the limit row
        // top to bottom, all left-aligned.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(limitQRadioButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(qLimitTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 92, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(qLimitUnits)
                        .add(38, 38, 38)
                        .add(limitTimeRadioButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(tLimitTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 89, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(tLimitUnits))
                    .add(hrrLabel)
                    .add(hrrParametersPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(hrrLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hrrParametersPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(limitQRadioButton)
                    .add(qLimitTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(qLimitUnits)
                    .add(limitTimeRadioButton)
                    .add(tLimitTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(tLimitUnits))
                .addContainerGap())
        );
    }
}
