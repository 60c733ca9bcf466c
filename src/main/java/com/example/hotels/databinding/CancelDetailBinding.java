/*
 * Holds the two text views of a cancellation detail row, one for the reason and one for the
 * amount, plus a CancelDetailData variable that concrete subclasses bind into them.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torverio.hotels.proto.v1.message.CancelDetailData;
import com.ralnotec.sdk.views.NuTextView;

public abstract class CancelDetailBinding extends ViewDataBinding {
    @NonNull
    public final NuTextView cancelReasonView;
    @NonNull
    public final NuTextView cancelAmountView;
    /**
     * Data item for the row, protected so a concrete subclass can read it while it binds.
     */
    protected CancelDetailData mCancelDetailData;

    protected CancelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NuTextView cancelReasonView
        , NuTextView cancelAmountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelReasonView = cancelReasonView;
        this.cancelAmountView = cancelAmountView;
    }
}
