package com.peltara.scan;

/**
 * Gives the processing priority of an object.
 */
public interface Prioritized {
	/**
	 * AbstractPrioritized always answers false here; subclasses decide otherwise.
	 */
	public boolean isTerminal();
	
	/**
	 * @return the processing priority of this object
	 */
	public int getPriority();
}
