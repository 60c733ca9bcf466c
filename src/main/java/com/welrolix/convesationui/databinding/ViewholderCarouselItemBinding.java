/*
 * Binds the viewholder_carousel_item layout, whose root is a CardView. It maps that root to
 * references for the item image, a RecyclerView of persistent options, and subtitle and title text
 * views. inflate creates the view tree and passes its root to bind. bind checks the four children
 * one by one and builds the holder only when each is present. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;

public final class ViewholderCarouselItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView viewholderCarouselItemImage;

  @NonNull
  public final RecyclerView viewholderCarouselItemPersistentOptions;

  @NonNull
  public final TextView viewholderCarouselItemSubtitle;

  @NonNull
  public final TextView viewholderCarouselItemTitle;

  /**
   * Private so that holders come only from bind, with all four children and the CardView root
   * already resolved.
   */
  private ViewholderCarouselItemBinding(@NonNull CardView rootView,
      @NonNull ImageView viewholderCarouselItemImage,
      @NonNull RecyclerView viewholderCarouselItemPersistentOptions,
      @NonNull TextView viewholderCarouselItemSubtitle,
      @NonNull TextView viewholderCarouselItemTitle) {
    this.rootView = rootView;
    this.viewholderCarouselItemImage = viewholderCarouselItemImage;
    this.viewholderCarouselItemPersistentOptions = viewholderCarouselItemPersistentOptions;
    this.viewholderCarouselItemSubtitle = viewholderCarouselItemSubtitle;
    this.viewholderCarouselItemTitle = viewholderCarouselItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can contribute layout parameters. If
    // attachToParent is true it is added explicitly afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing resource, so there is one throw site instead of four.
    missingId: {
      id = R.id.viewholder_carousel_item_image;
      ImageView viewholderCarouselItemImage = rootView.findViewById(id);
      if (viewholderCarouselItemImage == null) {
        break missingId;
      }

      id = R.id.viewholder_carousel_item_persistent_options;
      RecyclerView viewholderCarouselItemPersistentOptions = rootView.findViewById(id);
      if (viewholderCarouselItemPersistentOptions == null) {
        break missingId;
      }

      id = R.id.viewholder_carousel_item_subtitle;
      TextView viewholderCarouselItemSubtitle = rootView.findViewById(id);
      if (viewholderCarouselItemSubtitle == null) {
        break missingId;
      }

      id = R.id.viewholder_carousel_item_title;
      TextView viewholderCarouselItemTitle = rootView.findViewById(id);
      if (viewholderCarouselItemTitle == null) {
        break missingId;
      }

      // The root must be a CardView; a root of another type throws ClassCastException here even
      // when all four children were found.
      return new ViewholderCarouselItemBinding((CardView) rootView, viewholderCarouselItemImage,
          viewholderCarouselItemPersistentOptions, viewholderCarouselItemSubtitle,
          viewholderCarouselItemTitle);
    }
    // Resolving the name from id turns a numeric resource id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
