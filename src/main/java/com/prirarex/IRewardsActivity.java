/*
 * Shows a member's reward offers, cashback total and scratch-card vouchers, and lets the user
 * scratch, view, copy and share them. onCreate wires the views, then loadData starts fetchOffers,
 * whose success chains into fetchPromotions, while fetchProfile fills the cashback total
 * alongside. The voucher reply is filtered, split into buckets, sorted newest first and bound to a
 * two-column grid. A grid tap picks, by reward type, expiry and status, between launching a
 * scratch activity for a result and opening a details popup. Results return through
 * onActivityResult, with the chosen voucher restored as JSON from this activity's preferences.
 */
package com.prirarex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.tracking.callback.click.ClickTracker;
import com.Talrolio.BaseActivity2;
import com.bumptech.glide.Glide;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.appPermission.IRewardGtmTracker;
import com.google.gson.Gson;
import com.priberex.sdk.PriberexApiRequests;
import com.priberex.sdk.model.LoyaltyAccount;
import com.priberex.sdk.model.Offer2;
import com.priberex.sdk.model.OfferPrivilege;
import com.priberex.sdk.model.ProfileResponse;
import com.prirarex.list.OfferAdapter;
import com.prirarex.list.RecyclerTouchListener;
import com.prirarex.list.VoucherAdapter;
import com.prirarex.scratchcard.ScratchCardActivity;
import com.prirarex.scratchcard.ScratchCardCashbackActivity;
import com.prirarex.scratchcard.ScreenshotMode;
import com.prirarex.scratchcard.ScreenshotUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Views registered with this in initViews, and popup views whose lambdas call onClick, all land in
 * the one onClick switch below, which tells them apart by view id. ClickTracker.onClickEnter and
 * onClickExit bracket every click handler in try/finally, so the exit call runs even when the
 * handler throws.
 */
public class IRewardsActivity extends BaseActivity2 implements View.OnClickListener {
    private ImageView logoImage,cashbackCloseImage,scratchCardCloseImage,backImage,helpImage,dropDownImage;
    private RecyclerView offersRecycler,scratchCardsRecycler;
    TextView companyNameText,scratchDateText,expiryDateText,codeText,offerDescText,offerDescriptionText,
            voucherWonCountText,cashbackCountText,activationUrlText,
            termsAndConditionsText,makeTransactionText,dailyCountText,monthlyCountText,knowMoreText,
            cashbackAmountText,creditedToText,termsText;
    ImageView viewDetailsDismiss;
    RelativeLayout noVoucherLayout;
    Button viewDetailsButton;
    PopupWindow scratchCardPopup, offerPopup,cashbackPopup;
    LinearLayout scratchCardDetailsLayout,cashbackDetailsLayout;
    private OfferAdapter offersAdapter;
    private VoucherAdapter voucherAdapter;
    RelativeLayout shareScreen,mainLayout,cashbackShareScreen;
    ProgressDialog progressDialog;
    String token,memberId,segment,customerType;
    SharedPreferences preferences;
    /**
     * Raw reply from fetchOffers before filterOffersByBusinessUnit. Only the long-click handler
     * reads it by position; normal taps use availableOffers.
     */
    List<Offer2> offers;
    /**
     * Set by the last grid tap, or rebuilt from preferences after a scratch screen returns. The
     * share, copy, terms and cashback popup code reads selectedVoucher, so it has to be set before
     * any details popup opens.
     */
    OfferPrivilege selectedVoucher;
    int selectedPosition;
    /**
     * Replaced by each fetchPromotions reply. allVouchers is its category-filtered copy, and the
     * daily and monthly counters in showViewDetailsDialog scan it.
     */
    List<OfferPrivilege> vouchers = new ArrayList<>();
    ArrayList<Object> tempList = new ArrayList<Object>();
    ArrayList<OfferPrivilege> allVouchers = new ArrayList<>();
    /**
     * Vouchers from allVouchers whose extra data has no reward_type; its size is the vouchers-won
     * figure on screen.
     */
    ArrayList<OfferPrivilege> nonCashbackVouchers = new ArrayList<>();
    /**
     * The business-unit subset of offers that is bound to the offers row. Offer taps index into
     * this list by position, so it must match the adapter's list.
     */
    ArrayList<Offer2> availableOffers = new ArrayList<>();
    /**
     * The available, scratched and expired buckets are emptied and refilled by each successful
     * loadScratchCards. Because the split is an if/else chain, each voucher lands in exactly one
     * bucket.
     */
    ArrayList<OfferPrivilege> availableVouchers = new ArrayList<>();
    ArrayList<OfferPrivilege> scratchedVouchers = new ArrayList<>();
    ArrayList<OfferPrivilege> expiredVouchers = new ArrayList<>();
    /**
     * Concatenation of available, scratched and expired vouchers, in that order, which the grid
     * adapter shows. Grid taps index this list by position, so its order must stay the adapter's
     * order.
     */
    ArrayList<OfferPrivilege> displayedVouchers = new ArrayList<>();
    /**
     * Shared by loadOffers and loadScratchCards and only ever incremented, so one retry is allowed
     * in total across both calls. A non-200 reply while it is 0 bumps it to 1 and re-calls. Any
     * later non-200 reply, from either call, shows the maximum-attempt error.
     */
    int retryCount = 0;
    int voucherCount,voucherWonCount;
    Bundle analyticsBundle;
    String rewardType;
    private LinearLayout voucherCountLayout;
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell a returning
     * ScratchCardActivity (1) from ScratchCardCashbackActivity (2). The two values must stay
     * distinct.
     */
    int scratchCardRequestCode = 1;
    int cashbackRequestCode = 2;
    /**
     * Set true once a scratch screen reports it came back to show details. Nothing in this
     * activity sets it back to false, so from then on every onResume reloads all data.
     */
    boolean returnedFromDetails = false;
    /**
     * Keeps the vouchers whose product category equals the literal below, ignoring case, in their
     * original order. A voucher with a null category makes the call throw. The outer try in
     * loadScratchCards catches that by dismissing the progress dialog, which leaves the buckets it
     * had just cleared empty.
     */
    private ArrayList<OfferPrivilege> filterImobilePayVouchers(List<OfferPrivilege> allVouchers){
        ArrayList<OfferPrivilege> filteredVouchers = new ArrayList<>();
        for (OfferPrivilege vouchers : allVouchers){
            vouchers.getProductCategory();
            if( vouchers.getProductCategory().equalsIgnoreCase("IMOBILEPAY")){
                filteredVouchers.add(vouchers);
            }
        }
        return filteredVouchers;
    }

    /**
     * Fetches the member profile and shows the first loyalty balance as the cashback total. An
     * empty balance list, a null body or any other exception is swallowed and leaves the previous
     * text. A failed request does nothing. Needs initViews to have run, since it writes
     * cashbackCountText.
     */
    private void loadCashbackTotal(String memberId) {


        PriberexApiRequests.fetchProfile(memberId,new PriberexApiRequests.ResponseCallback<ProfileResponse>() {
            @Override
            public void onSuccess(Response<ProfileResponse> response) {
                try {
                List<LoyaltyAccount> loyaltyAccounts = response.body().getData().getBalances();
                LoyaltyAccount loyaltyAccount1 = loyaltyAccounts.get(0);
                    String.valueOf(loyaltyAccount1.getBalance());
                    // Prefixes the rupee sign and strips a trailing dot followed only by zeros.
                    // For example, 150.0 becomes ₹150, while 150.5 stays ₹150.5 because a non-zero
                    // digit follows the dot.
                    cashbackCountText.setText("₹"+ String.valueOf(loyaltyAccount1.getBalance()).replaceAll("\\.0*$", ""));

                //read each cashback account balance
                    for (int i=0;i<loyaltyAccounts.size();i++) {
                        LoyaltyAccount loyaltyAccount2 = loyaltyAccounts.get(i);
                        String.valueOf(loyaltyAccount2.getBalance());
                    }

                } catch (Exception e){
                    e.getMessage();
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Shows the progress dialog, fetches offers, keeps the business-unit subset and binds it, then
     * chains into loadScratchCards, which dismisses the same dialog when it finishes. The
     * empty-string checks here are stricter than loadData's null checks. An empty id or token
     * still shows offers, but stops before the scratch cards with an error.
     */
    private void loadOffers(String memberId, String token) {
        showProgress("Please wait...");

            PriberexApiRequests.fetchOffers(memberId,token,new PriberexApiRequests.ResponseCallback<List<Offer2>>() {
                @Override
                public void onSuccess(Response<List<Offer2>> response) {
                    response.toString();
                    // Only HTTP 200 counts as success. Any other code goes to the shared one-shot
                    // retry rather than to onFailure.
                    if(response.code()==200) {
                        try {
                            offers = response.body();
                            availableOffers = filterOffersByBusinessUnit(offers);

                            setupOffersList(availableOffers);
                            //Only load scratch cards when member ID and token are present
                            if(!(memberId == null || memberId.equals("")) && !(token == null || token.equals(""))){
                                loadScratchCards(memberId,token);

                            }
                            else {
                                progressDialog.dismiss();
                                showError("Member ID or Token is Empty");
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }
                    else{
                        // With retryCount at 0 this re-runs the whole request once with the same
                        // arguments. showProgress then only updates the dialog that is already
                        // visible.
                        if (retryCount < 1) {
                            retryCount++;
                            String.valueOf(retryCount);
                            loadOffers(memberId,token);
                        }
                        else {
                            progressDialog.dismiss();
                            showError("You have reached maximum attempt to call API");
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.getStackTraceString(error);
                    progressDialog.dismiss();
                }
            });

    }

    /**
     * Fetches the member's promotions and keeps the category subset. It splits them into expired,
     * available and scratched buckets, sorts each newest first, and updates the won count and
     * empty state. It then binds available, scratched and expired, in that order, to the grid.
     * showProgress here only relabels the dialog left open by loadOffers. Each ending path,
     * whether success, retry exhausted, exception or failure, dismisses it.
     */
    private void loadScratchCards(String memberId, String token) {
        showProgress("Loading scratch cards...");
        PriberexApiRequests.fetchPromotions(memberId,token,new PriberexApiRequests.ResponseCallback<List<OfferPrivilege>>() {
            @Override
            public void onSuccess(Response<List<OfferPrivilege>> response) {
                response.toString();
                if(response.code()==200) {
                    try {
                        // The lists are emptied before refilling so a reload, such as after
                        // closing a popup, replaces the previous results instead of appending to
                        // them.
                        if (tempList != null && tempList.size() != 0) {
                            tempList.clear();
                        }

                        if (vouchers != null && vouchers.size() != 0) {
                            vouchers.clear();
                        }
                        if (displayedVouchers != null && displayedVouchers.size() != 0) {
                            displayedVouchers.clear();
                        }
                        if (scratchedVouchers != null && scratchedVouchers.size() != 0) {
                            scratchedVouchers.clear();
                        }
                        if (availableVouchers != null && availableVouchers.size() != 0) {
                            availableVouchers.clear();
                        }
                        if (expiredVouchers != null && expiredVouchers.size() != 0) {
                            expiredVouchers.clear();
                        }
                        vouchers = response.body();
                        vouchers.toString();
                        allVouchers = filterImobilePayVouchers(vouchers);

                        //Splitting vouchers into expired, available and scratched
                        ArrayList<Object> tempList = new ArrayList<Object>();
                        // Expiry is tested first, so an expired voucher goes to expiredVouchers
                        // whatever its status. Among unexpired ones, only status AVAILABLE (any
                        // case) counts as unscratched, and every other status is treated as
                        // scratched.
                        for (OfferPrivilege voucher : allVouchers) {
                            if (VoucherAdapter.isExpired(voucher.getValidTill())) {
                                expiredVouchers.add(voucher);
                            } else {
                                if (voucher.getStatus().equalsIgnoreCase("AVAILABLE")) {
                                    availableVouchers.add(voucher);
                                } else {
                                    scratchedVouchers.add(voucher);
                                }
                            }
                        }
                        //Sorting Available vouchers date wise
                        try {
                            availableVouchers.toString();
                            // Sorts by createdOn ascending, then the reverse makes it newest
                            // first. For example, vouchers created at 09:00 and 11:00 on the same
                            // day end up with the 11:00 one first. The single d in the pattern
                            // still accepts two-digit days when parsing. A null or unparsable date
                            // makes the comparator return 0 for that pair.
                            Collections.sort(availableVouchers, (object1, object2) -> {
                                if (object1.getCreatedOn() != null && object2.getCreatedOn() != null) {
                                    try {
                                        return new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object1.getCreatedOn()).compareTo(new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object2.getCreatedOn()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return 0;
                            });
                            Collections.reverse(availableVouchers);
                        }
                        catch (Exception e){
                            e.getMessage();
                        }
                        //Sorting Scratched vouchers date wise
                        try {
                            scratchedVouchers.toString();

                            // Same newest-first ordering by createdOn as for the available bucket.
                            Collections.sort(scratchedVouchers, (object1, object2) -> {
                                if (object1.getCreatedOn() != null && object2.getCreatedOn() != null) {
                                    try {
                                        return new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object1.getCreatedOn()).compareTo(new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object2.getCreatedOn()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return 0;
                            });
                            Collections.reverse(scratchedVouchers);
                        }
                        catch (Exception e){
                            e.getMessage();
                        }

                        //Sorting Expired vouchers date wise
                        try {
                            expiredVouchers.toString();
                            // Same newest-first ordering again, so expired vouchers also show the
                            // most recent first within their group.
                            Collections.sort(expiredVouchers, (object1, object2) -> {
                                if (object1.getCreatedOn() != null && object2.getCreatedOn() != null) {
                                    try {
                                        return new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object1.getCreatedOn()).compareTo(new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss").parse(object2.getCreatedOn()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return 0;
                            });
                            Collections.reverse(expiredVouchers);
                        }
                        catch (Exception e){
                            e.getMessage();
                        }
                        try {
                            // voucherCount counts every category-matching voucher, cashback ones
                            // included, and only drives the empty-state view. The won count on
                            // screen excludes vouchers that carry a reward_type.
                            voucherCount = allVouchers.size();
                            nonCashbackVouchers = filterNonCashbackVouchers(allVouchers);
                            voucherWonCount = nonCashbackVouchers.size();
                            voucherWonCountText.setText("" + voucherWonCount);

                            if (voucherCount == 0) {
                                noVoucherLayout.setVisibility(View.VISIBLE);
                                // NTB customers get the event without a segment; other customers
                                // get the segment key added. analyticsBundle is one shared Bundle
                                // whose keys are only ever put, never removed. Whatever an earlier
                                // event set stays in it for later events.
                                if (customerType.equalsIgnoreCase("NTB")) {
                                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                    analyticsBundle.putString("EventAction", "Landing");
                                    analyticsBundle.putString("EventLabel", "No_Scratch_Card");
                                } else {
                                    analyticsBundle.putString("segment", segment);
                                    analyticsBundle.putString("EventCategory", "ScratchCard");
                                    analyticsBundle.putString("EventAction", "Landing");
                                    analyticsBundle.putString("EventLabel", "No_Scratch_Card");
                                }
                                IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "open_screen");
                            } else {
                                noVoucherLayout.setVisibility(View.GONE);
                            }
                        }
                        catch (Exception e){
                            e.getMessage();
                        }

                        // The concatenation order fixes the on-screen order: unscratched first,
                        // then scratched, then expired.
                        displayedVouchers.addAll(availableVouchers);
                        displayedVouchers.addAll(scratchedVouchers);
                        displayedVouchers.addAll(expiredVouchers);

                        setupVouchersList(displayedVouchers);
                        progressDialog.dismiss();
                    }
                    catch (Exception e){
                        progressDialog.dismiss();
                        e.getMessage();
                    }

                }
                else{
                    if (retryCount < 1) {
                        retryCount++;
                        String.valueOf(retryCount);
                        loadScratchCards(memberId,token);
                    }
                    else {
                        progressDialog.dismiss();
                        showError("You have reached maximum attempt to call API");
                    }

                }
            }

            @Override
            public void onFailure(Throwable error) {
                try {
                    error.getMessage();
                    progressDialog.dismiss();
                }
                catch (Exception e){
                    e.getMessage();
                }

            }
        });
    }

    /**
     * Creates a new adapter and a horizontal linear layout on every call, replacing any previous
     * adapter. Offer taps index availableOffers by position, so callers pass that list.
     */
    private void setupOffersList(List<Offer2> offers) {
        offersAdapter = new OfferAdapter(offers, IRewardsActivity.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(IRewardsActivity.this, LinearLayoutManager.HORIZONTAL,
                false);
        offersRecycler.setLayoutManager(layoutManager);
        offersRecycler.setItemAnimator(new DefaultItemAnimator());
        offersRecycler.setNestedScrollingEnabled(false);
        offersRecycler.setAdapter(offersAdapter);
        offersAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the list to a two-column grid with a fresh adapter on every reload. Grid taps read
     * displayedVouchers by position, so the list passed here is displayedVouchers itself. The
     * cache size keeps up to 20 off-screen item views ready instead of rebinding them.
     */
    private void setupVouchersList(List<OfferPrivilege> vouchers) {
        voucherAdapter = new VoucherAdapter(vouchers, IRewardsActivity.this);
        GridLayoutManager mlayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        scratchCardsRecycler.setLayoutManager(mlayoutManager);
        scratchCardsRecycler.setItemAnimator(new DefaultItemAnimator());
        scratchCardsRecycler.setAdapter(voucherAdapter);
        scratchCardsRecycler.setNestedScrollingEnabled(false);
        scratchCardsRecycler.setItemViewCacheSize(20);
        scratchCardsRecycler.setDrawingCacheEnabled(true);
        scratchCardsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        voucherAdapter.notifyDataSetChanged();
    }

    /**
     * Shares the saved screenshot as a content URI through a chooser. It then restores the real
     * code, expiry text and close icon that the share_screen case masked before the capture. The
     * VmPolicy built with no options replaces any existing StrictMode VM policy with one that
     * checks nothing.
     */
    private void shareVoucherImage(File imagePath) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // FileProvider throws IllegalArgumentException if this authority does not match a declared
        // provider, or if the file lies outside its configured paths.
        Uri path = FileProvider.getUriForFile(IRewardsActivity.this,"com.velviria.icici.bank.imobile.provider", imagePath);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        String.valueOf(path);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));
        codeText.setText(selectedVoucher.getExternalPrivilegeCode());
        expiryDateText.setText("Expiry Date - " + DateUtils.formatDate(selectedVoucher.getValidTill()));
        scratchCardCloseImage.setVisibility(View.VISIBLE);
    }
    /**
     * Same chooser-based share as shareVoucherImage. The cashback popup masks no text before
     * capture, so only the close icon hidden by the cashback_share_screen case is made visible
     * again.
     */
    private void shareCashbackImage(File imagePath) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri path = FileProvider.getUriForFile(IRewardsActivity.this,"com.velviria.icici.bank.imobile.provider", imagePath);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        String.valueOf(path);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));
        cashbackCloseImage.setVisibility(View.VISIBLE);

    }

    /**
     * Shows a modal error with a single OK button that cancels it. The later setCancelable(false)
     * overrides the earlier true, so back press and outside taps do not close it.
     */
    private void showError(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IRewardsActivity.this);
        alertDialogBuilder.setTitle("Error!");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens a full-screen popup for a scratched cashback voucher, anchored at the bottom of
     * mainLayout. It shows selectedVoucher's value, with the same trailing-zero trim as the total,
     * and the customer id from the application object as the credited-to text. The amount comes
     * from selectedVoucher, not the argument, so the caller sets selectedVoucher first, as the
     * grid tap does. Any exception while filling the texts is swallowed, leaving the inflated
     * text.
     */
    @SuppressLint({"ClickableViewAccessibility", "NewApi", "NonConstantResourceId"})
    private void showCashbackDetails(OfferPrivilege voucher) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.scratch_card_cashback_details, null);
        String.valueOf(customView);
        cashbackDetailsLayout = (LinearLayout)customView.findViewById(R.id.linear_cashback_card_details);
        cashbackPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String.valueOf(customView);
        cashbackPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
        cashbackCloseImage = customView.findViewById(R.id.img_cancel_cashback_details);
        cashbackCloseImage.setOnClickListener(view -> {
            ClickTracker.onClickEnter(view);
            try {
                onClick(view);
            } finally {
                ClickTracker.onClickExit();
            }
        });


        cashbackAmountText = customView.findViewById(R.id.cashback_details_txt_amount);
        creditedToText = customView.findViewById(R.id.cashback_details_txt_creditedto);
        cashbackShareScreen = customView.findViewById(R.id.cashback_share_screen);
        // The share area is routed to onClick's cashback_share_screen case, which hides the close
        // icon, captures cashbackDetailsLayout and shares it.
        cashbackShareScreen.setOnClickListener(view -> {
            ClickTracker.onClickEnter(view);
            try {
                onClick(view);
            } finally {
                ClickTracker.onClickExit();
            }
        });
        // Only ETB customers add the segment here. NTB events still carry a segment if an earlier
        // event put one into the shared bundle.
        if (customerType.equalsIgnoreCase("ETB")) {
            analyticsBundle.putString("segment", segment);
        }
        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
        analyticsBundle.putString("EventAction", "ScratchedCard");
        analyticsBundle.putString("EventLabel", "View_PopUp");
        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "open_screent");

        try {
            String.valueOf(voucher.getStatus());
            String.valueOf(("₹"+ String.valueOf(selectedVoucher.getValue()).replaceAll("\\.0*$", "")));
            ((ApplicationiMobile) getApplicationContext()).getCustomerId();
            cashbackAmountText.setText("₹"+ String.valueOf(selectedVoucher.getValue()).replaceAll("\\.0*$", ""));
            creditedToText.setText(((ApplicationiMobile) getApplicationContext()).getCustomerId());
            DateUtils.formatDate(voucher.getCreatedOn());
            String.valueOf(voucher.getProductLogo());
        }
        catch (Exception e){
            e.getMessage();
        }

        // Replaces the lambda set above, since a view keeps only one click listener. This version
        // dismisses the popup, reloads offers and vouchers so the grid reflects any change, and
        // logs the close event itself.
        cashbackCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    cashbackPopup.dismiss();
                    loadData();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Cross_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });


    }

    /**
     * Same non-cancellable single-button dialog as showError but with its own title. The grid uses
     * it for taps on expired vouchers that have no reward_type.
     */
    private void showExpiredMessage(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IRewardsActivity.this);
        alertDialogBuilder.setTitle("No longer available !");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens the details popup for a scratched voucher at once, binding name, code, description,
     * logo (via Glide), expiry and creation date. It reassigns the shared view fields such as
     * codeText, expiryDateText and scratchCardDetailsLayout to this popup's views. That is what
     * lets onClick's copy and share cases act on the popup currently open.
     */
    @SuppressLint({"ClickableViewAccessibility", "NewApi", "NonConstantResourceId"})
    private void showScratchCardDetails(OfferPrivilege voucher) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.scratch_card_details, null);
        String.valueOf(customView);
        scratchCardPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String.valueOf(customView);
        scratchCardPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
        scratchCardCloseImage = customView.findViewById(R.id.img_cancel_scratch_card_details);
        RelativeLayout copyCodeLayout = customView.findViewById(R.id.rel_copy_code);
        companyNameText = customView.findViewById(R.id.scratch_details_txt_name_company);
        scratchDateText = customView.findViewById(R.id.tv_date_of_scratch_card);
        expiryDateText = customView.findViewById(R.id.scratch_details_tv_expiry_date);
        codeText = customView.findViewById(R.id.txt_code);
        offerDescriptionText = customView.findViewById(R.id.scratch_details_tv_desc_offer);
        termsText = customView.findViewById(R.id.tv_term_conditions_apply);
        logoImage = customView.findViewById(R.id.img_logo);
        shareScreen = customView.findViewById(R.id.share_screen);
        activationUrlText = customView.findViewById(R.id.tv_activation_url);
        activationUrlText.setPaintFlags(activationUrlText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        scratchCardDetailsLayout = customView.findViewById(R.id.linear_scratch_card_details);
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Copy and share go through the shared onClick switch, cases rel_copy_code and
        // share_screen, which read codeText and scratchCardDetailsLayout as set just above.
        copyCodeLayout.setOnClickListener(view -> {
            ClickTracker.onClickEnter(view);
            try {
                onClick(view);
            } finally {
                ClickTracker.onClickExit();
            }
        });
        shareScreen.setOnClickListener(view -> {
            ClickTracker.onClickEnter(view);
            try {
                onClick(view);
            } finally {
                ClickTracker.onClickExit();
            }
        });
        if (customerType.equalsIgnoreCase("ETB")) {
            analyticsBundle.putString("segment", segment);
        }
        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
        analyticsBundle.putString("EventAction", "ScratchedCard");
        analyticsBundle.putString("EventLabel", "View_PopUp");
        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "open_screent");

        // Logs the terms event, then opens the voucher's terms link from extra data with
        // ACTION_VIEW. Null extra data, a missing key or no app to handle the link throws inside
        // the inner try. The tap is then dropped after the event was already sent.
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    try {
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                        analyticsBundle.putString("EventLabel", "T&C");
                        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                        String termsUrl = voucher.getExtraData().findValue("terms");
                        Uri uri = Uri.parse(termsUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        // Same pattern as the terms link but reads the activation_url key. ETB customers also get
        // their segment added before the event.
        activationUrlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    try {
                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                        analyticsBundle.putString("EventLabel", "Click_To_Redeem_Voucher");
                        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                        String activationURL = voucher.getExtraData().findValue("activation_url");
                        Uri uri = Uri.parse(activationURL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        // The setters run in order inside one try. An exception at any step leaves the fields
        // after it showing their layout text, while earlier ones keep the new values.
        try {
           String.valueOf(voucher.getStatus());
            companyNameText.setText(voucher.getProductName());
            String.valueOf(voucher.getProductName());
            codeText.setText(voucher.getExternalPrivilegeCode());
            String.valueOf(voucher.getExternalPrivilegeCode());
            offerDescriptionText.setText(voucher.getOfferDesc());
            String.valueOf(voucher.getOfferDesc());
            Glide.with(this).load(voucher.getProductLogo()).into(logoImage);
            voucher.getProductLogo();
            expiryDateText.setText("Expiry Date - " + DateUtils.formatDate(voucher.getValidTill()));
            String.valueOf(DateUtils.formatDate(voucher.getValidTill()));
            voucher.getCreatedOn();
            String createdDate = DateUtils.formatDate(voucher.getCreatedOn());
            scratchDateText.setText(createdDate);
            voucher.getCreatedOn();
        }
            catch (Exception e){

            e.getMessage();

            }
        // Unlike showVoucherDetails, whose close icon goes through onClick, this listener does the
        // dismissal, close event and reload itself. loadData refetches offers and vouchers so the
        // grid shows the current statuses.
        scratchCardCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    scratchCardPopup.dismiss();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Cross_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    loadData();
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        String.valueOf(customView);
    }

    /**
     * Used when a scratch screen hands control back. It builds the same details popup and logs the
     * view event at once. After 500 ms on a Handler bound to the calling thread's looper, it fades
     * in the details layout, shows the popup and binds its views and data.
     * scratchCardDetailsLayout and scratchCardCloseImage are assigned immediately; the other
     * shared view fields are reassigned only when the delayed runnable runs.
     */
    @SuppressLint({"ClickableViewAccessibility", "NewApi", "NonConstantResourceId"})
    private void showVoucherDetails(OfferPrivilege voucher) {
        voucher.getStatus();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.scratch_card_details, null);
        String.valueOf(customView);
        scratchCardDetailsLayout = customView.findViewById(R.id.linear_scratch_card_details);
        scratchCardPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String.valueOf(customView);
        scratchCardCloseImage = customView.findViewById(R.id.img_cancel_scratch_card_details);
        // Routed to onClick's img_cancel_scratch_card_details case, which dismisses
        // scratchCardPopup, reloads data and logs the close event.
        scratchCardCloseImage.setOnClickListener(view -> {
            ClickTracker.onClickEnter(view);
            try {
                onClick(view);
            } finally {
                ClickTracker.onClickExit();
            }
        });
        if (customerType.equalsIgnoreCase("ETB")) {
            analyticsBundle.putString("segment", segment);
        }
        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
        analyticsBundle.putString("EventAction", "ScratchedCard");
        analyticsBundle.putString("EventLabel", "View_PopUp");
        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "open_screent");
        // Every lookup and binding below runs inside this delayed runnable, captured with the
        // inflated customView and the voucher argument. Calling this twice in quick succession
        // would create two popups that both show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
                scratchCardDetailsLayout.startAnimation(animationFadeIn);
                scratchCardPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
                RelativeLayout copyCodeLayout = customView.findViewById(R.id.rel_copy_code);
                companyNameText = customView.findViewById(R.id.scratch_details_txt_name_company);
                scratchDateText = customView.findViewById(R.id.tv_date_of_scratch_card);
                expiryDateText = customView.findViewById(R.id.scratch_details_tv_expiry_date);
                codeText = customView.findViewById(R.id.txt_code);
                offerDescriptionText = customView.findViewById(R.id.scratch_details_tv_desc_offer);
                termsText = customView.findViewById(R.id.tv_term_conditions_apply);
                activationUrlText = customView.findViewById(R.id.tv_activation_url);
                activationUrlText.setPaintFlags(activationUrlText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                logoImage = customView.findViewById(R.id.img_logo);
                shareScreen = customView.findViewById(R.id.share_screen);
                termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


                copyCodeLayout.setOnClickListener(view -> {
                    ClickTracker.onClickEnter(view);
                    try {
                        onClick(view);
                    } finally {
                        ClickTracker.onClickExit();
                    }
                });
                shareScreen.setOnClickListener(view -> {
                    ClickTracker.onClickEnter(view);
                    try {
                        onClick(view);
                    } finally {
                        ClickTracker.onClickExit();
                    }
                });

                // Same terms-link handling as in showScratchCardDetails, plus the ETB segment key.
                // A missing link or no handling app is caught after the event is sent.
                termsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClickEnter(view);
                        try {
                            try {
                                if (customerType.equalsIgnoreCase("ETB")) {
                                    analyticsBundle.putString("segment", segment);
                                }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                                analyticsBundle.putString("EventLabel", "T&C");


                                IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");

                                String termsURL = voucher.getExtraData().findValue("terms");
                                Uri uri = Uri.parse(termsURL);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                                voucher.getExtraData().findValue("terms");
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } finally {
                            ClickTracker.onClickExit();
                        }
                    }
                });

                activationUrlText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClickEnter(view);
                        try {
                            try {
                                if (customerType.equalsIgnoreCase("ETB")) {
                                    analyticsBundle.putString("segment", segment);
                                }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                                analyticsBundle.putString("EventLabel", "Click_To_Redeem_Voucher");


                                IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");

                                String activationURL = voucher.getExtraData().findValue("activation_url");
                                Uri uri = Uri.parse(activationURL);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);

                                voucher.getExtraData().findValue("activation_url");
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } finally {
                            ClickTracker.onClickExit();
                        }
                    }
                });
                try {
                    String.valueOf(voucher.getStatus());
                    companyNameText.setText(voucher.getProductName());
                    String.valueOf(voucher.getProductName());
                    codeText.setText(voucher.getExternalPrivilegeCode());
                    String.valueOf(voucher.getExternalPrivilegeCode());
                    offerDescriptionText.setText(voucher.getOfferDesc());
                    String.valueOf(voucher.getOfferDesc());
                    Glide.with(IRewardsActivity.this).load(voucher.getProductLogo()).into(logoImage);
                    voucher.getProductLogo();
                    expiryDateText.setText("Expiry Date - " + DateUtils.formatDate(voucher.getValidTill()));
                    String.valueOf(DateUtils.formatDate(voucher.getValidTill()));
                    voucher.getCreatedOn();
                    String createdDate = DateUtils.formatDate(voucher.getCreatedOn());
                    scratchDateText.setText(createdDate);
                    voucher.getCreatedOn();
                }
                catch (Exception e){
                    e.getMessage();
                }
            }
        }, 500L);
    }
    /**
     * Captures scratchCardDetailsLayout as a bitmap; both modes capture the same layout. It saves
     * the bitmap in the screenshot directory under a name built from the mode, for example
     * screenshotFULL.jpg with the default enum naming, and hands the file to shareVoucherImage. If
     * the capture returns null, nothing is saved or shared, and the placeholders set by the caller
     * stay on screen.
     */
    private void shareScratchCard(ScreenshotMode mode) {
        Bitmap bitmap = null;
        switch (mode) {
            case FULL: {
                bitmap = ScreenshotUtils.takeScreenshot(scratchCardDetailsLayout);
                String.valueOf(bitmap);
                break;
            }
            case CUSTOM: {
                bitmap = ScreenshotUtils.takeScreenshot(scratchCardDetailsLayout);
                String.valueOf(bitmap);
                break;
            }
        }
        if (bitmap != null) {
            File mFile = ScreenshotUtils.getScreenshotDirectory(this);
            String fileName = "screenshot" + mode + ".jpg";
            File imagePath = ScreenshotUtils.saveBitmap(bitmap, fileName, mFile);
            shareVoucherImage(imagePath);
            String.valueOf(imagePath);
        }
    }

    /**
     * Cashback counterpart of shareScratchCard, capturing cashbackDetailsLayout. A null capture
     * skips saving and sharing, so the close icon hidden by the caller stays hidden.
     */
    private void shareCashbackCard(ScreenshotMode mode) {
        Bitmap bitmap = null;
        switch (mode) {
            case FULL: {

                bitmap = ScreenshotUtils.takeScreenshot(cashbackDetailsLayout);

                String.valueOf(bitmap);
                break;
            }
            case CUSTOM: {
                bitmap = ScreenshotUtils.takeScreenshot(cashbackDetailsLayout);
                String.valueOf(bitmap);
                break;
            }
        }
        if (bitmap != null) {
            File mFile = ScreenshotUtils.getScreenshotDirectory(this);
            String fileName = "screenshot" + mode + ".jpg";
            File imagePath = ScreenshotUtils.saveBitmap(bitmap, fileName, mFile);
            shareCashbackImage(imagePath);
            String.valueOf(imagePath);
        }
    }
    /**
     * Keeps vouchers whose extra data has no reward_type value, in their original order. A voucher
     * whose lookup throws, for example because its extra data is null, is skipped rather than
     * counted.
     */
    private ArrayList<OfferPrivilege> filterNonCashbackVouchers(List<OfferPrivilege> allVouchers){
        ArrayList<OfferPrivilege> filteredVouchers = new ArrayList<>();
        for (OfferPrivilege vouchers : allVouchers){
            try {
               if(vouchers.getExtraData().findValue("reward_type")==null){
                   filteredVouchers.add(vouchers);
               }
               String.valueOf(filteredVouchers.size());
            }
            catch (Exception e){
                e.getMessage();
            }
        }
        return filteredVouchers;
    }
    /**
     * Looks up the main screen's views and registers click handlers and the grid and offer-row
     * touch listeners. It must run after setContentView and before loadData, because the load
     * callbacks write into these views.
     */
    private void initViews() {
        knowMoreText = findViewById(R.id.tv_know_more);
        noVoucherLayout = findViewById(R.id.rel_no_voucher);
        viewDetailsButton = findViewById(R.id.tv_view_details);
        voucherWonCountText = findViewById(R.id.tv_total_voucher_won_count);
        cashbackCountText = findViewById(R.id.tv_total_cashback_won_count);
        helpImage = findViewById(R.id.img_help);
        mainLayout = findViewById(R.id.rel_main);
        RelativeLayout mainLayout2 = findViewById(R.id.rel_main2);
        backImage = findViewById(R.id.img_ireward_back);
        dropDownImage = findViewById(R.id.img_drop_down);
        voucherCountLayout = findViewById(R.id.ll_voucher_count);

        helpImage.setOnClickListener(this);
        dropDownImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        viewDetailsButton.setOnClickListener(this);


        scratchCardsRecycler = findViewById(R.id.recycler_view);
        RecyclerView categoryRecycler = findViewById(R.id.recycler_voucher_category);

        offersRecycler = findViewById(R.id.recycler_view_offers);
        // Dispatches a grid tap by voucher kind. A Cashback reward_type opens the cashback scratch
        // screen when AVAILABLE and the cashback popup otherwise, with no expiry check. A non-null
        // reward_type other than Cashback does nothing. With no reward_type, expired vouchers get
        // a message, AVAILABLE ones open ScratchCardActivity, and the rest open the details popup.
        scratchCardsRecycler.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), scratchCardsRecycler, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
                String.valueOf(selectedPosition);
                selectedVoucher = displayedVouchers.get(position);
                try {
                    rewardType = selectedVoucher.getExtraData().findValue("reward_type");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                if (rewardType != null) {
                    if (rewardType.equalsIgnoreCase("Cashback")) {
                        if ((selectedVoucher.getStatus().equalsIgnoreCase("AVAILABLE"))) {

                            if (customerType.equalsIgnoreCase("ETB")) {
                                analyticsBundle.putString("segment", segment);
                            }
                            analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                            analyticsBundle.putString("EventAction", "UnscratchedCard");
                            analyticsBundle.putString("EventLabel", "Click}");
                            IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                            // The cashback screen receives the privilege code, value, position,
                            // status and the whole voucher as Gson JSON in the intent. Its result
                            // is matched by cashbackRequestCode, and onActivityResult then reloads
                            // everything.
                            Intent intent = new Intent(IRewardsActivity.this, ScratchCardCashbackActivity.class);
                            intent.putExtra("privilege_code_cashback", selectedVoucher.getPrivilegeCode());
                            String privilegecodecashback = selectedVoucher.getPrivilegeCode();
                            try {
                                intent.putExtra("cashback_cost", selectedVoucher.getValue());
                                intent.putExtra("position", position);
                                intent.putExtra("cashback_status", selectedVoucher.getStatus());

                            } catch (Exception e) {

                            }

                            String cashback_cost = new Gson().toJson(selectedVoucher);
                            intent.putExtra("MyObjectcashback", cashback_cost);
                            startActivityForResult(intent, cashbackRequestCode);

                        } else {

                            // showCashbackDetails reads selectedVoucher, which was set above from
                            // this position, so the popup shows the tapped voucher.
                            showCashbackDetails(selectedVoucher);
                            if (customerType.equalsIgnoreCase("ETB")) {
                                analyticsBundle.putString("segment", segment);
                            }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                    analyticsBundle.putString("EventAction", "ScratchedCard");
                                analyticsBundle.putString("EventLabel", "Click}");
                            IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");

                        }
                    }
                } else {
                    // Expiry is checked before status, matching the bucket split, so an expired
                    // voucher without reward_type never reaches ScratchCardActivity.
                    if (VoucherAdapter.isExpired(selectedVoucher.getValidTill())) {
                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "ExpiredScractchedCard");
                        analyticsBundle.putString("EventLabel", "Click}");
                        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                        showExpiredMessage("Your voucher has been expired. Explore more offers to get your next reward!");
                    } else {
                        if (selectedVoucher.getStatus().equalsIgnoreCase("AVAILABLE")) {

                            if (customerType.equalsIgnoreCase("ETB")) {
                                analyticsBundle.putString("segment", segment);
                            }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                analyticsBundle.putString("EventAction", "UnscratchedCard");
                                analyticsBundle.putString("EventLabel", "Click}");
                            IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                            Intent intent = new Intent(IRewardsActivity.this, ScratchCardActivity.class);
                            intent.putExtra("privilege_code", selectedVoucher.getPrivilegeCode());
                            String privilegeCode = selectedVoucher.getPrivilegeCode();
                            intent.putExtra("product_name", selectedVoucher.getProductName());
                            intent.putExtra("product_cost", selectedVoucher.getProductCost());
                            intent.putExtra("product_logo", selectedVoucher.getProductLogo());
                            intent.putExtra("position", position);
                            // The voucher JSON is written to this activity's private preferences
                            // with commit, which writes synchronously, before the scratch screen
                            // starts. onActivityResult and onCreate read it back under the same
                            // key through the preferences field, which is the same getPreferences
                            // file.
                            SharedPreferences.Editor prefsEditor = getPreferences(MODE_PRIVATE).edit();
                            String json = new Gson().toJson(selectedVoucher);
                            prefsEditor.putString("MyObject", json);
                            prefsEditor.commit();
                            startActivityForResult(intent, scratchCardRequestCode);
                        } else {
                            showScratchCardDetails(selectedVoucher);
                            if (customerType.equalsIgnoreCase("ETB")) {
                                analyticsBundle.putString("segment", segment);
                            }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                    analyticsBundle.putString("EventAction", "ScratchedCard");
                                    analyticsBundle.putString("EventLabel", "Click}");
                            IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // Opens a centred full-screen popup with the tapped offer's description and HTML-rendered
        // terms. The offer is taken by position from availableOffers, the list setupOffersList
        // bound.
        offersRecycler.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), offersRecycler, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Offer2 offer = availableOffers.get(position);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View customView = layoutInflater.inflate(R.layout.offer_details, null);
                offerPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                offerPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
                ImageView closeIcon = customView.findViewById(R.id.img_cancel_offer_details);
                offerDescText = customView.findViewById(R.id.txt_get_offer_description);
                termsAndConditionsText = customView.findViewById(R.id.txt_term_and_conditions);
                termsAndConditionsText.setMovementMethod(new ScrollingMovementMethod());
                makeTransactionText = customView.findViewById(R.id.make_transaction);
                closeIcon.setOnClickListener(view1 -> {
                    ClickTracker.onClickEnter(view1);
                    try {
                        IRewardsActivity.this.onClick(view1);
                    } finally {
                        ClickTracker.onClickExit();
                    }
                });
                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                analyticsBundle.putString("EventAction", "Win_Scratch_Card_Click");
                analyticsBundle.putString("EventLabel", "OfferDetails_Click");
                IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                makeTransactionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClickEnter(view);
                        try {
                            try {
                                // Passes the offer's hash_value, minus its first character, to the
                                // hybrid WebView's setNativetoHybrid function, then closes this
                                // screen. Backslashes are doubled before quotes are escaped; the
                                // reverse order would also double the backslash just added for
                                // each quote. For example, xa'b is sent as a\'b. Null extra data,
                                // a null hash, or an empty hash, where substring(1) throws, is
                                // caught and leaves the popup open without finishing.
                                String offerData = offer.getExtraData().findValue("hash_value");
                                String hash = offer.getExtraData().findValue("hash_value").substring(1);
                                IMOBILE.prepareWebView();
                                WebView webView1 = (WebView) IMOBILE.getWebView().getView();
                                // Escape the hash so it cannot break out of the JavaScript string literal
                                webView1.loadUrl("javascript:setNativetoHybrid('" + offer.getExtraData().findValue("hash_value").substring(1)
                                        .replace("\\", "\\\\").replace("'", "\\'") + "');");
                                if (customerType.equalsIgnoreCase("ETB")) {
                                    analyticsBundle.putString("segment", segment);
                                }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                analyticsBundle.putString("EventAction", "Win_Scratch_Card_Click");
                                analyticsBundle.putString("EventLabel", "OfferDetails_TransactNow");
                                IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                                finish();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } finally {
                            ClickTracker.onClickExit();
                        }
                    }
                });
                try {
                    String.valueOf(offer.getId());
                    // A null description shows empty text instead of the layout's default. The
                    // terms text is underlined and scrolls through the movement method set above.
                    if(offer.getOfferDescription()!=null) {
                        offerDescText.setText(offer.getOfferDescription());
                        offer.getOfferDescription();
                    }
                    else {
                        offerDescText.setText("");
                    }
                    termsAndConditionsText.setPaintFlags(termsAndConditionsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    termsAndConditionsText.setText(Html.fromHtml(offer.getTermAndCondition()));
                    offer.getTermAndCondition();

                }
                catch (Exception e){
                    e.getMessage();
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {
                Offer2 offer = offers.get(position);

            }
        }));



    }
    /**
     * Keeps offers whose business_unit extra equals the same literal as the voucher category
     * filter, ignoring case; offers without that key are dropped. Null extra data makes the call
     * throw, which loadOffers' try catches before the list is bound.
     */
    private ArrayList<Offer2> filterOffersByBusinessUnit(List<Offer2> allOffers){
        ArrayList<Offer2> filteredOffers = new ArrayList<>();
        for (Offer2 offers : allOffers){
            if(offers.getExtraData().findValue("business_unit")!=null && offers.getExtraData().findValue("business_unit").equalsIgnoreCase("IMOBILEPAY")){
                filteredOffers.add(offers);
                offers.getExtraData().findValue("business_unit");
            }
        }
        return filteredOffers;
    }
    /**
     * Counts vouchers whose createdOn, parsed with the two-digit-day pattern, gives a date for
     * which DateUtils.isToday returns true. A null or unparsable date is caught and skips only
     * that voucher. For example, three vouchers where isToday holds for one and the other two fail
     * to parse give 1.
     */
    public int countVouchersWonToday(List<OfferPrivilege> allVouchers) {
        int total = 0;
        for (OfferPrivilege vouchers : allVouchers) {
            try {
                String date = vouchers.getCreatedOn();
                 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date crDate = simpleDateFormat.parse(date);
                if(DateUtils.isToday(crDate)){
                    total++;
                }
            }
            catch (Exception e){
                e.getMessage();
            }
        }
        return total;
    }

    /**
     * Same counting as countVouchersWonToday, but against DateUtils.isThisMonth. Vouchers that
     * fail to parse are skipped, never counted.
     */
    public int countVouchersWonMonth(List<OfferPrivilege> allVouchers) {
        int total = 0;
        for (OfferPrivilege vouchers : allVouchers) {
            try {
                String date = vouchers.getCreatedOn();
                   SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date newDate = formatter.parse(date);
                if(DateUtils.isThisMonth(newDate)){
                    total++;
                }
            }
            catch (Exception e){
                e.getMessage();
            }
        }
        return total;
    }

    /**
     * Reads the token from getSelectedAccount and the member id from getAccessToken on the
     * application object. When both are non-null, it starts the offers-then-vouchers chain and the
     * cashback total fetch; otherwise it shows the empty-id error. onCreate, onResume, popup
     * closes and cashback results all reload through here.
     */
    public void loadData() {
        try{
            token = ((ApplicationiMobile) getApplicationContext()).getSelectedAccount();
            memberId = ((ApplicationiMobile) getApplicationContext()).getAccessToken();
            if(!(memberId == null ) ) {
                if(!(token == null)){
                    loadOffers(memberId,token);
                    loadCashbackTotal(memberId);
                    return;
                }

            }
            showError("Member ID or Token is Empty");
        }
        catch (Exception e){
            // On the first load the dialog may not exist yet, hence the null check before
            // dismissing.
            if (progressDialog!=null){
                progressDialog.dismiss();
            }

        }

    }

    /**
     * Creates the single ProgressDialog on first use and afterwards only changes its message,
     * showing it if hidden. Because one instance is shared, a dismiss from any load path hides it
     * for all of them.
     */
    public void showProgress(String message) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }
    /**
     * Shows a dialog with how many category-matching vouchers, cashback included, were created
     * today and this month, written against fixed figures, for example 2/3 Won and 5/9 Won. The
     * counts come from allVouchers, so they reflect the last successful voucher load and are 0
     * before any.
     */
    public void showViewDetailsDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog dialog = new Dialog(this);
        LayoutInflater inflater = getLayoutInflater();
        View customView = inflater.inflate(R.layout.view_details, null);
        builder.setView(customView);
        dailyCountText = customView.findViewById(R.id.daily_count);
        monthlyCountText = customView.findViewById(R.id.monthly_count);
        viewDetailsDismiss = customView.findViewById(R.id.view_details_dismiss);
        dailyCountText.setText(String.valueOf(countVouchersWonToday(allVouchers))+"/3 Won");
        monthlyCountText.setText(String.valueOf(countVouchersWonMonth(allVouchers))+"/9 Won");
        final AlertDialog dialogGet = builder.create();
        dialogGet.show();
        // The dismiss icon closes the AlertDialog built from the builder; the separate Dialog
        // created above is never shown.
        viewDetailsDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    dialogGet.dismiss();
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

           }

    /**
     * Only RESULT_OK results are handled. A scratch-card result whose details_page extra equals
     * details_page marks returnedFromDetails, so later resumes reload. It then restores the
     * voucher saved before launch from preferences and opens its details popup. A missing extra
     * throws and is swallowed. A cashback result with data shows the dialog and reloads
     * everything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            String.valueOf(requestCode);
            if(requestCode==scratchCardRequestCode && data!=null) {

                try {
                    String data1 = data.getStringExtra("details_page");
                    if(data1.equalsIgnoreCase("details_page")) {
                        String data2 = data.getStringExtra("details_page");
                        returnedFromDetails =true;
                        selectedPosition = data.getIntExtra("re_position", 0);

                        String someNewValue2 = preferences.getString("MyObject", "");
                        selectedVoucher = new Gson().fromJson(someNewValue2, OfferPrivilege.class);
                        String.valueOf(selectedPosition);

                        showVoucherDetails(selectedVoucher);
                    }
                }
                catch (Exception e){
                    e.getMessage();
                }
            }
            if(requestCode==cashbackRequestCode && data!=null) {

                try {
                    showProgress("Please Wait");
                    loadData();
                }
                catch (Exception e){
                    if (progressDialog!=null){
                        progressDialog.dismiss();
                    }

                    e.getMessage();
                }
            }
        }


    }

    /**
     * After the default back handling finishes this screen, the shared hybrid WebView is prepared
     * and passed the fixed #Dashboard route through setNativetoHybrid. The back icon in onClick
     * calls finish directly and skips this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IMOBILE.prepareWebView();
        WebView browserWindow = (WebView) IMOBILE.getWebView().getView();
        browserWindow.loadUrl("javascript:setNativetoHybrid('#Dashboard');");
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            switch (view.getId()) {
                case R.id.img_drop_down:
                    // Toggles the voucher-count panel and swaps the arrow icon to match its new
                    // state.
                    if (voucherCountLayout.getVisibility() == View.VISIBLE) {
                        dropDownImage.setImageResource(R.mipmap.ic_drop_down);
                        voucherCountLayout.setVisibility(View.GONE);
                    } else {
                        dropDownImage.setImageResource(R.mipmap.ic_down);
                        voucherCountLayout.setVisibility(View.VISIBLE);
                    }
                    break;


                // Closing either details popup or the offer popup dismisses it and reloads offers
                // and vouchers, so a status change made on another screen appears in the grid.
                case R.id.img_cancel_cashback_details:
                    cashbackPopup.dismiss();
                    loadData();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Cross_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    break;
                case R.id.img_cancel_scratch_card_details:
                    scratchCardPopup.dismiss();

                    loadData();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Cross_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");

                    break;
                case R.id.img_cancel_offer_details:
                    offerPopup.dismiss();

                    loadData();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "Win_Scratch_Card_Click");
                    analyticsBundle.putString("EventLabel", "OfferDetails_Cross_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    break;
                // Copies the trimmed text in codeText to the clipboard. codeText is the code view
                // of the details popup opened most recently.
                case R.id.rel_copy_code:
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "CopyCode");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copy_code", codeText.getText().toString().trim());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(IRewardsActivity.this, "Code copied!!!", Toast.LENGTH_SHORT).show();

                    break;
                case R.id.tv_term_conditions_apply:
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "T&C");

                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");

                    // Reads the terms link from selectedVoucher, not from the popup's argument. A
                    // null link makes Uri.parse throw out of onClick after the event is logged.
                    String termsURL = selectedVoucher.getExtraData().findValue("terms");
                    Uri uri = Uri.parse(termsURL);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;

                case R.id.tv_view_details:
                    showViewDetailsDialog();
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "Voucher_Won");
                    analyticsBundle.putString("EventLabel", "View_Details");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    break;
                // The code and expiry are overwritten with placeholders, and the close icon
                // hidden, before the screenshot, so the shared image does not show the code.
                // shareVoucherImage restores them after starting the chooser.
                case R.id.share_screen:

                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Share");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    codeText.setText("XXXXXX");
                    expiryDateText.setText("Expiry Date - XX XXX XXXX");
                    scratchCardCloseImage.setVisibility(View.INVISIBLE);
                    shareScratchCard(ScreenshotMode.FULL);
                    break;
                case R.id.cashback_share_screen:
                    // The close icon is hidden before the capture so it is not in the shared
                    // image; shareCashbackImage makes it visible again.
                    cashbackCloseImage.setVisibility(View.INVISIBLE);
                    shareCashbackCard(ScreenshotMode.FULL);
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                    analyticsBundle.putString("EventLabel", "Share");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    break;
                // No EventLabel is set for this event, so the bundle carries whichever label the
                // previous event left.
                case R.id.img_help:
                    Intent featureIntent = new Intent(IRewardsActivity.this, FeatureActivity.class);
                    startActivity(featureIntent);
                    if (customerType.equalsIgnoreCase("ETB")) {
                        analyticsBundle.putString("segment", segment);
                    }
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "Help_Icon");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    break;

                // Calls finish directly, so onBackPressed and its WebView route call do not run
                // for this icon.
                case R.id.img_ireward_back:
                    analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                    analyticsBundle.putString("EventAction", "Landing_BackButton");
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                    finish();
                    break;
            }
        } finally {
            ClickTracker.onClickExit();
        }
    }

    /**
     * Builds the screen and starts the first load, then reads preferences, customer type and
     * segment and sends the landing event. customerType comes from getActivationCode and segment
     * from getAppDeviceId. Many handlers call customerType.equalsIgnoreCase, so it must be
     * non-null. If the launching intent carries details_page, the voucher saved in preferences is
     * reopened in the details popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_reward_screen);
        initViews();
        loadData();
        // Must be assigned before the intent check below and before any scratch result arrives,
        // since both read the saved voucher JSON through it.
        preferences = getPreferences(MODE_PRIVATE);

        customerType = ((ApplicationiMobile) getApplicationContext()).getActivationCode();
        segment = ((ApplicationiMobile) getApplicationContext()).getAppDeviceId();
        analyticsBundle = new Bundle();
        if (customerType.equalsIgnoreCase("NTB")) {
            analyticsBundle.putString("EventCategory", "imball_ScratchCard");
            analyticsBundle.putString("EventAction", "Landing");
        } else {
            analyticsBundle.putString("segment", segment);
            analyticsBundle.putString("EventCategory", "ScratchCard");
            analyticsBundle.putString("EventAction", "Landing");
        }
        String.valueOf(analyticsBundle);
        IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "open_screen");

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Same restore path as onActivityResult. The flag set here also makes the first
                // onResume reload, on top of the load onCreate already started.
                if (intent.getStringExtra("details_page") != null && intent.getStringExtra("details_page").equalsIgnoreCase("details_page")) {
                    String status = intent.getStringExtra("details_page");
                    returnedFromDetails = true;

                    selectedPosition = intent.getIntExtra("re_position", 0);

                    String someNewValue2 = preferences.getString("MyObject", "");
                    selectedVoucher = new Gson().fromJson(someNewValue2, OfferPrivilege.class);
                    String.valueOf(selectedPosition);
                    showVoucherDetails(selectedVoucher);

                }
                if (intent != null && intent.getStringExtra("details_page_cashback") != null && intent.getStringExtra("details_page_cashback").equalsIgnoreCase("details_page_cashback")) {
                    String status = intent.getStringExtra("details_page_cashback");

                }
            }
        }
            catch(Exception e)
            {

                e.getMessage();
            }



        // The empty-state link opens FeatureActivity. NTB customers get the event without a
        // segment, and others get the segment added.
        knowMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    Intent intent = new Intent(IRewardsActivity.this, FeatureActivity.class);
                    startActivity(intent);
                    if (customerType.equalsIgnoreCase("NTB")) {
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "Landing");
                        analyticsBundle.putString("EventLabel", "No_Scratch_Card_KnowMore");
                    } else {
                        analyticsBundle.putString("segment", segment);
                        analyticsBundle.putString("EventCategory", "ScratchCard");
                        analyticsBundle.putString("EventAction", "Landing");
                        analyticsBundle.putString("EventLabel", "No_Scratch_Card_KnowMore");
                    }
                    IRewardGtmTracker.INSTANCE.pushIRewardEvent(IRewardsActivity.this, analyticsBundle, "custom_event");
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        }

    /**
     * Reloads only once returnedFromDetails is true. On a normal launch the first resume skips it
     * because onCreate already called loadData. After a details return, every later resume
     * reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            String.valueOf(returnedFromDetails);
            if(returnedFromDetails){
                loadData();
            }


        }
        catch (Exception e){
            e.getMessage();
        }
    }
}
