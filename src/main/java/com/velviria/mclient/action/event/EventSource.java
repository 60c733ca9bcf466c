/*
 * Carries what an event needs: the item index that selects an event, the action parameters, and
 * the context to run in. The index is either given directly or derived from a view's position
 * among its parent's children.
 */
package com.velviria.mclient.action.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class EventSource {
	private int itemIndex;
	private Map<String,String> actionParams;
	private Context parentContext;
		
	/**
	 * This shared constructor sets only the parameters and context; each public constructor then
	 * sets itemIndex itself.
	 */
	private EventSource (Context parentContext,Map<String,String> actionParams){
		this.actionParams = actionParams;
		this.parentContext = parentContext;
	}
	
	public EventSource (int index,Context parentContext,Map<String,String> actionParams){
		this(parentContext,actionParams);
		this.itemIndex = index;
	}
	
	public EventSource (View actionSource,Context parentContext,Map<String,String> actionParams){
		this(parentContext,actionParams);
		this.itemIndex = getIndexInParent(actionSource);
	}

	int getItemIndex() {
		return itemIndex;
	}

	Context getParentContext() {
		return parentContext;
	}	
	
	Map<String,String> getActionParams(){
		return this.actionParams;
	}
	
	/**
	 * Finds the view among its siblings by identity; a view with no parent, or one not found,
	 * gives -1.
	 */
	private int getIndexInParent (View view){
		ViewGroup parent = (ViewGroup)view.getParent();
		if (parent!=null){
			for (int i=0;i<parent.getChildCount();i++){
				View child = parent.getChildAt(i);
				if (view == child){
					return i;
				}
			}
		}
		return -1;
	}
}
