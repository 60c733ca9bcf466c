/*
 * Abstract base that stores a single title view and leaves the protected listTitle string for
 * subclasses to fill and bind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class ListTitleBinding extends ViewDataBinding {

   protected String listTitle;

   // views
   @NonNull
   public final NuTextView titleView;

   protected ListTitleBinding(Object bindingComponent, View root, int variable,
         NuTextView titleView) {
      super(bindingComponent, root, variable);
      this.titleView = titleView;
   }
}
