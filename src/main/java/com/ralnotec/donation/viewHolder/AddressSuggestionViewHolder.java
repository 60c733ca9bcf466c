/*
 * Row for one address suggestion. bindData shows the place address, and every click on the row
 * layout pushes the bound AutoCompleteData into a PublishSubject that the creator passes in. A
 * single subscriber to that subject therefore receives whichever suggestion the user chose.
 */
package com.ralnotec.donation.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.R;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.views.NuTextView;

import io.reactivex.subjects.PublishSubject;

public class AddressSuggestionViewHolder extends RecyclerView.ViewHolder {

    private NuTextView lblName;
    private LinearLayout linearLayout;
    private PublishSubject<AutoCompleteData> autoCompleteDataPublishSubject;

    public AddressSuggestionViewHolder(View itemView, PublishSubject<AutoCompleteData> autoCompleteDataPublishSubject) {
        super(itemView);
        lblName = itemView.findViewById(R.id.nuAutoSuggestionAddress);
        linearLayout = itemView.findViewById(R.id.suggestionLinearLayout);
        this.autoCompleteDataPublishSubject = autoCompleteDataPublishSubject;
    }

    /**
     * Declared to throw Exception to match the Rx consumer used in bindData; the click value is
     * ignored.
     */
    private void publishSelection(AutoCompleteData autoCompleteData, Object o) throws Exception {
        autoCompleteDataPublishSubject.onNext(autoCompleteData);
    }

    public void bindData(AutoCompleteData autoCompleteData) {
        lblName.setText(autoCompleteData.placeAddress);

        RxViewUtil.click(linearLayout)
                .subscribe(o -> publishSelection(autoCompleteData, o));
    }
}
