/*
 * Models a heat release rate that grows as a power of time after a start time, with an optional
 * time after which it stays constant and an optional cap. The setters, or setVariableValue by
 * name, fill the parameters. getValue and the min/max helpers evaluate the curve numerically.
 * getFieldFunction and getNSpreadFieldFunction print the curve as an expression in $Time, and
 * toXml writes the parameters out.
 */
package star.firesmoke.ui;

class HRREquation extends GraphEquation 
{
	double _alpha = 0.1;
	double _p = 2.0;
	/**
	 * Stored multiplied by 1.0e6; a non-positive value disables the cap in getValue.
	 */
	double _qLimit = -1.0;
	/**
	 * A non-positive value means getValue never holds the curve constant.
	 */
	double _tLimit = -1.0;
	double _tStart = 0;
	
    public HRREquation()
    {
        
    }
    
    public void setAlpha( double alpha )
    {
    	_alpha = alpha;
    }
    
    public void setP( double p )
    {
    	_p = p;
    }
    
    /**
     * Scales by 1.0e6, so the cap is compared with the unscaled 1000*alpha*t^p; toXml divides it
     * back.
     */
    public void setQLimit( double qLimit)
    {
    	_qLimit = 1.0e6 * qLimit;
    }
    
    public void setTLimit( double tLimit )
    {
    	_tLimit = tLimit;
    }
    
    public void setTStart( double tStart )
    {
    	_tStart = tStart;
    }
    
    /**
     * Names are matched exactly and case-sensitively; an unrecognized name changes nothing.
     */
    public void setVariableValue( String variableName, double value )
    {
      if( variableName.equals( "Alpha" ) )
        setAlpha( value );
      else if( variableName.equals( "P" ) )
        setP( value );
      else if( variableName.equals( "QLimit" ) )
        setQLimit( value );
      else if( variableName.equals( "TLimit" ) )
          setTLimit( value );
      else if( variableName.equals( "TStart" ) )
          setTStart( value );
    }
    
    /**
     * Example with alpha 0.1, p 2 and tStart 0: at t = 100 the value is 1000*0.1*100^2 = 1.0e6,
     * returned as 1.0. After setQLimit(0.5), the cap of 5.0e5 applies and 0.5 is returned.
     */
    public double getValue(double t)
    {
        double hrrValue;
        if (t <= _tStart)
        {
        	hrrValue = 0.0;
        }
        else if ((_tLimit > 0.0) && (t > _tLimit))
        {
        	hrrValue = 1000.0*_alpha* Math.pow(_tLimit-_tStart, _p);
        }
        else
        {
            hrrValue = 1000.0*_alpha*Math.pow( t - _tStart, _p );
        }
        // The cap applies to the rising value and to the one held after tLimit alike.
        if ((_qLimit > 0.0) &&
            (hrrValue > _qLimit))
        {
        	hrrValue = _qLimit;
        }
            
        return hrrValue / 1.0e6;
    }

    /**
     * Takes the value at maxVar, but uses the value at tLimit instead when tLimit lies inside
     * [minVar, maxVar].
     */
    public double getMaximumValue(double minVar, double maxVar)
    {
            double maxValue = getValue(maxVar);
            if ((_tLimit > 0.0) &&
            	(minVar <= _tLimit) &&
            	(maxVar >= _tLimit))
            {
            	maxValue = getValue(_tLimit);
            }
            return maxValue;
    }    

    /**
     * Returns 0 when tLimit lies inside [minVar, maxVar]; otherwise returns the value at minVar.
     */
    public double getMinimumValue(double minVar, double maxVar)
    {
            double minValue = getValue(minVar);
            if ((_tLimit > 0.0) &&
            	(minVar <= _tLimit) &&
            	(maxVar >= _tLimit))
            {
            	minValue = 0.0;
            }            
            return minValue;
    }    

    /**
     * Unlike getValue, the expression stays in unscaled units: it uses the coefficient 1000*alpha
     * and the stored _qLimit, with no division by 1.0e6. The signs of the two limits choose the
     * branch. The value held after tLimit is computed here as a literal; for example, alpha 0.1, p
     * 2, tStart 0 and tLimit 50 give 250000.0.
     */
    public String getFieldFunction()
    {
    	String fieldFunction = new String("( (" + _tStart + " < $Time) ? ");
    	if ((_qLimit < 0) &&
    		(_tLimit < 0))
    	{
    		fieldFunction += Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," + Double.toString(_p) + ") : 0";
    	}
    	else if ((_qLimit > 0) &&
    			(_tLimit < 0))
    	{
    		fieldFunction += "min(" + Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," + Double.toString(_p) + ")," + Double.toString(_qLimit) + ") : 0";    		    		
    	}
    	else if ((_qLimit < 0) &&
    			(_tLimit > 0))
    	{
    		fieldFunction += "( ($Time < " + Double.toString(_tLimit) + ") ? " + Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," +  Double.toString(_p) + ") : " +
                Double.toString(1000*_alpha*Math.pow(_tLimit-_tStart, _p)) + ")  : 0";
    	}
    	else
    	{
    		fieldFunction += " ( ($Time < " + Double.toString(_tLimit) + ") ? min(" + Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," + Double.toString(_p) + "), " +
            		Double.toString(_qLimit) + ") : " + Double.toString(Math.min(1000*_alpha*Math.pow(_tLimit-_tStart, _p), _qLimit)) + ") : 0";
    	}
    	fieldFunction += ")";
    	return fieldFunction;
    }
    
    /**
     * Built like getFieldFunction, except that each cap becomes _qLimit times fsVolume over
     * totalVolume, written as literal factors. The branch with only tLimit set has no cap.
     */
    public String getNSpreadFieldFunction(double fsVolume, double totalVolume)
    {
    	String fieldFunction = new String("( (" + _tStart + " < $Time) ? ");
    	if ((_qLimit < 0) &&
    		(_tLimit < 0))
    	{
    		fieldFunction += Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," + Double.toString(_p) + ") : 0";
    	}
    	else if ((_qLimit > 0) &&
    			(_tLimit < 0))
    	{
    		fieldFunction += "min(" + Double.toString(1000*_alpha) + "*pow(($Time - " + _tStart + ")," + Double.toString(_p) + ")," + Double.toString(_qLimit) + "*" + fsVolume + "/" + totalVolume + ") : 0";    		    		
    	}
    	else if ((_qLimit < 0) &&
    			(_tLimit > 0))
    	{
    		fieldFunction += "( ($Time < " + Double.toString(_tLimit) + ") ? " + Double.toString(1000*_alpha) + "*pow(($Time - " + 
    				_tStart + ")," +  Double.toString(_p) + ") : " +
                Double.toString(1000*_alpha*Math.pow(_tLimit-_tStart, _p)) + ")  : 0";
    	}
    	else
    	{
    		fieldFunction += " ( ($Time < " + Double.toString(_tLimit) + ") ? min(" + Double.toString(1000*_alpha) + "*pow(($Time - " +
    				_tStart + ")," + Double.toString(_p) + "), " +
            		Double.toString(_qLimit) + "*" + fsVolume + "/" + totalVolume + ") : min(" +
            		Double.toString(1000*_alpha*Math.pow(_tLimit-_tStart, _p)) + ", " + Double.toString(_qLimit) + "*" + fsVolume + "/" + totalVolume + ")) : 0";
    	}
    	fieldFunction += ")";
    	return fieldFunction;    	
    }    
    
    /**
     * QLimit is divided by 1.0e6, so the written value matches the value that was passed to
     * setQLimit.
     */
    public String toXml()
    {
        String xml = new String();
        xml += "\t\t\t<Alpha value =\"" + _alpha + "\"/>\n";
        xml += "\t\t\t<P value =\"" + _p + "\"/>\n";
        xml += "\t\t\t<QLimit value =\"" + _qLimit / 1.0e6 + "\"/>\n";
        xml += "\t\t\t<TLimit value=\"" + _tLimit + "\"/>\n";
        xml += "\t\t\t<TStart value=\"" + _tStart + "\"/>\n"; 
        
        return xml;
    }    
}
