package com.velviria.mclient.action;

/**
 * This class is used to manage listeners information.
 */
public class ListenerInfo {
	/**
	 * The class of listener to be attached to the launching object.
	 */
	private Class listenerClass;
	/**
	 * The name of the event to attach the listener to on the launching object .
	 */
	private String eventName;
	
	/**
	 * The object instance that is interested in a particular event.
	 */
	private Object listenerInstance;
	
	/**
	 * Empty instance; fields are filled through the setters.
	 */
	public ListenerInfo(){
		
	}
	
	/**
	 * Describes a listener by class and event name; listenerInstance stays null.
	 */
	public ListenerInfo(Class listenerClass, String eventName){
		this.listenerClass = listenerClass;
		this.eventName = eventName;
	}
	
	/**
	 * Describes a ready listener object; listenerClass and eventName stay null.
	 */
	public ListenerInfo(Object listenerInstance){
		this.listenerInstance = listenerInstance;
	}
	
	/**
	 * @return the listenerInstance
	 */
	public Object getListenerInstance() {
		return listenerInstance;
	}
	/**
	 * @param listenerClass the listenerClass to set
	 */
	public void setListenerClass(Class listenerClass) {
		this.listenerClass = listenerClass;
	}
	/**
	 * @param eventName the eventName to set
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	/**
	 * @return the listenerClass
	 */
	public Class getListenerClass() {
		return listenerClass;
	}
	/**
	 * @return the eventName
	 */
	public String getEventName() {
		return eventName;
	}
	/**
	 * @param listenerInstance the listenerInstance to set
	 */
	public void setListenerInstance(Object listenerInstance) {
		this.listenerInstance = listenerInstance;
	}
	

}
