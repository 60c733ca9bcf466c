/*
 * Wires an adapter-view screen's content, events and context-menu actions into the
 * ApplicationWeaver. Content binding first looks for a companion layout named after this screen's
 * layout, to use with ListViewLayoutSourceAdapter. If that lookup or binding throws, it falls back
 * to a ContentAdapter fed by the content manager. Event binding attaches an
 * AdapterViewEventListener whose raw resource is named by the intent action. Context-menu clicks
 * take the row's parameters from its view tag and attach them to the action bound for that menu
 * item.
 */
package com.velviria.mclient.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.event.AdapterViewEventListener;
import com.velviria.mclient.content.ContentAdapter;
import com.velviria.mclient.content.DatasourceBinding;
import com.velviria.mclient.content.ListViewLayoutSourceAdapter;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

public abstract class SingleAdapterViewLayoutActivity extends
		ContentAwareActivity {

	/**
	 * This is the fallback binding. It is keyed by the layout id resolved from the layout name,
	 * not by the bound layout, and it targets the root view.
	 */
	private void bindDynamicContent() {
		AppConstantsResolver resolver = getMClientApplication()
				.getConstantResolver();
		ApplicationWeaver weaver = getApplicationWeaver();
		int containerViewID = resolver.getLayoutValue(getLayoutName());
		ContentAdapter adapter = createContentAdapter(getLayoutName());
		weaver.defineDatasourceBinding(containerViewID,
				new DatasourceBinding(getRootViewID(), adapter));
	}

	/**
	 * 
	 * This method creates a ContentAdapter which will be set as the delegate
	 * for dynamic content handling
	 * 
	 * @param layoutName
	 */
	protected ContentAdapter createContentAdapter(String layoutName) {
		// Called first so the inherited contentManager field can be set up before it is handed to
		// the adapter.
		createContentManager();
		ContentAdapter adapter = new ContentAdapter(contentManager,
				getIntent().getAction());
		return adapter;
	}

	@Override
	protected Action resolveContextItemClick(MenuItem item) {
		// The cast requires the menu to have been opened on an AdapterView row; targetView is that
		// row's view.
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		View targetView = menuInfo.targetView;

		// The row's tag must be a map; its actionParams entry holds the parameters for that row.
		Map<String,Object> tag = (Map<String,Object>) targetView.getTag();
		Map<String, String> actionParams = (Map<String, String>) ((Map<String,Object>)tag).get("actionParams");
		ApplicationWeaver weaver = getApplicationWeaver();

		// The action comes from the binding for this root view and item id. The clicked row's
		// parameters are then set on it, so one menu binding serves every row.
		Action action = weaver
				.queryMenuItemBinding(getRootViewID(), item.getItemId());
		action.setActionParams(actionParams);
		return action;
	}

	@Override
	protected void bindWidgetEvents() {
		// The intent action, not the layout name, names the raw event resource.
		String layoutName = getIntent().getAction();
		AppConstantsResolver resolver = getMClientApplication()
				.getConstantResolver();
		int eventRawID;
		// Any failure here, such as no raw resource under that name, leaves the view without an
		// event listener.
		try {
			eventRawID = resolver.getRawResourceValue(layoutName);
			ApplicationWeaver weaver = getApplicationWeaver();
			weaver.defineListenerBinding(getBoundLayout(), getRootViewID(),
					new AdapterViewEventListener(eventRawID, this));

		} catch (Exception e) {
			// NO-OP
		}
	}

	@Override
	protected void bindContentDataSource() {
		AppConstantsResolver resolver = getMClientApplication()
				.getConstantResolver();
		int itemLayoutRawId;
		try {
			// Looks for a layout named after this one plus "_container". For example, layout
			// "accounts" looks up "accounts_container".
			itemLayoutRawId = resolver
					.getLayoutValue(getLayoutName() + "_container");
			ApplicationWeaver weaver = getApplicationWeaver();
			/*
			 * Bind the list-layout resources with the default list layout
			 * implementation
			 */
			weaver
					.defineDatasourceBinding(getBoundLayout(),
							new DatasourceBinding(
									getRootViewID(),
									new ListViewLayoutSourceAdapter(
											itemLayoutRawId, this)));
			// Marked fetched straight away on this path. The fallback path leaves the flag
			// unchanged.
			contentFetched = true;
		} catch (Exception e) {
			// Reached when the "_container" lookup or the binding throws.
			bindDynamicContent();
		}
	}
}
