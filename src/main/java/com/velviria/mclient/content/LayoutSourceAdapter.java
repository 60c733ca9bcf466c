/*
 * Serves the child views of one inflated layout resource as adapter items. The constructor looks
 * up content parameters by the activity's intent action and inflates the resource once. getView
 * returns the existing child at each position, tags it with a map holding that position's action
 * parameters, and asks the subclass for layout params that suit the parent.
 */
package com.velviria.mclient.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velviria.mclient.action.event.ContentParameters;
import com.velviria.mclient.activity.MClientActivity;

import java.util.HashMap;

public abstract class LayoutSourceAdapter extends BaseAdapter{
	
	private ViewGroup itemSourceView;
	private ContentParameters contentParams;
	
	public LayoutSourceAdapter(int sourceResID, MClientActivity context) {
		String screenName = context.getIntent().getAction();
		this.contentParams = ContentParameters.fromResource(screenName, context);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root means the inflated group is not attached; its children become the items.
		this.itemSourceView = (ViewGroup) li.inflate(sourceResID, null);
	}
	
	@Override
	public int getCount() {
		return this.itemSourceView.getChildCount();
	}

	@Override
	public Object getItem(int position) {
		return itemSourceView.getChildAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used; the same child instance comes back for a position on every
		// call.
		View v =  this.itemSourceView.getChildAt(position);
		HashMap<String, Object> tag = new HashMap<String, Object>();
		tag.put("actionParams", this.contentParams.getActionParams(position));
		v.setTag(tag);
		v.setLayoutParams(getLayoutParams(v));
		return v;
	}

	protected abstract ViewGroup.LayoutParams getLayoutParams(View v);

}
