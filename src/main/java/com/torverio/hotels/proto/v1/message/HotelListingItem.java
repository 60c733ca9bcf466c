package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class HotelListingItem extends
        GeneratedMessageLite<
                HotelListingItem,
                HotelListingItem.HotelListingItemBuilder> implements
        HotelListingItemOrBuilder {
    private HotelListingItem() {
        listItemDataCase_ = 0;
    }

    private static final HotelListingItem DEFAULT_INSTANCE;
    private static volatile Parser<HotelListingItem> PARSER;

    public enum ListItemDataCase {
        BANNERITEMDATA(1),
        HOTELITEMDATA(2),
        LISTITEMDATA_NOT_SET(0);

        private final int value;

        private ListItemDataCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ListItemDataCase valueOf(int value) {
            return forNumber(value);
        }

        public static ListItemDataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return BANNERITEMDATA;
                case 2:
                    return HOTELITEMDATA;
                case 0:
                    return LISTITEMDATA_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final int BANNERITEMDATA_FIELD_NUMBER = 1;
    public static final int HOTELITEMDATA_FIELD_NUMBER = 2;

    static {
        DEFAULT_INSTANCE = new HotelListingItem();
        GeneratedMessageLite.registerDefaultInstance(HotelListingItem.class,
                DEFAULT_INSTANCE);
    }

    private Object listItemData_;
    private int listItemDataCase_;

    public static HotelListingItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelListingItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelListingItem();
            case NEW_BUILDER:
                return new HotelListingItemBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[]{
                        "listItemData_",
                        "listItemDataCase_",
                        BannerItemData.class,
                        HotelItemData.class};

                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
                        objectArray);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser HotelListingItemCParser = PARSER;
                if (HotelListingItemCParser == null) {
                    synchronized (HotelListingItem.class) {
                        HotelListingItemCParser = PARSER;
                        if (HotelListingItemCParser == null) {
                            PARSER =
                                    HotelListingItemCParser =
                                            (Parser) new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return HotelListingItemCParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public BannerItemData getBannerItemData() {
        if (this.listItemDataCase_ == 1) {
            return (BannerItemData) this.listItemData_;
        }
        return BannerItemData.getDefaultInstance();
    }

    public HotelItemData getHotelItemData() {
        if (this.listItemDataCase_ == 2) {
            return (HotelItemData) this.listItemData_;
        }
        return HotelItemData.getDefaultInstance();
    }

    public ListItemDataCase getListItemDataCase() {
        return ListItemDataCase.forNumber(this.listItemDataCase_);
    }

        public boolean hasBannerItemData() {
        return this.listItemDataCase_ == 1;
    }

        public boolean hasHotelItemData() {
        return this.listItemDataCase_ == 2;
    }

    private void clearBannerItemData() {
        if (this.listItemDataCase_ == 1) {
            this.listItemDataCase_ = 0;
            this.listItemData_ = null;
        }
    }

    private void clearHotelItemData() {
        if (this.listItemDataCase_ == 2) {
            this.listItemDataCase_ = 0;
            this.listItemData_ = null;
        }
    }

    private void clearListItemData() {
        this.listItemDataCase_ = 0;
        this.listItemData_ = null;
    }

    @SuppressWarnings("unused")
    private void mergeBannerItemData(BannerItemData arg1) {
        Objects.requireNonNull(arg1);
        if (this.listItemDataCase_ == 1 &&
                this.listItemData_ != BannerItemData.getDefaultInstance()) {
            this.listItemData_ = BannerItemData.newBuilder(((BannerItemData) this.listItemData_)).mergeFrom(arg1).buildPartial();
        } else {
            this.listItemData_ = arg1;
        }
        this.listItemDataCase_ = 1;
    }

    @SuppressWarnings("unused")
    private void mergeHotelItemData(HotelItemData arg1) {
        Objects.requireNonNull(arg1);
        if (this.listItemDataCase_ == 2 &&
                this.listItemData_ != HotelItemData.getDefaultInstance()) {
            this.listItemData_ = HotelItemData.newBuilder((HotelItemData) this.listItemData_).mergeFrom(arg1).buildPartial();
        } else {
            this.listItemData_ = arg1;
        }
        this.listItemDataCase_ = 2;
    }

    public static HotelListingItemBuilder newBuilder() {
        return (HotelListingItemBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HotelListingItemBuilder extends
            GeneratedMessageLite.Builder<HotelListingItem, HotelListingItemBuilder> implements
            HotelListingItemOrBuilder {
        private HotelListingItemBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static HotelListingItem parseDelimitedFrom(InputStream arg1) throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseDelimitedFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListingItem parseFrom(ByteBuffer arg1)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    private void setBannerItemData(BannerItemData arg1) {
        Objects.requireNonNull(arg1);
        this.listItemData_ = arg1;
        this.listItemDataCase_ = 1;
    }

    private void setHotelItemData(HotelItemData arg1) {
        Objects.requireNonNull(arg1);
        this.listItemData_ = arg1;
        this.listItemDataCase_ = 2;
    }

    public static HotelListingItemBuilder newBuilder(HotelListingItem arg1) {
        return (HotelListingItemBuilder) DEFAULT_INSTANCE.createBuilder(arg1);
    }

    public static HotelListingItem parseDelimitedFrom(InputStream arg1,
                                                      ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseDelimitedFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListingItem parseFrom(ByteBuffer arg1,
                                             ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListingItem parseFrom(ByteString arg1)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListingItem parseFrom(ByteString arg1,
                                             ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListingItem parseFrom(byte[] arg1)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListingItem parseFrom(byte[] arg1,
                                             ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListingItem parseFrom(InputStream arg1)
            throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListingItem parseFrom(InputStream arg1,
                                             ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListingItem parseFrom(CodedInputStream arg1)
            throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListingItem parseFrom(CodedInputStream arg1,
                                             ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListingItem) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }
}
