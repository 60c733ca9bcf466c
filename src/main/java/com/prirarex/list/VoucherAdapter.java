/*
 * Shows a list of OfferPrivilege items in rows from vouchers_item. A row is a cashback card or a
 * voucher card, depending on the "reward_type" value in the item's extra data. Each bind has two
 * passes. The first picks which layouts are visible from reward type, expiry and status. The
 * second fills names, amounts, code text, logo and a gradient on the code. The reward type lives
 * in the rewardType field rather than a local, so the second pass reads what the first stored and
 * the value carries over between rows. isExpired is static and parses validity timestamps in UTC.
 */
package com.prirarex.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.icici.bank.imobile.R;
import com.priberex.sdk.model.OfferPrivilege;
import com.prirarex.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private List<OfferPrivilege> vouchers;
    /**
     * Written by the first pass of each bind whose lookup succeeds and read by the second pass;
     * shared by all rows bound by this adapter.
     */
    String rewardType;
    /**
     * Kept for the logo-loading call in the second pass of onBindViewHolder.
     */
    Context context;

    public VoucherAdapter(List<OfferPrivilege> vouchers, Context activity) {
        this.vouchers = vouchers;
        this.context = activity;
    }

    /**
     * Returns true only when the string parses and the resulting instant is strictly before now.
     * An unparsable string returns false, so it counts as not expired. The single 'd' still
     * accepts two-digit days when parsing, and parse(String) ignores any text after the seconds,
     * such as a fraction or zone suffix.
     */
    public static boolean isExpired(String expiryDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            sdf.setLenient(false);
            Date expiryDate = sdf.parse(expiryDateString);
            System.out.println("expiry:" + expiryDate);
            Date todayDate = new Date();
            if (expiryDate.before(todayDate)) {
                System.out.println("This card has already expired");
                return true; //already expired
            } else {
                System.out.println("Not expired");

            }
        } catch (ParseException e) {
        }
        return false;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {

        OfferPrivilege voucher;
        try {
            voucher = vouchers.get(position);

            String.valueOf(isExpired(voucher.getValidTill()));
            voucher.getStatus();
            voucher.getExternalPrivilegeCode();

            try {
                // Kept in its own try so that a failed lookup does not abort the visibility pass.
                rewardType = voucher.getExtraData().findValue("reward_type");
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }

            // Only CASHBACK changes visibility inside this branch; any other non-null type leaves
            // the layouts unchanged.
            if (rewardType != null) {
                if (rewardType.equalsIgnoreCase("CASHBACK")) {
                    holder.cashbackItemView.setVisibility(View.VISIBLE);
                    holder.voucherItemView.setVisibility(View.GONE);
                    holder.expiredCardLayout.setVisibility(View.GONE);
                    // Status is compared case-insensitively: AVAILABLE shows the unscratched
                    // cashback layout, and any other status shows the scratched one. A null status
                    // throws, and the outer catch ends the bind.
                    if (voucher.getStatus().equalsIgnoreCase("AVAILABLE")) {
                        holder.unscratchedCashbackLayout.setVisibility(View.VISIBLE);
                        holder.scratchedCashbackLayout.setVisibility(View.GONE);
                    } else {
                        holder.unscratchedCashbackLayout.setVisibility(View.GONE);
                        holder.scratchedCashbackLayout.setVisibility(View.VISIBLE);

                    }
                }

            } else {
                // With no reward type the row is a voucher. Expiry is checked before status, so an
                // expired voucher shows the expired layout even when its status is AVAILABLE.
                holder.cashbackItemView.setVisibility(View.GONE);
                holder.voucherItemView.setVisibility(View.VISIBLE);
                if (isExpired(voucher.getValidTill())) {
                    holder.unscratchedCardLayout.setVisibility(View.GONE);
                    holder.expiredCardLayout.setVisibility(View.VISIBLE);
                    // An expired voucher shows both the expired and scratched layouts and hides
                    // the unscratched one.
                    holder.scratchedCardLayout.setVisibility(View.VISIBLE);
                    String expiredDate = DateUtils.formatDate(voucher.getValidTill());
                    holder.expiredDateText.setText(expiredDate);
                } else if (voucher.getStatus().equalsIgnoreCase("AVAILABLE")) {
                    holder.unscratchedCardLayout.setVisibility(View.VISIBLE);
                    holder.scratchedCardLayout.setVisibility(View.GONE);
                    holder.expiredCardLayout.setVisibility(View.GONE);

                } else {
                    holder.unscratchedCardLayout.setVisibility(View.GONE);
                    holder.scratchedCardLayout.setVisibility(View.VISIBLE);
                    holder.expiredCardLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.getMessage();
            // Returning here skips the second pass, so a row whose visibility pass failed gets no
            // text filled in.
            return;
        }

        try {
            // Uses the field again, so the same reward-type decision as the first pass picks the
            // branch.
            if (rewardType != null) {
                String reward_type = voucher.getExtraData().findValue("reward_type");
                if (rewardType.equalsIgnoreCase("CASHBACK")) {
                    holder.cashbackCompanyName.setText(voucher.getProductName());
                    String cashbackAmnt = String.valueOf(voucher.getValue());
                    // Drop a trailing ".0" so whole amounts show without decimals
                    cashbackAmnt = cashbackAmnt.replaceAll("\\.0*$", "");
                    // Prefixes the rupee sign to the trimmed amount.
                    cashbackAmnt = "\u20B9" + cashbackAmnt;
                    holder.cashbackAmount.setText(cashbackAmnt);
                    String str_term_cond = voucher.getExtraData().findValue("reward_type");
                } else {
                    String str_term_cond = voucher.getExtraData().findValue("reward_type");

                }
            } else {

                // Voucher rows append " Voucher" to the product name. The cost gets the rupee sign
                // without the decimal trimming used for cashback.
                String tv_company_name = voucher.getProductName() + " Voucher";
                holder.companyName.setText(tv_company_name);

                String tv_voucher_cost = "\u20B9" + voucher.getProductCost();
                holder.cashbackText.setText(String.valueOf(tv_voucher_cost));

                String tv_voucher_code = voucher.getExternalPrivilegeCode();
                holder.codeText.setText(tv_voucher_code);

                com.bumptech.glide.b.u(context).s(voucher.getProductLogo()).y0(holder.logoImage);

                String str_Status = voucher.getStatus();
                String str_member_ID = String.valueOf(voucher.getCreatedOn());
                String str_expiry_date = String.valueOf(voucher.getValidTill());
                String str_Expiry_Date = String.valueOf(DateUtils.formatDate(voucher.getValidTill()));
                String str_term_cond = voucher.getExtraData().findValue("terms");
                String str_activation_url = voucher.getExtraData().findValue("activation_url");

                // The gradient runs vertically from the text's top to one line height between the
                // two colours. REPEAT makes each further line repeat the same band.
                LinearGradient linearGradient = new LinearGradient(
                        0, 0,
                        0, holder.codeText.getLineHeight(),
                        Color.parseColor("#DE458A"),
                        Color.parseColor("#E87C21"),
                        Shader.TileMode.REPEAT);
                // While this shader is set on the paint it replaces the text colour. Because
                // holders are recycled, it stays on this holder's code text for later binds.
                holder.codeText.getPaint().setShader(linearGradient);
            }
        } catch (Exception e) {
            // An exception here ends the second pass and leaves the remaining views of the row as
            // they were.
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vouchers_item, parent, false);
        return new VoucherViewHolder(itemView);
    }

    /**
     * Finds every view once per holder so that binds only toggle visibility and set text.
     */
    class VoucherViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;
        TextView companyName, codeText, cashbackText, expiredDateText, cashbackCompanyName, cashbackAmount;
        LinearLayout unscratchedCardLayout, scratchedCardLayout, expiredCardLayout, cashbackItemView, voucherItemView, unscratchedCashbackLayout,
                scratchedCashbackLayout;

        VoucherViewHolder(View view) {
            super(view);
            logoImage = view.findViewById(R.id.img_logo);
            cashbackText = view.findViewById(R.id.voucher_txt_cashback);
            codeText = view.findViewById(R.id.voucher_txt_code);
            companyName = view.findViewById(R.id.voucher_txt_name_company);
            expiredDateText = view.findViewById(R.id.tv_expired_date);
            unscratchedCardLayout = view.findViewById(R.id.un_scratch_card);
            scratchedCardLayout = view.findViewById(R.id.lin_scratched_card);
            expiredCardLayout = view.findViewById(R.id.lin_expired_card_layout);
            voucherItemView = view.findViewById(R.id.voucher_item_view);
            cashbackItemView = view.findViewById(R.id.cashback_item_view);
            cashbackCompanyName = (TextView) view.findViewById(R.id.cashback_company_name);
            cashbackAmount = (TextView) view.findViewById(R.id.txt_cashback_amount);
            unscratchedCashbackLayout = (LinearLayout) view.findViewById(R.id.un_scratch_cashback);
            scratchedCashbackLayout = (LinearLayout) view.findViewById(R.id.lin_scratched_cashback);


        }
    }

}
