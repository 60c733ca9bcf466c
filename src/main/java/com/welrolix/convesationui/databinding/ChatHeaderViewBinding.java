/*
 * Gives typed access to the chat_header_view layout's single header text. inflate builds the
 * layout detached, optionally adds it to a parent, and calls bind, which fails with the id's
 * resource name if the text view is missing.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

public final class ChatHeaderViewBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final AppCompatTextView headerText;
   private ChatHeaderViewBinding(FrameLayout rootView, AppCompatTextView headerText) {
      this.rootView = rootView;
      this.headerText = headerText;
   }
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
   public static ChatHeaderViewBinding bind(View rootView) {
      // Only one id is needed, so the error can be raised right where the lookup fails.
      int i = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView)rootView.findViewById(i);
      if (headerText == null) {
         String missingId = rootView.getResources().getResourceName(i);
         throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
      }
      // The root must be a FrameLayout or this cast throws.
      return new ChatHeaderViewBinding((FrameLayout) rootView, headerText);
   }
   public static ChatHeaderViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ChatHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      View root = inflater.inflate(R.layout.chat_header_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
