package com.velviria.mclient.action;

import android.app.Activity;

import com.velviria.mclient.action.exception.InvalidListenerEventException;
import com.velviria.mclient.core.TechnicalException;

import java.lang.reflect.Proxy;

/**
 * The Class ActionBinding Binds an action to a GUI component. Matches against a view with 
 * the defined view id and binds the passed in action to the view's listener.
 */
public class ActionBinding {
	/** The view resource id. */
	private int viewResID;
	/**
	 * Every listener getter and setter delegates here, so it must be non-null for any of them to
	 * work.
	 */
	private ListenerInfo listenerInfo;	

	/**
	 * Instantiates a new action binding.
	 *
	 * @param resID the res id
	 * @param listenerInfo the listener info
	 * @param action the action
	 */
	public ActionBinding(int resID,ListenerInfo listenerInfo, Action action)
	{
	    this.viewResID = resID;
	    this.action = action;
	    this.listenerInfo = listenerInfo;
	}	
	/**
	 * Leaves the action null, so instantiateListener returns the configured listener instance
	 * instead of a proxy.
	 */
	public ActionBinding(int resID,ListenerInfo listenerInfo)
	{
	    this.viewResID = resID;
	    this.listenerInfo = listenerInfo;
	}
	
	public Class getListenerClass()
	{
	    return listenerInfo.getListenerClass();
	}
	public String getEventName()
	{
	    return listenerInfo.getEventName();
	}
	/**
	 * Gets the view res id.
	 *
	 * @return the view res id
	 */
	public int getViewID()
	{
		return this.viewResID;
	}
	/** The action. */
	private Action action;
	

	/**
	 * Gets the action.
	 *
	 * @return the action
	 */
	public Action getAction() {
		return action;
	}
	/**
	 * Sets the event listener class.
	 *
	 * @param eventListenerClass the new event listener class
	 */
	public void setListenerClass(Class eventListenerClass)
	{
	    listenerInfo.setListenerClass(eventListenerClass);
	}
	

    public Object getListenerInstance() {
        return listenerInfo.getListenerInstance();
    }
	
    public void setListenerInstance(Object listener)
    {
       listenerInfo.setListenerInstance(listener);
    }
	
    public void setEventName(String eventName) 
	{
	    listenerInfo.setEventName(eventName);
	}
	

	/**
	 * Sets the view res id.
	 *
	 * @param viewResID the new view res id
	 */
	public void setViewID(int viewResID) {
		this.viewResID = viewResID;
	}


	/**
	 * Sets the action.
	 *
	 * @param action the new action
	 */
	public void setAction(Action action) {
		this.action = action;

	}

    /**
     * Instantiates the listener. This instantiates a listener class and registers an
     * invocation handler to capture all event listener operations. Once an event occurs
     * the invocation handler's invoke method is called which in turn will execute the action.
     * Without an action the configured listener instance is returned.
     *
     * @param targetActivity the activity the action executes in
     * @return the object
     * @throws InvalidListenerEventException the invalid listener event exception if a listener event is not found in the class
     */
    public Object instantiateListener(Activity targetActivity) throws InvalidListenerEventException {

		try {
		    
			Class listenerClass = getListenerClass();
			Object listener;
			// With an action, a dynamic proxy is built to run it; without one, the configured
			// instance is returned unchanged.
			if(getAction() != null)
			{    
				ActionInvocationHandler invocationHandler = new ActionInvocationHandler(this);
				Class[] interfaces;
				// A proxy can only implement interfaces. For a class, getInterfaces returns only
				// the interfaces the class declares itself, not those inherited from its
				// superclasses.
				if(listenerClass.isInterface())
					interfaces = new Class[]{listenerClass};
				else
					interfaces = listenerClass.getInterfaces();
				boolean isInterface = listenerClass.isInterface();
				listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), interfaces, invocationHandler);
				// An interface has no concrete instance, so the proxy itself becomes the target. A
				// class is instantiated through its no-arg constructor.
				invocationHandler.setTargetListener(isInterface ? listener : listenerClass.newInstance(), isInterface);
                invocationHandler.setActivity(targetActivity);
			}
			else
			{
			    listener = getListenerInstance();
			}
			return listener;
		} catch (NoSuchMethodException e) {
		
			// Raised by setTargetListener when the class declares no method with the event name.
			throw new InvalidListenerEventException("The event " + this.getEventName() + " does not exist for the listener " + getListenerClass().getName());
		} catch (Exception e) {
		
			// Any other reflective failure, such as a missing no-arg constructor, is wrapped
			// unchecked.
			throw new TechnicalException(e);
		}		

	}
	
	
	
	
}
