/*
 * Reads a chosen XML data file and pushes each setting it holds into a FireSmokePanel.
 * createFileChooser supplies the dialog, and fileSelected runs loadFireSmokeData.
 * loadFireSmokeData parses the file with DOM and walks the children of each top-level node. It
 * dispatches on element names such as FireSource, FireDoor, UserSetPlaneSection and
 * VentilationFlow to the matching panel setters. The panel has to be given through setPanel before
 * a file is chosen. An unknown fire region, barrier region or boundary name stops the load with
 * its own error dialog, while parse and number errors end it through the catch in fileSelected.
 */
package star.firesmoke.ui;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import star.base.neo.NeoFileChooser;
import star.base.neo.NeoFileUtils;
import star.coremodule.SimulationProcessObjectProvider;
import star.coremodule.actions.FileChooserAction;
import star.coremodule.ui.ErrorDialog;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;

/**
 * The action for loading FireSmoke data from a file.
 */
@StarAction(display = "Load Fire Smoke Data From File")
public class LoadFireSmokeDataToFileAction extends FileChooserAction
  implements SimulationProcessObjectProvider
{
  /**
   * Holds the chooser made by the latest createFileChooser call; it stays null until that call.
   */
  public LoadFireSmokeFileChooser _fileChooser = null;
  /**
   * Receives every value read from the file; setPanel has to be called before a file is chosen,
   * since loading calls into it without a check.
   */
  private FireSmokePanel _panel = null;

  /**
   * Builds a chooser for FireSmoke data files tied to the simulation of this action's process
   * object, and keeps it in _fileChooser as well as returning it.
   */
  protected NeoFileChooser createFileChooser() {
    _fileChooser = new LoadFireSmokeFileChooser(getSimulationProcessObject());
    return _fileChooser;
  }

  public void setPanel(FireSmokePanel panel) {
    _panel = panel;
  }

  /**
   * Runs the load for the file picked in the chooser.
   */
  protected void fileSelected(File selectedFile) {
    NeoFileUtils.getExtension(selectedFile);

    // Any exception while loading ends it with an error dialog, and values already pushed into the
    // panel stay applied.
    try {
      loadFireSmokeData(selectedFile);
    } catch (Exception e) {
      new ErrorDialog(String.format(ERROR_LOADING_FILE, selectedFile.getPath(), e.getMessage())).show();
    }
  }

  /**
   * Parses the whole file into a DOM tree first, then walks two levels down: the top-level nodes
   * and their children. Each recognized child is handled by its name. Unknown names match no
   * branch and are skipped, and that includes the whitespace text nodes between elements, which
   * are named #text.
   */
  private void loadFireSmokeData(File file) throws Exception {

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // data files carry no DTD; refuse one so no external entities get resolved
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Document doc = null;
    DocumentBuilder builder = factory.newDocumentBuilder();
    doc = builder.parse(file);

    // The top-level nodes are the root element and any comments or processing instructions around
    // it; the names below are looked for among their children, so the root's own name is never
    // checked.
    NodeList childNodes = doc.getChildNodes();

    for (int n1 = 0; n1 < childNodes.getLength(); n1++) {   //loop through the top level nodes of the document
      Node l1Node = childNodes.item(n1);
      NodeList l1NodeChildren = l1Node.getChildNodes();

      for (int n2 = 0; n2 < l1NodeChildren.getLength(); n2++) {  //loop through second level nodes

        Node l2Node = l1NodeChildren.item(n2);

        // A FireSource counts as a fire volume when its volume attribute reads true in any letter
        // case; any other text gives false.
        if (l2Node.getNodeName().equals("FireSource")) {
          Element e2 = (Element) l2Node;
          boolean isFireVolume = Boolean.parseBoolean(e2.getAttribute("volume"));

          String currentSourceName = new String();
          NodeList fireSourceChildren = l2Node.getChildNodes();
          for (int fs = 0; fs < fireSourceChildren.getLength(); fs++) {
            Node fsNode = fireSourceChildren.item(fs);
            // Later children of a FireSource refer to the name set by the latest Name element
            // before them, so Name has to come first for the values to reach the right source.
            if (fsNode.getNodeName().equals("Name")) {  //name of the fire source
              Element e = (Element) fsNode;
              currentSourceName = e.getAttribute("value");
              // A fire volume is created only when hasFireSourceNamed reports no source of that
              // name yet.
              if (isFireVolume) {
                if(!_panel.hasFireSourceNamed(currentSourceName)){
                  _panel.createNewFireVolume(currentSourceName);
                }
              }
              else{
                // Any other fire source must already exist in the panel; otherwise the load stops
                // here, with earlier values left applied and the rest of the file unread.
                if(!_panel.hasFireSourceNamed(currentSourceName)){
                  String errorMsg = String.format(
                    ERROR_FIRE_REGION_DOES_NOT_EXIST, currentSourceName);
                  new ErrorDialog(errorMsg).show();
                  return;
                }
              }
            }
            else if (fsNode.getNodeName().equals("HRREquation")) {   //if this is a HRR Equation Node
              NodeList hrrChildren = fsNode.getChildNodes();
              for (int hrre = 0; hrre < hrrChildren.getLength(); hrre++) {
                Node hrrNode = hrrChildren.item(hrre);
                // The element name itself is the variable name handed to the panel, e.g. <Alpha
                // value="0.047"/> sets Alpha to 0.047 on the current source; other child names are
                // ignored.
                if (hrrNode.getNodeName().equals("Alpha")
                  || hrrNode.getNodeName().equals("P")
                  || hrrNode.getNodeName().equals("QLimit")
                  || hrrNode.getNodeName().equals("TLimit")
                  || hrrNode.getNodeName().equals("TStart")) {
                  Element e = (Element) hrrNode;
                  _panel.setFireSourceHRREquationVariable(currentSourceName,
                    hrrNode.getNodeName(), Double.parseDouble(e.getAttribute("value")));
                }
              }
            }
            else if (fsNode.getNodeName().equals("Selected")) {  //is fire source selected for calculation?
              Element e = (Element) fsNode;
              // Only the text true in any letter case selects the source; anything else deselects
              // it.
              boolean selected = Boolean.parseBoolean(e.getAttribute("value"));
              _panel.setFireSourceSelection(currentSourceName, selected);
            }
            else if (fsNode.getNodeName().equals("NSpreadOrder")) {
              Element e = (Element) fsNode;
              // The spread order index must be integer text; anything else throws
              // NumberFormatException, which ends the load in fileSelected.
              int index = Integer.parseInt(e.getAttribute("value"));
              _panel.setFireSourceNSpreadIndex(currentSourceName, index);
            }
            else if (fsNode.getNodeName().equals("FireVolume")) {
              // Marking the source as a volume only changes how a later Name element inside this
              // same FireSource is handled.
              isFireVolume = true;
              NodeList fireVolumeChildren = fsNode.getChildNodes();
              for (int fv = 0; fv < fireVolumeChildren.getLength(); fv++) {
                Node fvNode = fireVolumeChildren.item(fv);

                // Each coordinate is passed on under its element name, e.g. MinX, with its value
                // parsed as a double.
                if (fvNode.getNodeName().equals("MinX")
                  || fvNode.getNodeName().equals("MaxX")
                  || fvNode.getNodeName().equals("MinY")
                  || fvNode.getNodeName().equals("MaxY")
                  || fvNode.getNodeName().equals("MinZ")
                  || fvNode.getNodeName().equals("MaxZ")) {
                  Element e = (Element) fvNode;
                  _panel.setFireVolumeCoordinate(currentSourceName, fvNode.getNodeName(),
                    Double.parseDouble(e.getAttribute("value")));
                }
                else{
                  // RegionCreated records whether the volume's region was already made, read as
                  // true or false.
                  if(fvNode.getNodeName().equals("RegionCreated")){
                    Element e = (Element) fvNode;
                    _panel.setIfFireVolumeHasBeenCreated(currentSourceName, 
                      Boolean.parseBoolean(e.getAttribute("value")));
                  }
                }
              }
            }

          }
        }
        else if (l2Node.getNodeName().equals("MaxSimulationTime")) {
          Element e = (Element) l2Node;
          double msTime = Double.parseDouble(e.getAttribute("value"));

          _panel.setMaxSimulationTime(msTime);
        }
        else if (l2Node.getNodeName().equals("PressureBoundary")) {
          Element e = (Element) l2Node;
          // The boundary name is passed on as written; a file may hold several PressureBoundary
          // elements, and each one is passed in turn.
          String pBound = e.getAttribute("value");

          _panel.setPressureBoundary(pBound);
        }
        else if (l2Node.getNodeName().equals("NSpreadModel")) {
            // The element's presence alone turns the model on; any attribute it carries is not
            // read.
            _panel.setNSpreadModelOn();
        }
        else if(l2Node.getNodeName().equals("FireDoor")
          ||l2Node.getNodeName().equals("FireBarrier"))
        {
            // Door and barrier entries are read the same way, and a door's equation values go
            // through the same fire barrier calls.
            NodeList fdChildren = l2Node.getChildNodes();
            String currentRegionName = new String();

            for(int fd = 0; fd < fdChildren.getLength(); fd++){
              Node fdNode = fdChildren.item(fd);
                // A Region that hasFireBarrierNamed does not know stops the whole load; a known
                // one goes to setRegionAsFireBarrier, and the equation values after it are stored
                // under that name.
                if(fdNode.getNodeName().equals("Region")){
                  Element e = (Element)fdNode;
                  currentRegionName = e.getAttribute("name");
                  if(!_panel.hasFireBarrierNamed(currentRegionName)){
                    String errorMsg = String.format(
                      ERROR_REGION_DOES_NOT_EXIST, currentRegionName);
                    new ErrorDialog(errorMsg).show();
                    return;
                  }
                  else{
                    _panel.setRegionAsFireBarrier(currentRegionName);
                  }
                }
                else if(fdNode.getNodeName().equals("DoorResistanceEquation")
                  ||fdNode.getNodeName().equals("BarrierResistanceEquation")){
                  NodeList drChildren = fdNode.getChildNodes();
                  for(int dre = 0; dre < drChildren.getLength(); dre++){
                    Node drNode = drChildren.item(dre);
                    // Only these three names are taken as equation variables, each parsed as a
                    // double and stored under its element name.
                    if(drNode.getNodeName().equals("ActivationTime")
                      ||drNode.getNodeName().equals("DeactivationTime")
                      ||drNode.getNodeName().equals("Resistance")){
                      Element e = (Element)drNode;
                      _panel.setFireBarrierEquationVariable(currentRegionName,
                          drNode.getNodeName(), Double.parseDouble(e.getAttribute("value")));
                    }
                  }
                }
            }
        }
        else if (l2Node.getNodeName().equals("SootYield")) {
          // Each of the three scalar settings is one element whose value attribute is parsed as a
          // double; malformed text ends the load through fileSelected.
          Element e = (Element) l2Node;
          double sootYield = Double.parseDouble(e.getAttribute("value"));

          _panel.setSootYield(sootYield);
        }
        else if (l2Node.getNodeName().equals("HeatOfCombustion")) {
          Element e = (Element) l2Node;
          double heatOfCombustion = Double.parseDouble(e.getAttribute("value"));

          _panel.setHeatOfCombustion(heatOfCombustion);
        }
        else if (l2Node.getNodeName().equals("SpecificExtinctionCoefficient")) {
          Element e = (Element) l2Node;
          double specificExtinctionCoefficient = Double.parseDouble(e.getAttribute("value"));

          _panel.setSpecificExtinctionCoefficient(specificExtinctionCoefficient);
        }
        else if (l2Node.getNodeName().equals("UserSetPlaneSection")) {
          NodeList uspsChildren = l2Node.getChildNodes();
          String sectionName = new String();
          for (int child = 0; child < uspsChildren.getLength(); child++) {
            Node node = uspsChildren.item(child);

            // A Name element creates a plane section in the panel, and the children after it are
            // stored against that section name.
            if (node.getNodeName().equals("Name")) {
              Element e = (Element) node;
              sectionName = e.getAttribute("value");
              _panel.createPlaneSection(sectionName);
            }
            else if (node.getNodeName().equals("XOrig")
              || node.getNodeName().equals("YOrig")
              || node.getNodeName().equals("ZOrig")
              || node.getNodeName().equals("XOrient")
              || node.getNodeName().equals("YOrient")
              || node.getNodeName().equals("ZOrient")) {
              // Origin and orientation components are passed on as the raw attribute text, not
              // parsed here.
              Element e = (Element) node;
              _panel.setPlaneSectionVariable(sectionName, node.getNodeName(),
                e.getAttribute("value"));
            }
            else if (node.getNodeName().equals("FileOutputFormat")) {
              Element e = (Element) node;
              _panel.setSectionFileOutputFormat(sectionName, e.getAttribute("value"));
            }
            else if (node.getNodeName().equals("UpdateFrequency")) {
              Element e = (Element) node;
              // The update frequency must be integer text, e.g. 10; decimal text such as 10.0
              // throws NumberFormatException.
              int updateFrequency = Integer.parseInt(e.getAttribute("value"));
              _panel.setSectionUpdateFrequency(sectionName, updateFrequency);
            }
            else if (node.getNodeName().equals("SectionScalars")) {
              NodeList scalars = node.getChildNodes();
              for (int s = 0; s < scalars.getLength(); s++) {
                Node scalar = scalars.item(s);
                // Each PlotScalar switches one scalar, given by its name attribute, on or off for
                // the current section.
                if (scalar.getNodeName().equals("PlotScalar")) {
                  Element e = (Element) scalar;
                  String scalarName = e.getAttribute("name");
                  boolean use = Boolean.parseBoolean(e.getAttribute("value"));
                  _panel.setSectionScalar(sectionName, scalarName, use);
                }
              }
            }
          }
        }
        else if (l2Node.getNodeName().equals("VentilationFlow")) {
            NodeList vfChildren = l2Node.getChildNodes();
            String currentBoundaryName = new String();

            for(int vf = 0; vf < vfChildren.getLength(); vf++){
              Node vfNode = vfChildren.item(vf);
                // A Boundary that hasVentilationFlowNamed does not know stops the load with an
                // error dialog; a known one is marked through setBoundaryAsVentilationFlow and
                // receives the values that follow.
                if(vfNode.getNodeName().equals("Boundary")){
                  Element e = (Element)vfNode;
                  currentBoundaryName = e.getAttribute("name");

                  if(!_panel.hasVentilationFlowNamed(currentBoundaryName)){
                    String errorMsg = String.format(
                        ERROR_BOUNDARY_DOES_NOT_EXIST, currentBoundaryName);
                      new ErrorDialog(errorMsg).show();
                      return;
                  }
                  else{
                    _panel.setBoundaryAsVentilationFlow(currentBoundaryName);
                  }
                }
                else if(vfNode.getNodeName().equals("VentilationEquation")){
                  NodeList veChildren = vfNode.getChildNodes();
                  for(int ve = 0; ve < veChildren.getLength(); ve++){
                    Node veNode = veChildren.item(ve);
                    // These four names are the equation variables, each parsed as a double and
                    // stored under its element name.
                    if(veNode.getNodeName().equals("InitialVentilationRate")
                      ||veNode.getNodeName().equals("ActivationTime")
                      ||veNode.getNodeName().equals("EndOfVentilationRamping")
                      ||veNode.getNodeName().equals("ContinuationAtMaxVentilation")){
                      Element e = (Element)veNode;
                      _panel.setVentilationFlowEquationVariable(currentBoundaryName,
                        veNode.getNodeName(), Double.parseDouble(e.getAttribute("value")));
                    }
                  }
                }
                else if(vfNode.getNodeName().equals("VentilationDirection")){
                  Element e = (Element)vfNode;
                  // The direction is passed on as text, with no check here.
                  String vfDirection = e.getAttribute("value");
                  _panel.setVentilationFlowDirection(currentBoundaryName, vfDirection);
                }
            }
          }
        }
    }
  }



  /**
   * Error message in loading file in case the fire region does not exist.
   */
  @StarField("FireRegion: %1$s from data file does not exist in current simulation. Error in loading FireSmoke data file.")
  private static final String ERROR_FIRE_REGION_DOES_NOT_EXIST=
    Localizer.getField("ERROR_FIRE_REGION_DOES_NOT_EXIST");
  /**
   * Error message in loading file in case the region does not exist.
   */
  @StarField("Region: %1$s from data file does not exist in current simulation. Error in loading FireSmoke data file.")
  private static final String ERROR_REGION_DOES_NOT_EXIST =
    Localizer.getField("ERROR_REGION_DOES_NOT_EXIST");

  /**
   * Error message in loading file in case the boundary does not exist.
   */
  @StarField("Boundary: %1$s from data file does not exist in current simulation. Error in loading FireSmoke data file.")
  private static final String ERROR_BOUNDARY_DOES_NOT_EXIST =
    Localizer.getField("ERROR_BOUNDARY_DOES_NOT_EXIST");

  /**
   * Error message in case the data file cannot be read or holds a value that cannot be applied.
   */
  @StarField("Error in loading FireSmoke data file %1$s: %2$s")
  private static final String ERROR_LOADING_FILE =
    Localizer.getField("ERROR_LOADING_FILE");


}
