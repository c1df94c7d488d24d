/*
 * Builds an open-file dialog limited to the fsmk extension, with a localized filter description
 * and dialog title, for the simulation of the given process object.
 */
package star.firesmoke.ui;

import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.StarFileOpenChooser;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * The file chooser for loading fire source/smoke data files.
 */
public class LoadFireSmokeFileChooser extends StarFileOpenChooser{

  private static final String[] EXTENSIONS =
   { "fsmk" };


  @StarField("%1$s (*.%2$s)")
  private static final String DESC_FORM =
    Localizer.getField( "DESC_FORM" );

  @StarField("FireSmoke Wizard Data")
  private static final String FIRESMOKE_WIZARD_DATA =
    Localizer.getField( "FIRESMOKE_WIZARD_DATA" );

  /**
   * The single description fills the localized name and the extension into DESC_FORM, e.g.
   * FireSmoke Wizard Data (*.fsmk) with the default texts.
   */
  private static final String[] DESCRIPTIONS =
   { String.format( DESC_FORM , FIRESMOKE_WIZARD_DATA , EXTENSIONS[0] ) };

  @StarField( "Load FireSmoke Wizard Data" )
  private static final String LOAD_FILE =
    Localizer.getField( "LOAD_FILE" );

  /**
   * The extension and description arrays are matched by position, so each entry in DESCRIPTIONS
   * describes the extension at the same index.
   */
  public LoadFireSmokeFileChooser(SimulationProcessObject simDataObj) {
    super(EXTENSIONS, DESCRIPTIONS, null, simDataObj.getSimulation());
    setDialogTitle(LOAD_FILE);
  }

}
