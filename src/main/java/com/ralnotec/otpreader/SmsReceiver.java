/*
 * Receives SMS broadcast intents, reads the first message part of each, and passes its sender and
 * body to a Listener when both are non-empty. In onReceive, getMessageFromBundle and then
 * extractSenderAndMessage run inside a catch that logs any failure.
 */
package com.ralnotec.otpreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.ralnotec.otpreader.util.Logger;

public class SmsReceiver extends BroadcastReceiver {

    public final String TAG = SmsReceiver.class.getSimpleName();
    private final Listener listener;
    private final Logger logger;

    public SmsReceiver(Listener listener, Logger logger) {
        this.listener = listener;
        this.logger = logger;
    }

    void extractSenderAndMessage(SmsMessage smsMessage, Listener listener) {
        String sender = smsMessage.getDisplayOriginatingAddress();
        String messageBody = smsMessage.getDisplayMessageBody();
        // A message with an empty sender or body is dropped without any callback.
        if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(messageBody)) {
            listener.onSmsReceived(sender, messageBody);
        }
    }

    SmsMessage getMessageFromBundle(Intent bundle) {
        SmsMessage smsMessage;
        // From KitKat on, the platform parser is used, and earlier versions build the message from
        // the first raw PDU in the "pdus" extra. Only element 0 is read either way, so later parts
        // of a multi-part SMS never reach the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            smsMessage = Telephony.Sms.Intents.getMessagesFromIntent(bundle)[0];
        } else {
            //noinspection deprecation
            Object pdus = bundle.getExtras().get("pdus");
            byte[] pdu = (byte[]) ((Object[]) pdus)[0];
            smsMessage = SmsMessage.createFromPdu(pdu);
        }
        return smsMessage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            SmsMessage smsMessage;
            // An empty message array, missing extras or a malformed PDU throws here and is only
            // logged, so that broadcast is ignored.
            try {
                smsMessage = getMessageFromBundle(intent);
                extractSenderAndMessage(smsMessage, listener);
            } catch (Exception e) {
                logger.log(TAG, "exception while reading otp message", e);
            }

        } else {
            logger.log(TAG, "no bundle found");
        }
    }

    public interface Listener {
        void onSmsReceived(String senderName, String message);
    }
}
