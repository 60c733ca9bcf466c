/*
 * Landing section that shows recommended programs in a two-column grid with a view-all button. The
 * constructor creates the adapter once and attaches it. bindData reads the list from a
 * RecommendedCauseDataWrapper and hands it to that adapter. Card clicks come through the adapter's
 * subject and view-all clicks through this holder's own subject, and both are exposed for the host
 * to subscribe to.
 */
package com.ralnotec.donation.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.ralnotec.donation.adapter.ProgramNgoCauseAdapter;
import com.ralnotec.donation.databinding.NuLayoutDonationLandingRecommendedCauseBinding;
import com.ralnotec.donation.model.BaseDonationLandingItem;
import com.ralnotec.donation.model.RecommendedCauseDataWrapper;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RecommendedCauseLandingViewHolder extends BaseDonationLandingViewHolder {

    private NuLayoutDonationLandingRecommendedCauseBinding binding;
    private ProgramNgoCauseAdapter adapter;
    private List<ProgramNgoData> recommendedCauseList;
    /**
     * Created per holder; as a PublishSubject it delivers clicks only to observers that subscribed
     * before the click, and each click emits TRUE.
     */
    private PublishSubject<Boolean> viewAllBtnSubject = PublishSubject.create();

    public RecommendedCauseLandingViewHolder(NuLayoutDonationLandingRecommendedCauseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        adapter = new ProgramNgoCauseAdapter();
        binding.recyclerViewRecommendedCause.setAdapter(adapter);
        binding.recyclerViewRecommendedCause.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
    }

    @Override
    public void bindData(BaseDonationLandingItem baseDonationLandingItem) {
        // An item that is not a RecommendedCauseDataWrapper fails this cast.
        recommendedCauseList = ((RecommendedCauseDataWrapper) baseDonationLandingItem).getRecommendedCauseDataList();
        adapter.updateList(recommendedCauseList);
        binding.recyclerViewRecommendedCause.setAdapter(adapter);
        binding.btnViewAllRecommendedCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAllBtnSubject.onNext(Boolean.TRUE);
            }
        });
    }

    /**
     * Returns the adapter's subject, which is the same for the holder's whole life because the
     * adapter is assigned only in the constructor.
     */
    public PublishSubject<ProgramNgoData> getRecommendedCauseSubject() {
        return adapter.getRecommendedCauseSubject();
    }

    public PublishSubject<Boolean> getViewAllBtnSubject() {
        return viewAllBtnSubject;
    }
}
