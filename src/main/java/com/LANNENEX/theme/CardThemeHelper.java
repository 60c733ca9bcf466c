/*
 * Holds the current product theme as mutable static resource ids and a product code that screens
 * read when they bind their views. applyProductTheme overwrites them, so it must run before a
 * screen reads them; the initial values equal the PB theme. Static helpers check whether NFC is
 * on, show a blocking message dialog and forward page or event tracking to IMOBILE when an
 * instance exists. The one instance method posts a PaymentTransaction as JSON through
 * AsyncAdapter.
 */
package com.LANNENEX.theme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.widget.Toast;

import com.LANNENEX.PaymentTransaction;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.pelvinex.cbp.sdk.facade.util.ContextHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardThemeHelper {
    /**
     * Shown by the digitization screen both as-is on decline and with " (#code)" appended on SDK
     * error.
     */
    public static String enableFailureMessage = "Sorry, Your request for enabling Tap to Pay Payments for this card could not be processed at this time. Please try again later";
    public static String disableFailureMessage = "Sorry, Your request for disabling Tap to Pay Payments for this card could not be processed at this time. Please try again later";

    /**
     * Every field below starts at the same value the PB branch of applyProductTheme assigns, so an
     * untouched theme looks like PB.
     */
    public static int headerImage = R.drawable.nfc_custom_header_pb;
    public static int enableImage = R.drawable.nfc_enable_pb;
    public static int tooltipBackground = R.drawable.nfc_digital_tootip_bg;
    public static int noCardsImage = R.drawable.nfc_no_cards;
    public static int accentColor = R.color.color_nfc_maroon_end;
    public static int paymentBackground = R.drawable.nfc_paymentbg;
    public static int tabIndicatorImage = R.drawable.nfc_custom_tabindiactor;
    public static int refreshImage = R.drawable.nfc_custom_refresh;
    public static int nfcEnabledImage = R.drawable.nfc_custom_nfcenabled;
    public static int tooltipImage = R.drawable.digital_tooltip;
    public static int helpIcon = R.drawable.nfc_help;
    public static int backArrowIcon = R.drawable.nfc_backarrow;

    public static int finalPayGif = R.drawable.nfc_final_pay_gif_new;

    /**
     * Shared state: applyProductTheme writes it and getCardDummyImage reads it, so the dummy card
     * follows the last applied theme.
     */
    public static String productCode = "PB";

    /**
     * Gets the NFC service through ContextHelper's application context; the passed context is used
     * only for the toast. Returns false when the device has no adapter or NFC is switched off.
     */
    public static boolean ensureNfcEnabled(Context context) {
        NfcManager manager = (NfcManager) ContextHelper.getApplicationContext().getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            return true;
        } else {
            Toast.makeText(context, "Please enable NFC in settings", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * A blank code, "GB" or "MINE" picks the retail image; "PB" and "Wealth" share the PB image;
     * "GPC" picks gold. An unlisted code such as "XYZ" falls through to the debit PB image, even
     * for credit.
     */
    public static int getCardDummyImage(boolean isCredit) {
        if (isCredit) {
            if (productCode.trim().isEmpty() || productCode.equalsIgnoreCase("GB") || productCode.equalsIgnoreCase("MINE")) {
                return R.drawable.card_dummy_credit_retail;
            } else if (productCode.equalsIgnoreCase("PB")) {
                return R.drawable.card_dummy_credit_pb;
            } else if (productCode.equalsIgnoreCase("Wealth")) {
                return R.drawable.card_dummy_credit_pb;
            } else if (productCode.equalsIgnoreCase("GPC")) {
                return R.drawable.card_dummy_credit_gold;
            }
        } else {
            if (productCode.trim().isEmpty() || productCode.equalsIgnoreCase("GB") || productCode.equalsIgnoreCase("MINE")) {
                return R.drawable.card_dummy_debit_retail;
            } else if (productCode.equalsIgnoreCase("PB")) {
                return R.drawable.card_dummy_debit_pb;
            } else if (productCode.equalsIgnoreCase("Wealth")) {
                return R.drawable.card_dummy_debit_pb;
            } else if (productCode.equalsIgnoreCase("GPC")) {
                return R.drawable.card_dummy_debit_gold;
            }
        }

        return R.drawable.card_dummy_debit_pb;
    }


    /**
     * Stores the code first so the branches test the new value. A blank code, including whitespace
     * only, as well as "GB" and "MINE" take the retail set, with MINE switching to black help and
     * back icons. An unmatched code updates productCode but leaves every resource field at its
     * previous value.
     */
    public static void applyProductTheme(String productCode) {
        CardThemeHelper.productCode = productCode;
        if ((productCode.equalsIgnoreCase("GB") || CardThemeHelper.productCode.trim().isEmpty()
                || CardThemeHelper.productCode.equalsIgnoreCase("MINE"))) {
            if (CardThemeHelper.productCode.equalsIgnoreCase("MINE")) {
                helpIcon = R.drawable.nfc_help_black;
                headerImage = R.drawable.nfc_custom_header_mine;
                backArrowIcon = R.drawable.nfc_backarrow_black;
            } else {
                helpIcon = R.drawable.nfc_help;
                headerImage = R.drawable.nfc_custom_header_retail;
                backArrowIcon = R.drawable.nfc_backarrow;
            }

            enableImage = R.drawable.nfc_enable_retail;
            tooltipBackground = R.drawable.nfc_digital_tootip_bg_retail;
            accentColor = R.color.user_retail;
            noCardsImage = R.drawable.nfc_nocards_retail;
            paymentBackground = R.drawable.nfc_paymentbg_retail;
            tabIndicatorImage = R.drawable.nfc_custom_tabindiactor_retail;
            refreshImage = R.drawable.nfc_custom_refresh_retail;
            nfcEnabledImage = R.drawable.nfc_custom_nfcenabled_retail;
            tooltipImage = R.drawable.digital_tooltip_retail;

            finalPayGif = R.drawable.nfc_final_pay_gif_new_retail;

        } else if (CardThemeHelper.productCode.equalsIgnoreCase("PB")) {
            headerImage = R.drawable.nfc_custom_header_pb;
            helpIcon = R.drawable.nfc_help;
            backArrowIcon = R.drawable.nfc_backarrow;
            enableImage = R.drawable.nfc_enable_pb;
            tooltipBackground = R.drawable.nfc_digital_tootip_bg;

            accentColor = R.color.color_nfc_maroon_end;
            noCardsImage = R.drawable.nfc_no_cards;
            paymentBackground = R.drawable.nfc_paymentbg;
            tabIndicatorImage = R.drawable.nfc_custom_tabindiactor;
            refreshImage = R.drawable.nfc_custom_refresh;
            nfcEnabledImage = R.drawable.nfc_custom_nfcenabled;
            tooltipImage = R.drawable.digital_tooltip;

            finalPayGif = R.drawable.nfc_final_pay_gif_new;

        } else if (CardThemeHelper.productCode.equalsIgnoreCase("Wealth")) {
            // Wealth differs from PB only in headerImage and nfcEnabledImage.
            headerImage = R.drawable.nfc_custom_header_wealth;
            enableImage = R.drawable.nfc_enable_pb;
            tooltipBackground = R.drawable.nfc_digital_tootip_bg;
            helpIcon = R.drawable.nfc_help;
            backArrowIcon = R.drawable.nfc_backarrow;
            accentColor = R.color.color_nfc_maroon_end;
            noCardsImage = R.drawable.nfc_no_cards;
            paymentBackground = R.drawable.nfc_paymentbg;
            tabIndicatorImage = R.drawable.nfc_custom_tabindiactor;
            refreshImage = R.drawable.nfc_custom_refresh;
            nfcEnabledImage = R.drawable.nfc_custom_nfcenabled_wealth;
            tooltipImage = R.drawable.digital_tooltip;

            finalPayGif = R.drawable.nfc_final_pay_gif_new;

        } else if (CardThemeHelper.productCode.equalsIgnoreCase("GPC")) {
            // GPC uses gold variants for most resources but keeps the standard help and back-arrow
            // icons.
            headerImage = R.drawable.nfc_custom_header_gb;
            enableImage = R.drawable.nfc_enable_gold;
            tooltipBackground = R.drawable.nfc_digital_tootip_bg_gb;
            backArrowIcon = R.drawable.nfc_backarrow;
            accentColor = R.color.color_btn_gold;
            noCardsImage = R.drawable.nfc_nocards_gold;
            helpIcon = R.drawable.nfc_help;
            paymentBackground = R.drawable.nfc_paymentbg_gold;
            tabIndicatorImage = R.drawable.nfc_custom_tabindiactor_gold;
            refreshImage = R.drawable.nfc_custom_refresh_gold;
            nfcEnabledImage = R.drawable.nfc_custom_nfcenabled_gold;
            tooltipImage = R.drawable.digital_tooltip_gold;

            finalPayGif = R.drawable.nfc_final_pay_gif_new_gold;

        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only OK closes it. The context
     * has to be able to host a window, such as the Activity that DigitalizationProgressActivity
     * passes.
     */
    public static void showMessageDialog(String message,Context context){
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        builder2.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder2.create();
        alert.show();
    }

    /**
     * Silently does nothing when no IMOBILE instance exists, and trackPage behaves the same way.
     */
    public static void logEvent(String event,String action,String screen){
        if(IMOBILE.getInstance()!=null)
            IMOBILE.getInstance().trackEvent(event, action, screen);
    }

    public static void trackPage(String pageName){
        if(IMOBILE.getInstance()!=null)
            IMOBILE.getInstance().trackPage(pageName);
    }

    /**
     * Converts the transaction with toJson and sends it through AsyncAdapter; the response
     * callback ignores its result. Any exception, including one from toJson, is only printed, so
     * callers never learn whether the event was sent.
     */
    public void submitEvent(PaymentTransaction paytx, Context context) {
        try {
            JSONObject dataEvent = paytx.toJson(context);

            AsyncAdapter adapter = new AsyncAdapter("", dataEvent, "Insurance", "ICILID", context, true, true);
            adapter.setResponseCallback(new ResponseCallback() {
                @Override
                public void onResponse(JSONArray response) {

                }
            });

            adapter.connect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
