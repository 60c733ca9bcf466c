/*
 * Runs configured actions in response to UI events. The event list is either decoded from a raw
 * resource or taken from an already built ItemEventList. executeEvent picks one ItemEvent by the
 * source's item index and merges the event's own parameters with the item's. It hands the merged
 * map to each resolved action and runs them in order through an ActionChainer against the source's
 * context.
 */
package com.velviria.mclient.action.event;

import android.content.Context;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.ItemEvent;
import com.velviria.mclient.content.ItemEventList;
import com.velviria.mclient.core.TechnicalException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event Executer executes the itemEvent
 * @see ItemEvent
 */
public class EventExecuter {
	/**
	 * List of Item events
	 * @see ItemEvent
	 */
	public List<ItemEvent> events;
	
	/**
	 * Constructor that creates an instance of the executer from the 
	 * encoded eventID.
	 * @param encEventID
	 * @param context
	 */
	public EventExecuter (int encEventID,Context context){
		try{
			InputStream ins =context.getResources().openRawResource(encEventID);			
			byte[] code = new byte[ins.available()];
			ins.read(code);
			
			TyLVCodec codec = new TyLVCodec();
			// The binder names let the codec build the list, its ItemEvent entries and their
			// String values.
			String[] binderNames = {ItemEventList.class.getName(),ItemEvent.class.getName(),String.class.getName()};
			ItemEventList eventList = (ItemEventList)codec.decode(code,binderNames);
			this.events = eventList.itemEvents;	
		}catch(Exception e){
			// A resource that cannot be read or decoded makes construction fail rather than
			// leaving events unset.
			throw new TechnicalException(e);
		}
	}
	
	public EventExecuter (ItemEventList eventList){
		this.events = eventList.itemEvents;
	}
	
	public void executeEvent(EventSource eventSource){
		

		if (events != null){			
			Context eventContext = eventSource.getParentContext();
			Map<String,String> itemActionParams = eventSource.getActionParams();
			int eventListIndex ;
			// With a single event every item shares it, whatever its position; otherwise the item
			// index selects the event, so position 2 uses the third event.
			if (events.size()==1){
				eventListIndex = 0;
			}else{
				eventListIndex = eventSource.getItemIndex();
			}			
			
			Map<String,String> finalActionParams;
			ItemEvent evt = events.get(eventListIndex);
			
			//Skip events that define no actions
			if (evt.actions!=null){
				if (evt.actionParams == null){
					// The event's parameters are copied rather than used directly, so the merge
					// below never changes the stored event.
					finalActionParams = new HashMap<String,String>();
				}else{
					 finalActionParams = 
						 new HashMap<String,String>(evt.actionParams);
				}
				
				if (itemActionParams!=null){
					// Item parameters are applied last, so on a duplicate key the item's value
					// wins over the event's.
					finalActionParams.putAll(itemActionParams);
				}
				
				ActionChainer chainedAction = new ActionChainer();
				for (int actionID:evt.actions){
					Action action = ((MClientApplication)eventSource.getParentContext().
					getApplicationContext()).getActionInstance(actionID);
					// Action ids the application cannot resolve are skipped, and the remaining
					// actions still run.
					if (action!=null){
						// Every action in the chain receives the same map instance.
						action.setActionParams(finalActionParams);		
						chainedAction.add(action);
					}
				}
				chainedAction.execute(eventContext);				
			}
		}
	}
}
