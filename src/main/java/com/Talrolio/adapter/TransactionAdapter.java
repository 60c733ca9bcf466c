/*
 * Displays a list of transactions, each with day, month, account type with the last four account
 * digits, merchant, category, debit/credit label, formatted amount and an optional offer link. The
 * constructor also hands the response's transactions to the application object, and
 * setTransactions later swaps the list and redraws everything. Tapping the offer resolves its link
 * flag into a deeplink and either opens a native screen or forwards the deeplink to the hybrid web
 * view. Tapping edit records the debit/credit type on the application object and passes the
 * transaction to the hosting context, which is cast to TransactionCallback when view holders are
 * created.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.AmountFormatter;
import com.Talrolio.DeeplinkMapper;
import com.Talrolio.NewTipsActivity;
import com.Talrolio.ServiceReqActivity;
import com.Talrolio.SpendingOverViewRevamp;
import com.Talrolio.TranxActivity;
import com.Talrolio.UpcomingTranxActivity;
import com.Talrolio.callback.TransactionCallback;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxPojo;
import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import storage.tracking.click.callback.ClickTracker;
import storage.prefs.PocPrefs;

import java.util.ArrayList;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TranxViewHolder> {
    /**
     * Current rows; setTransactions may replace them, and getItemCount treats null as empty.
     */
    ArrayList<TranxPojo.TRANSACTION> transactions;
    Context context;
    /**
     * Set from the context in onCreateViewHolder, so it is null until the first holder is created.
     */
    TransactionCallback recategoriseListener;

    public TransactionAdapter(Context context, TranxPojo tranxResponse) {
        this.context=context;
        this.transactions=tranxResponse.getTRANSACTIONS();
        ApplicationiMobile mApp = (ApplicationiMobile)context.getApplicationContext();
        // The application object is given the response's transactions as well.
        mApp.setFilteredTransactions(tranxResponse.getTRANSACTIONS());

    }

    @Override
    public void onBindViewHolder(final TranxViewHolder holder, final int position) {
        // When the list is empty a toast is shown instead of binding.
        if (transactions.size() != 0) {


            final TranxPojo.TRANSACTION transaction = transactions.get(position);



            // Last four digits of the account number
            String accountNo = null;
            if (transaction.getAccountNO() != null) {
                // For example, "001234567890" gives "7890"; a value shorter than four characters
                // gives "", and a null value leaves accountNo null, which the concatenation below
                // prints as "null".
                accountNo = transaction.getAccountNO().length() >= 4 ? transaction.getAccountNO().substring(transaction.getAccountNO().length() - 4) : "";
            }
            // The offer row shows only when the flag is present and is neither "Y" nor the text
            // "null" (both ignoring case) nor empty; otherwise it is hidden, which also clears the
            // offer of a recycled row.
            if (transaction.getDel_FLAG() != null && !transaction.getDel_FLAG().equalsIgnoreCase("Y")
                    && !transaction.getDel_FLAG().equalsIgnoreCase("null")
                    && !transaction.getDel_FLAG().equals("")) {
                holder.offerLayout.setVisibility(View.VISIBLE);

                // The link label comes from the redirect flag and the caption from getCaption.
                holder.offerText.setText(transaction.getRedir_Flag());
                holder.captionText.setText(transaction.getCaption());
                // OR-ing the flag adds the underline and keeps the existing paint flags.
                holder.offerText.setPaintFlags(holder.offerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                holder.offerLayout.setVisibility(View.GONE);
            }
            holder.offerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClickEnter(view);
                    try {
                        // Navigation runs before tracking; both tracked names include the
                        // category, and the longer one also appends the FedId read from
                        // preferences.
                        String resolvedDeeplink = DeeplinkMapper.resolveDeeplink(transaction.getLink_FLAG());
                        navigate(resolvedDeeplink);
                        String category = transaction.getCategory();
                        String eventName = "Discover-Recco-Click-"+category +"-"+ PocPrefs.getFedId(context);
                        String mobileEventName = "Discover-Recco-Click-"+category;
                        IMOBILE.getInstance()
                                .trackCustomEvent("Discover-Transactional-Recco-Click",mobileEventName, eventName);
                    } finally {
                        ClickTracker.onClickExit();
                    }
                }
            });
            holder.bucketText.setText(transaction.getBucket());
            holder.categoryText.setText(transaction.getCategory());
            holder.cardText.setText(transaction.getAccountTYPE() + " " + accountNo);
            holder.dayText.setText(transaction.getTranDAY() + "");
            holder.monthText.setText(transaction.getTranMON());
            // The icon is chosen from the bucket, not the category.
            holder.iconView.setImageDrawable(context.getResources().getDrawable(CategoryIcons.iconForCategory(transaction.getBucket())));

            // Only "DR" (any case) is a debit; every other value, including empty, is shown as a
            // green Credit, and a null value throws NullPointerException.
            if (transaction.getDebitCREDIT().equalsIgnoreCase("DR")) {
                holder.statusText.setText("Debit");
                holder.statusText.setTextColor(Color.rgb(231, 25, 3));
            } else {
                holder.statusText.setText("Credit");
                holder.statusText.setTextColor(Color.rgb(56, 206, 120));
            }
            holder.merchantText.setText(transaction.getMerchant());
            // Double.valueOf throws NumberFormatException for non-numeric text and
            // NullPointerException for null; the formatted amount is prefixed with a space.
            holder.amountText.setText(" " + AmountFormatter.formatAmount(Double.valueOf(transaction.getAmount())));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row clicks are only tracked, no action is taken
                    ClickTracker.onClickEnter(view);
                    try {
                    } finally {
                        ClickTracker.onClickExit();
                    }
                }
            });
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClickEnter(view);
                    try {
                        ApplicationiMobile mApp = (ApplicationiMobile) context.getApplicationContext();
                        // Stored before the listener check, so the type is recorded even when no
                        // callback is set.
                        mApp.setDebitCreditType(transaction.getDebitCREDIT());
                        // The tracking event and the callback run only after a holder has set the
                        // listener.
                        if (recategoriseListener != null) {
                            if (IMOBILE.getInstance() != null) {
                                IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-Recategorisation-Click");
                            }
                            recategoriseListener.onTransaction(transaction);
                        }
                    } finally {
                        ClickTracker.onClickExit();
                    }
                }
            });
        } else {
            Constants.showToastMsg(context);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(transactions!=null)
            return transactions.size();
        else
            return 0;
    }

    @Override
    public TranxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(R.layout.adapter_tranx, viewGroup,false);
        // The hosting context must implement TransactionCallback, or this cast throws
        // ClassCastException when the first row is created; it is reassigned each time a holder is
        // created.
        recategoriseListener = (TransactionCallback) context;
        return new TranxViewHolder(view);
    }

    public static class TranxViewHolder extends RecyclerView.ViewHolder{
        TextView bucketText,dayText,cardText,statusText,merchantText,amountText,categoryText,monthText;
        TextView editButton;
        ImageView iconView;
        RelativeLayout offerLayout;
        TextView offerText, captionText;

        TranxViewHolder(View v){
            super(v);
            bucketText=(TextView)v.findViewById(R.id.bucket);
            dayText=(TextView)v.findViewById(R.id.date);
            cardText=(TextView)v.findViewById(R.id.card);
            statusText=(TextView)v.findViewById(R.id.status);
            merchantText=(TextView)v.findViewById(R.id.name);
            amountText=(TextView)v.findViewById(R.id.rupees);
            categoryText=v.findViewById(R.id.item);
            monthText=(TextView)v.findViewById(R.id.month);
            editButton = (TextView) v.findViewById(R.id.editBtn);
            iconView=(ImageView)v.findViewById(R.id.iv);
            offerLayout = v.findViewById(R.id.offer);
            offerText = v.findViewById(R.id.offer_text);
            captionText = v.findViewById(R.id.captiontv);

        }

    }

    /**
     * Replaces the rows and redraws the whole list; unlike the constructor, it does not pass the
     * list to the application object.
     */
    public void setTransactions(ArrayList<TranxPojo.TRANSACTION> transactions) {
        this.transactions = transactions;
        notifyDataSetChanged();
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Matches the resolved deeplink, ignoring case, against five native screen keys, logs a screen
     * view first for four of them, and starts the matching activity from the adapter's context;
     * any other value goes to the hybrid web view. A null deeplink throws NullPointerException at
     * the first comparison.
     */
    private void navigate(String resolvedDeeplink)
    {
        if(resolvedDeeplink.equalsIgnoreCase("SpendAnalysis"))
        {
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackScreen("/SCV/iMobileNxt-Android/Discover/SpendingOverview");
            Intent intent=new Intent(context, SpendingOverViewRevamp.class);
            context.startActivity(intent);
        }
        else if(resolvedDeeplink.equalsIgnoreCase("TransTimeline"))
        {
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackScreen("/SCV/iMobileNxt-Android/Discover/TransactionTimeline");
            Intent intent=new Intent(context, TranxActivity.class);
            context.startActivity(intent);
        }


        else if(resolvedDeeplink.equalsIgnoreCase("UpcTrans"))
        {

            Intent intent=new Intent(context, UpcomingTranxActivity.class);
            context.startActivity(intent);
        }
        else if(resolvedDeeplink.equalsIgnoreCase("ServiceReq"))
        {
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackScreen("/SCV/iMobileNxt-Android/Discover/ServiceRequests");
            Intent intent=new Intent(context, ServiceReqActivity.class);
            context.startActivity(intent);
        }
        else if(resolvedDeeplink.equalsIgnoreCase("Tips"))
        {
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackScreen("/SCV/iMobileNxt-Android/Discover/Tips");
            Intent intent=new Intent(context, NewTipsActivity.class);
            context.startActivity(intent);
        }
        else
        {
            // Hand the deeplink over to the hybrid web view and bring it to front
            IMOBILE.getInstance().getWebView().loadUrl("javascript:setNativetoHybrid('"+toJsStringContent(resolvedDeeplink)+"');");
            // CLEAR_TOP together with SINGLE_TOP brings an existing IMOBILE instance forward,
            // finishes the activities above it and delivers this intent to it instead of creating
            // a new one.
            Intent intent = new Intent(context, IMOBILE.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    private static String toJsStringContent(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.:/?=&".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                // Locale.ROOT keeps the hex digits ASCII whatever the device locale; %04x writes
                // lower-case hex padded to four digits, which fits any char value.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


}
