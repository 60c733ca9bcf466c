/*
 * Gives typed access to the extended_bubble_content_view layout's two containers, icon, content
 * text, inner options and read-more text. inflate adds the layout's views into a required parent
 * and binds that parent as the root. bind requires all six views, and the content text must be a
 * ChatTextView.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ChatTextView;

import java.util.Objects;

public final class ExtendedBubbleContentViewBinding implements ViewBinding {
   private final View rootView;
   public final FrameLayout ceExBubbleContainer;
   public final LinearLayout ceExBubbleContainer2;
   public final ImageView ceExBubbleContentIcon;
   public final ChatTextView ceExBubbleContentText;
   public final LinearLayout ceExBubbleInnerOptions;
   public final TextView ceExBubbleReadmoreText;
   private ExtendedBubbleContentViewBinding(View rootView, FrameLayout ceExBubbleContainer,
       LinearLayout ceExBubbleContainer2, ImageView ceExBubbleContentIcon,
       ChatTextView ceExBubbleContentText, LinearLayout ceExBubbleInnerOptions,
       TextView ceExBubbleReadmoreText) {
      this.rootView = rootView;
      this.ceExBubbleContainer = ceExBubbleContainer;
      this.ceExBubbleContainer2 = ceExBubbleContainer2;
      this.ceExBubbleContentIcon = ceExBubbleContentIcon;
      this.ceExBubbleContentText = ceExBubbleContentText;
      this.ceExBubbleInnerOptions = ceExBubbleInnerOptions;
      this.ceExBubbleReadmoreText = ceExBubbleReadmoreText;
   }
   @Override
   public View getRoot() {
      return this.rootView;
   }
   /**
    * Searches six ids in a fixed order: outer container, second container, icon, content text,
    * inner options, read-more text. i is updated before each search, so a failure reports the
    * first id that is missing. For example, if everything up to the content text is found but
    * ce_ex_bubble_inner_options is not, the message names that id and the read-more text is never
    * searched for.
    */
   public static ExtendedBubbleContentViewBinding bind(View rootView) {
      String missingId;
      int i;
      i = R.id.ce_ex_bubble_container;
      FrameLayout ceExBubbleContainer = (FrameLayout)rootView.findViewById(i);
      if (ceExBubbleContainer != null) {
         i = R.id.ce_ex_bubble_container2;
         LinearLayout ceExBubbleContainer2 = (LinearLayout)rootView.findViewById(i);
         if (ceExBubbleContainer2 != null) {
            i = R.id.ce_ex_bubble_content_icon;
            ImageView ceExBubbleContentIcon = (ImageView)rootView.findViewById(i);
            if (ceExBubbleContentIcon != null) {
               i = R.id.ce_ex_bubble_content_text;
               ChatTextView ceExBubbleContentText = (ChatTextView)rootView.findViewById(i);
               if (ceExBubbleContentText != null) {
                  i = R.id.ce_ex_bubble_inner_options;
                  LinearLayout ceExBubbleInnerOptions = (LinearLayout)rootView.findViewById(i);
                  if (ceExBubbleInnerOptions != null) {
                     i = R.id.ce_ex_bubble_readmore_text;
                     TextView ceExBubbleReadmoreText = (TextView)rootView.findViewById(i);
                     if (ceExBubbleReadmoreText != null) {
                        // rootView is stored as a plain View, so the parent may be any ViewGroup.
                        return new ExtendedBubbleContentViewBinding(rootView, ceExBubbleContainer,
                            ceExBubbleContainer2, ceExBubbleContentIcon, ceExBubbleContentText,
                            ceExBubbleInnerOptions, ceExBubbleReadmoreText);
                     }
                  }
               }
            }
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   /**
    * A null parent fails at once with a NullPointerException whose message is "parent".
    */
   public static ExtendedBubbleContentViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      // A non-null parent here attaches the inflated views to it, so bind runs on parent and finds
      // them as its descendants.
      inflater.inflate(R.layout.extended_bubble_content_view, parent);
      return bind(parent);
   }

}
