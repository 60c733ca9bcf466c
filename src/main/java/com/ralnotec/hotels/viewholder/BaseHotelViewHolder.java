/*
 * Base for data-binding RecyclerView holders: the constructor binds the item view once, and each
 * subclass names the binding variable that setViewModel fills. The three-argument setViewModel
 * stores the row position and list size before delegating, so overrides of the one-argument form
 * can read them.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHotelViewHolder<T extends ViewDataBinding, V> extends RecyclerView.ViewHolder {

    private T viewDataBinding;
    protected int position;
    protected int listSize;

    public abstract int getViewBindingVariable();

    public BaseHotelViewHolder(View itemView) {
        super(itemView);
        bind();

    }

    public void bind() {
        // The null check makes repeated bind calls reuse the first binding.
        if (viewDataBinding == null) {
            viewDataBinding = DataBindingUtil.bind(itemView);
        }
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    public void setViewModel(V object) {
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(getViewBindingVariable(), object);
        }
    }

    public void unbind() {
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
        }
    }

    public void setViewModel(V object, int position, int listSize) {
        this.position = position;
        this.listSize = listSize;
        setViewModel(object);
    }
}
