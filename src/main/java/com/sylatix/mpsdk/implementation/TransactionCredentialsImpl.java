/*
 * Gives the MChip engine the session keys for one transaction, drawn from the card's current
 * single-use key. The engine must call hasValidCredentialsFor first, because it loads the
 * single-use key into shared state. getCredentials then picks the MD key and a UMD key that
 * depends on scope, cardholder validator and CVM model. With a mobile PIN, the UMD key may be
 * derived again with the PIN. buildCredentials packs the ATC, IDN and both keys, wipes the key and
 * clears the card's transaction cache. A background HandlerThread records that the key's ATC has
 * been used, for contactless or remote payment.
 */
package com.sylatix.mpsdk.implementation;

import android.os.HandlerThread;
import android.os.Process;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;

public class TransactionCredentialsImpl implements TransactionCredentialsManager, TransactionCredentialManager {

    /**
     * The card that supplies single-use keys and receives their status updates.
     */
    private McbpCard profile;
    private final TransactionCrypto crypto;
    /**
     * May be null. withSessionKey then skips PIN derivation and uses the stored UMD key unchanged.
     */
    private PinDataProvider pinDataProvider;
    private CredentialsAccessibilityPolicy accessibilityPolicy;
    /**
     * Set by hasValidCredentialsFor and cleared by buildCredentials, so one loaded key serves at
     * most one credential build.
     */
    private SingleUseKey singleUseKey = null;
    private LogUtils log = LogUtils.getInstance("SDK | " + TransactionCredentialsImpl.class.getName());

    public TransactionCredentialsImpl(McbpCard profile,
                                      TransactionCrypto component,
                                      PinDataProvider pinDataProvider,
                                      CredentialsAccessibilityPolicy credentialsAccessibilityPolicy) {
        this.crypto = component;
        this.profile = profile;
        this.pinDataProvider = pinDataProvider;
        this.accessibilityPolicy = credentialsAccessibilityPolicy;
    }


    /**
     * Renders the ATC as four hex digits and then as two bytes. For example, 26 gives "1a", padded
     * to "001a", which becomes 0x00 0x1A.
     */
    private static byte[] atcToBytes(int paramInt)
    {
        String str = Integer.toHexString(paramInt);
        // A value above 0xFFFF gives more than four hex digits, and substring then throws because
        // its start index passes the end of "0000".
        return ByteArray.of("0000".substring(str.length()) + str).getBytes();
    }

    /**
     * With a current encrypted PIN, the UMD key is derived from the stored key through the crypto
     * component. Without one, the input is returned unchanged. A crypto failure returns null, and
     * getCredentials turns that into a null result.
     */
    private LocalDekEncryptedData withSessionKey(LocalDekEncryptedData credentials){

        Utils.fromByteArrayToHexString(credentials.getEncryptedData());

        if(pinDataProvider == null || pinDataProvider.getEncryptedCurrentPin() == null){
            return credentials;
        } else {
            // we have a pin, let's derive a session key.
            try {
                LocalDekEncryptedData stuf = crypto.deriveSessionKeyFromSingleUseKey(pinDataProvider, credentials);
                Utils.fromByteArrayToHexString(stuf.getEncryptedData());
                return stuf;
            } catch (GeneralSecurityException e) {
                return null;
            }

        }
    }

    /**
     * transactionRange is not used; the answer depends only on the scope and the accessibility
     * policy.
     */
    @Override
    public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange transactionRange, CredentialsScope credentialsScope) {

        // inverted logic: subject to CVM when not accessible without CDCVM
        return !accessibilityPolicy.areCredentialsAccessibleWithoutCdCvm(credentialsScope);
    }



    /**
     * Assumes hasValidCredentialsFor has just loaded singleUseKey. Contactless and QRC use the
     * contactless keys; any other scope uses the remote-payment keys.
     */
    @Override
    public SessionCredentials getCredentials(CredentialsScope credentialsScope) {

        if(credentialsScope == CredentialsScope.CONTACTLESS || credentialsScope == CredentialsScope.QRC){

            LocalDekEncryptedData contactlessMd;

            // get suk contactless UMD
            LocalDekEncryptedData contactlessUmd = null;

            // A validator other than the two cases leaves the UMD key null, so the method returns
            // null after the status update is started.
            switch (profile.getCardholderValidator()){
                case MOBILE_PIN:

                    // With a mobile PIN the single-use UMD key is the starting point. A CARD_LIKE
                    // CVM model replaces it with the stored UMD session key, or with 16 encrypted
                    // random bytes when none is stored. Other models derive it with the PIN.
                    contactlessUmd = new LocalDekEncryptedData(singleUseKey.getSukContactlessUmd());

                    if (profile.getCdCvmModel(PaymentContext.CONTACTLESS) == CardCvmModel.CARD_LIKE) {
                        byte[] sessionKeyUmd = singleUseKey.getSessionKeyContactlessUmd();
                        if(sessionKeyUmd==null || sessionKeyUmd.length==0){
                            // not set: generate a random session key
                            contactlessUmd = crypto.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
                        } else {
                            contactlessUmd =  new LocalDekEncryptedData(singleUseKey.getSessionKeyContactlessUmd());
                        }
                    }else{
                        // not card like apply pin -> derive session kay
                        contactlessUmd = withSessionKey(contactlessUmd);
                    }


                    break;
                case LOCALLY_VERIFIED_CDCVM:
                    // A locally verified CDCVM uses the stored UMD session key directly, with no
                    // PIN step.
                    contactlessUmd = new LocalDekEncryptedData(singleUseKey.getSessionKeyContactlessUmd());
                    break;
            }

            // register status update (SUKs depletion)
            StatusUpdateThread statusUpdate = new StatusUpdateThread(profile , singleUseKey.getAtc());
            // The thread captures the ATC before buildCredentials wipes the key. It starts even
            // when the UMD key turns out null, so that ATC is marked used either way.
            statusUpdate.checkCardType(credentialsScope);

            if (contactlessUmd == null) {
                return null;
            }
            contactlessMd = new LocalDekEncryptedData(singleUseKey.getSessionKeyContactlessMd());
            // The MD key is always the stored contactless MD session key, whatever the validator.
            return buildCredentials(contactlessMd, contactlessUmd);
        }else{

            // get an SUK and sukMd based on current CDCVM
            LocalDekEncryptedData remoteMd;


            // get suk Remote paymentUmd

            LocalDekEncryptedData remoteUmd =null;

            switch (profile.getCardholderValidator()){

                case MOBILE_PIN:

                    // Remote payments with a mobile PIN always go through PIN derivation; there is
                    // no CARD_LIKE special case here.
                    remoteUmd = withSessionKey(new LocalDekEncryptedData(singleUseKey.getSukRemotePaymentUmd()));
                    break;
                case LOCALLY_VERIFIED_CDCVM:

                    // Locally verified CDCVM uses the stored remote UMD session key as is.
                    remoteUmd = new LocalDekEncryptedData(singleUseKey.getSessionKeyRemotePaymentUmd());
                    break;
            }

            // register status update (SUKs depletion)
            StatusUpdateThread statusUpdate = new StatusUpdateThread(profile, singleUseKey.getAtc());
            // The remote branch always reports DSRP use, whatever scope was passed in.
            statusUpdate.checkCardType(CredentialsScope.DSRP);

            if (remoteUmd == null) {
                return null;
            }
            remoteMd = new LocalDekEncryptedData(singleUseKey.getSessionKeyRemotePaymentMd());
            return buildCredentials(remoteMd, remoteUmd);
        }
    }

    /**
     * Builds credentials of the real shape from fresh random data: encrypted 16-byte MD and UMD
     * keys, an encrypted 8-byte IDN and ATC bytes 0x00 0x01. Nothing is read from or changed on
     * the card.
     */
    @Override
    public SessionCredentials getDummyCredentials(){

        SessionCredentials uField;

        EncryptedData dummyEncrypted = crypto.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
        byte[] dummySukContactless = dummyEncrypted.getEncryptedData();

        EncryptedData dummyEncryptedMd = crypto.encryptSessionKey(ByteArrayUtils.getRandomByteArray(16));
        byte[] dummySk = dummyEncryptedMd.getEncryptedData();

        EncryptedData dummyEncryptedIdn = crypto.encryptSessionKey(ByteArrayUtils.getRandomByteArray(8));
        byte[] dummyIdn = dummyEncryptedIdn.getEncryptedData();

        uField = new SessionCredentials(new byte[] {0,0x01}, dummyIdn, dummySukContactless, dummySk);


        return uField;
    }

    @Override
    public boolean hasValidCredentialsFor(CredentialsScope credentialsScope) {
        // Loading the key here is what later credential calls depend on, and it replaces any key
        // loaded earlier.
        singleUseKey = profile.getSingleUseKey();


        if(singleUseKey == null){
            return false;
        }

        switch(credentialsScope){
            case QRC:
            case CONTACTLESS:

                // CARD_LIKE needs only the contactless MD session key, because getCredentials can
                // make up a random UMD key when none is stored.
                if (profile.getCdCvmModel(PaymentContext.CONTACTLESS) == CardCvmModel.CARD_LIKE){

                    byte[] sessionKeyContactlessMD = singleUseKey.getSessionKeyContactlessMd();
                    return !(sessionKeyContactlessMD == null || sessionKeyContactlessMD.length == 0);

                }else{

                    // Otherwise the MD key and the UMD key both need to be non-empty: for a mobile
                    // PIN, the single-use UMD key that will be PIN-derived; for a locally verified
                    // CDCVM, the stored session UMD key.
                    switch (profile.getCardholderValidator()){

                        case MOBILE_PIN:

                            // need to have both MD key and encrypted UMD one.
                            byte[] sessionKeyContactlessMD = singleUseKey.getSessionKeyContactlessMd();
                            if(sessionKeyContactlessMD==null || sessionKeyContactlessMD.length==0){
                                return false;
                            }
                            byte[] sukContactlessUMD = singleUseKey.getSukContactlessUmd();

                            if(sukContactlessUMD==null || sukContactlessUMD.length==0){
                                return false;
                            }

                            return true;
                        case LOCALLY_VERIFIED_CDCVM:

                            byte[] sessionKeyContactlessMD2 = singleUseKey.getSessionKeyContactlessMd();
                            if(sessionKeyContactlessMD2 == null || sessionKeyContactlessMD2.length == 0){
                                return false;
                            }
                            byte[] sessionKeyContactlessUMD = singleUseKey.getSessionKeyContactlessUmd();
                            if(sessionKeyContactlessUMD  == null || sessionKeyContactlessUMD.length == 0){
                                return false;
                            }

                            return true;
                    }
                }
                // deliberately fall in DSRP case .
            case DSRP:

                // Contactless scopes reach here only when the validator matched neither case
                // above. This switch has the same two cases, so they end at the break and return
                // false.
                switch (profile.getCardholderValidator()){

                    case MOBILE_PIN:

                        // need to have both MD key and encrypted UMD one.
                        byte[] sessionKeyRemotePaymentMD = singleUseKey.getSessionKeyRemotePaymentMd();
                        if(sessionKeyRemotePaymentMD ==null || sessionKeyRemotePaymentMD.length==0){
                            return false;
                        }
                        byte[] sukRemotePaymentUMD = singleUseKey.getSukRemotePaymentUmd();
                        if(sukRemotePaymentUMD ==null || sukRemotePaymentUMD.length==0){
                            return false;
                        }

                        return true;
                    case LOCALLY_VERIFIED_CDCVM:

                        byte[] sessionKeyRemotePaymentMD2 = singleUseKey.getSessionKeyRemotePaymentMd();
                        if(sessionKeyRemotePaymentMD2 == null || sessionKeyRemotePaymentMD2.length == 0){
                            return false;
                        }
                        byte[] sessionKeyRemotePaymentUMD = singleUseKey.getSessionKeyRemotePaymentUmd();
                        if(sessionKeyRemotePaymentUMD  == null || sessionKeyRemotePaymentUMD.length == 0){
                            return false;
                        }

                        return true;
                }
                break;
            default:
                return false;
        }

        // Reached for any scope when the validator matched no case.
        return false;
    }



    /**
     * One-shot background thread that records a single ATC's key as used, so the same key is not
     * handed out twice.
     */
    private class StatusUpdateThread extends HandlerThread{

        private McbpCard profile;
        private int atc;
        private CredentialsScope scope;

        StatusUpdateThread(McbpCard profile, int atc){
            // The thread is named after this class and runs at Android background priority.
            super(StatusUpdateThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            this.profile = profile;
            this.atc = atc;
        }

        /**
         * The scope must be set before start(), since onLooperPrepared reads it on the new thread.
         * A HandlerThread can be started only once, so each status update needs a new instance.
         */
        final void checkCardType(CredentialsScope credentialsScope){
            scope = credentialsScope;
            start();
        }

        /**
         * Runs once on the new thread as soon as its looper exists. It writes the status and then
         * quits the looper, ending the thread.
         */
        @Override
        public void onLooperPrepared() {

            Thread.yield();

            // QRC and CONTACTLESS are marked used for contactless; every other scope takes the
            // default and is marked used for DSRP.
            switch(scope) {
                case QRC:
                case CONTACTLESS:
                    if (scope == CredentialsScope.QRC || (scope == CredentialsScope.CONTACTLESS )) {
                        // update the AtcList to make sure we don't reuse the same key twice.
                        profile.setSingleUseKeyStatus(atc, SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS);

                        // reset
                        profile = null;
                        atc = 0;
                        // The break keeps the contactless scopes from also reaching the DSRP
                        // update below.
                        quitSafely();
                        break;
                    }
                default:
                    profile.setSingleUseKeyStatus(atc, SingleUseKeyStatus.Status.USED_FOR_DSRP);
                    // reset
                    profile = null;
                    atc = 0;
                    // quitSafely lets messages already queued on the looper run before the thread
                    // exits.
                    this.quitSafely();
            }
        }
    }

    /**
     * Despite the parameter names, it serves both scopes: the first argument is the MD key and the
     * second the UMD key.
     */
    private SessionCredentials buildCredentials(LocalDekEncryptedData remoteMd, LocalDekEncryptedData sukContactlessUmd){

        Utils.fromByteArrayToHexString(sukContactlessUmd.getEncryptedData());
        Utils.fromByteArrayToHexString(sukContactlessUmd.getEncryptedData());

        SessionCredentials uField;

        // get the data and build uFeld
        if(singleUseKey == null){
            // With no loaded key the caller gets random dummy credentials, not an error.
            return getDummyCredentials();
        }

        // The ATC and IDN are read before the wipe below destroys the key material.
        int atc = this.singleUseKey.getAtc();
        uField = new SessionCredentials(atcToBytes(atc), singleUseKey.getIdn(), remoteMd.getEncryptedData(), sukContactlessUmd.getEncryptedData());

        // cleanup
        singleUseKey.wipe();
        // After this, another hasValidCredentialsFor call is needed before credentials can be
        // built again.
        singleUseKey = null;
        // Also tells the card to drop its per-transaction data once the credentials have been
        // handed out.
        profile.clearTransactionCache();
        return uField;
    }


}
