/*
 * Collects the action ids and string parameters for one item event. Both collections are
 * TyLVSequence-tagged fields that start empty, and the three methods only add to them.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemEvent implements BindObject {
	
	private static final long serialVersionUID = 1L;
	
	@TyLVSequence(sequence = 1)
	public List<Integer> actions = new ArrayList<Integer>();
	
	@TyLVSequence(sequence = 2)
	public Map<String, String> actionParams = new HashMap<String, String>();
	
	public void addActionId(int actionId) {
		this.actions.add(Integer.valueOf(actionId));
	}

	public void put(String key, String value) {
		this.actionParams.put(key, value);
	}
	
	/**
	 * Copies every entry of the given map in; a key already present takes the new value.
	 */
	public void putAll(Map<String, String> actionParams) {
		this.actionParams.putAll(actionParams);
	}
}
