/*
 * Runs a numeric on-screen keyboard, as an Android input method, that takes a user through PIN
 * login, choosing a payee or favourite, entering an amount, optional grid-card authentication and
 * a result screen, all shown as children of one ViewFlipper. Key touches set pendingKey and go
 * through handleKeyInput, which edits the PIN, the amount or the grid digits depending on the
 * displayed child. Network steps hand a request, mostly built by buildRequest, to NetworkTask, and
 * onResponse parses the reply and picks the next screen or chains the next request. currentPage,
 * currentScreen, requestType and pendingAction hold enough state for onConfigurationChanged to
 * redraw the same screen.
 */
package com.cyralia.imobilekey;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velviria.icici.bank.imobile.R;
import com.cyralia.a.AccountListAdapter;
import com.cyralia.a.FavouriteListAdapter;
import com.cyralia.a.PayeeListAdapter;
import com.cyralia.b.Account;
import com.cyralia.b.AccountStore;
import com.cyralia.b.AppState;
import com.cyralia.b.BalanceEntry;
import com.cyralia.b.BalanceResponse;
import com.cyralia.b.Favourite;
import com.cyralia.b.GridResponse;
import com.cyralia.b.Payee;
import com.cyralia.b.TransactionResponse;
import com.cyralia.c.Logger2;
import com.cyralia.c.UserPrefs;
import com.cyralia.c.Utils;
import com.cyralia.d.LoginParser;
import com.cyralia.d.ResponseParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Numeric keyboard input method for PIN login, payments and grid authentication.
 */
public class KeyboardIME extends InputMethodService implements OnTouchListener, ResponseListener {

    private ImageView favIcon;
    /**
     * Progress overlay of whichever screen showLoading used last; onResponse hides it, and
     * onFinishInputView keeps the current state while it is shown. It stays null until showLoading
     * first runs.
     */
    private FrameLayout progressFrame;
    /**
     * The back, delete and toggle overlays and hintFrame below are shown one at a time by
     * checkHints and dismissed by the tvGotIt branch of login.
     */
    private FrameLayout overlayBackFrame;
    private FrameLayout overlayDeleteFrame;
    private FrameLayout overlayToggleFrame;
    private View payeeTabIndicator;
    private View favTabIndicator;
    private FrameLayout hintFrame;

    /**
     * Its displayed child index identifies the screen: 0 login, 1 payee and favourite lists, 2
     * amount entry, 4 error, 5 success, 6 grid entry, 7 locked screen, 8 welcome. Every switch on
     * getDisplayedChild and on currentPage relies on this numbering.
     */
    private ViewFlipper viewFlipper;

    private EditText pinField;
    /**
     * Amount entry on child 2. Its text is not always an amount: checkAmountLimit can fill it with
     * a limit message or with the 0.00 placeholder.
     */
    EditText amountField;

    /**
     * The operation that the next submitRequest(false) sends, and the value that handleError, the
     * home button and the success message switch on. A grid request leaves it unchanged, so the
     * payment can be resent after the grid is entered.
     */
    private RequestType requestType;
    /**
     * currentScreen tells the detail, error and login states apart within one flipper child;
     * previousScreen remembers the last list tab so the back button can return to it.
     */
    private ScreenState currentScreen;
    private ScreenState previousScreen;
    /**
     * onCreateInputView replaces this with a string resource chosen by package name, so this
     * initial value only applies before the view is created.
     */
    private String gatewayUrl = "https://uat.gateway.example/iKEYAPI/GatewayController"; // UAT server
    /**
     * The three auth codes are copied from gridGroups when the grid submit button is pressed, and
     * buildRequest adds them only while gridSubmitted is true.
     */
    private String authCode1;
    private String authCode2;
    private String authCode3;
    /**
     * Set by the grid submit button and cleared at the end of every buildRequest call, so the auth
     * codes go into exactly one built request.
     */
    private boolean gridSubmitted = false;

    /**
     * Amount as last accepted by handleKeyInput or validateInput. Every payment request and the
     * success message send this value, while amountDisplay holds the formatted text that is shown.
     */
    String amountText = "";

    private ListView payeeListView;
    private ListView favListView;

    private PayeeListAdapter payeeAdapter;

    private ImageView payeeIcon;
    private RelativeLayout backspaceLayout;
    private TextView payeeLabel;
    private TextView favLabel;
    /**
     * Key applied by the next handleKeyInput: a digit, a point, or the empty string, which makes
     * that call redraw without inserting anything.
     */
    private String pendingKey;

    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * Parsed login reply holding the session key, user name, payees and favourites. Every request
     * built after login reads it, and so does the list tab code.
     */
    private AccountStore loginResponse;
    private TransactionResponse transactionResponse;
    /**
     * Latest grid reply; it supplies the three rows shown on the grid screen and the card number
     * sent with the auth codes.
     */
    private GridResponse gridResponse;

    /**
     * Counts repeated session key fetches for one login press; onResponse stops retrying once it
     * reaches two.
     */
    private int sessionKeyRetries = 0;
    /**
     * Decides the label of the welcome screen button and which ReactivateForPIN value the
     * activation intent carries.
     */
    private WelcomeMessageType welcomeMessageType = null;

    /**
     * Remembers an overlay or progress state (account list, hint, loading) that
     * onConfigurationChanged must show again after redrawing.
     */
    PendingAction pendingAction;
    /**
     * Wrong-PIN count. It is raised when a login reply carries error code 1 and reset by a
     * successful login; handleError locks the keyboard once it reaches three.
     */
    private int loginAttempts = 0;
    /**
     * Mirrors the flipper child as set by the screen methods. onConfigurationChanged switches on
     * this value, not on the flipper, to rebuild the screen.
     */
    private int currentPage = 0;
    /**
     * Position in the payee or favourite list of the entry being paid; the detail screen is
     * redrawn from it after an account switch or a rotation.
     */
    private int selectedIndex = 0;
    private String payeeName = "";

    /**
     * The last service whose input view was created, returned by getInstance and used by
     * onResponse to reach the progress overlay.
     */
    private static KeyboardIME instance;
    /**
     * Cursor offset in the PIN or amount field, recorded after each edit and restored by
     * onConfigurationChanged.
     */
    private int cursorPosition = 0;

    private RelativeLayout accountLayout;
    ListView fromAccountList;
    private View inputView;
    /**
     * Masked PIN text as last rendered, kept so onConfigurationChanged can put it back into
     * pinField.
     */
    private Spanned displayedPinHtml = null;
    /**
     * Formatted amount as shown. It is restored on rotation and printed on the success screen.
     */
    private String amountDisplay = null;
    RelativeLayout accountSummaryLayout;
    TextView errorMsgView;

    private String errorText = null;
    /**
     * Grid input split into three two-digit groups; handleKeyInput builds them and the grid submit
     * button sends them as the three auth codes.
     */
    private String[] gridGroups = new String[3];
    private TextView gridPin0;
    private TextView gridPin1;
    private TextView gridPin2;
    private TextView successRefIdView;
    private TextView failureMsgView;
    private TextView userNameView;
    /**
     * Raw grid digits typed so far; handleKeyInput stops adding at six.
     */
    private String gridInput = "";
    /**
     * Set by handleError for error code 409. While it is set, the home button returns to the login
     * screen whatever the request type.
     */
    private boolean sessionExpired = false;
    private TextView welcomeUserView;
    private TextView accountDetailsView;
    private TextView amountView;
    private TextView balanceView;
    private TextView payNameView;
    private TextView accountView;
    private LinearLayout referenceLayout;
    /**
     * Entered PIN digits in clear, in the order they are shown. validateInput requires exactly
     * four, and the login request carries them.
     */
    private String pinDigits = "";

    /**
     * Amount before the latest key. checkAmountLimit puts it back into amountText when it rejects
     * a new value.
     */
    String lastAmount = "";
    /**
     * True while a limit message fills the amount field; handleKeyInput and keyBack leave the
     * amount alone while it is set.
     */
    boolean amountLimitError = false;
    private Context appContext;
    TextView loginErrorView;
    /**
     * The keyP*, keyPQ* and keyPR* views are pressed-key previews; handleDigitTouch shows them on
     * the login, amount and grid screens respectively.
     */
    private TextView keyP1;
    private TextView keyP2;
    private TextView keyP3;
    private TextView keyP4;
    private TextView keyP5;
    private TextView keyP6;
    private TextView keyP7;
    private TextView keyP8;
    private TextView keyP9;
    private TextView keyQ7;
    private TextView keyR0;
    private TextView keyR1;
    private TextView keyR2;
    private TextView keyR3;
    private TextView keyR4;
    private TextView keyR5;
    private TextView keyR6;
    private TextView keyR7;
    private TextView keyR8;
    private TextView keyR9;
    private TextView keyPR0;
    private TextView keyPR1;
    private TextView keyPR2;
    private TextView keyPR3;
    private TextView keyPR4;
    private TextView keyPR5;
    private TextView keyPR6;
    private TextView keyPR7;
    private TextView keyPR8;
    private TextView keyPR9;
    private TextView keyP0;
    private TextView dotKey;
    private TextView countView;
    private TextView keyPQ0;
    private TextView keyPQ1;
    private TextView keyPQ2;
    private TextView keyPQ3;
    private TextView keyPQ4;
    private TextView keyPQ5;
    private TextView keyPQ6;
    private TextView keyPQ7;
    private TextView keyPQ8;
    private TextView keyPQ9;
    private TextView keyQ0;
    private TextView keyQ1;
    private TextView keyQ2;
    private TextView keyQ3;
    private TextView keyQ4;
    private TextView keyQ5;
    private TextView keyQ6;
    private TextView keyQ8;
    private TextView keyQ9;
    /**
     * Set by onConfigurationChanged so that the next onFinishInputView keeps the rebuilt state
     * instead of resetting it.
     */
    private boolean configChanged = false;
    /**
     * Marks an account summary sent by checkHints. Its reply only updates the balance text instead
     * of redrawing the detail screen.
     */
    private boolean balanceRefresh = false;

    /**
     * handleDigitTouch registers this when a login key is pressed without a network connection.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    private TextView digitKey4;
    private TextView digitKey1;
    private TextView digitKey2;
    private TextView digitKey3;
    private TextView digitKey0;
    private TextView digitKey5;
    private TextView digitKey6;
    private TextView digitKey7;
    private TextView digitKey8;
    private TextView digitKey9;

    /**
     * On backspace.
     *
     * @param v the v
     */
    public void keyBack(View v) {
        // Clearing pendingKey makes the handleKeyInput calls below redraw only, without inserting
        // a key.
        pendingKey = "";
        switch (viewFlipper.getDisplayedChild()) {
            case 2: // payment screen
                // While a limit message fills the field, backspace does nothing, so the message
                // text is never edited as if it were an amount.
                if (!amountLimitError) {
                    // Deletes the character left of the cursor in the shown text, which may
                    // include formatting. The result is stored as amountText without being
                    // reformatted.
                    int start = amountField.getSelectionStart();
                    if (start > 0) {
                        StringBuilder text = new StringBuilder(amountField.getText());
                        text.deleteCharAt(start - 1);
                        amountText = text.toString();
                        amountField.setText(amountText);
                        amountDisplay = amountText;
                        amountField.setSelection(start - 1);
                        cursorPosition = start - 1;
                    }
                }
                break;
            case 6: // grid screen
                // Drops the last grid digit; handleKeyInput then appends the empty pendingKey and
                // redraws the three groups.
                if (gridInput.length() > 0) {
                    gridInput = gridInput.substring(0, gridInput.length() - 1);
                    pendingKey = "";
                    handleKeyInput();
                }
                break;
            case 0: // login screen
                // numDigits counts the masked digits before the cursor, so the digit removed is
                // the one just left of the cursor, not necessarily the last one.
                int numDigits = countPinDigits();

                if (numDigits > 0) {
                    StringBuilder pin = new StringBuilder(pinDigits);
                    pin.deleteCharAt(numDigits - 1);
                    pinDigits = pin.toString();

                    handleKeyInput();

                    // Each masked digit except the last is drawn as a bullet followed by two em
                    // spaces, three characters in all. After removing digit n of those before the
                    // cursor, the cursor goes after bullet n-1, at 1 + (n-2)*3. For n = 3 that is
                    // 4, just after the second bullet; for n = 1 it is the start.
                    int cursorPos = 0;
                    if (numDigits != 1) {
                        cursorPos = 1 + ((numDigits - 2) * 3);
                    }
                    pinField.setSelection(cursorPos);
                    cursorPosition = cursorPos;
                }
                break;
        }
    }

    /**
     * Counts the bullet characters from the start of pinField up to the cursor. Because each digit
     * is drawn as one bullet, this equals the number of PIN digits left of the cursor. With no
     * selection the cursor is -1, so the loop does not run and the result is 0.
     */
    private int countPinDigits() {
        String pinText = pinField.getText().toString();
        int cursor = pinField.getSelectionStart();

        int numDigits = 0;
        for (int i = cursor - 1; i >= 0; i--) {
            char digit = pinText.charAt(i);

            String dstr = new StringBuilder(String.valueOf(digit)).toString();
            // This is the same bullet character the display writes as &#9679;.
            if (dstr.equals("\u25CF")) {
                numDigits++;
            }

        }
        return numDigits;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.inputmethodservice.InputMethodService#onCreateInputView()
     */
    @Override
    public View onCreateInputView() {

        // The static instance is set on each view creation, so getInstance returns the service
        // whose view was built last.
        instance = this;

        // All view lookups below come from this single inflated layout, and later methods use
        // these fields without null checks.
        inputView = getLayoutInflater().inflate(R.layout.view_flipper, null);
        viewFlipper = (ViewFlipper) inputView.findViewById(R.id.ViewFlipper01);
        pinField = (EditText) inputView.findViewById(R.id.etPinNumber);
        amountField = (EditText) inputView.findViewById(R.id.etAmount);
        backspaceLayout = (RelativeLayout) inputView.findViewById(R.id.rl_backspace);
        payeeLabel = (TextView) inputView.findViewById(R.id.tv_chPayee);
        favLabel = (TextView) inputView.findViewById(R.id.tv_chfav);
        payeeIcon = (ImageView) inputView.findViewById(R.id.ivChoosePay);
        favIcon = (ImageView) inputView.findViewById(R.id.ivChooseFav);
        accountDetailsView = (TextView) inputView.findViewById(R.id.tvAccount_details);
        amountView = (TextView) inputView.findViewById(R.id.tvAmount);
        balanceView = (TextView) inputView.findViewById(R.id.tvBalance_amount);
        userNameView = (TextView) inputView.findViewById(R.id.tvUserName);
        failureMsgView = (TextView) inputView.findViewById(R.id.tvFailureMsg);
        successRefIdView = (TextView) inputView.findViewById(R.id.tv_SuccessRefId);
        accountView = (TextView) inputView.findViewById(R.id.tvAccount);
        payNameView = (TextView) inputView.findViewById(R.id.tv_PayName);
        payeeTabIndicator = inputView.findViewById(R.id.view_chPayee);
        favTabIndicator = inputView.findViewById(R.id.view_fav);
        welcomeUserView = (TextView) inputView.findViewById(R.id.tvUser_Name);
        loginErrorView = (TextView) inputView.findViewById(R.id.tvLoginErrormsg);
        accountLayout = (RelativeLayout) inputView.findViewById(R.id.rlAccount);
        hintFrame = (FrameLayout) inputView.findViewById(R.id.hintscreen);
        overlayBackFrame = (FrameLayout) inputView.findViewById(R.id.overlayback);
        overlayDeleteFrame = (FrameLayout) inputView.findViewById(R.id.overlaydelete);
        overlayToggleFrame = (FrameLayout) inputView.findViewById(R.id.overlaytoggle);
        referenceLayout = (LinearLayout) inputView.findViewById(R.id.ll_reference);
        gridPin0 = (TextView) inputView.findViewById(R.id.getPinNumber0);
        gridPin1 = (TextView) inputView.findViewById(R.id.getPinNumber1);
        gridPin2 = (TextView) inputView.findViewById(R.id.getPinNumber2);

        countView = (TextView) inputView.findViewById(R.id.tvcount);

        accountSummaryLayout = (RelativeLayout) inputView.findViewById(R.id.rlAccountSummaryDetails);
        errorMsgView = (TextView) inputView.findViewById(R.id.errorMsg);

        // Every key on the three keypads routes to onTouch, which maps the key's id to a digit.
        digitKey0 = (TextView) inputView.findViewById(R.id.btn0);
        digitKey0.setOnTouchListener(this);
        digitKey1 = (TextView) inputView.findViewById(R.id.btn1);
        digitKey1.setOnTouchListener(this);
        digitKey2 = (TextView) inputView.findViewById(R.id.btn2);
        digitKey2.setOnTouchListener(this);
        digitKey3 = (TextView) inputView.findViewById(R.id.btn3);
        digitKey3.setOnTouchListener(this);
        digitKey4 = (TextView) inputView.findViewById(R.id.btn4);
        digitKey4.setOnTouchListener(this);
        digitKey5 = (TextView) inputView.findViewById(R.id.btn5);
        digitKey5.setOnTouchListener(this);
        digitKey6 = (TextView) inputView.findViewById(R.id.btn6);
        digitKey6.setOnTouchListener(this);
        digitKey7 = (TextView) inputView.findViewById(R.id.btn7);
        digitKey7.setOnTouchListener(this);
        digitKey8 = (TextView) inputView.findViewById(R.id.btn8);
        digitKey8.setOnTouchListener(this);
        digitKey9 = (TextView) inputView.findViewById(R.id.btn9);
        digitKey9.setOnTouchListener(this);
        keyQ0 = (TextView) inputView.findViewById(R.id.btnq0);
        keyQ0.setOnTouchListener(this);
        keyQ1 = (TextView) inputView.findViewById(R.id.btnq1);
        keyQ1.setOnTouchListener(this);
        keyQ2 = (TextView) inputView.findViewById(R.id.btnq2);
        keyQ2.setOnTouchListener(this);
        keyQ3 = (TextView) inputView.findViewById(R.id.btnq3);
        keyQ3.setOnTouchListener(this);
        keyQ4 = (TextView) inputView.findViewById(R.id.btnq4);
        keyQ4.setOnTouchListener(this);
        keyQ5 = (TextView) inputView.findViewById(R.id.btnq5);
        keyQ5.setOnTouchListener(this);
        keyQ6 = (TextView) inputView.findViewById(R.id.btnq6);
        keyQ6.setOnTouchListener(this);
        keyQ7 = (TextView) inputView.findViewById(R.id.btnq7);
        keyQ7.setOnTouchListener(this);
        keyQ8 = (TextView) inputView.findViewById(R.id.btnq8);
        keyQ8.setOnTouchListener(this);
        keyQ9 = (TextView) inputView.findViewById(R.id.btnq9);
        keyQ9.setOnTouchListener(this);
        dotKey = (TextView) inputView.findViewById(R.id.btn_dot);
        dotKey.setOnTouchListener(this);

        // pressed-key previews, no touch handling of their own
        keyP0 = (TextView) inputView.findViewById(R.id.btnp0);
        keyP1 = (TextView) inputView.findViewById(R.id.btnp1);
        keyP2 = (TextView) inputView.findViewById(R.id.btnp2);
        keyP3 = (TextView) inputView.findViewById(R.id.btnp3);
        keyP4 = (TextView) inputView.findViewById(R.id.btnp4);
        keyP5 = (TextView) inputView.findViewById(R.id.btnp5);
        keyP6 = (TextView) inputView.findViewById(R.id.btnp6);
        keyP7 = (TextView) inputView.findViewById(R.id.btnp7);
        keyP8 = (TextView) inputView.findViewById(R.id.btnp8);
        keyP9 = (TextView) inputView.findViewById(R.id.btnp9);

        keyPQ0 = (TextView) inputView.findViewById(R.id.btnpq0);
        keyPQ1 = (TextView) inputView.findViewById(R.id.btnpq1);
        keyPQ2 = (TextView) inputView.findViewById(R.id.btnpq2);
        keyPQ3 = (TextView) inputView.findViewById(R.id.btnpq3);
        keyPQ4 = (TextView) inputView.findViewById(R.id.btnpq4);
        keyPQ5 = (TextView) inputView.findViewById(R.id.btnpq5);
        keyPQ6 = (TextView) inputView.findViewById(R.id.btnpq6);
        keyPQ7 = (TextView) inputView.findViewById(R.id.btnpq7);
        keyPQ8 = (TextView) inputView.findViewById(R.id.btnpq8);
        keyPQ9 = (TextView) inputView.findViewById(R.id.btnpq9);

        keyR0 = (TextView) inputView.findViewById(R.id.btnr0);
        keyR0.setOnTouchListener(this);
        keyR1 = (TextView) inputView.findViewById(R.id.btnr1);
        keyR1.setOnTouchListener(this);
        keyR2 = (TextView) inputView.findViewById(R.id.btnr2);
        keyR2.setOnTouchListener(this);
        keyR3 = (TextView) inputView.findViewById(R.id.btnr3);
        keyR3.setOnTouchListener(this);
        keyR4 = (TextView) inputView.findViewById(R.id.btnr4);
        keyR4.setOnTouchListener(this);
        keyR5 = (TextView) inputView.findViewById(R.id.btnr5);
        keyR5.setOnTouchListener(this);
        keyR6 = (TextView) inputView.findViewById(R.id.btnr6);
        keyR6.setOnTouchListener(this);
        keyR7 = (TextView) inputView.findViewById(R.id.btnr7);
        keyR7.setOnTouchListener(this);
        keyR8 = (TextView) inputView.findViewById(R.id.btnr8);
        keyR8.setOnTouchListener(this);
        keyR9 = (TextView) inputView.findViewById(R.id.btnr9);
        keyR9.setOnTouchListener(this);

        keyPR0 = (TextView) inputView.findViewById(R.id.btnpr0);
        keyPR1 = (TextView) inputView.findViewById(R.id.btnpr1);
        keyPR2 = (TextView) inputView.findViewById(R.id.btnpr2);
        keyPR3 = (TextView) inputView.findViewById(R.id.btnpr3);
        keyPR4 = (TextView) inputView.findViewById(R.id.btnpr4);
        keyPR5 = (TextView) inputView.findViewById(R.id.btnpr5);
        keyPR6 = (TextView) inputView.findViewById(R.id.btnpr6);
        keyPR7 = (TextView) inputView.findViewById(R.id.btnpr7);
        keyPR8 = (TextView) inputView.findViewById(R.id.btnpr8);
        keyPR9 = (TextView) inputView.findViewById(R.id.btnpr9);

        payeeListView = (ListView) inputView.findViewById(R.id.list_payee);
        favListView = (ListView) inputView.findViewById(R.id.list_fav);
        fromAccountList = (ListView) inputView.findViewById(R.id.list_from_acount);
        // appContext is the service itself; it is passed to the list adapters and to UserPrefs.
        appContext = this;
        payeeTabIndicator.setVisibility(View.VISIBLE);
        favTabIndicator.setVisibility(View.INVISIBLE);
        // Clicks and long clicks on the account row go to helper listeners that receive this
        // service.
        accountLayout.setOnClickListener(new OnAccountClickListener(this));
        accountLayout.setOnLongClickListener(new OnAccountLongClickListener(this));
        // Both fonts are loaded on each view creation and exposed through the two getters at the
        // end of the class.
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/font_helveticaneue_medium.otf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/font_helveticaneue.ttf");
        // currentPage keeps its value when the view is recreated, so the welcome check runs only
        // when the last page was login or welcome. On the first creation the value is 0.
        if (currentPage == 0 || currentPage == 8) {
            updateWelcomeMessage();
        }
        // The gateway URL resource is picked by package name, replacing the field's initial value.
        if (getPackageName().equals("com.jalvovik.imobileuat__")) {
            gatewayUrl = getString(R.string.ikey_gateway_uat_url);
        } else {
            gatewayUrl = getString(R.string.ikey_gateway_url);
        }
        return inputView;
    }

    /**
     * Payee details.
     *
     * @param pos the pos
     */
    public final void openPayeeDetails(int pos) {
        // showNext moves from the list child 1 to the amount child 2. currentScreen is set first
        // because the within-bank transfer request reads it to choose payee fields. selectedIndex
        // is kept for redraws after an account switch or a rotation.
        viewFlipper.showNext();
        currentScreen = ScreenState.PAYEE_DETAILS;

        // amountDisplay is cleared so that a later rotation does not restore an amount from an
        // earlier payment.
        amountDisplay = "";

        showPayeeDetails(pos);
        selectedIndex = pos;
    }

    /**
     * Same flow as openPayeeDetails, but for a favourite; showFavDetails pre-fills the favourite's
     * stored amount.
     */
    public final void openFavDetails(int pos) {
        selectedIndex = pos;
        currentScreen = ScreenState.FAV_DETAILS;
        viewFlipper.showNext();
        showFavDetails(pos);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.inputmethodservice.InputMethodService#onStartInputView(android .view.inputmethod.EditorInfo,
     * boolean)
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {

        // When the focused editor belongs to this same package, the keyboard steps aside through
        // Utils.changeToDefaultKeyboard and skips the superclass start. Any other app gets the
        // normal start.
        if (getCurrentInputEditorInfo().packageName.equals(getPackageName())) {
            Utils.changeToDefaultKeyboard(this);
        } else {
            super.onStartInputView(attribute, restarting);
        }

    }

    /**
     * Builds the request.
     *
     * @param reqtype the reqtype
     * @return the string
     */
    private String buildRequest(RequestType reqtype) {

        // Each branch builds the same outer form: salt=<encrypted salt>&inputString=<encrypted
        // field list>&chkSum=<checksum of that encrypted text>&OPERATIONID=<fixed id>. Only the
        // field list inside inputString and the operation id differ by reqtype.
        StringBuilder request = new StringBuilder();
        CryptoUtil crypto = new CryptoUtil();

        if (reqtype == RequestType.LOGIN_REQUESTID) {
            // The login field list carries the device identifier, the clear PIN digits and the OS
            // type, all inside the encrypted inputString. Under the UAT package, fixed test
            // identifiers take the place of the device id.
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));

            String imei;
            String udid;
            if (getPackageName().equals("com.jalvovik.imobileuat__")) {
                imei = "000000000000000";
                udid = "testing678";
            } else {
                udid = Utils.getDeviceId(this);
                imei = udid;
            }

            String toEncrypt = "WLDeviceId=" + udid + "&" + "UseName=" + "" + "&" + "Password=" + "" + "&"
                    + "UserLoginPrefrence=" + "" + "&" + "MPinNumber=" + pinDigits + "&" + "OSType=" + "Android"
                    + "&" + "TocuidHashKey=" + "" + "&" + "IMEI01=" + imei;
            String param_inputString = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + param_inputString);
            request.append("&" + "chkSum=" + crypto.checksum(param_inputString));
            request.append("&" + "OPERATIONID=" + "IKEYLGN01");
        } else if (reqtype == RequestType.IMPS_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            // getPrimaryAccount returns the stored account whose number matches the selected
            // account number, so a payment request needs an account to be selected.
            Account account = getPrimaryAccount();
            String remarks = AppState.getInstance().getPayee().getRemark();
            // A null or blank remark falls back to a fixed text for each payment kind; the same
            // fallback repeats in the branches below.
            if (remarks == null || remarks.trim().length() == 0) {
                remarks = "IMPS";
            }
            String toEncrypt = "TRANSID=" + "ICIMPAC04" + "&TRANSTYPE=" + "IMPS"
                    + "&Amount=" + amountText + "&AccountType=" + account.getType() + "&FromAccount="
                    + account.getNumber() + "&IFSC=" + "" + "&PaymntRemrks=" + remarks + "&consumerDetails="
                    + AppState.getInstance().getPayee().getRecipientAccount() + "&SESSIONKEY="
                    + loginResponse.getSessionKey() + "&PaymentDate="
                    + Utils.getPaymentDate() + "&ToAccount="
                    + Utils.formatAccount(AppState.getInstance().getPayee().getRecipientAccount());

            // After a grid round trip, the three auth codes and the card number are appended and
            // GCAREMPARM is sent empty. Otherwise GCAREMPARM carries the encoded value from
            // buildGcarmParam. Each payment branch repeats this same choice.
            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            toEncrypt = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + toEncrypt);
            request.append("&" + "chkSum=" + crypto.checksum(toEncrypt));
            request.append("&" + "OPERATIONID=" + "IKEYIMPSAC02");
        } else if (reqtype == RequestType.FAV_IMPS_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            String remarks = AppState.getInstance().getFavourite().getRemark();
            if (remarks == null || remarks.trim().length() == 0) {
                remarks = "IMPS";
            }
            String toEncrypt = "TRANSID=" + "ICIMPAC04" + "&TRANSTYPE=" + "IMPS"
                    + "&Amount=" + amountText + "&AccountType=" + account.getType() + "&FromAccount="
                    + account.getNumber() + "&IFSC=" + "" + "&PaymntRemrks=" + remarks + "&consumerDetails="
                    + AppState.getInstance().getFavourite().getAccountNumber() + "&SESSIONKEY="
                    + loginResponse.getSessionKey() + "&PaymentDate="
                    + Utils.getPaymentDate() + "&ToAccount="
                    + Utils.formatAccount(AppState.getInstance().getFavourite().getAccountNumber());

            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            toEncrypt = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + toEncrypt);
            request.append("&" + "chkSum=" + crypto.checksum(toEncrypt));
            request.append("&" + "OPERATIONID=" + "IKEYIMPSAC02");
        } else if (reqtype == RequestType.FAV_NEFT_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            String remarks = AppState.getInstance().getFavourite().getRemark();
            if (remarks == null || remarks.trim().length() == 0) {
                remarks = "NEFT";
            }
            // The NEFT favourite request uses the short payment date, and its destination account
            // is the favourite's consumer number.
            String toEncrypt = "TRANSID=" + "ICICRTGSWS02"
                    + "&TRANSTYPE="
                    + "NEFT"
                    + "&Amount="
                    + amountText + "&AccountType=" + account.getType() + "&FromAccount=" + account.getNumber()
                    + "&ToAccount=" + Utils.formatAccount(AppState.getInstance().getFavourite().getConsumerNumber())
                    + "&PaymntRemrks=" + remarks + "&PayeListId="
                    + AppState.getInstance().getFavourite().getPayeeListId() + "&PaymentDate="
                    + Utils.getPaymentDateShort() + "&ScheduleBegngDate="
                    + "00000000" + "&PayementFrequency=" + "0"
                    + "&BeneName=" + AppState.getInstance().getFavourite().getBeneName() + "&TotalNoOfPayments="
                    + "1" + "&ConsumerNumber="
                    + AppState.getInstance().getFavourite().getConsumerNumber() + "&SESSIONKEY="
                    + loginResponse.getSessionKey();

            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            toEncrypt = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + toEncrypt);
            request.append("&" + "chkSum=" + crypto.checksum(toEncrypt));
            request.append("&" + "OPERATIONID=" + "IKEYCRTGSWS");
        } else if (reqtype == RequestType.RECHARGE_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            // The mobile number defaults to an empty string when the favourite has none. Under the
            // UAT package, an empty mobile is replaced by a fixed test number.
            String mobile = "";
            if (AppState.getInstance().getFavourite().getMobileNumber() != null) {
                mobile = AppState.getInstance().getFavourite().getMobileNumber();
            }
            if (Utils.isEmpty(mobile) && ("com.jalvovik.imobileuat__".equals(getPackageName()))) {
                mobile = "5555555555";
            }
            // The recharge device number depends on the favourite type: the mobile for PMR and
            // DATACARD, the subscriber number for DTH, and empty for any other type.
            String deviceNo = "";
            if (AppState.getInstance().getFavourite().getType().equals("PMR")) {
                deviceNo = mobile;
            } else if (AppState.getInstance().getFavourite().getType().equals("DTH")) {
                deviceNo = AppState.getInstance().getFavourite().getSubscriberNumber();
            } else if (AppState.getInstance().getFavourite().getType().equals("DATACARD")) {
                deviceNo = mobile;
            }
            String remarks = AppState.getInstance().getFavourite().getRemark();

            if (remarks == null || remarks.trim().length() == 0) {
                remarks = "Recharge";
            }
            String toEncrypt = "TRANSID=" + "ICPBPR03" + "&TRANSTYPE="
                    + AppState.getInstance().getFavourite().getType() + "&Amount=" + amountText + "&AccountType="
                    + account.getType() + "&FromAccount=" + account.getNumber() + "&ConsumerNumber="
                    + (AppState.getInstance().getFavourite().getConsumerNumber() == null ? ""
                    : AppState.getInstance().getFavourite().getConsumerNumber()) + "&TopUp="
                    + amountText
                    + "&CircleId="
                    + AppState.getInstance().getFavourite().getCircleId() + "&DTH="
                    + AppState.getInstance().getFavourite().getDthNumber() + "&OperatorId="
                    + AppState.getInstance().getFavourite().getOperatorId() + "&SubscriberNumber="
                    + AppState.getInstance().getFavourite().getSubscriberNumber() +

                    "&RechargeType=" + AppState.getInstance().getFavourite().getRechargeType() + "&PaymntRemrks="
                    + remarks + "&MobileNumber=" + mobile + "&strPayeeNick=" + "" + "&SESSIONKEY="
                    + loginResponse.getSessionKey() + "&RechargeDeviceNo=" + deviceNo + "&OperatorName="
                    + AppState.getInstance().getFavourite().getOperatorName();

            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            toEncrypt = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + toEncrypt);
            request.append("&" + "chkSum=" + crypto.checksum(toEncrypt));
            request.append("&" + "OPERATIONID=" + "IKEYPBPR03");
        } else if (reqtype == RequestType.RECHARGE_VALIDATION_REQUESTID) {
            // no request body is built for recharge validation
        } else if (reqtype == RequestType.BILL_PAY_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            Utils.getPaymentDateShort();
            // Under the UAT package, a fixed test consumer string replaces the favourite's
            // consumer number.
            String consumer = getPackageName().equals("com.jalvovik.imobileuat__")
                    ? "00000000000000                     TEST0000000000000000000000001"
                    : AppState.getInstance().getFavourite().getConsumerNumber();

            String remarks = AppState.getInstance().getFavourite().getRemark();

            if (remarks == null || remarks.trim().length() == 0) {
                remarks = "Bill Pay";
            }
            String toEncrypt = "Amount=" + amountText + "&SESSIONKEY="
                    + loginResponse.getSessionKey() + "&ScheduleBegngDate="
                    + "00000000" + "&PayeeListID="
                    + AppState.getInstance().getFavourite().getPayeeListId() + "&BillRefInfo="
                    + "&BeneName=" + AppState.getInstance().getFavourite().getBeneName() + "&TRANSTYPE="
                    + AppState.getInstance().getFavourite().getType() + "&TotalNoOfPayments="
                    + "1" + "&PAYEEID="
                    + AppState.getInstance().getFavourite().getPayeeId() + "&AccountType="
                    + account.getType() + "&RemitterName="
                    + AppState.getInstance().getFavourite().getRemitterName() + "&PAYEENICKNAME="
                    + AppState.getInstance().getFavourite().getNickname() + "&TRANSID="
                    + "ICIBILLPAY" + "&PayementFrequency=" + "0"
                    + "&PaymntRemrks=" + remarks + "&ConsumerNumber=" + consumer + "&FromAccount="
                    + account.getNumber();

            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            toEncrypt = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + toEncrypt);
            request.append("&" + "chkSum=" + crypto.checksum(toEncrypt));
            request.append("&" + "OPERATIONID=" + "IKEYBILLPAY");
        } else if (reqtype == RequestType.ACCOUNT_SUMMARY_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            // The account summary asks only about the selected account and never carries grid
            // fields.
            String toEncrypt = "Accountnum=" + account.getNumber() + "&AccountType="
                    + account.getType() + "&SESSIONKEY="
                    + loginResponse.getSessionKey();
            String param_inputString =
                    crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + param_inputString);
            request.append("&" + "chkSum=" + crypto.checksum(param_inputString));
            request.append("&" + "OPERATIONID=" + "IKEYICAST01");

        } else if (reqtype == RequestType.FUND_TRANSFER_WITHIN_ICICI_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            String toEncrypt = null;
            // The destination depends on which detail screen is open. The payee branch formats the
            // payee name as the internal account; the favourite branch uses the favourite's stored
            // internal account. currentScreen must be one of these two detail screens when this
            // branch runs.
            if (currentScreen == ScreenState.PAYEE_DETAILS) {
                String remarks = AppState.getInstance().getPayee().getRemark();
                if (remarks == null || remarks.trim().length() == 0) {
                    remarks = "Within Bank";
                }

                toEncrypt = "Amount=" + amountText + "&FromAccount=" + account.getNumber() + "&ToAccount="
                        + Utils.formatInternalAccount(AppState.getInstance().getPayee().getName())
                        + "&PayementRemark=" + remarks + "&ScheduleDate="
                        + "00000000" + "&PaymentFrequency="
                        + "0" + "&PayeeListId="
                        + AppState.getInstance().getPayee().getListId() + "&TotalNoOfPayments="
                        + "1" + "&RemitterName="
                        + account.getRemitterName() + "&BeneName="
                        + AppState.getInstance().getPayee().getName()
                        + "&PaymentDate=" + Utils.getPaymentDateShort() + "&SESSIONKEY="
                        + loginResponse.getSessionKey() + "&TRANSID="
                        + "ICCTWICI" + "&TRANSTYPE="
                        + "WICI" + "&AccountType=" + account.getType();

            } else if (currentScreen == ScreenState.FAV_DETAILS) {
                String remarks = AppState.getInstance().getFavourite().getRemark();
                if (remarks == null || remarks.trim().length() == 0) {
                    remarks = "Within Bank";
                }
                toEncrypt = "Amount=" + amountText + "&FromAccount=" + account.getNumber() + "&ToAccount="
                        + Utils.formatInternalAccount(AppState.getInstance().getFavourite().getInternalAccount())
                        + "&PayementRemark=" + remarks + "&ScheduleDate="
                        + "00000000" + "&PaymentFrequency="
                        + "0" + "&PayeeListId="
                        + AppState.getInstance().getFavourite().getPayeeListId() + "&TotalNoOfPayments="
                        + "1" + "&RemitterName="
                        + AppState.getInstance().getFavourite().getRemitterName() + "&BeneName="
                        + AppState.getInstance().getFavourite().getBeneName()
                        + "&PaymentDate=" + Utils.getPaymentDateShort() + "&SESSIONKEY="
                        + loginResponse.getSessionKey() + "&TRANSID="
                        + "ICCTWICI" + "&TRANSTYPE="
                        + "WICI" + "&AccountType=" + account.getType();
            }

            if (gridSubmitted) {
                toEncrypt = toEncrypt.concat("&AuthCode1=" + authCode1 + "&AuthCode2=" + authCode2 + "&AuthCode3="
                        + authCode3 + "&CardNo=" + gridResponse.getCardNumber());
                toEncrypt = toEncrypt.concat("&GCAREMPARM=");
            } else {
                toEncrypt = toEncrypt.concat("&GCAREMPARM=" + buildGcarmParam());
            }

            String param_inputString = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + param_inputString);
            request.append("&" + "chkSum=" + crypto.checksum(param_inputString));
            request.append("&" + "OPERATIONID=" + "IKEYTWICI");

        } else if (reqtype == RequestType.SELF_ACCOUNT_TRANSFER_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            AppState.getInstance().getFavourite();
            String toEncrypt = "Amount=" + amountText + "&FromAccount=" + account.getNumber() + "&ToAccount="
                    + (String) null
                    + "&PayementRemark=" + "test" + "&SESSIONKEY="
                    + loginResponse.getSessionKey();

            String param_inputString = "";

            param_inputString = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + param_inputString);
            request.append("&" + "chkSum=" + crypto.checksum(param_inputString));
            request.append("&" + "OPERATIONID=" + "IKEYFTR04");

        } else if (reqtype == RequestType.GRID_CREATION_REQUESTID) {
            request.append("salt=" + crypto.encrypt(CryptoUtil.salt));
            Account account = getPrimaryAccount();
            String type = null;
            // The grid request takes the pending transaction's kind from the requestType field,
            // not from reqtype, so it must be built while requestType still names that
            // transaction. Any other kind leaves type null.
            if (requestType == RequestType.IMPS_REQUESTID || requestType == RequestType.FAV_IMPS_REQUESTID) {
                type = "IMPS";
            } else if (requestType == RequestType.NEFT_REQUESTID || requestType == RequestType.FAV_NEFT_REQUESTID) {
                type = "NEFT";
            } else if (requestType == RequestType.RECHARGE_REQUESTID) {
                type = AppState.getInstance().getFavourite().getType();
            }
            String toEncrypt = "FromAccount=" + account.getNumber() + "&TRANSTYPE="
                    + type + "&Amount=" + amountText
                    + "&AccountType=" + account.getType() + "&SESSIONKEY="
                    + loginResponse.getSessionKey();

            String param_inputString = crypto.encrypt(toEncrypt);

            request.append("&" + "inputString=" + param_inputString);
            request.append("&" + "chkSum=" + crypto.checksum(param_inputString));
            request.append("&" + "OPERATIONID=" + "IKEYGRIDVAL01");

        }
        // This is cleared on every call, whatever the type. A grid-authenticated request is
        // therefore built once, and the next request returns to the GCAREMPARM form.
        gridSubmitted = false;
        return request.toString();
    }

    /**
     * Joins the enabled flag, the amount and the device id twice, separated by "|", and encodes
     * the result. For example, with the flag enabled and amountText 500, the text before encoding
     * is Y|500|id|id, where id stands for the device identifier.
     */
    private String buildGcarmParam() {
        CryptoUtil crypto = new CryptoUtil();
        String gcarm = "";
        gcarm = (Utils.isGcarmEnabled() ? "Y|" : "N|");
        gcarm = gcarm + (amountText + "|");
        gcarm = gcarm + (Utils.getDeviceId(this) + "|");
        gcarm = gcarm + (Utils.getDeviceId(this));

        return crypto.encodeGcarm(gcarm);
    }

    /**
     * Update welcome message.
     */
    private void updateWelcomeMessage() {
        // The stored flags are read afresh on every call, before any of them is tested.
        UserPrefs.load(this);
        String welcomeMsg = "";
        // The login screen is shown only when all five conditions hold. Otherwise the welcome
        // child 8 shows a message explaining which condition failed.
        if (UserPrefs.loginMode.equals("MPIN") && UserPrefs.activationNeeded.equals("N")
                && UserPrefs.reactivationNeeded.equals("N") && UserPrefs.activated.equals("Y")
                && UserPrefs.customerType.equals("Retail")) {
            viewFlipper.setDisplayedChild(0);
            currentPage = 0;
        } else {
            viewFlipper.setDisplayedChild(8);
            currentPage = 8;
            // The messages are tested in a fixed order and the first match wins. For example, a
            // Retail, activated user whose loginMode is anything other than MPIN fails the first
            // two tests and gets the third message, the re-activation one.
            if (!UserPrefs.customerType.equals("UNSET") && !UserPrefs.customerType.equals("Retail")) {
                welcomeMsg = getResources().getString(R.string.str_welcome_msg1);
                welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageEmpty;
            } else if (!UserPrefs.activated.equals("Y")) {
                welcomeMsg = getResources().getString(R.string.str_welcome_msg2);
                welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageActivate;
            } else if (!UserPrefs.customerType.equals("UNSET") && !UserPrefs.loginMode.equals("MPIN")) {
                welcomeMsg = getResources().getString(R.string.str_welcome_msg3);
                welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageReActivate;
            } else if (UserPrefs.activationNeeded.equals("Y")) {
                welcomeMsg = getResources().getString(R.string.str_welcome_msg4);
                welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageActivate;
            } else if (UserPrefs.reactivationNeeded.equals("Y")) {
                welcomeMsg = getResources().getString(R.string.str_welcome_msg5);
                welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageReActivate;
            }
            TextView welcomeMsgLabel = (TextView) inputView.findViewById(R.id.tvWelcome_msg);

            welcomeMsgLabel.setText(welcomeMsg);
            // The empty type hides the action button. The other two types show it labelled
            // Activate or Re-Activate, and login uses the same type to set the ReactivateForPIN
            // extra.
            if (welcomeMessageType == WelcomeMessageType.IMKWelecomeMessageEmpty) {
                RelativeLayout rl = (RelativeLayout) inputView.findViewById(R.id.btnActiviate_welcome);
                rl.setVisibility(View.INVISIBLE);
            } else {
                if (welcomeMessageType == WelcomeMessageType.IMKWelecomeMessageActivate) {
                    RelativeLayout rl = (RelativeLayout) inputView.findViewById(R.id.btnActiviate_welcome);
                    rl.setVisibility(View.VISIBLE);

                    TextView bl = (TextView) inputView.findViewById(R.id.btnActiviate_Label);
                    bl.setText("Activate");
                } else if (welcomeMessageType == WelcomeMessageType.IMKWelecomeMessageReActivate) {
                    RelativeLayout rl = (RelativeLayout) inputView.findViewById(R.id.btnActiviate_welcome);
                    rl.setVisibility(View.VISIBLE);

                    TextView bl = (TextView) inputView.findViewById(R.id.btnActiviate_Label);
                    bl.setText("Re-Activate");
                }
            }

        }

    }

    /**
     * Searches the stored accounts in order for the one whose number equals the selected account
     * number, and returns null when none matches.
     */
    private static Account getPrimaryAccount() {
        Iterator iterator = AccountStore.getInstance().getAccounts().iterator();
        while (iterator.hasNext()) {
            Account account = (Account) iterator.next();
            if (AccountStore.getInstance().getSelectedAccountNumber().equals(account.getNumber())) {
                return account;
            }
        }
        return null;
    }

    /**
     * Show payee details.
     *
     * @param pos index of the payee to show
     */
    private void showPayeeDetails(int pos) {

        // Fills the amount screen for the payee at pos: the selected account and its balance, the
        // cleaned payee name, an empty amount, and the request type.
        currentPage = 2;
        Payee tempPayee = (Payee) AccountStore.getInstance().getPayees().get(pos);
        accountDetailsView.setText(AccountStore.getInstance().getSelectedAccountNumber());
        balanceView.setText(getPrimaryAccount().getBalance());
        // stripAccountPrefix removes any prefix up to a dash or the letters "to" from the display
        // name.
        payeeName = stripAccountPrefix(tempPayee.getName());
        if (payeeName != null) {
            payeeName = payeeName.trim();
        }

        userNameView.setText(payeeName);
        backspaceLayout.setVisibility(View.VISIBLE);
        amountField.setText("");
        amountField.setSelection(0);
        amountField.requestFocus();
        amountField.setCursorVisible(true);
        // amountText restarts empty, so the first key is inserted into a blank value rather than
        // into the field's text.
        amountText = "";
        // AppState's account name receives the payee's display name and its payee name receives
        // the selected account number; showSuccessScreen reads both back in that arrangement.
        AppState.getInstance().setAccountName(payeeName);
        AppState.getInstance().setPayeeName(AccountStore.getInstance().getSelectedAccountNumber());
        AppState.getInstance().setPayee((Payee) AccountStore.getInstance().getPayees().get(pos));
        if (fromAccountList != null) {
            fromAccountList.setVisibility(View.INVISIBLE);
        }

        // A payee whose two type codes both equal N is paid by within-bank transfer; any other
        // payee is paid by IMPS.
        boolean isWithinBank = (tempPayee.getTypeCodeB().equals("N") && tempPayee.getTypeCodeA().equals("N"));
        if (isWithinBank) {
            requestType = RequestType.FUND_TRANSFER_WITHIN_ICICI_REQUESTID;
        } else {
            requestType = RequestType.IMPS_REQUESTID;
        }

        // Runs last, so an overlay appears over the filled screen or, once every overlay has been
        // seen, a balance refresh is sent.
        checkHints();

    }

    /**
     * Keeps the text after the first dash or, failing that, after the first occurrence of the
     * letters "to" anywhere in the string, trimmed. For example, "1234-Home" gives "Home", and
     * "Transfer to Home" gives "Home". A null input is returned as is.
     */
    private static String stripAccountPrefix(String s) {
        if (s != null) {
            if (s.contains("-")) {
                s = s.substring(s.indexOf("-") + 1).trim();
            } else if (s.contains("to")) {
                s = s.substring(s.indexOf("to") + 2).trim();
            }
        }
        return s;
    }

    /**
     * Show favourite details.
     *
     * @param pos index of the favourite to show
     */
    private void showFavDetails(int pos) {

        currentPage = 2;
        Favourite tempFav = (Favourite) AccountStore.getInstance().getFavourites().get(pos);
        accountDetailsView.setText(AccountStore.getInstance().getSelectedAccountNumber());
        balanceView.setText(getPrimaryAccount().getBalance());
        payeeName = stripAccountPrefix(tempFav.getDisplayName());
        if (payeeName != null) {
            payeeName = payeeName.trim();
        }

        userNameView.setText(payeeName);
        backspaceLayout.setVisibility(View.VISIBLE);
        // The favourite's saved amount is pre-filled and the cursor is placed after it; amountText
        // is set to match a few lines below.
        amountField.setText(tempFav.getAmount());
        amountField.setSelection(tempFav.getAmount().length());
        amountField.requestFocus();
        amountField.setCursorVisible(true);
        AppState.getInstance().setAccountName(payeeName);
        AppState.getInstance().setPayeeName(AccountStore.getInstance().getSelectedAccountNumber());
        AppState.getInstance().setFavourite(tempFav);
        amountText = tempFav.getAmount();

        // The favourite type selects the request: IMPS, NEFT, the three recharge kinds, PAYBILLER,
        // Self, and WICI in any letter case. An unmatched type leaves requestType as it was.
        if (tempFav.getType().equals("IMPS")) {
            requestType = RequestType.FAV_IMPS_REQUESTID;
        } else if (tempFav.getType().equals("NEFT")) {
            requestType = RequestType.FAV_NEFT_REQUESTID;
        } else if (tempFav.getType().equals("PMR")
                || tempFav.getType().equals("DTH")
                || tempFav.getType().equals("DATACARD")) {
            requestType = RequestType.RECHARGE_REQUESTID;
        } else if (tempFav.getType().equals("PAYBILLER")) {
            requestType = RequestType.BILL_PAY_REQUESTID;
        } else if (tempFav.getType().equals("Self")) {
            requestType = RequestType.SELF_ACCOUNT_TRANSFER_REQUESTID;
        } else if (tempFav.getType().equalsIgnoreCase("WICI")) {
            requestType = RequestType.FUND_TRANSFER_WITHIN_ICICI_REQUESTID;
        }
        if (fromAccountList != null) {
            fromAccountList.setVisibility(View.INVISIBLE);
        }

        checkHints();

    }

    /**
     * Shows the first unseen overlay in the order back, delete, hint, toggle. Each Got it press in
     * login marks one overlay as seen and calls this method again, which brings up the next. Once
     * all four have been seen, it sends an account summary flagged as a balance refresh.
     */
    private void checkHints() {

        UserPrefs.load(appContext);
        boolean allOverlaySeen =
                UserPrefs.hintSeen && UserPrefs.backOverlaySeen && UserPrefs.deleteOverlaySeen
                        && UserPrefs.toggleOverlaySeen;

        if (!allOverlaySeen) {

            if (!allOverlaySeen && !UserPrefs.backOverlaySeen) {
                overlayBackFrame.setVisibility(View.VISIBLE);
            } else if (!allOverlaySeen && !UserPrefs.deleteOverlaySeen) {
                overlayDeleteFrame.setVisibility(View.VISIBLE);
            } else if (!allOverlaySeen && !UserPrefs.hintSeen) {
                hintFrame.setVisibility(View.VISIBLE);
            } else if (!allOverlaySeen && !UserPrefs.toggleOverlaySeen) {
                overlayToggleFrame.setVisibility(View.VISIBLE);
            }

        } else {
            balanceRefresh = true;
            fetchAccountSummary();
        }
    }

    /**
     * Show account list.
     */
    final void showAccountList() {
        // pendingAction records that the list is open so onConfigurationChanged can reopen it. The
        // list offers only accounts of type SBA, and item clicks go to a helper listener that
        // holds this service.
        fromAccountList.setVisibility(View.VISIBLE);
        pendingAction = PendingAction.INSERT_AMOUNT_ACCOUNT_LIST;
        AccountListAdapter adapter =
                new AccountListAdapter(appContext, filterSavingsAccounts(AccountStore.getInstance().getAccounts()));
        fromAccountList.setAdapter(adapter);
        fromAccountList.setOnItemClickListener(new OnAccountItemClickListener(this));

    }

    /**
     * Returns a new list of the accounts whose type is SBA, in their original order, and leaves
     * the input list as it was.
     */
    private static ArrayList filterSavingsAccounts(ArrayList list) {
        ArrayList l = new ArrayList();

        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Account acc = (Account) i.next();
            if (acc.getType().equals("SBA")) {
                l.add(acc);
            }
        }
        return l;
    }

    /**
     * Runs after a successful account summary that was not a balance refresh: it closes the
     * account list and redraws the detail screen at selectedIndex for the newly selected account.
     * The redraw runs checkHints again, which can send one more summary, this time as a balance
     * refresh.
     */
    private void refreshAccountSelection() {
        pendingAction = PendingAction.NONE;
        fromAccountList.setVisibility(View.INVISIBLE);
        if (currentScreen == ScreenState.PAYEE_DETAILS) {
            showPayeeDetails(selectedIndex);
        } else if (currentScreen == ScreenState.FAV_DETAILS) {
            showFavDetails(selectedIndex);
        }

    }

    /**
     * Handle key input.
     */
    private void handleKeyInput() {
        // If anything fails while editing, the catch prints the stack trace and returns; changes
        // made before the failure stay in place.
        try {
            switch (viewFlipper.getDisplayedChild()) {
                case 0: // login screen
                    // A fifth digit is ignored. At four digits nothing changes at all, not even
                    // the display.
                    if (pinDigits.length() < 4) {
                        int cursor = 0;

                        if (!Utils.isEmpty(pendingKey)) {
                            // The new digit is inserted at the cursor's digit position, so typing
                            // with the cursor between bullets inserts it in the middle of the PIN.
                            cursor = countPinDigits();

                            StringBuilder pin = new StringBuilder(pinDigits);
                            pin.insert(cursor, pendingKey);
                            pinDigits = pin.toString();
                        }
                        String displayPin = "";

                        // Draws one bullet per digit, with two em spaces after every bullet except
                        // the last. The cursor arithmetic here and in keyBack depends on this
                        // three-character spacing.
                        for (int i = 0; i < pinDigits.length(); i++) {
                            if (i == pinDigits.length() - 1) {
                                displayPin = new StringBuilder(String.valueOf(displayPin))
                                        .append("&#9679;").toString();
                            } else {
                                displayPin = new StringBuilder(String.valueOf(displayPin))
                                        .append("&#9679;&emsp;&emsp;").toString();

                            }
                        }
                        // The rendered text is kept so it can be restored after a rotation.
                        displayedPinHtml =
                                Html.fromHtml(new StringBuilder("<pre>").append(displayPin).append("</pre>")
                                        .toString());
                        pinField.setText(Html.fromHtml(new StringBuilder("<pre>").append(displayPin).append("</pre>")
                                .toString()));
                        // The cursor goes just after the inserted bullet. With c digits before it,
                        // that bullet ends at 1 + c*3: for c = 2 the third bullet sits at 6 and
                        // the cursor goes to 7; for c = 0 it goes to 1.
                        if (!Utils.isEmpty(pendingKey)) {
                            if (cursor >= 0) {
                                int cursorPos;
                                if (cursor == 0) {
                                    cursorPos = 1;
                                } else {
                                    cursorPos = 1 + (cursor * 3);
                                }

                                pinField.setSelection(cursorPos);
                                cursorPosition = cursorPos;
                            }
                        }
                    }
                    break;
                case 2: // payment screen
                    if (pendingKey != null) {

                        StringBuilder tempAmountText;
                        if (!amountLimitError) {

                            int start = amountField.getSelectionStart();
                            // An empty amountText starts from nothing, because the field may be
                            // showing the 0.00 placeholder. Otherwise the edit starts from the
                            // shown, formatted text.
                            if (amountText.length() == 0) {
                                tempAmountText = new StringBuilder(amountText);
                            } else {
                                tempAmountText = new StringBuilder(amountField.getText());
                            }

                            // This branch handles digits, and a point when the text has none yet;
                            // a second point goes to the else branch.
                            if (tempAmountText.toString().indexOf(".") == -1
                                    || (tempAmountText.toString().indexOf(".") != -1 && !pendingKey.equals("."))) {

                                int decimalPos = tempAmountText.toString().indexOf(".");

                                if (decimalPos != -1) {
                                    // At or after the point, a digit is accepted only while the
                                    // fraction has at most two digits and the cursor is less than
                                    // three places past the point. With 12.3 and the cursor at the
                                    // end (4), 4 - 2 = 2, so the digit is added. With 12.34 and
                                    // the cursor at 5, 5 - 2 = 3, so the key is dropped.
                                    if (start >= decimalPos) {
                                        int decimalLength = tempAmountText.toString().substring(decimalPos + 1).length();
                                        if (decimalLength <= 2 && (amountField.getSelectionStart() - decimalPos) < 3) {
                                            tempAmountText.replace(start, start, pendingKey);
                                        }
                                    } else if (start <= decimalPos) {
                                        tempAmountText.insert(start, pendingKey);
                                    }
                                } else {
                                    tempAmountText.insert(start, pendingKey);
                                }
                            } else {
                                // A repeated point only moves the cursor just past the existing
                                // point and returns, skipping the limit check and leaving
                                // lastAmount unchanged.
                                if (tempAmountText.toString().indexOf(".") != -1
                                        && pendingKey.equals(".")) {

                                    amountField.setSelection(tempAmountText.toString().indexOf(".") + 1);
                                    return;
                                }
                            }
                            amountText = tempAmountText.toString();

                            // A point typed into an empty amount becomes 0. instead.
                            if (pendingKey.equals(".") && amountText.length() == 1) {
                                amountText = "0.";
                            }
                            // checkAmountLimit both enforces the cap and reformats the field, so
                            // request types not listed here get neither.
                            switch (requestType) {
                                case IMPS_REQUESTID:
                                case FAV_IMPS_REQUESTID:
                                case FAV_NEFT_REQUESTID:
                                case BILL_PAY_REQUESTID:
                                case FUND_TRANSFER_WITHIN_ICICI_REQUESTID:
                                case SELF_ACCOUNT_TRANSFER_REQUESTID:
                                    checkAmountLimit(100000f, R.string.str_max_transaction_limit);
                                    break;
                                case RECHARGE_REQUESTID:
                                    checkAmountLimit(1500f, R.string.str_max_recharge_limit);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                    break;
                case 6: // grid screen
                    // Grid entry stops at six digits. Shorter input gets pendingKey appended, and
                    // pendingKey is empty for a redraw.
                    if (gridInput.length() < 6) {
                        gridInput = new StringBuilder(String.valueOf(gridInput)).append(pendingKey).toString();

                        // Digits are split two per group, at positions 0-1, 2-3 and 4-5; for input
                        // 1234 the groups are 12, 34 and empty.
                        String group0 = "";
                        String group1 = "";
                        String group2 = "";
                        if (gridInput.length() > 0) {
                            group0 = new StringBuilder(String.valueOf(group0)).append(gridInput.charAt(0)).toString();
                        }
                        if (gridInput.length() > 1) {
                            group0 = new StringBuilder(String.valueOf(group0)).append(gridInput.charAt(1)).toString();
                        }
                        gridGroups[0] = group0;

                        if (gridInput.length() > 2) {
                            group1 = new StringBuilder(String.valueOf(group1)).append(gridInput.charAt(2)).toString();
                        }
                        if (gridInput.length() > 3) {
                            group1 = new StringBuilder(String.valueOf(group1)).append(gridInput.charAt(3)).toString();
                        }
                        gridGroups[1] = group1;

                        if (gridInput.length() > 4) {
                            group2 = new StringBuilder(String.valueOf(group2)).append(gridInput.charAt(4)).toString();
                        }
                        if (gridInput.length() > 5) {
                            group2 = new StringBuilder(String.valueOf(group2)).append(gridInput.charAt(5)).toString();
                        }
                        gridGroups[2] = group2;

                        gridPin0.setText("");
                        gridPin1.setText("");
                        gridPin2.setText("");
                        // numDigits is the number of groups completed before the group holding the
                        // last digit, computed as (length - 1) / 2. For 3 digits it is 1, so group
                        // 0 is fully masked and setGridDigit draws group 1. For 6 digits it is 2,
                        // and group 2 is the active group.
                        int numDigits = 0;
                        if (gridInput.length() > 1) {
                            numDigits = (gridInput.length() - 1) / 2;
                        }

                        if (numDigits > 0) {
                            gridPin0.setText(Html.fromHtml("<pre>&#9679; &#9679;</pre>"));
                        }

                        if (numDigits >= 2) {
                            gridPin1.setText(Html.fromHtml("<pre>&#9679; &#9679;</pre>"));
                        }
                        if (numDigits + 1 == 1) {
                            setGridDigit(gridGroups[0], gridPin0);
                        }
                        if (numDigits + 1 == 2) {
                            setGridDigit(gridGroups[1], gridPin1);
                        }
                        if (numDigits + 1 == 3) {
                            setGridDigit(gridGroups[2], gridPin2);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty pendingKey, every digit in the group is masked. After a real key, the group's
     * last digit is shown in clear, with any earlier digit in the group masked, until the delayed
     * task runs.
     */
    private void setGridDigit(String group, TextView gridGroup) {

        if (pendingKey.length() == 0) {

            String groupTxt = "";

            if (group.length() == 2) {
                groupTxt =
                        new StringBuilder("<pre>").append("&#9679; &#9679;").append("</pre>").toString();
                gridGroup.setText(Html.fromHtml(groupTxt));
            } else if (group.length() == 1) {
                gridGroup.setText(Html.fromHtml("&#9679;"));
            } else {
                gridGroup.setText(Html.fromHtml(""));
            }
        } else {
            String groupTxt = "";
            if (group.length() == 2) {
                groupTxt = "&#9679; " + group.charAt(1);
                gridGroup.setText(Html.fromHtml(new StringBuilder("<pre>").append(groupTxt).append("</pre>").toString()));
            } else {
                groupTxt = "" + group.charAt(0);
                gridGroup.setText(Html.fromHtml(new StringBuilder("<pre>").append(groupTxt).append("</pre>").toString()));
            }

            // mask the freshly typed digit after a short delay
            Handler handler = new Handler();
            handler.postDelayed(new GridDigitHider(this, group, gridGroup), 700);
        }

    }

    /**
     * Over the limit, the field is replaced by the error text in red at the error text size, and
     * amountLimitError blocks further edits until the resetter posted for two seconds later runs.
     * amountText falls back to lastAmount when lastAmount is not empty.
     */
    private void checkAmountLimit(float limit, int str_limit_error) {
        if ((amountText.length() > 0 && Float.parseFloat(Utils.stripFormatting(amountText)) > limit)) {
            float size = getResources().getDimension(R.dimen.error_msg_text_size);

            int pos = amountField.getSelectionStart();
            amountField.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            amountField.setText(getString(str_limit_error));
            amountField.setTextColor(getResources().getColor(R.color.red));
            amountLimitError = true;

            if (!Utils.isEmpty(lastAmount)) {
                amountText = lastAmount;
            }

            Handler handler = new Handler();
            handler.postDelayed(new AmountLimitResetter(this, pos), 2000);
        } else {
            // Within the limit, an empty amount shows 0.00 and hides backspace; any other amount
            // is rewritten in the field in formatted form.
            if (amountText.length() == 0) {
                amountField.setText("0.00");
                backspaceLayout.setVisibility(View.GONE);
            } else {
                backspaceLayout.setVisibility(View.VISIBLE);

                String format = Utils.formatAmount(Utils.stripFormatting(amountText));
                if (format.startsWith(".")) {
                    format = "0" + format;
                }
                // pos is read before the new text is set, so it is the cursor position from before
                // this key; pos + 1 steps over the inserted character.
                int pos = amountField.getSelectionStart();
                amountField.setText(format);
                amountDisplay = format;

                if (pos + 1 <= format.length()) {
                    // step past a newly inserted thousands separator
                    int commaPos = format.indexOf(",");
                    // If formatting added a comma that was absent from amountText and the cursor
                    // lands past it, the cursor moves one place further. For example, with 123
                    // shown and the cursor at 3, typing 4 gives amountText 1234; if formatting
                    // returns 1,234, the cursor goes to 5, the end.
                    if (format.contains(",") && !amountText.contains(",") && pos + 1 > commaPos) {
                        amountField.setSelection(pos + 2);
                        cursorPosition = pos + 2;
                    } else {
                        amountField.setSelection(pos + 1);
                        cursorPosition = pos + 1;
                    }
                } else {
                    amountField.setSelection(format.length());
                    cursorPosition = format.length();
                }
            }
        }
        // After a rejection this stores the restored value, so repeated rejections keep falling
        // back to the last accepted amount.
        lastAmount = amountText;
    }

    /**
     * Reset.
     */
    private void resetInput() {

        // Clears the shown PIN text, the amount state and the account selection. pinDigits is left
        // to the callers, which clear it themselves.
        pendingKey = "";
        displayedPinHtml = Html.fromHtml("");
        amountField.setText("");
        amountDisplay = "";
        amountText = "";
        AccountStore.getInstance();
        AccountStore.clearSelection();
    }

    /**
     * On login button.
     *
     * @param v the v
     */
    public void login(View v) {

        // Handles every button by its view id. A valid PIN starts a session key fetch, and
        // onResponse sends the login request itself once the key arrives. With an invalid PIN,
        // validateInput has already shown the message, and none of the remaining tests match this
        // id.
        if (v.getId() == R.id.login && validateInput()) {
            // The retry count restarts at zero for each login press.
            sessionKeyRetries = 0;
            fetchSessionKey();
        } else if (v.getId() == R.id.rl_Payyee) {
            currentScreen = ScreenState.PAYEE_SELECTION;

            showPayeeOrFavTab();

        } else if (v.getId() == R.id.rl_fav) {
            currentScreen = ScreenState.FAV_SELECTION;
            showPayeeOrFavTab();
        } else if (v.getId() == R.id.tvGotIt) {
            // Dismisses the visible overlay, checked in the same order checkHints shows them, then
            // asks checkHints for the next one.
            if (overlayBackFrame.isShown()) {
                UserPrefs.markBackOverlaySeen(appContext, true);
                overlayBackFrame.setVisibility(View.INVISIBLE);
            } else if (overlayDeleteFrame.isShown()) {
                UserPrefs.markDeleteOverlaySeen(appContext, true);
                overlayDeleteFrame.setVisibility(View.INVISIBLE);
            } else if (hintFrame.isShown()) {

                UserPrefs.markHintSeen(appContext, true);
                hintFrame.setVisibility(View.INVISIBLE);
            } else if (overlayToggleFrame.isShown()) {
                UserPrefs.markToggleOverlaySeen(appContext, true);
                overlayToggleFrame.setVisibility(View.INVISIBLE);
            }
            checkHints();
        } else if (v.getId() == R.id.ivBack || v.getId() == R.id.btn_home_success_screen) {
            // Back and the success screen's home button return to the list screen, on the tab that
            // was open before the detail screen.
            viewFlipper.setDisplayedChild(1);
            currentPage = 1;
            currentScreen = previousScreen;

            showPayeeOrFavTab();
            pendingAction = PendingAction.NONE;
        } else if (v.getId() == R.id.btn_home) {
            // After a 409 error, any home press returns to login. Otherwise a login or session key
            // request resets to login, and a payment returns to the lists.
            if (sessionExpired) {
                resetToHome();
            } else {
                switch (requestType) {
                    case LOGIN_REQUESTID:
                    case FETCH_SESSION_KEY_REQID:
                        resetToHome();
                        break;
                    case IMPS_REQUESTID:
                    case FAV_IMPS_REQUESTID:
                    case RECHARGE_REQUESTID:
                    case FAV_NEFT_REQUESTID:
                    case BILL_PAY_REQUESTID:
                    case FUND_TRANSFER_WITHIN_ICICI_REQUESTID:
                    case SELF_ACCOUNT_TRANSFER_REQUESTID:
                        viewFlipper.setDisplayedChild(1);
                        currentPage = 1;
                        currentScreen = ScreenState.PAYEE_SELECTION;
                        showPayeeOrFavTab();
                        pendingAction = PendingAction.NONE;
                        break;
                    default:
                        break;
                }
            }


        } else if (v.getId() == R.id.submitBtn) {
            // While the field shows one of the two limit messages the press is ignored, so
            // validateInput never parses a message as an amount.
            if (!(amountField.getText().toString().trim()
                    .equalsIgnoreCase(getResources().getString(R.string.str_max_transaction_limit)) || amountField
                    .getText().toString().trim()
                    .equalsIgnoreCase(getResources().getString(R.string.str_max_recharge_limit)))) {
                if (validateInput()) {
                    submitRequest(false);
                }
            }
        } else if (v.getId() == R.id.rlgridSbmitBtn) {

            // The typed groups become the auth codes, and gridSubmitted makes the next build
            // include them. requestType still names the original payment, so that payment is what
            // gets resent.
            gridSubmitted = true;
            authCode1 = gridGroups[0];
            authCode2 = gridGroups[1];
            authCode3 = gridGroups[2];
            submitRequest(false);

        } else if (v.getId() == R.id.tvActivate || v.getId() == R.id.btnActiviate_welcome) {
            // Starts the launch intent of this service's own package, with ReactivateForPIN true
            // only for the re-activation message type. When the installed check fails, the app
            // store listing opens instead, first through the market scheme and then through a web
            // page if no app handles that.
            if (Utils.isPackageInstalled(getPackageName(), this)) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (welcomeMessageType == WelcomeMessageType.IMKWelecomeMessageReActivate) {
                    intent.putExtra("ReactivateForPIN", true);
                } else {
                    intent.putExtra("ReactivateForPIN", false);
                }
                startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

        } else if (v.getId() == R.id.btn_notify_success) {

            try {
                // Types the success message into the target editor. The template resource is split
                // on ##, and the pieces surround the amount, the payee name or number, the payment
                // date and the reference id: a template A##B##C##D##E gives A, amount, B, payee,
                // C, date, D, reference, E.
                InputConnection ic = getCurrentInputConnection();
                String msg = "";
                if (ic != null) {

                    String[] template;
                    switch (requestType) {
                        case IMPS_REQUESTID:
                        case FAV_IMPS_REQUESTID:
                        case FAV_NEFT_REQUESTID:
                        case FUND_TRANSFER_WITHIN_ICICI_REQUESTID:
                            template = getResources().getString(R.string.str_success_msg).split("##");
                            msg = new StringBuilder(template[0]).append(amountText).append(template[1]).append(payeeName)
                                    .append(template[2]).append(Utils.getPaymentDate()).append(template[3])
                                    .append(transactionResponse.getRefId())
                                    .append(template[4]).toString();

                            break;

                        case RECHARGE_REQUESTID:

                            if (AppState.getInstance().getFavourite().getType().equals("PMR")) {
                                template =
                                        getResources().getString(R.string.str_recharge_success_msg).split("##");

                                msg =
                                        new StringBuilder(template[0]).append(amountText).append(template[1])
                                                .append(transactionResponse.getNumber()).append(template[2]).append(Utils.getPaymentDate()).append(template[3])
                                                .append(transactionResponse.getRefId()).append(template[4]).toString();

                            } else if (AppState.getInstance().getFavourite().getType().equals("DTH")) {
                                template =
                                        getResources().getString(R.string.str_recharge_success_msg).split("##");

                                msg =
                                        new StringBuilder(template[0]).append(amountText).append(template[1])
                                                .append(transactionResponse.getNumber()).append(template[2]).append(Utils.getPaymentDate()).append(template[3])
                                                .append(transactionResponse.getRefId()).append(template[4]).toString();

                            } else if (AppState.getInstance().getFavourite().getType()
                                    .equals("DATACARD")) {
                                template =
                                        getResources().getString(R.string.str_datacard_recharge_success_msg).split("##");

                                msg =
                                        new StringBuilder(template[0]).append(amountText).append(template[1])
                                                .append(transactionResponse.getNumber()).append(template[2]).append(Utils.getPaymentDate()).append(template[3])
                                                .append(transactionResponse.getRefId()).append(template[4]).toString();

                            }
                            break;

                        case BILL_PAY_REQUESTID:
                            template =
                                    getResources().getString(R.string.str_paybiller_success_msg).split("##");
                            msg =
                                    new StringBuilder(template[0]).append(amountText).append(template[1])
                                            .append(payeeName).append(template[2])
                                            .append(Utils.getPaymentDate()).append(template[3])
                                            .append(transactionResponse.getRefId())
                                            .append(template[4]).toString();

                            break;
                        default:
                            break;
                    }

                    // deleteSurroundingText removes up to msg.length characters on each side of
                    // the cursor; the message is then committed with the cursor after the new
                    // text.
                    ic.deleteSurroundingText(msg.length(), msg.length());
                    ic.commitText(msg, msg.length());
                }
                // Any failure above, such as a template with fewer than five parts, is swallowed,
                // and this keyboard switch is then skipped.
                changeToDefaultKeyboard(null);
            } catch (Exception e) {
                // ignored
            }

        }

    }

    /**
     * Returns to the login child with the PIN, the amount and the pending action cleared.
     */
    private void resetToHome() {
        resetInput();
        pinField.setText("");
        pinDigits = "";
        viewFlipper.setDisplayedChild(0);
        currentPage = 0;
        pendingAction = PendingAction.NONE;

    }

    /**
     * Show payee or fav tab.
     */
    private void showPayeeOrFavTab() {
        // Needs loginResponse from a successful login. previousScreen stores the chosen tab so the
        // back button can restore it.
        if (currentScreen == ScreenState.PAYEE_SELECTION) {
            previousScreen = ScreenState.PAYEE_SELECTION;
            payeeTabIndicator.setVisibility(View.VISIBLE);
            favTabIndicator.setVisibility(View.INVISIBLE);
            payeeIcon.setImageResource(R.drawable.fill178);
            favIcon.setImageResource(R.drawable.fill366_unselected);
            payeeLabel.setTextColor(getResources().getColor(R.color.orange));
            favLabel.setTextColor(getResources().getColor(R.color.grey2));
            // The payee list reuses the adapter created at login, while the favourite list gets a
            // new adapter on every call.
            payeeListView.setAdapter(payeeAdapter);
            payeeListView.setVisibility(View.VISIBLE);
            favListView.setVisibility(View.GONE);

            if (loginResponse.getPayees().size() == 0) {
                showNoPayeesMessage();
            } else {
                TextView mTvPayee = (TextView) inputView.findViewById(R.id.tv_no_payee);
                mTvPayee.setVisibility(View.GONE);
            }
        } else if (currentScreen == ScreenState.FAV_SELECTION) {
            previousScreen = ScreenState.FAV_SELECTION;
            payeeTabIndicator.setVisibility(View.INVISIBLE);
            favTabIndicator.setVisibility(View.VISIBLE);
            payeeIcon.setImageResource(R.drawable.fill178_unselected);
            favIcon.setImageResource(R.drawable.fill366);
            favLabel.setTextColor(getResources().getColor(R.color.orange));
            payeeLabel.setTextColor(getResources().getColor(R.color.grey2));
            payeeListView.setVisibility(View.GONE);
            favListView.setVisibility(View.VISIBLE);

            favListView.setAdapter(new FavouriteListAdapter(appContext, loginResponse.getFavourites(),
                    viewFlipper));

            if (loginResponse.getFavourites().size() == 0) {
                showNoPayeesMessage();
            } else {
                TextView mTvPayee = (TextView) inputView.findViewById(R.id.tv_no_payee);
                mTvPayee.setVisibility(View.GONE);
            }

        }

        // The greeting is rewritten on every call, so it is present again after a rotation.
        welcomeUserView.setText(new StringBuilder(String.valueOf(getResources()
                .getString(R.string.str_hello))).append(" ").append(
                loginResponse.getUserName()).toString());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.content.ComponentCallbacks#onConfigurationChanged(android.content.res. Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // configChanged stops the next onFinishInputView from wiping the state rebuilt here.
        configChanged = true;

        // Rebuilds the screen recorded in currentPage, then restores overlays or messages from
        // currentScreen and pendingAction.
        switch (currentPage) {
            case 0: // login screen
                if (viewFlipper != null) {
                    viewFlipper.setDisplayedChild(0);
                }

                if (pinField != null) {
                    pinField.setText(displayedPinHtml);
                }

                // The saved cursor is restored only when it still fits inside the restored text.
                if (cursorPosition <= pinField.getText().length()) {
                    pinField.requestFocus();
                    pinField.setCursorVisible(true);
                    pinField.setSelection(cursorPosition);
                }
                refreshLogo();

                // A login error is shown again from the stored reply, a failed validation is shown
                // by validating again, and a pending login gets its progress overlay back.
                if (currentScreen == ScreenState.LOGIN_ERROR) {
                    handleError(loginResponse.getErrorCode());
                } else if (currentScreen == ScreenState.LOGIN_VALIDATION_FAIL) {
                    validateInput();
                } else if (pendingAction == PendingAction.LOADING_LOGIN) {
                    showLoading();

                }
                break;
            case 1: // home screen
                viewFlipper.setDisplayedChild(1);
                showPayeeOrFavTab();
                refreshLogo();
                break;
            case 2: // payment screen
                viewFlipper.setDisplayedChild(2);

                // Redrawing the detail screen clears the amount and runs checkHints, which can
                // send a balance request. The saved formatted amount and cursor are then put back
                // on top of the redraw.
                if (currentScreen == ScreenState.PAYEE_DETAILS) {
                    showPayeeDetails(selectedIndex);
                } else if (currentScreen == ScreenState.FAV_DETAILS) {
                    showFavDetails(selectedIndex);
                }

                if (amountDisplay != null) {
                    amountField.setText(amountDisplay);
                }
                if (amountDisplay != null) {
                    if (cursorPosition <= amountDisplay.length()) {
                        try {
                            amountField.requestFocus();
                            amountField.setCursorVisible(true);
                            amountField.setSelection(cursorPosition);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }
                if (pendingAction == PendingAction.INSERT_AMOUNT_SWITCH_HINT) {
                    hintFrame.setVisibility(View.VISIBLE);
                }
                if (pendingAction == PendingAction.INSERT_AMOUNT_ACCOUNT_LIST) {
                    showAccountList();
                }
                if (pendingAction == PendingAction.LOADING_INSERT) {
                    showLoading();

                }
                break;
            case 4: // error screen
                // The error screen is rebuilt from the reply that caused it, chosen by
                // currentScreen.
                if (currentScreen == ScreenState.TRANS_ERROR_SCREEN) {
                    handleError(transactionResponse.getErrorCode());
                }
                if (currentScreen == ScreenState.GRID_ERROR_SCREEN) {
                    handleError(gridResponse.getErrorCode());
                }
                if (currentScreen == ScreenState.GENERIC_ERROR_SCREEN) {
                    showGenericError();
                }
                refreshLogo();

                break;
            case 5: // success screen
                showSuccessScreen();

                refreshLogo();
                break;
            case 6: // grid screen
                // An empty pendingKey makes handleKeyInput redraw the grid groups without adding a
                // digit.
                showGridScreen();
                refreshLogo();
                pendingKey = "";
                handleKeyInput();
                if (pendingAction == PendingAction.LOADING_GRID) {
                    showLoading();

                }
                break;
            case 7: // mandatory upgrade / locked screen
                viewFlipper.setDisplayedChild(7);
                break;
            case 8: // onboarding screen
                updateWelcomeMessage();
                break;
        }

    }

    /**
     * Returns the service stored by the last onCreateInputView, or null if none has run.
     */
    public static KeyboardIME getInstance() {
        return instance;
    }

    /**
     * Shows the grid child and fills its three row labels from the latest grid reply.
     */
    private void showGridScreen() {
        viewFlipper.setDisplayedChild(6);
        currentPage = 6;
        TextView row1 = ((TextView) inputView.findViewById(R.id.gtvedit0));
        TextView row2 = ((TextView) inputView.findViewById(R.id.gtvedit1));
        TextView row3 = ((TextView) inputView.findViewById(R.id.gtvedit2));
        row1.setText(gridResponse.getGridRow0());
        row2.setText(gridResponse.getGridRow1());
        row3.setText(gridResponse.getGridRow2());
    }

    /**
     * Hides both lists and, when the current tab's list is empty, shows the matching message in
     * the shared tv_no_payee label.
     */
    private void showNoPayeesMessage() {
        TextView mTvPayee = (TextView) inputView.findViewById(R.id.tv_no_payee);
        payeeListView.setVisibility(View.GONE);
        favListView.setVisibility(View.GONE);

        if (currentScreen == ScreenState.PAYEE_SELECTION && loginResponse.getPayees().size() == 0) {
            mTvPayee.setText(getString(R.string.str_nopayees));
            mTvPayee.setVisibility(View.VISIBLE);
        } else if (currentScreen == ScreenState.FAV_SELECTION && loginResponse.getFavourites().size() == 0) {
            String favMessage = getString(R.string.str_nofavs);
            TextView nofavMessage = (TextView) inputView.findViewById(R.id.tv_no_payee);
            nofavMessage.setText(favMessage);
            mTvPayee.setText(favMessage);
            mTvPayee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetch account summary.
     */
    final void fetchAccountSummary() {
        // Sends the summary request for the selected account. onResponse uses balanceRefresh to
        // decide whether the reply updates only the balance or the whole detail screen.
        NetworkTask task = new NetworkTask(this, RequestType.ACCOUNT_SUMMARY_REQUESTID);
        task.execute(gatewayUrl, buildRequest(RequestType.ACCOUNT_SUMMARY_REQUESTID));
    }

    /**
     * Show success screen.
     */
    private void showSuccessScreen() {
        viewFlipper.setDisplayedChild(5);
        currentPage = 5;

        // In landscape each value is prefixed with a space; otherwise the same texts are shown as
        // they are. The amount is the formatted amountDisplay, and the two AppState names are the
        // ones stored by the detail screens.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            successRefIdView.setText(" " + transactionResponse.getRefId());
            amountView.setText(" "
                    + getString(R.string.str_ruppee)
                    + amountDisplay);
            accountView.setText(" "
                    + AppState.getInstance().getAccountName().trim());
            payNameView.setText(" "
                    + AppState.getInstance().getPayeeName().trim());
        } else {
            successRefIdView.setText(transactionResponse.getRefId());
            amountView.setText(getString(R.string.str_ruppee)
                    + amountDisplay);
            accountView.setText(AppState.getInstance().getAccountName()
                    .trim());
            payNameView.setText(AppState.getInstance().getPayeeName().trim());
        }
    }

    /**
     * On response.
     *
     * @param response the response
     */
    @Override
    public final void onResponse(Response response) {

        boolean success = true;
        CryptoUtil crypto = new CryptoUtil();
        // The body is decrypted before the success flag is checked; for a failed response, the raw
        // body becomes the error text further down.
        String output = crypto.decrypt(response.body);
        String log = "RESPONSE ::::  " + output;
        if (response.success) {
            switch (response.requestType) {

                case LOGIN_REQUESTID:
                    System.out.println("reached in test XML ");
                    try {
                        ByteArrayInputStream in = new ByteArrayInputStream(output.getBytes());
                        loginResponse = new LoginParser().parse(in);
                        // Error code 0 means success: the session key is stored, the payee adapter
                        // is built, and showNext moves from login to the list screen.
                        if (loginResponse.getErrorCode() == 0) {// Success

                            AppState.getInstance().setSessionKey(loginResponse.getSessionKey());

                            payeeAdapter = new PayeeListAdapter(appContext, loginResponse.getPayees(), viewFlipper);
                            payeeListView.setAdapter(payeeAdapter);
                            payeeAdapter.notifyDataSetChanged();
                            welcomeUserView.setText(new StringBuilder(String.valueOf(getResources()
                                    .getString(R.string.str_hello))).append(" ").append(
                                    loginResponse.getUserName()).toString());
                            viewFlipper.showNext();
                            currentScreen = ScreenState.PAYEE_SELECTION;
                            Logger2.log();
                            currentPage = 1;
                            loginAttempts = 0;
                            if (loginResponse.getPayees().size() == 0) {
                                showNoPayeesMessage();
                            }

                            showPayeeOrFavTab();

                        } else // Some error occurred
                        {

                            currentScreen = ScreenState.LOGIN_ERROR;
                            // Only error code 1 counts as a wrong PIN attempt; handleError then
                            // chooses between a retry message and the locked screen.
                            if (loginResponse.getErrorCode() == 1) {
                                loginAttempts++;
                            }

                            handleError(loginResponse.getErrorCode());

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case IMPS_REQUESTID:
                case FAV_IMPS_REQUESTID:
                case RECHARGE_REQUESTID:
                case FAV_NEFT_REQUESTID:
                case BILL_PAY_REQUESTID:
                case FUND_TRANSFER_WITHIN_ICICI_REQUESTID:
                case SELF_ACCOUNT_TRANSFER_REQUESTID:
                    System.out.println("reached in test XML ");
                    try {
                        ByteArrayInputStream in = new ByteArrayInputStream(output.getBytes());
                        transactionResponse = new ResponseParser().parseTransaction(in);
                        // A transaction reply of 0 shows success, 99 triggers a grid request for
                        // the same payment, and any other code shows the error screen.
                        if (transactionResponse.getErrorCode() == 0) {
                            showSuccessScreen();
                            currentScreen = ScreenState.NONE;
                        } else if (transactionResponse.getErrorCode() == 99) {
                            // grid authentication required
                            submitRequest(true);
                        } else {
                            currentScreen = ScreenState.TRANS_ERROR_SCREEN;
                            handleError(transactionResponse.getErrorCode());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case ACCOUNT_SUMMARY_REQUESTID:
                    log = "Bal details " + output;
                    Logger2.log();
                    System.out.println("reached in test XML ");
                    try {
                        ByteArrayInputStream in = new ByteArrayInputStream(output.getBytes());
                        BalanceResponse balanceInfo = new ResponseParser().parseBalance(in);
                        if (balanceInfo.getErrorCode() == 0) {
                            applyBalance(balanceInfo);
                        } else {
                            success = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        success = false;
                    }

                    // A balance refresh only rewrites the balance text, even when the reply
                    // failed. An account switch either redraws the detail screen or shows a switch
                    // error that is removed two seconds later.
                    if (balanceRefresh) {
                        balanceRefresh = false;
                        balanceView.setText(getPrimaryAccount().getBalance());
                    } else {
                        if (success) {
                            if (currentScreen == ScreenState.PAYEE_DETAILS
                                    || currentScreen == ScreenState.FAV_DETAILS) {
                                refreshAccountSelection();
                            }

                        } else {
                            fromAccountList.setVisibility(View.INVISIBLE);

                            accountSummaryLayout.setVisibility(View.GONE);
                            errorMsgView.setVisibility(View.VISIBLE);
                            errorMsgView.setText(getString(R.string.str_account_switch_error));

                            Handler handler = new Handler();
                            handler.postDelayed(new ErrorDismisser(this), 2000);
                        }
                    }
                    break;
                case GRID_CREATION_REQUESTID:
                    System.out.println("reached in test XML ");
                    // The grid input and its three labels are cleared before parsing, so each grid
                    // reply starts with empty input.
                    gridInput = "";

                    gridPin0.setText("");
                    gridPin1.setText("");
                    gridPin2.setText("");
                    try {
                        ByteArrayInputStream in = new ByteArrayInputStream(output.getBytes());
                        gridResponse = new ResponseParser().parseGrid(in);
                        if (gridResponse.getErrorCode() == 0) {
                            showGridScreen();
                        } else {

                            // A grid error shows the reply's own text, or a generic backend
                            // message when that text is empty.
                            errorText = gridResponse.getErrorText();
                            if (Utils.isEmpty(errorText)) {
                                errorText = getResources().getString(R.string.str_backend_error);
                            }
                            showGenericError();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;

            }
        } else {
            // Failures of the account summary and session key requests are only logged; the
            // session key case is handled by the retry below.
            if (response.requestType == RequestType.ACCOUNT_SUMMARY_REQUESTID
                    || response.requestType == RequestType.FETCH_SESSION_KEY_REQID) {
                Logger2.log();
            } else {
                errorText = response.body;
                showGenericError();

            }
        }

        // The progress overlay is hidden only when NetworkTask reports that no request is running,
        // and it is the overlay of the last created instance that gets hidden.
        if (!NetworkTask.running) {
            if (instance.progressFrame != null) {
                instance.progressFrame.setVisibility(View.INVISIBLE);
            }
        }

        if (response.requestType == RequestType.FETCH_SESSION_KEY_REQID) {

            // Runs after every session key response, successful or not. The counter starts at
            // zero, so a missing key is fetched again twice; on the third miss the counter is 2
            // and the backend error screen appears. That makes at most three fetches per login
            // press.
            if (Utils.getSessionKey() == null) {// Key not received
                if (sessionKeyRetries < 2) {
                    fetchSessionKey();
                    sessionKeyRetries++;
                } else {
                    errorText = getResources().getString(R.string.str_backend_error);
                    showGenericError();
                }
            } else {
                // With a key present, the PIN is validated again and the login request is sent.
                // requestType is switched to login first, so the reply and any error follow the
                // login path.
                currentScreen = ScreenState.LOGIN;
                if (validateInput()) {
                    requestType = RequestType.LOGIN_REQUESTID;
                    submitRequest(false);
                }
            }
        }
    }

    private void fetchSessionKey() {
        // requestType is set to the session key type, so a home press or an error shown in the
        // meantime resets to login. The request goes to its own URL resource with an empty body.
        requestType = RequestType.FETCH_SESSION_KEY_REQID;
        NetworkTask task = new NetworkTask(this, RequestType.FETCH_SESSION_KEY_REQID);
        String url = getString(R.string.ikey_session_url);

        task.execute(url, "");
    }

    private void showGenericError() {
        // Shows the error child with errorText, which the caller must set first, and hides the
        // reference id row, which only transaction errors use.
        currentScreen = ScreenState.GENERIC_ERROR_SCREEN;
        viewFlipper.setDisplayedChild(4);
        currentPage = 4;

        failureMsgView.setText(errorText);
        referenceLayout.setVisibility(View.GONE);

    }

    /**
     * When the reply has any entries, the first entry's balance is written to the selected
     * account, after the loop finds that account's number in the store list.
     */
    private void applyBalance(BalanceResponse balanceInfo) {
        Account primaryAccount = getPrimaryAccount();
        ArrayList<Account> accounts = AccountStore.getInstance().getAccounts();
        if (balanceInfo.getEntries().size() > 0) {
            for (Account account : accounts) {
                if (account.getNumber().equals(primaryAccount.getNumber())) {
                    primaryAccount.setBalance(((BalanceEntry) balanceInfo.getEntries().get(0)).getBalance());
                    Logger2.log();
                }
            }
        }
    }

    /**
     * Change to default keyboard.
     *
     * @param v the v
     */
    public void changeToDefaultKeyboard(View v) {

        // Public form of the Utils call that takes a View; login also calls it after typing the
        // success message.
        Utils.changeToDefaultKeyboard(this);
    }

    /**
     * Validate input.
     *
     * @return true, if successful
     */
    private boolean validateInput() {
        // Checks whichever screen is showing. On the login screen the PIN must be exactly four
        // digits; on the amount screen the stripped amount must parse to more than zero. Any other
        // screen returns false.
        boolean valid = false;

        if (currentScreen == ScreenState.LOGIN || currentScreen == ScreenState.LOGIN_VALIDATION_FAIL
                || viewFlipper.getDisplayedChild() == 0) {
            if (pinDigits == null || pinDigits.length() != 4) {
                // LOGIN_VALIDATION_FAIL lets onConfigurationChanged show the message again by
                // revalidating.
                currentScreen = ScreenState.LOGIN_VALIDATION_FAIL;
                countView.setText("");
                loginErrorView.setText(getResources().getString(R.string.str_invalid_mpin));

            } else {
                loginErrorView.setText("");
                countView.setText("");
                valid = true;
            }

        } else if (viewFlipper.getDisplayedChild() == 2) {
            // Normalises the field text: it is stripped into amountText, then shown and stored
            // again in formatted form.
            amountText = Utils.stripFormatting(amountField.getText().toString());
            amountField.setText(Utils.formatAmount(Utils.stripFormatting(amountText)));
            amountDisplay = Utils.formatAmount(Utils.stripFormatting(amountText));
            if (amountText.length() > 0 && Float.parseFloat(Utils.stripFormatting(amountText)) > 0f) {
                valid = true;
            } else {
                // An empty or zero amount clears the field and turns the hint red until the
                // resetter posted for two seconds later runs.
                amountField.setText("");
                amountField.setHintTextColor(getResources().getColor(R.color.red));
                Handler handler = new Handler();
                handler.postDelayed(new PinErrorResetter(this), 2000);
            }
        }

        return valid;
    }

    /**
     * Shows the progress overlay of the screen currently displayed.
     */
    public final void showLoading() {
        // Shows the progress overlay of the displayed child and keeps it in progressFrame. The
        // login, amount and grid screens also set pendingAction so onConfigurationChanged can show
        // the overlay again; other children show nothing.
        Logger2.log();
        switch (viewFlipper.getDisplayedChild()) {
            case 0:
                pendingAction = PendingAction.LOADING_LOGIN;
                progressFrame = (FrameLayout) inputView.findViewById(R.id.flprogress_bar);
                progressFrame.setVisibility(View.VISIBLE);
                break;
            case 1:
                progressFrame = (FrameLayout) inputView.findViewById(R.id.progressbar_homescreen);
                progressFrame.setVisibility(View.VISIBLE);
                break;
            case 2:
                pendingAction = PendingAction.LOADING_INSERT;
                progressFrame = (FrameLayout) inputView.findViewById(R.id.progressbar_insertscreen);
                progressFrame.setVisibility(View.VISIBLE);
                break;
            case 6:
                pendingAction = PendingAction.LOADING_GRID;
                progressFrame = (FrameLayout) inputView.findViewById(R.id.progressbar_gridscreen);
                progressFrame.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current request, or a grid creation request when grid authentication is required.
     *
     * @param requestGrid whether to request a new grid
     */
    private void submitRequest(boolean requestGrid) {
        // Without a network connection nothing is sent, and the generic error screen asks the user
        // to check the connection.
        if (Utils.isNetworkAvailable(this)) {
            if (requestGrid) {
                // The grid path clears the typed grid digits and sends a grid request built from
                // the pending transaction, leaving requestType unchanged for the later resend.
                gridInput = "";
                NetworkTask task = new NetworkTask(this, RequestType.GRID_CREATION_REQUESTID);
                task.execute(gatewayUrl, buildRequest(RequestType.GRID_CREATION_REQUESTID));
            } else {
                NetworkTask task = new NetworkTask(this, requestType);
                task.execute(gatewayUrl, buildRequest(requestType));
            }
        } else {
            errorText = getResources().getString(R.string.str_check_internet);
            showGenericError();
        }
    }

    /**
     * Shows the error for the given response code.
     *
     * @param errorCode the error code
     */
    private void handleError(int errorCode) {
        // Only error code 409 sets sessionExpired; any other code clears it.
        if (errorCode == 409) {
            sessionExpired = true;
        } else {
            sessionExpired = false;
        }
        // Switches on the requestType field, the request last started, not on the type of the
        // reply.
        switch (requestType) {
            case LOGIN_REQUESTID:
                // For error code 1, a reply containing the mandatory upgrade message locks at
                // once; otherwise the attempt count decides. onResponse has already raised
                // loginAttempts, so the first wrong PIN shows 1/3 and clears the PIN, and the
                // third goes to the locked child 7.
                if (errorCode == 1) {
                    if (currentScreen != ScreenState.LOGIN && currentScreen != ScreenState.LOGIN_ERROR) {
                        break;
                    }
                    if (loginResponse != null && loginResponse.getErrorMessage().contains("Mandatory Upgrade")) {
                        viewFlipper.setDisplayedChild(7);
                        welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageReActivate;
                        ((TextView) inputView.findViewById(R.id.tvError_msg))
                                .setText(R.string.str_error_activated_from_other_device);
                        break;
                    }
                    if (loginAttempts < 3) {
                        countView.setText(new StringBuilder(String.valueOf(loginAttempts)).append("/3").toString());
                        loginErrorView.setText(getResources().getString(R.string.str_invalid_mpin));
                        pinField.setText("");
                        displayedPinHtml = Html.fromHtml("");
                        pinDigits = "";
                        pendingKey = "";
                        break;
                    }
                    viewFlipper.setDisplayedChild(7);
                    currentPage = 7;
                    welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageReActivate;
                    ((TextView) inputView.findViewById(R.id.tvError_msg)).setText(R.string.str_invalid_login);
                    break;
                }
                // Error 4009 on the login screen also goes to the locked screen.
                if (errorCode == 4009
                        && (currentScreen == ScreenState.LOGIN || currentScreen == ScreenState.LOGIN_ERROR)) {
                    viewFlipper.setDisplayedChild(7);
                    welcomeMessageType = WelcomeMessageType.IMKWelecomeMessageReActivate;
                    ((TextView) inputView.findViewById(R.id.tvError_msg)).setText(R.string.str_invalid_login);
                }
                break;
            case IMPS_REQUESTID:
            case FAV_IMPS_REQUESTID:
            case RECHARGE_REQUESTID:
            case FAV_NEFT_REQUESTID:
            case BILL_PAY_REQUESTID:
            case FUND_TRANSFER_WITHIN_ICICI_REQUESTID:
            case SELF_ACCOUNT_TRANSFER_REQUESTID:
                // The failure reference row is shown only when the reply carries a reference id.
                if (Utils.isEmpty(transactionResponse.getRefId())) {
                    referenceLayout.setVisibility(View.GONE);
                } else {
                    referenceLayout.setVisibility(View.VISIBLE);
                    ((TextView) inputView.findViewById(R.id.tv_FailRefId)).setText(transactionResponse.getRefId());
                }
                viewFlipper.setDisplayedChild(4);
                currentPage = 4;
                String message;
                // The error message is preferred, with the error description as the fallback. A
                // text mentioning Null Pointer Exception is replaced by the generic backend
                // message.
                if (transactionResponse.getErrorMessage() != null) {
                    message = transactionResponse.getErrorMessage();
                } else {
                    message = transactionResponse.getErrorDescription();
                }
                if (!message.contains("Null Pointer Exception")
                        && !message.equalsIgnoreCase("Null Pointer Exception")) {
                    failureMsgView.setText(message);
                    break;
                }
                failureMsgView.setText(getResources().getString(R.string.str_backend_error));
                break;
            case GRID_CREATION_REQUESTID:
                errorText = getResources().getString(R.string.str_backend_error);
                showGenericError();
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.inputmethodservice.InputMethodService#onWindowHidden()
     */
    @Override
    public void onWindowHidden() {
        // Adds nothing beyond the superclass behaviour.
        super.onWindowHidden();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.inputmethodservice.InputMethodService#onFinishInputView(boolean)
     */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        Logger2.log();
        // This block is skipped right after a configuration change, and the flag is cleared at the
        // end, so exactly one finish is skipped.
        if (!configChanged) {
            // While a progress overlay is visible, the screen and input are kept so the pending
            // reply can still be shown. Otherwise the keyboard goes back through the welcome check
            // with the PIN and amount cleared.
            if (progressFrame == null || (progressFrame != null && !progressFrame.isShown())) {
                updateWelcomeMessage();
                pinField.setText("");

                pendingAction = PendingAction.NONE;
                resetInput();
                pinDigits = "";

            }
            loginErrorView.setText("");
            countView.setText("");
            // Whenever this block runs, the session key is dropped, so the next login press
            // fetches a new one.
            Utils.setSessionKey(null);
        }
        configChanged = false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View v, MotionEvent m) {

        // Forwards only down and up events. Returning false leaves the event unconsumed, so the
        // view's own handling continues.
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            handleKeyTouch(v, MotionEvent.ACTION_DOWN);
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            handleKeyTouch(v, MotionEvent.ACTION_UP);
        }

        return false;
    }

    private void handleKeyTouch(View v, int action) {

        // Each digit has a key on each of the three keypads. All three ids share one case and pass
        // that digit's three previews to handleDigitTouch.
        switch (v.getId()) {
            case R.id.btn1:
            case R.id.btnr1:
            case R.id.btnq1:
                handleDigitTouch(keyP1, keyPQ1, keyPR1, "1", action);
                break;

            case R.id.btn2:
            case R.id.btnr2:
            case R.id.btnq2:
                handleDigitTouch(keyP2, keyPQ2, keyPR2, "2", action);
                break;

            case R.id.btn3:
            case R.id.btnr3:
            case R.id.btnq3:
                handleDigitTouch(keyP3, keyPQ3, keyPR3, "3", action);
                break;

            case R.id.btn4:
            case R.id.btnr4:
            case R.id.btnq4:
                handleDigitTouch(keyP4, keyPQ4, keyPR4, "4", action);
                break;

            case R.id.btn5:
            case R.id.btnr5:
            case R.id.btnq5:
                handleDigitTouch(keyP5, keyPQ5, keyPR5, "5", action);
                break;

            case R.id.btn6:
            case R.id.btnr6:
            case R.id.btnq6:
                handleDigitTouch(keyP6, keyPQ6, keyPR6, "6", action);
                break;

            case R.id.btn7:
            case R.id.btnr7:
            case R.id.btnq7:
                handleDigitTouch(keyP7, keyPQ7, keyPR7, "7", action);
                break;

            case R.id.btn8:
            case R.id.btnr8:
            case R.id.btnq8:
                handleDigitTouch(keyP8, keyPQ8, keyPR8, "8", action);
                break;

            case R.id.btn9:
            case R.id.btnr9:
            case R.id.btnq9:
                handleDigitTouch(keyP9, keyPQ9, keyPR9, "9", action);
                break;

            case R.id.btn0:
            case R.id.btnr0:
            case R.id.btnq0:
                handleDigitTouch(keyP0, keyPQ0, keyPR0, "0", action);
                break;

            // The point key has no preview and calls handleKeyInput for every down and every up
            // event that reaches here.
            case R.id.btn_dot:
                pendingKey = ".";
                handleKeyInput();
                break;
        }

    }

    private void handleDigitTouch(TextView keyD, TextView keyDQ, TextView keyDR, String digit, int action) {
        // On the login screen without a network connection, the key is dropped, a message is shown
        // and the connectivity receiver is registered; no preview appears in that case.
        if (action == MotionEvent.ACTION_DOWN) {
            if (viewFlipper.getDisplayedChild() == 0) {
                if (!Utils.isNetworkAvailable(this)) {
                    loginErrorView.setText(getResources().getString(R.string.str_check_internet));
                    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(connectivityReceiver, intentFilter);
                    return;
                } else {
                    loginErrorView.setText("");
                    countView.setText("");
                }
            }
            // The digit is applied only on press; release just hides the preview. Which preview
            // shows follows the displayed child, so each keypad lights its own set.
            pendingKey = digit;
            handleKeyInput();
            if (viewFlipper.getDisplayedChild() == 0) {
                keyD.setVisibility(View.VISIBLE);
            }
            if (viewFlipper.getDisplayedChild() == 2) {
                keyDQ.setVisibility(View.VISIBLE);
            }
            if (viewFlipper.getDisplayedChild() == 6) {
                keyDR.setVisibility(View.VISIBLE);
            }

        } else if (action == MotionEvent.ACTION_UP) {
            if (viewFlipper.getDisplayedChild() == 0) {
                keyD.setVisibility(View.INVISIBLE);
            }
            if (viewFlipper.getDisplayedChild() == 2) {
                keyDQ.setVisibility(View.INVISIBLE);
            }
            if (viewFlipper.getDisplayedChild() == 6) {
                keyDR.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Refresh logo image.
     */
    private void refreshLogo() {
        ((ImageView) inputView.findViewById(R.id.imglogo)).invalidate();
    }

    /**
     * Fonts loaded in onCreateInputView; both getters return null until that has run.
     */
    public final Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public final Typeface getRegularTypeface() {
        return regularTypeface;
    }

}
