// Stand-in for grpc-android's AndroidChannelBuilder (io.grpc:grpc-android is not served): builds the
// channel of the builder it wraps; the Android network monitoring of the real one is left out.
package io.grpc.android;

import android.content.Context;

import io.grpc.ForwardingChannelBuilder;
import io.grpc.ManagedChannelBuilder;

public final class AndroidChannelBuilder extends ForwardingChannelBuilder<AndroidChannelBuilder> {
    private final ManagedChannelBuilder<?> delegate;
    private Context context;

    private AndroidChannelBuilder(ManagedChannelBuilder<?> delegate) {
        this.delegate = delegate;
    }

    public static AndroidChannelBuilder fromBuilder(ManagedChannelBuilder<?> builder) {
        return new AndroidChannelBuilder(builder);
    }

    public AndroidChannelBuilder context(Context context) {
        this.context = context;
        return this;
    }

    @Override
    protected ManagedChannelBuilder<?> delegate() {
        return delegate;
    }
}
