/*
 * Shows a GraphParametersPanel in an OK/Cancel dialog that edits one Properties object supplied by
 * the caller. getContent builds the panel once from those properties and then reuses it. onOk
 * copies the panel's fields back into that same object, so the caller sees the edits.
 */
package star.firesmoke.ui;

import java.awt.Component;
import java.util.Properties;

import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.OkCancelDialog;
import star.locale.annotation.StarDialog;

@StarDialog(title = "Graph Parameters Dialog")
public class GraphParametersDialog extends OkCancelDialog
{
	GraphParametersPanel _graphParametersPanel = null;
	Properties _graphProperties = null;

	public GraphParametersDialog(Properties graphProperties)
	{
		_graphProperties = graphProperties;
		initComponents();
	}

	@Override
	protected Component getContent(SimulationProcessObject simDataObj) 
	{
		if (null == _graphParametersPanel)
		{
			_graphParametersPanel = new GraphParametersPanel(_graphProperties);
		}
		
		return _graphParametersPanel;
	}

	protected void onOk() 
	{
		_graphParametersPanel.setGraphProperties(_graphProperties);
	}	
    
	private void initComponents()
	{
		
	}    
}
