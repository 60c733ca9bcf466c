/*
 * Binds the user_input_viewholder_custom layout to typed references. These are a back image, the
 * input field, the upload image, an inner LinearLayout container and the send view. inflate
 * inflates the layout without attaching, optionally adds the root to the parent, and hands the
 * root to bind. bind resolves each child by id in a fixed order and returns the holder only if all
 * are found. The FrameLayout root doubles as userInputCustomContainer.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.SendView;

public final class UserInputViewholderCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatEditText fragmentConversationInputView;

  @NonNull
  public final AppCompatImageView uploadView;

  @NonNull
  public final LinearLayout userInputContainer2;

  @NonNull
  public final FrameLayout userInputCustomContainer;

  @NonNull
  public final SendView userInputSendView;

  /**
   * Private so that every instance is built by bind with all references already resolved.
   */
  private UserInputViewholderCustomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backImage,
      @NonNull AppCompatEditText fragmentConversationInputView,
      @NonNull AppCompatImageView uploadView, @NonNull LinearLayout userInputContainer2,
      @NonNull FrameLayout userInputCustomContainer, @NonNull SendView userInputSendView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.fragmentConversationInputView = fragmentConversationInputView;
    this.uploadView = uploadView;
    this.userInputContainer2 = userInputContainer2;
    this.userInputCustomContainer = userInputCustomContainer;
    this.userInputSendView = userInputSendView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputViewholderCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputViewholderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; adding to it is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_input_viewholder_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputViewholderCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If several views are absent, only
      // the first one in this order is reported, starting with back_image.
      id = R.id.back_image;
      AppCompatImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_input_view;
      AppCompatEditText fragmentConversationInputView = rootView.findViewById(id);
      if (fragmentConversationInputView == null) {
        break missingId;
      }

      id = R.id.upload_view;
      AppCompatImageView uploadView = rootView.findViewById(id);
      if (uploadView == null) {
        break missingId;
      }

      // Here userInputContainer2 is a child found by id rather than the root, so a layout lacking
      // user_input_container2 fails binding.
      id = R.id.user_input_container2;
      LinearLayout userInputContainer2 = rootView.findViewById(id);
      if (userInputContainer2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and used as userInputCustomContainer, so a root of any
      // other type throws ClassCastException before the send view is looked up.
      FrameLayout userInputCustomContainer = (FrameLayout) rootView;

      id = R.id.user_input_send_view;
      SendView userInputSendView = rootView.findViewById(id);
      if (userInputSendView == null) {
        break missingId;
      }

      return new UserInputViewholderCustomBinding((FrameLayout) rootView, backImage,
          fragmentConversationInputView, uploadView, userInputContainer2, userInputCustomContainer,
          userInputSendView);
    }
    // getResourceName yields the "package:id/name" form, e.g.
    // "com.welrolix.convesationui:id/back_image", so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
