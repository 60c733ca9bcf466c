/*
 * Carries out the lifecycle, menu and dialog work for an MClientActivity that forwards its Android
 * callbacks here. onCreate reads the layout id from the intent extras and sets the content view.
 * It then runs the activity's preApplyBindings, the ApplicationWeaver's view and datasource
 * bindings, an "onCreate" lifecycle event and postApplyBindings, and finally registers the
 * activity with the application's ActivityManager, which onDestroy undoes. Every lifecycle
 * callback is also reported by name to the weaver. Result codes 142 and 152 are handed up the
 * chain of activities started with request code 123, so one back press or exit can unwind several
 * screens.
 */
package com.velviria.mclient.activity;

import android.app.Application;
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
import com.velviria.mclient.action.AppExitDialogManager;
import com.velviria.mclient.action.ProgressBarAction;
import com.velviria.mclient.core.DialogManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActivityDelegate {
    private boolean cachable = true; //whether the activity can be cached
    protected boolean initialized = false; //indicates whether the corresponding activity has successfully processed data supplied to it
    protected int boundLayout; //the content view resource id of this activity
    MClientActivity activity; //the activity being delegated
    /*
 * view resource id of the enclosed layout, this is the top level group that contains the ux elements
 */
    protected int rootViewID;
    /*
* the corresponding view name, i.e., the action name followed by "_root"
*/
    protected String rootViewName;

    /*
    * the name of the layout, e.g., 'login'
    */
    protected String layoutName;


    /*
     * view resource id of the top level container view of the layout
     */
    protected int containerViewID;

    ActivityDelegate(MClientActivity activity) {
        this.activity = activity;
    }

    /**
     * Any exception from the steps below is shown through an exit dialog instead of being thrown,
     * so a screen that fails here is never registered with the ActivityManager.
     */
    public void onCreate() {
        // -1 stays the value when there are no extras or no "ViewBundle" key; with no extras
        // setContentView is skipped, yet the bindings below still receive -1.
        int boundLayout = -1;
        try {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("ViewBundle")) {
                    boundLayout = (Integer) bundle.get("ViewBundle");
                }
                this.boundLayout = boundLayout;
                activity.setContentView(this.boundLayout);
            }

            // preApplyBindings comes before the weaver bindings so subclasses can define their
            // bindings, such as ContentAwareActivity's menus, listeners and data source, before
            // they are applied.
            activity.preApplyBindings();
            // apply bindings.
            applyViewBindings(boundLayout);
            applyDatasourceBindings(boundLayout);
            onActivityEvent("onCreate");

            activity.postApplyBindings();

            ((MClientApplication) activity.getApplication()).activityManager.addActivity(activity);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void onPause() {
        onActivityEvent("onPause");
    }

    public void onStart() {
        onActivityEvent("onStart");
    }

    public void onRestart() {
        onActivityEvent("onRestart");
    }

    public void onResume() {
        // An application that has not started finishes this activity, but the rest of onResume
        // still runs on it.
        if (!(this.getMClientApplication().hasStarted())) {
            activity.finish();
        }

        //run tasks running inside an activity if any
        ProgressBarAction pba = this.getMClientApplication().getRunningTask(activity);
        // A task the application has stored for this activity is executed again each time the
        // activity resumes.
        if (pba != null) {
            pba.execute(activity);
        }

        onActivityEvent("onResume");
    }

    public void onStop() {
        onActivityEvent("onStop");

    }

    public void onUserInteraction() {
        onActivityEvent("onUserInteraction");
    }

    public void onDestroy() {
        onActivityEvent("onDestroy");

        ((MClientApplication) activity.getApplication()).activityManager.removeActivity(activity);
    }

    //on back navigation, set the result code handed back to the calling activity
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press sets 142, and repeats from a held key are
        // ignored; the method returns nothing, so consuming the key is left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activity.setResult(142);
        }

    }

    public void onActivityResult(int queryCode, int resultCode, Intent intent) {
        // Only results from activities started with request code 123 are handled. A 142 result is
        // handed on to this activity's own caller, and a non-cachable activity also finishes so
        // the back step skips over it; 152 is handed on and always finishes, so it unwinds every
        // screen in the chain.
        if (queryCode == 123) {
            if (resultCode == 142) {
                activity.setResult(142);
                if (!this.isCachable()) {
                    activity.finish();
                }
            } else if (resultCode == 152) {
                activity.setResult(resultCode);
                activity.finish();
            }
        }
    }

    void applyViewBindings(int boundLayout) throws Exception {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        crossCuttingHandler.applyViewBindings(activity, boundLayout);

    }

    void applyDatasourceBindings(int boundLayout) throws Exception {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        crossCuttingHandler.applyDatasourceBindings(activity, boundLayout);


    }

    public ApplicationWeaver getApplicationWeaver() {
        return getMClientApplication().getApplicationWeaver();
    }

    MClientApplication getMClientApplication() {
        Application app = activity.getApplication();
        return ((MClientApplication) app);
    }

    /**
     * Returns false when the weaver has no menu for this activity, which tells Android not to show
     * an options menu.
     */
    boolean onCreateOptionsMenu(Menu menu) {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        Integer menuResID = crossCuttingHandler.getMenu(activity);
        return inflateMenu(menuResID, menu);
    }

    void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        // Context menus are looked up by the id of the view the menu is created for, not by the
        // activity.
        Integer menuResID = crossCuttingHandler.getMenu(v.getId());
        inflateMenu(menuResID, menu);

        activity.setContextMenuTitle(menu, v, menuInfo);

    }

    /**
     * @param menuResID
     * @param menu
     * @return true if menu is not null, false otherwise.
     */
    private boolean inflateMenu(Integer menuResID, Menu menu) {
        boolean success = false;
        if (menuResID != null) {
            activity.getMenuInflater().inflate(menuResID, menu);
            success = true;
        }
        return success;
    }

    /**
     * Returns true only when the weaver has an action bound to the item id; false lets Android
     * continue its normal item handling.
     */
    boolean onOptionsItemSelected(MenuItem menuItem) {
        ApplicationWeaver crossCuttingHandler = getApplicationWeaver();
        Action action = crossCuttingHandler.queryMenuItemBinding(activity, menuItem.getItemId());
        return executeMenuAction(action);
    }

    boolean onContextItemSelected(MenuItem item) {
        // Context item clicks are resolved by the activity itself rather than by the weaver.
        Action action = activity.resolveContextItemClick(item);
        return executeMenuAction(action);
    }

    /**
     * @param action
     * @return true if action has been executed, false otherwise.
     */
    private boolean executeMenuAction(Action action) {
        boolean eventOccured = false;
        if (action != null) {
            action.execute(activity);
            eventOccured = true;
        }
        return eventOccured;
    }

    /**
     * @effects Invoked when an Activity receives a lifecycle
     *          callback.
     */
    public void onActivityEvent(String lifeCycleAPIName) {
        // Every lifecycle callback funnels through here, so the weaver receives the same names as
        // the Android methods, plus "onUserInteraction" and "onWindowFocusChanged".
        getApplicationWeaver().onActivityLifeCycleEvent(activity, lifeCycleAPIName);
    }

    public int getBoundLayout() {
        return boundLayout;
    }

    public int getRootViewID() {
        return rootViewID;
    }


    public int getContainerViewID() {
        return containerViewID;
    }


    public void setRootViewID(int rootViewID) {
        this.rootViewID = rootViewID;
    }


    public String getRootViewName() {
        return rootViewName;
    }


    public void setRootViewName(String rootViewName) {
        this.rootViewName = rootViewName;
    }


    public String getLayoutName() {
        return layoutName;
    }


    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }


    public void setBoundLayout(int boundLayout) {
        this.boundLayout = boundLayout;
    }


    /**
     * The exception is handed to a new AppExitDialogManager, which is shown over this activity.
     */
    public void handleException(Exception e) {
        AppExitDialogManager dialogManager = new AppExitDialogManager();
        dialogManager.initialize(e);
        dialogManager.show(activity);
    }

    /**
     * Only cachable activities are kept on the ActivityManager stack; cachable starts as true.
     */
    public boolean isCachable() {
        return cachable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }


    /**
     * The dialog comes from the DialogManager registered for this activity and dialog id.
     */
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        //try to resolve a prewired dialog manager
        DialogManager dm = DialogManager.getDialogManager(activity,
                id);
        dialog = dm.createDialog(activity);
        return dialog;
    }

    /**
     * Converts a passed intent into a action parameters
     *
     * @return the map of parameters.
     */
    public Map<String, String> intentToActionParams() {
        // Every extra is turned into a string with toString, and with no extras the map is empty;
        // for example, an extra "count" holding Integer 3 becomes "count" → "3".
        Map<String, String> actionParams = new HashMap<String, String>();
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Object value = extras.get(key);
                actionParams.put(key, value.toString());
            }
            return actionParams;
        } else {
            return actionParams;
        }


    }

    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    public void setContainerViewID(int containerViewID) {
        this.containerViewID = containerViewID;
    }

}
