package com.welrolix.sdkcore.utils.response;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.sdkcore.utils.ErrorInfo;
import com.welrolix.sdkcore.utils.NetworkErrors;
import com.welrolix.sdkcore.utils.NetworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HttpUtilsKt {

    /**
     * Form {@link HttpRequest} to the given {@link Uri.Builder}
     * @param $this$prepareHttpRequest the uri
     * @param headers the headers to send
     * @return The {@link HttpRequest}
     */
    public static HttpRequest prepareHttpRequest(@NonNull Uri.Builder $this$prepareHttpRequest, @Nullable Map<String, String> headers) {
        String uriStr = $this$prepareHttpRequest.build().toString();
        Intrinsics.checkNotNullExpressionValue(uriStr, "this.build().toString()");
        return new HttpRequest(null, uriStr, headers);
    }


    /**
     * Extension upon a Http url connection to do the reading and writing to the buffer.
     * @param $this$read the url connection
     * @return The bytes buffer that received
     */
    public static byte[] read(@NonNull HttpURLConnection $this$read) throws IOException, OutOfMemoryError, CancellationException {

        byte[] buffer = null;
        ErrorInfo connectionError = NetworkErrors.getConnectionError($this$read);
        if (connectionError != null) {
            String errorMessage = "Got connection error: " + connectionError.getErrorCode() + ", " + connectionError.getDescription();
            throw new NetworkException(connectionError);
        } else {
            InputStream inputStream = h.f.a.a.a.a($this$read);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
            ByteStreamsKt.copyTo(inputStream, (OutputStream) buf, 1024);
            buf.flush();
            inputStream.close();
            String passingMessage = "passing response to output for: " + $this$read.getURL();

             buffer = buf.toByteArray();
            Intrinsics.checkNotNullExpressionValue(buffer, "buffer.toByteArray()");
        }

        return buffer;
    }

    /**
     * Populate a given buffer of bytes to the {@link OutputStream}
     * @param $this$write the bytes to write
     * @param outputStream The {@link OutputStream} to write the bytes to
     */
    public static void write(byte[] $this$write, OutputStream outputStream) {
        try {
            Intrinsics.checkNotNullParameter($this$write, "$this$write");
            Intrinsics.checkNotNullParameter(outputStream, "outputStream");
            outputStream.write($this$write);
            outputStream.flush();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }
    private static final Lazy trustNoneManager$delegate = LazyKt.lazy(TrustNoneManagerFactory.INSTANCE);

    @NonNull
    public static final X509TrustManager getTrustNoneManager() {
        return (X509TrustManager)trustNoneManager$delegate.getValue();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
