/*
 * Supplies list items for one target view from decoded content and binds the other tagged widgets
 * on the same screen. fetchContents records the target view and asks the ContentManager for
 * content. The manager calls back bindContent, which walks the layout under the named root view
 * group and decodes and binds each tagged child. The child whose id matches the target view
 * becomes the source for getCount and getView, and the adapter is then attached. The target view
 * is cleared after binding, so fetchContents must precede each bindContent.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velviria.mclient.activity.ContentAwareActivity;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 * Base adapter extended for loading Data from our persistent storage
 * 
 */
public class ContentAdapter extends BaseAdapter {
    /**
     * The constructor registers this adapter with the manager so the manager can call bindContent
     * back.
     */
    private ContentManager contentManager;

    /**
     * The view this adapter supplies. It is set by fetchContents and cleared at the end of
     * bindContent.
     */
    private ViewGroup adapterView;

    /**
     * WidgetContent decoded for adapterView. getCount and getView delegate to it, so they need
     * bindContent to have run first.
     */
    private WidgetContent adapterViewContent;

    /**
     * A resource name that is resolved to a view id at bind time and also passed to every bound
     * widget.
     */
    private String rootViewGroupName;

    /**
     * Registers this adapter with the given ContentManager
     */
    public ContentAdapter(ContentManager contentManager,
        String rootViewGroupName) {
        this.contentManager = contentManager;
        this.contentManager.setContentAdapter(this);
        this.rootViewGroupName = rootViewGroupName;
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    public int getCount() {
        return adapterViewContent.getChildCount();
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent's context is cast to Activity so the widget content can create or inflate
        // views.
        return adapterViewContent.nextView((Activity) parent.getContext(),
            convertView, position);
    }

    public void fetchContents(MClientActivity activity, ViewGroup rootContentView) throws Exception {
        this.adapterView = rootContentView;
        this.contentManager.fetchContent(activity);
    }

    public void bindContent(ContentAwareActivity context, Content content) {
        MClientApplication application = context.getMClientApplication();
        AppConstantsResolver constantsResolver = application.getConstantResolver();
        // The root group name is turned into a numeric view id through the application's constant
        // resolver.
        int rootViewGroupID = constantsResolver.getIdValue(this.rootViewGroupName);
        ViewGroup rootViewGroup = (ViewGroup) context.findViewById(rootViewGroupID);
        bindContent(rootViewGroup, content, application);
        // The adapter is attached only after the recursive walk has set adapterViewContent.
        application.getApplicationWeaver().bindAdapter(this, this.adapterView);
        context.onContentFetched();
        // Once cleared, a new fetchContents call is needed before the next bind.
        this.adapterView = null;
    }

    /**
     * Walks the children depth first. An untagged child group is searched recursively, a child
     * whose contentIndex tag is not -1 is bound from that element, and a tag of -1 is skipped. For
     * example, tag "2" decodes contentElements[2] as a WidgetContentWrapper, then decodes its
     * encodedContent with the object graph the application returns for wrapper.type.
     */
    private void bindContent(ViewGroup viewGroup, Content content, MClientApplication application) {
        // The activity is taken from the target view, so adapterView must already be set when this
        // runs.
        MClientActivity context = (MClientActivity)adapterView.getContext();
    	for (int childViewIndex = 0; childViewIndex < viewGroup.getChildCount(); childViewIndex++) {
            View childView = viewGroup.getChildAt(childViewIndex);
            // Each child tag must be a map or null, and its contentIndex entry is a string.
            Map<String, Object> params = (Map) childView.getTag();
            String contentIndexTag = null;
            if(params != null){
            	contentIndexTag = (String) params.get("contentIndex");
            }
            if (contentIndexTag == null && childView instanceof ViewGroup) {
                bindContent((ViewGroup) childView, content, application);
            } else if (contentIndexTag != null) {
        			int contentIndex = Integer.parseInt(contentIndexTag);
        			if (contentIndex != -1) {
    	                byte[] contentBinary = (byte[]) content.contentElements.get(contentIndex);
    	                // decode the binary content based on type
    	                WidgetContentWrapper wrapper = (WidgetContentWrapper) new TyLVCodec().decode(contentBinary, WidgetContentWrapper.class.getName());
    	                String[] objectGraph = application.getContentObjectGraph(wrapper.type, context.getIntent());
    	                WidgetContent widgetContent = (WidgetContent) new TyLVCodec().decode(wrapper.encodedContent, objectGraph);
    	                // Matching the view id decides which decoded widget backs this adapter.
    	                if(childView.getId() == this.adapterView.getId()){
    	                    adapterViewContent = widgetContent;
    	                }
    	                widgetContent.bindLayout(childView, this.rootViewGroupName);
        			}
            }
        }
    }
}
