package com.torbetra.commonservice.proto.messages;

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

public final class CouponsData extends GeneratedMessageLite<CouponsData, CouponsData.CouponsDataBuilder>
implements MessageLiteOrBuilder {

    public static final int COUPON_ATTRIBUTES_FIELD_NUMBER = 1;
    public static final int COUPON_DETAIL_DATA_FIELD_NUMBER = 2;
    public static final int INFO_TEXT_FIELD_NUMBER = 3;

    private static final CouponsData DEFAULT_INSTANCE;

    private static volatile Parser<CouponsData> PARSER;

    private Internal.ProtobufList<ItemAttribute> couponAttributes_ = emptyProtobufList();

    private Internal.ProtobufList<ItemAttribute> couponDetailData_ = emptyProtobufList();

    private ItemAttribute infoText_;

    private CouponsData() {
    }

    private void addAllCouponAttributes(final Iterable<? extends ItemAttribute> values) {
        this.ensureCouponAttributesIsMutable();
        AbstractMessageLite.addAll(values, this.couponAttributes_);
    }

    private void addAllCouponDetailData(final Iterable<? extends ItemAttribute> values) {
        this.ensureCouponDetailDataIsMutable();
        AbstractMessageLite.addAll(values, this.couponDetailData_);
    }

    private void addCouponAttributes(final int index, final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponAttributesIsMutable();
            this.couponAttributes_.add(index, attribute);
        }
    }

    private void addCouponAttributes(final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponAttributesIsMutable();
            this.couponAttributes_.add(attribute);
        }
    }

    private void addCouponDetailData(final int index, final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponDetailDataIsMutable();
            this.couponDetailData_.add(index, attribute);
        }
    }

    private void addCouponDetailData(final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponDetailDataIsMutable();
            this.couponDetailData_.add(attribute);
        }
    }

    private void clearCouponAttributes() {
        this.couponAttributes_ = emptyProtobufList();
    }

    private void clearCouponDetailData() {
        this.couponDetailData_ = emptyProtobufList();
    }

    private void clearInfoText() {
        this.infoText_ = null;
    }

    private void ensureCouponAttributesIsMutable() {
        Internal.ProtobufList<ItemAttribute> list = this.couponAttributes_;
        if (!list.isModifiable()) {
            this.couponAttributes_ = GeneratedMessageLite.mutableCopy(list);
        }

    }

    private void ensureCouponDetailDataIsMutable() {
        Internal.ProtobufList<ItemAttribute> list = this.couponDetailData_;
        if (!list.isModifiable()) {
            this.couponDetailData_ = GeneratedMessageLite.mutableCopy(list);
        }

    }

    public static CouponsData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeInfoText(final ItemAttribute value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            final ItemAttribute current = this.infoText_;
            if (current != null && current != ItemAttribute.getDefaultInstance()) {
                this.infoText_ = ItemAttribute.newBuilder(this.infoText_).mergeFrom(value).buildPartial();
            } else {
                this.infoText_ = value;
            }

        }
    }

    public static CouponsDataBuilder newBuilder() {
        return (CouponsDataBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static CouponsDataBuilder newBuilder(final CouponsData prototype) {
        return (CouponsDataBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CouponsData parseDelimitedFrom(final InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CouponsData parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CouponsData parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CouponsData parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CouponsData parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CouponsData parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CouponsData parseFrom(final CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CouponsData parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CouponsData parseFrom(final InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CouponsData parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CouponsData parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CouponsData parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<CouponsData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCouponAttributes(final int index) {
        this.ensureCouponAttributesIsMutable();
        this.couponAttributes_.remove(index);
    }

    private void removeCouponDetailData(final int index) {
        this.ensureCouponDetailDataIsMutable();
        this.couponDetailData_.remove(index);
    }

    private void setCouponAttributes(final int index, final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponAttributesIsMutable();
            this.couponAttributes_.set(index, attribute);
        }
    }

    private void setCouponDetailData(final int index, final ItemAttribute attribute) {
        if (attribute == null) {
            throw new NullPointerException();
        } else {
            this.ensureCouponDetailDataIsMutable();
            this.couponDetailData_.set(index, attribute);
        }
    }

    private void setInfoText(final ItemAttribute value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.infoText_ = value;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, final Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
           return new CouponsData();
        case NEW_BUILDER:
           return new CouponsDataBuilder();
        case BUILD_MESSAGE_INFO:
           Object[] objects = new Object[]{"couponAttributes_", ItemAttribute.class, "couponDetailData_", ItemAttribute.class, "infoText_"};
           return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\t", objects);
        case GET_DEFAULT_INSTANCE:
           return DEFAULT_INSTANCE;
        case GET_PARSER:
           // Lazily created once, guarded by double-checked locking.
           Parser<CouponsData> parser = PARSER;
           if (parser == null) {
              synchronized (CouponsData.class) {
                 parser = PARSER;
                 if (parser == null) {
                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                 }
              }
           }
           return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
           return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
           return null;
        default:
           throw new UnsupportedOperationException();
        }
    }

    public ItemAttribute getCouponAttributes(final int index) {
        return this.couponAttributes_.get(index);
    }

    public int getCouponAttributesCount() {
        return this.couponAttributes_.size();
    }

    public List<ItemAttribute> getCouponAttributesList() {
        return this.couponAttributes_;
    }

    public ItemAttributeOrBuilder getCouponAttributesOrBuilder(final int index) {
        return this.couponAttributes_.get(index);
    }

    public List<? extends ItemAttributeOrBuilder> getCouponAttributesOrBuilderList() {
        return this.couponAttributes_;
    }

    public ItemAttribute getCouponDetailData(final int index) {
        return this.couponDetailData_.get(index);
    }

    public int getCouponDetailDataCount() {
        return this.couponDetailData_.size();
    }

    public List<ItemAttribute> getCouponDetailDataList() {
        return this.couponDetailData_;
    }

    public ItemAttributeOrBuilder getCouponDetailDataOrBuilder(final int index) {
        return this.couponDetailData_.get(index);
    }

    public List<? extends ItemAttributeOrBuilder> getCouponDetailDataOrBuilderList() {
        return this.couponDetailData_;
    }

    public ItemAttribute getInfoText() {
        ItemAttribute current = this.infoText_;
        ItemAttribute result = current;
        if (current == null) {
            result = ItemAttribute.getDefaultInstance();
        }

        return result;
    }

    public boolean hasInfoText() {
        boolean present;
        if (this.infoText_ != null) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    static {
        CouponsData instance = new CouponsData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CouponsData.class, instance);
    }


    public static final class CouponsDataBuilder extends GeneratedMessageLite.Builder<CouponsData, CouponsData.CouponsDataBuilder>
implements MessageLiteOrBuilder {
        private CouponsDataBuilder() {
            super(CouponsData.DEFAULT_INSTANCE);
        }

    }
}
