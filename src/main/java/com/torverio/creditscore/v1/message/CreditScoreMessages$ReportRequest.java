package com.torverio.creditscore.v1.message;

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
 * <pre>
 * 报告请求数据
 * </pre>
 */
public final  class CreditScoreMessages$ReportRequest extends
        GeneratedMessageLite<CreditScoreMessages$ReportRequest, CreditScoreMessages$ReportRequest.Builder> implements
        MessageLiteOrBuilder {
    private CreditScoreMessages$ReportRequest() {
        orderUid_ = "";
    }
    public static final int ORDER_UID_FIELD_NUMBER = 1;
    private String orderUid_;
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    public String getOrderUid() {
        return orderUid_;
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    public ByteString
    getOrderUidBytes() {
        return ByteString.copyFromUtf8(orderUid_);
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void setOrderUid(
            String value) {
        value.getClass();

        orderUid_ = value;
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void clearOrderUid() {

        orderUid_ = getDefaultInstance().getOrderUid();
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void setOrderUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderUid_ = value.toStringUtf8();

    }

    public static CreditScoreMessages$ReportRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$ReportRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$ReportRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$ReportRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreditScoreMessages$ReportRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 报告请求数据
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreditScoreMessages$ReportRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreditScoreMessages$ReportRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderUid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208" +
                                "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreditScoreMessages$ReportRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$ReportRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreditScoreMessages$ReportRequest>(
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

    private static final CreditScoreMessages$ReportRequest DEFAULT_INSTANCE;
    static {
        CreditScoreMessages$ReportRequest defaultInstance = new CreditScoreMessages$ReportRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreditScoreMessages$ReportRequest.class, defaultInstance);
    }

    public static CreditScoreMessages$ReportRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CreditScoreMessages$ReportRequest> PARSER;
}
