package com.velviria.mclient.action;

/**
 * This class shows the screen represented by the intent and layout bundle in the parameters
 * and sets the values in the MClient Application as the required Start Up screen  
 * 
 */
public class ShowAndSetStartupScreen extends Action {

	private String intentName; 
	private String layoutResName;

	/**
	 * Constructs an instance of the class with the intentName and the layout resource name
	 * @param intentName
	 * @param layoutResName
	 */
	public ShowAndSetStartupScreen(String intentName, String layoutResName) {
		this.intentName = intentName;
		this.layoutResName = layoutResName;
	}

	/**
	 * creates a new ShowScreenAction with the intent and name passed to the class. Executes the Screen action
	 * and if successful sets the intent and layout as startup screen values.
	 */
	@Override
	public void doExecute() {
		//create a new ShowScreenAction
		ShowScreenAction showScreenAction = new ShowScreenAction(this.intentName,this.layoutResName);
		//execute the action on the current Context
		showScreenAction.execute(getExecutionContext());
		//set the intent and layout name as the startup screen for the application
		getMClientApplication().setAsStartupScreen(this.intentName, this.layoutResName);
	}
	
	public ShowAndSetStartupScreen (){}

	/**
	 * Reads the intent name (without blanks) and the layout name from the action parameters.
	 */
	@Override
	protected void initFromActionParams() {
		// "Intent" is required, a missing key throws NullPointerException; spaces are removed, so
		// "Main Menu" becomes "MainMenu", while ViewBundle is kept as given.
		this.intentName = actionParams.get("Intent").replaceAll(" ", "");
		this.layoutResName = actionParams.get("ViewBundle");
	}
	
	

}
