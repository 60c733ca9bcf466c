/*
 * Row for one search result. bindData shows the content's value. A click on the row hides the soft
 * keyboard and then emits the bound Content on a subject shared with the other rows.
 */
package com.ralnotec.donation.viewHolder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.Content;
import com.ralnotec.donation.R;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.subjects.PublishSubject;

public class GlobalSearchItemViewHolder extends RecyclerView.ViewHolder {

    private NuTextView txtItemName;
    private LinearLayout linearItem;
    private PublishSubject<Content> contentPublishSubject;

    public GlobalSearchItemViewHolder(View itemView, PublishSubject<Content> contentPublishSubject) {
        super(itemView);

        txtItemName = itemView.findViewById(R.id.txtItemName);
        linearItem = itemView.findViewById(R.id.linearItem);
        this.contentPublishSubject = contentPublishSubject;
    }

    /**
     * The view's context must be an Activity or the cast throws; the keyboard is closed before
     * subscribers receive the item. Throws Exception to fit the Rx consumer.
     */
    private void onContentClicked(Content content, Object o) throws Exception {
        AndroidUtilities.hideKeyboard((Activity) itemView.getContext());

        contentPublishSubject.onNext(content);
    }

    public void bindData(Content content) {
        txtItemName.setText(content.getValue());

        RxViewUtil.click(linearItem)
                .subscribe(o -> onContentClicked(content, o));
    }
}
