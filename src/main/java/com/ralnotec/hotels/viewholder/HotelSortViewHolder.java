/*
 * Shows one sorting option as a radio row bound through data binding to a HotelSortingOption.
 * Clicks on the radio button and on the whole row are each throttled, handled on the UI scheduler
 * and reported to ISortAdapterCallback with the holder's adapter position and the bound option.
 * The subscriptions go into the object passed in by the caller rather than one owned here.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.RadioButton;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.BaseSortingOptionBinding;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;

import java.util.concurrent.TimeUnit;

public class HotelSortViewHolder extends BaseHotelViewHolder<BaseSortingOptionBinding, HotelSortingOption> {

    private static final String TAG = HotelSortViewHolder.class.getCanonicalName();
    private ISortAdapterCallback mCallback;
    private RadioButton radioButton;

    public HotelSortViewHolder(View view, ISortAdapterCallback sortAdapterCallback, j.d.c0.a disposable) {
        super(view);
        mCallback = sortAdapterCallback;
        radioButton = getViewDataBinding().radioButton;
        // throttleFirst passes the first click and drops further clicks on the same view for two
        // seconds, so a double tap reports once. Errors are logged under TAG.
        disposable.c(RxViewUtil.click(radioButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onRadioButtonClicked, e -> Logger.logException(TAG, e)));
        disposable.c(RxViewUtil.click(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onViewClicked, e -> Logger.logException(TAG, e)));
    }

    /**
     * The radio button toggles its own checked state, so this handler only reports the selection.
     */
    private void onRadioButtonClicked(Object object) throws Exception {
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getSortingOption());
    }

    /**
     * A row tap flips the radio button by hand before reporting, giving the same visible result as
     * tapping the button itself.
     */
    private void onViewClicked(Object object) throws Exception {
       boolean checked = getViewDataBinding().radioButton.isChecked();
       getViewDataBinding().radioButton.setChecked(!checked);
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getSortingOption());
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.sortingOption;
    }

    /**
     * The adapter implements this to learn which position and sorting option the user picked.
     */
    public interface  ISortAdapterCallback {
        void onSelectItem(int position, HotelSortingOption sortingOption);
    }
}
