package com.torverio.server;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerServiceDefinition;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;

/**
 * Common part of the stand-ins for the Nuclei categories' gRPC back ends: a server on localhost (or in this process)
 * whose unary methods read the app's request messages and write their answers on the wire, one call at a time.
 */
public abstract class ProtoServer {
    private final List<ServerServiceDefinition> services = new ArrayList<>();
    private Server server;

    /** Adds the method of the service, answered by the handler. */
    protected final <Q extends MessageLite> void unary(String service, String method, Q requestType, Function<Q, W> handler) {
        ServerServiceDefinition.Builder b = ServerServiceDefinition.builder(service);
        for (ServerServiceDefinition d : services) {
            if (d.getServiceDescriptor().getName().equals(service)) {
                services.remove(d);
                d.getMethods().forEach(b::addMethod);
                break;
            }
        }
        MethodDescriptor<byte[], byte[]> md = MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(service, method))
                .setRequestMarshaller(BYTES).setResponseMarshaller(BYTES).build();
        services.add(b.addMethod(md, ServerCalls.asyncUnaryCall((byte[] req, io.grpc.stub.StreamObserver<byte[]> obs) -> {
            byte[] answer;
            synchronized (this) {
                answer = handler.apply(parse(requestType, req)).bytes();
            }
            obs.onNext(answer);
            obs.onCompleted();
        })).build());
    }

    /** Starts on a free port of localhost and returns the port (grpc-okhttp's transport needs okio 1.17 or later). */
    public int start() throws IOException {
        server = with(OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create())).build().start();
        return server.getPort();
    }

    /** Starts in this process under the name, for a channel of InProcessChannelBuilder.forName(name). */
    public void startInProcess(String name) throws IOException {
        server = with(InProcessServerBuilder.forName(name)).build().start();
    }

    public void stop() {
        if (server != null) server.shutdownNow();
    }

    private <B extends ServerBuilder<B>> B with(B builder) {
        for (ServerServiceDefinition d : services) builder.addService(d);
        return builder;
    }

    /** A ResponseStatus (com.torverio.proto.message): code 1 SUCCESS, 2 FAILED; message. */
    protected static W status(boolean ok, String message) {
        return new W().i(1, ok ? 1 : 2).s(3, message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends MessageLite> T parse(T type, byte[] bytes) {
        try {
            return (T) type.getParserForType().parseFrom(bytes);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    /** Writes one message on the wire: field number, value. */
    public static final class W {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(buf);

        public W s(int f, String v) { return io(() -> out.writeString(f, v)); }
        public W i(int f, long v) { return io(() -> out.writeInt64(f, v)); }
        public W f32(int f, int v) { return io(() -> out.writeFixed32(f, v)); }
        public W d(int f, double v) { return io(() -> out.writeDouble(f, v)); }
        public W z(int f, boolean v) { return io(() -> out.writeBool(f, v)); }
        public W b(int f, byte[] v) { return io(() -> out.writeByteArray(f, v)); }
        public W m(int f, W v) { return b(f, v.bytes()); }

        public byte[] bytes() {
            io(out::flush);
            return buf.toByteArray();
        }

        private interface Io { void run() throws IOException; }

        private W io(Io w) {
            try {
                w.run();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }
    }
}
