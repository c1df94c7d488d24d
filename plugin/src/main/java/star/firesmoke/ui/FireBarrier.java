package star.firesmoke.ui;

import star.common.Region;

/**
 * Fire Barrier Class
 * A fire barrier can be a specific region. 
 */
public class FireBarrier
{
	/**
	 * Init constructor. 
	 */
	public FireBarrier()
	{
		// -1 marks a barrier not yet placed in the combo box; the panel sets the real row index
		// when its checkbox is ticked.
		_listIndex = -1;
	}
	
	/**
	 * Set the list index at which this fire barrier is stored. 
	 * list of fire barriers in the barriers panel
	 * @param idx - int number of the list index
	 */
	public void setListIndex(int idx)
	{
		_listIndex=idx;
	}
	
	/**
	 * Set the name of the fire barrier.
	 * @param aName
	 */
	public void setName(String aName)
	{
		_name=aName;
	}

	public void setActivationTime(double actTime)
	{
		_barrierResistanceEquation.setActivationTime(actTime);
	}

	public void setDeactivationTime(double deactTime)
	{
		_barrierResistanceEquation.setDeactivationTime(deactTime);
	}

	public void setRegion(Region aRegion)
	{
		_region = aRegion;
		// The name follows the region, so setting a region again replaces any name given by
		// setName.
		_name = aRegion.getPresentationName();
	}

	public String name()
	{
		return _name;
	}

	public int listIndex()
	{
		return _listIndex;
	}

	public double getActivationTime()
	{
		return _barrierResistanceEquation.getActivationTime();
	}
	
	public double getDeactivationTime()
	{
		return _barrierResistanceEquation.getDeactivationTime();
	}

	public Region getRegion()
	{
		return _region;
	}
	
	public BarrierResistanceEquation BarrierResistanceEquation()
	{
		return _barrierResistanceEquation; 
	}
	
	/**
	 * Region and list index are written as attributes; the equation's own XML is nested inside its
	 * element.
	 */
	public String toXml()
	{
		String xml = new String();
		
		xml += "\t<FireBarrier>\n";
		xml += "\t\t<Region name=\"" + SaveFireSmokeDataToFileAction.escapeXml(_region.toString()) + "\"" + "/>\n";
		xml += "\t\t<ListIndex value=\"" + _listIndex + "\"" + "/>\n";
		xml += "\t\t<BarrierResistanceEquation>\n";
		xml += _barrierResistanceEquation.toXml();
		xml += "\t\t</BarrierResistanceEquation>\n";
		
		xml += "\t</FireBarrier>\n";
		
		return xml;
	}
		
	//barrier properties
	private BarrierResistanceEquation 	    _barrierResistanceEquation = new BarrierResistanceEquation();
	private Region				_region;
	private int                             _listIndex;  //The position of this fire barrier in the fire barrier region list.
	private String				_name; 
}
