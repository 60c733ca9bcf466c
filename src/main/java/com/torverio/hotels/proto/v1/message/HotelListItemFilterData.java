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

public final class HotelListItemFilterData extends
        GeneratedMessageLite<
                HotelListItemFilterData,
                HotelListItemFilterData.HotelListItemFilterBuilder> implements
        HotelListItemFilterDataOrBuilder {
    private HotelListItemFilterData() {
        descText_ = "";
        iconUrl_ = "";
    }

    public static final int DESCTEXT_FIELD_NUMBER = 4;
    public static final int ICONURL_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISICONVISIBLE_FIELD_NUMBER = 2;
    public static final int ISSELECTED_FIELD_NUMBER = 3;
    private static final HotelListItemFilterData DEFAULT_INSTANCE;
    private static volatile Parser<HotelListItemFilterData> PARSER;

    static {
        DEFAULT_INSTANCE = new HotelListItemFilterData();
        GeneratedMessageLite.registerDefaultInstance(HotelListItemFilterData.class,
                DEFAULT_INSTANCE);
    }

    private String descText_;
    private String iconUrl_;
    private int id_;
    private boolean isIconVisible_;
    private boolean isSelected_;

    public static HotelListItemFilterData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HotelListItemFilterData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<HotelListItemFilterData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object
            arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelListItemFilterData();
            case NEW_BUILDER:
                return new HotelListItemFilterBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[]{
                        "id_",
                        "isIconVisible_",
                        "isSelected_",
                        "descText_",
                        "iconUrl_"};

                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0004\u0002\u0007\u0003\u0007\u0004\u0208\u0005\u0208",
                        objectArray);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser HotelListItemFilterDataCParser = PARSER;
                if (HotelListItemFilterDataCParser == null) {
                    synchronized (HotelListItemFilterData.class) {
                        HotelListItemFilterDataCParser = PARSER;
                        if (HotelListItemFilterDataCParser == null) {
                            PARSER =
                                    HotelListItemFilterDataCParser =
                                            (Parser) new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return HotelListItemFilterDataCParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static HotelListItemFilterData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelListItemFilterData parseFrom(ByteBuffer arg1)
            throws InvalidProtocolBufferException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListItemFilterBuilder newBuilder() {
        return (HotelListItemFilterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HotelListItemFilterBuilder extends
            GeneratedMessageLite.Builder<HotelListItemFilterData,
                    HotelListItemFilterBuilder> implements
            HotelListItemFilterDataOrBuilder {
        private HotelListItemFilterBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public HotelListItemFilterBuilder setIsSelected(boolean value) {
            copyOnWrite();
            instance.setIsSelected(value);
            return this;
        }
    }

    private void clearDescText() {
        this.descText_ = getDefaultInstance().getDescText();
    }

    private void clearIconUrl() {
        this.iconUrl_ = getDefaultInstance().getIconUrl();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearIsIconVisible() {
        this.isIconVisible_ = false;
    }

    private void clearIsSelected() {
        this.isSelected_ = false;
    }

    public static HotelListItemFilterData parseFrom(ByteBuffer arg1,
                                                    ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListItemFilterData parseFrom(ByteString arg1)
            throws InvalidProtocolBufferException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListItemFilterData parseFrom(ByteString arg1,
                                                    ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListItemFilterData parseFrom(byte[] arg1,
                                                    ExtensionRegistryLite arg2)
            throws InvalidProtocolBufferException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListItemFilterData parseFrom(InputStream arg1)
            throws IOException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListItemFilterData parseFrom(InputStream arg1,
                                                    ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListItemFilterData parseDelimitedFrom(InputStream arg1,
                                                             ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseDelimitedFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    public static HotelListItemFilterData parseFrom(CodedInputStream arg1)
            throws IOException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1);
    }

    public static HotelListItemFilterData parseFrom(CodedInputStream arg1,
                                                    ExtensionRegistryLite arg2)
            throws IOException {
        return (HotelListItemFilterData) GeneratedMessageLite.
                parseFrom(
                        DEFAULT_INSTANCE,
                        arg1,
                        arg2);
    }

    private void setDescText(String value) {
        Objects.requireNonNull(value);
        this.descText_ = value;
    }

    private void setDescTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.descText_ = value.toStringUtf8();
    }

    private void setIconUrl(String value) {
        Objects.requireNonNull(value);
        this.iconUrl_ = value;
    }

    private void setIconUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.iconUrl_ = value.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setIsIconVisible(boolean value) {
        this.isIconVisible_ = value;
    }

    private void setIsSelected(boolean value) {
        this.isSelected_ = value;
    }

    public String getDescText() {
        return this.descText_;
    }

    public ByteString getDescTextBytes() {
        return ByteString.copyFromUtf8(this.descText_);
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public ByteString getIconUrlBytes() {
        return ByteString.copyFromUtf8(this.iconUrl_);
    }

    public int getId() {
        return this.id_;
    }

    public boolean getIsIconVisible() {
        return this.isIconVisible_;
    }

    public boolean getIsSelected() {
        return this.isSelected_;
    }

    public static HotelListItemFilterBuilder newBuilder(HotelListItemFilterData arg1) {
        return (HotelListItemFilterBuilder) DEFAULT_INSTANCE.createBuilder(arg1);
    }
}
