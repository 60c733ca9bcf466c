/*
 * Shows the user's registered cards in a debit tab and a credit tab of a ViewPager, and opens
 * PaymentActivity for the chosen card. onCreate reads the application's registration list into
 * appCards and mergedCards. loadCards then overlays card state from the card SDK, matching cards
 * by their last four digits, splits mergedCards into debitCards and creditCards, and counts the
 * active cards of each kind. setupViewPager then binds those lists to the pager and tabs. The Make
 * Payment button checks NFC, the default payment service and the selected card before starting
 * PaymentActivity; otherwise it shows a bottom sheet that can finish through onStepFinished. The
 * static appContext and cardEmulation are only set in onCreate, and most card-touching methods
 * first call replenishLUKVisa when the network is up.
 */
package com.LANNENEX.registration;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.Talrolio.BaseActivity2;
import com.LANNENEX.PaymentActivity;
import com.LANNENEX.PaymentStepListener;
import com.LANNENEX.digitalization.DefaultNfcBottomSheet;
import com.LANNENEX.theme.CardThemeHelper;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkException;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.HostApduService;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PaymentStepListener so the NFC bottom sheet created in showDigitalizationDialog can
 * hand control back through onStepFinished.
 */
public class CardRegistrationActivity extends BaseActivity2 implements PaymentStepListener {
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Set to this activity in onCreate and kept static, so getAppContext returns the most recently
     * created instance; showHelpDialog builds its dialog from it.
     */
    static Context appContext;

    //  Hint:Creating button for making payment(debit and credit card)
    Button makePaymentButton;
    /**
     * Card SDK handle obtained once in onCreate, before loadCards, and used both for key
     * replenishment and for reading card states.
     */
    EvdeliaSdk evdeliaSdk;
    /**
     * Filled by getAllCards in loadCards; stays null if that call throws, in which case no SDK
     * state is merged into the cards.
     */
    ArrayList<PaymentCard> paymentCards;
    CardPagerAdapter pagerAdapter;
    TextView debitCountView;
    TextView creditCountView;
    ImageView backArrow, helpIcon;
    /**
     * Count of selected cards, increased in loadCards and shown in the count views; it is never
     * reset, so loadCards is expected to run once per activity.
     */
    int debitActiveCount = 0;
    int creditActiveCount = 0;
    /**
     * Position in appCards of the card just matched in loadCards, reused as the slot to replace in
     * mergedCards.
     */
    int matchedIndex = 0;

    /**
     * Card handed in through setSelectedCard; while null, the Make Payment click passes the NFC
     * checks and then does nothing.
     */
    CardDetails selectedCard;

    /**
     * 0 is the debit tab and 1 the credit tab, matching the order in which initViews adds them.
     */
    int selectedTab = 0;
    /**
     * Filled from mergedCards in loadCards, where isEnabled true puts a card here.
     */
    List<CardDetails> creditCards = new ArrayList<>();
    List<CardDetails> debitCards = new ArrayList<>();
    /**
     * Registration list from the application object, read only on API 23 and above; otherwise it
     * stays empty.
     */
    List<CardDetails> appCards = new ArrayList<>();
    /**
     * Starts as a copy of appCards in the same order, so an index found in appCards addresses the
     * same card here.
     */
    List<CardDetails> mergedCards = new ArrayList<>();


    /**
     * Set in onCreate from the device's default NFC adapter; isDefaultPaymentService needs it.
     */
    public static CardEmulation cardEmulation = null;

    /**
     * Returns the static activity reference set in onCreate, or null before any instance has been
     * created.
     */
    public static Context getAppContext() {
        return CardRegistrationActivity.appContext;
    }

    // Remembers the card currently chosen in the pager
    public void setSelectedCard(CardDetails card) {
        this.selectedCard = card;
    }

    /**
     * Asks the platform whether HostApduService is the default handler for the "payment" category,
     * the value of CardEmulation.CATEGORY_PAYMENT. Requires onCreate to have set cardEmulation.
     */
    public boolean isDefaultPaymentService() {
        // verifying default payment service
        ComponentName componentName = new ComponentName(this, HostApduService.class);
        boolean isDefault = cardEmulation.isDefaultServiceForCategory(componentName, "payment");
        return isDefault;
    }


    /**
     * Reached through onStepFinished once the bottom sheet flow ends, and expects selectedCard to
     * be set. It sends the same extras as the Make Payment click: instrumentid is the nickname,
     * which loadCards fills with the SDK instrument id for matched cards, and isCredit is
     * isEnabled, the same flag that files a card under credit.
     */
    public void openPaymentScreen() {

        //  Open payment screen
        Intent intent = new Intent(getAppContext(), PaymentActivity.class);
        String instrumentId = selectedCard.getNickname();
        String cardNumber = selectedCard.getCardNumber();
        String cardName = selectedCard.getCardHolderName();
        String imageUrl = selectedCard.getLabel();
        Boolean isCredit = selectedCard.isEnabled();

        intent.putExtra("instrumentid", instrumentId);
        intent.putExtra("cardNo", cardNumber);
        intent.putExtra("isCredit", isCredit);
        intent.putExtra("cardName", cardName);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }


    /**
     * Registers this activity as the sheet's listener so the sheet can call back into
     * onStepFinished; the sheet is shown with an empty tag.
     */
    public void showDigitalizationDialog(Context context) {
        FragmentManager fm = getSupportFragmentManager();
        DefaultNfcBottomSheet paymentOptionsFragment = new DefaultNfcBottomSheet();
        paymentOptionsFragment.nfcListener = this;
        paymentOptionsFragment.show(fm, "");

    }

    // Replenishes LUK keys and shows the new credit or debit card count
    public void updateCardCount(boolean isCredit, int count) {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            evdeliaSdk.replenishLUKVisa();
        }
        if (isCredit) {
            CardRegistrationActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // stuff that updates ui
                    creditCountView.setText(String.valueOf(count));
                }
            });

        } else {
            CardRegistrationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    debitCountView.setText(String.valueOf(count));
                }
            });

        }

    }

    /**
     * Applies the enabled state on the UI thread so callers on other threads can use it.
     */
    public void setPaymentButtonEnabled(final boolean isEnabled, final int tabId) {
        CardRegistrationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEnabled) {
                    makePaymentButton.setEnabled(true);
                } else {
                    makePaymentButton.setEnabled(false);
                }
            }
        });


    }

    // Making the  view pager adapter
    public void setupViewPager() {
        pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), creditCards, debitCards,1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setClipToPadding(false);
        viewPager.setHorizontalFadingEdgeEnabled(true);
        updateMakePaymentButton(debitCards);

        // On a tab change, it scrolls the tab's list to its first card, selects that card,
        // refreshes the button from that list and only then switches the pager page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The themed tab background is reapplied on each selection and reselection.
                tab.view.setBackgroundResource(CardThemeHelper.tabIndicatorImage);

                selectedTab = tab.getPosition();
                // Tab 0 logs a debit selection; any other position logs a credit selection.
                if (tab.getPosition() == 0) {
                    CardThemeHelper.logEvent("TaptoPay", "LandingPage", "DebitCard-SelectionClick");

                } else {

                    CardThemeHelper.logEvent("TaptoPay", "LandingPage", "CreditCard-SelectionClick");
                }

                // displaying the  cards selected on tab
                if (selectedTab == 0) {
                    if (debitCards != null) {

                        if (debitCards.size() > 0) {
                            // The cast assumes the adapter returns a DebitCardFragment at position
                            // 0 and a CreditCardFragment at position 1; the first card is selected
                            // only when the list is not empty.
                            DebitCardFragment fragment = (DebitCardFragment) pagerAdapter.getFragment(selectedTab);
                            fragment.recyclerView.smoothScrollToPosition(0);
                            fragment.cardAdapter.selectCard(0);
                        }

                        updateMakePaymentButton(debitCards);
                    }
                } else if (selectedTab == 1) {
                    if (creditCards != null) {
                        if (creditCards.size() > 0) {
                            CreditCardFragment fragment = (CreditCardFragment) pagerAdapter.getFragment(selectedTab);
                            fragment.recyclerView.getLayoutManager().scrollToPosition(0);
                            fragment.cardAdapter.selectCard(0);
                        }
                        //  Making Payment button
                        updateMakePaymentButton(creditCards);
                    }
                }
                // Moving the pager here after the button update keeps the page in line with the
                // tab that was chosen.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab only refreshes the theme and button state; it does not scroll or
            // select the first card again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                tab.view.setBackgroundResource(CardThemeHelper.tabIndicatorImage);
                selectedTab = tab.getPosition();
                if (tab.getPosition() == 0) {
                    updateMakePaymentButton(debitCards);
                } else if (tab.getPosition() == 1) {
                    updateMakePaymentButton(creditCards);
                }

            }
        });

        // Selecting tab 0 after the listener is attached applies its themed background and the
        // debit button state through that listener.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();

    }

    //When there is not any card the Make payment button should be hidden
    public void setPaymentButtonVisible(final boolean isEnabled) {
        makePaymentButton.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);

    }

    //Placing the Make payment button visibility
    public void updateMakePaymentButton(List<CardDetails> cards) {
        String jsonArrayStr = "";
        jsonArrayStr = "" + cards;
        if (cards.size() > 0) {
            makePaymentButton.setVisibility(View.VISIBLE);
            boolean isEnabled = cards.get(0).isSelected();
            if (isEnabled == true) {
                makePaymentButton.setEnabled(true);
            } else {
                makePaymentButton.setEnabled(false);
            }
        } else {
            makePaymentButton.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Locks every card whose nickname equals nickName ignoring case, so "abc" matches "ABC", and
     * unlocks all others, including cards with no nickname. Several matching cards would all be
     * locked. Before setupViewPager has created pagerAdapter, only the flags change. When the
     * network is up, replenishLUKVisa can run twice in one call.
     */
    public void selectDefaultCard(String nickName) {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            evdeliaSdk.replenishLUKVisa();
        }
        if (creditCards != null) {
            for (int i = 0; i < creditCards.size(); i++) {
                if (creditCards.get(i).getNickname() != null) {
                    if (creditCards.get(i).getNickname().equalsIgnoreCase(nickName)) {
                        creditCards.get(i).setLocked(true);
                    } else {
                        creditCards.get(i).setLocked(false);
                    }
                } else {
                    creditCards.get(i).setLocked(false);
                }
            }
        }

        if (debitCards != null) {
            for (int i = 0; i < debitCards.size(); i++) {
                if (debitCards.get(i).getNickname() != null) {
                    if (debitCards.get(i).getNickname().equalsIgnoreCase(nickName)) {
                        debitCards.get(i).setLocked(true);
                    } else {
                        debitCards.get(i).setLocked(false);
                    }
                } else {
                    debitCards.get(i).setLocked(false);
                }
            }
        }

        String jsonArrayStr = "";
        for (CardDetails card : creditCards) {
            String item = "credit::" + card.getCardNumber() + "::" + card.isLocked();
            jsonArrayStr += item + "\n";
        }
        for (CardDetails card : debitCards) {
            String item = "debit::" + card.getCardNumber() + "::" + card.isLocked();
            jsonArrayStr += item + "\n";
        }
        // The adapter gets the updated lists and notifyDataSetChanged so the pager redraws the new
        // lock flags.
        if (pagerAdapter != null) {
            if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                evdeliaSdk.replenishLUKVisa();
            }
            pagerAdapter.setCards(debitCards, creditCards);
            pagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Tab order defines the positions the tab listener and the fragment casts depend on: Debit is
     * 0 and Credit is 1.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.nfc_tab_layout);
        viewPager = findViewById(R.id.nfc_view_pager);

        // Add tabs
        tabLayout.addTab(tabLayout.newTab().setText("Debit Card"));
        tabLayout.addTab(tabLayout.newTab().setText("Credit Card"));
    }

    LinearLayout headerLayout, nfcEnabledLayout;

    /**
     * resetFontScale runs before setContentView so the layout is inflated with a font scale of 1.
     * The themed images all come from static CardThemeHelper fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFontScale(getResources().getConfiguration());
        setContentView(R.layout.nfc_cards_registration);

        initHeader();
        backArrow = findViewById(R.id.nfc_backarrow_img);
        helpIcon = findViewById(R.id.nfc_help);
        nfcEnabledLayout=findViewById(R.id.ll_nfc_custom_nfcenabed);
        debitCountView = findViewById(R.id.nfc_debitcardcount_tv);
        creditCountView = findViewById(R.id.nfc_creditcardcount_tv);


        // These statics must be set before any click or the bottom sheet flow, since
        // isDefaultPaymentService and getAppContext read them.
        appContext = this;
        cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(this));
        //  Hint:initialization of button
        makePaymentButton = (Button) findViewById(R.id.makePaymentBtn);

        makePaymentButton.setBackgroundResource(CardThemeHelper.paymentBackground);
        backArrow.setImageResource(CardThemeHelper.backArrowIcon);
        helpIcon.setImageResource(CardThemeHelper.helpIcon);
        nfcEnabledLayout.setBackgroundResource(CardThemeHelper.nfcEnabledImage);

        //Help option for the terms and conditions
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpDialog();
            }
        });



        // Making Payment method and calling the button
        makePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click checks in order: NFC enabled, or else the NFC settings screen opens;
                // default payment service, or else the bottom sheet is shown; then a selected card
                // whose selected flag is true, or else nothing happens.
                if (CardThemeHelper.ensureNfcEnabled(CardRegistrationActivity.this)) {

                    if (isDefaultPaymentService()) {
                        if (selectedCard != null) {

                            if (selectedCard.isSelected()) {
                                //  Card payment service is in active state
                                String tokenId = selectedCard.getTokenId();

                                //  Open payment screen
                                Intent intent = new Intent(CardRegistrationActivity.this, PaymentActivity.class);
                                String instrumentId = selectedCard.getNickname();
                                String cardNumber = selectedCard.getCardNumber();
                                String cardName = selectedCard.getCardHolderName();
                                String imageUrl = selectedCard.getLabel();
                                Boolean isCredit = selectedCard.isEnabled();

                                intent.putExtra("instrumentid", instrumentId);
                                intent.putExtra("cardNo", cardNumber);
                                intent.putExtra("cardName", cardName);
                                intent.putExtra("imageUrl", imageUrl);
                                intent.putExtra("isCredit", isCredit);
                                startActivity(intent);
                            }
                        }
                    } else {
                        //  Not a default payment service
                        showDigitalizationDialog(appContext);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // The SDK must be obtained before loadCards reads cards from it; a thrown SdkException is
        // only printed.
        try {
            evdeliaSdk = EvdeliaSdk.getInstance(this.getApplication());
        } catch (SdkException e) {
            e.printStackTrace();
        }

        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            evdeliaSdk.replenishLUKVisa();
        }

        // Any exception while reading the registration list is ignored, leaving mergedCards as
        // filled so far.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                appCards = ((ApplicationiMobile) this.getApplicationContext()).getRegistrationList();

                if (appCards != null) {
                    if (appCards.size() > 0) {
                        // mergedCards holds the same CardDetails objects as appCards, so the
                        // setters in loadCards change the cards in both lists.
                        mergedCards.addAll(appCards);
                    }

                }

            } catch (Exception ignored) {

            }
        }
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs in this order because setupViewPager needs the tabs and the loaded lists; an
        // exception stops the remaining steps and is only logged.
        try {
            initViews();
            loadCards();
            setupViewPager();
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }


    /**
     * Called when the NFC bottom sheet flow is done; opens the payment screen for selectedCard.
     */
    @Override
    public void onStepFinished() {
        openPaymentScreen();
    }


    /**
     * Forcing fontScale to 1 makes scaledDensity equal density, so sp text ignores the system font
     * size. For example, with density 2.75 and a system scale of 1.3, scaledDensity becomes 2.75
     * instead of 3.575.
     */
    public void resetFontScale(Configuration configuration) {
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }


    /**
     * For each SDK card, every app card with the same last four digits gets tokenId "XXXX " plus
     * the token's last four digits, its nickname set to the instrument id, and its selected flag
     * set from the state. A card ending 1234 with token digits 9876 becomes "XXXX 9876". Every app
     * card number needs at least four characters, or substring throws.
     */
    private void loadCards() {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            evdeliaSdk.replenishLUKVisa();
        }
        try {
            paymentCards = evdeliaSdk.getAllCards();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If getAllCards threw, paymentCards keeps its old value, null on the first call, and the
        // cards are shown without SDK state.
        if (paymentCards != null) {
            for (PaymentCard paymentCard : paymentCards) {
                String cardLastDigits = paymentCard.getCardLast4Digit();
                for (CardDetails card : appCards) {
                    String lastDigits = card.getCardNumber().substring(card.getCardNumber().length() - 4);
                    if (lastDigits.equalsIgnoreCase(paymentCard.getCardLast4Digit())) {
                        matchedIndex = appCards.indexOf(card);

                        String tokenId = "XXXX " + paymentCard.getTokenLast4Digit();
                        card.setTokenId(tokenId);

                        card.setNickname(paymentCard.getInstrumentId());
                        // String.valueOf compares the state by its text, ignoring case; states
                        // other than active and suspended leave the selected flag as it was.
                        if (String.valueOf(paymentCard.getCardState()).equalsIgnoreCase("active")) {
                            card.setSelected(true);
                        } else if (String.valueOf(paymentCard.getCardState()).equalsIgnoreCase("suspended")) {
                            card.setSelected(false);
                        }
                        // A default card is locked here, but a non-default card is never unlocked
                        // by this step.
                        if (paymentCard.isDefaultCard()) {
                            card.setLocked(true);
                        }
                        // Replacing the card at matchedIndex keeps its position, relying on
                        // mergedCards having the same order as appCards.
                        mergedCards.remove(matchedIndex);
                        mergedCards.add(matchedIndex, card);
                    }
                }

            }
        }
        // Cards with isEnabled true go to the credit list and all others to the debit list;
        // selected cards raise that list's active count.
        for (CardDetails card : mergedCards) {
            String item = card.getCardNumber() + "::" + card.getTokenId();

            if (card.isEnabled()) {
                creditCards.add(card);
                if (card.isSelected()) {
                    creditActiveCount += 1;
                }
            } else {
                debitCards.add(card);
                if (card.isSelected()) {
                    debitActiveCount += 1;

                }
            }
        }

        // Called from onCreate on the UI thread, so this runs at once and shows both totals.
        CardRegistrationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                creditCountView.setText(String.valueOf(creditActiveCount));
                debitCountView.setText(String.valueOf(debitActiveCount));
            }
        });
    }

    //  Making Use of Dailogs
    private void showHelpDialog() {
        LayoutInflater inflater = LayoutInflater.from(appContext);
        AlertDialog.Builder alert = new AlertDialog.Builder(appContext);
        final View dialogView = inflater.inflate(R.layout.dialog_help, null);
        alert.setView(dialogView);
        Button agreeButton = dialogView.findViewById(R.id.agreeBtn);
        TextView tcTextView = dialogView.findViewById(R.id.tcTxtView);
        RelativeLayout headerRl = dialogView.findViewById(R.id.header_rl);

        TextView tcTxtView = dialogView.findViewById(R.id.tc_tv2);



        headerRl.setBackgroundResource(CardThemeHelper.headerImage);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                "Make NFC Payments through Acme Wallet ‘Tap to Pay’ Feature\n" +
                        "Acme Wallet introduces a new mobile payment solution 'Tap & Pay' that enables you to make secure contactless " +
                        "payments at retail stores using your smartphones. This Tap to Pay feature on Acme Wallet app simply lets you tap your" +
                        " smartphone at a NFC (Near Field Communication) enabled merchant terminal (Point of Sale machine) and make the payment " +
                        "through your linked Acme Trust Debit/Credit Card. \n" +
                        "\n" +
                        "What do you need?\n" +
                        "    • An NFC Supported smartphone with Android O/s 6 and above.\n" +
                        "    • An existing Acme Trust Debit or Credit Card\n" +
                        " \n" +
                        "How does it work?\n" +
                        "    • Launch Acme Wallet App\n" +
                        "    • Click on Tap to Pay icon on the login page of the app.\n" +
                        "    • Select any one of your linked Acme Trust Debit or Credit Card shown on the app.\n" +
                        "    • Click on Make Payment button at bottom.\n" +
                        "    • Just hold your phone near the card reader (POS) when you are ready to pay\n" +
                        "    • Your payment is complete, you will get a confirmation on app screen and your receipt from POS terminal.\n" +
                        "\n" +
                        "How to activate your Acme Trust Debit/Credit card to use this feature?\n" +
                        "    • Launch Acme Wallet app.\n" +
                        "    • Click on Tap to Pay icon either on login page or after Login on Shop Section.\n" +
                        "    • Choose the Debit and Credit Card which you wish to enable for Tap to Pay.\n" +
                        "    • Enable Tap to Pay toggle for the card which you want to use.\n" +
                        "    • Your Tap to Pay service is activated successfully.\n" +
                        "\n" +
                        "\n" + "Benefits:\n" +
                        "    • Speed: Payments are done instantly by just tapping the phone against a POS terminal.\n" +
                        "\n" +
                        "    • No physical card required: Forgot your physical card at home? Don't worry! Just make the payment using your smartphone with Tap to Pay feature on Acme Wallet.\n" +
                        "\n" +
                        "    • Security of card details: Your actual card details are never shared with the merchant at the time of payment. For every payment done at a merchant store using this service, a one-use unique token is created by the Bank's server, which is sent via encryption to the merchant, thereby protecting the information of the original as well as the virtual card.\n" +
                        "\n" +
                        "    • Card block facility in case of lost mobile device: If you lose your phone, you can call our customer care and block your card and even block your Acme Wallet App on the lost mobile device.\n"

        );


        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan boldSpan0 = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan boldSpan1 = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan boldSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);

        // These spans are hard-coded character offsets into the text above: editing any earlier
        // text moves the bold ranges, and an end past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(boldSpan, 456, 473, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan0, 590, 607, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan1, 1021, 1091, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan2, 1412, 1421, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tcTextView.setText(spannableString);
        alert.setCancelable(false);
        final AlertDialog dialog = alert.create();
        agreeButton.setBackgroundResource(CardThemeHelper.paymentBackground);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        tcTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The dialog takes the full screen width and 80% of the height; for example, 2400 pixels
        // tall gives 1920.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

        dialog.getWindow().setLayout(width, height);
        dialog.show();
        // The analytics event is logged once the dialog is on screen.
        CardThemeHelper.logEvent("TaptoPay", "LandingPage", "Helpicon-Click");
    }

    /**
     * Applies the themed header image; it must run after setContentView so the header view exists.
     */
    private void initHeader() {
        headerLayout = findViewById(R.id.nfc_header);


        headerLayout.setBackgroundResource(CardThemeHelper.headerImage);

    }
}
