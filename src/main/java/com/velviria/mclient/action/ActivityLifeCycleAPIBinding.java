package com.velviria.mclient.action;

/**
 * The Class ActivityLifeCycleAPIBinding.
 */
public class ActivityLifeCycleAPIBinding {

	/** The life cycle API name. */
	private String lifeCycleAPIName;
	
	/** The action. */
	private Action action;
	
	
	
	/**
	 * Instantiates a new activity life cycle api binding.
	 *
	 * @param lifeCycleAPIName the life cycle api name
	 * @param action the action
	 */
	public ActivityLifeCycleAPIBinding(String lifeCycleAPIName, Action action) {
		this.lifeCycleAPIName = lifeCycleAPIName;
		this.action = action;
	}
	
	/**
	 * Gets the life cycle api name.
	 *
	 * @return the life cycle api name
	 */
	public String getLifeCycleAPIName() {
		return lifeCycleAPIName;
	}
	
	/**
	 * Gets the action.
	 *
	 * @return the action
	 */
	public Action getAction() {
		return action;
	}
	
	/**
	 * Two bindings are equal when their action classes and lifecycle names match, even if the
	 * action instances differ. A non-binding argument throws ClassCastException.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		boolean isEqual = false;
		ActivityLifeCycleAPIBinding wrappper = (ActivityLifeCycleAPIBinding) obj;
		
		if(wrappper.getAction().getClass().equals(action.getClass()))
			if(wrappper.getLifeCycleAPIName().equals(lifeCycleAPIName))
				isEqual = true;
		
		return isEqual;
	}
	
	
	
}
