// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MeshManager {
    private final Simulation simulation;

    MeshManager(Simulation simulation) {
        this.simulation = simulation;
    }

    /** The stand-in cannot evaluate the function: each region gives half its volume to a new one. */
    public void splitRegionsByFunction(FieldFunction function, Collection<?> regions) {
        RegionManager regionManager = simulation.getRegionManager();
        for (Object object : new ArrayList<>(regions)) {
            Region region = (Region) object;
            Region part = regionManager.add(new Region(
                    regionManager.uniqueName(region.getPresentationName()), region.getVolume() / 2));
            part.getBoundaryManager().createBoundary("internal-0", new WallBoundary(), 0.0);
            region.getBoundaryManager().createBoundary("internal-1", new WallBoundary(), 0.0);
        }
    }

    /** Replaces the regions by one, appended last, holding their volumes and boundaries. */
    public void combineRegions(Collection<?> regions) {
        List<Region> parts = new ArrayList<>();
        double volume = 0.0;
        for (Object object : regions) {
            parts.add((Region) object);
            volume += ((Region) object).getVolume();
        }
        if (parts.isEmpty()) {
            return;
        }
        Region combined = new Region(parts.get(0).getPresentationName(), volume);
        RegionManager regionManager = simulation.getRegionManager();
        for (Region part : parts) {
            regionManager.objects.remove(part);
            for (Boundary boundary : part.getBoundaryManager().getBoundaries()) {
                combined.getBoundaryManager().adopt(boundary);
            }
        }
        regionManager.add(combined);
    }
}
