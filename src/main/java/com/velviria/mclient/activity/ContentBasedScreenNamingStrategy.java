package com.velviria.mclient.activity;

import com.velviria.mclient.util.AppConstantsResolver;

/**
 * This class implements a content based naming strategy where the screen id is resolved based on the layout's name, i.e., the part of the layout name before the first underscore.
 */
public class ContentBasedScreenNamingStrategy implements ScreenNamingStrategy {

	private static final String UNDERSCORE = "_";	
	@Override
	public int resolveTopViewID(int layoutID, MClientApplication application) {
		AppConstantsResolver resolver = application.getConstantResolver();
				
			
		String nameOfTheLayout = resolver.getLayoutName(layoutID);
		// Layout "login_main" looks up the id named "login"; a name without an underscore is used
		// whole.
		int firstIndexOfUnderScore = nameOfTheLayout.indexOf(UNDERSCORE);
		String actionName = firstIndexOfUnderScore != -1 ? nameOfTheLayout.substring(0, firstIndexOfUnderScore) :  nameOfTheLayout;
		return resolver.getIdValue(actionName);
	}

}
