package com.torverio.hotels.proto.v1.message;

public final class HotelRoomDetail extends
    com.google.protobuf.GeneratedMessageLite<
        HotelRoomDetail, HotelRoomDetail.Builder> implements
    HotelRoomDetailOrBuilder {
  private HotelRoomDetail() {
    title_ = "";
    type_ = "";
    amenitiesList_ = emptyProtobufList();
    galleryImages_ = emptyProtobufList();
    roomOptions_ = emptyProtobufList();
  }
  public static final int TITLE_FIELD_NUMBER = 1;
  private java.lang.String title_;
  /**
   * @return The title.
   */
  public java.lang.String getTitle() {
    return title_;
  }
  /**
   * @return The bytes for title.
   */
  public com.google.protobuf.ByteString
      getTitleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(title_);
  }
  /**
   * @param value The title to set.
   */
  private void setTitle(
      java.lang.String value) {
    value.getClass();
  
    title_ = value;
  }
  private void clearTitle() {
    
    title_ = getDefaultInstance().getTitle();
  }
  /**
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
    
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private java.lang.String type_;
  /**
   * @return The type.
   */
  public java.lang.String getType() {
    return type_;
  }
  /**
   * @return The bytes for type.
   */
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  /**
   * @param value The type to set.
   */
  private void setType(
      java.lang.String value) {
    value.getClass();
  
    type_ = value;
  }
  private void clearType() {
    
    type_ = getDefaultInstance().getType();
  }
  /**
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
    
  }

  public static final int AMENITIESLIST_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelAmenity> amenitiesList_;
  public java.util.List<com.torverio.hotels.proto.v1.message.HotelAmenity> getAmenitiesListList() {
    return amenitiesList_;
  }
  public java.util.List<? extends com.torverio.hotels.proto.v1.message.HotelAmenityOrBuilder> 
      getAmenitiesListOrBuilderList() {
    return amenitiesList_;
  }
  public int getAmenitiesListCount() {
    return amenitiesList_.size();
  }
  public com.torverio.hotels.proto.v1.message.HotelAmenity getAmenitiesList(int index) {
    return amenitiesList_.get(index);
  }
  public com.torverio.hotels.proto.v1.message.HotelAmenityOrBuilder getAmenitiesListOrBuilder(
      int index) {
    return amenitiesList_.get(index);
  }
  private void ensureAmenitiesListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelAmenity> tmp = amenitiesList_;
    if (!tmp.isModifiable()) {
      amenitiesList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setAmenitiesList(
      int index, com.torverio.hotels.proto.v1.message.HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.set(index, value);
  }
  private void addAmenitiesList(com.torverio.hotels.proto.v1.message.HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.add(value);
  }
  private void addAmenitiesList(
      int index, com.torverio.hotels.proto.v1.message.HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.add(index, value);
  }
  private void addAllAmenitiesList(
      java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.HotelAmenity> values) {
    ensureAmenitiesListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, amenitiesList_);
  }
  private void clearAmenitiesList() {
    amenitiesList_ = emptyProtobufList();
  }
  private void removeAmenitiesList(int index) {
    ensureAmenitiesListIsMutable();
    amenitiesList_.remove(index);
  }

  public static final int GALLERYIMAGES_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelGalleryImageData> galleryImages_;
  public java.util.List<com.torverio.hotels.proto.v1.message.HotelGalleryImageData> getGalleryImagesList() {
    return galleryImages_;
  }
  public java.util.List<? extends com.torverio.hotels.proto.v1.message.HotelGalleryImageDataOrBuilder> 
      getGalleryImagesOrBuilderList() {
    return galleryImages_;
  }
  public int getGalleryImagesCount() {
    return galleryImages_.size();
  }
  public com.torverio.hotels.proto.v1.message.HotelGalleryImageData getGalleryImages(int index) {
    return galleryImages_.get(index);
  }
  public com.torverio.hotels.proto.v1.message.HotelGalleryImageDataOrBuilder getGalleryImagesOrBuilder(
      int index) {
    return galleryImages_.get(index);
  }
  private void ensureGalleryImagesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelGalleryImageData> tmp = galleryImages_;
    if (!tmp.isModifiable()) {
      galleryImages_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setGalleryImages(
      int index, com.torverio.hotels.proto.v1.message.HotelGalleryImageData value) {
    value.getClass();
    ensureGalleryImagesIsMutable();
    galleryImages_.set(index, value);
  }
  private void addGalleryImages(com.torverio.hotels.proto.v1.message.HotelGalleryImageData value) {
    value.getClass();
    ensureGalleryImagesIsMutable();
    galleryImages_.add(value);
  }
  private void addGalleryImages(
      int index, com.torverio.hotels.proto.v1.message.HotelGalleryImageData value) {
    value.getClass();
    ensureGalleryImagesIsMutable();
    galleryImages_.add(index, value);
  }
  private void addAllGalleryImages(
      java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.HotelGalleryImageData> values) {
    ensureGalleryImagesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, galleryImages_);
  }
  private void clearGalleryImages() {
    galleryImages_ = emptyProtobufList();
  }
  private void removeGalleryImages(int index) {
    ensureGalleryImagesIsMutable();
    galleryImages_.remove(index);
  }

  public static final int ROOMOPTIONS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelRoomOption> roomOptions_;
  public java.util.List<com.torverio.hotels.proto.v1.message.HotelRoomOption> getRoomOptionsList() {
    return roomOptions_;
  }
  public java.util.List<? extends com.torverio.hotels.proto.v1.message.HotelRoomOptionOrBuilder> 
      getRoomOptionsOrBuilderList() {
    return roomOptions_;
  }
  public int getRoomOptionsCount() {
    return roomOptions_.size();
  }
  public com.torverio.hotels.proto.v1.message.HotelRoomOption getRoomOptions(int index) {
    return roomOptions_.get(index);
  }
  public com.torverio.hotels.proto.v1.message.HotelRoomOptionOrBuilder getRoomOptionsOrBuilder(
      int index) {
    return roomOptions_.get(index);
  }
  private void ensureRoomOptionsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelRoomOption> tmp = roomOptions_;
    if (!tmp.isModifiable()) {
      roomOptions_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setRoomOptions(
      int index, com.torverio.hotels.proto.v1.message.HotelRoomOption value) {
    value.getClass();
    ensureRoomOptionsIsMutable();
    roomOptions_.set(index, value);
  }
  private void addRoomOptions(com.torverio.hotels.proto.v1.message.HotelRoomOption value) {
    value.getClass();
    ensureRoomOptionsIsMutable();
    roomOptions_.add(value);
  }
  private void addRoomOptions(
      int index, com.torverio.hotels.proto.v1.message.HotelRoomOption value) {
    value.getClass();
    ensureRoomOptionsIsMutable();
    roomOptions_.add(index, value);
  }
  private void addAllRoomOptions(
      java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.HotelRoomOption> values) {
    ensureRoomOptionsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, roomOptions_);
  }
  private void clearRoomOptions() {
    roomOptions_ = emptyProtobufList();
  }
  private void removeRoomOptions(int index) {
    ensureRoomOptionsIsMutable();
    roomOptions_.remove(index);
  }

  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.HotelRoomDetail prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.HotelRoomDetail, Builder> implements
      com.torverio.hotels.proto.v1.message.HotelRoomDetailOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelRoomDetail.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.HotelRoomDetail();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "title_",
            "type_",
            "amenitiesList_",
            com.torverio.hotels.proto.v1.message.HotelAmenity.class,
            "galleryImages_",
            com.torverio.hotels.proto.v1.message.HotelGalleryImageData.class,
            "roomOptions_",
            com.torverio.hotels.proto.v1.message.HotelRoomOption.class,
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0003\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u001b\u0004\u001b\u0005\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.HotelRoomDetail> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.HotelRoomDetail.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.HotelRoomDetail>(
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


  private static final com.torverio.hotels.proto.v1.message.HotelRoomDetail DEFAULT_INSTANCE;
  static {
    HotelRoomDetail defaultInstance = new HotelRoomDetail();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HotelRoomDetail.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.HotelRoomDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.HotelRoomDetail> PARSER;

  public static com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.HotelRoomDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
