package com.torverio.donation.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CartCreationRequest extends
    com.google.protobuf.GeneratedMessageLite<
        CartCreationRequest, CartCreationRequest.CartCreationRequestBuilder> implements
    MessageLiteOrBuilder {
  private CartCreationRequest() {
    endDate_ = "";
    userFormData_ = emptyProtobufList();
  }
  public static final int AMOUNT_FIELD_NUMBER = 1;
  private double amount_;
  public double getAmount() {
    return amount_;
  }
  private void setAmount(double value) {
    amount_ = value;
  }
  private void clearAmount() {

    amount_ = 0D;
  }

  public static final int PROGRAM_NGO_ID_FIELD_NUMBER = 2;
  private int programNgoId_;
  public int getProgramNgoId() {
    return programNgoId_;
  }
  private void setProgramNgoId(int value) {
    programNgoId_ = value;
  }
  private void clearProgramNgoId() {

    programNgoId_ = 0;
  }

  public static final int ONE_TIME_FIELD_NUMBER = 3;
  private boolean oneTime_;
  public boolean getOneTime() {
    return oneTime_;
  }
  private void setOneTime(boolean value) {
    oneTime_ = value;
  }
  private void clearOneTime() {

    oneTime_ = false;
  }

  public static final int RECURRING_FREQUENCY_FIELD_NUMBER = 4;
  private Frequency recurringFrequency_;
  public boolean hasRecurringFrequency() {
    return recurringFrequency_ != null;
  }
  public Frequency getRecurringFrequency() {
    return recurringFrequency_ == null ? Frequency.getDefaultInstance() : recurringFrequency_;
  }
  private void setRecurringFrequency(Frequency value) {
    value.getClass();
  recurringFrequency_ = value;
  }
  private void mergeRecurringFrequency(Frequency value) {
    value.getClass();
    if (recurringFrequency_ != null &&
        recurringFrequency_ != Frequency.getDefaultInstance()) {
      recurringFrequency_ =
        Frequency.newBuilder(recurringFrequency_).mergeFrom(value).buildPartial();
    } else {
      recurringFrequency_ = value;
    }
  }
  private void clearRecurringFrequency() {  recurringFrequency_ = null;
  }

  public static final int END_DATE_FIELD_NUMBER = 5;
  private String endDate_;
  public String getEndDate() {
    return endDate_;
  }
  public ByteString
      getEndDateBytes() {
    return ByteString.copyFromUtf8(endDate_);
  }
  private void setEndDate(
      String value) {
    value.getClass();
  endDate_ = value;
  }
  private void clearEndDate() {

    endDate_ = getDefaultInstance().getEndDate();
  }
  private void setEndDateBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    endDate_ = value.toStringUtf8();

  }

  public static final int RECURRING_ID_FIELD_NUMBER = 6;
  private int recurringId_;
  public int getRecurringId() {
    return recurringId_;
  }
  private void setRecurringId(int value) {
    recurringId_ = value;
  }
  private void clearRecurringId() {

    recurringId_ = 0;
  }

  public static final int USER_FORM_DATA_FIELD_NUMBER = 7;
  private Internal.ProtobufList<UserFormData> userFormData_;
  public List<UserFormData> getUserFormDataList() {
    return userFormData_;
  }
  public List<? extends UserFormDataOrBuilder>
      getUserFormDataOrBuilderList() {
    return userFormData_;
  }
  public int getUserFormDataCount() {
    return userFormData_.size();
  }
  public UserFormData getUserFormData(int index) {
    return userFormData_.get(index);
  }
  public UserFormDataOrBuilder getUserFormDataOrBuilder(
      int index) {
    return userFormData_.get(index);
  }
  private void ensureUserFormDataIsMutable() {
    Internal.ProtobufList<UserFormData> tmp = userFormData_;
    if (!tmp.isModifiable()) {
      userFormData_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setUserFormData(
      int index, UserFormData value) {
    value.getClass();
  ensureUserFormDataIsMutable();
    userFormData_.set(index, value);
  }
  private void addUserFormData(UserFormData value) {
    value.getClass();
  ensureUserFormDataIsMutable();
    userFormData_.add(value);
  }
  private void addUserFormData(
      int index, UserFormData value) {
    value.getClass();
  ensureUserFormDataIsMutable();
    userFormData_.add(index, value);
  }
  private void addAllUserFormData(
      Iterable<? extends UserFormData> values) {
    ensureUserFormDataIsMutable();
    AbstractMessageLite.addAll(
        values, userFormData_);
  }
  private void removeUserFormData(int index) {
    ensureUserFormDataIsMutable();
    userFormData_.remove(index);
  }

  public static CartCreationRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CartCreationRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CartCreationRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CartCreationRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CartCreationRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CartCreationRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CartCreationRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CartCreationRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CartCreationRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CartCreationRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CartCreationRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CartCreationRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartCreationRequestBuilder newBuilder() {
    return (CartCreationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CartCreationRequestBuilder newBuilder(CartCreationRequest prototype) {
    return (CartCreationRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class CartCreationRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CartCreationRequest, CartCreationRequestBuilder> implements
      MessageLiteOrBuilder {
    // Construct using com.torverio.donation.v1.messages.CartCreationRequest.newBuilder()
    private CartCreationRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public CartCreationRequestBuilder setAmount2(double value) {
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    public CartCreationRequestBuilder setProgramNgoId2(int value) {
      copyOnWrite();
      instance.setProgramNgoId(value);
      return this;
    }
    public CartCreationRequestBuilder setOneTime2(boolean value) {
      copyOnWrite();
      instance.setOneTime(value);
      return this;
    }
    public CartCreationRequestBuilder addAllUserFormData2(
        Iterable<? extends UserFormData> values) {
      copyOnWrite();
      instance.addAllUserFormData(values);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CartCreationRequest();
      }
      case NEW_BUILDER: {
        return new CartCreationRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "amount_",
            "programNgoId_",
            "oneTime_",
            "recurringFrequency_",
            "endDate_",
            "recurringId_",
            "userFormData_",
            UserFormData.class,
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0000\u0002\u0006" +
              "\u0003\u0007\u0004\t\u0005\u0208\u0006\u0006\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CartCreationRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CartCreationRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CartCreationRequest>(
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


  private static final CartCreationRequest DEFAULT_INSTANCE;
  static {
    CartCreationRequest defaultInstance = new CartCreationRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CartCreationRequest.class, defaultInstance);
  }

  public static CartCreationRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CartCreationRequest> PARSER;

  public static com.google.protobuf.Parser<CartCreationRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
