/*
 * Filter row whose populate binds nothing, so the row keeps its inflated layout as it is.
 */
package com.ralnotec.sdk.viewholder;

import android.view.View;

import com.ralnotec.sdk.model.filters.FilterOptionModel;

import j.d.c0.a;

public class EmptyFilterViewHolder extends BaseFilterViewHolder<FilterOptionModel>{

    public EmptyFilterViewHolder(View view) {
        super(view);
    }

    /**
     * Ignores every argument.
     */
    @Override
    public void populate(FilterOptionModel data, int position, io.reactivex.internal.disposables.DisposableContainer disposables) {

    }
}
