package com.velviria.mclient.activity;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.action.Action;

import java.util.Map;

/**
 * ActivityGroup that forwards lifecycle, menu, dialog, key and result callbacks to an
 * ActivityDelegate. The bound layout, root and container ids, and the cachable and initialized
 * flags are all held by the delegate, not by this class.
 */
public class MClientActivity extends ActivityGroup {

	public static final String ON_CREATE_EVENT = "onCreate";

	public static final String ON_PAUSE_EVENT = "onPause";

	public static final String ON_RESUME_EVENT = "onResume";

	public static final String ON_STOP_EVENT = "onStop";

	public static final String ON_START_EVENT = "onStart";

	public static final String ON_USER_INTERACTION_EVENT = "onUserInteraction";

	public static final String ON_RESTART_EVENT = "onRestart";

	public static final String ON_DESTROY_EVENT = "onDestroy";

	public static final int RESULT_CODE_CACHE = 142;

	public static final int RESULT_CODE_EXIT_APP = 152;

	public static final int REQUEST_CODE_MCLIENT = 123;

	/**
	 * Built during construction, before onCreate runs. This lets subclasses call setters such as
	 * setCachable before super.onCreate, as MainActivity does.
	 */
	protected ActivityDelegate activityDelegate = new ActivityDelegate(this);

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstance) {
		// The framework's onCreate must run first. The delegate then works on an already created
		// Activity.
		super.onCreate(savedInstance);
		activityDelegate.onCreate();
	}

	public void setBoundLayout(int layoutResID) {
		activityDelegate.setBoundLayout(layoutResID);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return activityDelegate.onCreateOptionsMenu(menu);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateContextMenu(android.view.ContextMenu, android.view.View, android.view.ContextMenu.ContextMenuInfo)
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		activityDelegate.onCreateContextMenu(menu, v, menuInfo);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return activityDelegate.onOptionsItemSelected(item);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onContextItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return activityDelegate.onContextItemSelected(item);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The framework handles the result before the delegate sees it.
		super.onActivityResult(requestCode, resultCode, data);
		activityDelegate.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 
	 * @return The ApplicationWeaver that contains this Activity
	 */
	public ApplicationWeaver getApplicationWeaver() {
		return activityDelegate.getApplicationWeaver();
	}

	/**
	 * 
	 * @return The MClientApplication instance that contains this Activity
	 */
	public MClientApplication getMClientApplication() {
		return activityDelegate.getMClientApplication();
	}

	/**
	 * 
	 * Called back when an item from the View graph is clicked.
	 * Gives the chance to handle the click events implicitly in the ApplicationWeaver.
	 * Handles each click with NO action to execute. Subclasses override this method
	 * 
	 * @param item The MenuItem that was clicked on
	 * @return The appropriate Action that needs to execute for this click event
	 */
	protected Action resolveContextItemClick(MenuItem item) {
		// With no override, context item clicks run no Action. SingleAdapterViewLayoutActivity
		// overrides this to look up a bound Action.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		activityDelegate.onPause();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		activityDelegate.onStart();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		activityDelegate.onRestart();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		activityDelegate.onResume();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onUserInteraction()
	 */
	@Override
	public void onUserInteraction() {
		// Only the delegate is notified; the framework's onUserInteraction is not called.
		activityDelegate.onUserInteraction();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		activityDelegate.onStop();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityDelegate.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The delegate is told about every key, but its result is ignored: the return value always
		// comes from super. Screens that block BACK return true before this method runs, so the
		// delegate never sees that key.
		activityDelegate.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 
	 * @return The R. resource file Id of the bound layout
	 */
	public int getBoundLayout() {
		return activityDelegate.getBoundLayout();
	}

	/**
	 * 
	 * @return The id of the Root ViewGroup in this Activity's view graph
	 * @see #getContainerViewID()
	 */
	public int getRootViewID() {
		return activityDelegate.getRootViewID();
	}

	public void setRootViewID(int rootViewID) {
		activityDelegate.setRootViewID(rootViewID);
	}

	/**
	 * 
	 * @return The id of the Container ViewGroup that holds the content to be
	 *         shown. This is the alternative to getRootViewID
	 */
	public int getContainerViewID() {
		return activityDelegate.getContainerViewID();
	}

	public void setContainerViewID(int containerViewID) {
		activityDelegate.setContainerViewID(containerViewID);
	}

	/**
	 * 
	 * @return The name of the root view id. Typically generated from the
	 *         view graph: namely the android:id attribute
	 */
	public String getRootViewName() {
		return activityDelegate.getRootViewName();
	}

	public void setRootViewName(String rootViewName) {
		activityDelegate.setRootViewName(rootViewName);
	}

	/**
	 * @return The name of the Layout used.
	 */
	public String getLayoutName() {
		return activityDelegate.getLayoutName();
	}

	public void setLayoutName(String layoutName) {
		activityDelegate.setLayoutName(layoutName);
	}

	/**
	 * Called prior to applying layouts and view state.
	 * No clients generated view binding should occur in this method.
	 * 
	 */
	public void preApplyBindings() throws Exception {}

	/**
	 * Called after the layouts and view state. 
	 * MClient view binding should occur here
	 * 
	 */
	public void postApplyBindings() throws Exception {
		// Overrides must call super, otherwise this method does not set the initialized flag.
		activityDelegate.setInitialized(true);
	}

	protected void handleException(Exception ex) {
		activityDelegate.handleException(ex);
	}

	public boolean isCachable() {
		return activityDelegate.isCachable();
	}

	public boolean isInitialized() {
		return activityDelegate.isInitialized();
	}

	public void setInitialized(boolean initialized) {
		activityDelegate.setInitialized(initialized);
	}

	public void setCachable(boolean cachable) {
		activityDelegate.setCachable(cachable);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int managerID) {
		// managerID is the dialog id passed to showDialog; the delegate decides which Dialog to
		// build.
		return activityDelegate.onCreateDialog(managerID);
	}

	/**
	 * Hook that does nothing here; subclasses override it to title the context menu.
	 */
	public void setContextMenuTitle(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
	}

	public Map<String, String> intentToActionParams() {
		return activityDelegate.intentToActionParams();
	}
}
