package star.firesmoke.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.openide.util.actions.SystemAction;

import star.common.Boundary;
import star.coremodule.SimulationProcessObject;

/**
 * The panel class of Fire Smoke model panel.
 */
public class FireSmokePanel extends JPanel 
{
    /**
     * Each field is declared as JPanel but is built as one concrete panel type in initComponents.
     * Every accessor below casts it back to that type, so changing how a field is built breaks the
     * matching casts with ClassCastException when they are called.
     */
    private JPanel createFireVolumePanel;
    private JPanel detectorPanel;
    private JPanel fireBarrierPanel;
    private JPanel fireDynamicsPanel;
    private JTabbedPane jTabbedPane1;
    private JButton loadFireSmokeButton;
    private JPanel opticalPropertiesPanel;
    private JPanel postProcessingPlanesPanel;
    private JButton saveFireSmokeButton;
    private JPanel scalarSourcePanel;
    private JPanel ventilationPanel;
	/**
	 * Most sub-panels receive this object in their constructors, so it has to be assigned before
	 * initComponents runs.
	 */
	SimulationProcessObject _simDataObj = null;
    /**
     * A constructor of FireSmokePanel.
     * @param simDataObj A SimulationProcessObject.
     */
    public FireSmokePanel(SimulationProcessObject simDataObj) 
    {
    	super();
    	// Must come before initComponents, which passes _simDataObj to the sub-panel constructors.
    	_simDataObj = simDataObj;
        initComponents();
        // updatePanel casts and calls the sub-panels, so it needs them to exist. It has to follow
        // initComponents, or the casts meet null fields and throw NullPointerException.
        updatePanel();   
        // The forwarding listener is attached only after the first updatePanel call, so property
        // changes raised during that first refresh are not passed on to listeners of this panel.
        FireDynamicsPanelPropertyChangeListener FDPPCL = new FireDynamicsPanelPropertyChangeListener();                           
        // Only these two property names from the fire dynamics tab are re-fired by this panel.
        // Other properties of that tab stay local to it.
        fireDynamicsPanel.addPropertyChangeListener("selectedRegion", FDPPCL);
        fireDynamicsPanel.addPropertyChangeListener("selectedPressureOutlet", FDPPCL);        
    }

    /**
     * Update all the panel.
     */  
    public void updatePanel()
    {
        //Update each panel individually.
        ((CreateFireVolumePanel)createFireVolumePanel).updatePanel();
        ((FireDynamicsPanel)fireDynamicsPanel).updatePanel();
        ((DetectorsPanel)detectorPanel).updatePanel();
        ((VentilationPanel)ventilationPanel).updatePanel();
        ((FireBarrierPanel)fireBarrierPanel).updatePanel();
    }
    

    /**
     * Initialize all the components of the panel.
     */ 
    private void initComponents() 
    {
        JTabbedPane jTabbedPane=null;
        
        jTabbedPane1 = new JTabbedPane();
        jTabbedPane = jTabbedPane1;
        
        // The fields are still null on the first call, so each sub-panel is created once here. If
        // this method runs again, the null checks keep the existing panels.
        if (createFireVolumePanel == null) 
        {
            // Unlike the other tabs, the fire volume tab receives this enclosing panel, not the
            // simulation object.
            createFireVolumePanel = new CreateFireVolumePanel(this);
        }
        
        if (fireDynamicsPanel == null) 
        {
            fireDynamicsPanel = new FireDynamicsPanel(_simDataObj);
        }
        
        if (fireBarrierPanel == null) 
        {
            fireBarrierPanel = new FireBarrierPanel(_simDataObj);
        }
        
        if (ventilationPanel == null) 
        {
            ventilationPanel = new VentilationPanel(_simDataObj);
        }
        
        if (scalarSourcePanel == null) 
        {
            // The soot source and optical properties tabs are built without the simulation object.
            scalarSourcePanel = new ScalarSourcePanel();
        }
        
        if (detectorPanel == null) 
        {
            detectorPanel = new DetectorsPanel(_simDataObj);
        }
        
        if (opticalPropertiesPanel == null) 
        {
            opticalPropertiesPanel = new OpticalPropertiesPanel();
        }
        
        if (postProcessingPlanesPanel == null) 
        {
            postProcessingPlanesPanel = new PostProcessingPlanesPanel(_simDataObj);
        }
        
        saveFireSmokeButton = new JButton();
        loadFireSmokeButton = new JButton();
        
        // Every tab and button label is looked up by key. A key missing from the bundle throws
        // MissingResourceException, and the panel is then not built.
        ResourceBundle bundle = ResourceBundle.getBundle( "star.firesmoke.ui.Bundle" );
        
        // Tabs appear in the order they are added here. The soot source tab holds
        // scalarSourcePanel, which getScalarYield and getScalarHeatOfCombustion read.
        jTabbedPane.addTab(bundle.getString( "CREATE_FIRE_VOLUME" ), createFireVolumePanel);
        jTabbedPane.addTab(bundle.getString( "FIRE_DYNAMICS" ), fireDynamicsPanel);
        jTabbedPane.addTab(bundle.getString( "FIRE_BARRIER" ), fireBarrierPanel);
        jTabbedPane.addTab(bundle.getString( "VENTILATION" ), ventilationPanel);
        jTabbedPane.addTab(bundle.getString( "SOOT_SOURCE" ), scalarSourcePanel);
        jTabbedPane.addTab(bundle.getString( "DETECTORS" ), detectorPanel);
        jTabbedPane.addTab(bundle.getString( "OPTICAL_PROPERTIES" ), opticalPropertiesPanel);
        jTabbedPane.addTab(bundle.getString( "POST-PROCESSING_PLANES" ), postProcessingPlanesPanel);
                
        saveFireSmokeButton.setText(bundle.getString("SAVE_FIRESMOKE"));
        saveFireSmokeButton.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                saveFireSmokeButtonActionPerformed(evt);
            }
        });
        
        loadFireSmokeButton.setText(bundle.getString("LOAD_FIRESMOKE"));
        loadFireSmokeButton.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                loadFireSmokeButtonActionPerformed(evt);
            }
        });

        // The buttons sit in one row at the top left, with the tabbed pane below them filling the
        // remaining space.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tabbed pane prefers a width of 806 pixels and may stretch without limit. The button
        // row keeps its preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane, GroupLayout.DEFAULT_SIZE, 806, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
            .add(saveFireSmokeButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(loadFireSmokeButton)))
            .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(saveFireSmokeButton)
            .add(loadFireSmokeButton))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(jTabbedPane, GroupLayout.DEFAULT_SIZE, 434, Short.MAX_VALUE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Event handler of clicking Save FireSmoke Data button.
     * @param evt The click event.
     */   
    private void saveFireSmokeButtonActionPerformed(ActionEvent evt) 
    {
        // SystemAction.get hands back the shared instance of the action class, so the same object
        // serves every click. A new instance is made only when none is returned.
        SaveFireSmokeDataToFileAction saveFireSmokeAction = SystemAction.get(SaveFireSmokeDataToFileAction.class);
        if (saveFireSmokeAction == null)
        {
            saveFireSmokeAction = new SaveFireSmokeDataToFileAction();
        }
		
		// setPanel runs before performAction so the action is bound to this panel when it
		// executes.
		saveFireSmokeAction.setPanel(this);
		saveFireSmokeAction.performAction();
    }
    
    /**
     * Event handler of clicking Load FireSmoke Data button.
     * @param evt The click event.
     */  
    private void loadFireSmokeButtonActionPerformed(ActionEvent evt) 
    {
        // As with saving, the shared load action is fetched and a new one is made only if none is
        // returned.
        LoadFireSmokeDataToFileAction loadFireSmokeAction = SystemAction.get(LoadFireSmokeDataToFileAction.class);
        if (loadFireSmokeAction == null)
        {
            loadFireSmokeAction = new LoadFireSmokeDataToFileAction();
        }
        
        // The panel is set before performAction so the load acts on this panel.
        loadFireSmokeAction.setPanel(this);
        loadFireSmokeAction.performAction();    
    }
    
    // Methods allowing other classes to access the variables set up on this panel. 
    
    /**
     * Returns the pressure outlet boundaries set up on the Fire Dynamics Panel.
     * @return Pressure outlet boundaries.
     */  
    public Boundary[] getOutletBoundary()
    {
        // Every getter below reads the current state of its tab on each call. Nothing is cached in
        // this class.
        return ((FireDynamicsPanel)this.fireDynamicsPanel).getOutletBoundary();
    }
    
    /**
     * Returns a collection of the ventilation boundaries set up on the Ventilation Panel.
     * @return The ventilation boundaries.
     */  
    public Collection getVentilationFlows()
    {
        return ((VentilationPanel)this.ventilationPanel).getVentilationFlows();
    }
    
    /**
     * Returns the list of fire sources.
     * @return The list of fire sources.
     */  
    public Collection getFireSources()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).getFireSources();
    }
      
    /**
     * Returns the list of selected fire sources.
     * @return The list of fire sources.
     */ 
    public Collection getSelectedFireSources()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).getSelectedFireSources();
    }
    
    /**
     * Returns the list of selected barriers.
     * @return The list of selected barriers.
     */  
    public Collection getSelectedFireBarriers()
    {
        return ((FireBarrierPanel)fireBarrierPanel).getSelectedFireBarriers();
    }
    
    /**
     * Returns the list of detectors.
     * @return The list of detectors.
     */ 
    public Collection getDetectors()
    {
        return ((DetectorsPanel)detectorPanel).getDetectors();
    }
    
    /**
     * Returns the scalar yield specified by the user.
     * @return The scalar yield.
     */  
    public double getScalarYield()
    {
        return ((ScalarSourcePanel)scalarSourcePanel).getYield();
    }
    
    /**
     * Returns the scalar heat of combustion specified by the user.
     * @return The scalar heat of combustion.
     */  
    public double getScalarHeatOfCombustion()
    {
        return ((ScalarSourcePanel)scalarSourcePanel).getHeatOfCombustion();
    }
    
    /**
     * Add an fire volume to the fire source list.
     * @param fireVolume The fire volume.
     */  
    public void addNewFireVolume(FireVolume fireVolume)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).addNewFireVolume(fireVolume);
    }
    
    /**
     * Re-fires the selected property changes of the fire dynamics tab from this panel. Outside
     * listeners can then register on FireSmokePanel alone.
     */
    private class FireDynamicsPanelPropertyChangeListener implements PropertyChangeListener
    {
        /**
         * Event handler for property change.
         * @param pce The property changed event.
         */ 
        public void propertyChange(PropertyChangeEvent pce)
        {
            // Calls the private overload of the outer panel, taking the event as a whole.
            FireSmokePanel.this.firePropertyChange(pce);
        }
    } 
    
    /**
     * This overload is private, so it adds no public firePropertyChange variant beside those of
     * JComponent.
     */
    private void firePropertyChange(PropertyChangeEvent pce)
    {
        // The event is re-fired with this panel as its source. As with any JComponent property
        // change, nothing is sent when the old and new values are equal and not null.
        this.firePropertyChange(pce.getPropertyName(), pce.getOldValue(), pce.getNewValue());
    }
    
    /**
     * Returns the maximum simulation time set by the user.
     * @return The maximum simulation time.
     */
    public double getMaxSimulationTime()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).getMaxSimulationTime();
    }
    
    /**
     * Check whether any particular fire source exists with the given name or not.
     * @return True if there is fire source with given name otherwise false.
     */ 
    public boolean hasFireSourceNamed(String sourceName)
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).hasFireSourceNamed(sourceName);
    }
    
    /**
     * Set the selection property to an already existing fire source.
     * @param sourceName Name of the for source to be selected.
     */ 
    public void setSourceAsFireSource(String sourceName)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setSourceAsFireSource(sourceName);
    }
    
    /**
     * Set values of different variables of the HRR equation of the given fire source.
     * @param sourceName Name of the for source to be selected.
     * @param variableName String representing the name of the variable.
     * @param value double representing the value of the variable to be set.
     */ 
    public void setFireSourceHRREquationVariable(String sourceName, String variableName, double value)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setFireSourceHRREquationVariable(sourceName, variableName, value);
    }
    
    /**
     * Set the maximum simulation time.
     * @param maxSimTime double representing the value of the variable to be set.
     */ 
    public void setMaxSimulationTime(double maxSimTime)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setMaxSimulationTime(maxSimTime);
    }
    
    /**
     * Set the boundary with the given name as the pressure outlet boundary.
     * @param boundaryName Name of the boundary.
     */ 
    public void setPressureBoundary(String boundaryName)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setPressureBoundary(boundaryName);
    }
    
    /**
     * Check whether any particular barrier exists with the given name or not.
     * @return True if there is a barrier with given name otherwise false.
     */ 
    public boolean hasFireBarrierNamed(String regionName)
    {
        // The barrier check is a region name lookup on the barrier tab.
        return ((FireBarrierPanel)fireBarrierPanel).hasRegionNamed(regionName);
    }
    
    /**
     * Set the selection property to an already existing barrier.
     * @param regionName Name of the barrier to be selected.
     */ 
    public void setRegionAsFireBarrier(String regionName)
    {
        ((FireBarrierPanel)fireBarrierPanel).setRegionAsFireBarrier(regionName);
    }
            
    /**
     * Set Equation variables of a barrier.
     * @param regionName Name of the barrier whose equation variables are to be set.
     * @param variableName Name of the variable in the barrier equation.
     * @param value double representing the value of the variable
     */ 
    public void setFireBarrierEquationVariable(String regionName, String variableName, double value)
    {
        ((FireBarrierPanel)fireBarrierPanel).setFireBarrierEquationVariable(regionName, variableName, value);
    }
    
    /**
     * Sets the soot yield.
     * @param scalarYield double representing the avlue of soot yield.
     */   
    public void setSootYield(double scalarYield)
    {
        ((ScalarSourcePanel)scalarSourcePanel).setSootYield(scalarYield);
    }
    
    /**
     * Sets the heat of combustion.
     * @param hocValue double representing the value of heat of combustion.
     */ 
    public void setHeatOfCombustion(double hocValue)
    {
        ((ScalarSourcePanel)scalarSourcePanel).setHeatOfCombustion(hocValue);
    }
    
    /**
     * Detects if any particular boundary has already been set up as ventilation flow or not.
     * @param boundaryName name of the boundary.
     * @return True if the boundary has already been set as ventilation/exhaust flow otherwise false.
     */ 
    public boolean hasVentilationFlowNamed(String boundaryName)
    {
        return ((VentilationPanel)ventilationPanel).hasVentilationFlowNamed(boundaryName);
    }
    
    /**
     * Set an existing boundary as Ventilation Flow boundary.
     * @param boundaryName Name of the boundary to be marked as ventilation flow.
     */ 
    public void setBoundaryAsVentilationFlow(String boundaryName)
    {
        ((VentilationPanel)ventilationPanel).setBoundaryAsVentilationFlow(boundaryName);
    }
    
    /**
     * Set Equation variables of a ventilation flow.
     * @param boundaryName Name of the ventilation flow whose equation variables are to be set.
     * @param variableName Name of the variable in the ventilation flow equation.
     * @param value double representing the value of the variable
     */ 
    public void setVentilationFlowEquationVariable(String boundaryName, String variableName, double value)
    {
        ((VentilationPanel)ventilationPanel).setVentilationFlowEquationVariable(boundaryName, variableName, value);
    }
    
    /**
     * Set the direction (Ventilation/Exhaust) of a particular ventilation flow.
     * @param boundaryName Name of the ventilation flow whose direction variables are to be set.
     * @param direction String representing the direction type.
     */ 
    public void setVentilationFlowDirection(String boundaryName, String direction)
    {
        ((VentilationPanel)ventilationPanel).setVentilationFlowDirection(boundaryName, direction);
    }
    
    /**
     * Check whether a fire volume exists with the given name or not.
     * @param volumeName Name of the volume.
     * @return True if there is volume with the given name otherwise false.
     */ 
    public boolean hasFireVolumeNamed(String volumeName)
    {
        return ((CreateFireVolumePanel)createFireVolumePanel).hasFireVolumeNamed(volumeName);
    }
    
    /**
     * Create a fire volume with the given name.
     * @param fireVolumeName Name of the new fire volume.
     */ 
    public void createNewFireVolume(String fireVolumeName)
    {
        ((CreateFireVolumePanel)createFireVolumePanel).createNewFireVolume(fireVolumeName);
    }
    
    /**
     * Set co-ordinates of the created fire volume.
     * @param fireVolumeName Name of the fire volume.
     * @param variableName Name of the variable of the co-ordinate e.g. MinZ, MaxX etc.
     * @param value The value of the co-ordinate.
     */ 
    public void setFireVolumeCoordinate(String fireVolumeName, String variableName, double value)
    {
        ((CreateFireVolumePanel)createFireVolumePanel).setFireVolumeCoordinate(fireVolumeName, variableName, value);
    }
    
    /**
     * Create a plane section with the given name.
     * @param sectionName Name of the new plane section.
     */ 
    public void createPlaneSection(String sectionName)
    {
        ((PostProcessingPlanesPanel)postProcessingPlanesPanel).createPlaneSection(sectionName);
    }
    
    /**
     * Set plane section's variable.
     * @param sectionName Name of the plane section.
     * @param variableName Name of the variable.
     * @param valueString String containning the value of the variable.
     */ 
    public void setPlaneSectionVariable(String sectionName, String variableName, String valueString)
    {
        ((PostProcessingPlanesPanel)postProcessingPlanesPanel).setPlaneSectionVariable(sectionName, variableName, valueString);
    }
    
    /**
     * Specifies whether a fire volume has been created or not.
     * @param fireVolumeName Name of the fire volume.
     * @param value True or False to specify whether the fire volume has been created or not.
     */ 
    public void setIfFireVolumeHasBeenCreated(String fireVolumeName, boolean value)
    {
        ((CreateFireVolumePanel)createFireVolumePanel).setIfFireVolumeHasBeenCreated(fireVolumeName, value);         
    }
    
    /**
     * Specifies whether the N-Spread model has been turned on or not.
     * @return True if the N-Spread model has been turned on otherwise false.
     */ 
    public boolean useNSpreadModel()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).useNSpreadModel();
    }
    
    /**
     * Returns the list of N-Spread fire sources.
     * @return The list of N-Spread fire sources.
     */ 
    public Collection getNSpreadFireSources()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).getNSpreadFireSources();
    }
    
    /**
     * Set selection of a fire source.
     * @param sourceName Name of the fire source.
     * @param isSelected Boolean value representing the selection.
     */ 
    public void setFireSourceSelection(String sourceName, boolean isSelected)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setFireSourceSelection(sourceName, isSelected);
    }
    
    /**
     * Set N-Spread model on to the fire dynamics panel.
     */ 
    public void setNSpreadModelOn()
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setNSpreadModelOn();
    }
    
    /**
     * Set N-Spread index of a fire source.
     * @param sourceName Name of the fire source.
     * @param nSpreadIndex The index of the fire source.
     */ 
    public void  setFireSourceNSpreadIndex(String sourceName, int nSpreadIndex)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).setFireSourceNSpreadIndex(sourceName, nSpreadIndex);
    }
    
    /**
     * Get the specific extinction coefficient.
     * @return The specific extinction coefficient.
     */
    public double getSpecificExtinctionCoefficient()
    {
        return ((OpticalPropertiesPanel)opticalPropertiesPanel).getSpecificExtinctionCoefficient();
    }
    
    /**
     * Get the list of created sections.
     * @return The list of created sections.
     */ 
    public Collection getCreatedSections()
    {
        return ((PostProcessingPlanesPanel)postProcessingPlanesPanel).getCreatedSections();
    }
    
    /**
     * Set the specific extinction coefficient.
     * @param value The extinction coefficient value.
     */ 
    public void setSpecificExtinctionCoefficient(double value)
    {
        ((OpticalPropertiesPanel)opticalPropertiesPanel).setSpecificExtinctionCoefficient(value);
    }
    
    /**
     * Return the output format of a section's file.
     * @param selectionPosition The index of the plane section.
     * @return The file format of the output file.
     */ 
    public int getFileOutFormat(int selectionPosition)
    {
        // Delegates to getFileOutputFormat. selectionPosition is an index into the section list of
        // the post-processing tab, not a section name.
        return ((PostProcessingPlanesPanel)postProcessingPlanesPanel).getFileOutputFormat(selectionPosition);
    }
    
    /**
     * Notify fireDynamicspanel if a fire volume is deleted.
     * @param volume The fire volume which is getting deleted.
     */
    public void fireVolumeDeleted(FireVolume volume)
    {
        ((FireDynamicsPanel)fireDynamicsPanel).fireVolumeDeleted(volume);
    }
    
    /**
     * Returns whether the DOM radiation model is on.
     * @return True if the DOM radiation model is on otherwise false.
     */
    public boolean isRadiationDOMOn()
    {
        return ((FireDynamicsPanel)fireDynamicsPanel).isRadiationDOMOn();
    }
    
    /**
     * Returns the update frequency of a plane section.
     * @param selectionPosition Index of the plane section.
     * @return The update frequency of the plane section.
     */ 
    public Integer getUpdateFrequency(int selectionPosition)
    {
        return ((PostProcessingPlanesPanel)postProcessingPlanesPanel).getUpdateFrequency(selectionPosition);
    }
    
    /**
     * Sets a plane section's file format type.
     * @param sectionName The name of the section whose file format type is to be set.
     * @param fileFormat The file format type.
     */ 
    public void setSectionFileOutputFormat(String sectionName, String fileFormat)
    {
        ((PostProcessingPlanesPanel)postProcessingPlanesPanel).setSectionFileOutputFormat(sectionName, fileFormat);
    }
    
    /**
     * Sets a plane section's file update frequency.
     * @param updateFreq The update frequency.
     * @param sectionName The name of the section whose update frequency is to be set.
     */ 
    public void setSectionUpdateFrequency(String sectionName, int updateFreq)
    {
        ((PostProcessingPlanesPanel)postProcessingPlanesPanel).setSectionUpdateFrequency(sectionName, updateFreq);
    }

    /**
     * Sets a scalar of a plane section to be selected or not.
     * @param sectionName The name of the section.
     * @param scalarName The name of the scalar.
     * @param isSelected Whether the scalar is selected or not.
     */ 
    public void setSectionScalar(String sectionName, String scalarName, boolean isSelected)
    {
        ((PostProcessingPlanesPanel)postProcessingPlanesPanel).setSectionScalar(sectionName, scalarName, isSelected);
    }
    
    /**
     * Get a plane section's scalars as a string containing values as XML format elements.
     * @param sectionPosition The index of the plane sction.
     * @return A string in XML format containing scalars information of the plane section.
     */ 
    public String getSectionScalarsXml(int sectionPosition)
    {
        // The section getters take a position index, while the section setters above take a
        // section name.
        return ((PostProcessingPlanesPanel)postProcessingPlanesPanel).getSectionScalarsXml(sectionPosition);
    }
    
    /**
     * Get a plane section's scalars as a Vector.
     * @param sectionPosition The index of the plane sction.
     * @return A vector containing scalars information of the plane section.
     */ 
    public Vector<String> getSectionScalars(int sectionPosition)
    {
        return ((PostProcessingPlanesPanel)postProcessingPlanesPanel).getSectionScalars(sectionPosition);
    }
    
}
