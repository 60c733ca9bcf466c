package com.velviria.mclient.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Class ConfigBundle. Container class for config bindings that are
 * defined in the xml.
 * 
 * @param <T> the generic type
 */
public class ConfigBundle<T> {

	/** The bindings. */
	private List<T> bindings;

	/**
	 * Instantiates a new config bundle.
	 *
	 * @param list the bindings
	 */
	public ConfigBundle(List<T> list) 
	{
		bindings = list;
	}

	/**
	 * Instantiates a new config bundle.
	 */
	public ConfigBundle() {
	}

	/**
	 * Gets the bindings.
	 *
	 * @return the bindings
	 */
	public List<T> getbindings() 
	{
		return bindings;
	}

	/**
	 * Sets the bindings.
	 *
	 * @param bindings the bindings
	 */
	public void setBindings(List<T> bindings) 
	{
		this.bindings = bindings;
	}

	/**
	 * Adds the bindings.
	 *
	 * @param <Q> the generic type
	 * @param maps the maps
	 * @param key the key
	 * @param object the object
	 * @return the map
	 */
	public <Q> Map<Q,ConfigBundle<T>> addBindings(Map<Q, ConfigBundle<T>> maps, Q key, T object) 
	{
		ConfigBundle<T> actionBindings1;


		// An existing key gets the object moved to the end of its list, so equal entries do not
		// pile up. A key mapped to null is left unchanged and the object is dropped.
		if(maps.containsKey(key)) {

			actionBindings1 = maps.get(key);
				
			if(actionBindings1 != null) {

				List<T> bindings =actionBindings1.getbindings();
				if(bindings.contains(object))
				{
					// remove takes out only the first equal element.
					bindings.remove(object);
				}
				
				bindings.add(object);
				maps.put(key, actionBindings1);
			}

		} else {
			
			// A new key gets a fresh ArrayList, so later adds can mutate it.
			List<T> list = new ArrayList<T>(); 
			list.add(object);
			actionBindings1 = new ConfigBundle<T>(list);			
			maps.put(key, actionBindings1);
		}
		// The map is changed in place and also returned.
		return maps;	

	}
	
}
