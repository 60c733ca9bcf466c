// protoc 3.21.12 (java lite) output for the message below; AppliedFilterData stand for the hand-written classes of the same name
// beside it.
//
//   message AppliedFilterData {}
//   // Filters and sort of a listing request.
//   message AppliedFilterSortData {
//     repeated AppliedFilterData filters_list2 = 1;
//     int32 sort2 = 2;
//   }

package com.torverio.hotels.proto.v1.message;

/**
 * <pre>
 * Filters and sort of a listing request.
 * </pre>
 *
 * Protobuf type {@code torverio.hotels.v1.AppliedFilterSortData}
 */
public  final class AppliedFilterSortData extends
    com.google.protobuf.GeneratedMessageLite<
        AppliedFilterSortData, AppliedFilterSortData.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.hotels.v1.AppliedFilterSortData)
    AppliedFilterSortDataOrBuilder {
  private AppliedFilterSortData() {
    filtersList2_ = emptyProtobufList();
  }
  public static final int FILTERS_LIST2_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.AppliedFilterData> filtersList2_;
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  @java.lang.Override
  public java.util.List<com.torverio.hotels.proto.v1.message.AppliedFilterData> getFiltersList2List() {
    return filtersList2_;
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  public java.util.List<? extends HotelOrBuilder> 
      getFiltersList2OrBuilderList() {
    return filtersList2_;
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  @java.lang.Override
  public int getFiltersList2Count() {
    return filtersList2_.size();
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  @java.lang.Override
  public com.torverio.hotels.proto.v1.message.AppliedFilterData getFiltersList2(int index) {
    return filtersList2_.get(index);
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  public HotelOrBuilder getFiltersList2OrBuilder(
      int index) {
    return filtersList2_.get(index);
  }
  private void ensureFiltersList2IsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.AppliedFilterData> tmp = filtersList2_;
    if (!tmp.isModifiable()) {
      filtersList2_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void setFiltersList2(
      int index, com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
    value.getClass();
  ensureFiltersList2IsMutable();
    filtersList2_.set(index, value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void addFiltersList2(com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
    value.getClass();
  ensureFiltersList2IsMutable();
    filtersList2_.add(value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void addFiltersList2(
      int index, com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
    value.getClass();
  ensureFiltersList2IsMutable();
    filtersList2_.add(index, value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void addAllFiltersList2(
      java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.AppliedFilterData> values) {
    ensureFiltersList2IsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, filtersList2_);
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void clearFiltersList2() {
    filtersList2_ = emptyProtobufList();
  }
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  private void removeFiltersList2(int index) {
    ensureFiltersList2IsMutable();
    filtersList2_.remove(index);
  }

  public static final int SORT2_FIELD_NUMBER = 2;
  private int sort2_;
  /**
   * <code>int32 sort2 = 2;</code>
   * @return The sort2.
   */
  @java.lang.Override
  public int getSort2() {
    return sort2_;
  }
  /**
   * <code>int32 sort2 = 2;</code>
   * @param value The sort2 to set.
   */
  private void setSort2(int value) {
    
    sort2_ = value;
  }
  /**
   * <code>int32 sort2 = 2;</code>
   */
  private void clearSort2() {
    
    sort2_ = 0;
  }

  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.AppliedFilterSortData prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Filters and sort of a listing request.
   * </pre>
   *
   * Protobuf type {@code torverio.hotels.v1.AppliedFilterSortData}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.AppliedFilterSortData, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.hotels.v1.AppliedFilterSortData)
      com.torverio.hotels.proto.v1.message.AppliedFilterSortDataOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.AppliedFilterSortData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.torverio.hotels.proto.v1.message.AppliedFilterData> getFiltersList2List() {
      return java.util.Collections.unmodifiableList(
          instance.getFiltersList2List());
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    @java.lang.Override
    public int getFiltersList2Count() {
      return instance.getFiltersList2Count();
    }/**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    @java.lang.Override
    public com.torverio.hotels.proto.v1.message.AppliedFilterData getFiltersList2(int index) {
      return instance.getFiltersList2(index);
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder setFiltersList2(
        int index, com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
      copyOnWrite();
      instance.setFiltersList2(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder setFiltersList2(
        int index, com.torverio.hotels.proto.v1.message.AppliedFilterData.AppliedFilterDataBuilder builderForValue) {
      copyOnWrite();
      instance.setFiltersList2(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder addFiltersList2(com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
      copyOnWrite();
      instance.addFiltersList2(value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder addFiltersList2(
        int index, com.torverio.hotels.proto.v1.message.AppliedFilterData value) {
      copyOnWrite();
      instance.addFiltersList2(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder addFiltersList2(
        com.torverio.hotels.proto.v1.message.AppliedFilterData.AppliedFilterDataBuilder builderForValue) {
      copyOnWrite();
      instance.addFiltersList2(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder addFiltersList2(
        int index, com.torverio.hotels.proto.v1.message.AppliedFilterData.AppliedFilterDataBuilder builderForValue) {
      copyOnWrite();
      instance.addFiltersList2(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder addAllFiltersList2(
        java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.AppliedFilterData> values) {
      copyOnWrite();
      instance.addAllFiltersList2(values);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder clearFiltersList2() {
      copyOnWrite();
      instance.clearFiltersList2();
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
     */
    public Builder removeFiltersList2(int index) {
      copyOnWrite();
      instance.removeFiltersList2(index);
      return this;
    }

    /**
     * <code>int32 sort2 = 2;</code>
     * @return The sort2.
     */
    @java.lang.Override
    public int getSort2() {
      return instance.getSort2();
    }
    /**
     * <code>int32 sort2 = 2;</code>
     * @param value The sort2 to set.
     * @return This builder for chaining.
     */
    public Builder setSort2(int value) {
      copyOnWrite();
      instance.setSort2(value);
      return this;
    }
    /**
     * <code>int32 sort2 = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSort2() {
      copyOnWrite();
      instance.clearSort2();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.hotels.v1.AppliedFilterSortData)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.AppliedFilterSortData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "filtersList2_",
            com.torverio.hotels.proto.v1.message.AppliedFilterData.class,
            "sort2_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0004" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.AppliedFilterSortData> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.AppliedFilterSortData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.AppliedFilterSortData>(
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


  // @@protoc_insertion_point(class_scope:torverio.hotels.v1.AppliedFilterSortData)
  private static final com.torverio.hotels.proto.v1.message.AppliedFilterSortData DEFAULT_INSTANCE;
  static {
    AppliedFilterSortData defaultInstance = new AppliedFilterSortData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AppliedFilterSortData.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.AppliedFilterSortData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AppliedFilterSortData> PARSER;

  public static com.google.protobuf.Parser<AppliedFilterSortData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

