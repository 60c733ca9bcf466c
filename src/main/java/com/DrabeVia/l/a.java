/*
 * Wraps another response body so that reading it reports progress to JavaScript. Length and
 * content type come from the wrapped body c, and source() returns that body's source behind the
 * counting reader a_2, passed through r.d. After each read, a_2 looks up i_2.i for the task id. If
 * that object's a method accepts the read ratio, a_2 emits a DrabeViaProgress event with the task
 * id, the bytes so far, the total and a chunk.
 */
package com.DrabeVia.l;

import com.DrabeVia.i_2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;
import java.nio.charset.Charset;

import n.f0;
import n.x;

import o.d0;
import o.e0;
import o.f_2;
import o.h_2;
import o.r;

/**
 * Response body that wraps another body and reports read progress to JS
 */
public class a extends f0 {

    /**
     * Context whose device event emitter carries the progress events to JavaScript.
     */
    ReactApplicationContext b;
    String a;
    /**
     * When true, each event's chunk field holds the sink.B text; when false, chunk is sent as an
     * empty string.
     */
    boolean d = false;
    f0 c;

    public a(
            ReactApplicationContext ctx,
            String taskId,
            f0 reqBody,
            boolean out
    ) {
        b = ctx;
        this.a = taskId;
        this.c = reqBody;
        this.d = out;
    }

    @Override
    public long contentLength() {
        return this.c.contentLength();
    }

    @Override
    public x contentType() {
        return this.c.contentType();
    }

    @Override
    public h_2 source() {
        return r.d(new a_2(this.c.source()));
    }

    private class a_2 implements d0 {

        h_2 a;
        /**
         * Running count of bytes read so far; the negative value returned at end of stream is not
         * added.
         */
        long b = 0;

        a_2(h_2 source) {
            this.a = source;
        }
        @Override
        public long read(f_2 sink, long byteCount) throws IOException {
            long bytesRead = this.a.read(sink, byteCount);
            b += bytesRead > 0 ? bytesRead : 0;

            com.DrabeVia.h_2 progress = i_2.i(a.this.a);
            long contentLength = a.this.contentLength();
            // Both operands are long, so the ratio uses whole-number division: 500 of 1000 bytes
            // passes 0 and the full 1000 passes 1. A zero length skips the event instead of
            // dividing by zero.
            if(progress != null && contentLength != 0 && progress.a(b / a.this.contentLength())) {
                WritableMap args = Arguments.createMap();
                args.putString("taskId", a.this.a);
                args.putString("written", String.valueOf(b));
                args.putString("total", String.valueOf(a.this.contentLength()));

                if(a.this.d)
                    args.putString("chunk", sink.B(Charset.defaultCharset()));
                else
                    args.putString("chunk", "");

                a.this.b
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("DrabeViaProgress", args);

            }

            return bytesRead;
        }

        @Override
        public e0 timeout() {
            return null;
        }

        @Override
        public void close() throws IOException {

        }
    }
}
