package star.firesmoke.ui;

/**
 * The class represents a volume source including its coordinates and whether a region of this
 * volume has been created or not. It represents a fire source which is a special case for a region.
 */
class FireVolume extends FireSource
{
    private double _minXCoord, _maxXCoord, _minYCoord, _maxYCoord, _minZCoord, _maxZCoord;
    private double[] _midPoint;
    private double _xSize, _ySize, _zSize;
    private boolean _isBBoxDefined;
    private boolean _hasRegionBeenCreated = false;

   /**
    * A constructor of FireVolume.
    */
    public FireVolume()
    {
        // The FireSource constructor leaves _name unset. Starting with an empty string makes toXml
        // write an empty Name rather than "null".
        _name = "";
        
        _maxXCoord = 0.0;
        _minXCoord = 0.0;
        _maxYCoord = 0.0; 
        _minYCoord = 0.0;
        _maxZCoord = 0.0;
        _minZCoord = 0.0;
        
        // Midpoint and size are stored apart from the corner coordinates and are not recomputed
        // when the corners change. For example, corners (0,0,0) and (2,4,6) leave the midpoint at
        // [0.0,0.0,0.0] until setMidpoint is called.
        _midPoint = new double[] {0.0, 0.0, 0.0};
        
        _zSize = 0.0;
        _ySize = 0.0;
        _xSize = 0.0;
       
        // A new volume counts as having a defined bounding box until setBoundingBoxDefined(false)
        // is called.
        _isBBoxDefined = true;
        _hasRegionBeenCreated = false;
    }
   
   /**
    * Returns the string representation of a corner of the volume.
    * @return The string representation of a corner.
    */    
    public String minimumCornerString()
    {
        // Uses the default Java formatting of double values; for example, min corner (0, 1.5, 2)
        // gives "[0.0,1.5,2.0]".
        String corner = "[" + _minXCoord + "," + _minYCoord + "," + _minZCoord + "]";
        return corner;
    }
    
   /**
    * Returns the string representation of the opposite corner of the volume.
    * @return The string representation of the opposite corner.
    */  
    public String maximumCornerString()
    {
        String corner = "[" + _maxXCoord + "," + _maxYCoord + "," + _maxZCoord + "]";
        return corner;
    }
    
   /**
    * Returns the string representation of the mid point of the volume.
    * @return The string representation of the mid point.
    */  
    public String midpointString()
    {
        String midpoint = "[" + _midPoint[0] + "," + _midPoint[1] + "," + _midPoint[2] + "]";
        return midpoint;
    }
    
   /**
    * Returns the string representation of the size of the volume.
    * @return The string representation of the size.
    */  
    public String sizeString()
    {
        String size = "[" + _xSize + "," + _ySize + "," + _zSize + "]";
        return size;
    }
    
   /**
    * Returns the minimum X coordinate of the volume.
    * @return The minimum X coordinate of the volume.
    */  
    public double xMin()
    {
		return _minXCoord;
    }
	
   /**
    * Returns the maximum X coordinate of the volume.
    * @return The maximum X coordinate of the volume.
    */  
	public double xMax()
    {
		return _maxXCoord;
    }
	
   /**
    * Returns the minimum Y coordinate of the volume.
    * @return The minimum Y coordinate of the volume.
    */  
    public double yMin()
    {
		return _minYCoord;
    }
	
   /**
    * Returns the maximum Y coordinate of the volume.
    * @return The maximum Y coordinate of the volume.
    */  
	public double yMax()
    {
		return _maxYCoord;
    }
	
   /**
    * Returns the minimum Z coordinate of the volume.
    * @return The minimum Z coordinate of the volume.
    */  
    public double zMin()
    {
		return _minZCoord;
    }
	
   /**
    * Returns the maximum Z coordinate of the volume.
    * @return The maximum Z coordinate of the volume.
    */  
	public double zMax()
    {
		return _maxZCoord;
    }
    
   /**
    * Checks if the bounding box is defined for the defined volume.
    * @return True if the bounding box is defined otherwise false.
    */  
    public boolean isBBoxDefined()
    {
        return _isBBoxDefined;
    }
    
   /**
    * Returns the mid point of the defined volume.
    * @return The mid point.
    */  
    public double[] midpoint()
    {
        // Returns the stored array itself, so writes by the caller change the midpoint of this
        // volume.
        return _midPoint;
    }
    
   /**
    * Returns the X size of the defined volume.
    * @return The X size.
    */  
    public double xSize()
    {
        return _xSize;
    }
    
   /**
    * Returns the Y size of the defined volume.
    * @return The Y size.
    */ 
    public double ySize()
    {
        return _ySize;
    }
    
   /**
    * Returns the Z size of the defined volume.
    * @return The Z size.
    */ 
    public double zSize()
    {
        return _zSize;
    }
    
   /**
    * Checks whether a region of the volume has been created or not.
    * @return The region creation status.
    */
    public boolean hasRegionBeenCreated()
    {
        return _hasRegionBeenCreated;
    }
    
   /**
    * Set minimum coordinate of x,y,z values.
    * @param minX Minimum x value.
    * @param minY Minimum y value
    * @param minZ Minimum z value.
    */
    public void setMinimumCoordinate(double minX, double minY, double minZ)
    {
        _minXCoord = minX;
        _minYCoord = minY;
        _minZCoord = minZ;    
    }
    
   /**
    * Set maximum coordinate of x,y,z values.
    * @param maxX Maximum x value.
    * @param maxY Maximum y value
    * @param maxZ Maximum z value.
    */
    public void setMaximumCoordinate(double maxX, double maxY, double maxZ)
    {
        _maxXCoord = maxX;
        _maxYCoord = maxY;
        _maxZCoord = maxZ;    
    }
    
   /**
    * Set whether the bounding box has been defined or not.
    * @param value True or false indicating the bounding box definition.
    */
    public void setBoundingBoxDefined(boolean value)
    {
        _isBBoxDefined = value;
    }
    
   /**
    * Set the mid point of the volume.
    * @param midpoint The mid point value.
    */
    public void setMidpoint(double[] midpoint)
    {
        // Keeps a reference to the array passed in, so later changes by the caller show up here.
        _midPoint = midpoint;
    }
    
   /**
    * Set the size e.g. length, width and height of the volume, and its corners around the midpoint
    * set before.
    * @param xSize Length of the volume.
    * @param ySize Width of the volume.
    * @param zSize Height of the volume.
    */
    public void setSize(double xSize, double ySize, double zSize)
    {
        _xSize = xSize;
        _ySize = ySize;
        _zSize = zSize;
        setMinimumCoordinate(_midPoint[0] - xSize / 2, _midPoint[1] - ySize / 2, _midPoint[2] - zSize / 2);
        setMaximumCoordinate(_midPoint[0] + xSize / 2, _midPoint[1] + ySize / 2, _midPoint[2] + zSize / 2);
    }
    
   /**
    * Set coordinate value of the x,y,z axes.
    * @param variableName Name of the axis.
    * @param value The co-ordinate of the axis.
    */
    public void setCoordinate(String variableName, double value)
    {
        // Axis names are matched exactly, including case. Any other name is ignored without error.
        if (variableName.equals("MinX"))
        {
            _minXCoord = value;
        }
        else if (variableName.equals("MaxX"))
        {
            _maxXCoord = value;
        }
        else if (variableName.equals("MinY"))
        {
            _minYCoord = value;
        }
        else if (variableName.equals("MaxY"))
        {
            _maxYCoord = value;
        }
        else if (variableName.equals("MinZ"))
        {
            _minZCoord = value;
        }
        else if (variableName.equals("MaxZ"))
        {
            _maxZCoord = value;
        }
    }
    
   /**
    * Sets whether a region has been created or not.
    * @param created  True if a region has been created otherwise false.
    */
    public void setHasRegionBeenCreated(boolean created)
    {
        _hasRegionBeenCreated = created;
    }
    
   /**
    * Returns the .XML write out strings for the fire source.
    * @return The .XML write out string.
    */     
    public String toVolumeXml()
    {
        String xml = new String();
        // The common fire source fields come first, then the FireVolume block. Midpoint, size and
        // the bounding box flag are not written.
        xml += toXml();
        xml += "\t\t<FireVolume>\n";
        xml += "\t\t\t<MinX value=\"" + _minXCoord + "\"/>\n";
        xml += "\t\t\t<MaxX value=\"" + _maxXCoord + "\"/>\n";
        xml += "\t\t\t<MinY value=\"" + _minYCoord + "\"/>\n";
        xml += "\t\t\t<MaxY value=\"" + _maxYCoord + "\"/>\n";
        xml += "\t\t\t<MinZ value=\"" + _minZCoord + "\"/>\n";
        xml += "\t\t\t<MaxZ value=\"" + _maxZCoord + "\"/>\n";
        
        xml += "\t\t\t<RegionCreated value=\"" + _hasRegionBeenCreated + "\"/>\n";
        
        xml += "\t\t</FireVolume>\n";
        return xml;  
    }
    
}
