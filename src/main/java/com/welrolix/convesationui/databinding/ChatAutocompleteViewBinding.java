/*
 * Gives typed access to the chat_autocomplete_view layout's upload icon and send container. Unlike
 * the detached pattern, inflate places the layout's views straight into a required parent. It then
 * binds against that parent, so the parent becomes the binding's root.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.welrolix.convesationui.R;

import java.util.Objects;

public final class ChatAutocompleteViewBinding implements ViewBinding {
   private final View rootView;
   public final AppCompatImageView inputUploadView;
   public final FrameLayout sendViewContainer;
   private ChatAutocompleteViewBinding(View rootView,
       AppCompatImageView inputUploadView, FrameLayout sendViewContainer) {
      this.rootView = rootView;
      this.inputUploadView = inputUploadView;
      this.sendViewContainer = sendViewContainer;
   }
   @Override
   public View getRoot() {
      return this.rootView;
   }
   /**
    * i holds whichever id is being looked up, so the exception names the first missing view. For
    * example, if only send_view_container is absent, i is R.id.send_view_container.
    */
   public static ChatAutocompleteViewBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.input_upload_view;
      AppCompatImageView inputUploadView = (AppCompatImageView)rootView.findViewById(i);
      if (inputUploadView != null) {
         i = R.id.send_view_container;
         FrameLayout sendViewContainer = (FrameLayout)rootView.findViewById(i);
         if (sendViewContainer != null) {
            // rootView is kept as a plain View with no cast, so any container type works as root.
            return new ChatAutocompleteViewBinding(rootView, inputUploadView, sendViewContainer);
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   /**
    * With a non-null root, the two-argument inflate attaches the new views to parent. Binding
    * parent then finds them among its children. A null parent fails at once with a
    * NullPointerException whose message is "parent".
    */
   public static ChatAutocompleteViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.chat_autocomplete_view, parent);
      return bind(parent);
   }

}
