/*
 * Widget content for a grid of icons. bindLayout sets the column count on the GridView, and an
 * adapter asks getChildCount and nextView for cells. Each new cell is inflated from a layout
 * resource and filled with its item's decoded image, text and action parameters. With no items, a
 * single full-size text view shows errorMessage instead.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IconGridContent implements WidgetContent {
    private static final long serialVersionUID = 1L;

    public List<IconGridItem> iconGridItems = new ArrayList<IconGridItem>();

    public int                columns;

    public int                rows;

    private int               gridItemResID;

    private int[]             itemComponentResIDs;

    public String             errorMessage;

    public void apply(View rootContentView) {
    }

    public void bindLayout(View rootContentView, String widgetName) {
        // The bound view must be a GridView, or this cast throws ClassCastException.
        GridView gridView = (GridView) rootContentView;
        gridView.setNumColumns(columns);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velviria.mclient.content.WidgetContent#getChildCount()
     */
    public int getChildCount() {
        // Reports one cell for an empty list so the error message still has a slot.
        return iconGridItems.size() == 0 ? 1 : iconGridItems.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velviria.mclient.content.WidgetContent#nextView(android.app.Activity,
     * android.view.View, int)
     */
    public View nextView(Activity activity, View currentView, int viewIndex) {
        View nextView;

        // A non-null convertView is returned as is, without refilling it for viewIndex.
        if (currentView == null) {
            if (iconGridItems.size() == 0) {
                TextView textView = new TextView(activity);
                textView.setText(errorMessage);
                textView.setGravity(Gravity.CENTER);
                AbsListView.LayoutParams textViewParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
                textViewParams.height = AbsListView.LayoutParams.FILL_PARENT;
                // The width is copied from the height, so both are FILL_PARENT.
                textViewParams.width = textViewParams.height;
                textView.setLayoutParams(textViewParams);
                nextView = textView;
            } else {
                LayoutInflater inflater = activity.getLayoutInflater();
                nextView = inflater.inflate(gridItemResID, null);

                // itemComponentResIDs[0] identifies the image view and [1] the text view inside
                // the inflated cell.
                ImageView imageView = (ImageView) nextView
                    .findViewById(itemComponentResIDs[0]);
                TextView textView = (TextView) nextView
                    .findViewById(itemComponentResIDs[1]);

                // assign the image to the imageView
                BitmapDrawable bit = new BitmapDrawable(BitmapFactory
                    .decodeByteArray(iconGridItems.get(viewIndex).image, 0,
                        iconGridItems.get(viewIndex).image.length));
                // The item's bytes are decoded by BitmapFactory and set as the view's background
                // rather than its image source.
                imageView.setBackgroundDrawable(bit);

                // After the label, the item's action parameters are stored as the cell's tag.
                textView.setText(iconGridItems.get(viewIndex).text);

                // Binding the actionparams to the grid view
                nextView.setTag(iconGridItems.get(viewIndex).actionParams);
            }
        } else {
            nextView = currentView;
        }
        return nextView;
    }
}
