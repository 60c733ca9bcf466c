/*
 * Binds the user_input_view_holder layout to typed view references. The inflate methods inflate
 * the layout and pass its root to bind, which looks up each required child by id and builds the
 * holder. The root LinearLayout itself serves as userInputContainer2, so that view needs no
 * lookup. If any lookup returns null, bind throws a NullPointerException naming the missing id.
 * Callers therefore get either a fully populated holder or an exception, never a partial one.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.SendView;

public final class UserInputViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentConversationInputView;

  @NonNull
  public final ImageView uploadView;

  @NonNull
  public final LinearLayout userInputContainer2;

  @NonNull
  public final SendView userInputSendView;

  /**
   * Private so that instances come only from bind, after every child reference has been checked
   * non-null.
   */
  private UserInputViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentConversationInputView, @NonNull ImageView uploadView,
      @NonNull LinearLayout userInputContainer2, @NonNull SendView userInputSendView) {
    this.rootView = rootView;
    this.fragmentConversationInputView = fragmentConversationInputView;
    this.uploadView = uploadView;
    this.userInputContainer2 = userInputContainer2;
    this.userInputSendView = userInputSendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters;
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_input_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_conversation_input_view;
      EditText fragmentConversationInputView = rootView.findViewById(id);
      if (fragmentConversationInputView == null) {
        break missingId;
      }

      id = R.id.upload_view;
      ImageView uploadView = rootView.findViewById(id);
      if (uploadView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the same object is
      // passed both as rootView and as userInputContainer2.
      LinearLayout userInputContainer2 = (LinearLayout) rootView;

      id = R.id.user_input_send_view;
      SendView userInputSendView = rootView.findViewById(id);
      if (userInputSendView == null) {
        break missingId;
      }

      return new UserInputViewHolderBinding((LinearLayout) rootView, fragmentConversationInputView,
          uploadView, userInputContainer2, userInputSendView);
    }
    // id still holds the last id tried, which is the one whose lookup failed, because each step
    // assigns id before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
