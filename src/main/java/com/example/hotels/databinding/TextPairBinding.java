/*
 * Abstract base binding for a two-text layout that forwards the component, root and local field
 * count to ViewDataBinding and keeps no view fields of its own.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

/**
 * Layout for Text Pair
 */
@SuppressWarnings({"unchecked"})
public abstract class TextPairBinding extends ViewDataBinding {

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount,
                              NuTextView firstText, NuTextView secondText) {

        super(bindingComponent, root, localFieldCount);

    }
}
