/*
 * Stateless static helpers, each standing alone, covering Java object serialization to bytes, UI
 * measurement and clipboard work, and retry timing and retry decisions for gRPC calls.
 */
package com.ralnotec.sdk.utilities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;

import com.ralnotec.sdk.NucleiApplication;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

public class CommonUtils {
    private static final String PNG = ".png";
    private static final String CLIPBOARD_LABEL = "clipboard";
    private static final String TAG = CommonUtils.class.getSimpleName();

    public static <T> byte[] convertDataObjectToByteArray(T data) {
        // Stays empty if writing fails, e.g. when data is not Serializable
        // (NotSerializableException is an IOException), so callers get a zero-length array instead
        // of an exception.
        byte[] baos = {};
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(data);
            out.flush();
            baos = bos.toByteArray();
        } catch (IOException e) {
            System.out.println("IO Exception");
        }

        return baos;
    }

    public static void copyToClipBoard(Context context, String copyText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy is skipped without notice.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, copyText);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static <T> T getDataObjectFromByteArray(byte[] baos) {
        // A null array throws before the try block. Any later failure, such as an empty or corrupt
        // array, is logged and yields null. The cast to T is unchecked, so a wrong type surfaces
        // as ClassCastException where the caller uses the result.
        T data = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(baos);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            data = (T) ois.readObject();
        } catch (Exception e) {
            Logger.logException(e);
        }

        return data;
    }

    public static int getDpInPixels(Context context, int sizeInDp) {
        // The float result is truncated; e.g. 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp,
                context.getResources().getDisplayMetrics());
    }

    public static int getExponentialBackOffDelay(int retryCount) {

        double maxJitterFactor = 0.6;
        // retryCount must be non-negative: -1 gives 0.5, cast to 0, so bound is 0 and nextInt
        // throws IllegalArgumentException. For retryCount 3 the factor is 8, bound is ceil(4.8) =
        // 5, jitter is 0..4 and the delay is 8..12. For retryCount 0 the factor and bound are 1,
        // so the delay is always 1.
        int multiplicationFactor = (int) Math.pow(2, retryCount);

        // bound is exclusive: jitter lies in [0, ceil(0.6 * multiplication factor))
        int bound = (int) Math.ceil(multiplicationFactor * maxJitterFactor);

        int randomJitter = new SecureRandom().nextInt(bound);

        //time for next retry is the multiplication factor plus the jitter
        int timeSpan = multiplicationFactor + randomJitter;
        Logger.log(TAG,
                String.format("Retry Count: %d, delay: %d", retryCount, timeSpan));
        return timeSpan;

    }

    public static String getFormattedCountryCode(int countryCode) {
        // Positive codes become e.g. "(+91)" with digits in the app's current locale; zero or
        // negative codes return an empty string.
        if (countryCode > 0) {
            return String.format(NucleiApplication.getInstanceContext().getResources().getConfiguration().locale,
                    "(+%d)", countryCode);
        } else {
            return "";
        }
    }

    public static String getPngAppendUrl(String url) {
        return url.concat(PNG);
    }

    public static boolean shouldRetryServiceCall(Throwable throwable) {
        // Throws ClassCastException unless given a StatusRuntimeException; the status is compared
        // against the UNAVAILABLE and DEADLINE_EXCEEDED constants by reference.
        StatusRuntimeException exception = (StatusRuntimeException) throwable;
        return exception.getStatus() == Status.UNAVAILABLE || exception.getStatus() == Status.DEADLINE_EXCEEDED;
    }
}
