/*
 * Binds one Transaction to a reused list row and forwards row taps to transactionSubject.
 * listViewHolder is the single entry point. It logs the record, and only when the category data
 * map has content does it fill the title and subtitle, date, amount, status badge and operator
 * logo from that map and the transaction, then wire the click. The holder is reused for different
 * rows, so each setter overwrites what an earlier bind left, and anything a setter skips keeps the
 * previous row's value. The click subscription lives in the container the caller supplies.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.bumptech.glide.Glide;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.mytransaction.grpc.utils.TransactionHistoryUtils;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;
import j.d.k0.b;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class TransactionHistoryListItemViewHolder extends RecyclerView.ViewHolder {
  private static final String TAG = TransactionHistoryListItemViewHolder.class.getSimpleName();

  public TextView txtTitle;
  public TextView txtSubTitle;
  public TextView txtStatus;
  public TextView txtAmount;
  public TextView txtDateTime;
  public ImageView imgCountryFlag;
  public ImageView imgCircleOperatorImage;

  public LinearLayout linearLayout;
  private Context context;
  /**
   * Receives each tapped row's Transaction through onNext; it is supplied by whoever creates the
   * holder, so every row given the same instance reports to the same place.
   */
  private b<Transaction> transactionSubject;

  /**
   * Canonical status labels: setupState compares the server state to these ignoring case and shows
   * this exact spelling.
   */
  private static final String CANCELLED = "Cancelled";
  private static final String REFUNDED = "Refunded";
  private static final String COMPLETED = "Completed";
  private static final String SUCCESSFUL = "Successful";
  private static final String IN_PROGRESS = "In Progress";
  private static final String FAILED = "Failed";

  /**
   * Looks up every child view once here so each bind reuses the references; the context comes from
   * the row view and is later used for image loading.
   */
  public TransactionHistoryListItemViewHolder(View itemView,
      b<Transaction> transactionSubject) {
    super(itemView);
    this.transactionSubject = transactionSubject;
    this.context = itemView.getContext();
    linearLayout =
        (LinearLayout) itemView.findViewById(R.id.transaction_history_linear_layout);
    imgCircleOperatorImage =
        (ImageView) itemView.findViewById(R.id.imgOperatorUrlTransaction);
    imgCountryFlag =
        (ImageView) itemView.findViewById(R.id.img_transaction_flag);
    txtTitle =
        (TextView) itemView.findViewById(R.id.txt_transaction_title);
    txtSubTitle =
        (TextView) itemView.findViewById(R.id.txt_transaction_sub_title);
    txtStatus =
        (TextView) itemView.findViewById(R.id.txt_transaction_status);
    txtAmount =
        (TextView) itemView.findViewById(R.id.txt_transaction_amount);
    txtDateTime =
        (TextView) itemView.findViewById(R.id.txt_transaction_date_time);

  }

  /**
   * Runs for each click emission; the emitted value o is ignored and only the bound item is
   * forwarded.
   */
  private void publishTransaction(Transaction item, Object o)
      throws Exception {
    transactionSubject.onNext(item);
  }

  private void log(String text) {
    Logger.log(getClass().getSimpleName(), text);
  }

  private void logException(Throwable throwable) {
    Logger.logException(getClass().getSimpleName(), throwable);
  }

  private void printTransactionData(Transaction item) {
    log("printTransactionData...");
    log("transaction : " + item.toString());
    // Writes each category-data key and value to the log on every bind.
    for (Map.Entry<String, String> stringStringEntry : item.getCategoryDataMap().entrySet()) {
      log("[ entry:" + stringStringEntry.getKey() + " " + stringStringEntry.getValue() + " ]\n\n");
    }
  }

  /**
   * Later steps overwrite earlier ones: a departure/destination pair replaces the plain title, and
   * a date pair replaces any subtitle. Example: title "Mobile" routes subTitle and countryCode
   * through TransactionHistoryUtils; departure "A", destination "B" and isRoundTrip "TRUE" give
   * title "A⇄B", while any other isRoundTrip value, or none, gives "A→B".
   */
  private void setTitleAndSubtitle(Map<String, String> categoryDataMap) {
    txtTitle.setText(categoryDataMap.get("title"));
    if ("Mobile".equalsIgnoreCase(categoryDataMap.get(
        "title"))) {
      txtSubTitle.setText(
          TransactionHistoryUtils.getSubTitleWithCountryCodeForMobileCate(categoryDataMap.get("countryCode"),
              categoryDataMap.get("subTitle")));
    } else {
      txtSubTitle.setText(categoryDataMap.get("subTitle"));
    }
    // Both ends must be present; with only one, the title stays as set from "title".
    if ((categoryDataMap.get("destination") != null)
        && (categoryDataMap.get("departure") != null)) {
      if (categoryDataMap.get("isRoundTrip") != null && categoryDataMap.get("isRoundTrip")
          .equalsIgnoreCase("true")) {
        txtTitle.setText(
            String.format("%s⇄%s", categoryDataMap.get("departure"), categoryDataMap.get(
                "destination")));
      } else {
        txtTitle.setText(
            String.format("%s→%s", categoryDataMap.get("departure"), categoryDataMap.get(
                "destination")));
      }
    }
    // With both dates the subtitle becomes for example "D1 - D2". With only a departure date, that
    // date is used just when subTitle is missing or empty, so a real subtitle is kept.
    if (categoryDataMap.get("returnDate") != null && categoryDataMap.get("departureDate") != null) {
      txtSubTitle.setText(
          String.format("%s - %s", categoryDataMap.get("departureDate"),
              categoryDataMap.get("returnDate")));
    } else {
      if (TextUtils.isEmpty(categoryDataMap.get("subTitle")) && categoryDataMap.get(
          "departureDate") != null) {
        txtSubTitle.setText(categoryDataMap.get("departureDate"));
      }
    }
  }

  /**
   * Currency and amount are joined with no separator, for example "USD" and "10" give "USD10"; on
   * any exception the old text stays in place.
   */
  private void setupAmt(Transaction item) {
    try {
      String amount = String.format("%s%s", item.getCurrency(), item.getAmount());
      txtAmount.setText(amount);
    } catch (Exception e) {
      Logger.logException(TAG, e);
    }
  }

  /**
   * updatedAt is read as epoch milliseconds held in a string and shown with a 12-hour clock in the
   * default locale and time zone. A non-numeric value throws NumberFormatException, which is
   * logged with the whole transaction and leaves the previous date text showing.
   */
  private void setupDate(Transaction item) {
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
      String formattedDate = dateFormat.format(new Date(Long.parseLong(item.getUpdatedAt())));
      txtDateTime.setText(formattedDate);
    } catch (Exception e) {
      Logger.log(TAG, "Error while formatting Transaction date: " + item.toString(), e);
    }
  }

  /**
   * Each call adds one subscription on the row layout to the caller's container, so disposing that
   * container is what stops the click handling; errors go to logException.
   */
  private void setupItemClick(Transaction item, io.reactivex.internal.disposables.DisposableContainer disposableContainer) {
    disposableContainer
        .add(RxViewUtil.click(linearLayout)
            .subscribe(o -> publishTransaction(item, o), this::logException)
        );
  }

  /**
   * Chooses the image source by which keys exist: baseUrl, then operatorImageUrl, then the screen
   * density name, passed through CommonUtils.getPngAppendUrl; otherwise operatorImageUrl alone;
   * otherwise baseUrl alone.
   */
  private void setupLogoIcons(Map<String, String> categoryDataMap) {
    Glide
        .with(context)
        .load(categoryDataMap.get("operatorImageUrl"))
        .into(imgCircleOperatorImage);
    if (categoryDataMap.get("baseUrl") != null && categoryDataMap.get("operatorImageUrl") != null) {
      Glide.with(context)
          .load(CommonUtils.getPngAppendUrl(
              categoryDataMap.get("baseUrl") +
                  categoryDataMap.get("operatorImageUrl") +
                  AndroidUtilities.getDensityName(
                      context)))
          .into(imgCircleOperatorImage);
    } else if (categoryDataMap.get("operatorImageUrl") != null) {
      Glide
          .with(context)
          .load(categoryDataMap.get("operatorImageUrl"))
          .into(imgCircleOperatorImage);
    } else {
      Glide
          .with(context)
          .load(categoryDataMap.get("baseUrl"))
          .into(imgCircleOperatorImage);
    }
  }

  private void setupState(Transaction item) {
    // Made visible first because a reused row may have been hidden by an unknown state on an
    // earlier bind.
    txtStatus.setVisibility(View.VISIBLE);
    // Matching ignores case, so "completed" shows "Completed" on the green background. Completed
    // and Successful use green, In Progress and Refunded use orange, and Failed and Cancelled use
    // red.
    if (item.getState().equalsIgnoreCase(COMPLETED)) {
      txtStatus.setText(COMPLETED);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_green);
    } else if (item.getState().equalsIgnoreCase(FAILED)) {
      txtStatus.setText(FAILED);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_red);

    } else if (item.getState().equalsIgnoreCase(IN_PROGRESS)) {
      txtStatus.setText(IN_PROGRESS);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_orange);
    } else if (item.getState().equalsIgnoreCase(SUCCESSFUL)) {
      txtStatus.setText(SUCCESSFUL);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_green);
    } else if (item.getState().equalsIgnoreCase(REFUNDED)) {
      txtStatus.setText(REFUNDED);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_orange);
    } else if (item.getState().equalsIgnoreCase(CANCELLED)) {
      txtStatus.setText(CANCELLED);
      txtStatus.setBackgroundResource(R.drawable.nu_transaction_filled_color_button_bg_red);
    } else {
      // Any other state, including an empty string, hides the badge.
      txtStatus.setVisibility(View.GONE);
    }
  }

  public void listViewHolder(Transaction item, io.reactivex.internal.disposables.DisposableContainer disposableContainer) {
    printTransactionData(item);
    Map<String, String> categoryDataMap = item.getCategoryDataMap();
    if (!BasicUtils.isNullOrEmpty(categoryDataMap)) {
      setTitleAndSubtitle(categoryDataMap);
      setupDate(item);
      setupAmt(item);
      setupState(item);
      setupLogoIcons(categoryDataMap);
      setupItemClick(item, disposableContainer);
    } else {
      // The exception is created only to be logged and is never thrown, so the row keeps its
      // previous contents and no click subscription is added.
      logException(new IllegalArgumentException("category data map is empty"));
    }
  }


}
