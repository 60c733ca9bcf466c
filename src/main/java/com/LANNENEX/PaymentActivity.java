/*
 * Runs one tap-to-pay session for a single card. onCreate reads the card's extras, masks its
 * number and calls q. q finds the matching card in the SDK, sets the device-verified CDCVM state
 * and starts a contactless transaction. The listener callbacks then drive the screen:
 * onContactlessReady starts the countdown through D and timerTask, a completed payment leads to E,
 * and an aborted one leads to F. The shared fields attempts, failed, startTime and handler link
 * these paths, and the timer layout tap decides from them whether to restart or close. While the
 * activity is in the foreground, onResume and onPause make HostApduService the preferred payment
 * service and then release it.
 */
package com.LANNENEX;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Talrolio.BaseActivity2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.ProcessContactlessListener;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.common.cdcvm.CdCvm;
import com.evdelia.hceservice.common.cdcvm.Entity;
import com.evdelia.hceservice.common.cdcvm.Type;
import com.velviria.icici.bank.imobile.HostApduService;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.LANNENEX.theme.CardThemeHelper;
import tracking.agent.callback.view.ClickCallback;

import java.security.KeyStore;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;

public class PaymentActivity extends BaseActivity2 {
    PaymentCard paymentCard;
    CardEmulation cardEmulation;
    /**
     * Counts contactless-ready callbacks in the current run. It is reset to 0 on completion and on
     * failure. The timer tap and timer expiry allow a restart only while it is below 2.
     */
    int attempts = 0;
    /**
     * Filled from the card's getCvmResetTimeout in q. timerTask uses it as the upper bound, in
     * seconds, of the window that offers Refresh.
     */
    int cvmTimeout = 0;
    long totalMillis = 0;
    int elapsedSeconds = 0;
    ImageView refreshImage;
    ImageView tapPayImage;
    RelativeLayout cardDisplayLayout;
    View overlayView;
    ImageView backgroundImage;
    ImageView resultImage;
    boolean isCredit;
    LinearLayout timerLayout;
    Handler handler = new Handler();
    ProgressDialog progressDialog;
    ImageView backArrow;
    Intent intent;
    String instrumentId, imageUrl;
    private String cardNumber;
    TextView cardNumberText;
    TextView cardHolderText;
    /**
     * elapsedMillis is the time since startTime, and timerTask adds baseMillis to it. D resets
     * startTime whenever a new countdown begins.
     */
    long startTime, elapsedMillis, baseMillis;
    int currentSecond;
    TextView timerText;
    TextView contentText;
    TextView messageText;
    Button homeButton;
    ProgressBar progressBar;
    ProgressBar successProgressBar;
    EvdeliaSdk sdk;
    /**
     * Set by F and cleared by D. While it is true, tapping the timer layout closes the screen
     * instead of starting a new transaction.
     */
    boolean failed = false;
    CardThemeHelper helper = new CardThemeHelper();

    /**
     * The card list from the last sdk.getAllCards call. If that call throws, the list from the
     * previous call stays in place.
     */
    private ArrayList<PaymentCard> cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_paymentmain);
        intent = getIntent();
        // Used by C and onPause to set and unset the preferred payment service.
        cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(this));
        backArrow = findViewById(R.id.nfc_backarrow_img);
        cardDisplayLayout = findViewById(R.id.displaycard_layout);
        timerText = findViewById(R.id.txtViewTimer);
        cardNumberText = findViewById(R.id.nfc_cardregnumber);
        backArrow = findViewById(R.id.nfc_backarrow_img);
        cardHolderText = findViewById(R.id.nfc_card_holder_name);
        progressBar = findViewById(R.id.nfc_progress_payment);
        successProgressBar = findViewById(R.id.nfc_progress_payment_successful);
        contentText = findViewById(R.id.content_tv);
        homeButton = findViewById(R.id.homeBtn);
        timerLayout = findViewById(R.id.nfc_timer_ll);
        refreshImage = findViewById(R.id.nfc_refresh_iv);
        tapPayImage = findViewById(R.id.nfc_tap_pay_iv);
        resultImage = findViewById(R.id.nfc_image);
        overlayView = findViewById(R.id.nfc_overlay);
        // The container view, looked up from another package's R class. A loads the tap-to-pay
        // animation into it.
        backgroundImage = findViewById(com.syvirix.R.id.container);
        ImageView img = findViewById(R.id.nfc_gif);
        messageText = findViewById(R.id.nfc_message);
        // Each tap first stops the running transaction. For example, after the first ready
        // callback attempts is 1, so a tap restarts through q. After the second it is 2, so a tap
        // closes the screen. After F has set failed, a tap also closes the screen.
        timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickCallback.onClickEnter(view);
                try {

                    paymentCard.stopContactlessTransaction();

                    if(attempts < 2)
                    {
                        if(!failed)
                        {
                            q(instrumentId);
                        }
                        else
                        {
                            finish();
                        }

                    }
                    else
                    {
                        finish();
                    }
                } finally {
                    ClickCallback.onClickExit();
                }

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickCallback.onClickEnter(view);
                try {

                    finish();
                } finally {
                    ClickCallback.onClickExit();
                }

            }
        });


        // If the SDK instance cannot be obtained, the error is only printed and sdk stays null.
        try {
            sdk = EvdeliaSdk.getInstance(getApplication());

        } catch (SdkException e) {
            e.getMessage();
            e.printStackTrace();

        }
        // Card details are shown and a transaction is started only when the intent carries extras.
        if (intent != null && intent.getExtras() != null) {
            instrumentId = intent.getExtras().getString("instrumentid");
            cardNumber = intent.getExtras().getString("cardNo");
            String cardName = intent.getExtras().getString("cardName");




            imageUrl = intent.getExtras().getString("imageUrl");
            isCredit = intent.getExtras().getBoolean("isCredit");

            cardHolderText.setText(cardName);

            // Keeps only the last four characters of the number. For example, 4111222233334444
            // becomes xxxx xxxx xxxx 4444. The input needs at least 16 characters with no spaces,
            // because each x and # uses one input character.
            cardNumberText.setText(B(cardNumber, "xxxx xxxx xxxx ####"));
            startTime = SystemClock.uptimeMillis();

            q(instrumentId);

        }
        // Card artwork and the animation load whether or not extras were present.
        A();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickCallback.onClickEnter(view);
                try {


                    finish();
                } finally {
                    ClickCallback.onClickExit();
                }

            }
        });

        // Colours and drawables come from static CardThemeHelper fields and are applied after all
        // views are bound.
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(CardThemeHelper.accentColor)));
        timerLayout.setBackgroundResource(CardThemeHelper.refreshImage);
        backArrow.setImageResource(CardThemeHelper.backArrowIcon);
        timerText.setTextColor(getResources().getColor(CardThemeHelper.accentColor));
        homeButton.setBackgroundResource(CardThemeHelper.paymentBackground);

    }

    /**
     * Takes whole seconds since startTime, plus baseMillis, modulo 60. Below 21 seconds it updates
     * the bar to seconds times 5, so 20 seconds gives 100. It also shows 30 minus the seconds, so
     * at 12.4 seconds the bar is 60 and the text is 00:18seconds. It then reposts itself with no
     * delay, so it runs on every pass of the main looper. From 21 seconds up to cvmTimeout it
     * stops and offers Refresh, or it finishes once two attempts are used. At or past cvmTimeout
     * it only stops; with a cvmTimeout of 21 or less, the Refresh branch is never reached.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            elapsedMillis = SystemClock.uptimeMillis() - startTime;
            totalMillis = baseMillis + elapsedMillis;
            // Second within the current minute
            elapsedSeconds = (int) (totalMillis / 1000) % 60;
            currentSecond = elapsedSeconds;

            if (elapsedSeconds < 21) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshImage.setVisibility(View.GONE);
                        progressBar.setProgress((elapsedSeconds) * 5);
                        timerText.setText("00:" + String.format("%02d", 30 - elapsedSeconds) + "seconds");
                    }
                });
                handler.post(this);
            } else if (elapsedSeconds >= 21 && elapsedSeconds < cvmTimeout) {
                // With fewer than two ready callbacks, the user can restart by tapping the timer
                // layout. Otherwise the screen closes.
                if (attempts < 2) {
                    handler.removeCallbacks(this);
                    timerText.setText("Refresh");
                    refreshImage.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            } else {
                handler.removeCallbacks(this);
            }
        }
    };


    /**
     * Loads the card artwork as a bitmap and sets it as the card layout background. A placeholder
     * for credit or debit is shown meanwhile. A URL without an http or https scheme is prefixed
     * with the image base URL and a slash, so cards/a.png becomes base/cards/a.png. Any exception,
     * such as a null imageUrl failing on contains, is only printed, and the animation load below
     * still runs.
     */
    private void A() {

        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(backgroundImage);
        try {


            String before = "img url before " + imageUrl;
            if (!imageUrl.contains("https://") && !imageUrl.contains("http://")){
                imageUrl = IMOBILE.imageBaseUrl+"/"+imageUrl;
            }
            String after = "img url after" + imageUrl;

            int cardDetail = CardThemeHelper.getCardDummyImage(isCredit);
            RequestBuilder<Bitmap> t = Glide.with(this).asBitmap();
            t.load(imageUrl);
            // On failure the placeholder drawable, the credit or debit dummy card image, becomes
            // the background.
            t.placeholder(cardDetail).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            super.onLoadFailed(placeholder);
                            cardDisplayLayout.setBackground(placeholder);
                        }
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Card artwork becomes the layout background
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                            cardDisplayLayout.setBackground(drawable);

                        }

                        // Leaves the current background in place when the request is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();

        }


        // The animation load is separate from the artwork request, so a failure in one does not
        // stop the other.
        Glide.with(this).load(CardThemeHelper.finalPayGif).into(imageViewTarget);


    }

    /**
     * Walks the mask one character at a time. A # copies the next input character. An x writes an
     * x and skips one input character. Any other mask character is written without using input.
     * Input characters beyond those the mask uses are dropped.
     */
    public static String B(String inputString, String mask) {

        StringBuilder maskedString = new StringBuilder();
        int index = 0;

        for (int i = 0; i < mask.length(); ++i) {
            char maskChar = mask.charAt(i);
            if (maskChar == '#')
                maskedString.append(inputString.charAt(index++));
            else if (maskChar == 'x') {
                maskedString.append(maskChar);
                index++;
            } else
                maskedString.append(maskChar);
        }
        return maskedString.toString();
    }

    /**
     * setPreferredService only works for an activity in the foreground, which is why onResume
     * calls this. The boolean it returns is not acted on.
     */
    public void C() {
        if (cardEmulation.categoryAllowsForegroundPreference("payment")) {
            ComponentName componentName =
                    new ComponentName(getApplicationContext(), HostApduService.class);

            boolean result =
                    cardEmulation.setPreferredService(PaymentActivity.this, componentName);

            String sampletag = "" + result;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The CardEmulation preference calls need API level 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            C();

        }
    }

    /**
     * Replenishes keys only when the network is available. Then, on the UI thread, it switches to
     * the success state with the home button and records the page view. The completion callback
     * has already posted its own replenish call before this one.
     */
    private void E() {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            sdk.replenishLUKVisa();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                successProgressBar.setVisibility(View.VISIBLE);
                resultImage.setVisibility(View.VISIBLE);

                Drawable drawable = getResources().getDrawable(R.drawable.nfc_pay_success);
                resultImage.setImageDrawable(drawable);
                overlayView.setVisibility(View.VISIBLE);
                timerLayout.setVisibility(View.GONE);
                tapPayImage.setVisibility(View.GONE);
                homeButton.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                messageText.setText("Payment Initiated Successfully");
                contentText.setText("Please check the final transaction status on POS Machine");

                CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/MakePayment-ScannerPage/PaymentInitiated");
            }
        });

    }

    /**
     * Replenishes keys when online and shows the failure state, with Retry on the timer layout. It
     * sets attempts to 0 and failed to true, so the next timer tap closes the screen instead of
     * restarting.
     */
    public void F() {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            sdk.replenishLUKVisa();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshImage.setVisibility(View.VISIBLE);
                timerText.setText("Retry");
                tapPayImage.setVisibility(View.GONE);
                overlayView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                successProgressBar.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                homeButton.setVisibility(View.GONE);
                messageText.setText("Payment Failed");
                contentText.setText("Unable to process the transaction right now. Please try again");
                resultImage.setVisibility(View.VISIBLE);

                Drawable drawable = getResources().getDrawable(R.drawable.nfc_pay_failure);
                resultImage.setImageDrawable(drawable);
                attempts = 0;
                failed = true;

                CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/MakePayment-ScannerPage/PaymentFailed");
            }
        });

    }

    /**
     * Called on every contactless-ready callback. It starts the countdown from zero on a new
     * handler and clears any earlier failure flag.
     */
    public void D() {
        handler = new Handler();
        startTime = SystemClock.uptimeMillis();

        failed = false;
        handler.post(timerTask);
    }

    /**
     * Encrypts the bytes of plainData, in the platform default charset, with the public key of the
     * keystore entry under Alias. It uses the cipher object the SDK supplies and returns Base64
     * without line breaks. Any exception, including one caused by p returning null, is rethrown
     * wrapped in RuntimeException.
     */
    public static String o(String Alias, String plainData, EvdeliaSdk sdk) {

        try {
            KeyStore.PrivateKeyEntry keyEntry;
            keyEntry = p(Alias);
            PublicKey publicKey = keyEntry.getCertificate()
                    .getPublicKey();

            Cipher cipher = sdk.getCurrentCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(plainData.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Loads the Android keystore and returns the private key entry for alias. It returns null when
     * the entry is absent, is another kind of entry, or when any exception occurs.
     */
    public static KeyStore.PrivateKeyEntry p(String alias) {

        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry(alias, null);
            if (entry == null) {
                String sampletag = "No key found under alias: " + alias;
                return null;
            }

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Reloads the SDK's cards and keeps the first one whose instrument id matches, ignoring case.
     * If none matches, paymentCard keeps its earlier value. The CVM reset timeout is read before
     * the transaction starts, because timerTask depends on it. instrumentId must be non-null.
     */
    private void q(String instrumentId) {

        try {
            cards = sdk.getAllCards();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cards != null) {
            for (PaymentCard card : cards) {
                if (instrumentId.equalsIgnoreCase(card.getInstrumentId())) {
                    paymentCard = card;
                    paymentCard.getInstrumentId();

                    break;
                }
            }
        }


        paymentCard.getInstrumentId();
        cvmTimeout = paymentCard.getCvmResetTimeout();
        ProcessContactlessListener contactlessListener = new
                ProcessContactlessListener() {
                    // Each ready callback counts as one attempt and restarts the countdown.
                    @Override
                    public void onContactlessReady() {
                        attempts++;
                        D();

                    }

                    @Override
                    public void onContactlessPaymentCompleted(final String id) {

                        attempts = 0;
                        String response = "Completed::" + id;
                        paymentCard.stopContactlessTransaction();
                        String cardSeries = cardNumber.substring(0, 1);


                        if (cardSeries.equals("4")) {
                            if (isCredit) {
                                PaymentTransaction s = new PaymentTransaction("Credit", "Visa", "Success",
                                        "0", "ICIPAYMENTNFC", "");
                                helper.submitEvent(s, PaymentActivity.this);
                            } else {
                                PaymentTransaction s = new PaymentTransaction("Debit", "Visa", "Success",
                                        "0", "ICIPAYMENTNFC", "");
                                helper.submitEvent(s, PaymentActivity.this);
                            }
                        }


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sdk.replenishLUKVisa();
                            }
                        });

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                E();
                            }
                        });
                    }

                    @Override
                    public void onContactlessPaymentAborted(final String id) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        paymentCard.stopContactlessTransaction();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sdk.replenishLUKVisa();
                            }
                        });

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                F();
                            }
                        });

                        if (id != null) {
                            String response = "Payment aborted::" + id;
                        }
                    }

                    @Override
                    public void onPinRequired(String instrumentId) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                };
        try {

            CdCvm cdCvm = CdCvm.getInstance();

            // Device-verified pattern CDCVM; the status is encrypted with the keystore key
            cdCvm.setEntity(Entity.VERIFIED_MOBILE_DEVICE);
            cdCvm.setType(Type.PATTERN);
            // The status is the string 1, encrypted with the keystore key cdcvmencalias. If that
            // key is missing, o throws, and control moves to the error dialog below.
            cdCvm.setCdCvmStatus(o("cdcvmencalias", "1", sdk));
            // Records the CDCVM as successful now, in epoch milliseconds.
            cdCvm.setTimeStampOFLastSuccessfulCdcvm(Calendar.getInstance().getTimeInMillis());

            paymentCard
                    .startContactlessTransaction(contactlessListener);

        } catch (Exception e) {

            // Any failure while setting the CDCVM or starting the transaction shows a
            // non-cancelable dialog. Its button only dismisses it, and the screen stays open with
            // no transaction running.
            new AlertDialog.Builder(PaymentActivity.this)
                    .setTitle("Error")
                    .setMessage("Credentials not available please replenish")
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false)
                    .show();
        }
    }


    /**
     * Keeps the default back behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Pairs with C, so the service is preferred only while this screen is in front. The
     * ComponentName built here is not passed to unsetPreferredService.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cardEmulation.categoryAllowsForegroundPreference("payment")) {
            ComponentName componentName =
                    new ComponentName(getApplicationContext(), HostApduService.class);
            cardEmulation.unsetPreferredService(PaymentActivity.this);
        }
    }


}
