package com.torbetra.proto.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * User details request message holding the uid of a user.
 */
public  final class TorbetraIamMessages$UserDetailsRequest extends
        GeneratedMessageLite<TorbetraIamMessages$UserDetailsRequest,
                TorbetraIamMessages$UserDetailsRequest.UserDetailsRequestBuilder> implements
        MessageLiteOrBuilder {
    private TorbetraIamMessages$UserDetailsRequest() {
        userUid_ = "";
    }

    /**
     * <code>string user_uid = 1;</code>
     */
    public static final int USER_UID_FIELD_NUMBER = 1;
    private static final TorbetraIamMessages$UserDetailsRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TorbetraIamMessages$UserDetailsRequest();
        GeneratedMessageLite.registerDefaultInstance(TorbetraIamMessages$UserDetailsRequest.class, DEFAULT_INSTANCE);
    }

    private String userUid_;
    private static volatile Parser<TorbetraIamMessages$UserDetailsRequest> PARSER;

    private void clearUserUid() {

        userUid_ = getDefaultInstance().getUserUid();
    }

    /**
     * @return the default instance
     */
    public static TorbetraIamMessages$UserDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return the builder
     */
    public static UserDetailsRequestBuilder newBuilder() {
        return (UserDetailsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parse a message from a delimited InputStream.
     * @param input the stream to read
     * @return the parsed message
     * @throws IOException
     */
    public static TorbetraIamMessages$UserDetailsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parse and return a message from a ByteBuffer.
     * @param data the buffer to read
     * @return the parsed message
     * @throws InvalidProtocolBufferException
     */
    public static TorbetraIamMessages$UserDetailsRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * @return the parser for this message
     */
    public static Parser<TorbetraIamMessages$UserDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setUserUid(
            String value) {
        value.getClass();

        userUid_ = value;
    }

    private void setUserUidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        userUid_ = value.toStringUtf8();

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TorbetraIamMessages$UserDetailsRequest();
            }
            case NEW_BUILDER: {
                return new UserDetailsRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "userUid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TorbetraIamMessages$UserDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TorbetraIamMessages$UserDetailsRequest.class) {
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
     * <code>string user_uid = 1;</code>
     * @return The userUid.
     */
    public String getUserUid() {
        return userUid_;
    }

    /**
     * <code>string user_uid = 1;</code>
     * @return The bytes for userUid.
     */
    public ByteString
    getUserUidBytes() {
        return ByteString.copyFromUtf8(userUid_);
    }

    public static UserDetailsRequestBuilder newBuilder(TorbetraIamMessages$UserDetailsRequest prototype) {
        return (UserDetailsRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$UserDetailsRequest parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder used to build the object for this message
     */
    public static final class UserDetailsRequestBuilder extends
            GeneratedMessageLite.Builder<
                    TorbetraIamMessages$UserDetailsRequest, UserDetailsRequestBuilder> implements
            MessageLiteOrBuilder {
        private UserDetailsRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
