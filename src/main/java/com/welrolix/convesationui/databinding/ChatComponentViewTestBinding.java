/*
 * Gives typed access to the chat_component_view_test layout's three frame containers. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, then call bind. bind
 * checks the bubble, items and options containers in that order and fails on the first one
 * missing.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrolix.convesationui.R;

public final class ChatComponentViewTestBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final FrameLayout ceBubbleContainer;
   public final FrameLayout ceItemsContainer;
   public final FrameLayout ceOptionsContainer;
   private ChatComponentViewTestBinding(ConstraintLayout rootView,
       FrameLayout ceBubbleContainer, FrameLayout ceItemsContainer,
       FrameLayout ceOptionsContainer) {
      this.rootView = rootView;
      this.ceBubbleContainer = ceBubbleContainer;
      this.ceItemsContainer = ceItemsContainer;
      this.ceOptionsContainer = ceOptionsContainer;
   }
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
   /**
    * Each successful lookup advances i to the next id before the next search. So if the bubble and
    * items containers exist but options does not, the message names R.id.ce_options_container. A
    * lookup also fails if the found view is not a FrameLayout: the cast throws ClassCastException
    * rather than returning null.
    */
   public static ChatComponentViewTestBinding bind(View rootView) {
      String missingId;
      int i;
      i = R.id.ce_bubble_container;
      FrameLayout ceBubbleContainer = (FrameLayout)rootView.findViewById(i);
      if (ceBubbleContainer != null) {
         i = R.id.ce_items_container;
         FrameLayout ceItemsContainer = (FrameLayout)rootView.findViewById(i);
         if (ceItemsContainer != null) {
            i = R.id.ce_options_container;
            FrameLayout ceOptionsContainer = (FrameLayout)rootView.findViewById(i);
            if (ceOptionsContainer != null) {
               // The root must be a ConstraintLayout for this cast to succeed.
               return new ChatComponentViewTestBinding((ConstraintLayout) rootView,
                   ceBubbleContainer, ceItemsContainer, ceOptionsContainer);
            }
         }
      }
      missingId = rootView.getResources().getResourceName(i);
      throw (new NullPointerException("Missing required view with ID: ".concat(missingId)));
   }
   public static ChatComponentViewTestBinding inflate(LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params derived from a container.
      return inflate(inflater, null, false);
   }

   public static ChatComponentViewTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // parent is used only for layout params. addView below does the attaching and requires
      // parent to be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.chat_component_view_test, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
