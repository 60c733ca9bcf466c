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

public final class SearchData extends
    GeneratedMessageLite<
        SearchData,
        SearchData.SearchDataBuilder> implements
    SearchDataOrBuilder {

  private SearchData() {
    heading_ = "";
    content_ = emptyProtobufList();
  }

  public static final int HEADING_FIELD_NUMBER = 1;
  private String heading_;

  public String getHeading() {
    return heading_;
  }

  public ByteString getHeadingBytes() {
    return ByteString.copyFromUtf8(heading_);
  }

  private void setHeading(
      String value) {
    value.getClass();
    heading_ = value;
  }

  private void clearHeading() {

    heading_ = getDefaultInstance().getHeading();
  }

  private void setHeadingBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    heading_ = value.toStringUtf8();
  }

  public static final int CONTENT_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Content> content_;
  public List<Content> getContentList() {
    return content_;
  }
  public List<? extends ContentOrBuilder>
      getContentOrBuilderList() {
    return content_;
  }
  public int getContentCount() {
    return content_.size();
  }
  public Content getContent(int index) {
    return content_.get(index);
  }
  public ContentOrBuilder getContentOrBuilder(
      int index) {
    return content_.get(index);
  }
  private void ensureContentIsMutable() {
    Internal.ProtobufList<Content> tmp = content_;
    if (!tmp.isModifiable()) {
      content_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setContent(
      int index, Content value) {
    value.getClass();
  ensureContentIsMutable();
    content_.set(index, value);
  }
  private void addContent(Content value) {
    value.getClass();
  ensureContentIsMutable();
    content_.add(value);
  }
  private void addContent(
      int index, Content value) {
    value.getClass();
  ensureContentIsMutable();
    content_.add(index, value);
  }
  private void addAllContent(
      Iterable<? extends Content> values) {
    ensureContentIsMutable();
    AbstractMessageLite.addAll(
        values, content_);
  }
  private void clearContent() {
    content_ = emptyProtobufList();
  }
  private void removeContent(int index) {
    ensureContentIsMutable();
    content_.remove(index);
  }

  public static final int LIST_TYPE_FIELD_NUMBER = 3;
  private int listType_;

  public int getListTypeValue() {
    return listType_;
  }

  public CategoryType getListType() {
    CategoryType result = CategoryType.forNumber(listType_);
    return result == null ? CategoryType.UNRECOGNIZED : result;
  }

  private void setListTypeValue(int value) {
      listType_ = value;
  }

  private void setListType(CategoryType value) {
    listType_ = value.getNumber();
  }

  private void clearListType() {
    listType_ = 0;
  }

  public static SearchData parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SearchData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }


  public static SearchData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SearchData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SearchData parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static SearchData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SearchData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SearchData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SearchData parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SearchData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SearchDataBuilder newBuilder() {
    return (SearchDataBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SearchDataBuilder newBuilder(SearchData prototype) {
    return (SearchDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class SearchDataBuilder extends
      GeneratedMessageLite.Builder<
        SearchData, SearchDataBuilder> implements
      SearchDataOrBuilder {
    private SearchDataBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SearchData();
      }
      case NEW_BUILDER: {
        return new SearchDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "heading_",
            "content_",
            Content.class,
            "listType_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SearchData> parser = PARSER;
        if (parser == null) {
          synchronized (SearchData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SearchData>(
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


  private static final SearchData DEFAULT_INSTANCE;
  static {
    SearchData defaultInstance = new SearchData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        SearchData.class, defaultInstance);
  }

  public static SearchData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SearchData> PARSER;

  public static com.google.protobuf.Parser<SearchData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
