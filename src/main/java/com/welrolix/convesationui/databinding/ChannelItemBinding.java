/*
 * Gives typed access to the channel_item layout's icon, name and root layout. Either inflate
 * overload inflates the layout and hands the result to bind. bind finds the required children,
 * raises an error naming the first one missing, and builds the holder.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.convesationui.R;

public final class ChannelItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView channelIcon;
   public final LinearLayout channelItemLayout;
   public final TextView channelName;
   private ChannelItemBinding(LinearLayout rootView, ImageView channelIcon,
       LinearLayout channelItemLayout, TextView channelName) {
      this.rootView = rootView;
      this.channelIcon = channelIcon;
      this.channelItemLayout = channelItemLayout;
      this.channelName = channelName;
   }
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
   /**
    * Only the icon and the name are searched for. i tracks the current id, so a missing name after
    * a found icon reports R.id.channelName.
    */
   public static ChannelItemBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.channelIcon;
      ImageView channelIcon = (ImageView)rootView.findViewById(i);
      if (channelIcon != null) {
         // The root itself serves as channelItemLayout, so the same object fills both the rootView
         // and channelItemLayout fields. The root must be a LinearLayout or the cast throws.
         LinearLayout channelItemLayout = (LinearLayout) rootView;
         i = R.id.channelName;
         TextView channelName = (TextView)rootView.findViewById(i);
         if (channelName != null) {
            return new ChannelItemBinding(channelItemLayout, channelIcon, channelItemLayout, channelName);
         }
      }

      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   public static ChannelItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // parent only supplies layout params here. Attaching happens below through addView, which
      // needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.channel_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

}
