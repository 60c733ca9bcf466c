/*
 * Binds a form whose child views already exist in the layout. bindLayout stores the form's action
 * parameters in the form's tag map and merges them into each child's tag map. For each child whose
 * tag names a content index, it decodes the matching wrapper from formContentElements with
 * TyLVCodec, binds the result to that child, and keeps it in decodedElements.
 */
package com.velviria.mclient.content.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;
import com.velviria.mclient.content.WidgetContentWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content object for a form widget.
 */
public class FormContent implements WidgetContent {

	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public List formContentElements;
	
	@TyLVSequence(sequence = 2)
	public Map<String, String> actionParams;
	
	private List<WidgetContent> decodedElements;

	public FormContent() {
		formContentElements = new ArrayList();
		decodedElements = new ArrayList<WidgetContent>();
	}
	
	/**
	 * Passes the form's action parameters on to its children and, for each
	 * child tagged with a content index, decodes the matching
	 * {@link WidgetContentWrapper} and binds it to that child.
	 */
	public void bindLayout(View rootContentView, String layoutName) {
		MClientActivity activity = (MClientActivity)rootContentView.getContext();
		MClientApplication application = activity.getMClientApplication();
		ViewGroup form = ((ViewGroup)rootContentView);
		@SuppressWarnings("unchecked")
		Map<String, Object> formTag = (Map<String, Object>)form.getTag();
		formTag.put("actionParams", this.actionParams);
		View formContainedWidget;
		Map<String, Object> tag;
		Map<String, String> subWidgetParams;
		
		for (int i = 0; i < form.getChildCount(); i++) {
			formContainedWidget = form.getChildAt(i);
			
			@SuppressWarnings("unchecked")
			Map<String, Object> tempTag = (Map<String, Object>)formContainedWidget.getTag();
			tag = tempTag;
			
			@SuppressWarnings("unchecked")
			Map<String, String> tempActionParams = (Map<String, String>)tag.get("actionParams");
			subWidgetParams = tempActionParams;
			if (this.actionParams != null) {
				if (subWidgetParams == null) {
					subWidgetParams = new HashMap<String, String>();
				}
				// putAll lets the form's values replace a child's entries that have the same key;
				// a new map left empty by an empty form map is not stored.
				subWidgetParams.putAll(this.actionParams);
				if (subWidgetParams.size() > 0) {
					tag.put("actionParams", subWidgetParams);
				}
			}
			
			// The index is kept in the tag as a String, and an absent value gives -1, which skips
			// decoding. A value of 2 selects the third element, which must be a
			// WidgetContentWrapper.
			int contentIndex = (tag.get("contentIndex") == null) ? -1 : Integer.parseInt((String)tag.get("contentIndex"));
			if (contentIndex != -1) {
				WidgetContentWrapper wrapper = (WidgetContentWrapper)this.formContentElements.get(contentIndex);
				// The wrapper's type, together with the activity's intent, picks the object graph
				// the codec uses to rebuild the content.
				String[] objectGraph = application.getContentObjectGraph(wrapper.type, activity.getIntent());
				// Create TyLV codec object and decode the widgets within the form.
				WidgetContent widgetContent = ((WidgetContent)new TyLVCodec().decode(wrapper.encodedContent, objectGraph));
				widgetContent.bindLayout(formContainedWidget, layoutName);
				decodedElements.add(widgetContent);
			}
		}
	}

	/**
	 * Zero because the form's widgets come from the layout, not from nextView.
	 */
	public int getChildCount() {
		return 0;
	}

	public View nextView(Activity activity, View rootView, int itemIndex) {
		return null;
	}

}
