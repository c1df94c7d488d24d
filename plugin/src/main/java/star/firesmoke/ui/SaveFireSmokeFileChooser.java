/*
 * Builds a save dialog for FireSmoke wizard data that offers only the fsmk extension and shows a
 * localized title and file-type description. The extension and description arrays go to the
 * superclass together with the simulation taken from the caller's object.
 */
package star.firesmoke.ui;

import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.StarFileSaveChooser;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * Filechooser for saving FireSmoke wizard files.
 *
 */
public class SaveFireSmokeFileChooser extends StarFileSaveChooser {

    private static final String[] EXTENSIONS = {"fsmk"};
    @StarField("%1$s (*.%2$s)")
    private static final String DESC_FORM = Localizer.getField("DESC_FORM");
    @StarField("FireSmoke Wizard Data")
    private static final String FIRESMOKE_WIZARD_DATA = Localizer.getField("FIRESMOKE_WIZARD_DATA");
    /**
     * The %1$s slot gets the localized data name and %2$s the extension, so the default texts give
     * "FireSmoke Wizard Data (*.fsmk)"; index 0 pairs this description with EXTENSIONS[0].
     */
    private static final String[] DESCRIPTIONS = {String.format(DESC_FORM,
                FIRESMOKE_WIZARD_DATA, EXTENSIONS[0])};
    @StarField("Save FireSmoke Wizard Data")
    private static final String SAVE_TO_FILE = Localizer.getField("SAVE_TO_FILE");

    /**
     * Constructs a FireSmoke wizard data chooser.
     *
     * @param simDataObj the object providing the simulation
     */
    public SaveFireSmokeFileChooser(SimulationProcessObject simDataObj) {
        // getSimulation is called on the argument here, so a null simDataObj throws a
        // NullPointerException before the title is set.
        super(EXTENSIONS, DESCRIPTIONS, null, simDataObj.getSimulation());
        setDialogTitle(SAVE_TO_FILE);
    }
}
