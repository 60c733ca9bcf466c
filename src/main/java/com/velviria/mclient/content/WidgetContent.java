package com.velviria.mclient.content;

import android.app.Activity;
import android.view.View;

import com.velviria.mclient.codec.BindObject;

/**
 * Interface to be implemented by all content specific
 * classes which can be used to display the content
 * in the widget.
 */
public interface WidgetContent extends BindObject {

	/**
	 * Binds the content to the layout.
	 * 
	 * @param rootContentView root view for the content.
	 * @param layoutName name of the layout.
	 */
	void bindLayout(View rootContentView, String layoutName);

	/**
	 * Returns the number of child view items under the main content
	 * view. This will be typically 0 for widgets like image, text etc.
	 * which don't contain other widgets.
	 * 
	 * @return no of child view items under the main content view.
	 */
	int getChildCount();
	
	/**
	 * Returns the child view item at the supplied index.
	 * 
	 * @param activity Activity to which the view is to be added.
	 * @param convertView view which can be reused depending on the nature
	 * of child view; may be null.
	 * @param itemIndex index of the child.
	 * @return the child view.
	 */
	View nextView(Activity activity, View convertView, int itemIndex);
}
