/*
 * Shows decoded image bytes as the background of an ImageView and tags the view with its action
 * parameters.
 */
package com.velviria.mclient.content.form;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.WidgetContent;
import com.velviria.mclient.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for the image field.
 */
public class ImageContent implements WidgetContent {

	private static final long serialVersionUID = 1L;
	/**
	 * Must not be null, since decodeByteArray reads the whole array by its length.
	 */
	@TyLVSequence(sequence = 1)
	public byte[] imageBytes;
	/**
	 * Action parameter map.
	 */
	public Map<String, String> actionParams = new HashMap<String, String>();
	

	public void bindLayout(View rootContentView, String layoutName) {
		ImageView img = (ImageView)rootContentView;
		BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeByteArray(this.imageBytes, 0, this.imageBytes.length));
		// The bitmap is set as the background rather than the image source, so it is stretched to
		// the view's bounds.
		img.setBackgroundDrawable(drawable);
		// The tag built from actionParams replaces any tag the layout gave the view.
		img.setTag(Util.createTag(actionParams));
	}

	public int getChildCount() {
		return 0;
	}

	public View nextView(Activity activity, View rootView, int itemIndex) {
		throw new UnsupportedOperationException("An image field does not contain other widgets.");
	}
}
