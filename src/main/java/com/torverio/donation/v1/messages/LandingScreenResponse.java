package com.torverio.donation.v1.messages;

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

public final class LandingScreenResponse extends
        GeneratedMessageLite<LandingScreenResponse, LandingScreenResponse.Builder> implements
        MessageLiteOrBuilder {
    private LandingScreenResponse() {
        causeCategory_ = emptyProtobufList();
        recommenedCauseData_ = emptyProtobufList();
        pendingPaymentData_ = emptyProtobufList();
        abandonedCartData_ = emptyProtobufList();
        banner_ = emptyProtobufList();
    }

    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    private ResponseStatus responseStatus_;

    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
  responseStatus_ = value;
        
    }

    private void clearResponseStatus() {
        responseStatus_ = null;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
  if (responseStatus_ != null &&
        responseStatus_ != ResponseStatus.getDefaultInstance()) {
      responseStatus_ =
        ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
    } else {
      responseStatus_ = value;
    }
        
    }

    public static final int CAUSE_CATEGORY_FIELD_NUMBER = 2;
    private Internal.ProtobufList<CauseCategory> causeCategory_;

    public List<CauseCategory> getCauseCategoryList() {
        return causeCategory_;
    }

    public List<? extends CauseCategoryOrBuilder> 
            getCauseCategoryOrBuilderList() {
        return causeCategory_;
    }

    public int getCauseCategoryCount() {
        return causeCategory_.size();
    }

    public CauseCategory getCauseCategory(int index) {
        return causeCategory_.get(index);
    }

    public CauseCategoryOrBuilder getCauseCategoryOrBuilder(
            int index) {
        return causeCategory_.get(index);
    }
    private void ensureCauseCategoryIsMutable() {
        Internal.ProtobufList<CauseCategory> tmp = causeCategory_;
        if (!tmp.isModifiable()) {
            causeCategory_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCauseCategory(
        int index, CauseCategory value) {
        value.getClass();
  ensureCauseCategoryIsMutable();
        causeCategory_.set(index, value);
    }

    private void addCauseCategory(CauseCategory value) {
        value.getClass();
  ensureCauseCategoryIsMutable();
        causeCategory_.add(value);
    }

    private void addCauseCategory(
        int index, CauseCategory value) {
        value.getClass();
  ensureCauseCategoryIsMutable();
        causeCategory_.add(index, value);
    }

    private void addAllCauseCategory(
            Iterable<? extends CauseCategory> values) {
        ensureCauseCategoryIsMutable();
        AbstractMessageLite.addAll(
                values, causeCategory_);
    }

    private void clearCauseCategory() {
        causeCategory_ = emptyProtobufList();
    }

    private void removeCauseCategory(int index) {
        ensureCauseCategoryIsMutable();
        causeCategory_.remove(index);
    }

    public static final int CAUSE_DATA_LIMIT_FIELD_NUMBER = 3;
    private int causeDataLimit_;

    public int getCauseDataLimit() {
        return causeDataLimit_;
    }

    private void setCauseDataLimit(int value) {

        causeDataLimit_ = value;
    }

    private void clearCauseDataLimit() {

        causeDataLimit_ = 0;
    }

    public static final int RECOMMENED_CAUSE_DATA_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ProgramNgoData> recommenedCauseData_;

    public List<ProgramNgoData> getRecommenedCauseDataList() {
        return recommenedCauseData_;
    }

    public List<? extends ProgramNgoDataOrBuilder> 
            getRecommenedCauseDataOrBuilderList() {
        return recommenedCauseData_;
    }

    public int getRecommenedCauseDataCount() {
        return recommenedCauseData_.size();
    }

    public ProgramNgoData getRecommenedCauseData(int index) {
        return recommenedCauseData_.get(index);
    }

    public ProgramNgoDataOrBuilder getRecommenedCauseDataOrBuilder(
            int index) {
        return recommenedCauseData_.get(index);
    }
    private void ensureRecommenedCauseDataIsMutable() {
        Internal.ProtobufList<ProgramNgoData> tmp = recommenedCauseData_;
        if (!tmp.isModifiable()) {
            recommenedCauseData_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRecommenedCauseData(
        int index, ProgramNgoData value) {
        value.getClass();
  ensureRecommenedCauseDataIsMutable();
        recommenedCauseData_.set(index, value);
    }

    private void addRecommenedCauseData(ProgramNgoData value) {
        value.getClass();
  ensureRecommenedCauseDataIsMutable();
        recommenedCauseData_.add(value);
    }

    private void addRecommenedCauseData(
        int index, ProgramNgoData value) {
        value.getClass();
  ensureRecommenedCauseDataIsMutable();
        recommenedCauseData_.add(index, value);
    }

    private void addAllRecommenedCauseData(
            Iterable<? extends ProgramNgoData> values) {
        ensureRecommenedCauseDataIsMutable();
        AbstractMessageLite.addAll(
                values, recommenedCauseData_);
    }

    private void clearRecommenedCauseData() {
        recommenedCauseData_ = emptyProtobufList();
    }

    private void removeRecommenedCauseData(int index) {
        ensureRecommenedCauseDataIsMutable();
        recommenedCauseData_.remove(index);
    }

    public static final int PENDING_PAYMENT_DATA_FIELD_NUMBER = 5;
    private Internal.ProtobufList<PendingPaymentData> pendingPaymentData_;

    public List<PendingPaymentData> getPendingPaymentDataList() {
        return pendingPaymentData_;
    }

    public List<? extends PendingPaymentDataOrBuilder> 
            getPendingPaymentDataOrBuilderList() {
        return pendingPaymentData_;
    }

    public int getPendingPaymentDataCount() {
        return pendingPaymentData_.size();
    }

    public PendingPaymentData getPendingPaymentData(int index) {
        return pendingPaymentData_.get(index);
    }

    public PendingPaymentDataOrBuilder getPendingPaymentDataOrBuilder(
            int index) {
        return pendingPaymentData_.get(index);
    }
    private void ensurePendingPaymentDataIsMutable() {
        Internal.ProtobufList<PendingPaymentData> tmp = pendingPaymentData_;
        if (!tmp.isModifiable()) {
            pendingPaymentData_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPendingPaymentData(
        int index, PendingPaymentData value) {
        value.getClass();
  ensurePendingPaymentDataIsMutable();
        pendingPaymentData_.set(index, value);
    }

    private void addPendingPaymentData(PendingPaymentData value) {
        value.getClass();
  ensurePendingPaymentDataIsMutable();
        pendingPaymentData_.add(value);
    }

    private void addPendingPaymentData(
        int index, PendingPaymentData value) {
        value.getClass();
  ensurePendingPaymentDataIsMutable();
        pendingPaymentData_.add(index, value);
    }

    private void addAllPendingPaymentData(
            Iterable<? extends PendingPaymentData> values) {
        ensurePendingPaymentDataIsMutable();
        AbstractMessageLite.addAll(
                values, pendingPaymentData_);
    }

    private void clearPendingPaymentData() {
        pendingPaymentData_ = emptyProtobufList();
    }

    private void removePendingPaymentData(int index) {
        ensurePendingPaymentDataIsMutable();
        pendingPaymentData_.remove(index);
    }

    public static final int PENDING_PAYMENT_DATA_LIMIT_FIELD_NUMBER = 6;
    private int pendingPaymentDataLimit_;

    public int getPendingPaymentDataLimit() {
        return pendingPaymentDataLimit_;
    }

    private void setPendingPaymentDataLimit(int value) {

        pendingPaymentDataLimit_ = value;
    }

    private void clearPendingPaymentDataLimit() {

        pendingPaymentDataLimit_ = 0;
    }

    public static final int ABANDONED_CART_DATA_FIELD_NUMBER = 7;
    private Internal.ProtobufList<AbandonedCartData> abandonedCartData_;

    public List<AbandonedCartData> getAbandonedCartDataList() {
        return abandonedCartData_;
    }

    public List<? extends AbandonedCartDataOrBuilder> 
            getAbandonedCartDataOrBuilderList() {
        return abandonedCartData_;
    }

    public int getAbandonedCartDataCount() {
        return abandonedCartData_.size();
    }

    public AbandonedCartData getAbandonedCartData(int index) {
        return abandonedCartData_.get(index);
    }

    public AbandonedCartDataOrBuilder getAbandonedCartDataOrBuilder(
            int index) {
        return abandonedCartData_.get(index);
    }
    private void ensureAbandonedCartDataIsMutable() {
        Internal.ProtobufList<AbandonedCartData> tmp = abandonedCartData_;
        if (!tmp.isModifiable()) {
            abandonedCartData_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAbandonedCartData(
        int index, AbandonedCartData value) {
        value.getClass();
  ensureAbandonedCartDataIsMutable();
        abandonedCartData_.set(index, value);
    }

    private void addAbandonedCartData(AbandonedCartData value) {
        value.getClass();
  ensureAbandonedCartDataIsMutable();
        abandonedCartData_.add(value);
    }

    private void addAbandonedCartData(
        int index, AbandonedCartData value) {
        value.getClass();
  ensureAbandonedCartDataIsMutable();
        abandonedCartData_.add(index, value);
    }

    private void addAllAbandonedCartData(
            Iterable<? extends AbandonedCartData> values) {
        ensureAbandonedCartDataIsMutable();
        AbstractMessageLite.addAll(
                values, abandonedCartData_);
    }

    private void clearAbandonedCartData() {
        abandonedCartData_ = emptyProtobufList();
    }

    private void removeAbandonedCartData(int index) {
        ensureAbandonedCartDataIsMutable();
        abandonedCartData_.remove(index);
    }

    public static final int BANNER_FIELD_NUMBER = 8;
    private Internal.ProtobufList<Banner> banner_;

    public List<Banner> getBannerList() {
        return banner_;
    }

    public List<? extends BannerOrBuilder> 
            getBannerOrBuilderList() {
        return banner_;
    }

    public int getBannerCount() {
        return banner_.size();
    }

    public Banner getBanner(int index) {
        return banner_.get(index);
    }

    public BannerOrBuilder getBannerOrBuilder(
            int index) {
        return banner_.get(index);
    }
    private void ensureBannerIsMutable() {
        Internal.ProtobufList<Banner> tmp = banner_;
        if (!tmp.isModifiable()) {
            banner_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setBanner(
        int index, Banner value) {
        value.getClass();
  ensureBannerIsMutable();
        banner_.set(index, value);
    }

    private void addBanner(Banner value) {
        value.getClass();
  ensureBannerIsMutable();
        banner_.add(value);
    }

    private void addBanner(
        int index, Banner value) {
        value.getClass();
  ensureBannerIsMutable();
        banner_.add(index, value);
    }

    private void addAllBanner(
            Iterable<? extends Banner> values) {
        ensureBannerIsMutable();
        AbstractMessageLite.addAll(
                values, banner_);
    }

    private void clearBanner() {
        banner_ = emptyProtobufList();
    }

    private void removeBanner(int index) {
        ensureBannerIsMutable();
        banner_.remove(index);
    }

    public static final int ERROR_RESPONSE_FIELD_NUMBER = 9;
    private ErrorResponse errorResponse_;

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

    private void clearErrorResponse() {
        errorResponse_ = null;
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

    public static LandingScreenResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LandingScreenResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LandingScreenResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LandingScreenResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LandingScreenResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LandingScreenResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LandingScreenResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LandingScreenResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LandingScreenResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LandingScreenResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LandingScreenResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LandingScreenResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LandingScreenResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                LandingScreenResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using LandingScreenResponse.newBuilder()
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
                return new LandingScreenResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "responseStatus_",
                    "causeCategory_",
                    CauseCategory.class,
                    "causeDataLimit_",
                    "recommenedCauseData_",
                    ProgramNgoData.class,
                    "pendingPaymentData_",
                    PendingPaymentData.class,
                    "pendingPaymentDataLimit_",
                    "abandonedCartData_",
                    AbandonedCartData.class,
                    "banner_",
                    Banner.class,
                    "errorResponse_",
                };
                // Encoded field layout read by the runtime schema, paired with the names above
                String info =
                    "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0005\u0000\u0001\t"
                    + "\u0002\u001b\u0003\u0006\u0004\u001b\u0005\u001b\u0006\u0006\u0007\u001b\b\u001b\t"
                    + "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LandingScreenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LandingScreenResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<LandingScreenResponse>(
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


    private static final LandingScreenResponse DEFAULT_INSTANCE;
    static {
        LandingScreenResponse defaultInstance = new LandingScreenResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          LandingScreenResponse.class, defaultInstance);
    }

    public static LandingScreenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LandingScreenResponse> PARSER;

    public static Parser<LandingScreenResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
