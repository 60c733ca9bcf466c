package com.torbetra.legacyservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class OrderAttributeResponse extends
        GeneratedMessageLite<OrderAttributeResponse, OrderAttributeResponse.Builder> implements
        MessageLiteOrBuilder {
    private OrderAttributeResponse() {
        categoryName_ = "";
        orderId_ = "";
        orderDate_ = "";
        orderStatus_ = "";
        orderInfoText_ = "";
        totalOrderVale_ = "";
        orderMetadataInfo_ = emptyProtobufList();
        orderCtaInfo_ = emptyProtobufList();
    }
    public static final int CATEGORY_NAME_FIELD_NUMBER = 1;
    private String categoryName_;
    /**
     * <code>string category_name = 1;</code>
     * @return The categoryName.
     */
    public String getCategoryName() {
        return categoryName_;
    }
    /**
     * <code>string category_name = 1;</code>
     * @return The bytes for categoryName.
     */
    public ByteString
    getCategoryNameBytes() {
        return ByteString.copyFromUtf8(categoryName_);
    }
    /**
     * <code>string category_name = 1;</code>
     * @param value The categoryName to set.
     */
    private void setCategoryName(
            String value) {
        value.getClass();

        categoryName_ = value;
    }
    /**
     * <code>string category_name = 1;</code>
     */
    private void clearCategoryName() {

        categoryName_ = getDefaultInstance().getCategoryName();
    }
    /**
     * <code>string category_name = 1;</code>
     * @param value The bytes for categoryName to set.
     */
    private void setCategoryNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        categoryName_ = value.toStringUtf8();

    }

    public static final int ORDER_ID_FIELD_NUMBER = 2;
    private String orderId_;
    /**
     * <code>string order_id = 2;</code>
     * @return The orderId.
     */
    public String getOrderId() {
        return orderId_;
    }
    /**
     * <code>string order_id = 2;</code>
     * @return The bytes for orderId.
     */
    public ByteString
    getOrderIdBytes() {
        return ByteString.copyFromUtf8(orderId_);
    }
    /**
     * <code>string order_id = 2;</code>
     * @param value The orderId to set.
     */
    private void setOrderId(
            String value) {
        value.getClass();

        orderId_ = value;
    }
    /**
     * <code>string order_id = 2;</code>
     */
    private void clearOrderId() {

        orderId_ = getDefaultInstance().getOrderId();
    }
    /**
     * <code>string order_id = 2;</code>
     * @param value The bytes for orderId to set.
     */
    private void setOrderIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderId_ = value.toStringUtf8();

    }

    public static final int ORDER_DATE_FIELD_NUMBER = 3;
    private String orderDate_;
    /**
     * <code>string order_date = 3;</code>
     * @return The orderDate.
     */
    public String getOrderDate() {
        return orderDate_;
    }
    /**
     * <code>string order_date = 3;</code>
     * @return The bytes for orderDate.
     */
    public ByteString
    getOrderDateBytes() {
        return ByteString.copyFromUtf8(orderDate_);
    }
    /**
     * <code>string order_date = 3;</code>
     * @param value The orderDate to set.
     */
    private void setOrderDate(
            String value) {
        value.getClass();

        orderDate_ = value;
    }
    /**
     * <code>string order_date = 3;</code>
     */
    private void clearOrderDate() {

        orderDate_ = getDefaultInstance().getOrderDate();
    }
    /**
     * <code>string order_date = 3;</code>
     * @param value The bytes for orderDate to set.
     */
    private void setOrderDateBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderDate_ = value.toStringUtf8();

    }

    public static final int ORDER_STATUS_FIELD_NUMBER = 4;
    private String orderStatus_;
    /**
     * <code>string order_status = 4;</code>
     * @return The orderStatus.
     */
    public String getOrderStatus() {
        return orderStatus_;
    }
    /**
     * <code>string order_status = 4;</code>
     * @return The bytes for orderStatus.
     */
    public ByteString
    getOrderStatusBytes() {
        return ByteString.copyFromUtf8(orderStatus_);
    }
    /**
     * <code>string order_status = 4;</code>
     * @param value The orderStatus to set.
     */
    private void setOrderStatus(
            String value) {
        value.getClass();

        orderStatus_ = value;
    }
    /**
     * <code>string order_status = 4;</code>
     */
    private void clearOrderStatus() {

        orderStatus_ = getDefaultInstance().getOrderStatus();
    }
    /**
     * <code>string order_status = 4;</code>
     * @param value The bytes for orderStatus to set.
     */
    private void setOrderStatusBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderStatus_ = value.toStringUtf8();

    }

    public static final int ORDER_INFO_TEXT_FIELD_NUMBER = 5;
    private String orderInfoText_;
    /**
     * <code>string order_info_text = 5;</code>
     * @return The orderInfoText.
     */
    public String getOrderInfoText() {
        return orderInfoText_;
    }
    /**
     * <code>string order_info_text = 5;</code>
     * @return The bytes for orderInfoText.
     */
    public ByteString
    getOrderInfoTextBytes() {
        return ByteString.copyFromUtf8(orderInfoText_);
    }
    /**
     * <code>string order_info_text = 5;</code>
     * @param value The orderInfoText to set.
     */
    private void setOrderInfoText(
            String value) {
        value.getClass();

        orderInfoText_ = value;
    }
    /**
     * <code>string order_info_text = 5;</code>
     */
    private void clearOrderInfoText() {

        orderInfoText_ = getDefaultInstance().getOrderInfoText();
    }
    /**
     * <code>string order_info_text = 5;</code>
     * @param value The bytes for orderInfoText to set.
     */
    private void setOrderInfoTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderInfoText_ = value.toStringUtf8();

    }

    public static final int TOTAL_ORDER_VALE_FIELD_NUMBER = 6;
    private String totalOrderVale_;
    /**
     * <code>string total_order_vale = 6;</code>
     * @return The totalOrderVale.
     */
    public String getTotalOrderVale() {
        return totalOrderVale_;
    }
    /**
     * <code>string total_order_vale = 6;</code>
     * @return The bytes for totalOrderVale.
     */
    public ByteString
    getTotalOrderValeBytes() {
        return ByteString.copyFromUtf8(totalOrderVale_);
    }
    /**
     * <code>string total_order_vale = 6;</code>
     * @param value The totalOrderVale to set.
     */
    private void setTotalOrderVale(
            String value) {
        value.getClass();

        totalOrderVale_ = value;
    }
    /**
     * <code>string total_order_vale = 6;</code>
     */
    private void clearTotalOrderVale() {

        totalOrderVale_ = getDefaultInstance().getTotalOrderVale();
    }
    /**
     * <code>string total_order_vale = 6;</code>
     * @param value The bytes for totalOrderVale to set.
     */
    private void setTotalOrderValeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        totalOrderVale_ = value.toStringUtf8();

    }

    public static final int ORDER_METADATA_INFO_FIELD_NUMBER = 7;
    private Internal.ProtobufList<OrderMetadata> orderMetadataInfo_;
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    public List<OrderMetadata> getOrderMetadataInfoList() {
        return orderMetadataInfo_;
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    public List<? extends OrderMetadataOrBuilder>
    getOrderMetadataInfoOrBuilderList() {
        return orderMetadataInfo_;
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    public int getOrderMetadataInfoCount() {
        return orderMetadataInfo_.size();
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    public OrderMetadata getOrderMetadataInfo(int index) {
        return orderMetadataInfo_.get(index);
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    public OrderMetadataOrBuilder getOrderMetadataInfoOrBuilder(
            int index) {
        return orderMetadataInfo_.get(index);
    }
    private void ensureOrderMetadataInfoIsMutable() {
        Internal.ProtobufList<OrderMetadata> tmp = orderMetadataInfo_;
        if (!tmp.isModifiable()) {
            orderMetadataInfo_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void setOrderMetadataInfo(
            int index, OrderMetadata value) {
        value.getClass();
        ensureOrderMetadataInfoIsMutable();
        orderMetadataInfo_.set(index, value);
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void addOrderMetadataInfo(OrderMetadata value) {
        value.getClass();
        ensureOrderMetadataInfoIsMutable();
        orderMetadataInfo_.add(value);
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void addOrderMetadataInfo(
            int index, OrderMetadata value) {
        value.getClass();
        ensureOrderMetadataInfoIsMutable();
        orderMetadataInfo_.add(index, value);
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void addAllOrderMetadataInfo(
            Iterable<? extends OrderMetadata> values) {
        ensureOrderMetadataInfoIsMutable();
        AbstractMessageLite.addAll(
                values, orderMetadataInfo_);
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void clearOrderMetadataInfo() {
        orderMetadataInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated OrderMetadata order_metadata_info = 7;</code>
     */
    private void removeOrderMetadataInfo(int index) {
        ensureOrderMetadataInfoIsMutable();
        orderMetadataInfo_.remove(index);
    }

    public static final int ORDER_CTA_INFO_FIELD_NUMBER = 8;
    private Internal.ProtobufList<OrderCta> orderCtaInfo_;
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    public List<OrderCta> getOrderCtaInfoList() {
        return orderCtaInfo_;
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    public List<? extends OrderCtaOrBuilder>
    getOrderCtaInfoOrBuilderList() {
        return orderCtaInfo_;
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    public int getOrderCtaInfoCount() {
        return orderCtaInfo_.size();
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    public OrderCta getOrderCtaInfo(int index) {
        return orderCtaInfo_.get(index);
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    public OrderCtaOrBuilder getOrderCtaInfoOrBuilder(
            int index) {
        return orderCtaInfo_.get(index);
    }
    private void ensureOrderCtaInfoIsMutable() {
        Internal.ProtobufList<OrderCta> tmp = orderCtaInfo_;
        if (!tmp.isModifiable()) {
            orderCtaInfo_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void setOrderCtaInfo(
            int index, OrderCta value) {
        value.getClass();
        ensureOrderCtaInfoIsMutable();
        orderCtaInfo_.set(index, value);
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void addOrderCtaInfo(OrderCta value) {
        value.getClass();
        ensureOrderCtaInfoIsMutable();
        orderCtaInfo_.add(value);
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void addOrderCtaInfo(
            int index, OrderCta value) {
        value.getClass();
        ensureOrderCtaInfoIsMutable();
        orderCtaInfo_.add(index, value);
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void addAllOrderCtaInfo(
            Iterable<? extends OrderCta> values) {
        ensureOrderCtaInfoIsMutable();
        AbstractMessageLite.addAll(
                values, orderCtaInfo_);
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void clearOrderCtaInfo() {
        orderCtaInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated OrderCta order_cta_info = 8;</code>
     */
    private void removeOrderCtaInfo(int index) {
        ensureOrderCtaInfoIsMutable();
        orderCtaInfo_.remove(index);
    }

    public static final int RESPONSE_FIELD_NUMBER = 9;
    private ResponseStatus response_;
    /**
     * <code>ResponseStatus response = 9;</code>
     */
    public boolean hasResponse() {
        return response_ != null;
    }
    /**
     * <code>ResponseStatus response = 9;</code>
     */
    public ResponseStatus getResponse() {
        return response_ == null ? ResponseStatus.getDefaultInstance() : response_;
    }
    /**
     * <code>ResponseStatus response = 9;</code>
     */
    private void setResponse(ResponseStatus value) {
        value.getClass();
        response_ = value;
    }
    /**
     * <code>ResponseStatus response = 9;</code>
     */
    private void clearResponse() { response_ = null;}
    /**
     * <code>ResponseStatus response = 9;</code>
     */
    private void mergeResponse(ResponseStatus value) {
        value.getClass();
        if (response_ != null &&
                response_ != ResponseStatus.getDefaultInstance()) {
            response_ =
                    ResponseStatus.newBuilder(response_).mergeFrom(value).buildPartial();
        } else {
            response_ = value;
        }
    }

    public static OrderAttributeResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderAttributeResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAttributeResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderAttributeResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAttributeResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OrderAttributeResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAttributeResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderAttributeResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderAttributeResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderAttributeResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderAttributeResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderAttributeResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderAttributeResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderAttributeResponse, Builder> implements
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
                return new OrderAttributeResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "categoryName_",
                        "orderId_",
                        "orderDate_",
                        "orderStatus_",
                        "orderInfoText_",
                        "totalOrderVale_",
                        "orderMetadataInfo_",
                        OrderMetadata.class,
                        "orderCtaInfo_",
                        OrderCta.class,
                        "response_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003"
                                + "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u001b\t\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OrderAttributeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderAttributeResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderAttributeResponse>(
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


    private static final OrderAttributeResponse DEFAULT_INSTANCE;
    static {
        OrderAttributeResponse defaultInstance = new OrderAttributeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderAttributeResponse.class, defaultInstance);
    }

    public static OrderAttributeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OrderAttributeResponse> PARSER;

    public static Parser<OrderAttributeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
