package star.firesmoke.ui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

import star.base.neo.NeoFileChooser;
import star.common.Boundary;
import star.coremodule.SimulationProcessObjectProvider;
import star.coremodule.actions.FileChooserAction;
import star.coremodule.ui.ErrorDialog;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.vis.PlaneSection;

/**
 * The action for saving FireSmoke data to file.
 */
@StarAction(display = "Save Fire Smoke Data To File")
public class SaveFireSmokeDataToFileAction extends FileChooserAction
  implements SimulationProcessObjectProvider
{


  public SaveFireSmokeFileChooser _fileChooser = null;
  private FireSmokePanel _panel = null;

  public SaveFireSmokeDataToFileAction() {
  }

  protected NeoFileChooser createFileChooser() {
    _fileChooser = new SaveFireSmokeFileChooser(getSimulationProcessObject());
    
    return _fileChooser;
  }

  public void setPanel(FireSmokePanel panel){
    _panel = panel;
  }

  protected void fileSelected(File selectedFile) {
    saveFireSmokeData(selectedFile);
  }

  /**
   * Writes the element names that LoadFireSmokeDataToFileAction reads. An IOException ends writing
   * with an error dialog, closes the file and leaves whatever part of it was already written.
   */
  public void saveFireSmokeData(File selectedFile){

    // FileWriter replaces any existing content of the chosen file.
    try(FileWriter writer = new FileWriter(selectedFile)){
      writer.write("<FireSmoke>\n");
      //save fire sources
      Collection fireSources = _panel.getFireSources();
      //write fire source data in XML format
      for(int fs = 0; fs < fireSources.size (); fs++){
        FireSource fireSource = (FireSource)fireSources.toArray()[fs];
        writer.write(fireSource.startXml());
        // A volume source writes its volume body instead of the plain body, and both are wrapped
        // by the same start and finish tags.
        if(fireSource instanceof FireVolume){
          writer.write(((FireVolume)fireSource).toVolumeXml());
        }
        else{
          writer.write (fireSource.toXml());
        }
        writer.write (fireSource.finishXml());
      }
        writer.write ("\t<MaxSimulationTime value=\""+
                _panel.getMaxSimulationTime ()+"\"/>\n");

        if(_panel.useNSpreadModel()){
          // Only written when the model is on, because the loader treats the element's presence
          // alone as on.
          writer.write("\t<NSpreadModel value=\"on\"/>\n");
        }

            // One PressureBoundary element per outlet boundary, written with toString(). Nothing
            // is written when there are none.
            if(_panel.getOutletBoundary () != null){
                Boundary[] ob = _panel.getOutletBoundary ();
                for(int i = 0; i < ob.length; i++)
                    writer.write("\t<PressureBoundary value=\""+
                        escapeXml(ob[i].toString ())+"\"/>\n");
            }

        //save selected fire barriers
        Collection fireBarriers = _panel.getSelectedFireBarriers ();
        //write fire barriers in XML format
        for(int fd = 0; fd < fireBarriers.size (); fd++){
          FireBarrier fireBarrier = (FireBarrier)fireBarriers.toArray ()[fd];
          writer.write (fireBarrier.toXml ());
        }
        
        //save scalar data
        writer.write ("\t<SootYield value=\""+
                _panel.getScalarYield ()+"\"/>\n");
        writer.write ("\t<HeatOfCombustion value=\""+
                _panel.getScalarHeatOfCombustion ()+"\"/>\n");
        writer.write ("\t<SpecificExtinctionCoefficient value=\""+
                _panel.getSpecificExtinctionCoefficient ()+"\"/>\n");

        //save ventilation flow object data
        Collection vents = _panel.getVentilationFlows();
        for(int vnt = 0; vnt < vents.size(); vnt++){
          VentilationFlow vf = (VentilationFlow)vents.toArray()[vnt];
          writer.write(vf.toXml());
        }
        
        //plane sections created by the user
        Collection sections = _panel.getCreatedSections();

        //if we have created any sections then save the data.
        if(sections.size () > 0){
          for(int sect = 0; sect < sections.size (); sect++){
            writer.write("\t<UserSetPlaneSection>\n");
            // Name goes first because the loader creates the section from it before applying the
            // other values.
            PlaneSection ps = (PlaneSection)sections.toArray ()[sect];
            writer.write ("\t\t<Name value = \""+
                    escapeXml(ps.getPresentationName ())+"\"/>\n");
            // Components 0, 1 and 2 are written as the X, Y and Z entries.
            writer.write ("\t\t<XOrig value = \""+
                    ps.getOrigin ().get (0)+"\"/>\n");
            writer.write ("\t\t<YOrig value = \""+
                    ps.getOrigin ().get (1)+"\"/>\n");
            writer.write ("\t\t<ZOrig value = \""+
                    ps.getOrigin ().get (2)+"\"/>\n");
            writer.write ("\t\t<XOrient value = \""+
                    ps.getOrientation ().get (0)+"\"/>\n");
            writer.write ("\t\t<YOrient value = \""+
                    ps.getOrientation ().get (1)+"\"/>\n");
            writer.write ("\t\t<ZOrient value = \""+
                    ps.getOrientation ().get (2)+"\"/>\n");
            // The update frequency and the scalar XML are looked up by position. The panel's
            // per-section data must follow the same order as getCreatedSections.
            writer.write("\t\t<UpdateFrequency value=\""+
                    _panel.getUpdateFrequency (sect)+"\"/>\n");
            writer.write(_panel.getSectionScalarsXml (sect));
            writer.write("\t</UserSetPlaneSection>\n");
          }
        }
        
        writer.write ("</FireSmoke>\n");
    }
    catch(IOException e){
      new ErrorDialog(String.format(ERROR_SAVING_FILE, selectedFile.getPath(), e.getMessage())).show();
    }

  }

  /**
   * Returns the text with the characters that would end or break an XML attribute value escaped,
   * so a name holding them reads back unchanged.
   */
  static String escapeXml(String text){
    return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * Error message in case the data file cannot be written.
   */
  @StarField("Error in saving FireSmoke data file %1$s: %2$s")
  private static final String ERROR_SAVING_FILE = Localizer.getField("ERROR_SAVING_FILE");



}
