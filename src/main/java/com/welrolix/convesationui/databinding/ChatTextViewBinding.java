/*
 * Gives typed access to the chat_text_view layout's text and timestamp status views. inflate adds
 * the layout's views into a required parent and binds against that parent, which becomes the root.
 * The timestamp lookup must yield a StatusView for the cast to succeed.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.StatusView;

import java.util.Objects;

public final class ChatTextViewBinding implements ViewBinding {
   private final View rootView;
   public final AppCompatTextView chatText;
   public final StatusView timestampStatus;
   private ChatTextViewBinding(View rootView, AppCompatTextView chatText,
       StatusView timestampStatus) {
      this.rootView = rootView;
      this.chatText = chatText;
      this.timestampStatus = timestampStatus;
   }
   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Checks chat_text first and timestamp_status second. i follows the lookup, so the error
    * message names the first id not found.
    */
   public static ChatTextViewBinding bind(View rootView) {
      String missingId;
      int i;
      i = R.id.chat_text;
      AppCompatTextView chatText = (AppCompatTextView)rootView.findViewById(i);
      if (chatText != null) {
         i = R.id.timestamp_status;
         StatusView timestampStatus = (StatusView)rootView.findViewById(i);
         if (timestampStatus != null) {
            return new ChatTextViewBinding(rootView, chatText, timestampStatus);
         }
      }

      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   /**
    * Rejects a null parent with a NullPointerException whose message is "parent". Otherwise the
    * layout inflates straight into parent, and parent is bound as the root holding the new
    * children.
    */
   public static ChatTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.chat_text_view, parent);
      return bind(parent);
   }
}
