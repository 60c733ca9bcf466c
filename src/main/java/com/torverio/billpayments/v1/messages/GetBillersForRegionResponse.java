package com.torverio.billpayments.v1.messages;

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

/**
 * <pre>
 * Response received for subcategory billers in particular region
 * </pre>
 *
 * Protobuf type {@code com.torverio.billpayments.v1.messages.GetBillersForRegionResponse}
 */
public  final class GetBillersForRegionResponse extends
    GeneratedMessageLite<
        GetBillersForRegionResponse, GetBillersForRegionResponse.Builder> implements
    MessageLiteOrBuilder {
  private GetBillersForRegionResponse() {
    subCategoryName_ = "";
    infoText_ = "";
    billerDetails_ = emptyProtobufList();
  }
  public static final int SUB_CATEGORY_NAME_FIELD_NUMBER = 1;
  private String subCategoryName_;
  /**
   * <pre>
   * Name of subcategory
   * </pre>
   *
   * <code>string sub_category_name = 1;</code>
   */
  public String getSubCategoryName() {
    return subCategoryName_;
  }
  /**
   * <pre>
   * Name of subcategory
   * </pre>
   *
   * <code>string sub_category_name = 1;</code>
   */
  public ByteString
      getSubCategoryNameBytes() {
    return ByteString.copyFromUtf8(subCategoryName_);
  }
  /**
   * <pre>
   * Name of subcategory
   * </pre>
   *
   * <code>string sub_category_name = 1;</code>
   */
  private void setSubCategoryName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    subCategoryName_ = value;
  }
  /**
   * <pre>
   * Name of subcategory
   * </pre>
   *
   * <code>string sub_category_name = 1;</code>
   */
  private void clearSubCategoryName() {

    subCategoryName_ = getDefaultInstance().getSubCategoryName();
  }
  /**
   * <pre>
   * Name of subcategory
   * </pre>
   *
   * <code>string sub_category_name = 1;</code>
   */
  private void setSubCategoryNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);

    subCategoryName_ = value.toStringUtf8();
  }

  public static final int INFO_TEXT_FIELD_NUMBER = 2;
  private String infoText_;
  /**
   * <code>string info_text = 2;</code>
   */
  public String getInfoText() {
    return infoText_;
  }
  /**
   * <code>string info_text = 2;</code>
   */
  public ByteString
      getInfoTextBytes() {
    return ByteString.copyFromUtf8(infoText_);
  }
  /**
   * <code>string info_text = 2;</code>
   */
  private void setInfoText(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    infoText_ = value;
  }
  /**
   * <code>string info_text = 2;</code>
   */
  private void clearInfoText() {

    infoText_ = getDefaultInstance().getInfoText();
  }
  /**
   * <code>string info_text = 2;</code>
   */
  private void setInfoTextBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);

    infoText_ = value.toStringUtf8();
  }

  public static final int BILLER_DETAILS_FIELD_NUMBER = 3;
  private Internal.ProtobufList<BillerDetails> billerDetails_;
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  public List<BillerDetails> getBillerDetailsList() {
    return billerDetails_;
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  public List<? extends BillerDetailsOrBuilder>
      getBillerDetailsOrBuilderList() {
    return billerDetails_;
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  public int getBillerDetailsCount() {
    return billerDetails_.size();
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  public BillerDetails getBillerDetails(int index) {
    return billerDetails_.get(index);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  public BillerDetailsOrBuilder getBillerDetailsOrBuilder(
      int index) {
    return billerDetails_.get(index);
  }
  private void ensureBillerDetailsIsMutable() {
    Internal.ProtobufList<BillerDetails> tmp = billerDetails_;
    if (!tmp.isModifiable()) {
      billerDetails_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void setBillerDetails(
      int index, BillerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureBillerDetailsIsMutable();
    billerDetails_.set(index, value);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void addBillerDetails(BillerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureBillerDetailsIsMutable();
    billerDetails_.add(value);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void addBillerDetails(
      int index, BillerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureBillerDetailsIsMutable();
    billerDetails_.add(index, value);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void addAllBillerDetails(
      Iterable<? extends BillerDetails> values) {
    ensureBillerDetailsIsMutable();
    AbstractMessageLite.addAll(
        values, billerDetails_);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void removeBillerDetails(int index) {
    ensureBillerDetailsIsMutable();
    billerDetails_.remove(index);
  }
  /**
   * <pre>
   * details of billers- in this case, for a particular region
   * </pre>
   *
   * <code>repeated .com.torverio.billpayments.v1.messages.BillerDetails biller_details = 3;</code>
   */
  private void clearBillerDetails() {
    billerDetails_ = emptyProtobufList();
  }

  public static final int RESPONSE_STATUS_FIELD_NUMBER = 4;
  private ResponseStatus responseStatus_;
  /**
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  public boolean hasResponseStatus() {
    return responseStatus_ != null;
  }
  /**
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  public ResponseStatus getResponseStatus() {
    return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
  }
  /**
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void setResponseStatus(ResponseStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    responseStatus_ = value;

    }
  /**
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void mergeResponseStatus(ResponseStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (responseStatus_ != null &&
        responseStatus_ != ResponseStatus.getDefaultInstance()) {
      responseStatus_ =
        ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
    } else {
      responseStatus_ = value;
    }

  }
  /**
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void clearResponseStatus() {  responseStatus_ = null;

  }

  public static GetBillersForRegionResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetBillersForRegionResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetBillersForRegionResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetBillersForRegionResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetBillersForRegionResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetBillersForRegionResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetBillersForRegionResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetBillersForRegionResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetBillersForRegionResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetBillersForRegionResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetBillersForRegionResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetBillersForRegionResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetBillersForRegionResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Response received for subcategory billers in particular region
   * </pre>
   *
   * Protobuf type {@code com.torverio.billpayments.v1.messages.GetBillersForRegionResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetBillersForRegionResponse, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.torverio.billpayments.v1.messages.GetBillersForRegionResponse.newBuilder()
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
        return new GetBillersForRegionResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "subCategoryName_",
            "infoText_",
            "billerDetails_",
            BillerDetails.class,
            "responseStatus_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b" +
              "\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetBillersForRegionResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetBillersForRegionResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetBillersForRegionResponse>(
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


  private static final GetBillersForRegionResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetBillersForRegionResponse();
    GeneratedMessageLite.registerDefaultInstance(
      GetBillersForRegionResponse.class, DEFAULT_INSTANCE);
  }

  public static GetBillersForRegionResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetBillersForRegionResponse> PARSER;

  public static Parser<GetBillersForRegionResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
