package com.torverio.gold.proto.v2.message;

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
 * Protobuf type {@code CatalogueResponse}
 */
public final class CatalogueResponse extends
    GeneratedMessageLite<CatalogueResponse, CatalogueResponse.Builder> implements
    MessageLiteOrBuilder {

  public static final int ITEMS_FIELD_NUMBER = 1;
  private static final CatalogueResponse DEFAULT_INSTANCE;
  private static volatile Parser<CatalogueResponse> PARSER;

  static {
    DEFAULT_INSTANCE = new CatalogueResponse();
    GeneratedMessageLite.registerDefaultInstance(CatalogueResponse.class, DEFAULT_INSTANCE);
  }

  private Internal.ProtobufList<com.torverio.gold.proto.v2.message.CatalogueItem> items_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

  private CatalogueResponse() {
  }

  public static CatalogueResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CatalogueResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Creates a new {@link Builder} initialized with the given message.
   */
  public static Builder newBuilder(CatalogueResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CatalogueResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CatalogueResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CatalogueResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CatalogueResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CatalogueResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CatalogueResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CatalogueResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CatalogueResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CatalogueResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CatalogueResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CatalogueResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CatalogueResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CatalogueResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "items_",
            com.torverio.gold.proto.v2.message.CatalogueItem.class,
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CatalogueResponse> parser = PARSER;
        if (parser == null) {
          synchronized (CatalogueResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CatalogueResponse>(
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

  public List<com.torverio.gold.proto.v2.message.CatalogueItem> getItemsList() {
    return items_;
  }

  public List<? extends CatalogueItemOrBuilder> getItemsOrBuilderList() {
    return items_;
  }

  public int getItemsCount() {
    return items_.size();
  }

  public com.torverio.gold.proto.v2.message.CatalogueItem getItems(int index) {
    return items_.get(index);
  }

  public CatalogueItemOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }

  private void ensureItemsIsMutable() {
    Internal.ProtobufList<com.torverio.gold.proto.v2.message.CatalogueItem> tmp = items_;
    if (!tmp.isModifiable()) {
      items_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setItems(
      int index, CatalogueItem value) {
    value.getClass();
    ensureItemsIsMutable();
    items_.set(index, value);
  }

  private void addItems(CatalogueItem value) {
    value.getClass();
    ensureItemsIsMutable();
    items_.add(value);
  }

  private void addItems(
      int index, CatalogueItem value) {
    value.getClass();
    ensureItemsIsMutable();
    items_.add(index, value);
  }

  private void addAllItems(
      Iterable<? extends com.torverio.gold.proto.v2.message.CatalogueItem> values) {
    ensureItemsIsMutable();
    AbstractMessageLite.addAll(
        values, items_);
  }

  private void clearItems() {
    items_ = emptyProtobufList();
  }

  private void removeItems(int index) {
    ensureItemsIsMutable();
    items_.remove(index);
  }

  /**
   * Protobuf type {@code CatalogueResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CatalogueResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
