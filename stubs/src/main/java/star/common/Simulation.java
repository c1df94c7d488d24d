// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.List;

import star.base.report.ReportManager;
import star.vis.LookupTableManager;
import star.vis.SceneManager;

/**
 * Owns one instance of each manager, created with the simulation, and the getters hand out those
 * same instances. get(Class) scans a fixed list of fourteen managers and returns the first that is
 * an instance of the class, throwing if none is; system information is not among them.
 */
public class Simulation extends NamedObject {
    private final SystemInformation systemInformation = new SystemInformation();
    private final RegionManager regionManager = new RegionManager();
    private final ContinuumManager continuumManager = new ContinuumManager();
    private final FieldFunctionManager fieldFunctionManager = new FieldFunctionManager();
    private final UnitsManager unitsManager = new UnitsManager();
    private final SolverManager solverManager = new SolverManager();
    private final SolverStoppingCriterionManager solverStoppingCriterionManager =
            new SolverStoppingCriterionManager();
    private final ReportManager reportManager = new ReportManager(this);
    private final MonitorManager monitorManager = new MonitorManager();
    private final PlotManager plotManager = new PlotManager();
    private final PartManager partManager = new PartManager(this);
    private final MeshManager meshManager = new MeshManager(this);
    private final InterfaceManager interfaceManager = new InterfaceManager();
    private final SceneManager sceneManager = new SceneManager();
    private final LookupTableManager lookupTableManager = new LookupTableManager();

    public Simulation(String name) {
        super(name);
    }

    public SystemInformation getSystemInformation() {
        return systemInformation;
    }

    public RegionManager getRegionManager() {
        return regionManager;
    }

    public ContinuumManager getContinuumManager() {
        return continuumManager;
    }

    public FieldFunctionManager getFieldFunctionManager() {
        return fieldFunctionManager;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public SolverManager getSolverManager() {
        return solverManager;
    }

    public SolverStoppingCriterionManager getSolverStoppingCriterionManager() {
        return solverStoppingCriterionManager;
    }

    public ReportManager getReportManager() {
        return reportManager;
    }

    public MonitorManager getMonitorManager() {
        return monitorManager;
    }

    public PlotManager getPlotManager() {
        return plotManager;
    }

    public PartManager getPartManager() {
        return partManager;
    }

    public MeshManager getMeshManager() {
        return meshManager;
    }

    public InterfaceManager getInterfaceManager() {
        return interfaceManager;
    }

    public SceneManager getSceneManager() {
        return sceneManager;
    }

    /** The manager of the given class. */
    public <T> T get(Class<T> managerClass) {
        for (Object manager : List.of(regionManager, continuumManager, fieldFunctionManager,
                unitsManager, solverManager, solverStoppingCriterionManager, reportManager,
                monitorManager, plotManager, partManager, meshManager, interfaceManager,
                sceneManager, lookupTableManager)) {
            if (managerClass.isInstance(manager)) {
                return managerClass.cast(manager);
            }
        }
        throw new IllegalArgumentException("No manager " + managerClass.getName());
    }
}
