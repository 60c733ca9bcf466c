package com.torverio.billpayments.v1.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class RecentBillerResponse extends
        GeneratedMessageLite<RecentBillerResponse, RecentBillerResponse.RecentBillerResponseBuilder> implements MessageLiteOrBuilder {


    private ResponseStatus responseStatus_;
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    public static final int RECENT_BILLER_DATA_FIELD_NUMBER = 2;
    private RecentBillerData recentBillerData_;

    private RecentBillerResponse() {}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "responseStatus_",
                        "recentBillerData_",

                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case NEW_MUTABLE_INSTANCE: {
                return new RecentBillerResponse();
            }
            case NEW_BUILDER: {
                return new RecentBillerResponseBuilder();
            }
            case GET_PARSER: {
                Parser<RecentBillerResponse> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (RecentBillerResponse.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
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

    public ResponseStatus getResponseStatus() {
        return responseStatus_ == null
                ? ResponseStatus.getDefaultInstance()
                : responseStatus_;
    }

    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        this.responseStatus_ = value;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        if (responseStatus_ != null &&
                responseStatus_ != ResponseStatus.getDefaultInstance()) {
            this.responseStatus_ =
                    ResponseStatus.newBuilder(this.responseStatus_).mergeFrom(value)
                            .buildPartial();
        } else {
            this.responseStatus_ = value;
        }
    }

    private void clearResponseStatus() {
        responseStatus_ = null;
    }

    /**
     * .RecentBillerData recentBillerData = 2;
     *
     * @return Whether the recentBillerData field is set.
     */
    public boolean hasRecentBillerData() {
        return recentBillerData_ != null;
    }

    /**
     * .RecentBillerData recentBillerData = 2;
     *
     * @return The recentBillerData.
     */
    public RecentBillerData getRecentBillerData() {
        return recentBillerData_ == null
                ? RecentBillerData.getDefaultInstance()
                : recentBillerData_;
    }

    /**
     * .RecentBillerData recentBillerData = 2;
     */
    private void setRecentBillerData(RecentBillerData value) {
        value.getClass();
        recentBillerData_ = value;
    }
    /**
     * .RecentBillerData recentBillerData = 2;
     */
    private void mergeRecentBillerData(RecentBillerData value) {
        value.getClass();
        if (recentBillerData_ != null &&
                recentBillerData_ != RecentBillerData.getDefaultInstance()) {
            recentBillerData_ =
                    RecentBillerData.newBuilder(recentBillerData_).mergeFrom(value)
                            .buildPartial();
        } else {
            recentBillerData_ = value;
        }
    }
    /**
     * .RecentBillerData recentBillerData = 2;
     */
    private void clearRecentBillerData() {
        recentBillerData_ = null;
    }

    public static RecentBillerResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecentBillerResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RecentBillerResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecentBillerResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecentBillerResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecentBillerResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecentBillerResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecentBillerResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecentBillerResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecentBillerResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecentBillerResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecentBillerResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static RecentBillerResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecentBillerResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecentBillerResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static RecentBillerResponseBuilder newBuilder(RecentBillerResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RecentBillerResponse}
     */
    public static final class RecentBillerResponseBuilder extends
            GeneratedMessageLite.Builder<
                    RecentBillerResponse, RecentBillerResponseBuilder>
            implements
            MessageLiteOrBuilder {
        private RecentBillerResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final RecentBillerResponse DEFAULT_INSTANCE;
    static {
        RecentBillerResponse defaultInstance = new RecentBillerResponse();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(
                RecentBillerResponse.class, defaultInstance);
    }

    private static volatile Parser<RecentBillerResponse> PARSER;

}
