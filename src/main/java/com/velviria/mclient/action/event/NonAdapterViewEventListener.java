/*
 * Handles clicks on ordinary views. The clicked view's tag supplies an "actionParams" map. When
 * the activity is a SingleLinearLayoutActivity, the action parameters of every tagged child of the
 * root view are merged in. The executor then picks the event by the clicked view's position in its
 * parent.
 */
package com.velviria.mclient.action.event;

import android.view.View;
import android.view.ViewGroup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;

import java.util.HashMap;
import java.util.Map;

public class NonAdapterViewEventListener implements View.OnClickListener {
	private EventExecuter eventExecuter;
	
	public NonAdapterViewEventListener (EventExecuter eventExecuter){
		this.eventExecuter = eventExecuter;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		// The tag is cast to a map, so this listener is meant for views whose tag holds one.
		Map<String,Object> viewTagContent = (Map<String,Object>)v.getTag();
		Map<String,String> viewTagActionParam =(Map<String,String>)viewTagContent.get
								("actionParams");
		
		//Now merge the rootViewActionParams
		viewTagActionParam = mergeRootViewActionparams(viewTagActionParam,v);
		
		// This constructor derives the item index from the view's place among its siblings, so
		// child order in the layout decides which event runs.
		EventSource eventSource = new EventSource(v,v.getContext(),viewTagActionParam);
		eventExecuter.executeEvent(eventSource);
	}	
	
	@SuppressWarnings("unchecked")
	private Map<String,String> mergeRootViewActionparams (Map<String,String> initActionParams,View childView) {
		MClientActivity activity = (MClientActivity)childView.getContext();
		//This method overrides the widget actionParams
		if (activity instanceof SingleLinearLayoutActivity){
			
			if (initActionParams == null){
				// A fresh map lets root parameters merge even when the widget had none.
				initActionParams = new HashMap<String,String>();
			}
			
			ViewGroup rootView = (ViewGroup)activity.findViewById(activity.getRootViewID());
		 //Children without a tag are skipped
			for (int i=0;i<rootView.getChildCount();i++){
				View view = rootView.getChildAt(i);
			    if (view.getTag()!=null){
				  try{
					Map<String,Object> viewTagContent = (Map<String,Object>)view.getTag(); 
					if (viewTagContent!=null){
						// The value is cast to HashMap; other tag content that fails a cast throws
						// ClassCastException and is skipped by the catch below.
						HashMap<String,String> viewTagActionParam =(HashMap<String,String>)viewTagContent.get
						("actionParams");
						if (viewTagActionParam!=null){
							// On duplicate keys, root children's values replace the widget's and
							// later children override earlier ones; when the widget had a map,
							// this writes into that same tag map.
							initActionParams.putAll(viewTagActionParam);
						}				
					}	
				  }
				  catch (ClassCastException e){//Tags that are not maps are skipped
				  }
			    }
			}  
		}
		return initActionParams;
	}


	/**
	 * Replaces the executor used by later clicks.
	 */
	public void setEventExecuter(EventExecuter eventExecuter) {
		this.eventExecuter = eventExecuter;
	}
}
