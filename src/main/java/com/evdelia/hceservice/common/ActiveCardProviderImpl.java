/*
 * Keeps one shared provider that records the active Card and keeps the card selection of two
 * payment SDKs in step. selectCard first gets an SDK object by reflection and stores it in
 * sdkObject. The VTS path then passes the card's token key to VisaPaymentSDK.selectCard, the MDES
 * path looks the card up through an Mcbp card manager and stores it in activeCard, and other types
 * clear activeCard. The PaymentCard then goes to the reflectively found CardState method.
 * resetCard goes the other way, calling deselectCard, passing null to CardState and clearing
 * activeCard, while getActiveCard only returns the stored card. Every method also moves the static
 * state and index counters forward, and their parity picks which of two branches runs.
 */
package com.evdelia.hceservice.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.data.TokenData;

public class ActiveCardProviderImpl implements ActiveCardProvider {


    /**
     * Created lazily by getInstance and never cleared in this class.
     */
    private static ActiveCardProviderImpl sInstance = null;
    /**
     * The card that getActiveCard returns. Only the MDES path of selectCard sets it to a card.
     * resetCard, and selectCard for types other than VTS and MDES, set it to null. The VTS path
     * leaves it unchanged.
     */
    private Card activeCard;
    /**
     * Holds the result of the reflective static checkCardType call. It is fetched again at the
     * start of selectCard and resetCard and is the target of every later reflective call in that
     * method, so those calls work on the object just fetched.
     */
    private Object sdkObject;

    /**
     * state and index are static, so all callers share them with no lock. Each method derives one
     * from the other, reduces the result modulo 128 and uses its parity to choose a branch.
     */
    private static int state = 0;
    private static int index = 1;

    /**
     * Private, so instances come only from getInstance.
     */
    private ActiveCardProviderImpl() {}

    public static ActiveCardProviderImpl getInstance() {
        if (sInstance == null) {
            synchronized (ActiveCardProviderImpl.class) {
                // The second null check inside the lock stops two threads that both saw null on
                // their first call from each creating an instance.
                if (sInstance == null) {
                    sInstance = new ActiveCardProviderImpl();
                }
            }
        }
        return sInstance;
    }

    // Deselects the Visa card and clears the active card through the reflectively resolved SDK object.
    public final void resetCard() {
        try {
            int current = state;
            // (a & b) + (a | b) equals a + b, and ~s + (s << 1) equals s - 1, so next is state +
            // 29. From state 0 this gives index 29.
            int sum = (current & 0x1e) + (current | 0x1e);
            int next = ~sum + ((sum & ~0) << 1);
            index = next % 128;
            // Only the parity of next matters. An odd value, such as 29 in the example, takes the
            // first branch and an even one takes the else branch. Both make the same sequence of
            // SDK calls.
            if ((next % 2 == 0 ? 74 : 85) != 74) {
                Object sdk;
                try {
                    int firstArg = 49 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Calls the no-argument static checkCardType on the class that ClassDecoder
                    // returns. Its result becomes the target of the reflective calls that follow.
                    sdk = ((Class) ClassDecoder.decodeClass(firstArg,
                            (char) (17520 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43)).getMethod("checkCardType", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the called method throws in
                    // InvocationTargetException. Rethrowing the cause lets the original exception
                    // reach the caller, and failures with no cause, such as a missing method, are
                    // rethrown as they are. Every reflective call below handles errors the same
                    // way.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                sdkObject = sdk;
                Context context;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The Context from getPaymentAppProviderId is what
                    // VisaPaymentSDKImpl.getInstance takes below.
                    context = (Context) ((Class) ClassDecoder.decodeClass(49
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (17518 - TextUtils.indexOf("", '0', 0, 0)),
                            43 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("getPaymentAppProviderId", null)
                            .invoke(sdk, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The SDK instance comes from this first Context, while deselectCard gets a second
                // Context fetched again from the same sdkObject.
                VisaPaymentSDK visaPaymentSDK = VisaPaymentSDKImpl.getInstance(context);
                Object providerSdk = sdkObject;
                Context providerContext;
                try {
                    int firstArg = 48 - ImageFormat.getBitsPerPixel(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    providerContext = (Context) ((Class) ClassDecoder.decodeClass(firstArg,
                            (char) (17520 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            -16777173 - Color.rgb(0, 0, 0))).getMethod("getPaymentAppProviderId", null)
                            .invoke(providerSdk, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                visaPaymentSDK.deselectCard(providerContext);
                Object cardSdk = sdkObject;
                try {
                    // A one-element array holding null calls CardState with a null PaymentCard. A
                    // bare null would count as no arguments and would not match the one-parameter
                    // method.
                    Object[] args = {null};
                    ((Class) ClassDecoder.decodeClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 49,
                            (char) (TextUtils.getOffsetAfter("", 0) + 17519), TextUtils.getOffsetBefore("", 0) + 43))
                            .getMethod("CardState", PaymentCard.class).invoke(cardSdk, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Cleared last, so if any SDK call above throws, getActiveCard still reports the
                // card that was active before.
                activeCard = null;
            } else {
                // Same steps as the first branch, but ClassDecoder gets its arguments from
                // different expressions.
                Object sdk;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float maxVolume = AudioTrack.getMaxVolume();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    sdk = ((Class) ClassDecoder.decodeClass(50 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17518),
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42))
                            .getMethod("checkCardType", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                sdkObject = sdk;
                Context context;
                try {
                    context = (Context) ((Class) ClassDecoder.decodeClass((ViewConfiguration.getDoubleTapTimeout() >> 16)
                            + 49, (char) (17519 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 43))
                            .getMethod("getPaymentAppProviderId", null).invoke(sdk, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                VisaPaymentSDK visaPaymentSDK = VisaPaymentSDKImpl.getInstance(context);
                Object providerSdk = sdkObject;
                Context providerContext;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int firstArg = 49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    char keyArg = (char) (17519 - Color.argb(0, 0, 0, 0));
                    float minVolume = AudioTrack.getMinVolume();
                    providerContext = (Context) ((Class) ClassDecoder.decodeClass(firstArg, keyArg,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43))
                            .getMethod("getPaymentAppProviderId", null).invoke(providerSdk, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                visaPaymentSDK.deselectCard(providerContext);
                Object cardSdk = sdkObject;
                try {
                    Object[] args = {null};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) ClassDecoder.decodeClass(49
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (TextUtils.getOffsetAfter("", 0) + 17519),
                            ExpandableListView.getPackedPositionType(0L) + 43))
                            .getMethod("CardState", PaymentCard.class).invoke(cardSdk, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                activeCard = null;
                try {
                    int trap = 36 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int tailCurrent = state;
            // ((a | b) << 1) - (a ^ b) equals a + b, so tailSum is state + 86 and index becomes
            // (state + 85) % 128. From state 0, index is 85.
            int tailSum = ((tailCurrent | 0x56) << 1) - (tailCurrent ^ 0x56);
            int tailNext = ~tailSum + ((tailSum & ~0) << 1);
            index = tailNext % 128;
            int tailParity = tailNext % 2;
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow, even though
            // the method declares none. The leading throw tells the compiler this path ends.
            throw rethrow(undeclared);
        }
    }

    @Override
    public Card getActiveCard(PaymentContext paymentContext, CardManager cardManager) {
        int current = index;
        int common = current & 0x6b;
        int combined = current ^ 0x6b | common;
        // a & b is a subset of a | b, and 2(a | b) - (a ^ b) is a + b, so sum is index + 107. With
        // index 1, state becomes 108.
        int sum = ((common | combined) << 1) - (combined ^ common);
        int nextState = sum % 128;
        state = nextState;
        int parity = sum % 2;
        // Returns the stored card and ignores paymentContext and cardManager. It is null until an
        // MDES card has been selected and null again after resetCard.
        Card card = this.activeCard;
        // The same identity gives state + 57, so from state 108, index becomes 165 % 128 = 37.
        int next = ((nextState | 0x39) << 1) - (~nextState & 0x39 | nextState & ~0x39);
        index = next % 128;
        int nextParity = next % 2;
        return card;
    }

    // Selects the given card in the Visa SDK (VTS) or looks it up in the Mastercard SDK (MDES).
    public final void selectCard(CardType cardType, PaymentCard paymentCard) throws RolloverInProgressException {
        try {
            int sum = index + 49 - 1;
            // By the ~s + (s << 1) identity this is sum - 1, so state becomes (index + 47) % 128.
            // With index 37 that is 84, which is even and takes the else branch.
            int next = ~sum + ((sum & ~0) << 1);
            state = next % 128;
            // The selected block ends after the card-type handling. Breaking out of notVisa skips
            // the VTS code and goes to the MDES handling. break selected skips both and goes
            // straight to the CardState call.
            selected: {
                notVisa: {
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        Object sdk;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int firstArg = 49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char keyArg = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17519);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            sdk = ((Class) ClassDecoder.decodeClass(firstArg, keyArg,
                                    44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("checkCardType", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        sdkObject = sdk;
                        boolean isVisa = cardType.equals(CardType.VTS);
                        int notVisaFlag;
                        try {
                            int length = ((Object[]) null).length;
                            notVisaFlag = isVisa ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (notVisaFlag != 0) {
                            break notVisa;
                        }
                    } else {
                        Object sdk;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            sdk = ((Class) ClassDecoder.decodeClass(49
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 17518), 43 - TextUtils.getTrimmedLength(""))).getMethod("checkCardType", null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        sdkObject = sdk;
                        // Any type other than VTS, MDES included, leaves notVisa here, so only a
                        // VTS card reaches the VisaPaymentSDK code below.
                        if ((cardType.equals(CardType.VTS) ? 0 : 1) == 1) {
                            break notVisa;
                        }
                    }
                    // Uses the sdkObject that whichever branch just ran stored.
                    Object sdk = sdkObject;
                    Context context;
                    try {
                        context = (Context) ((Class) ClassDecoder.decodeClass(TextUtils.lastIndexOf("", '0') + 50,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17519), 43 - Color.alpha(0)))
                                .getMethod("getPaymentAppProviderId", null).invoke(sdk, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    VisaPaymentSDK visaPaymentSDK = VisaPaymentSDKImpl.getInstance(context);
                    Object providerSdk = sdkObject;
                    Context providerContext;
                    try {
                        providerContext = (Context) ((Class) ClassDecoder.decodeClass(49
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (17519 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 43))
                                .getMethod("getPaymentAppProviderId", null).invoke(providerSdk, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // getCurrentCard is cast to TokenData. On this path, a PaymentCard whose
                    // current card is not TokenData fails with ClassCastException before anything
                    // is selected.
                    visaPaymentSDK.selectCard(providerContext, ((TokenData) paymentCard.getCurrentCard()).getTokenKey());
                    int current = state;
                    int carry = current & 3;
                    // carry holds the bits that current shares with 3. ((c | 3) & ~carry) + (carry
                    // << 1) adds them back twice, which gives state + 3, so state 84 gives index
                    // 87.
                    int updated = ((current | 3) & ~carry) + (carry << 1);
                    index = updated % 128;
                    int parity = updated % 2;
                    break selected;
                }
                int updated;
                // Reached for every non-VTS type. Anything other than MDES clears activeCard and
                // looks up no card.
                if ((cardType.equals(CardType.MDES) ? 0 : 1) != 0) {
                    activeCard = null;
                    int current = state;
                    // This is state + 79 by the (a & b) + (a | b) identity.
                    updated = (current & 0x4f) + (current | 0x4f);
                } else {
                    int current = index;
                    int common = current & 0x3f;
                    // The double negation leaves current ^ 0x3f | common, which is current | 0x3f,
                    // so mixed is index + 63. Index 87 gives state 150 % 128 = 22, which is even
                    // and takes the else branch.
                    int combined = -(-(current ^ 0x3f | common));
                    int mixed = (common & combined) + (combined | common);
                    state = mixed % 128;
                    if ((mixed % 2 != 0 ? 95 : 45) != 45) {
                        Object sdk = sdkObject;
                        Mcbp mcbp;
                        try {
                            // Here getPaymentAppInstanceId, called on sdkObject, returns the Mcbp
                            // whose card manager does the lookup.
                            mcbp = (Mcbp) ((Class) ClassDecoder.decodeClass(49
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (17519 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 43)).getMethod("getPaymentAppInstanceId", null)
                                    .invoke(sdk, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        activeCard = mcbp.getCardManager().getCardById(paymentCard.getCardUniqueId());
                        try {
                            int trap = 27 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        Object sdk = sdkObject;
                        Mcbp mcbp;
                        try {
                            mcbp = (Mcbp) ((Class) ClassDecoder.decodeClass((ViewConfiguration.getScrollDefaultDelay() >> 16)
                                    + 49, (char) (17519 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 43))
                                    .getMethod("getPaymentAppInstanceId", null).invoke(sdk, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Whatever the card manager returns for the PaymentCard's unique id is
                        // stored as activeCard, which getActiveCard later returns.
                        activeCard = mcbp.getCardManager().getCardById(paymentCard.getCardUniqueId());
                    }
                    int latest = state;
                    // This is state + 20 - 1, so index becomes (state + 19) % 128. State 22 gives
                    // 41.
                    updated = (latest & 0x14) + (latest | 0x14) - 1;
                }
                index = updated % 128;
                int parity = updated % 2;
            }
            // The VTS path, through break selected, and the non-VTS paths meet here. The
            // PaymentCard goes to CardState on the current sdkObject, where resetCard passes null
            // instead.
            Object sdk = sdkObject;
            try {
                Object[] args = {paymentCard};
                int firstArg = 49 - (KeyEvent.getMaxKeyCode() >> 16);
                char keyArg = (char) (TextUtils.indexOf("", "", 0, 0) + 17519);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassDecoder.decodeClass(firstArg, keyArg,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 42))
                        .getMethod("CardState", PaymentCard.class).invoke(sdk, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // index ends as (state + 13) % 128, so state 22 gives 35.
            int finalSum = state + 13;
            index = finalSum % 128;
            int finalParity = finalSum % 2;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective calls escape, although the method
            // declares only RolloverInProgressException.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so nothing is checked at run
        // time. Callers infer T as RuntimeException and need no throws clause, and the original
        // object is thrown whether it is checked or not.
        throw (T) thrown;
    }


}
