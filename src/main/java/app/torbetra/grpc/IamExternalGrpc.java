package app.torbetra.grpc;

import com.google.protobuf.Empty;

import j.a.u1.g_2;
import j.a.w0;

/**
 * Static-only holder: the private constructor keeps it from being instantiated, and the descriptor
 * is shared by every stub.
 */
public final class IamExternalGrpc {
    private static volatile w0<Empty, com.torverio.proto.message.Empty> updateFcmTokenMethod;

    private IamExternalGrpc() {
    }

    public static w0<Empty, com.torverio.proto.message.Empty> getUpdateFcmTokenMethod() {
        // One volatile read on the fast path. The field is never cleared once set, so later calls
        // skip the lock.
        w0 result = updateFcmTokenMethod;
        if (result == null) {
            synchronized(IamExternalGrpc.class) {
                // Re-check under the lock, because another thread may have stored a value after
                // the first check.
                result = updateFcmTokenMethod;
                if (result == null) {
                    w0.b builder = w0.g();
                    builder.f(w0.d.UNARY);
                    builder.b(w0.b("com.torverio.iam.v1.TorbetraIamExternalService", "UpdateFcmToken"));
                    builder.e(true);
                    builder.c(j.a.t1.a.b.b(Empty.getDefaultInstance()));
                    builder.d(j.a.t1.a.b.b(com.torverio.proto.message.Empty.getDefaultInstance()));
                    result = builder.a();
                    // Written only after builder.a() returns, so readers of the volatile field see
                    // the finished value.
                    updateFcmTokenMethod = result;
                }
            }
        }

        return result;
    }

    public static IamExternalGrpc.BlockingStub newBlockingStub(j.a.e channel) {
        return j.a.u1.b.newStub(new j.a.u1.d.a<IamExternalGrpc.BlockingStub>() {
            @Override
            public IamExternalGrpc.BlockingStub a(j.a.e channel, j.a.d callOptions) {
                return new IamExternalGrpc.BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class BlockingStub extends j.a.u1.b<IamExternalGrpc.BlockingStub> {
        private BlockingStub(j.a.e channel, j.a.d callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected IamExternalGrpc.BlockingStub build(j.a.e channel, j.a.d callOptions) {
            return new IamExternalGrpc.BlockingStub(channel, callOptions);
        }

        public com.torverio.proto.message.Empty updateFcmToken(Empty request) {
            // The descriptor is fetched on every call, so the first call made anywhere pays the
            // build cost.
            return g_2.d(this.getChannel(), IamExternalGrpc.getUpdateFcmTokenMethod(), this.getCallOptions(), request);
        }
    }
}
