package com.torverio.creditscore.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.type.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CreditScoreMessages$CreateAndPopulateCartRequest extends GeneratedMessageLite<CreditScoreMessages$CreateAndPopulateCartRequest, CreditScoreMessages$CreateAndPopulateCartRequest.CreateAndPopulateCartRequestBuilder> implements MessageLiteOrBuilder {
  public static final int USER_INPUT_FIELD_NUMBER = 1;
  private CreditScoreMessages$VendorInput userInput_;
  public static final int LAT_LONG_FIELD_NUMBER = 2;
  private LatLng latLong_;
  public static final int SESSION_TOKEN_FIELD_NUMBER = 3;
  private String sessionToken_ = "";
  public static final int VALIDATION_TOKEN_FIELD_NUMBER = 4;
  private String validationToken_ = "";
  private static final CreditScoreMessages$CreateAndPopulateCartRequest DEFAULT_INSTANCE;
  private static volatile Parser<CreditScoreMessages$CreateAndPopulateCartRequest> PARSER;

  private CreditScoreMessages$CreateAndPopulateCartRequest() {
  }

  public boolean hasUserInput() {
    return this.userInput_ != null;
  }

  public CreditScoreMessages$VendorInput getUserInput() {
    return this.userInput_ == null ? CreditScoreMessages$VendorInput.getDefaultInstance() : this.userInput_;
  }

  private void setUserInput(CreditScoreMessages$VendorInput userInput) {
    if (userInput == null) {
      throw new NullPointerException();
    } else {
      this.userInput_ = userInput;
    }
  }

  private void clearUserInput() {
    this.userInput_ = null;
  }

  private void mergeUserInput(CreditScoreMessages$VendorInput value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      if (this.userInput_ != null && this.userInput_ != CreditScoreMessages$VendorInput.getDefaultInstance()) {
        this.userInput_ = CreditScoreMessages$VendorInput.newBuilder(this.userInput_).mergeFrom(value).buildPartial();
      } else {
        this.userInput_ = value;
      }
    }
  }

  public boolean hasLatLong() {
    return this.latLong_ != null;
  }

  public LatLng getLatLong() {
    return this.latLong_ == null ? LatLng.getDefaultInstance() : this.latLong_;
  }

  private void setLatLong(LatLng value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.latLong_ = value;
    }
  }

  private void clearLatLong() {
    this.latLong_ = null;
  }

  private void mergeLatLong(LatLng value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      if (this.latLong_ != null && this.latLong_ != LatLng.getDefaultInstance()) {
        this.latLong_ = LatLng.newBuilder(this.latLong_).mergeFrom(value).buildPartial();
      } else {
        this.latLong_ = value;
      }
    }
  }

  public String getSessionToken() {
    return this.sessionToken_;
  }

  public ByteString getSessionTokenBytes() {
    return ByteString.copyFromUtf8(this.sessionToken_);
  }

  private void setSessionToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.sessionToken_ = value;
    }
  }

  private void clearSessionToken() {
    this.sessionToken_ = getDefaultInstance().getSessionToken();
  }

  private void setSessionTokenBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.sessionToken_ = value.toStringUtf8();
    }
  }

  public String getValidationToken() {
    return this.validationToken_;
  }

  public ByteString getValidationTokenBytes() {
    return ByteString.copyFromUtf8(this.validationToken_);
  }

  private void setValidationToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.validationToken_ = value;
    }
  }

  private void clearValidationToken() {
    this.validationToken_ = getDefaultInstance().getValidationToken();
  }

  private void setValidationTokenBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.validationToken_ = value.toStringUtf8();
    }
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CreateAndPopulateCartRequestBuilder newBuilder() {
    return (CreateAndPopulateCartRequestBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static CreateAndPopulateCartRequestBuilder newBuilder(CreditScoreMessages$CreateAndPopulateCartRequest prototype) {
    return (CreateAndPopulateCartRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreateAndPopulateCartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<CreditScoreMessages$CreateAndPopulateCartRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
    case NEW_MUTABLE_INSTANCE:
      return new CreditScoreMessages$CreateAndPopulateCartRequest();
    case NEW_BUILDER:
      return new CreateAndPopulateCartRequestBuilder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[]{"userInput_", "latLong_", "sessionToken_", "validationToken_"};
      String info = "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\u0208\u0004\u0208";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<CreditScoreMessages$CreateAndPopulateCartRequest> tmpParser = PARSER;
      if (tmpParser == null) {
        synchronized(CreditScoreMessages$CreateAndPopulateCartRequest.class) {
          tmpParser = PARSER;
          if (tmpParser == null) {
            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = tmpParser;
          }
        }

        return tmpParser;
      } else {
        return tmpParser;
      }
    case GET_MEMOIZED_IS_INITIALIZED:
      return ((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      throw new UnsupportedOperationException();
    }
  }

  static {
    CreditScoreMessages$CreateAndPopulateCartRequest defaultInstance = new CreditScoreMessages$CreateAndPopulateCartRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$CreateAndPopulateCartRequest.class, defaultInstance);
  }

  public static final class CreateAndPopulateCartRequestBuilder extends GeneratedMessageLite.Builder<CreditScoreMessages$CreateAndPopulateCartRequest, CreateAndPopulateCartRequestBuilder> implements MessageLiteOrBuilder {
    private CreateAndPopulateCartRequestBuilder() {
      super(CreditScoreMessages$CreateAndPopulateCartRequest.DEFAULT_INSTANCE);
    }
  }
}
