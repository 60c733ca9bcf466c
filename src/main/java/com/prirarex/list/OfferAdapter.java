/*
 * Binds a list of Offer2 items into RecyclerView rows inflated from offer_item, filling each row's
 * scratch-card title and subtitle text. The adapter keeps the list it is given and reads it on
 * every bind and count call, so the owner must notify the adapter after changing that list. Each
 * bind runs inside one try block. An exception while reading an offer stops that bind, and the row
 * keeps whatever text the holder had before.
 */
package com.prirarex.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.icici.bank.imobile.R;
import com.priberex.sdk.model.Offer2;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    /**
     * Held by reference as passed in, not copied; getItemCount and onBindViewHolder both read this
     * same list.
     */
    private List<Offer2> offers;

    public OfferAdapter(List<Offer2> offers, Context activity) {
        this.offers = offers;

    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {
        String str_tv_scratch_card, tv_company_name, tv_offers;
        try {
            Offer2 offer = offers.get(position);
            // A null name clears the text explicitly because a recycled holder would otherwise
            // keep showing the previous offer's name.
            if (offer.getOfferName() != null) {
                str_tv_scratch_card = offer.getOfferName();
                holder.scratchText.setText(str_tv_scratch_card);
            } else {
                holder.scratchText.setText("");
            }
            // If getExtraData() returns null this line throws, and the catch below skips the
            // subtitle update for this row.
            tv_company_name = "OfferExtraData " + offer.getExtraData().findValue("business_unit");
            if (offer.getSubtitle() != null) {

                // Long subtitles scroll as a marquee instead of being cut off
                if (offer.getSubtitle().length() > 35) {
                    // A 40-character subtitle takes this branch. A marquee only scrolls when the
                    // view is single-line and selected, and a repeat limit of -1 keeps it
                    // scrolling indefinitely.
                    holder.offerText.setText(offer.getSubtitle());
                    holder.offerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    holder.offerText.setSelected(true);
                    holder.offerText.setSingleLine(true);
                    holder.offerText.setMarqueeRepeatLimit(-1);
                } else {
                    // This branch does not reset the marquee, single-line or selected settings, so
                    // a recycled holder keeps them from an earlier long subtitle.
                    tv_offers = offer.getSubtitle();
                    holder.offerText.setText(tv_offers);
                }
            } else {
                holder.offerText.setText("");

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_item, parent, false);
        return new OfferViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Looks up the views once per holder rather than on every bind; the image view is found but
     * not kept in a field.
     */
    class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView offerText, scratchText;

        OfferViewHolder(View view) {
            super(view);
            ImageView offerImage = view.findViewById(R.id.img_offers_for_you);
            offerText = view.findViewById(R.id.tv_offer);
            scratchText = view.findViewById(R.id.tvGetScratchCard);
        }
    }

}
