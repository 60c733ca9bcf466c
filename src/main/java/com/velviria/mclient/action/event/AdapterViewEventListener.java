/*
 * Handles item clicks in list-like views by running events decoded from a raw resource. Each click
 * reads the "actionParams" map from the clicked row's tag and copies it into the parent view's tag
 * map under "itemActionParams". It then passes the row position and those parameters to the
 * EventExecuter.
 */
package com.velviria.mclient.action.event;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velviria.mclient.activity.MClientActivity;

import java.util.Map;

public class AdapterViewEventListener implements AdapterView.OnItemClickListener {
	private EventExecuter eventExecuter;
	
	public AdapterViewEventListener (int eventListID,Context context){
		// The event list is decoded once, when the listener is built, not on each click.
		this.eventExecuter = new EventExecuter(eventListID,context);
	}
		
	@Override
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		Map<String,Object> viewTagContent = (Map<String,Object>)view.getTag();
		// Rows without a tag are ignored, so no event fires for them.
		if (viewTagContent!= null){
			Map<String,String> viewTagActionParam =(Map<String,String>)viewTagContent.get("actionParams");		

			Map<String,Object> parentViewTagData = (Map<String,Object>)parent.getTag(); 
			
			//dump the map item into the parent's associated map object
			parentViewTagData.put("itemActionParams", viewTagActionParam);
			
			// The parent's context is cast to MClientActivity, so this listener only works inside
			// that activity type.
			EventSource eventSource = new EventSource(position,(MClientActivity)parent.getContext(),viewTagActionParam);
			eventExecuter.executeEvent(eventSource);
		}		
	}
}
