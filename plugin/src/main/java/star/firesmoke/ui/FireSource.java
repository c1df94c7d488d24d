package star.firesmoke.ui;

import star.common.Region;

/**
 * The class represents a fire source inlcuding its name, fire source type(region or volume).
 * And also includes a HRREquation associated with it.
 */
public class FireSource {

   /**
    * _name, _hrrEquation, _listIndex and _nSpreadOrder are protected so FireVolume can set them
    * directly. FireVolume assigns _name without the underscore rule of setName.
    */
   protected String _name;
   private Region _region;
     
   protected HRREquation _hrrEquation;
   private XYGraphPanel _xyGraphPanel;
   protected int _listIndex;
   
   private boolean _isSelected;
   
   protected int _nSpreadOrder;
   
   /**
    * A constructor of FireSource.
    */
   public FireSource()
   {
        _region = null;
        _isSelected = false;
        
        // The graph panel is built around this same equation object, with axes labelled "sec" and
        // "MW".
        _hrrEquation = new HRREquation();
        _xyGraphPanel = new XYGraphPanel( _hrrEquation, "sec", "MW" );
        
        // -1 marks a source that has not yet been placed in a list. _nSpreadOrder uses the same
        // value until setNSpreadIndex is called.
        _listIndex = -1;
        
        _nSpreadOrder = -1;
        
   }
   
   /**
    * Set list index for referencing in the corrsponding fire source list.
    * @param listIndex The index of the fire source within the list.
    */
   public void setListIndex( int listIndex )
   {
        _listIndex = listIndex;
   }
   
   /**
    * Set name of the fire source, with spaces replaced by underscores.
    * @param name The name of the fire source.
    */
   protected void setName( String name )
   {
        // Replaces each space with an underscore; for example, "Room 1 Fire" becomes
        // "Room_1_Fire". Tabs and other whitespace are kept, and a null name throws
        // NullPointerException.
        String noSpaceName = new String();
        for (int c=0; c<name.length(); c++)
        {
            if (name.charAt(c) == ' ')
            {
                noSpaceName += "_";
            }
            else
            {
                noSpaceName += name.charAt(c);
            }
        }
        _name = noSpaceName;
   }
   
   /**
    * Set the serial number of the fire source, for used in the N-Spreading model.
    * @param nspreadOrder The serial number of the fire source.
    */
   public void setNSpreadIndex(int nspreadOrder)
   {
       _nSpreadOrder = nspreadOrder;
   }
   
   /**
    * Set a region as the fire source.
    * @param region The fire source region.
    */
   public void setRegion(Region region)
   {
        _region = region;
        // region must not be null, because its presentation name becomes the source name.
        setName( region.getPresentationName() );
   }
   
   /**
    * Specifies whether the fire source is selected to be considered in the simulation or not.
    * @param isSelected Specifies the selection.
    */
   public void setSelected(boolean isSelected)
   {
        _isSelected = isSelected;
   }
   
   /**
    * Returns the region associated with the fire source.
    * @return The fire source.
    */
   public Region getRegion()
   {
        return _region;
   }
   
   /**
    * Returns the name of the fire source.
    * @return The name of the fire source.
    */
   public String name()
   {
        return _name;
   }
   
   /**
    * Returns the index of the fire source.
    * @return The index of the fire source.
    */
   public int listIndex()
   {
        return _listIndex;
   }
   
   /**
    * Returns the serial number of the fire source, used in the N-Spread model.
    * @return The serial number of the fire source.
    */
   public int getNSpreadIndex()
   {
        return _nSpreadOrder;
   }
   
   /**
    * Returns the HRR equation for the fire source.
    * @return The HRR equation.
    */
   public HRREquation HRREquation()
   {
        return _hrrEquation;
   }
   
   /**
    * Returns the XYGraphPanel object containing graph components for the HRR equation.
    * @return The XYGraphPanel object.
    */
   public XYGraphPanel XYGraphPanel()
   {
        return _xyGraphPanel;
   }
   
   /**
    * Returns whether the fire source is selected to be used in the simulation.
    * @return The selection status.
    */
   public boolean isSelected()
   {
        return _isSelected;
   }
   
   /**
    * Returns the .XML write out strings for the fire source.
    * @return The .XML write out string.
    */       
    public String toXml()
    {
        String xml = new String();
        // Only sources with a region write a Region element. It uses toString, not the
        // presentation name stored in Name.
        if (_region != null)
        {
            xml  += "\t\t<Region name=\"" + SaveFireSmokeDataToFileAction.escapeXml(_region.toString()) + "\"/>\n";
        }

        xml  += "\t\t<Name value=\"" + SaveFireSmokeDataToFileAction.escapeXml(_name) + "\"/>\n";
        xml  += "\t\t<ListIndex value=\"" + _listIndex + "\"/>\n";
        xml  += "\t\t<Selected value=\"" + _isSelected + "\"/>\n";
        
        xml  += "\t\t<HRREquation>\n" + _hrrEquation.toXml() + "\t\t</HRREquation>\n";
        xml  += "\t\t<NSpreadOrder value=\"" + _nSpreadOrder + "\"/>\n";
       
        return xml;
    }
    
   /**
    * Returns an new xml section for the fire source.
    * @return The new xml section string.
    */      
    public String startXml()
    {
        String xml = new String();
        String volumeStatement = new String("volume=\"");
        // Writes volume="true" for FireVolume instances and volume="false" otherwise. A full entry
        // is startXml, then the body, then finishXml.
        volumeStatement += (this instanceof FireVolume) + "\"";
        
        xml += "\t<FireSource " + volumeStatement + ">\n";
        
        return xml;
    }
    
   /**
    * Returns the end of an xml section for the fire source.
    * @return The xml section end string.
    */        
    public String finishXml()
    {
        String xml = new String();
        xml += "\t</FireSource>\n";
        return xml;
    }
}
