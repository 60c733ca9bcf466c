/*
 * Fills a ListView from decoded list items. bindLayout must be called first: it keeps the
 * ListView, puts the header or error message in as the list header, and decodes the shared
 * thumbnail once. nextView then inflates a new row per position, choosing a two-text template when
 * secondary text is present. It fills the texts, shows the item's own thumbnail or else the shared
 * one, hides the image view when neither exists, and tags the row with the item's action
 * parameters.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.util.AppConstantsResolver;
import com.velviria.mclient.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ListContent implements WidgetContent {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by bindLayout; nextView reaches the constant resolver through its context, so calling
	 * nextView first fails.
	 */
	ListView listView = null;

	@TyLVSequence(sequence = 3)
	public List<ListItem> listItems = new ArrayList<ListItem>();

	@TyLVSequence(sequence = 1)
	public String errorMessage;

	@TyLVSequence(sequence = 2)
	public String headerMessage;

	@TyLVSequence(sequence = 4)
	public byte[] commonThumbnailImage;

	/**
	 * Decoded once in bindLayout so every row without its own thumbnail reuses one drawable.
	 */
	private BitmapDrawable decodedCommonThumbnail;

	/**
	 * Resolved by name again on each nextView call.
	 */
	private int listItemResID;
	private int primaryTextID;
	private int secondaryTextID;
	private int imageID;

	@Override
	public View nextView(Activity executionContext, View convertedView,
			int position) {

		LayoutInflater inflater = executionContext.getLayoutInflater();

		ListItem listItem = listItems.get(position);
		AppConstantsResolver constantResolver = ((MClientActivity) listView
				.getContext()).getMClientApplication().getConstantResolver();

		// Empty secondary text counts as absent and selects the single-text template.
		if (listItem.secondaryText != null && !listItem.secondaryText.equals("")) {
			listItemResID = constantResolver.getLayoutValue("primarysecondaryimage_template");
			// convertedView is ignored as input; a fresh row is inflated on each call.
			convertedView = inflater.inflate(listItemResID, null);
			secondaryTextID = constantResolver.getIdValue("secondaryText");
			TextView secondaryTextView = (TextView) convertedView
					.findViewById(secondaryTextID);
			secondaryTextView.setText(listItem.secondaryText);
		}else{
			listItemResID = constantResolver.getLayoutValue("primaryimage_template");
			convertedView = inflater.inflate(listItemResID, null);
		}

		primaryTextID = constantResolver.getIdValue("primaryText");
		imageID = constantResolver.getIdValue("thumbnail");

		TextView primaryTextView = (TextView) convertedView
				.findViewById(primaryTextID);
		primaryTextView.setText(listItem.primaryText);

		ImageView thumbnailImage = (ImageView) convertedView
				.findViewById(imageID);

		// The template may lack a thumbnail view, so each use depends on this null check.
		if (thumbnailImage != null
				&& (decodedCommonThumbnail != null || listItem.thumbnailImage != null)) {
			setImage(listItem, thumbnailImage);
		} else if (thumbnailImage != null) {
			thumbnailImage.setVisibility(View.GONE);
		}
		convertedView.setTag(Util.createTag(listItem.actionParams));

		return convertedView;
	}

	private void setImage(ListItem listItem, ImageView thumbnailImage) {
		// An item's own thumbnail takes priority over the shared one.
		if (listItem.thumbnailImage != null) {
			BitmapDrawable drawableImage = new BitmapDrawable(
					BitmapFactory.decodeByteArray(listItem.thumbnailImage, 0,
							listItem.thumbnailImage.length));
			thumbnailImage.setImageDrawable(drawableImage);
		} else {
			if (decodedCommonThumbnail != null) {
				thumbnailImage.setImageDrawable(decodedCommonThumbnail);
			}
		}
	}

	@Override
	public void bindLayout(View rootContentView, String layoutName) {
		// The error message is shown only when listItems is null, the same case in which
		// getChildCount returns 0.
		String header = (listItems == null) ? errorMessage : headerMessage;
		this.listView = (ListView) rootContentView;

		if (header != null) {
			View temp = null;
			// The first child is taken as the old header and removed; a new header is added only
			// if no header remains, so a bind never leaves two.
			if (listView.getHeaderViewsCount() > 0) {
				temp = ((View) listView.getChildAt(0));
			}
			if (temp != null) {
				listView.removeHeaderView(temp);
			}

			TextView headerText = new TextView(rootContentView.getContext());
			headerText.setClickable(false);
			headerText.setFocusable(false);
			headerText.setText(header);
			if (listView.getHeaderViewsCount() <= 0) {
				listView.addHeaderView(headerText);
			}

		}
		// The shared thumbnail is decoded here so rows need not decode it each time.
		if (commonThumbnailImage != null) {
			decodedCommonThumbnail = new BitmapDrawable(
					BitmapFactory.decodeByteArray(commonThumbnailImage, 0,
							commonThumbnailImage.length));
		}

	}

	@Override
	public int getChildCount() {
		return listItems == null ? 0 : listItems.size();
	}

}
