/*
 * Abstract base holding the title view and RecyclerView of a recent-search list as public final
 * fields set by the constructor. It also has a protected recentSearches observable left for
 * subclasses to set and bind.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.databinding.observable.RecentSearchListObservable;

public abstract class RecentSearchListBinding extends ViewDataBinding {

   protected RecentSearchListObservable recentSearches;

   // views
   @NonNull
   public final TextView titleView;
   @NonNull
   public final RecyclerView recyclerView;

   protected RecentSearchListBinding(Object bindingComponent, View root, int variable,
         TextView titleView, RecyclerView recyclerView) {
      super(bindingComponent, root, variable);
      this.titleView = titleView;
      this.recyclerView = recyclerView;
   }
}
