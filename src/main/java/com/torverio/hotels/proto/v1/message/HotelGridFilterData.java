package com.torverio.hotels.proto.v1.message;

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

public final class HotelGridFilterData extends
        GeneratedMessageLite<HotelGridFilterData, HotelGridFilterData.HotelGridFilterDataBuilder> implements
        MessageLiteOrBuilder {
    private static final HotelGridFilterData DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int SUBTITLE_FIELD_NUMBER = 3;
    public static final int SUBFILTERLIST_FIELD_NUMBER = 4;
    private static volatile Parser<HotelGridFilterData> PARSER;
    /**
     *
     * int32 id = 1;
     */
    private int id_;

    /**
     *
     * string title = 2;
     */
    private String title_;

    /**
     *
     * string subTitle = 3;
     */
    private String subTitle_;

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private Internal.ProtobufList<HotelGridFilterItemData> subFilterList_;

    private HotelGridFilterData() {
        title_ = "";
        subTitle_ = "";
        subFilterList_ = emptyProtobufList();
    }

    /**
     *
     * int32 id = 1;
     */
    public int getId() {
        return id_;
    }

    private void setId(int value) {

        id_ = value;
    }

    private void clearId() {

        id_ = 0;
    }

    /**
     *
     * string title = 2;
     */
    public String getTitle() {
        return title_;
    }

    /**
     *
     * string title = 2;
     */

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    private void setTitle(String value) {
        value.getClass();

        title_ = value;
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        title_ = value.toStringUtf8();
    }

    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    /**
     *
     * string subTitle = 3;
     */
    public String getSubTitle() {
        return subTitle_;
    }

    /**
     *
     * string subTitle = 3;
     */

    public ByteString getSubTitleBytes() {
        return ByteString.copyFromUtf8(subTitle_);
    }

    private void setSubTitle(String value) {
        value.getClass();

        subTitle_ = value;
    }

    private void setSubTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        subTitle_ = value.toStringUtf8();
    }

    private void clearSubTitle() {
        subTitle_ = getDefaultInstance().getSubTitle();
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    public List<HotelGridFilterItemData> getSubFilterListList() {
        return subFilterList_;
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    public List<? extends GridFilterItemDataOrBuilder> getSubFilterListOrBuilderList() {
        return subFilterList_;
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    public int getSubFilterListCount() {
        return subFilterList_.size();
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    public HotelGridFilterItemData getSubFilterList(int index) {
        return subFilterList_.get(index);
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    public GridFilterItemDataOrBuilder getSubFilterListOrBuilder(
            int index) {
        return subFilterList_.get(index);
    }

    private void ensureSubFilterListIsMutable() {
        Internal.ProtobufList<HotelGridFilterItemData> tmp = subFilterList_;
        if (!tmp.isModifiable()) {
            subFilterList_ =
                    mutableCopy(tmp);
        }
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void setSubFilterList(
            int index, HotelGridFilterItemData value) {
        value.getClass();
        ensureSubFilterListIsMutable();
        subFilterList_.set(index, value);
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void addSubFilterList(HotelGridFilterItemData value) {
        value.getClass();
        ensureSubFilterListIsMutable();
        subFilterList_.add(value);
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void addSubFilterList(
            int index, HotelGridFilterItemData value) {
        value.getClass();
        ensureSubFilterListIsMutable();
        subFilterList_.add(index, value);
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void addAllSubFilterList(
            Iterable<? extends HotelGridFilterItemData> values) {
        ensureSubFilterListIsMutable();
        addAll(values, subFilterList_);
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void clearSubFilterList() {
        subFilterList_ = emptyProtobufList();
    }

    /**
     *
     * repeated HotelGridFilterItemData subFilterList = 4;
     */
    private void removeSubFilterList(int index) {
        ensureSubFilterListIsMutable();
        subFilterList_.remove(index);
    }

    public static HotelGridFilterData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HotelGridFilterDataBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelGridFilterDataBuilder newBuilder(HotelGridFilterData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<HotelGridFilterData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HotelGridFilterData parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGridFilterData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelGridFilterData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelGridFilterData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelGridFilterData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelGridFilterData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelGridFilterData parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGridFilterData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelGridFilterData parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGridFilterData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelGridFilterData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelGridFilterData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new HotelGridFilterData();
        case NEW_BUILDER:
            return new HotelGridFilterDataBuilder();
        case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {
                    "id_",
                    "title_",
                    "subTitle_",
                    "subFilterList_",
                    HotelGridFilterItemData.class,
            };
            String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<HotelGridFilterData> tmpParser = PARSER;
            if (tmpParser == null) {
                synchronized (HotelGridFilterData.class) {
                    tmpParser = PARSER;
                    if (tmpParser == null) {
                        tmpParser =
                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = tmpParser;
                    }
                }
            }
            return tmpParser;
        case GET_MEMOIZED_IS_INITIALIZED:
            return Byte.valueOf((byte) 1);
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class HotelGridFilterDataBuilder extends
            GeneratedMessageLite.Builder<
                    HotelGridFilterData, HotelGridFilterDataBuilder> implements
            MessageLiteOrBuilder {

        private HotelGridFilterDataBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    static {
        DEFAULT_INSTANCE = new HotelGridFilterData();
        registerDefaultInstance(HotelGridFilterData.class, DEFAULT_INSTANCE);
    }

}
