package com.torverio.donation.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ProgramNgoData
        extends GeneratedMessageLite<ProgramNgoData, ProgramNgoData.ProgramNgoDataBuilder>
        implements ProgramNgoDataOrBuilder {

    public static final int CAUSE_ID_FIELD_NUMBER = 3;
    public static final int CAUSE_NAME_FIELD_NUMBER = 2;
    public static final int IMAGE_URL_FIELD_NUMBER = 1;
    public static final int LOCATION_NAME_FIELD_NUMBER = 4;
    public static final int NGO_NAME_FIELD_NUMBER = 6;
    public static final int PROGRAM_NAME_FIELD_NUMBER = 5;
    public static final int PROGRAM_NGO_ID_FIELD_NUMBER = 7;
    public static final int TAB_DATA_FIELD_NUMBER = 10;
    public static final int TAG_DATA_FIELD_NUMBER = 8;
    public static final int VENDOR_IMAGE_URL_FIELD_NUMBER = 9;
    private static final ProgramNgoData DEFAULT_INSTANCE;
    private static volatile Parser<ProgramNgoData> PARSER;
    private String imageUrl_ = "";
    private String causeName_ = "";
    private int causeId_;
    private String locationName_ = "";
    private String programName_ = "";
    private String ngoName_ = "";
    private int programNgoId_;
    private Internal.ProtobufList<TagData> tagData_ = emptyProtobufList();
    private String vendorImageUrl_ = "";
    private Internal.ProtobufList<TabData> tabData_ = emptyProtobufList();

    static {
        ProgramNgoData instance = new ProgramNgoData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProgramNgoData.class, instance);
    }

    private ProgramNgoData() {
    }

    public static ProgramNgoData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProgramNgoDataBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProgramNgoDataBuilder newBuilder(ProgramNgoData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProgramNgoData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoData parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProgramNgoData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoData parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProgramNgoData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoData parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProgramNgoData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoData parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ProgramNgoData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoData parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ProgramNgoData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoData parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Parser<ProgramNgoData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    private void setImageUrl(String value) {
        value.getClass();
        imageUrl_ = value;
    }

    private void setImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();
    }

    private void clearImageUrl() {
        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    public String getCauseName() {
        return causeName_;
    }

    public ByteString getCauseNameBytes() {
        return ByteString.copyFromUtf8(causeName_);
    }

    private void setCauseName(String value) {
        value.getClass();
        causeName_ = value;
    }

    private void setCauseNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        causeName_ = value.toStringUtf8();
    }

    private void clearCauseName() {
        causeName_ = getDefaultInstance().getCauseName();
    }

    public int getCauseId() {
        return causeId_;
    }

    private void setCauseId(int value) {
        causeId_ = value;
    }

    private void clearCauseId() {
        causeId_ = 0;
    }

    public String getLocationName() {
        return locationName_;
    }

    public ByteString getLocationNameBytes() {
        return ByteString.copyFromUtf8(locationName_);
    }

    private void setLocationName(String value) {
        value.getClass();
        locationName_ = value;
    }

    private void setLocationNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        locationName_ = value.toStringUtf8();
    }

    private void clearLocationName() {
        locationName_ = getDefaultInstance().getLocationName();
    }

    public String getProgramName() {
        return programName_;
    }

    public ByteString getProgramNameBytes() {
        return ByteString.copyFromUtf8(programName_);
    }

    private void setProgramName(String value) {
        value.getClass();
        programName_ = value;
    }

    private void setProgramNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        programName_ = value.toStringUtf8();
    }

    private void clearProgramName() {
        programName_ = getDefaultInstance().getProgramName();
    }

    public String getNgoName() {
        return ngoName_;
    }

    public ByteString getNgoNameBytes() {
        return ByteString.copyFromUtf8(ngoName_);
    }

    private void setNgoName(String value) {
        value.getClass();
        ngoName_ = value;
    }

    private void setNgoNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ngoName_ = value.toStringUtf8();
    }

    private void clearNgoName() {
        ngoName_ = getDefaultInstance().getNgoName();
    }

    public int getProgramNgoId() {
        return programNgoId_;
    }

    private void setProgramNgoId(int value) {
        programNgoId_ = value;
    }

    private void clearProgramNgoId() {
        programNgoId_ = 0;
    }

    public List<TagData> getTagDataList() {
        return tagData_;
    }

    public List<? extends TagDataOrBuilder> getTagDataOrBuilderList() {
        return tagData_;
    }

    public int getTagDataCount() {
        return tagData_.size();
    }

    public TagData getTagData(int index) {
        return tagData_.get(index);
    }

    public TagDataOrBuilder getTagDataOrBuilder(int index) {
        return tagData_.get(index);
    }

    private void ensureTagDataIsMutable() {
        Internal.ProtobufList<TagData> list = tagData_;
        if (!list.isModifiable()) {
            tagData_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setTagData(int index, TagData value) {
        value.getClass();
        ensureTagDataIsMutable();
        tagData_.set(index, value);
    }

    private void addTagData(TagData value) {
        value.getClass();
        ensureTagDataIsMutable();
        tagData_.add(value);
    }

    private void addTagData(int index, TagData value) {
        value.getClass();
        ensureTagDataIsMutable();
        tagData_.add(index, value);
    }

    private void addAllTagData(Iterable<? extends TagData> values) {
        ensureTagDataIsMutable();
        AbstractMessageLite.addAll(values, tagData_);
    }

    private void clearTagData() {
        tagData_ = emptyProtobufList();
    }

    private void removeTagData(int index) {
        ensureTagDataIsMutable();
        tagData_.remove(index);
    }

    public String getVendorImageUrl() {
        return vendorImageUrl_;
    }

    public ByteString getVendorImageUrlBytes() {
        return ByteString.copyFromUtf8(vendorImageUrl_);
    }

    private void setVendorImageUrl(String value) {
        value.getClass();
        vendorImageUrl_ = value;
    }

    private void setVendorImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        vendorImageUrl_ = value.toStringUtf8();
    }

    private void clearVendorImageUrl() {
        vendorImageUrl_ = getDefaultInstance().getVendorImageUrl();
    }

    public List<TabData> getTabDataList() {
        return tabData_;
    }

    public List<? extends TabDataOrBuilder> getTabDataOrBuilderList() {
        return tabData_;
    }

    public int getTabDataCount() {
        return tabData_.size();
    }

    public TabData getTabData(int index) {
        return tabData_.get(index);
    }

    public TabDataOrBuilder getTabDataOrBuilder(int index) {
        return tabData_.get(index);
    }

    private void ensureTabDataIsMutable() {
        Internal.ProtobufList<TabData> list = tabData_;
        if (!list.isModifiable()) {
            tabData_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setTabData(int index, TabData value) {
        value.getClass();
        ensureTabDataIsMutable();
        tabData_.set(index, value);
    }

    private void addTabData(TabData value) {
        value.getClass();
        ensureTabDataIsMutable();
        tabData_.add(value);
    }

    private void addTabData(int index, TabData value) {
        value.getClass();
        ensureTabDataIsMutable();
        tabData_.add(index, value);
    }

    private void addAllTabData(Iterable<? extends TabData> values) {
        ensureTabDataIsMutable();
        AbstractMessageLite.addAll(values, tabData_);
    }

    private void clearTabData() {
        tabData_ = emptyProtobufList();
    }

    private void removeTabData(int index) {
        ensureTabDataIsMutable();
        tabData_.remove(index);
    }


    @Override // com.google.protobuf.GeneratedMessageLite
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProgramNgoData();
            case NEW_BUILDER:
                return new ProgramNgoDataBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"imageUrl_", "causeName_", "causeId_", "locationName_", "programName_", "ngoName_", "programNgoId_", "tagData_", TagData.class, "vendorImageUrl_", "tabData_", TabData.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u0006\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0006\b\u001b\t\u0208\n\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProgramNgoData> parser = PARSER;
                if (parser == null) {
                    synchronized (ProgramNgoData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ProgramNgoDataBuilder extends GeneratedMessageLite.Builder<ProgramNgoData, ProgramNgoDataBuilder> implements ProgramNgoDataOrBuilder {
        private ProgramNgoDataBuilder() {
            super(ProgramNgoData.DEFAULT_INSTANCE);
        }
    }
}
