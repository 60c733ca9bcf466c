package com.torverio.billpayments.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class DetailedAmtInfo extends
    GeneratedMessageLite<
        DetailedAmtInfo, DetailedAmtInfo.Builder> implements
    MessageLiteOrBuilder {
  private DetailedAmtInfo() {
    infoText_ = "";
  }
  public static final int INFO_TEXT_FIELD_NUMBER = 1;
  private String infoText_;
  /**
   * @return The infoText.
   */
  public String getInfoText() {
    return infoText_;
  }
  /**
   * @return The bytes for infoText.
   */
  public ByteString
      getInfoTextBytes() {
    return ByteString.copyFromUtf8(infoText_);
  }
  /**
   * @param value The infoText to set.
   */
  private void setInfoText(
      String value) {
    value.getClass();

    infoText_ = value;
  }
  private void clearInfoText() {

    infoText_ = getDefaultInstance().getInfoText();
  }
  /**
   * @param value The bytes for infoText to set.
   */
  private void setInfoTextBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    infoText_ = value.toStringUtf8();

  }

  public static DetailedAmtInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DetailedAmtInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DetailedAmtInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DetailedAmtInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DetailedAmtInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DetailedAmtInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DetailedAmtInfo parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DetailedAmtInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DetailedAmtInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DetailedAmtInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DetailedAmtInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DetailedAmtInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DetailedAmtInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DetailedAmtInfo, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @param value The infoText to set.
     * @return This builder for chaining.
     */
    public Builder setInfoText(
        String value) {
      copyOnWrite();
      instance.setInfoText(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearInfoText() {
      copyOnWrite();
      instance.clearInfoText();
      return this;
    }
    /**
     * @param value The bytes for infoText to set.
     * @return This builder for chaining.
     */
    public Builder setInfoTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setInfoTextBytes(value);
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
        return new DetailedAmtInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "infoText_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DetailedAmtInfo> parser = PARSER;
        if (parser == null) {
          synchronized (DetailedAmtInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DetailedAmtInfo>(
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


  private static final DetailedAmtInfo DEFAULT_INSTANCE;
  static {
    DetailedAmtInfo defaultInstance = new DetailedAmtInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DetailedAmtInfo.class, defaultInstance);
  }

  public static DetailedAmtInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DetailedAmtInfo> PARSER;

  public static com.google.protobuf.Parser<DetailedAmtInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
