/*
 * Binds the conversation screen inside a FrameLayout root: a chat RecyclerView, a ChatLinearLayout
 * container, a custom snack message text, a floating container and a background image. Callers get
 * an instance either through the inflate overloads or by passing an existing view to bind. The
 * inflate overloads inflate detached and optionally add the root to a parent. Every field is
 * non-null once an instance exists, because bind refuses to build one while any of the five views
 * is missing.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ChatLinearLayout;

public final class FragmentNrconversationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView chatRecyclerView;

  public final ChatLinearLayout conversationContainer;

  public final TextView customSnackMsg;

  public final FrameLayout floatingCmp;

  public final ImageView fragmentConversationBackground;

  private FragmentNrconversationBinding(FrameLayout rootView,
      RecyclerView chatRecyclerView,
      ChatLinearLayout conversationContainer, TextView customSnackMsg,
      FrameLayout floatingCmp, ImageView fragmentConversationBackground) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.conversationContainer = conversationContainer;
    this.customSnackMsg = customSnackMsg;
    this.floatingCmp = floatingCmp;
    this.fragmentConversationBackground = fragmentConversationBackground;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNrconversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNrconversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nrconversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNrconversationBinding bind(View rootView) {
    int id;
    // findViewById searches the whole subtree, so these views may sit at any depth under the root.
    // The first id not found is kept in id and reported through its resource name.
    missingId: {
      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.conversation_container;
      ChatLinearLayout conversationContainer = rootView.findViewById(id);
      if (conversationContainer == null) {
        break missingId;
      }

      id = R.id.custom_snack_msg;
      TextView customSnackMsg = rootView.findViewById(id);
      if (customSnackMsg == null) {
        break missingId;
      }

      id = R.id.floating_cmp;
      FrameLayout floatingCmp = rootView.findViewById(id);
      if (floatingCmp == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_background;
      ImageView fragmentConversationBackground = rootView.findViewById(id);
      if (fragmentConversationBackground == null) {
        break missingId;
      }

      return new FragmentNrconversationBinding((FrameLayout) rootView, chatRecyclerView,
          conversationContainer, customSnackMsg, floatingCmp, fragmentConversationBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
