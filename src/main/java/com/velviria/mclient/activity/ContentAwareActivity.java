/*
 * Base activity whose screens are wired by naming convention. It installs a
 * ContentAwareActivityDelegate before super.onCreate. Its preApplyBindings derives the layout
 * name, the root view name "<action>_root" and the container view id, turns every view's tag into
 * a map, and binds options menus, context menus, widget events and the content data source, with
 * subclasses supplying the last two. The activity counts as initialized only once onContentFetched
 * has run, and a focus change while it is still uninitialized finishes it with result 142.
 */
package com.velviria.mclient.activity;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.action.ButtonBarModel;
import com.velviria.mclient.action.event.ContextMenuEventListener;
import com.velviria.mclient.content.ContentManager;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.HashMap;
import java.util.Map;

public abstract class ContentAwareActivity extends ApplicationAwareActivity {
    protected ContentManager contentManager; //shall be instantiated per content aware activity
    protected static final String CONTENT_SOURCE_DYNAMIC = "content_src_dynamic";
    protected static final String CONTENT_SOURCE_STATIC = "content_src_static";
    protected boolean contentFetched = false;    //contents fetched from backend or not

    private ButtonBarModel buttonBarModel = null;

    public ContentManager getContentManager() {
        return contentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is set first so that the content-aware delegate is the one in place when
        // super.onCreate runs.
        this.activityDelegate = new ContentAwareActivityDelegate(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    protected void createContentManager() {
        contentManager = new ContentManager();
    }

    public void onContentFetched() {
        contentFetched = true;
        setInitialized(true);
    }

    @Override
    public void postApplyBindings() throws Exception {
        super.postApplyBindings();
        // Copies whatever state contentFetched has at this point; if content arrives later,
        // onContentFetched sets initialized instead.
        setInitialized(contentFetched);
        buttonBarModel = new ButtonBarModel(this);

    }

    @Override
    public void preApplyBindings() throws Exception {
        defineBindings();
    }

    private void defineBindings() {
        AppConstantsResolver resolver = getMClientApplication().getConstantResolver();

        String actionName = getIntent().getAction();
        // The root view name must be set before the root view id and bindContextMenus read it.
        this.setLayoutName(resolver.getLayoutName(getBoundLayout()));
        this.setRootViewName(actionName + "_root");
        this.setRootViewID(resolver.getIdValue(getRootViewName()));
        this.setContainerViewID(getMClientApplication().resolveTopViewID(getBoundLayout()));
        //parse tag strings before setting the bindings
        parseTagString(findViewById(this.getContainerViewID()));


        bindMenus();
        bindContextMenus();
        bindWidgetEvents();
        bindContentDataSource();
    }

    /**
     * Parses the tag string of a given view and all of its descendants and replaces the tag of each view with a map of the parsed key/value pairs
     *
     * @param view
     */
    private void parseTagString(View view) {
        //the extraction is performed once in the beginning so that the parsed parameters can be reused every time they are needed.
        String tagString = (String) view.getTag();
        // Each view's String tag is replaced by a map, an empty one when the view has no tag; a
        // second pass over the same tree would meet a Map where the String cast expects text and
        // throw.
        final Map<String, Object> viewTag = new HashMap<String, Object>();
        if (tagString != null) {
            putAll(tagString, viewTag);
        }
        view.setTag(viewTag);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View childView = group.getChildAt(i);
                parseTagString(childView);
            }
        } else {
            return;
        }

    }

    private void putAll(String tagString, Map<String, Object> params) {
        // Expects "name=value" pairs separated by commas; for example, "type=card,max=5" gives
        // type → "card" and max → "5", values stay strings, and a repeated name keeps its last
        // value.
        String[] parameters = tagString.split(",");
        for (String parameter : parameters) {
            String[] pair = parameter.split("=");
            String name = pair[0];
            String value = pair[1];
            params.put(name, value);
        }
    }

    protected void bindMenus() {
        String actionName = getIntent().getAction();
        AppConstantsResolver resolver = getMClientApplication().getConstantResolver();
        try {
            // The options menu is found by the intent action name, using menu resource <action>
            // and raw annotations "menu_<action>", and is registered under the activity's class
            // name.
            int menuResourceValue = resolver.getMenuValue(actionName);
            int menuAnnotationsResValue = resolver.getRawResourceValue("menu_" + actionName);
            getApplicationWeaver().setMenu(this.getClass().getName(), menuResourceValue, menuAnnotationsResValue);
        } catch (Exception ex) {
            //control may fall here if one of the strings R.menu.xxx or R.raw.menu_xxx cannot be resolved.
        }
    }

    protected void bindContextMenus() {
        AppConstantsResolver resolver = getMClientApplication().getConstantResolver();
        ApplicationWeaver handler = getApplicationWeaver();
        try {
            // The context menu uses the root view name the same way and is attached to the root
            // view id, with a ContextMenuEventListener bound to that view in this layout.
            int menuResourceValue = resolver.getMenuValue(this.getRootViewName());
            int menuAnnotationsResValue = resolver.getRawResourceValue("menu_" + this.getRootViewName());
            handler.addContextMenu(this.getRootViewID(), menuResourceValue, menuAnnotationsResValue);
            handler.defineListenerBinding(getBoundLayout(), getRootViewID(), new ContextMenuEventListener());
        } catch (Exception ex) {
            //control may fall here if one of the strings R.menu.xxx or R.raw.menu_xxx cannot be resolved.
        }
    }

    protected abstract void bindContentDataSource();

    protected abstract void bindWidgetEvents();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!this.isInitialized()) {
            setResult(142);
            finish();
        }
        // The focus change is reported to the weaver even when the activity has just been
        // finished.
        activityDelegate.onActivityEvent("onWindowFocusChanged");
    }

    @Override
    public void setContextMenuTitle(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AppConstantsResolver resolver = this.getMClientApplication()
                .getConstantResolver();
        TextView tv = new TextView(this);

        resolver.getString(this, "contextTitle");

        menu.setHeaderView(tv);
    }


}
