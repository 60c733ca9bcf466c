/*
 * Binds content and click events for a screen whose root view holds a row of child views.
 * bindContentDataSource reads the root view's contentIndex tag and the container's contentSource
 * tag. From these it decides whether the content is already there or a ContentAdapter must be
 * bound through the ApplicationWeaver. When content is fetched, bindWidgetEvents gives image and
 * text children one shared EventExecuter. It also merges resource parameters into each child's
 * tag, and then into the root's tag.
 */
package com.velviria.mclient.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.action.event.ContentParameters;
import com.velviria.mclient.action.event.EventExecuter;
import com.velviria.mclient.action.event.NonAdapterViewEventListener;
import com.velviria.mclient.content.ContentAdapter;
import com.velviria.mclient.content.DatasourceBinding;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.HashMap;
import java.util.Map;

public class SingleLinearLayoutActivity extends ContentAwareActivity {

	/**
	 * The root view is looked up only for its id, which equals getRootViewID when the view exists.
	 * If it is missing, container.getId() throws.
	 */
	private void bindContentAdapter() {
		ViewGroup container = (ViewGroup) findViewById(getRootViewID());
		ApplicationWeaver weaver = getApplicationWeaver();
		ContentAdapter adapter = createContentAdapter();
		weaver.defineDatasourceBinding(getBoundLayout(), new DatasourceBinding(
				container.getId(), adapter));
	}

	/**
	 * 
	 * This method creates a ContentAdapter which will be set as the delegate
	 * for dynamic content handling
	 * 
	 */
	protected ContentAdapter createContentAdapter() {
		// Called first so the inherited contentManager field can be set up before it is handed to
		// the adapter.
		createContentManager();
		ContentAdapter adapter = new ContentAdapter(contentManager,
				getIntent().getAction());
		return adapter;
	}

	/**
	 * 
	 * Over-ride this method to do activity specific initialization of content
	 * adapters. At this point, the screen has currently fetched content from
	 * the server
	 * 
	 */
	@Override
	public void onContentFetched() {
		super.onContentFetched();
		// Runs after super's handling, so the loop in bindWidgetEvents covers whatever children
		// the root view has by then.
		bindWidgetEvents();
	}

	/**
	 * Over-ride this method to do activity specific binding of 'server-fetched'
	 * content
	 */
	@Override
	protected void bindContentDataSource() {
		ViewGroup rootView = ((ViewGroup) findViewById(getRootViewID()));
		ViewGroup container = ((ViewGroup) findViewById(getContainerViewID()));
		/* bind the view resource to a delegate data source */
		Intent intent = getIntent();
		// Without intent extras, nothing is bound and contentFetched is left unchanged.
		if (intent.getExtras() == null) {
			return;
		}
		// Both tags are cast to maps. The root tag must not be null, or rTag.get throws; a null
		// container tag is allowed.
		Map<String, Object> rTag = (Map<String, Object>) rootView.getTag();
		Map<String, Object> cTag = (Map<String, Object>) container.getTag();
		String contentIndex = (String)rTag.get("contentIndex");
		String contentSource;
		// An untagged container counts as static content.
		if (cTag == null) {
			contentSource = "content_src_static";
		} else {
			// A tagged container must carry contentSource whenever the root has children, because
			// equals is called on it below.
			contentSource = (String) cTag.get("contentSource");
		}

		
		// A missing contentIndex, or an explicit "-1", marks the screen fetched and binds no
		// adapter. A non-numeric value makes parseInt throw.
		int rootViewIndex = -1;
		if (contentIndex != null) {
			rootViewIndex = Integer.parseInt(contentIndex);
		}
		if (rootViewIndex == -1) {
			contentFetched = true;
			return;
		}
		// For example, contentIndex "2" with three children and "content_src_static" just marks
		// the screen fetched. The same screen with "content_src_dynamic", or with no children,
		// binds the adapter.
		if (rootView.getChildCount() == 0
				|| contentSource.equals("content_src_dynamic")) {
			bindContentAdapter();
		} else {
			contentFetched = true;
		}
	}

	@Override
	protected void bindWidgetEvents() {
		AppConstantsResolver resolver = getMClientApplication().getConstantResolver();
		// The container's id name selects both the raw event resource and the ContentParameters
		// resource.
		String containerViewName = resolver.getIdName(getContainerViewID());
		ViewGroup rootView = ((ViewGroup) findViewById(getRootViewID()));
		int eventRawID;
		// An exception stops the binding where it happens and is swallowed. Causes include a
		// missing raw resource or a child whose tag is not a map. Children handled before it keep
		// their listeners and parameters.
		try {
			eventRawID = resolver.getRawResourceValue(containerViewName);
			// This is the event handler that handles events for all child views.
			EventExecuter eventExecuter = new EventExecuter(eventRawID, this);
			ContentParameters contentParams = ContentParameters.fromResource(containerViewName, this);
			// Binds events and action parameters on sub-views.
			for (int i = 0; i < rootView.getChildCount(); i++) {
				View child = rootView.getChildAt(i);
				Map<String, Object> childTag = (Map<String, Object>) child.getTag();

				// Only image and text children get click listeners, but every child still gets
				// merged actionParams below.
				if (child instanceof ImageView || child instanceof TextView) {
					child
							.setOnClickListener(new NonAdapterViewEventListener(
									eventExecuter));
				}

				// A fresh map for each child. Resource parameters for index i go in first, then
				// the child's own tag values, which win on duplicate keys.
				HashMap<String, String> actionParams = new HashMap<String, String>();
				Map<String, String> sourceParams = contentParams
						.getActionParams(i);
				if (sourceParams != null && !sourceParams.isEmpty()) {
					actionParams.putAll(sourceParams);
				}
				if ((Map<String, String>) childTag.get("actionParams") != null) {
					actionParams
							.putAll((Map<String, String>) childTag
									.get("actionParams"));
				}
				// The merged map already holds the tag's old values, so running this method again
				// gives the same result.
				childTag.put("actionParams", actionParams);
			}

			Map<String, Object> rootTag = (Map<String, Object>) rootView.getTag();
			HashMap<String, String> actionParams = new HashMap<String, String>();
			// The root view's resource parameters sit at index childCount, one past the last
			// child. For example, with three children, the children use 0 to 2 and the root uses
			// 3.
			Map<String, String> sourceParams = contentParams
			.getActionParams(rootView.getChildCount());
			if (sourceParams != null && !sourceParams.isEmpty()) {
				actionParams.putAll(sourceParams);
			}
			if ((Map<String, String>) rootTag.get("actionParams") != null) {
				actionParams.putAll((Map<String, String>) rootTag
						.get("actionParams"));
			}
			rootTag.put("actionParams", actionParams);
		} catch (Exception e) {
		}

	}
}
