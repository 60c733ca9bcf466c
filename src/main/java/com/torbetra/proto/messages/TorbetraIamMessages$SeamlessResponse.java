package com.torbetra.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Seamless response message holding a response status, an authentication token and its expiry.
 */
public  final class TorbetraIamMessages$SeamlessResponse extends
        GeneratedMessageLite<TorbetraIamMessages$SeamlessResponse,
                TorbetraIamMessages$SeamlessResponse.SeamlessResponseBuilder> implements
        MessageLiteOrBuilder {
    private TorbetraIamMessages$SeamlessResponse() {
        authToken_ = "";
    }

    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    public static final int AUTH_TOKEN_FIELD_NUMBER = 2;
    public static final int JWT_EXPIRY_FIELD_NUMBER = 3;
    private static final TorbetraIamMessages$SeamlessResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TorbetraIamMessages$SeamlessResponse();
        GeneratedMessageLite.registerDefaultInstance(TorbetraIamMessages$SeamlessResponse.class, DEFAULT_INSTANCE);
    }

    private ResponseStatus responseStatus_;
    private String authToken_;
    private Timestamp jwtExpiry_;
    private static volatile Parser<TorbetraIamMessages$SeamlessResponse> PARSER;

    private void clearAuthToken() {

        authToken_ = getDefaultInstance().getAuthToken();
    }

    private void clearJwtExpiry() {
        jwtExpiry_ = null;
    }

    private void clearResponseStatus() {
        responseStatus_ = null;
    }

    /**
     * @return the default instance
     */
    public static TorbetraIamMessages$SeamlessResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Merge the given timestamp into the current jwtExpiry.
     * @param value the timestamp to merge
     */
    private void mergeJwtExpiry(Timestamp value) {
        value.getClass();
        if (jwtExpiry_ != null &&
                jwtExpiry_ != Timestamp.getDefaultInstance()) {
            jwtExpiry_ =
                    Timestamp.newBuilder(jwtExpiry_).mergeFrom(value).buildPartial();
        } else {
            jwtExpiry_ = value;
        }
    }

    /**
     * Merge the given status into the current responseStatus.
     * @param value the status to merge
     */
    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        if (responseStatus_ != null &&
                responseStatus_ != ResponseStatus.getDefaultInstance()) {
            responseStatus_ =
                    ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
        } else {
            responseStatus_ = value;
        }
    }

    /**
     * @return the builder
     */
    public static SeamlessResponseBuilder newBuilder() {
        return (SeamlessResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parse a message from a delimited InputStream.
     * @param input the stream to read
     * @return the parsed message
     * @throws IOException
     */
    public static TorbetraIamMessages$SeamlessResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parse and return a message from a ByteBuffer.
     * @param data the buffer to read
     * @return the parsed message
     * @throws InvalidProtocolBufferException
     */
    public static TorbetraIamMessages$SeamlessResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * @return the parser for this message
     */
    public static Parser<TorbetraIamMessages$SeamlessResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAuthToken(
            String value) {
        value.getClass();

        authToken_ = value;
    }

    private void setAuthTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        authToken_ = value.toStringUtf8();

    }

    /**
     * @param value the new jwtExpiry
     */
    private void setJwtExpiry(Timestamp value) {
        value.getClass();
        jwtExpiry_ = value;
    }

    /**
     * @param value the new responseStatus
     */
    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        responseStatus_ = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TorbetraIamMessages$SeamlessResponse();
            }
            case NEW_BUILDER: {
                return new SeamlessResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "responseStatus_",
                        "authToken_",
                        "jwtExpiry_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002" +
                                "\u0208\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TorbetraIamMessages$SeamlessResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (TorbetraIamMessages$SeamlessResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * <code>string auth_token = 2;</code>
     * @return The authToken.
     */
    public String getAuthToken() {
        return authToken_;
    }

    /**
     * <code>string auth_token = 2;</code>
     * @return The bytes for authToken.
     */
    public ByteString
    getAuthTokenBytes() {
        return ByteString.copyFromUtf8(authToken_);
    }

    /**
     * <code>.google.protobuf.Timestamp jwt_expiry = 3;</code>
     * @return the jwtExpiry, or the default instance if unset
     */
    public Timestamp getJwtExpiry() {
        return jwtExpiry_ == null ? Timestamp.getDefaultInstance() : jwtExpiry_;
    }

    /**
     * @return the responseStatus, or the default instance if unset
     */
    public ResponseStatus getResponseStatus() {
        return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
    }

    /**
     * <code>.google.protobuf.Timestamp jwt_expiry = 3;</code>
     * @return whether the jwtExpiry field is set
     */
    public boolean hasJwtExpiry() {
        return jwtExpiry_ != null;
    }

    /**
     * @return whether the responseStatus field is set
     */
    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }

    public static SeamlessResponseBuilder newBuilder(TorbetraIamMessages$SeamlessResponse prototype) {
        return (SeamlessResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TorbetraIamMessages$SeamlessResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$SeamlessResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder used to build the object for this message
     */
    public static final class SeamlessResponseBuilder extends
            Builder<
                    TorbetraIamMessages$SeamlessResponse, SeamlessResponseBuilder> implements
            MessageLiteOrBuilder {
        private SeamlessResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
