/*
 * Builds image and text views for a widget from a list of sub-contents. bindLayout must run first:
 * it stores the action parameters into the map tagged on the root view, reads the header and text
 * font settings from that same map, and clears the root's children. nextView then creates a new
 * view for each position, places it with gravity taken from the sub-content alignment, and
 * formatText styles text with the settings read in bindLayout. Every created view is tagged from
 * the same content-level action parameters.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LeafContent implements WidgetContent {

	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public List<LeafSubContent> leafSubContents = new ArrayList<LeafSubContent>();

	@TyLVSequence(sequence = 2)
	public Map<String, String> actionParams = new HashMap<String, String>();

	/**
	 * Alignment codes carried by sub-contents; getAlignment maps them to Android gravity.
	 */
	public static final int LEFT_ALIGN = 0;
	public static final int CENTER_ALIGN = 1;
	public static final int RIGHT_ALIGN = 2;

	private static String TAG_KEY_HEADER_ALIGN = "headerAlign";
	private static String TAG_KEY_HEADER_STYLE = "headerFontStyle";
	private static String TAG_KEY_HEADER_COLOR = "headerFontColor";
	private static String TAG_KEY_HEADER_SIZE = "headerFontSize";
	private static String TAG_KEY_TEXT_STYLE = "textFontStyle";
	private static String TAG_KEY_TEXT_COLOR = "textFontColor";
	private static String TAG_KEY_TEXT_SIZE = "textFontSize";

	private static String STYLE_BOLD = "bold";
	private static String STYLE_NORMAL = "normal";

	/**
	 * Set by bindLayout and read by formatText; the style strings are null until bindLayout has
	 * run, so text views must not be built before it.
	 */
	private int headerAlignment;
	private int headerColor;
	private int headerSize;
	private String headerStyle;
	private int textColor;
	private int textSize;
	private String textStyle;

	/**
	 * TYPE_TEXT has the same value as TYPE_SUBCONTENT, so formatText styles both alike.
	 */
	public static final int TYPE_IMAGE = 0;
	public static final int TYPE_SUBCONTENT = 1;
	public static final int TYPE_HEADER = 2;
	public static final int TYPE_TEXT = 1;

	/**
	 * The root view's tag must be a Map whose font entries are all present as strings, and the
	 * colour and alignment entries must parse as integers.
	 */
	public void bindLayout(View rootContentView, String layoutName) {
		Map<String, Object> tagObj = (Map<String, Object>) rootContentView
				.getTag();
		tagObj.put("actionParams", this.actionParams);

		headerAlignment = Integer.parseInt((String) tagObj
				.get(TAG_KEY_HEADER_ALIGN));
		headerColor = Integer.parseInt((String) tagObj.get(TAG_KEY_HEADER_COLOR));
		// Only the first two characters are parsed, so "18dp" gives 18; a value shorter than two
		// characters throws.
		headerSize = Integer.parseInt(((String) tagObj.get(TAG_KEY_HEADER_SIZE))
				.substring(0, 2));
		headerStyle =((String) tagObj.get(TAG_KEY_HEADER_STYLE));
		textColor = Integer.parseInt((String) tagObj.get(TAG_KEY_TEXT_COLOR));
		
		textColor = Integer.parseInt((String) tagObj.get(TAG_KEY_TEXT_COLOR));
		// An unset colour of -1 becomes 0, which formatText turns into opaque black once full
		// alpha is added.
		if(textColor == -1)
			textColor = 0;
		
		textSize = Integer.parseInt(((String) tagObj.get(TAG_KEY_TEXT_SIZE))
				.substring(0, 2));
		textStyle = (String) tagObj.get(TAG_KEY_TEXT_STYLE);

		((ViewGroup) rootContentView).removeAllViews();

	}

	public int getChildCount() {
		return this.leafSubContents.size();
	}

	public View nextView(Activity executionContext, View convertView,
			int position) {
		View convertedView = null;

		// Position must lie between 0 and getChildCount() minus 1, or the list lookup throws.
		LeafSubContent subContent = leafSubContents.get(position);

		// Alignments outside 0 to 2, such as the default -1, give gravity -1, which is still
		// assigned.
		int androidGravity = getAlignment(subContent.contentAlignment);

		LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		leftLayoutParams.gravity = androidGravity;

		// Every type other than TYPE_IMAGE, headers included, takes the text path.
		if (subContent.contentType == TYPE_IMAGE) {
			convertedView = imageSubContent(executionContext, position, subContent,
					leftLayoutParams);
		} else {
			convertedView = textSubContent(executionContext, position, subContent,
					leftLayoutParams, androidGravity);
		}
		return convertedView;
	}

	/**
	 * Returns -1 when the code matches none of the three alignments.
	 */
	private int getAlignment(int alignment) {
		int androidGravity = -1;
		switch (alignment) {
		case LeafContent.LEFT_ALIGN:
			androidGravity = Gravity.LEFT;
			break;
		case LeafContent.CENTER_ALIGN:
			androidGravity = Gravity.CENTER_HORIZONTAL;
			break;
		case LeafContent.RIGHT_ALIGN:
			androidGravity = Gravity.RIGHT;
			break;
		}
		return androidGravity;
	}

	private View imageSubContent(Activity executionContext, int position,
			LeafSubContent subContent,
			LinearLayout.LayoutParams leftLayoutParams) {

		ImageView imageView = new ImageView(executionContext);
		imageView.setClickable(true);

		// image must be non-null; decodeByteArray returns null when the bytes are not a decodable
		// image.
		Bitmap bitmap = BitmapFactory.decodeByteArray(subContent.image, 0,
				subContent.image.length);
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		imageView.setImageDrawable(bd);
		// The id is the position, so ids are unique only among the views of one content.
		imageView.setId(position);

		imageView.setLayoutParams(leftLayoutParams);
		imageView.setTag(Util.createTag(actionParams));
		return imageView;
	}

	private View textSubContent(Activity executionContext, int position,
			LeafSubContent subContent,
			LinearLayout.LayoutParams leftLayoutParams,
			int androidGravity) {
		TextView textView = new TextView(executionContext);
		textView.setEnabled(true);
		textView.setClickable(true);
		textView.setId(position);

		textView.setLayoutParams(leftLayoutParams);
		textView.setTag(Util.createTag(actionParams));

		// lines starts as an empty list, so text is shown only when lines is null; otherwise the
		// lines are joined with no separator, e.g. "A" and "B" give "AB".
		if (subContent.lines != null) {
			StringBuffer tempBuffer = new StringBuffer();
			for (Iterator iterator = subContent.lines.iterator(); iterator
					.hasNext();) {
				String line = (String) iterator.next();
				textView.setGravity(androidGravity);
				textView.setLayoutParams(leftLayoutParams);
				tempBuffer.append(line);
			}
			textView.setText(tempBuffer.toString());
		} else {
			textView.setText(subContent.text);
		}

		formatText(textView, subContent);

		return textView;
	}

	private void formatText(TextView textView, LeafSubContent subContent) {
		switch (subContent.contentType) {
		case LeafContent.TYPE_TEXT:
			// Full alpha is ORed in, so a plain RGB value such as 0xFF0000 becomes opaque red
			// 0xFFFF0000.
			textView.setTextColor(0xFF000000 | textColor);

			// Any style other than "bold" gives the default typeface.
			Typeface tftext = textStyle.equals(STYLE_BOLD) ? Typeface.DEFAULT_BOLD
					: Typeface.DEFAULT;
			textView.setTypeface(tftext);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

			break;

		case LeafContent.TYPE_HEADER:
			textView.setTextColor(0xFF000000 | headerColor);

			Typeface tfheader = headerStyle.equals(STYLE_BOLD) ? Typeface.DEFAULT_BOLD
					: Typeface.DEFAULT;
			textView.setTypeface(tfheader);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, headerSize);

			// The params object was created in nextView for this view alone, so changing its
			// gravity affects only this header.
			if (headerAlignment != -1) {
				LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) textView
						.getLayoutParams();
				layoutParam.gravity = getAlignment(headerAlignment);
			}
			break;

		// Image sub-contents never reach here; other text types keep default styling.
		default:
			break;
		}
	}

}
