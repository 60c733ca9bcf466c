package com.torverio.donation.v1.messages;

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

public final class ProgramNgoDetailsRequest extends
        GeneratedMessageLite<ProgramNgoDetailsRequest,
                ProgramNgoDetailsRequest.ProgramNgoDetailsRequestBuilder> implements
        MessageLiteOrBuilder {
    private ProgramNgoDetailsRequest() {
        appliedFilter_ = emptyProtobufList();
        appliedSort_ = emptyProtobufList();
        searchKey_ = "";
    }

    public static final int CAUSE_ID_FIELD_NUMBER = 1;
    public static final int APPLIED_FILTER_FIELD_NUMBER = 2;
    public static final int APPLIED_SORT_FIELD_NUMBER = 3;
    public static final int IS_RECOMMENDED_FIELD_NUMBER = 4;
    public static final int ERROR_RESPONSE_FIELD_NUMBER = 5;
    public static final int LIST_TYPE_FIELD_NUMBER = 6;
    public static final int OFFSET_FIELD_NUMBER = 7;
    public static final int LIMIT_FIELD_NUMBER = 8;
    public static final int SEARCH_KEY_FIELD_NUMBER = 9;
    private static volatile Parser<ProgramNgoDetailsRequest> PARSER;
    private static final ProgramNgoDetailsRequest DEFAULT_INSTANCE;

    static {
        ProgramNgoDetailsRequest programNgoDetailsRequest = new ProgramNgoDetailsRequest();
        DEFAULT_INSTANCE = programNgoDetailsRequest;
        GeneratedMessageLite.registerDefaultInstance(ProgramNgoDetailsRequest.class, programNgoDetailsRequest);
    }

    private int causeId_;
    private Internal.ProtobufList<AppliedFilters> appliedFilter_;
    private Internal.ProtobufList<AppliedSort> appliedSort_;
    private boolean isRecommended_;
    private ErrorResponse errorResponse_;
    private int listType_;
    private int offset_;
    private int limit_;
    private String searchKey_;

    public static ProgramNgoDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProgramNgoDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProgramNgoDetailsRequestBuilder newBuilder() {
        return (ProgramNgoDetailsRequestBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ProgramNgoDetailsRequestBuilder newBuilder(ProgramNgoDetailsRequest programNgoDetailsRequest) {
        return (ProgramNgoDetailsRequestBuilder)DEFAULT_INSTANCE.createBuilder(programNgoDetailsRequest);
    }

    public static ProgramNgoDetailsRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoDetailsRequest parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ProgramNgoDetailsRequest)GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProgramNgoDetailsRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoDetailsRequest parseFrom(ByteBuffer data,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgramNgoDetailsRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoDetailsRequest parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgramNgoDetailsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProgramNgoDetailsRequest parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProgramNgoDetailsRequest parseFrom(InputStream input)
            throws IOException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoDetailsRequest parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProgramNgoDetailsRequest parseFrom(CodedInputStream input)
            throws IOException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProgramNgoDetailsRequest parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (ProgramNgoDetailsRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * @return The causeId.
     */
    public int getCauseId() {
        return causeId_;
    }
    private void setCauseId(int value) {
        
        causeId_ = value;
    }
    private void clearCauseId() {

        causeId_ = 0;
    }

    public List<AppliedFilters> getAppliedFilterList() {
        return appliedFilter_;
    }
    public List<? extends AppliedFiltersOrBuilder>
    getAppliedFilterOrBuilderList() {
        return appliedFilter_;
    }
    public int getAppliedFilterCount() {
        return appliedFilter_.size();
    }
    public AppliedFilters getAppliedFilter(int index) {
        return appliedFilter_.get(index);
    }
    public AppliedFiltersOrBuilder getAppliedFilterOrBuilder(
            int index) {
        return appliedFilter_.get(index);
    }
    private void ensureAppliedFilterIsMutable() {
        Internal.ProtobufList<AppliedFilters> tmp = appliedFilter_;
        if (!tmp.isModifiable()) {
            appliedFilter_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAppliedFilter(
            int index, AppliedFilters value) {
        value.getClass();
        ensureAppliedFilterIsMutable();
        appliedFilter_.set(index, value);
    }
    private void addAppliedFilter(AppliedFilters value) {
        value.getClass();
        ensureAppliedFilterIsMutable();
        appliedFilter_.add(value);
    }
    private void addAppliedFilter(
            int index, AppliedFilters value) {
        value.getClass();
        ensureAppliedFilterIsMutable();
        appliedFilter_.add(index, value);
    }
    private void addAllAppliedFilter(
            Iterable<? extends AppliedFilters> values) {
        ensureAppliedFilterIsMutable();
        AbstractMessageLite.addAll(
                values, appliedFilter_);
    }
    private void clearAppliedFilter() {
        appliedFilter_ = emptyProtobufList();
    }
    private void removeAppliedFilter(int index) {
        ensureAppliedFilterIsMutable();
        appliedFilter_.remove(index);
    }

    public List<AppliedSort> getAppliedSortList() {
        return appliedSort_;
    }
    public List<? extends
            AppliedSortOrBuilder> getAppliedSortOrBuilderList() {
        return appliedSort_;
    }
    public int getAppliedSortCount() {
        return appliedSort_.size();
    }
    public AppliedSort getAppliedSort(int index) {
        return appliedSort_.get(index);
    }
    public AppliedSortOrBuilder getAppliedSortOrBuilder(
            int index) {
        return appliedSort_.get(index);
    }
    private void ensureAppliedSortIsMutable() {
        Internal.ProtobufList<AppliedSort> tmp = appliedSort_;
        if (!tmp.isModifiable()) {
            appliedSort_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAppliedSort(
            int index, AppliedSort value) {
        value.getClass();
        ensureAppliedSortIsMutable();
        appliedSort_.set(index, value);
    }
    private void addAppliedSort(AppliedSort value) {
        value.getClass();
        ensureAppliedSortIsMutable();
        appliedSort_.add(value);
    }
    private void addAppliedSort(
            int index, AppliedSort value) {
        value.getClass();
        ensureAppliedSortIsMutable();
        appliedSort_.add(index, value);
    }
    private void addAllAppliedSort(
            Iterable<? extends AppliedSort> values) {
        ensureAppliedSortIsMutable();
        AbstractMessageLite.addAll(
                values, appliedSort_);
    }
    private void clearAppliedSort() {
        appliedSort_ = emptyProtobufList();
    }
    private void removeAppliedSort(int index) {
        ensureAppliedSortIsMutable();
        appliedSort_.remove(index);
    }

    /**
     * @return The isRecommended.
     */
    public boolean getIsRecommended() {
        return isRecommended_;
    }
    private void setIsRecommended(boolean value) {

        isRecommended_ = value;
    }
    private void clearIsRecommended() {

        isRecommended_ = false;
    }

    public boolean hasErrorResponse() {
        return errorResponse_ != null;
    }
    public ErrorResponse getErrorResponse() {
        return errorResponse_ == null ? ErrorResponse.getDefaultInstance() : errorResponse_;
    }
    private void setErrorResponse(ErrorResponse value) {
        value.getClass();
        errorResponse_ = value;
    }
    private void mergeErrorResponse(ErrorResponse value) {
        value.getClass();
        if (errorResponse_ != null &&
                errorResponse_ != ErrorResponse.getDefaultInstance()) {
            errorResponse_ =
                    ErrorResponse.newBuilder(errorResponse_).mergeFrom(value).buildPartial();
        } else {
            errorResponse_ = value;
        }
    }
    private void clearErrorResponse() {  errorResponse_ = null;
    }

    /**
     * @return The enum numeric value on the wire for listType.
     */
    public int getListTypeValue() {
        return listType_;
    }
    /**
     * @return The listType.
     */
    public CategoryType getListType() {
        CategoryType result = CategoryType.forNumber(listType_);
        return result == null ? CategoryType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for listType to set.
     */
    private void setListTypeValue(int value) {
        listType_ = value;
    }
    /**
     * @param value The listType to set.
     */
    private void setListType(CategoryType value) {
        listType_ = value.getNumber();
    }
    private void clearListType() {

        listType_ = 0;
    }

    /**
     * @return The offset.
     */
    public int getOffset() {
        return offset_;
    }
    /**
     * @param value The offset to set.
     */
    private void setOffset(int value) {

        offset_ = value;
    }
    private void clearOffset() {

        offset_ = 0;
    }

    /**
     * @return The limit.
     */
    public int getLimit() {
        return limit_;
    }
    /**
     * @param value The limit to set.
     */
    private void setLimit(int value) {

        limit_ = value;
    }
    private void clearLimit() {

        limit_ = 0;
    }

    /**
     * @return The searchKey.
     */
    public String getSearchKey() {
        return searchKey_;
    }
    /**
     * @return The bytes for searchKey.
     */
    public ByteString
    getSearchKeyBytes() {
        return ByteString.copyFromUtf8(searchKey_);
    }
    /**
     * @param value The searchKey to set.
     */
    private void setSearchKey(
            String value) {
        value.getClass();
        searchKey_ = value;
    }
    private void clearSearchKey() {

        searchKey_ = getDefaultInstance().getSearchKey();
    }
    /**
     * @param value The bytes for searchKey to set.
     */
    private void setSearchKeyBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        searchKey_ = value.toStringUtf8();
    }

    @Override
    @SuppressWarnings({"unchecked", "checkstyle:MissingSwitchDefault"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProgramNgoDetailsRequest();
            }
            case NEW_BUILDER: {
                return new ProgramNgoDetailsRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "causeId_",
                        "appliedFilter_",
                        AppliedFilters.class,
                        "appliedSort_",
                        AppliedSort.class,
                        "isRecommended_",
                        "errorResponse_",
                        "listType_",
                        "offset_",
                        "limit_",
                        "searchKey_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\u0006\u0002\u001b"
                                + "\u0003\u001b\u0004\u0007\u0005\t\u0006\f\u0007\u0006"
                                + "\b\u0006\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProgramNgoDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ProgramNgoDetailsRequest.class) {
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

    public static final class ProgramNgoDetailsRequestBuilder extends
            Builder<
                    ProgramNgoDetailsRequest, ProgramNgoDetailsRequestBuilder> implements
            MessageLiteOrBuilder {
        private ProgramNgoDetailsRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * @param value The causeId to set.
         * @return This builder for chaining.
         */
        public ProgramNgoDetailsRequestBuilder setCauseId2(int value) {
            copyOnWrite();
            instance.setCauseId(value);
            return this;
        }
        /**
         * @param value The isRecommended to set.
         * @return This builder for chaining.
         */
        public ProgramNgoDetailsRequestBuilder setIsRecommended2(boolean value) {
            copyOnWrite();
            instance.setIsRecommended(value);
            return this;
        }
        /**
         * @param value The offset to set.
         * @return This builder for chaining.
         */
        public ProgramNgoDetailsRequestBuilder setOffset2(int value) {
            copyOnWrite();
            instance.setOffset(value);
            return this;
        }
        /**
         * @param value The limit to set.
         * @return This builder for chaining.
         */
        public ProgramNgoDetailsRequestBuilder setLimit3(int value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }
        /**
         * @param value The searchKey to set.
         * @return This builder for chaining.
         */
        public ProgramNgoDetailsRequestBuilder setSearchKey2(String value) {
            copyOnWrite();
            instance.setSearchKey(value);
            return this;
        }
    }
}
