/*
 * Builds the donation landing screen from mixed sections, each BaseDonationLandingItem choosing
 * its view type through getLandingViewType. Type 2 inflates the cause category section with the
 * shared CauseCategoryItemCallBack, type 3 inflates the data-bound recommended causes section, and
 * any other value gets an empty placeholder. The adapter owns two subjects, one for
 * recommended-cause picks and one for view-all taps, and relays into them whatever the recommended
 * section's holder emits, so callers subscribe to these two instead of to the holder.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.ralnotec.donation.R;
import com.ralnotec.donation.databinding.NuLayoutDonationLandingRecommendedCauseBinding;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.BaseDonationLandingItem;
import com.ralnotec.donation.viewHolder.BaseDonationLandingViewHolder;
import com.ralnotec.donation.viewHolder.CauseCategoryListingViewHolder;
import com.ralnotec.donation.viewHolder.EmptyViewHolder;
import com.ralnotec.donation.viewHolder.RecommendedCauseLandingViewHolder;
import com.ralnotec.sdk.utilities.Logger;

import j.d.c0.a;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DonationLandingAdapter extends RecyclerView.Adapter<BaseDonationLandingViewHolder> {

    private PublishSubject<ProgramNgoData> recommendedCauseSubject;

    private PublishSubject<Boolean> viewAllBtnSubject;

    private CauseCategoryItemCallBack causeCategoryItemCallBack;

    private List<BaseDonationLandingItem> landingItemList;

    /**
     * Most recently created recommended section holder; subscribeRecommendedSection reads it, so
     * it must be assigned before that call.
     */
    private RecommendedCauseLandingViewHolder viewHolder;

    /**
     * Supplied by the caller; each relay subscription is passed to its add method, so the caller's
     * object holds them.
     */
    private a compositeDisposable;

    public DonationLandingAdapter(CauseCategoryItemCallBack causeCategoryItemCallBack,
                                  a compositeDisposable) {
        recommendedCauseSubject = PublishSubject.create();
        viewAllBtnSubject = PublishSubject.create();

        this.causeCategoryItemCallBack = causeCategoryItemCallBack;
        this.compositeDisposable = compositeDisposable;

        landingItemList = new ArrayList<>();
    }

    /**
     * Declares throws Exception to match the RxJava Consumer signature that the subscribe calls
     * below take as method references.
     */
    private void emitRecommendedCause(ProgramNgoData ngoData) throws Exception {
        recommendedCauseSubject.onNext(ngoData);
    }

    private void emitViewAllClick(Boolean clicked) throws Exception {
        viewAllBtnSubject.onNext(clicked);
    }

    // Forwards the recommended section's events to this adapter's subjects
    private void subscribeRecommendedSection() {
        // Errors on either stream go to Logger.logException instead of being forwarded, so a
        // failure in the holder's stream does not terminate this adapter's own subjects.
        compositeDisposable.add(viewHolder.getRecommendedCauseSubject()
                .subscribe(this::emitRecommendedCause,
                        Logger::logException));

        compositeDisposable.add(viewHolder.getViewAllBtnSubject()
                .subscribe(this::emitViewAllClick,
                        Logger::logException));
    }

    @Override
    public int getItemCount() {
        return landingItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
       return landingItemList.get(position).getLandingViewType();
    }

    public PublishSubject<ProgramNgoData> getRecommendedCauseSubject() {
        return recommendedCauseSubject;
    }

    public PublishSubject<Boolean> getViewAllBtnSubject() {
        return viewAllBtnSubject;
    }

    public void updateList(List<BaseDonationLandingItem> baseDonationLandingItemList) {
        // The items are copied into the adapter's own list, so the caller can reuse or change its
        // list afterwards without affecting the rows.
        if (landingItemList != null) {
            landingItemList.clear();
            landingItemList.addAll(baseDonationLandingItemList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(BaseDonationLandingViewHolder baseDonationLandingViewHolder, int i) {
        BaseDonationLandingItem baseDonationLandingItem = landingItemList.get(i);
        baseDonationLandingViewHolder.bindData(baseDonationLandingItem);
    }

    @Override
    public BaseDonationLandingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view;
        switch (i) {
            case 2: {
                view = inflater.inflate(R.layout.nu_layout_donation_landing_cause_category, viewGroup, false);
                CauseCategoryListingViewHolder viewHolder = new CauseCategoryListingViewHolder(view, causeCategoryItemCallBack);
                return viewHolder;
            }
            case 3: {
                NuLayoutDonationLandingRecommendedCauseBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.nu_layout_donation_landing_recommended_cause, viewGroup,false);
                // The field is assigned before subscribing because subscribeRecommendedSection
                // reads it. Each time this case creates a holder, the field is replaced and two
                // more subscriptions are added, so holders created earlier stay relayed too.
                viewHolder = new RecommendedCauseLandingViewHolder(binding);

                subscribeRecommendedSection();
                return viewHolder;
            }

            default: {
                view = inflater.inflate(R.layout.nu_layout_empty, viewGroup, false);
                EmptyViewHolder viewHolder = new EmptyViewHolder(view);
                return viewHolder;
            }
        }
    }
}
