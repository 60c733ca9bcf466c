package app.torbetra.grpc;

import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;

import j.a.u1.g_2;
import j.a.w0;

/**
 * Both descriptors below are built lazily under the same IamGrpc.class lock, so their first builds
 * run one at a time.
 */
public final class IamGrpc {
    private static volatile w0<TorbetraIamMessages$UserDetailsRequest, TorbetraIamMessages$UserDetailsResponse> userDetailsMethod;
    private static volatile w0<TorbetraIamMessages$SeamlessRequest, TorbetraIamMessages$SeamlessResponse> seamlessMethod;

    private IamGrpc() {
    }

    public static w0<TorbetraIamMessages$UserDetailsRequest, TorbetraIamMessages$UserDetailsResponse> getUserDetailsMethod() {
        // One volatile read. The field is written once and never cleared, so after the first build
        // this returns without locking.
        w0 result = userDetailsMethod;
        if (result == null) {
            synchronized(IamGrpc.class) {
                // Re-read inside the lock: a thread that lost the race must reuse the stored value
                // rather than build a second one.
                result = userDetailsMethod;
                if (result == null) {
                    w0.b builder = w0.g();
                    builder.f(w0.d.UNARY);
                    builder.b(w0.b("com.torverio.iam.v1.TorbetraIamService", "GetUserDetails"));
                    builder.e(true);
                    builder.c(j.a.t1.a.b.b(TorbetraIamMessages$UserDetailsRequest.getDefaultInstance()));
                    builder.d(j.a.t1.a.b.b(TorbetraIamMessages$UserDetailsResponse.getDefaultInstance()));
                    result = builder.a();
                    // Assigned only once fully configured, so an unsynchronized reader never sees
                    // a half-built value.
                    userDetailsMethod = result;
                }
            }
        }

        return result;
    }

    public static w0<TorbetraIamMessages$SeamlessRequest, TorbetraIamMessages$SeamlessResponse> getSeamlessMethod() {
        // Same double-checked pattern as getUserDetailsMethod, guarded by the same lock, so each
        // descriptor is built at most once.
        w0 method = seamlessMethod;
        if (method == null) {
            synchronized(IamGrpc.class) {
                method = seamlessMethod;
                if (method == null) {
                    w0.b builder = w0.g();
                    builder.f(w0.d.UNARY);
                    builder.b(w0.b("com.torverio.iam.v1.TorbetraIamService", "SeamlessLogin"));
                    builder.e(true);
                    builder.c(j.a.t1.a.b.b(TorbetraIamMessages$SeamlessRequest.getDefaultInstance()));
                    builder.d(j.a.t1.a.b.b(TorbetraIamMessages$SeamlessResponse.getDefaultInstance()));
                    method = builder.a();
                    seamlessMethod = method;
                }
            }
        }

        return method;
    }

    public static BlockingStub newBlockingStub(j.a.e channel) {
        return j.a.u1.b.newStub(new j.a.u1.d.a<BlockingStub>() {
            @Override
            public BlockingStub a(j.a.e channel, j.a.d callOptions) {
                return new BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class BlockingStub extends j.a.u1.b<BlockingStub> {
        private BlockingStub(j.a.e channel, j.a.d callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a new stub for the given channel and options; this instance is left unchanged.
         */
        @Override
        protected BlockingStub build(j.a.e channel, j.a.d callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        public TorbetraIamMessages$UserDetailsResponse getUserDetails(TorbetraIamMessages$UserDetailsRequest request) {
            return g_2.d(this.getChannel(), IamGrpc.getUserDetailsMethod(), this.getCallOptions(), request);
        }

        /**
         * Fetches the SeamlessLogin descriptor each time; after the first call this is a single
         * volatile read.
         */
        public TorbetraIamMessages$SeamlessResponse seamlessLogin(TorbetraIamMessages$SeamlessRequest request) {
            return g_2.d(this.getChannel(), IamGrpc.getSeamlessMethod(), this.getCallOptions(), request);
        }
    }
}
