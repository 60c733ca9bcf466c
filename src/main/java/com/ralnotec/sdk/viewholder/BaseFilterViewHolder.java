/*
 * Defines the common base for filter rows in a RecyclerView. It captures the row view's Context
 * once at construction, and subclasses bind one filter option through populate.
 */
package com.ralnotec.sdk.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.model.filters.FilterOptionModel;

import j.d.c0.a;

public abstract class BaseFilterViewHolder<T extends FilterOptionModel>
            extends RecyclerView.ViewHolder{

    protected Context  context;

    public BaseFilterViewHolder(View view) {
        super(view);
        context = view.getContext();
    }

    /**
     * Called on each bind with the option, its adapter position and a disposable container that
     * subclasses may use for subscriptions.
     */
    public abstract void populate(T data,int position, io.reactivex.internal.disposables.DisposableContainer disposables);
}
