package com.torverio.donation.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Global Search Request
 * </pre>
 */
public final class GlobalSearchRequest extends
    GeneratedMessageLite<
        GlobalSearchRequest, GlobalSearchRequest.GlobalSearchRequestBuilder> implements
    MessageLiteOrBuilder {
  private GlobalSearchRequest() {
    searchQuery_ = "";
  }
  public static final int SEARCH_QUERY_FIELD_NUMBER = 1;
  private String searchQuery_;
  /**
   * <pre>
   * Search Query
   * </pre>
   *
   * <code>string search_query = 1;</code>
   * @return The searchQuery.
   */
  public String getSearchQuery() {
    return searchQuery_;
  }
  /**
   * <pre>
   * Search Query
   * </pre>
   *
   * <code>string search_query = 1;</code>
   * @return The bytes for searchQuery.
   */
  public ByteString
      getSearchQueryBytes() {
    return ByteString.copyFromUtf8(searchQuery_);
  }
  /**
   * <pre>
   * Search Query
   * </pre>
   *
   * <code>string search_query = 1;</code>
   * @param value The searchQuery to set.
   */
  private void setSearchQuery(
      String value) {
    value.getClass();

    searchQuery_ = value;
  }
  /**
   * <pre>
   * Search Query
   * </pre>
   *
   * <code>string search_query = 1;</code>
   */
  private void clearSearchQuery() {

    searchQuery_ = getDefaultInstance().getSearchQuery();
  }
  /**
   * <pre>
   * Search Query
   * </pre>
   *
   * <code>string search_query = 1;</code>
   * @param value The bytes for searchQuery to set.
   */
  private void setSearchQueryBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);

    searchQuery_ = value.toStringUtf8();
  }

  public static GlobalSearchRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GlobalSearchRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GlobalSearchRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GlobalSearchRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GlobalSearchRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GlobalSearchRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GlobalSearchRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GlobalSearchRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GlobalSearchRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GlobalSearchRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GlobalSearchRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GlobalSearchRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GlobalSearchRequestBuilder newBuilder() {
    return (GlobalSearchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static GlobalSearchRequestBuilder newBuilder(GlobalSearchRequest prototype) {
    return (GlobalSearchRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Global Search Request
   * </pre>
   */
  public static final class GlobalSearchRequestBuilder extends
      GeneratedMessageLite.Builder<
        GlobalSearchRequest, GlobalSearchRequestBuilder> implements
      MessageLiteOrBuilder {
    private GlobalSearchRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <pre>
     * Search Query
     * </pre>
     *
     * <code>string search_query = 1;</code>
     * @param value The searchQuery to set.
     * @return This builder for chaining.
     */
    public GlobalSearchRequestBuilder setSearchQuery2(
        String value) {
      copyOnWrite();
      ((GlobalSearchRequest) instance).setSearchQuery(value);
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
        return new GlobalSearchRequest();
      }
      case NEW_BUILDER: {
        return new GlobalSearchRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "searchQuery_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GlobalSearchRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GlobalSearchRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GlobalSearchRequest>(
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


  private static final GlobalSearchRequest DEFAULT_INSTANCE;
  static {
    GlobalSearchRequest defaultInstance = new GlobalSearchRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GlobalSearchRequest.class, defaultInstance);
  }

  public static GlobalSearchRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GlobalSearchRequest> PARSER;

  public static com.google.protobuf.Parser<GlobalSearchRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
