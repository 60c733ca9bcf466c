/*
 * Binds a list of CardDetails entries to card rows in a RecyclerView and turns taps on each row's
 * toggles into CardDigitizer requests, registering this adapter as the DigitizationCallback held
 * by CardDigitizer. The status callbacks work on the entry at selectedPosition, which selectCard
 * sets. They update that entry's selected, locked, token and nickname fields and refresh its row.
 * They then push the new state to the hosting CardRegistrationActivity: payment button state,
 * chosen card and the count of selected cards. The context must be that activity, and its
 * application object must be the app's own Application subclass, because both are cast without
 * checks.
 */
package com.LANNENEX.registration;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LANNENEX.digitalization.CardDigitizer;
import com.LANNENEX.digitalization.DigitalizationBottomSheet;
import com.LANNENEX.digitalization.DigitizationCallback;
import com.LANNENEX.theme.CardThemeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkException;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> implements DigitizationCallback {

    /**
     * Index of the entry the callbacks act on; starts at 0 and only changes through selectCard, so
     * callbacks arriving before any selection act on the first entry.
     */
    int selectedPosition;
    /**
     * Passed through unchanged to the activity's updateCardCount with every recount.
     */
    boolean defaultEnabled;
    /**
     * Last SDK card whose instrument ID matched in onCardStatus; it is kept across calls and not
     * cleared when no card matches.
     */
    PaymentCard selectedCard;
    /**
     * Shared by all rows: each CardViewHolder constructor overwrites this and cardDetailsLayout,
     * so they point at the views of the most recently created holder.
     */
    LinearLayout noCardsLayout;
    LinearLayout cardDetailsLayout;
    private List<CardDetails> registeredCards;
    /**
     * Snapshot from the SDK's getAllCards, refreshed in onCardStatus; if a refresh throws, the
     * previous list stays.
     */
    ArrayList<PaymentCard> cards;
    EvdeliaSdk sdk;
    Context context;
    /**
     * The live list that the RecyclerView displays; it is the caller's list, not a copy, so it
     * must not be null and is edited in place by the callbacks.
     */
    private List<CardDetails> cardItems;
    /**
     * Holds this adapter so the anonymous click listeners, where this means the listener, can hand
     * the adapter to CardDigitizer as its callback.
     */
    private CardListAdapter adapter;

    public CardListAdapter(Context context, List<CardDetails> cardDetails, boolean defaultEnabled) {
        this.context = context;
        this.cardItems = cardDetails;
        this.defaultEnabled = defaultEnabled;
        // The registration list is read from the application object at construction time.
        registeredCards = ((ApplicationiMobile) context.getApplicationContext()).getRegistrationList();
        adapter = this;

        // If the SDK instance cannot be obtained, sdk stays null; onCardStatus then fails inside
        // its own try block and keeps the old cards list.
        try {
            sdk = EvdeliaSdk.getInstance((Application) this.context.getApplicationContext());
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    // '#' takes the next character of the value, 'x' is copied and skips one, anything else is copied as is
    public static String applyMask(final String clearValue, final String pattern) {
        // Example with pattern "xxxx xxxx xxxx ####" and value "4111222233334444": the twelve x's
        // advance index to 12, the spaces do not advance it, and the four # copy indices 12 to 15,
        // giving "xxxx xxxx xxxx 4444". The value must be at least as long as the count of '#' and
        // 'x' in the pattern, or charAt throws.
        final StringBuilder result = new StringBuilder();
        String pmask = pattern;
        for (int i = 0, index = 0; i < pmask.length(); i++) {
            char c = pmask.charAt(i);
            if (c == '#') {
                result.append(clearValue.charAt(index));
                index++;
            } else if (c == 'x') {
                result.append(c);
                index++;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    @Override
    public void onDefaultCardChanged(String instrumentid) {
        String log = "Received call back on SelectDefaultCard::" + instrumentid;

        // The bounds check on selectedPosition guards the later selectCard call; the locking loop
        // itself covers every entry.
        if (cardItems != null && selectedPosition <= cardItems.size() - 1) {
            // Exactly the entries whose nickname equals the instrument ID, ignoring case, become
            // locked; all others, including those with no nickname, are unlocked. onCardStatus
            // stores the instrument ID in the nickname, which makes this match possible.
            for (int i = 0; i < cardItems.size(); i++) {
                if (cardItems.get(i).getNickname() != null) {
                    if (cardItems.get(i).getNickname().equalsIgnoreCase(instrumentid)) {
                        cardItems.get(i).setLocked(true);
                    } else {
                        cardItems.get(i).setLocked(false);
                    }
                } else {
                    cardItems.get(i).setLocked(false);
                }

            }


            for (CardDetails card : cardItems) {
                String log1 = card.getCardNumber() + "::" + card.isLocked();
            }
            ((CardRegistrationActivity) context).selectDefaultCard(instrumentid);
            // A full refresh is needed because the lock flag can change on every row, not just the
            // selected one.
            notifyDataSetChanged();
            selectCard(selectedPosition);
        }
    }

    @Override
    public void onCardStatus(Boolean status, Boolean isDefault, String instrument_id) {
        // A false or failed status leaves the entry and the UI untouched.
        if (status) {
            if (cardItems != null && selectedPosition <= cardItems.size() - 1) {
                CardDetails tempcard = cardItems.get(selectedPosition);
                tempcard.setSelected(true);
                // The locked flag marks the default card; it drives the default toggle image in
                // onBindViewHolder and blocks setDefaultCard on taps.
                tempcard.setLocked(isDefault);
                try {
                    cards = sdk.getAllCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The first SDK card whose instrument ID matches, ignoring case, becomes
                // selectedCard; the loop stops at that match.
                if (cards != null) {
                    for (PaymentCard card : cards) {
                        if (instrument_id.equalsIgnoreCase(card.getInstrumentId())) {
                            selectedCard = card;
                            String log1 = selectedCard.getInstrumentId();
                            break;
                        }
                    }
                }
                // The token is shown as "XXXX " followed by its last four digits. A non-null token
                // ID is what makes onBindViewHolder treat the card as digitized.
                tempcard.setTokenId("XXXX " + selectedCard.getTokenLast4Digit());
                tempcard.setNickname(selectedCard.getInstrumentId());
                // The same object is put back at the same index, so only that row is notified to
                // redraw.
                cardItems.remove(selectedPosition);
                cardItems.add(selectedPosition, tempcard);
                notifyItemChanged(selectedPosition);
                // Re-running selectCard refreshes the activity's payment button and selected card
                // from the updated entry.
                selectCard(selectedPosition);
                updateActivityCounts();
            }
        }
    }

    @Override
    public void onLcmResult(Boolean status) {
        if (status) {
            if (cardItems != null && selectedPosition <= cardItems.size() - 1) {
                CardDetails tempcard = cardItems.get(selectedPosition);
                // A successful result flips the selected flag of the current entry, switching its
                // row between the enabled and disabled layouts.
                if (tempcard.isSelected()) {
                    tempcard.setSelected(false);
                } else {
                    tempcard.setSelected(true);
                }
                cardItems.remove(selectedPosition);
                cardItems.add(selectedPosition, tempcard);
                notifyItemChanged(selectedPosition);
                selectCard(selectedPosition);
                updateActivityCounts();
            }
        }
    }

    @Override
    public int getItemCount() {
        // cardItems must not be null here, since size() is called on it directly.
        if (cardItems.size() == 0) {
            return 0;
        }
        return cardItems.size();
    }


    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        // Border for selected rows: white fill, 6 px stroke in the theme accent color and 14 px
        // corners, built again on every bind.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        String positon = "position:onbind " + position;
        int selectedStrokeColor = context.getResources().getColor(CardThemeHelper.accentColor);
        shape.setStroke(6, selectedStrokeColor);
        shape.setCornerRadius(14);

        // These shared layouts are the ones found by the last created holder, not necessarily by
        // this row's holder.
        if (cardItems.size() == 0) {
            noCardsLayout.setVisibility(View.VISIBLE);
            cardDetailsLayout.setVisibility(View.GONE);
        }

        if (cardItems.size() > 0) {
            noCardsLayout.setVisibility(View.GONE);
            holder.digitalLayout.setBackgroundResource(CardThemeHelper.tooltipBackground);
            holder.tooltipIcon.setImageResource(CardThemeHelper.tooltipImage);
            // Each step below sets all views and listeners for this row, because recycled holders
            // keep whatever an earlier bind left on them.
            CardDetails mItem = cardItems.get(position);
            // Shows only the last four digits, as traced in applyMask.
            final String s = "xxxx xxxx xxxx ####";
            String cardNumberFormat = applyMask(mItem.getCardNumber(), s);
            holder.cardNumberText.setText(cardNumberFormat);

            try {
                // The label is used as the card image address; a value without an http or https
                // scheme is treated as a file name under the app's image base URL.
                String url = mItem.getLabel();
                if (!url.contains("https://") && !url.contains("http://")) {
                    url = IMOBILE.imageBaseUrl + "/" + url;
                }
                // The placeholder is a theme image chosen by the entry's isEnabled flag, shown
                // while the bitmap loads.
                int imageId = CardThemeHelper.getCardDummyImage(mItem.isEnabled());
                RequestBuilder<Bitmap> handler = Glide.with(context).asBitmap();
                handler.load(url);
                ((RequestBuilder<Bitmap>) handler.placeholder(imageId)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                        holder.cardLayout.setBackground(ob);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        holder.cardLayout.setBackground(errorDrawable);
                    }
                });

            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }

            holder.holderNameText.setText(mItem.getCardHolderName());

            // An inactive card reference shows the overlay, turns off the activity's payment
            // button for this position, hides the digital section and disables both toggles.
            if (mItem.getCardReference().equalsIgnoreCase("inactive")) {
                holder.overlayLayout.setVisibility(View.VISIBLE);
                ((CardRegistrationActivity) context).setPaymentButtonEnabled(false, position);
                holder.paymentToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                holder.defaultToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                holder.digitalLayout.setVisibility(View.GONE);
                holder.defaultToggle.setEnabled(false);
                holder.paymentToggle.setEnabled(false);

            } else {
                holder.overlayLayout.setVisibility(View.GONE);
                // The inactive background is set first and replaced by the accent border only when
                // the entry is selected.
                holder.borderLayout.setBackgroundResource(R.drawable.nfc_custom_card_inactive_bg);

                // A token ID means the card has been digitized. Without one, the toggle starts the
                // eligibility path further down.
                if (mItem.getTokenId() != null) {
                    // A selected, digitized card gets the accent border, the enabled payment
                    // image, the tooltip and an active default toggle.
                    if (mItem.isSelected()) {
                        holder.borderLayout.setBackground(shape);
                        holder.paymentToggle.setImageDrawable(context.getResources().getDrawable(CardThemeHelper.enableImage));
                        holder.digitalLayout.setVisibility(View.VISIBLE);
                        final CardDetails cardDetails = mItem;

                        // The tooltip logs an analytics event and opens the information bottom
                        // sheet.
                        holder.tooltipIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                h.f.a.a.a.g(v);
                                try {
                                    CardThemeHelper.logEvent("TaptoPay", "LandingPage", "DigitalCardNumberInfo-Click");
                                    showInfoDialog(context);
                                } finally {
                                    h.f.a.a.a.h();
                                }
                            }
                        });

                        if (mItem.isLocked()) {
                            holder.defaultToggle.setImageDrawable(context.getResources().getDrawable(CardThemeHelper.enableImage));
                        } else {
                            holder.defaultToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                        }
                        holder.defaultToggle.setEnabled(true);
                        // Tapping the default toggle asks for this card to become the default only
                        // while it is not already locked, so tapping the current default does
                        // nothing.
                        holder.defaultToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                h.f.a.a.a.g(v);
                                try {
                                    CardThemeHelper.logEvent("TaptoPay", "Setasdefault-Toggle", "On");
                                    if (!mItem.isLocked()) {
                                        CardDigitizer digitizer = new CardDigitizer(context);
                                        // CardDigitizer.callback is static, so the adapter
                                        // registered last receives any later result.
                                        CardDigitizer.callback = adapter;
                                        digitizer.setDefaultCard(cardDetails);
                                    }
                                } finally {
                                    h.f.a.a.a.h();
                                }
                            }
                        });
                        holder.instrumentIdText.setText(mItem.getTokenId());
                        // On a selected card, the payment toggle sends the same toggleCardNfc
                        // request as on an unselected one; only the logged label differs.
                        holder.paymentToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                h.f.a.a.a.g(v);
                                try {
                                    CardThemeHelper.logEvent("TaptoPay", "EnableNFC-Toggle", "Off");
                                    CardDigitizer digitizer = new CardDigitizer(context);
                                    CardDigitizer.callback = adapter;
                                    digitizer.toggleCardNfc(cardDetails);
                                } finally {
                                    h.f.a.a.a.h();
                                }
                            }
                        });
                    } else {
                        holder.paymentToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                        holder.digitalLayout.setVisibility(View.GONE);
                        holder.instrumentIdText.setText(mItem.getTokenId());
                        holder.defaultToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                        // A digitized card that is not selected cannot be made the default, so the
                        // default toggle is disabled.
                        holder.defaultToggle.setEnabled(false);
                        holder.paymentToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                h.f.a.a.a.g(v);
                                try {
                                    CardThemeHelper.logEvent("TaptoPay", "EnableNFC-Toggle", "On");
                                    CardDigitizer digitizer = new CardDigitizer(context);
                                    CardDigitizer.callback = adapter;
                                    digitizer.toggleCardNfc(mItem);
                                } finally {
                                    h.f.a.a.a.h();
                                }
                            }
                        });
                    }
                } else {
                    holder.digitalLayout.setVisibility(View.GONE);
                    holder.paymentToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                    holder.defaultToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.nfc_pay_disable));
                    holder.defaultToggle.setEnabled(false);
                    final CardDetails card = mItem;
                    holder.paymentToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h.f.a.a.a.g(v);
                            try {
                                CardThemeHelper.logEvent("TaptoPay", "EnableNFC-Toggle", "On");
                                // The first digit of the card number picks the path: 4 goes to the
                                // eligibility check, while 3, 5 and 6 each show one of two
                                // messages chosen by isEnabled. Any other digit shows a generic
                                // message. An empty card number makes substring throw.
                                if (card.getCardNumber().substring(0, 1).equals("4")) {
                                    CardDigitizer digitizer = new CardDigitizer(context);
                                    CardDigitizer.callback = adapter;
                                    digitizer.checkEligibility(card);
                                } else {
                                    if (card.getCardNumber().substring(0, 1).equals("3")) {
                                        if (card.isEnabled()) {
                                            Toast.makeText(context, R.string.alert_amex_card_cr, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, R.string.alert_amex_card_db, Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (card.getCardNumber().substring(0, 1).equals("5")) {
                                        if (card.isEnabled()) {
                                            Toast.makeText(context, R.string.alert_master_card_cr, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, R.string.alert_master_card_db, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        if (card.getCardNumber().substring(0, 1).equals("6")) {
                                            if (card.isEnabled()) {
                                                Toast.makeText(context, R.string.alert_rupey_card_cr, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, R.string.alert_rupey_card_db, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(context, R.string.alert_other_card, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } finally {
                                h.f.a.a.a.h();
                            }
                        }
                    });
                }

            }

        }

    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_nfc_cards_item_list, viewGroup, false);
        // The row width comes from the parent's current width: for a 1000 px parent, a single card
        // gets 925 px and each of several cards gets 850 px, leaving the next card partly in view.
        // Holders keep the width they were created with, even if the list size changes later.
        int width = viewGroup.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (cardItems.size() == 1) {
            layoutParams.width = (int) (width * 0.925);
        } else {
            layoutParams.width = (int) (width * 0.85);
        }
        view.setLayoutParams(layoutParams);
        return new CardViewHolder(view);
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        TextView cardNumberText, holderNameText, instrumentIdText, digitalNumberText;
        ImageView paymentToggle, defaultToggle, tooltipIcon;
        FrameLayout overlayLayout;
        LinearLayout borderLayout;
        RelativeLayout cardLayout, digitalLayout;


        /**
         * Besides looking up this row's views, the constructor reassigns the adapter's shared
         * noCardsLayout and cardDetailsLayout and sets their visibility from the current list
         * size.
         */
        public CardViewHolder(View view) {
            super(view);
            cardNumberText = (TextView) view.findViewById(R.id.nfc_cardregnumber);
            cardLayout = (RelativeLayout) view.findViewById(R.id.displaycard_layout);
            overlayLayout = (FrameLayout) view.findViewById(R.id.nfc_item_overlay);
            holderNameText = (TextView) view.findViewById(R.id.nfc_card_holder_name);
            paymentToggle = (ImageView) view.findViewById(R.id.nfc_payment_enabledisable);
            defaultToggle = (ImageView) view.findViewById(R.id.nfc_default);
            tooltipIcon = (ImageView) view.findViewById(R.id.nfc_digital_toolTip);
            cardDetailsLayout = (LinearLayout) view.findViewById(R.id.nfc_cardreg_detials_ll);
            noCardsLayout = (LinearLayout) view.findViewById(R.id.no_cards_ll);
            instrumentIdText = (TextView) view.findViewById(R.id.nfc_instrumentid);
            digitalLayout = (RelativeLayout) view.findViewById(R.id.nfc_digital_rl);
            digitalNumberText = view.findViewById(R.id.nfc_digicardnumber_text_tv);
            borderLayout = (LinearLayout) view.findViewById(R.id.nfc_border);
            if (cardItems.size() > 0) {
                cardDetailsLayout.setVisibility(View.VISIBLE);
                noCardsLayout.setVisibility(View.GONE);
            } else {

                noCardsLayout.setVisibility(View.VISIBLE);
                cardDetailsLayout.setVisibility(View.GONE);
            }


        }

    }

    /**
     * The context must be a FragmentActivity; the bottom sheet is shown with an empty tag.
     */
    public void showInfoDialog(Context context) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        DigitalizationBottomSheet editNameDialogFragment = new DigitalizationBottomSheet();
        editNameDialogFragment.show(fm, "");
    }


    public void selectCard(int position) {
        // The payment button is first shown and disabled, then enabled with the card handed to the
        // activity only when the entry has a token and is selected. Every other case clears the
        // activity's selected card, and an empty list also hides the button. The position must be
        // within the list when it is not empty.
        selectedPosition = position;
        ((CardRegistrationActivity) context).setPaymentButtonVisible(true);
        ((CardRegistrationActivity) context).setPaymentButtonEnabled(false, position);
        if (cardItems.size() > 0) {
            CardDetails mItem = cardItems.get(position);
            if (mItem.getTokenId() != null) {
                if (mItem.isSelected()) {
                    ((CardRegistrationActivity) context).setPaymentButtonEnabled(true, position);
                    ((CardRegistrationActivity) context).setSelectedCard(mItem);
                } else {
                    ((CardRegistrationActivity) context).setPaymentButtonEnabled(false, position);
                    ((CardRegistrationActivity) context).setSelectedCard(null);
                }
            } else {
                ((CardRegistrationActivity) context).setPaymentButtonEnabled(false, position);
                ((CardRegistrationActivity) context).setSelectedCard(null);
            }
        } else {
            ((CardRegistrationActivity) context).setSelectedCard(null);
            ((CardRegistrationActivity) context).setPaymentButtonVisible(false);
        }
    }

    /**
     * Counts the entries whose selected flag is set and reports that number to the activity
     * together with defaultEnabled. An empty list reports zero.
     */
    public void updateActivityCounts() {
        int count = 0;
        for (CardDetails card : cardItems) {
            if (card.isSelected())
                count = count + 1;
        }
        ((CardRegistrationActivity) context).updateCardCount(defaultEnabled, count);
    }


}
