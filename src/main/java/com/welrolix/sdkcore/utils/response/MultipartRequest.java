/*
 * Uploads one byte array as a single multipart/form-data file part. Its request action first
 * offers the request to a body factory held in a static field, and falls back to the inherited
 * action if none is set or it returns null. write sets the headers, then streams the part while
 * reporting progress from 0 to 100. fileName and progressListener take effect only if set before
 * write runs.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class MultipartRequest extends HttpRequest{

    public static final Companion Companion = new Companion();

    /**
     * Shared by every instance. The Companion's getBodyFactory and setBodyFactory and the static
     * getInterceptor and setInterceptor all read and write this one field.
     */
    private  static Function1<? super MultipartRequest, HttpResponse2<byte[]>> bodyFactory;

    private String fileName;
    private Function0<HttpResponse2<? extends byte[]>> bodyProvider;
    private Function1<? super Integer, Unit> progressListener;


    public MultipartRequest(@NonNull String url) {
        super(null, url);

        // The factory is looked up each time the action is invoked, not when the request is built,
        // so a factory set later still applies.
        bodyProvider = new Function0<HttpResponse2<? extends byte[]>>() {
            @Override
            public HttpResponse2<? extends byte[]> invoke() {
               Function1<MultipartRequest, HttpResponse2<byte[]>> handler = Companion.getBodyFactory();
               if(handler != null) {
                   HttpResponse2<byte[]> result = handler.invoke(MultipartRequest.this);
                   if(result != null) {
                       return result;
                   }
            }
                // falls back to the default request action
                return MultipartRequest.super.getRequestAction().invoke();
            }
        };
    }

    public static final Function1 getInterceptor() {
        return MultipartRequest.bodyFactory;
    }

   public static final void setInterceptor(Function1<? super MultipartRequest, HttpResponse2<byte[]>> interceptor) {
        MultipartRequest.bodyFactory = interceptor;
    }

    /**
     * Replaces the inherited action with bodyProvider. This is also why the fallback calls
     * super.getRequestAction(): calling this method instead would return bodyProvider and recurse
     * without end.
     */
    @Override
    public Function0<HttpResponse2<? extends byte[]>> getRequestAction() {
        return bodyProvider;
    }

    @Override
    public void write(@NonNull HttpURLConnection $this$write, byte[] body) {
        try {
            // A null body returns before any header is set, so nothing is written to the
            // connection.
            if(body == null){
                return;
            }

            String hyphens = StringsKt.repeat("-", 15);
            // The boundary is 15 hyphens followed by the current milliseconds in base 16; at
            // millisecond 255 it would be fifteen hyphens then "ff".
            String boundary = hyphens + Long.toString(System.currentTimeMillis(), CharsKt.checkRadix(16));

            // HTTP Headers
            $this$write.setRequestProperty("Connection", "Keep-Alive");
            $this$write.setRequestProperty("Cache-Control", "no-cache");
            $this$write.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            $this$write.setDoInput(true);
            $this$write.setDoOutput(true);
            $this$write.setUseCaches(false);
            $this$write.setConnectTimeout((int) HttpRequest.Companion.getDefaultTimeout());

            java.io.OutputStream dataOutputStream = h.f.a.a.a.c($this$write);
            // Auto-flush on a PrintWriter fires only on println, printf and format, not on append,
            // which is why each section below flushes explicitly.
            PrintWriter outputWriter = new PrintWriter(new OutputStreamWriter(dataOutputStream, "UTF-8"), true);

            outputWriter.append("\r\n");
            // The form field is always named "file", and a null fileName becomes an empty filename
            // attribute.
            writeFile("file", fileName != null? fileName: "", body, outputWriter, dataOutputStream, boundary);
            // The closing "--boundary--" line ends the body; closing the writer then also closes
            // the underlying connection stream.
            writeBoundary(outputWriter, boundary);
            outputWriter.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeBoundary(PrintWriter outputWriter, String boundary) {
        outputWriter.append("--").append(boundary).append("--").append("\r\n");
        outputWriter.flush();
    }

    /**
     * Part headers go through the text writer, while the file bytes go straight to the raw stream
     * in 128 KB chunks. Each switch between the two relies on a flush so the text and bytes reach
     * the stream in order.
     */
    private void writeFile(String fileParam, String filePath, byte[] body, PrintWriter outputWriter, OutputStream dataOutputStream, String boundary) throws IOException, OutOfMemoryError, CancellationException {

        // Sending file data to the server
        outputWriter.append("--").append(boundary).append("\r\n");
        outputWriter.append("Content-Disposition: form-data; name=\"" + fileParam + "\"; filename=\"" + filePath + "\"").append("\r\n");
        outputWriter.append("Content-Transfer-Encoding: binary").append("\r\n");
        outputWriter.append("\r\n");
        // Without this flush the buffered header text could land after the binary data written
        // directly to the stream.
        outputWriter.flush();

        // Reading file data to server
        int bufferSize = 1024 * 128; // 128kb
        int bytes;
        int bytesWritten = 0;
        int totalBytes = body.length;
        if(progressListener != null) progressListener.invoke(0);

        int progress = 0, newProgress;

        // A 300,000-byte body is sent as chunks of 131072, 131072 and 37856 bytes, reporting 43,
        // 87 and 100.
        while (bytesWritten < totalBytes) {
            bytes = Math.min(bufferSize, totalBytes - bytesWritten);
            dataOutputStream.write(body, bytesWritten, bytes);
            bytesWritten += bytes;

            // Multiplying by 100L keeps the product in long arithmetic; in int it would overflow
            // once more than about 21.4 million bytes were written.
            newProgress = (int) ((100L * bytesWritten) / totalBytes);
            // Only positive values are reported after the initial 0, so early chunks of a very
            // large body do not repeat 0.
            if (newProgress > 0) {
                progress = newProgress;

                if (progressListener != null) {
                    progressListener.invoke(progress);
                }
            }
        }

        // An empty body skips the loop, which also avoids dividing by zero, so progress stays 0
        // and this call reports 100 right after the initial 0.
        if (progress < 100 && progressListener != null) {
            progressListener.invoke(100);
        }

        dataOutputStream.flush();
        // The CRLF after the data must precede the closing boundary line that writeBoundary
        // appends.
        outputWriter.append("\r\n");
        outputWriter.flush();
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setProgressListener(Function1<? super Integer, Unit> progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public String toString() {
        return super.toString() + ", fileParam:" + fileName;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type parameter lets checked exceptions such as IOException
        // leave write unwrapped, even though write declares none.
        throw (T) thrown;
    }

    public static final class Companion {

        public final Function1<MultipartRequest, HttpResponse2<byte[]>> getBodyFactory() {
            return getInterceptor();
        }

        public final void setBodyFactory(Function1<? super MultipartRequest, HttpResponse2<byte[]>> factory) {
            setInterceptor(factory);
        }

        private Companion() {
        }

    }
}
