package com.torverio.creditscore.v1.message;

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

public final class CreditScoreMessages$LandingScreenResponse extends
    GeneratedMessageLite<CreditScoreMessages$LandingScreenResponse, CreditScoreMessages$LandingScreenResponse.LandingScreenResponseBuilder> implements
    MessageLiteOrBuilder {
  private CreditScoreMessages$LandingScreenResponse() {
    vendors_ = emptyProtobufList();
  }
  public static final int VENDORS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<CreditScoreMessages$VendorInput> vendors_;
  public List<CreditScoreMessages$VendorInput> getVendorsList() {
    return vendors_;
  }
  public List<? extends CreditScoreMessageOrBuilder>
      getVendorsOrBuilderList() {
    return vendors_;
  }
  public int getVendorsCount() {
    return vendors_.size();
  }
  public CreditScoreMessages$VendorInput getVendors(int index) {
    return vendors_.get(index);
  }
  public CreditScoreMessageOrBuilder getVendorsOrBuilder(
      int index) {
    return vendors_.get(index);
  }
  private void ensureVendorsIsMutable() {
    Internal.ProtobufList<CreditScoreMessages$VendorInput> list = vendors_;
    if (!list.isModifiable()) {
      vendors_ =
          GeneratedMessageLite.mutableCopy(list);
     }
  }

  private void setVendors(
      int index, CreditScoreMessages$VendorInput value) {
    value.getClass();
  ensureVendorsIsMutable();
    vendors_.set(index, value);
  }
  private void addVendors(CreditScoreMessages$VendorInput value) {
    value.getClass();
  ensureVendorsIsMutable();
    vendors_.add(value);
  }
  private void addVendors(
      int index, CreditScoreMessages$VendorInput value) {
    value.getClass();
  ensureVendorsIsMutable();
    vendors_.add(index, value);
  }
  private void addAllVendors(
      Iterable<? extends CreditScoreMessages$VendorInput> values) {
    ensureVendorsIsMutable();
      AbstractMessageLite.addAll(
          values, vendors_);
  }
  private void clearVendors() {
    vendors_ = emptyProtobufList();
  }
  private void removeVendors(int index) {
    ensureVendorsIsMutable();
    vendors_.remove(index);
  }

  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$LandingScreenResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$LandingScreenResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$LandingScreenResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LandingScreenResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static LandingScreenResponseBuilder newBuilder(CreditScoreMessages$LandingScreenResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class LandingScreenResponseBuilder extends
      GeneratedMessageLite.Builder<
        CreditScoreMessages$LandingScreenResponse, LandingScreenResponseBuilder> implements
      MessageLiteOrBuilder  {
    private LandingScreenResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreditScoreMessages$LandingScreenResponse();
      }
      case NEW_BUILDER: {
        return new LandingScreenResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "vendors_",
            CreditScoreMessages$VendorInput.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CreditScoreMessages$LandingScreenResponse> parser = PARSER;
        if (parser == null) {
          synchronized (CreditScoreMessages$LandingScreenResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CreditScoreMessages$LandingScreenResponse>(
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


  private static final CreditScoreMessages$LandingScreenResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreditScoreMessages$LandingScreenResponse();
    GeneratedMessageLite.registerDefaultInstance(
      CreditScoreMessages$LandingScreenResponse.class, DEFAULT_INSTANCE);
  }

  public static CreditScoreMessages$LandingScreenResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreditScoreMessages$LandingScreenResponse> PARSER;

  public static com.google.protobuf.Parser<CreditScoreMessages$LandingScreenResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
