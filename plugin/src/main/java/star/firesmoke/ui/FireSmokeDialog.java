package star.firesmoke.ui;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JScrollPane;

import org.openide.util.actions.SystemAction;

import star.base.neo.DoubleVector;
import star.base.neo.IntVector;
import star.base.neo.NeoObjectVector;
import star.base.report.AreaAverageReport;
import star.base.report.MaxReport;
import star.base.report.ReportMonitor;
import star.base.report.SumReport;
import star.base.report.VolumeAverageReport;
import star.base.report.VolumeIntegralReport;
import star.common.AMGLinearSolver;
import star.common.Axes;
import star.common.Axis;
import star.common.AxisTitle;
import star.common.Boundary;
import star.common.BoundaryInterface;
import star.common.CompositeArrayProfileMethod;
import star.common.ConstantScalarProfileMethod;
import star.common.Dimensions;
import star.common.FunctionScalarProfileMethod;
import star.common.ImplicitUnsteadyModel;
import star.common.ImplicitUnsteadySolver;
import star.common.InnerIterationStoppingCriterion;
import star.common.IsotropicTensorProfileMethod;
import star.common.MeshManager;
import star.common.Model;
import star.common.ModelManager;
import star.common.MonitorPlot;
import star.common.PhysicalTimeStoppingCriterion;
import star.common.PhysicsContinuum;
import star.common.PorousRegion;
import star.common.PrimitiveFieldFunction;
import star.common.Region;
import star.common.ScalarProfile;
import star.common.Units;
import star.common.UserFieldFunction;
import star.common.UserUnits;
import star.common.VectorMagnitudeFieldFunction;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.coremodule.ui.ApplyCloseDialog;
import star.coremodule.ui.ErrorDialog;
import star.energy.EnergyUserVolumeSourceOption;
import star.energy.MaximumAllowableTemperature;
import star.energy.PorousSolidConductivityProfile;
import star.energy.StaticTemperatureProfile;
import star.energy.VolumetricHeatSourceProfile;
import star.flow.GravityModel;
import star.flow.IdealGasModel;
import star.flow.InitialPressureProfile;
import star.flow.PorousInertialResistance;
import star.flow.PorousViscousResistance;
import star.flow.ReferenceDensity;
import star.flow.StaticPressureProfile;
import star.flow.VelocityMagnitudeProfile;
import star.keturb.KEpsilonTurbulence;
import star.keturb.KeAllYplusWallTreatment;
import star.keturb.LienKeTurbModel;
import star.locale.Localizer;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.material.FunctionMaterialPropertyMethod;
import star.material.Gas;
import star.material.SingleComponentGasModel;
import star.metrics.ThreeDimensionalModel;
import star.motion.StationaryModel;
import star.passivescalar.PassiveScalarMaterial;
import star.passivescalar.PassiveScalarModel;
import star.passivescalar.PassiveScalarSolver;
import star.passivescalar.PassiveScalarUserSource;
import star.passivescalar.PassiveScalarUserSourceOption;
import star.radiation.common.AbsorptionCoefficientMaterialProperty;
import star.radiation.common.ParticipatingGrayModel;
import star.radiation.common.RadiationModel;
import star.radiation.dom.DORadiationModel;
import star.segregatedenergy.SegregatedEnergySolver;
import star.segregatedenergy.SegregatedFluidTemperatureModel;
import star.segregatedflow.PressureSolver;
import star.segregatedflow.SegregatedFlowModel;
import star.segregatedflow.SegregatedFlowSolver;
import star.segregatedflow.VelocitySolver;
import star.turbulence.RansTurbulenceModel;
import star.turbulence.TurbulentModel;
import star.vis.BlackWhiteLookupTable;
import star.vis.Legend;
import star.vis.LookupTableManager;
import star.vis.PartDisplayer;
import star.vis.PlaneSection;
import star.vis.PointPart;
import star.vis.ScalarDisplayer;
import star.vis.Scene;
import star.vis.SceneUpdate;

/**
 * This dialog collects fire and smoke settings in a panel. On Apply it reconfigures the whole
 * simulation from them and writes a driver macro.
 */
@StarDialog(title="Fire and Smoke Wizard")
public class FireSmokeDialog extends ApplyCloseDialog {
  /**
   * Created once by getContent and reused each time the dialog is shown again.
   */
  FireSmokePanel _content = null;
  JScrollPane _sp = null;
  SimulationProcessObject _simObj = null;

  /**
   * These are set only by the property change listener, and together they decide whether Apply is
   * enabled.
   */
  boolean _isASourceSelected = false;
  boolean _isAPressureOutletSelected = false;

  @StarField("No fire sources selected.")
  private static final String NO_FIRE_SOURCES_SELECTED = Localizer.getField("NO_FIRE_SOURCES_SELECTED");
  @StarField("Soot Density")
  private static final String SOOT_DENSITY_FF_PRES_NAME = Localizer.getField("SOOT_DENSITY_FF_PRES_NAME");
  @StarField("GravityHead")
  private static final String GRAVITY_HEAD_FF_PRES_NAME = Localizer.getField("GRAVITY_HEAD_FF_PRES_NAME");
  @StarField("AbsorTempFunction")
  private static final String ABSOR_TEMP_FUNCTION_FF_PRES_NAME = Localizer.getField("ABSOR_TEMP_FUNCTION_FF_PRES_NAME");
  @StarField("%1$s Volume")
  private static final String ADD_VOLUME_STRING_TO_FS_NAME = Localizer.getField("ADD_VOLUME_STRING_TO_FS_NAME");
  @StarField("HeatReleaseRate_FireRegion_%1$s")
  private static final String HEATRELEASERATE_FIREREGION_FF_PRES_NAME = Localizer.getField("HEATRELEASERATE_FIREREGION_FF_PRES_NAME");
  @StarField("Soot_FireRegion_%1$s")
  private static final String SOOT_FIREREGION_FF_PRES_NAME = Localizer.getField("SOOT_FIREREGION_FF_PRES_NAME");
  @StarField("%1$s heat release rate report")
  private static final String HEAT_RELEASE_RATE_REPORT = Localizer.getField("HEAT_RELEASE_RATE_REPORT");
  @StarField("%1$s heat release rate plot")
  private static final String HEAT_RELEASE_RATE_PLOT = Localizer.getField("HEAT_RELEASE_RATE_PLOT");
  @StarField("%1$s heat release rate monitor")
  private static final String HEAT_RELEASE_RATE_MONITOR = Localizer.getField("HEAT_RELEASE_RATE_MONITOR");
  @StarField("FireBarrierResistance_%1$d")
  private static final String FIRE_BARRIER_RESISTANCE_FF_PRES_NAME = Localizer.getField("FIRE_BARRIER_RESISTANCE_FF_PRES_NAME");
  @StarField("VentilationFlow_%1$d")
  private static final String VENTILATION_FLOW_FF_PRES_NAME = Localizer.getField("VENTILATION_FLOW_FF_PRES_NAME");
  @StarField("Ventilation Flow Area %1$d")
  private static final String VENTILATION_FLOW_AREA_PRES_NAME = Localizer.getField("VENTILATION_FLOW_AREA_PRES_NAME");
  @StarField("Vent %1$d flow report")
  private static final String VENT_FLOW_REPORT_PRES_NAME = Localizer.getField("VENT_FLOW_REPORT_PRES_NAME");
  @StarField("Vent %1$d flow plot")
  private static final String VENT_FLOW_PLOT_PRES_NAME = Localizer.getField("VENT_FLOW_PLOT_PRES_NAME");
  @StarField("Vent %1$d flow monitor")
  private static final String VENT_FLOW_MONITOR_PRES_NAME = Localizer.getField("VENT_FLOW_MONITOR_PRES_NAME");
  @StarField("HeatReleaseRate_Total")
  private static final String HEAT_RELEASE_RATE_TOTAL_FF_PRES_NAME = Localizer.getField("HEAT_RELEASE_RATE_TOTAL_FF_PRES_NAME");
  @StarField("total heat release rate report")
  private static final String TOTAL_HEAT_RELEASE_RATE_REPORT_PRES_NAME = Localizer.getField("TOTAL_HEAT_RELEASE_RATE_REPORT_PRES_NAME");
  @StarField("total heat release rate report plot")
  private static final String TOTAL_HEAT_RELEASE_RATE_REPORT_PLOT_PRES_NAME = Localizer.getField("TOTAL_HEAT_RELEASE_RATE_REPORT_PLOT_PRES_NAME");
  @StarField("HeatDetector_%1$s")
  private static final String HEAT_DETECTOR_PRES_NAME = Localizer.getField("HEAT_DETECTOR_PRES_NAME");
  @StarField("HeatDetector_%1$s maximum temperature report")
  private static final String HEAT_DETECTOR_MAXIMUM_TEMPERATURE_REPORT_PRES_NAME = Localizer.getField("HEAT_DETECTOR_MAXIMUM_TEMPERATURE_REPORT_PRES_NAME");
  @StarField("%1$s Plot ")
  private static final String DETECTOR_PLOT_PRES_NAME = Localizer.getField("DETECTOR_PLOT_PRES_NAME");
  @StarField("%1$s maximum temperature monitor")
  private static final String DETECTOR_MAXIMUM_TEMPERATURE_MONITOR_PRES_NAME = Localizer.getField("DETECTOR_MAXIMUM_TEMPERATURE_MONITOR_PRES_NAME");
  @StarField("%1$s maximum temperature plot")
  private static final String DETECTOR_MAXIMUM_TEMPERATURE_PLOT_PRES_NAME = Localizer.getField("DETECTOR_MAXIMUM_TEMPERATURE_PLOT_PRES_NAME");
  @StarField("SmokeDetector_%1$s")
  private static final String SMOKE_DETECTOR_PRES_NAME = Localizer.getField("SMOKE_DETECTOR_PRES_NAME");
  @StarField("SmokeDetector_%1$s maximum Soot_FireRegion_%2$s report")
  private static final String SMOKE_DETECTOR_MAXIMUM_SOOT_FIREREGION_REPORT_PRES_NAME = Localizer.getField("SMOKE_DETECTOR_MAXIMUM_SOOT_FIREREGION_REPORT_PRES_NAME");
  @StarField("%1$s Soot_FireRegion_%2$s plot ")
  private static final String DETECTOR_SOOT_FIREREGION_FIRESOURCE_PLOT_PRES_NAME = Localizer.getField("DETECTOR_SOOT_FIREREGION_FIRESOURCE_PLOT_PRES_NAME");
  @StarField("%1$s Soot_FireRegion_%2$s monitor")
  private static final String DETECTOR_SOOT_FIREREGION_FIRESOURCE_MONITOR_PRES_NAME = Localizer.getField("DETECTOR_SOOT_FIREREGION_FIRESOURCE_MONITOR_PRES_NAME");
  @StarField("Extinction Coefficient")
  private static final String EXTINCTION_COEFFICIENT_FF_PRES_NAME = Localizer.getField("EXTINCTION_COEFFICIENT_FF_PRES_NAME");
  @StarField("Visibility Light-Emitting")
  private static final String VISIBILITY_LIGHT_EMITTING_FF_PRES_NAME = Localizer.getField("VISIBILITY_LIGHT_EMITTING_FF_PRES_NAME");
  @StarField("Visibility Light-Reflecting")
  private static final String VISIBILITY_LIGHT_REFLECTING_FF_PRES_NAME = Localizer.getField("VISIBILITY_LIGHT_REFLECTING_FF_PRES_NAME");
  @StarField("Scalar_%1$s_%2$s Scene 1")
  private static final String PLANE_SECTION_SCALAR_SCENE_1_PRES_NAME = Localizer.getField("PLANE_SECTION_SCALAR_SCENE_1_PRES_NAME");
  @StarField("Scalar_%1$s_%2$s Scene")
  private static final String PLANE_SECTION_SCALAR_SCENE_PRES_NAME = Localizer.getField("PLANE_SECTION_SCALAR_SCENE_PRES_NAME");
  @StarField("Fire Volume Geometry %1$s")
  private static final String FIRE_VOLUME_GEOMETRY_PRES_NAME = Localizer.getField("FIRE_VOLUME_GEOMETRY_PRES_NAME");
  @StarField("Problem creating Fire Volume: %1$s. Please check definition of fire volume")
  private static final String ERROR_CREATING_FIRE_VOLUME = Localizer
      .getField("ERROR_CREATING_FIRE_VOLUME");
  @StarField("No Physics Continuum available")
  private static final String ERROR_NO_PHYSICS_CONTINUUM = Localizer
      .getField("ERROR_NO_PHYSICS_CONTINUUM");
  @StarField("Region %1$s has no volume associated with it")
  private static final String ERROR_ZERO_VOLUME_REGION = Localizer
      .getField("ERROR_ZERO_VOLUME_REGION");
  @StarField("Error in writing macro file %1$s: %2$s")
  private static final String ERROR_WRITING_MACRO = Localizer
      .getField("ERROR_WRITING_MACRO");
  @StarField("Time")
  private static final String TIME = Localizer
      .getField("TIME");
  @StarField("Volume integral of Heat Release Rate")
  private static final String VOLUME_INTEGRAL_OF_HRR = Localizer
      .getField("VOLUME_INTEGRAL_OF_HRR");


  /**
   * The panel and scroll pane are built only on the first call. Later calls only store the new
   * simulation object and refresh the panel, and the panel keeps the simulation object it was
   * built with.
   */
  @Override
  protected Component getContent(SimulationProcessObject simDataObj) {
    /*----------------------------------------------- 
    * Process the argument (SimulationProcessObject)
    * -----------------------------------------------*/
    // Remember the simualtion object that is passed in as an argument
    _simObj = simDataObj;

    /*----------------------------
    * Create the JPanel container
    * -----------------------------*/
    if (null == _content) {
      // Create the content to place in the dialog
      // Pass to FireSmokePanel the simulation data object
      _content = new FireSmokePanel(_simObj);
      

      // Create the JScrollPane which contains the content
      _sp = new JScrollPane(_content);
      
      
      
      // Set the property change listener
      FireSmokePanelPropertyChangeListener listener = this.new FireSmokePanelPropertyChangeListener();
      // The property names must match those the panel fires; the listener handles only these two.
      _content.addPropertyChangeListener("selectedRegion", listener);
      _content.addPropertyChangeListener("selectedPressureOutlet", listener);
    }
    
    // Update the content of the dialog
    _content.updatePanel();

    return _sp;
  }
 

  /**
   * Apply is refused without a fire source. A pressure outlet is required only through
   * updateApply, which disables the button.
   */
  protected void onApply() {
    if (!_isASourceSelected) {
      // if data is not good, then popup error message
      new ErrorDialog(NO_FIRE_SOURCES_SELECTED).show();
      
      return;
    }
    new FireSmokeOperation().execute();
    finish("");
  }
  
  
  /**
   * Apply is enabled only when both a fire source and a pressure outlet are selected.
   */
  public void updateApply() {
    if (_isASourceSelected && _isAPressureOutletSelected) {
      enableApply(true);
    } else {
      enableApply(false);
    }
  }
  

  /**
   * This operation does the whole setup while holding the simulation lock.
   */
  @StarOperation(title="Doing Fire and Smoke")
  public class FireSmokeOperation extends SimulationLockOperation {

  
    
    //Constructor: calls the super class constructor and passes in the simulation object
    public FireSmokeOperation() {
      // It uses the simulation object stored by the most recent getContent call.
      super(_simObj); 
    }
    
    /**
     * This rewrites physics, solvers, sources, reports, plots and scenes from the panel, then
     * writes the macro. Items found by name are reused and redefined, while several reports, plots
     * and monitors are created anew on each run. Any early return leaves the steps already done in
     * place.
     */
    protected void performAction() {

      // Falls back to a fresh instance when no shared action is registered.
      SaveFireSmokeDataToFileAction saveAction = SystemAction.get(SaveFireSmokeDataToFileAction.class);
      if (saveAction == null)
        saveAction = new SaveFireSmokeDataToFileAction();
      
      // Save the Fire Smoke Panel by passing it to the save action
      saveAction.setPanel(FireSmokeDialog.this._content);

      // Create file for saving panel parameters
      // Default the file name to the same name as the simulation, but with ".fsmk" extension
     String filename = this.getSimulation().getPresentationName() + ".fsmk";
     // This is a relative name, so the file lands in the working directory of the process.
     File saveFile = new File(filename);

     // Save the Fire and Smoke data
     saveAction.saveFireSmokeData(saveFile);
      
        
      /***********************************************************************
       * Solver Settings
       ***********************************************************************/

      double maxAllowTemp = 6000.0;
      double initStatTemp = 20.0; // 20 deg Celsius
      double referenceDensity = 1.2; // 1.2 kg/m^3

      
      // Check the physics continuum exists
      if (this.getSimulation().getContinuumManager().hasContinuum(PhysicsContinuum.class) == null) {
        new ErrorDialog(ERROR_NO_PHYSICS_CONTINUUM).show();
        
        return;
      }

      // Get the physics continuum
      PhysicsContinuum physCont = ((PhysicsContinuum)this.getSimulation()
          .getContinuumManager().getContinuum(PhysicsContinuum.class));
      ModelManager mm = physCont.getModelManager();
      Collection<Model> models = mm.getObjects();
      
      

      // Disable all models so that there are no conflicting physics
      for (int i=models.size()-1; i >= 0; i--) {
        Model m = (Model)models.toArray()[i];
        physCont.disableModel(m);
      }
      
      // Physics models - Enable
      physCont.enable(ThreeDimensionalModel.class);
      physCont.enable(SingleComponentGasModel.class);
      physCont.enable(SegregatedFlowModel.class);
      physCont.enable(GravityModel.class);
      physCont.enable(IdealGasModel.class);
      physCont.enable(SegregatedFluidTemperatureModel.class);
      physCont.enable(PassiveScalarModel.class);

      // Passive Scalar Material settings
      PassiveScalarModel passiveScalarModel = 
          ((PassiveScalarModel)physCont.getModelManager().getModel(PassiveScalarModel.class));
      // A material is created only when the manager is empty, so repeated runs reuse the existing
      // passive scalar instead of adding another.
      if (passiveScalarModel.getPassiveScalarManager().isEmpty()) {
        passiveScalarModel.getPassiveScalarManager().createPassiveScalarMaterial(PassiveScalarMaterial.class);
      }
      
      // Time: Enable implicit unsteady
      physCont.enable(ImplicitUnsteadyModel.class);
      physCont.enable(StationaryModel.class);
      
      // RANS Turbulence Model - Enable
      physCont.enable(TurbulentModel.class);
      physCont.enable(RansTurbulenceModel.class);
      physCont.enable(KEpsilonTurbulence.class);
      physCont.enable(LienKeTurbModel.class);
      physCont.enable(KeAllYplusWallTreatment.class);
      ((MaximumAllowableTemperature)physCont.getReferenceValues().get(MaximumAllowableTemperature.class)).setValue(maxAllowTemp);      
      
      //  Change initial static temperature to C
      StaticTemperatureProfile statTempProf = ((StaticTemperatureProfile)physCont.getInitialConditions().get(StaticTemperatureProfile.class));
      // The unit is looked up by the name "C" and reused at the end for the outlet temperature.
      Units units = (Units)this.getSimulation().getUnitsManager().getObject("C");
      ((ConstantScalarProfileMethod)statTempProf.getMethod()).getQuantity().setUnits(units);
      ((ConstantScalarProfileMethod)statTempProf.getMethod()).getQuantity().setValue(initStatTemp);
      ((ReferenceDensity)(physCont.getReferenceValues().get(ReferenceDensity.class))).setValue(referenceDensity);

      // Implicit Unsteady solver
      ImplicitUnsteadySolver impUnsSolv = ((ImplicitUnsteadySolver)this.getSimulation().getSolverManager().getSolver(ImplicitUnsteadySolver.class));

      //   - Set the time discretization option
      impUnsSolv.getTimeDiscretizationOption().setSelected(1);

      // Solver run settings
      impUnsSolv.setFrozen(false);
      
      //   - Navier-Stokes / Segregated Flow / linear solvers
      SegregatedFlowSolver segFlowSolv = ((SegregatedFlowSolver)this.getSimulation().getSolverManager().getSolver(SegregatedFlowSolver.class));
      VelocitySolver velSolv = segFlowSolv.getVelocitySolver();
      AMGLinearSolver amgLinSolv = velSolv.getAMGLinearSolver();
      amgLinSolv.setAgglomeration(100);

      PressureSolver pressSolv = segFlowSolv.getPressureSolver();

      amgLinSolv = pressSolv.getAMGLinearSolver();
      amgLinSolv.setAgglomeration(100);

      //   - Energy / Segregated Fluid Temperature / linear solver
      SegregatedEnergySolver segEnerSolv = ((SegregatedEnergySolver)this.getSimulation().getSolverManager().getSolver(SegregatedEnergySolver.class));
      segEnerSolv.setFluidUrf(0.7);
      amgLinSolv = segEnerSolv.getAMGLinearSolver();
      amgLinSolv.setAgglomeration(100);


      PassiveScalarSolver passScalSolv = ((PassiveScalarSolver)this.getSimulation().getSolverManager().getSolver(PassiveScalarSolver.class));
      passScalSolv.setUrf(1.0);
      
      
      // User Field Function: Soot Density
      UserFieldFunction sootDensFF;
      // The function is checked and later fetched by the name "Soot Density", which the scene code
      // also uses.
      if (!(this.getSimulation().getFieldFunctionManager().has("Soot Density"))) {
        sootDensFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
        sootDensFF.setFunctionName("Soot Density");
        sootDensFF.setPresentationName(SOOT_DENSITY_FF_PRES_NAME);
      }
      else { // Field function exists
        sootDensFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("Soot Density");
      }
      // must first set the dimensions
      sootDensFF.setDimensions(Dimensions.Builder().mass(1).volume(-1).build());  // density
      // This scales the passive scalar by density and 1000*1000. The extinction coefficient below
      // uses a single factor of 1000.
      sootDensFF.setDefinition("${Passive Scalar}*$Density*1000*1000");
    

      //   - Passive Scalar / linear solver
      amgLinSolv = passScalSolv.getAMGLinearSolver();
      amgLinSolv.setAgglomeration(100);

      // Stopping Criteria
      
      //   - Maximum Inner Iterations
      InnerIterationStoppingCriterion innerIterStopCrit = (InnerIterationStoppingCriterion)this.getSimulation().getSolverStoppingCriterionManager().getSolverStoppingCriterion("Maximum Inner Iterations");
      innerIterStopCrit.setMaximumNumberInnerIterations(10);

      //   - Maximum Physical Time
      PhysicalTimeStoppingCriterion physTimeStopCrit = (PhysicalTimeStoppingCriterion)this.getSimulation().getSolverStoppingCriterionManager().getSolverStoppingCriterion("Maximum Physical Time");
      physTimeStopCrit.getMaximumTime().setValue(_content.getMaxSimulationTime());

      
      // **********************************************************************
      // Initialize Calculations
      // **********************************************************************
      
      // Set Init Pres = 0.0, Pa   
      InitialPressureProfile initPresProf = ((InitialPressureProfile)physCont.getInitialConditions().get(InitialPressureProfile.class));
      // The method must be switched to constant before the cast in the next statement.
      initPresProf.setMethod(ConstantScalarProfileMethod.class);
      ((ConstantScalarProfileMethod)(initPresProf.getMethod(ConstantScalarProfileMethod.class))).getQuantity().setValue(0.0);  //Pa


      // Add Field Function on Absorption Coefficient                  
      //   - Create user field function
                     
      UserFieldFunction absorpTempFF = null;
      if (!(this.getSimulation().getFieldFunctionManager().has("AbsorTempFunction"))) {
        absorpTempFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
        absorpTempFF.setPresentationName(ABSOR_TEMP_FUNCTION_FF_PRES_NAME);
        absorpTempFF.setFunctionName("AbsorTempFunction");
      }
      else {
        absorpTempFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("AbsorTempFunction");
      }
      

      //   - Set Dimension/Definition of the User Field Function
      absorpTempFF.setDimensionsVector(new IntVector(new int[] {0, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
      // The function is piecewise in temperature. Below 323 it is 0.01. From 323 to 700 it rises
      // linearly from 0.01 to 3.50 with slope 3.49/377. Above 700 it continues from 3.50 with
      // slope 3.50/700, so it is continuous at both joins; for example, 1400 gives 7.0.
      absorpTempFF.setDefinition("($Temperature < 323) ? 0.01 : ((323 <= $Temperature && $Temperature < 700) ? 0.01 + (3.49/377)*($Temperature-323) : 3.50 + (3.50/700)*($Temperature-700))");

      
      // ***** Solution Controls *****
      //   - Pressure and fluid energy relaxation factors
      SegregatedFlowSolver sfs = ((SegregatedFlowSolver)this.getSimulation().getSolverManager().getSolver(SegregatedFlowSolver.class));
      PressureSolver pSolver = sfs.getPressureSolver();
      pSolver.setUrf(0.5);

      SegregatedEnergySolver ses = ((SegregatedEnergySolver)this.getSimulation().getSolverManager().getSolver(SegregatedEnergySolver.class));
      // This replaces the 0.7 set on the same solver earlier; 0.9 is the value that remains.
      ses.setFluidUrf(0.9);

      
      /**************************************************************************
      * HRR Equations
      */

      // Fire Source Collections
      Collection selectedFireSources = FireSmokeDialog.this._content.getSelectedFireSources();

      double scalarYield = FireSmokeDialog.this._content.getScalarYield();  // g/kg
      double scalarHeatOfCombustion = FireSmokeDialog.this._content.getScalarHeatOfCombustion();

      Vector reportMonitors = new Vector<ReportMonitor>();

      
      // Loop through fire sources         
      //    1.  Get Region from fire source
      for(int i=0; i<selectedFireSources.size(); i++) {
        
        // The fire source
        FireSource fireSource = (FireSource)selectedFireSources.toArray()[i];
        if(fireSource instanceof FireVolume) {
          // This must run before the source's region is read below, because it replaces that
          // region with the combined fire-volume region. A volume that could not be cut ends Apply.
          if (!createFireVolume(fireSource)) {
            return;
          }
        }

        //   - Create fire source term
        Region region = fireSource.getRegion();

        // Calculate the source parameter equation per volume form
        // ==> ie Heat Source Equation / unit Volume
         
        // Create String for HRR
        String hrrFFString = fireSource.HRREquation().getFieldFunction();

        // Create name of sum report, which indicates volume associated with the current region
        String volumeReportName = String.format(ADD_VOLUME_STRING_TO_FS_NAME, fireSource.name());  // Should be unique record
        
        // Check to see if this sum report exists:
        SumReport sumReport = null;
        // Reusing the report by name avoids a second "<name> Volume" report on repeat runs. The
        // NSpread block finds it by the same name.
        if(this.getSimulation().getReportManager().has(volumeReportName)){
          // we already did calculation for the current source term, so we just need to get the sum report
          sumReport = 
           (SumReport)this.getSimulation().getReportManager().getReport(volumeReportName);
        
        }
        else { // No previous record exists
          sumReport = 
              (SumReport)this.getSimulation().getReportManager().createReport(SumReport.class);
        }
        

        // Set up the volume report
        PrimitiveFieldFunction pff = (PrimitiveFieldFunction)this.getSimulation()
            .getFieldFunctionManager().getFunction("Volume");
        sumReport.setPresentationName(volumeReportName);
        sumReport.setScalar(pff);
        // Scalar and parts are reset on every run, so a reused report follows the source's current
        // region.
        sumReport.getParts().setObjects(region);
   
        Units srUnits = sumReport.getUnits();  // get the default units for sum report
        
        
        double volume = srUnits.convertInput(sumReport.getValue());  

        // A region without volume cannot carry a volumetric source
        if (volume == 0.0) {
          String errorMsg = String.format(ERROR_ZERO_VOLUME_REGION, region.getPresentationName());
          
          new ErrorDialog(errorMsg).show();
          // Returning here leaves the sources earlier in the loop already configured. It also
          // skips everything after, including the macro file.
          return;
        }

        // HRR String definition divided by volume:
        hrrFFString = hrrFFString + "/" + Double.toString(volume);

        //   - Create a user field function for the heat release rate
        
        // Field function name unique to fire source:
        String heatReleaseRateFunctionName = new String("HeatReleaseRate_FireRegion_" + fireSource.name());
        UserFieldFunction hrrFF = null;
        // Check if function exists to retrieve the function
        if (this.getSimulation().getFieldFunctionManager().hasFunction(heatReleaseRateFunctionName)) {
          hrrFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(heatReleaseRateFunctionName);
        }
        else { // user field function doesn't exist for the heat source term:
             
          // create a new user field function
          hrrFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
          
          String heatReleaseRatePresentationName = String.format(HEATRELEASERATE_FIREREGION_FF_PRES_NAME, fireSource.name());
          hrrFF.setPresentationName(heatReleaseRatePresentationName);
          hrrFF.setFunctionName(heatReleaseRateFunctionName);
        }

        // set up HRR function dimensions and definition
        hrrFF.setDimensionsVector(new IntVector(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, -1, 0}));
        hrrFF.setDefinition(hrrFFString);

        //   - Add energy user source term                                                            
        EnergyUserVolumeSourceOption energyUserSourceOpt = ((EnergyUserVolumeSourceOption)region.getConditions().get(EnergyUserVolumeSourceOption.class));
            
        // Turn on the energy user volume source
        energyUserSourceOpt.setSelected(1);
        
        
        // Set up the volumetric heat source
        VolumetricHeatSourceProfile energyUserSource = 
            ((VolumetricHeatSourceProfile)region.getValues().get(VolumetricHeatSourceProfile.class));
        energyUserSource.setMethod(FunctionScalarProfileMethod.class);
        // set the heat release rate field function as the field function source:
        ((FunctionScalarProfileMethod)energyUserSource.getMethod()).setFieldFunction(hrrFF);
        
        // Set the passive scalar
        // Set User Source = On

        // Set user source option for passive scalar
        PassiveScalarUserSourceOption psuso =
            ((PassiveScalarUserSourceOption)region.getConditions().get(PassiveScalarUserSourceOption.class));
        psuso.setUserSourceOption(true);
        
        // set Passive Scalar User Source composite profile
        PassiveScalarUserSource psus = (PassiveScalarUserSource)region.getValues().get(PassiveScalarUserSource.class);
        // Select Composite option
        psus.setMethod(CompositeArrayProfileMethod.class);
        
        // Select Scalar Profile
        ScalarProfile scalarProfile = ((CompositeArrayProfileMethod)psus.getMethod(CompositeArrayProfileMethod.class)).getProfile(0);
        scalarProfile.setMethod(FunctionScalarProfileMethod.class);

        //----------------First create soot density user field function source term----------------
        
        // Create name for soot density user field function ar the source term for passive scalar
        String smokeFFFunctionName = new String("Soot_FireRegion_" + fireSource.name());
        UserFieldFunction smokeFF = null;
        // Check if function exists, and if it does not, then create the function
        if (this.getSimulation().getFieldFunctionManager().hasFunction(smokeFFFunctionName)) {
          smokeFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(smokeFFFunctionName);
        }
        else {
          // Create field function that represents Soot_FireRegion_' + fireSource.name()
          smokeFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
          
          String smokeFFPresentationName = String.format(SOOT_FIREREGION_FF_PRES_NAME, fireSource.name());
          smokeFF.setPresentationName(smokeFFPresentationName);  // Name of smoke field function
          smokeFF.setFunctionName(smokeFFFunctionName);
        }

        //  - Set Dimension/Definition of the User Field Function
        smokeFF.setDefinition("$" + heatReleaseRateFunctionName + "*" + scalarYield + "*0.001/" + scalarHeatOfCombustion);
         
        // set up soot function options and dimensions
        smokeFF.setIgnoreBoundaryValues(true);
        smokeFF.setDimensionsVector(new IntVector(new int[] {
          1, 0, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, 0, 0}));
        
        // ******** NOTE!!!!!!! only works for one passive scalar at a time***************
        // set the soot field function as the passive scalar source:
        ((FunctionScalarProfileMethod) scalarProfile.getMethod(FunctionScalarProfileMethod.class)).setFieldFunction(smokeFF);


        // ----  Create VolumeIntegral Report/Plot/Monitor  ----
        String virPresName = String.format(HEAT_RELEASE_RATE_REPORT, region.getPresentationName());
        
        VolumeIntegralReport volumeIntegralReport = null;
        // The report name comes from the region's name, and the generated macro looks it up with
        // the same format, so the two must stay in step. Parts are set only when the report is
        // first created.
        if (this.getSimulation().getReportManager().has(virPresName)) {
          volumeIntegralReport = 
          (VolumeIntegralReport)this.getSimulation().getReportManager().getReport(virPresName);
        }
        else {  // no record exists
          volumeIntegralReport = 
            (VolumeIntegralReport)this.getSimulation().getReportManager().createReport(VolumeIntegralReport.class);    
          
          volumeIntegralReport.getParts().setObjects(region);
          volumeIntegralReport.setPresentationName(virPresName);
        }
        
        // re-fresh the scalar field function in case it has now become valid.
        volumeIntegralReport.setScalar(hrrFF);
        
        // Get or create a monitor plot of heat release rate vs time
        String mpPresName = String.format(HEAT_RELEASE_RATE_PLOT, region.getPresentationName()); 
        MonitorPlot monitorPlot = null;
        if (this.getSimulation().getPlotManager().has(mpPresName)) {
          monitorPlot = 
            (MonitorPlot)this.getSimulation().getPlotManager().getPlot(mpPresName);
        }
        else {
          monitorPlot = 
              this.getSimulation().getPlotManager().createMonitorPlot();
          monitorPlot.setPresentationName(mpPresName);
        }
        // Get or create the volume integral report monitor          
        String rmPresName = String.format(HEAT_RELEASE_RATE_MONITOR, region.getPresentationName());
        ReportMonitor reportMonitor = null;
        
        if (this.getSimulation().getMonitorManager().has(rmPresName)) {
          reportMonitor =                 
            (ReportMonitor)this.getSimulation().getMonitorManager().getMonitor(rmPresName);
        }
        else {
          reportMonitor = volumeIntegralReport.createMonitor();
          reportMonitor.setPresentationName(rmPresName);
        }
        // These monitors are collected for the total plot in the NSpread block.
        reportMonitors.add(reportMonitor);
        // Turn on the monitor and flow updates to it
        reportMonitor.getTriggerOption().setSelected(1);
        // add the report to the monitor plot
        monitorPlot.getMonitors().addObjects(reportMonitor);
        // label the axies
        Axes axes = monitorPlot.getAxes();
        Axis xAxis = axes.getXAxis();
        AxisTitle xAxisTitle = xAxis.getTitle();
        xAxisTitle.setText(TIME);
        
        Axis yAxis = axes.getYAxis();
        AxisTitle yAxisTitle = yAxis.getTitle();
        yAxisTitle.setText(VOLUME_INTEGRAL_OF_HRR);
        
      } // Loop through fire sources



      /**********************************************************************************************
       * Set fire barriers
       **********************************************************************************************/
      
      Collection selectedFireBarriers = FireSmokeDialog.this._content.getSelectedFireBarriers();

      // Loop through fire barrier regions
      for(int i=0; i<selectedFireBarriers.size(); i++) {
 
        // Get a fire barrier region
        FireBarrier fireBarrier = (FireBarrier)selectedFireBarriers.toArray()[i];
        
        // Get the actual region
        Region region = fireBarrier.getRegion(); 

        // Change the region type to porous
        region.setRegionType(PorousRegion.class);

        // SETUP THE POROUS MEDIA SETTINGS
        
        PorousSolidConductivityProfile porousConductivityProfile = 
            (PorousSolidConductivityProfile)region.getValues().get(PorousSolidConductivityProfile.class);
        porousConductivityProfile.setMethod(IsotropicTensorProfileMethod.class);
        // The isotropic profile's method is cast to constant, so this relies on that profile's
        // method being constant.
        ScalarProfile scalarProfile = (ScalarProfile)((IsotropicTensorProfileMethod)porousConductivityProfile.getMethod()).getIsotropicProfile();
        ((ConstantScalarProfileMethod)scalarProfile.getMethod()).getQuantity().setValue(0.0260305);
        
        // Model 1 - inertial resistance
        PorousInertialResistance pir = 
          ((PorousInertialResistance)region.getValues().get(PorousInertialResistance.class));
        pir.setMethod(IsotropicTensorProfileMethod.class);
 
        ScalarProfile sp = 
          ((ScalarProfile)((IsotropicTensorProfileMethod)pir.getMethod()).getIsotropicProfile());
        sp.setMethod(FunctionScalarProfileMethod.class);
        
        //  - Set Dimension/Definition of the User Field Function
        String barrierResistanceFFString = fireBarrier.BarrierResistanceEquation().getFieldFunction();

        // Function names are keyed by position in the barrier list, so a reordered selection
        // rebinds each name to a different barrier. The definition is rewritten on every run.
        String fireBarrierResistanceFFFunctionName = new String("FireBarrierResistance_" + Integer.toString(i));
        UserFieldFunction fdrFF = null;
        if (this.getSimulation().getFieldFunctionManager().hasFunction(fireBarrierResistanceFFFunctionName)) {
          fdrFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(fireBarrierResistanceFFFunctionName);
        }
        else { // user field function

          // create a new user field function
          fdrFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
          
          String fireBarrierResistanceFFPresentationName = String.format(FIRE_BARRIER_RESISTANCE_FF_PRES_NAME, i);
          fdrFF.setPresentationName(fireBarrierResistanceFFPresentationName);
          fdrFF.setFunctionName(fireBarrierResistanceFFFunctionName);
        }

        // set up fdr function definition
        fdrFF.setDefinition(barrierResistanceFFString);
        ((FunctionScalarProfileMethod)sp.getMethod()).setFieldFunction(fdrFF);
            
        // Model 2 - viscous resistance, same field function

        PorousViscousResistance pvr = 
          ((PorousViscousResistance)region.getValues().get(PorousViscousResistance.class));
            
        pvr.setMethod(IsotropicTensorProfileMethod.class);
        sp = ((ScalarProfile)((IsotropicTensorProfileMethod)pvr.getMethod()).getIsotropicProfile());
        sp.setMethod(FunctionScalarProfileMethod.class);

        ((FunctionScalarProfileMethod)sp.getMethod()).setFieldFunction(fdrFF);

      }  // Loop through each fire barrier 
      // ***********Fire Barrier Settings:  End*******************************************************
      

      
      
      /***********************************************************************
       * Pressure Outlet: Loop through each pressure outlet and set the 
       *  Static Pressure to 0.0 Pa
       ***********************************************************************/
      Boundary[] pressureOutlets = FireSmokeDialog.this._content.getOutletBoundary();
      
      // Outlets are held at 0 Pa, the same value the initial pressure gets above.
      for(int ipo = 0; ipo < pressureOutlets.length; ipo++) {
        // Access the boundary
        //  all of the physics of a region is accessed through its Conditions & Values
        StaticPressureProfile spp =
          (StaticPressureProfile)pressureOutlets[ipo].getValues().get(StaticPressureProfile.class);
        
        // Select Constant composite option
        spp.setMethod(ConstantScalarProfileMethod.class);
        ((ConstantScalarProfileMethod)spp.getMethod(ConstantScalarProfileMethod.class))
        .getQuantity().setValue(0.0);
        
      } // Pressure Outlet
      

      /**************************************************************************
       * VentilationBCs
       ***************************************************************************/
      Collection vfs = FireSmokeDialog.this._content.getVentilationFlows();

      // Velocity units, m/hr, for the ventilation flow reports, which average the velocity over
      // each boundary
      UserUnits uu = (UserUnits)this.getSimulation().getUnitsManager().createUnits("Units");
      uu.setDimensionsVector(new IntVector(new int[] {0, 1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
      uu.setDescription("m/hr" );
      uu.setPresentationName("m/hr");
      // This is 1/3600, since one hour is 3600 s; 3600 m/hr converts to 1 m/s.
      uu.setConversion(0.0002777777777777778);

      // Loop through each boundary (inlets and Outlets) for ventilationFlows
      for(int iB = 0; iB < vfs.size(); iB++) {

        // Access the boundary
        VentilationFlow vf = (VentilationFlow)vfs.toArray()[iB];  // this is a ventilation flow
        Boundary b = vf.getBoundary();

        VelocityMagnitudeProfile vmp = (VelocityMagnitudeProfile)b.getValues().get(VelocityMagnitudeProfile.class);
        vmp.setMethod(FunctionScalarProfileMethod.class);

        // Create a user field function for the velocity magnitude to set up ventilation flows
        String vmpFFFunctionName = new String("VentilationFlow_" + iB);
        UserFieldFunction vmpFF = null;
        if (this.getSimulation().getFieldFunctionManager().hasFunction(vmpFFFunctionName)) {
          vmpFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(vmpFFFunctionName);
        }
        else { // user field function

          // create a new user field function
          vmpFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
          
          String vmpFFPresentationName = String.format(VENTILATION_FLOW_FF_PRES_NAME, iB);
          vmpFF.setPresentationName(vmpFFPresentationName);                
          vmpFF.setFunctionName(vmpFFFunctionName);
        }
        // set up dimensions and field function                
        vmpFF.setDimensionsVector(new IntVector(new int[]{0, 1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        ((FunctionScalarProfileMethod)vmp.getMethod()).setFieldFunction(vmpFF);


        //----------------------Area report----------------------------------
        SumReport sr = (SumReport)this.getSimulation().getReportManager().createReport(SumReport.class);
        String srPresentationName = String.format(VENTILATION_FLOW_AREA_PRES_NAME, iB);
        sr.setPresentationName(srPresentationName);
        
        PrimitiveFieldFunction pff_area =(PrimitiveFieldFunction)this.getSimulation()
            .getFieldFunctionManager().getFunction("Area");
        VectorMagnitudeFieldFunction vmff_area = 
          (VectorMagnitudeFieldFunction)pff_area.getMagnitudeFunction();
        
        sr.setScalar(vmff_area);

        sr.getParts().setObjects(b);
        
        Units srUnits = sr.getUnits();  // get the default units for sum report
        // The area is the sum of face area magnitudes over the boundary. It is taken once, here,
        // and written into the definition as a number.
        double area = srUnits.convertInput(sr.getValue()); 

        // Velocity magnitude String definition = flow / area, negative for extraction
        String vmpFFString = "";
        // Only the exact string "Extraction" gets the leading minus. A flow of 1.5 over an area of
        // 0.5 gives "-1.5/0.5", a velocity of -3.
        if (vf.getVentilationDirection().equals("Extraction")) {
          vmpFFString += "-";
        }
        vmpFFString += vf.getVentilationEquationString() + "/" + Double.toString(area);
        vmpFF.setDefinition(vmpFFString);
        
        //   - Create check report for surface/area average
        AreaAverageReport areaAverageReport = (AreaAverageReport) this.getSimulation().getReportManager().createReport(AreaAverageReport.class);

        // velocity magnitude
        areaAverageReport.setScalar(vmpFF);
        areaAverageReport.getParts().setObjects(b);

        String aarPresentationName = String.format(VENT_FLOW_REPORT_PRES_NAME, iB);
          
        areaAverageReport.setPresentationName(aarPresentationName);
        // The report is shown in the m/hr units created above.
        areaAverageReport.setUnits(uu);
          
        //   - Create a monitor plot to check the resulting ventilation flow
        MonitorPlot monitorPlot = this.getSimulation().getPlotManager().createMonitorPlot();
        String mpPresName = String.format(VENT_FLOW_PLOT_PRES_NAME, iB);
          
        monitorPlot.setPresentationName(mpPresName);

        // Create and set the monitor
        ReportMonitor reportMonitor = areaAverageReport.createMonitor();
        String rmPresName = String.format(VENT_FLOW_MONITOR_PRES_NAME, iB);
          
        reportMonitor.setPresentationName(rmPresName);
          
        // Turn on the monitor and flow updates to it
        reportMonitor.getTriggerOption().setSelected(1); 
          
        // add the monitor to the plot
        monitorPlot.getMonitors().addObjects(reportMonitor);
      }
      // END ventilation flows
      

      /**********************************************************************************************
       * Nspread Model Section: total HRR
       **********************************************************************************************/
      // Check if Nspread has been selected
      if (FireSmokeDialog.this._content.useNSpreadModel()) {
        
        Collection modelList = FireSmokeDialog.this._content.getNSpreadFireSources();

        // Sum up the volumes of the fire sources in the modelList
        double totalVolume = 0.0;
        Vector fsVolumes = new Vector();

        for (int im=0; im < modelList.size(); im++) {
          // The fire source
          FireSource fs = (FireSource)modelList.toArray()[im];

          // Get the sum report
          String reportName = String.format(ADD_VOLUME_STRING_TO_FS_NAME, fs.name());  // Should be unique record
          // This looks up the volume report made in the fire-source loop under its "<name> Volume"
          // name. Each NSpread source must therefore also be one of the selected fire sources.
          SumReport sumReport = (SumReport)this.getSimulation().getReportManager().getReport(reportName);
          
          Units srUnits = sumReport.getUnits();  // get the default units for sum report

          double volume = srUnits.convertInput(sumReport.getValue());  

          // fsVolumes is filled in the same order as modelList, and the loops below read it by
          // that index.
          fsVolumes.add(im, volume);
          // Get the volume
          totalVolume += volume;
        }

        // A new total report is created on every run.
        VolumeIntegralReport vir = (VolumeIntegralReport)this.getSimulation().getReportManager().createReport(VolumeIntegralReport.class);

        
        //   - Create user field function
        UserFieldFunction totalHRRFF = null;
        if (this.getSimulation().getFieldFunctionManager().hasFunction("HeatReleaseRate_Total")) {
          totalHRRFF = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("HeatReleaseRate_Total");
        }
        else {  // total heat release rate function doesn't exist, so create it
          totalHRRFF = this.getSimulation().getFieldFunctionManager().createFieldFunction();
          totalHRRFF.setFunctionName("HeatReleaseRate_Total");
          totalHRRFF.setPresentationName(HEAT_RELEASE_RATE_TOTAL_FF_PRES_NAME);
        }
        
        totalHRRFF.setDimensionsVector(new IntVector(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, -1, 0, 0}));

        Vector hrrStrings = new Vector();
        double fsSumVolume = 0.0;
        // Every source's rate comes from this first source's equation. Indexing [0] requires at
        // least one NSpread source.
        FireSource fsFirst = (FireSource)(modelList.toArray()[0]);
              
        // Loop through combining HRRs
        String totalHRRString = new String();
        for (int im=0; im < modelList.size(); im++) {
          // Get fire source
          FireSource fs = (FireSource)modelList.toArray()[im];
          
          // Create String for HRR
          totalHRRString = fs.HRREquation().getFieldFunction();
          // Add the corresponding fire source model volume to the summation
          fsSumVolume += (Double)fsVolumes.get(im);
          
          // Local HRR from the first fire source's HRR equation, based on the
          //   accumulated fire source volume relative to the total volume.
          String nSpreadHRR = fsFirst.HRREquation().getNSpreadFieldFunction(fsSumVolume, totalVolume);
          
          // Get the local HRR user field functino for the current fire source
          String uffFunctionName = "HeatReleaseRate_FireRegion_" + fs.name();
          // The function is fetched by the name created in the fire-source loop, so this source
          // must have gone through that loop.
          UserFieldFunction uff = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(uffFunctionName);
          
          // Modify the current fire source user field function
          // Divide the numerator by the current source fire source models' volume
          String newUFFString = "(" + nSpreadHRR + ") / " + fsVolumes.get(im);
          // Loop through previous fire source models
          for (int jm=0; jm < im; jm++) {
            // Subtract (multiplied by volume ratio) the user field functions of a fire source from the current fire source user field function 
            newUFFString += " - (" + hrrStrings.get(jm) + ")*(" + fsVolumes.get(jm) +  "/" + fsVolumes.get(im) + ")";
          }   
          uff.setDefinition(newUFFString);
          
          // Store the term for the summation series
          hrrStrings.add(im, newUFFString);
        }
        
        
        //   - Set the definition of the total function from the last fire source's HRR equation
        totalHRRString = totalHRRString + "/" + Double.toString(totalVolume);
        totalHRRFF.setDefinition(totalHRRString);

        
        //   - Create volume integral report
        vir.setPresentationName(TOTAL_HEAT_RELEASE_RATE_REPORT_PRES_NAME);
        vir.setScalar(totalHRRFF);

        // Loop through model list
        for (int im=0; im < modelList.size(); im++) {
          // Get fire source
          FireSource fs = (FireSource)modelList.toArray()[im];
          
          // Add the fire source region to the volume integral part list
          vir.getParts().add(fs.getRegion());
        }
        
        MonitorPlot mp = this.getSimulation().getPlotManager().createMonitorPlot();
        mp.setPresentationName(TOTAL_HEAT_RELEASE_RATE_REPORT_PLOT_PRES_NAME);

        ReportMonitor rm = vir.createMonitor();
        rm.getTriggerOption().setSelected(1); 
        mp.getMonitors().addObjects(rm);

        // The total plot also receives every per-source heat release monitor collected in the
        // fire-source loop.
        mp.getMonitors().addObjects(reportMonitors);
      }
      
      
      
      /**********************************************************************************************
       * Set static temperature for all pressure outlets
       **********************************************************************************************/

      for(int ipo = 0; ipo < pressureOutlets.length; ipo++) {
        // Access the boundary
        //  all of the physics of a region is accessed through its Conditions & Values
        StaticTemperatureProfile stp =
          (StaticTemperatureProfile)pressureOutlets[ipo].getValues().get(StaticTemperatureProfile.class);
        
        // Set the units for the profile and the value for the profile
        ((ConstantScalarProfileMethod)stp.getMethod()).getQuantity().setUnits(units);
        ((ConstantScalarProfileMethod)stp.getMethod()).getQuantity().setValue(initStatTemp);
        
      } // Pressure Outlet


      
      /**********************************************************************************************
       * Section to add the detectors
       **********************************************************************************************/
      
      Collection detectors = FireSmokeDialog.this._content.getDetectors();
      // The point part is built over all regions, not only the fire regions.
      final Collection allRegions = 
          this.getSimulation().getRegionManager().getRegions();
      
      for (int i=0; i < detectors.size(); i++) {
        Detector detector = (Detector)detectors.toArray()[i];
        
        // Create a point
        PointPart pointPart = this.getSimulation().getPartManager().createPointPart(
            new NeoObjectVector(allRegions.toArray()), 
            new DoubleVector(detector.getPositionVector()));

        
        // Heat Detector 
        // Smoke Detector:  Report, Plot, Monitor
        if (detector.getClass().getName().equals(
            "star.firesmoke.ui.HeatDetector")) {
          pointPart.setPresentationName(String.format(HEAT_DETECTOR_PRES_NAME, detector.getName()));

          
          // Max report/plot/monitor
          MaxReport maxReport = (MaxReport) this.getSimulation().getReportManager().createReport(MaxReport.class);
          // Name the report
          maxReport.setPresentationName(String.format(HEAT_DETECTOR_MAXIMUM_TEMPERATURE_REPORT_PRES_NAME, detector.getName()));

          // Get temperature field function
          PrimitiveFieldFunction primitiveFieldFunction = 
              (PrimitiveFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("Temperature");

          // Set the max report scalar
          maxReport.setScalar(primitiveFieldFunction);
          // Set the report monitor report part
          maxReport.getParts().setObjects(pointPart);

          // Create the monitor plot:
          MonitorPlot monitorPlot = this.getSimulation().getPlotManager().createMonitorPlot();
          monitorPlot.setPresentationName(String.format(DETECTOR_PLOT_PRES_NAME, detector.getName()));

          // Create the report monitor
           ReportMonitor reportMonitor = maxReport.createMonitor();
           reportMonitor.setPresentationName(String.format(DETECTOR_MAXIMUM_TEMPERATURE_MONITOR_PRES_NAME, detector.getName()));
           
           // add the report monitor to the monitor plot
           monitorPlot.getMonitors().addObjects(reportMonitor);

           // The plot is renamed here, so the name given when it was created does not remain.
           monitorPlot.setPresentationName(String.format(DETECTOR_MAXIMUM_TEMPERATURE_PLOT_PRES_NAME, detector.getName()));
        }
        else { // Smoke Detector:  Report, Plot, Monitor
          pointPart.setPresentationName(String.format(SMOKE_DETECTOR_PRES_NAME, detector.getName()));

          // One report/plot/monitor per fire source
          for(int j=0; j < selectedFireSources.size(); j++) {
            FireSource fireSource = (FireSource)selectedFireSources.toArray()[j];
          
            // create the report
            MaxReport maxReport = (MaxReport) this.getSimulation().getReportManager().createReport(MaxReport.class);
          
            // name the report
            maxReport.setPresentationName(String.format(SMOKE_DETECTOR_MAXIMUM_SOOT_FIREREGION_REPORT_PRES_NAME, detector.getName(), fireSource.name()));

            // get Soot field function
            UserFieldFunction userFieldFunction = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("Soot_FireRegion_" + fireSource.name());
            // Set scalar
            maxReport.setScalar(userFieldFunction);
            // Set report part
            maxReport.getParts().setObjects(pointPart);
          
            // Create the plot
            MonitorPlot monitorPlot = this.getSimulation().getPlotManager().createMonitorPlot();
            monitorPlot.setPresentationName(String.format(DETECTOR_SOOT_FIREREGION_FIRESOURCE_PLOT_PRES_NAME, detector.getName(), fireSource.name()));

          
            // Create the report monitor
            ReportMonitor reportMonitor = maxReport.createMonitor();
            reportMonitor.setPresentationName(String.format(DETECTOR_SOOT_FIREREGION_FIRESOURCE_MONITOR_PRES_NAME, detector.getName(), fireSource.name()));
               
            // Add the report monitor to the monitor plot
            monitorPlot.getMonitors().addObjects(reportMonitor);
          }
          
        } // detector region point & report/plot/monitor
      }      
       
     
      /**********************************************************************************************
       * Create Extinction Coefficient Function Field
       **********************************************************************************************/
      
      UserFieldFunction ecff = null;
      if (this.getSimulation().getFieldFunctionManager().hasFunction("ExtinctionCoefficient")) {
        ecff = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("ExtinctionCoefficient");
      }
      else {
        ecff = this.getSimulation().getFieldFunctionManager().createFieldFunction();
        ecff.setPresentationName(EXTINCTION_COEFFICIENT_FF_PRES_NAME);
        ecff.setFunctionName("ExtinctionCoefficient"); 
      }
      ecff.setDimensionsVector(new IntVector(new int[]{0, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
      
      double sec = FireSmokeDialog.this._content.getSpecificExtinctionCoefficient();
      
      // This uses the same concentration term as the visibility functions, but without the floor.
      String rawEcffString = new String("${Passive Scalar} * $Density*1000*" + Double.toString(sec));
      ecff.setDefinition(rawEcffString);
      
      /**********************************************************************************************
       * Create visibility field function - Light Emitting
       **********************************************************************************************/
      
      UserFieldFunction vleff = null;
      if (this.getSimulation().getFieldFunctionManager().hasFunction("VisibilityLightEmitting")) {
        vleff = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("VisibilityLightEmitting");
      }
      else {
        vleff = this.getSimulation().getFieldFunctionManager().createFieldFunction();
        vleff.setPresentationName(VISIBILITY_LIGHT_EMITTING_FF_PRES_NAME);
        vleff.setFunctionName("VisibilityLightEmitting"); 
      }
      
      vleff.setDimensionsVector(new IntVector(new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            
      // The max floors the concentration at 1e-6, so smoke-free cells give a large finite value
      // instead of a division by zero. With sec 8.7 and a concentration term of 0.1, visibility is
      // 8/0.87, about 9.2.
      String rawVleffString = "8 / (max(${Passive Scalar}*$Density*1000,1e-6)*(" + Double.toString(sec) + ") )";
      vleff.setDefinition(rawVleffString);
      
      /**********************************************************************************************
       * Create visibility field function - Light Reflecting
       **********************************************************************************************/
      UserFieldFunction vlrff = null;
      if (this.getSimulation().getFieldFunctionManager().hasFunction("VisibilityLightReflecting")) {
        vlrff = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("VisibilityLightReflecting");
      }
      else {
        vlrff = this.getSimulation().getFieldFunctionManager().createFieldFunction();
        vlrff.setPresentationName(VISIBILITY_LIGHT_REFLECTING_FF_PRES_NAME);
        vlrff.setFunctionName("VisibilityLightReflecting"); 
      }
      
      vlrff.setDimensionsVector(new IntVector(new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
            
      // This has the same form as the emitting case but with 3 in the numerator. With the numbers
      // above it gives 3/0.87, about 3.4.
      String rawVlrffString = "3 / (max(${Passive Scalar}*$Density*1000,1e-6)*(" + Double.toString(sec) + ") )";
      vlrff.setDefinition(rawVlrffString);
      
      
      /***********************************************************************************************
       * Create scene
       ***********************************************************************************************/
      // Create plane section plots from the created sections
      Collection sections = FireSmokeDialog.this._content.getCreatedSections();

      // isect indexes both the section collection and the panel's per-section settings, so both
      // must list sections in the same order.
      for (int isect=0; isect < sections.size(); isect++) {
        PlaneSection ps = (PlaneSection)sections.toArray()[isect];
        // have one scene per scalar per cutplane: loop through selected scalars
        Vector<String> plotScalars = 
            FireSmokeDialog.this._content.getSectionScalars(isect);
        for (int iscalar=0; iscalar < plotScalars.size(); iscalar++) {
          
          String scalarString = plotScalars.get(iscalar);
          
          // Existing scenes are found under the name with " 1" appended, while a new one is
          // created under the base name below. The lookup after creation relies on the manager
          // adding that " 1".
          String sceneName = String.format(PLANE_SECTION_SCALAR_SCENE_1_PRES_NAME, ps.getPresentationName(), scalarString);
          Scene scene;
          
           // Check if the scene exists
          if (!this.getSimulation().getSceneManager().has(sceneName)) {
             
            // Create scene with same name as the plane section + scalar
            String newSceneName = String.format(PLANE_SECTION_SCALAR_SCENE_PRES_NAME, ps.getPresentationName(), scalarString);
            this.getSimulation().getSceneManager().createScalarScene(newSceneName, "Outline", "Scalar");
            try {
              // This waits two seconds before the new scene is looked up. An interrupt ends the
              // wait early and is otherwise ignored.
              Thread.currentThread().sleep(2000L);
            } catch(InterruptedException iex) {
            }

            scene = this.getSimulation().getSceneManager().getScene(sceneName);
          }
          else {
            scene = this.getSimulation().getSceneManager().getScene(sceneName);
          }
          
          scene.initializeAndWait();

          PartDisplayer creatorDisplayer = scene.getCreatorDisplayer();
          creatorDisplayer.initialize();

          PartDisplayer highlightDisplayer = scene.getHighlightDisplayer();
          highlightDisplayer.initialize();

          SceneUpdate su = scene.getSceneUpdate();

          // Gather panel information
          su.setUpdateMode(2);
          su.setUpdateFrequency(FireSmokeDialog.this._content.getUpdateFrequency(isect));
          
          // 0 turns animation output off. Any other value n selects format n-1, so 1 selects
          // format 0.
          int fileOutFormat = FireSmokeDialog.this._content.getFileOutFormat(isect);  // 0 = no animation output
          if (fileOutFormat != 0) {
            su.setSaveAnimation(true);  
            su.setAnimationFileFormat(fileOutFormat-1);
          }
          else {
            su.setSaveAnimation(false);
          }

          
          // Get the scalar and outline displayers
          ScalarDisplayer sd = (ScalarDisplayer)scene.getDisplayerManager().getDisplayer("Scalar 1");
          PartDisplayer pd = (PartDisplayer)scene.getDisplayerManager().getDisplayer("Outline 1");
          pd.initialize();
          sd.setFillMode(1);

          // Set the scalar variable for the scene
          if (scalarString.equals("Visibility Light-Emitting")) {
            sd.getScalarDisplayQuantity().setFieldFunction(vleff);
          } else if (scalarString.equals("Visibility Light-Reflecting")) {
            sd.getScalarDisplayQuantity().setFieldFunction(vlrff);
          } else if (scalarString.equals("Temperature")) {
            PrimitiveFieldFunction pff = 
                (PrimitiveFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("Temperature");
            sd.getScalarDisplayQuantity().setFieldFunction(pff);
          } else if (scalarString.equals("Soot Density")) {
            UserFieldFunction uff = 
                (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("Soot Density");
            sd.getScalarDisplayQuantity().setFieldFunction(uff);
          } else if (scalarString.equals("Extinction Coefficient")) {
            sd.getScalarDisplayQuantity().setFieldFunction(ecff);
          }
          
          // end set scalar variable for the scene
          
          
          // Check if Visibility
          if (scalarString.equals("Visibility Light-Emitting") || scalarString.equals("Visibility Light-Reflecting")) {
          
            Legend leg = sd.getLegend();
            leg.initialize();
            
            // Grayscale lookup table
            BlackWhiteLookupTable bwlt = (BlackWhiteLookupTable)((LookupTableManager)this.getSimulation()
                .get(LookupTableManager.class)).getObject("grayscale");
            
            leg.setLookupTable(bwlt);
          
            sd.getScalarDisplayQuantity().setClip(false);
            sd.getScalarDisplayQuantity().setAutoRange(false);
      
            // Fixed range 0 to 50
            sd.getScalarDisplayQuantity().setRange(new DoubleVector(new double[] { 0.0, 50.0 }));
          }
          else if (scalarString.equals("Temperature")) {
            sd.getScalarDisplayQuantity().setClip(false);
            sd.getScalarDisplayQuantity().setAutoRange(false);
            sd.setFillMode(1);
            
            // A fixed range with auto range off keeps the colour scale the same across updates.
            sd.getScalarDisplayQuantity().setRange(new DoubleVector(new double[] { 300.0, 400.0 }));
          }
          else if (scalarString.equals("Soot Density")) {
            sd.getScalarDisplayQuantity().setClip(true);
            sd.getScalarDisplayQuantity().setAutoRange(true);
            
            sd.setFillMode(1);
          }
          else if (scalarString.equals("Extinction Coefficient")) {

          }
          

          // Select parts for the scene and scalar displayer
          Collection allRegs = this.getSimulation().getRegionManager().getRegions();
          // The scalar displayer shows only this plane section.
          sd.getParts().setObjects(ps);

          // The outline shows every boundary of every region, not just those cut by the section.
          Vector oBnds = new Vector();
          for (int ir = 0; ir < allRegs.size(); ir++) {
            Region reg = (Region)allRegs.toArray()[ir];
            Collection rBnds = reg.getBoundaryManager().getBoundaries();
            oBnds.addAll(rBnds);
          }
          pd.getParts().setObjects(oBnds);

        }  // End:  scalar cutplane scene

      } // End selected cutplanes loop:  (add scene, part and scalar displayers & update period)

     

      /*************************************************************************************
       * Radiation - DO Model
       *************************************************************************************/
      if (FireSmokeDialog.this._content.isRadiationDOMOn()) {

        physCont.enable(RadiationModel.class);
        physCont.enable(DORadiationModel.class); // Discrete ordinates model activation
        physCont.enable(ParticipatingGrayModel.class); // Participating gray model

        //   - Update absorption coefficient for gas
        SingleComponentGasModel singleComponentGasModel = (SingleComponentGasModel) 
            physCont.getModelManager().getModel(SingleComponentGasModel.class);

        Gas gas = (Gas)singleComponentGasModel.getMaterial();
        
        //   - Set the method to field function method for the absorption coefficient
        ((AbsorptionCoefficientMaterialProperty)gas.getMaterialProperties().getMaterialProperty(AbsorptionCoefficientMaterialProperty.class)).setMethod(FunctionMaterialPropertyMethod.class);
        
        // Get the function method
        FunctionMaterialPropertyMethod functionMaterialPropertyMethod = (FunctionMaterialPropertyMethod)((AbsorptionCoefficientMaterialProperty)gas.getMaterialProperties().getMaterialProperty(AbsorptionCoefficientMaterialProperty.class)).getMethod();
        
        // Get the field function for absorption coefficient
        UserFieldFunction absorbTempFunction = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction("AbsorTempFunction");

        // Set the field function
        functionMaterialPropertyMethod.setFieldFunction(absorbTempFunction);
      }  // DO Radiation Model


      /*************************************************************************************
       * Generate macro
       *************************************************************************************/
      generateMacroJavaFile();


    }  // performaction:  end

    /***************************************************************************************************************
     * This generates a macro
     ***************************************************************************************************************/
    private void generateMacroJavaFile() {
      
      // Filename
      String fileName = "fireSmokeMacro.java";
      
      // Create the file
      File file = new File(fileName);
      
      // Create a file writer to the file, closed however the writing ends
      // This writes fireSmokeMacro.java to the working directory of the process. The public
      // class name written below must equal the file name for the macro to compile.
      try (FileWriter fileWriter = new FileWriter(file)) {

        // package name
        fileWriter.write("package macro;\n");
        
        // import statements
        fileWriter.write("import star.common.*;\n");
        fileWriter.write("import star.base.report.*;\n");
        fileWriter.write("import star.flow.*;\n");
        
        // class definition
        fileWriter.write("public class fireSmokeMacro extends StarMacro {\n");
        
        // method definition
        fileWriter.write("  public void execute() {\n");
        
        // code statements
        // Get the simulation
        fileWriter.write("    Simulation simulation = getActiveSimulation();\n");

        //   - Implicit Solver
        fileWriter.write("    ImplicitUnsteadySolver implicitUnsteadySolver =\n");
        fileWriter.write("      ((ImplicitUnsteadySolver)simulation.getSolverManager().\n");
        fileWriter.write("      getSolver(ImplicitUnsteadySolver.class));\n");
        
        // get all detector reports
        Collection detectors = FireSmokeDialog.this._content.getDetectors();
        Collection selectedFireSources = FireSmokeDialog.this._content.getSelectedFireSources();
        
        //   - Loop through detectors to access their monitors
        for (int i=0; i < detectors.size(); i++) {
          Detector detector = (Detector)detectors.toArray()[i];
          
          // Get each detector report
          if (detectors.toArray()[i].getClass().getName().equals(
              "star.firesmoke.ui.HeatDetector")) {
            // Variable names carry the detector index i, and for smoke detectors also the
            // fire-source index j, so each is unique within the generated method. The report names
            // match those created in performAction.
            fileWriter.write("    Report heatDetector" + i + "Temp = (Report) simulation.getReportManager().\n");
            fileWriter.write("      getReport(\"" + String.format(HEAT_DETECTOR_MAXIMUM_TEMPERATURE_REPORT_PRES_NAME, detector.getName()) + "\");\n");
            fileWriter.write("    boolean heatDetector" + i + "_alarm = false;\n");
          }
          else { // Smoke Detector:  Report, Plot, Monitor
            for(int j=0; j < selectedFireSources.size(); j++) {
              FireSource fireSource = (FireSource)selectedFireSources.toArray()[j];
            
              fileWriter.write("    Report smokeDetector" + i + "FR" + j + "Smoke = (Report) simulation.getReportManager().\n");
            
              fileWriter.write("    getReport(\"" + String.format(SMOKE_DETECTOR_MAXIMUM_SOOT_FIREREGION_REPORT_PRES_NAME, detector.getName(), fireSource.name()) + "\");\n");

            }
            fileWriter.write("    boolean smokeDetector" + i + "_alarm = false;\n");
          }
        }
        
        // Heat Release Rate Reports
        for(int i=0; i<selectedFireSources.size(); i++) {
          FireSource fireSource = (FireSource)selectedFireSources.toArray()[i];
          // Get the region for the fireSource
          Region region = fireSource.getRegion();

          //   - Volume integral
          fileWriter.write("    Report HRR" + i + " = (Report) simulation.getReportManager().\n");
          fileWriter.write("      getReport(\"" + String.format(HEAT_RELEASE_RATE_REPORT, region.getPresentationName()) + "\");\n");
        }
        
        // Solution
        fileWriter.write("    Solution solution = simulation.getSolution();\n");
        fileWriter.write("    solution.initializeSolution();\n");
        
        // Iteration step size
        fileWriter.write("    int iterationStepSizeMax = 50;\n");
        
        // fire source alarm trigger variable
        fileWriter.write("    boolean hrr_alarm = false;\n");

        // while, get physical time from dialog
        fileWriter.write("    double maxSimulationTime = " + FireSmokeDialog.this._content.getMaxSimulationTime() + ";\n");
        fileWriter.write("    double currentTime = 0;\n");
        // Time is read back after every step, so the loop ends once the physical time reaches
        // maxSimulationTime.
        fileWriter.write("    while(currentTime < maxSimulationTime) {\n");
        

        //   - get physical time
        fileWriter.write("      currentTime = simulation.getSolution().getPhysicalTime();\n");
        
        //     - loop through heat source reports
        //       - get the current value of the heat source report
        for(int i=0; i<selectedFireSources.size(); i++) {
          fileWriter.write("      double currentHRR" + i + " = HRR" + i + ".getReportMonitorValue();\n");
        }
        
        //     - loop through detectors
        // get the current value of each detector monitor
        for (int i=0; i < detectors.size(); i++) {
          Detector detector = (Detector)detectors.toArray()[i];
          
          // Get each detector report
          if (detectors.toArray()[i].getClass().getName().equals(
              "star.firesmoke.ui.HeatDetector")) {
            fileWriter.write("      double currentHeatDetector" + i + "Temp = heatDetector" + i + "Temp.getReportMonitorValue();\n");
            
            //       - if (the monitor value >= the session heat detector temperature), then:
            fileWriter.write("      if(currentHeatDetector" + i + "Temp >= " + (((HeatDetector)detector).getActivationTemperature() + 273.0) + " && !heatDetector" + i + "_alarm) {\n");

          }
          else { // Smoke Detector:  Report, Plot, Monitor
            // get the current value of the sum of smoke density field function monitors
            fileWriter.write("      double currentSmokeDetector" + i + "Smoke =\n");

            // if this is the final fire source, finish the statement
            for(int j=0; j < selectedFireSources.size(); j++) {
              fileWriter.write("      smokeDetector" + i + "FR" + j + "Smoke.getReportMonitorValue()");
              // Terms are joined with "+" and the last one ends with ";", so at least one selected
              // fire source is needed for a complete statement.
              if (j != selectedFireSources.size() - 1) {
                fileWriter.write("+\n");
              }
              else {
                fileWriter.write(";\n");
              }
            }

            //       - if (the monitor value >= the session smoke detector optical density), then:
            fileWriter.write("      if(currentSmokeDetector" + i + "Smoke >= " + ((SmokeDetector)detector).getOpticalDensity() + " && !smokeDetector" + i + "_alarm) {\n");

          }
          
            // These statements land inside the generated if block opened above, which closes at
            // the end of this detector. That lets the next detector reuse the names region_j and
            // boundary_j.
            Collection barrierOpenings = detector.getActiveBarrierOpenings();
            for(int j=0; j < barrierOpenings.size(); j++) {
              BarrierOpening barrierOpening = (BarrierOpening)barrierOpenings.toArray()[j];

              // get boundary
              Boundary boundary = barrierOpening.getBoundary();
              
              // get region
              Region region = boundary.getRegion();

              // get region by name
              fileWriter.write("        Region region_" + j + " = simulation.getRegionManager().getRegion(\"" + region.getPresentationName() + "\");\n");

              // get boundary by name
              fileWriter.write("        Boundary boundary_" + j + " = region_" + j + ".getBoundaryManager()\n");
              fileWriter.write("          .getBoundary(\"" + boundary.getPresentationName() + "\");\n");

              // mass flow rate profile
              fileWriter.write("        MassFlowRateProfile massFlowRateProfile_" + j + " =\n");
              fileWriter.write("          boundary_" + j + ".getValues().get(MassFlowRateProfile.class);\n");
              
              // Set the quantity to the barrier opening ventilation rate
              fileWriter.write("        ((ConstantScalarProfileMethod) massFlowRateProfile_" + j + ".getMethod()).getQuantity().setValue(" + barrierOpening.getVentilationRate() + ");\n");
            }
            // Only a detector with "make heat sources constant" ticked writes this block.
            // hrr_alarm is shared by those detectors, so only the first of them to trigger freezes
            // the heat sources. Each function becomes a constant: the scale factor times its
            // current reported value, which is integrated over the region, per unit volume of the
            // region. A factor of 0.5 with currentHRR0 of 1000 in a 10.0 region sets "50.0".
            if (detector.doScaleHeatSource()) {
              fileWriter.write("        if(!hrr_alarm) {\n");
              for(int j=0; j < selectedFireSources.size(); j++) {

                FireSource fr = (FireSource)selectedFireSources.toArray()[j];
                SumReport frVolume = (SumReport)this.getSimulation().getReportManager()
                    .getReport(String.format(ADD_VOLUME_STRING_TO_FS_NAME, fr.name()));

                fileWriter.write("          UserFieldFunction sourceFF_" + j + " =\n");
                fileWriter.write("            ((UserFieldFunction) simulation.getFieldFunctionManager().\n");
                fileWriter.write("            getFunction(\"HeatReleaseRate_FireRegion_" + fr.name() + "\"));\n");

                fileWriter.write("          sourceFF_" + j + ".setDefinition(Double.toString(" + detector.getScaleHeatSourceFactor() + "*currentHRR" + j + "/" + frVolume.getUnits().convertInput(frVolume.getValue()) + "));\n");
              }

              fileWriter.write("          hrr_alarm = true;\n");
              fileWriter.write("        }\n");
            }
            
          if (detector.getClass().getName().equals(
              "star.firesmoke.ui.HeatDetector")) {
            fileWriter.write("        heatDetector" + i + "_alarm = true;\n");
          }
          else {
            fileWriter.write("        smokeDetector" + i + "_alarm = true;\n");
          }
          fileWriter.write("      }\n");
        }
        
        fileWriter.write("      double timeStepSize;\n");
        // Steps are 0.1% of the end time during the first 1% of it, then 1%. For 600 s that means
        // 0.6 s steps until 6 s, then 6 s steps, about 10 plus 99 steps in all.
        fileWriter.write("      if(currentTime < 0.01*maxSimulationTime) {\n");

        fileWriter.write("        timeStepSize = 0.001*maxSimulationTime;\n");
        fileWriter.write("      }\n");
        fileWriter.write("      else {\n");
        fileWriter.write("        timeStepSize = 0.01*maxSimulationTime;\n");
        fileWriter.write("      }\n");
        fileWriter.write("      implicitUnsteadySolver.getTimeStep().setValue(timeStepSize);\n");
        fileWriter.write("      simulation.getSimulationIterator().step(1, true);\n");
        fileWriter.write("      currentTime = simulation.getSolution().getPhysicalTime();\n");
        fileWriter.write("    }\n");
        // === Done with algorithm ======================================================================



        // method end
        fileWriter.write("  }\n");
        
        // class end
        fileWriter.write("}\n");
        
      } catch (IOException e) {
        new ErrorDialog(String.format(ERROR_WRITING_MACRO, file.getPath(), e.getMessage())).show();
      }
      
    }

    @Override
    protected void finish() {
      super.finish();
    }

    /**
     * Create a fire volume.
     * @param fireSource - The fire source that represents the volume.
     */
    boolean createFireVolume(FireSource fireSource) {
      // This is only called for FireVolume sources, so the cast holds. On success the source's
      // region is replaced by the combined region and true is returned.
      FireVolume fireVolume = (FireVolume)fireSource;

      // A region cut by an earlier Apply, or named as created by a loaded file, is used again if
      // the simulation still holds it, rather than being cut a second time.
      if (fireVolume.hasRegionBeenCreated()) {
        for (Region region : this.getSimulation().getRegionManager().getRegions()) {
          if (region.getPresentationName().equals(fireVolume.name())) {
            fireVolume.setRegion(region);
            return true;
          }
        }
      }

      String fvFuncName = "Fire Volume Geometry " + fireVolume.name();
      
      UserFieldFunction fvFunc = null;
      if (this.getSimulation().getFieldFunctionManager().hasFunction(fvFuncName)) {
        fvFunc = (UserFieldFunction)this.getSimulation().getFieldFunctionManager().getFunction(fvFuncName);
      }
      else {
        fvFunc = this.getSimulation().getFieldFunctionManager().createFieldFunction();

        fvFunc.setPresentationName(String.format(FIRE_VOLUME_GEOMETRY_PRES_NAME, fireVolume.name()));
        
        fvFunc.setFunctionName(fvFuncName);
      }

      // The box test is inclusive on all six faces and uses the x, y and z components of the cell
      // position. For example, xMin 0 and xMax 2 accept both x = 0 and x = 2.
      String fvFuncString = "($$Position[0] >= " + fireVolume.xMin() + ") && ($$Position[0] <= " + fireVolume.xMax() + ") && ($$Position[1] >= " + fireVolume.yMin() + ") && ($$Position[1] <= " + fireVolume.yMax() + ") && ($$Position[2] >= " + fireVolume.zMin() + ") && ($$Position[2] <= " + fireVolume.zMax() +  ")";
      fvFunc.setDefinition(fvFuncString);
      
      // The region list is copied before the split so the old count stays fixed for the comparison
      // below.
      Vector regions = new Vector<Region>(this.getSimulation().getRegionManager().getRegions());
      int numOldRegions = regions.size();
      MeshManager meshManager = this.getSimulation().getMeshManager();
      // Split regions by the function:
      meshManager.splitRegionsByFunction(fvFunc, regions);

      Vector combineRegions = new Vector();
      
      // Check which regions are "fire volume" regions
      regions = new Vector<Region>(this.getSimulation().getRegionManager().getRegions());
      int numNewRegions = regions.size();

      // Split function failed to create any new regions:
      if (numOldRegions == numNewRegions) {
        // error
        String errorMsg = String.format(ERROR_CREATING_FIRE_VOLUME, fireVolume.name());
        new ErrorDialog(errorMsg).show();

        return false;
      }
      // Check to see which regions were a part of the split
      for (int ir=numOldRegions; ir < numNewRegions; ir++) {
        combineRegions.add(((Region)regions.get(ir)));
      }

      // Check region outside of split loop, to see if there are any residuals regions
      for (int ir=0; ir < numOldRegions; ir++) {
        // Check the average value of the volume report:
        VolumeAverageReport volumeAverageReport = (VolumeAverageReport)this.getSimulation().getReportManager().createReport(VolumeAverageReport.class);
  
        
        // A new average report is created for each old region on every call.
        volumeAverageReport.setScalar(fvFunc);
  
        // residual regions can be part of the fire volume by consisting of only the inside the volume
        Region oldRegion = ((Region)regions.get(ir));
        volumeAverageReport.getParts().setObjects(oldRegion);
        Units varUnits = volumeAverageReport.getUnits();  // get the default units for the report
        double vAvg = varUnits.convertInput(volumeAverageReport.getValue());

        // Region lies completely inside the fire volume
        if (vAvg == 1.0) {
          combineRegions.add(oldRegion);
        }
      }  // region residuals
      
      // Combine the collection of volume regions into a single fire volume region
      meshManager.combineRegions(combineRegions);
      
      // Check which regions are "fire volume" regions
      regions = new Vector<Region>(this.getSimulation().getRegionManager().getRegions());

      
      // Get the fire volume region
      Region fireVolumeRegion = ((Region)regions.get(regions.size() - 1));
      // Renaming to the fire volume's name means the heat release report, plot and monitor names
      // are built from that name.
      fireVolumeRegion.setPresentationName(fireVolume.name());

      // Check the type of internal region
      Collection<Boundary> boundaries = fireVolumeRegion.getBoundaryManager().getBoundaries();

      // The index isn't necessarily zero, so take any suffix after "internal-0"
      boolean addIndex = false;
      String internalIndex = "";
      for(int ib=0; ib < boundaries.size(); ib++) {
        Boundary b = (Boundary)boundaries.toArray()[ib];
        if (b.getPresentationName().startsWith("internal-")){
          String s = b.getPresentationName();
          // Splitting on "internal-0" leaves the suffix as the second element. "internal-02" gives
          // ["", "2"], so "2" becomes the suffix. A plain "internal-0" splits to one element and
          // adds nothing. If several boundaries match, the last one visited sets the suffix.
          String[] nameParts = s.split("internal-0");
          
          if (nameParts.length > 1) {
            addIndex = true;
            internalIndex = nameParts[1];
          }
        }
      }
      
      String internal0Name = "internal-0";
      String internal1Name = "internal-1";
      // The same suffix goes on both names. With suffix "2" the code looks for "internal-02" on
      // the fire-volume region and "internal-12" on the other regions.
      if(addIndex) {
        internal0Name = internal0Name + internalIndex;
        internal1Name = internal1Name + internalIndex;
      }
      // Now loop through other regions and create in-place interfaces
      Boundary fvb = fireVolumeRegion.getBoundaryManager().getBoundary(internal0Name);
      for (int ir=0; ir < regions.size(); ir++) {

        Region region = ((Region)regions.get(ir));
        // Each other region gets at most one in-place interface. It pairs the first boundary named
        // internal1Name with the fire region's internal0Name boundary.
        if (!region.equals(fireVolumeRegion)) {
          Collection bnds = region.getBoundaryManager().getBoundaries();
          // itetate over boundary names
          for(int ib=0; ib < bnds.size(); ib++) {
            Boundary b = (Boundary)bnds.toArray()[ib];
            // Internal-1 boundary
            if (b.getPresentationName().equals(internal1Name)) {
              BoundaryInterface dbi = this.getSimulation().getInterfaceManager().createBoundaryInterface(
                  fvb, 
                  b, 
                  "In-place", true); // in place interface
              dbi.getTopology().setSelected(0);
              break;
            }
          }
        }
      }
      
      
      ((FireVolume)fireSource).setHasRegionBeenCreated(true);
      fireSource.setRegion(fireVolumeRegion);
      return true;
    }

  }
    

  //private inner class for property change listener
  private class FireSmokePanelPropertyChangeListener implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent pce) {
      String name = pce.getPropertyName();

      if (name.equals("selectedRegion")) {
        // A fire source has been selected
        
        // pce.getNewValue() provides the index of the selected fire source as a string
        
        int index = Integer.parseInt(pce.getNewValue().toString());  
        if (index >= 0) {
          _isASourceSelected = true;
        }
        else {
          _isASourceSelected = false;          
        }
        
      } else if (name.equals("selectedPressureOutlet")){
        // An empty string means no outlet is selected; anything else counts as selected.
        if (pce.getNewValue().equals("")) {
          _isAPressureOutletSelected = false;
        }
        else {
          _isAPressureOutletSelected = true;
        }
      }

      // This is called after every event so the Apply button tracks both flags.
      updateApply();
    }
  }
}
