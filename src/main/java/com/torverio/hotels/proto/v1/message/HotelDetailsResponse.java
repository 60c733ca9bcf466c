// protoc 3.21.12 (java lite) output for the message below; ResponseStatus, HotelSummaryData, HotelDetailCta, HotelRoomDetail stand for the hand-written classes of the same name
// beside it.
//
//   import "status.proto";
//   message HotelSummaryData {}
//   message HotelDetailCta {}
//   message HotelRoomDetail {}
//   
//   // Answer to a cancellation.
//   message CancelResponse {
//     torverio.proto.ResponseStatus status = 1;
//   }
//   
//   // Answer to a provisional booking: the order to pay and the payment gateway's data.
//   message ProvisionalBookingResponse {
//     torverio.proto.ResponseStatus status = 1;
//     map<string, string> payment_data = 2;
//     string order_id = 3;
//   }
//   
//   // A hotel's details: summary, rooms and the call to action.
//   message HotelDetailsResponse {
//     torverio.proto.ResponseStatus status = 1;
//     int64 hotel_id = 2;
//     int32 partner_id = 3;
//     HotelSummaryData summary_data = 4;
//     HotelDetailCta cta_data = 5;
//     repeated HotelRoomDetail rooms_list = 6;
//   }
//   
//   // The hotels configuration: landing widgets in order, and room limits ("mra" max adults a room,
//   // "dr" default rooms, "da" default adults).
//   message HotelsConfigResponse {
//     torverio.proto.ResponseStatus status = 1;
//     repeated string display = 2;
//     map<string, string> room = 3;
//   }

package com.torverio.hotels.proto.v1.message;

/**
 * <pre>
 * A hotel's details: summary, rooms and the call to action.
 * </pre>
 *
 * Protobuf type {@code torverio.hotels.v1.HotelDetailsResponse}
 */
public  final class HotelDetailsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        HotelDetailsResponse, HotelDetailsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.hotels.v1.HotelDetailsResponse)
    HotelDetailsResponseOrBuilder {
  private HotelDetailsResponse() {
    roomsList_ = emptyProtobufList();
  }
  public static final int STATUS_FIELD_NUMBER = 1;
  private com.torverio.proto.message.ResponseStatus status_;
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.Override
  public boolean hasStatus() {
    return status_ != null;
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.Override
  public com.torverio.proto.message.ResponseStatus getStatus() {
    return status_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : status_;
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  private void setStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  status_ = value;
    
    }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  if (status_ != null &&
        status_ != com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
      status_ =
        com.torverio.proto.message.ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  private void clearStatus() {  status_ = null;
    
  }

  public static final int HOTEL_ID_FIELD_NUMBER = 2;
  private long hotelId_;
  /**
   * <code>int64 hotel_id = 2;</code>
   * @return The hotelId.
   */
  @java.lang.Override
  public long getHotelId() {
    return hotelId_;
  }
  /**
   * <code>int64 hotel_id = 2;</code>
   * @param value The hotelId to set.
   */
  private void setHotelId(long value) {
    
    hotelId_ = value;
  }
  /**
   * <code>int64 hotel_id = 2;</code>
   */
  private void clearHotelId() {
    
    hotelId_ = 0L;
  }

  public static final int PARTNER_ID_FIELD_NUMBER = 3;
  private int partnerId_;
  /**
   * <code>int32 partner_id = 3;</code>
   * @return The partnerId.
   */
  @java.lang.Override
  public int getPartnerId() {
    return partnerId_;
  }
  /**
   * <code>int32 partner_id = 3;</code>
   * @param value The partnerId to set.
   */
  private void setPartnerId(int value) {
    
    partnerId_ = value;
  }
  /**
   * <code>int32 partner_id = 3;</code>
   */
  private void clearPartnerId() {
    
    partnerId_ = 0;
  }

  public static final int SUMMARY_DATA_FIELD_NUMBER = 4;
  private com.torverio.hotels.proto.v1.message.HotelSummaryData summaryData_;
  /**
   * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
   */
  @java.lang.Override
  public boolean hasSummaryData() {
    return summaryData_ != null;
  }
  /**
   * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
   */
  @java.lang.Override
  public com.torverio.hotels.proto.v1.message.HotelSummaryData getSummaryData() {
    return summaryData_ == null ? com.torverio.hotels.proto.v1.message.HotelSummaryData.getDefaultInstance() : summaryData_;
  }
  /**
   * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
   */
  private void setSummaryData(com.torverio.hotels.proto.v1.message.HotelSummaryData value) {
    value.getClass();
  summaryData_ = value;
    
    }
  /**
   * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeSummaryData(com.torverio.hotels.proto.v1.message.HotelSummaryData value) {
    value.getClass();
  if (summaryData_ != null &&
        summaryData_ != com.torverio.hotels.proto.v1.message.HotelSummaryData.getDefaultInstance()) {
      summaryData_ =
        com.torverio.hotels.proto.v1.message.HotelSummaryData.newBuilder(summaryData_).mergeFrom(value).buildPartial();
    } else {
      summaryData_ = value;
    }
    
  }
  /**
   * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
   */
  private void clearSummaryData() {  summaryData_ = null;
    
  }

  public static final int CTA_DATA_FIELD_NUMBER = 5;
  private com.torverio.hotels.proto.v1.message.HotelDetailCta ctaData_;
  /**
   * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
   */
  @java.lang.Override
  public boolean hasCtaData() {
    return ctaData_ != null;
  }
  /**
   * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
   */
  @java.lang.Override
  public com.torverio.hotels.proto.v1.message.HotelDetailCta getCtaData() {
    return ctaData_ == null ? com.torverio.hotels.proto.v1.message.HotelDetailCta.getDefaultInstance() : ctaData_;
  }
  /**
   * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
   */
  private void setCtaData(com.torverio.hotels.proto.v1.message.HotelDetailCta value) {
    value.getClass();
  ctaData_ = value;
    
    }
  /**
   * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeCtaData(com.torverio.hotels.proto.v1.message.HotelDetailCta value) {
    value.getClass();
  if (ctaData_ != null &&
        ctaData_ != com.torverio.hotels.proto.v1.message.HotelDetailCta.getDefaultInstance()) {
      ctaData_ =
        com.torverio.hotels.proto.v1.message.HotelDetailCta.newBuilder(ctaData_).mergeFrom(value).buildPartial();
    } else {
      ctaData_ = value;
    }
    
  }
  /**
   * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
   */
  private void clearCtaData() {  ctaData_ = null;
    
  }

  public static final int ROOMS_LIST_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelRoomDetail> roomsList_;
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  @java.lang.Override
  public java.util.List<com.torverio.hotels.proto.v1.message.HotelRoomDetail> getRoomsListList() {
    return roomsList_;
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  public java.util.List<? extends HotelRoomDetailOrBuilder> 
      getRoomsListOrBuilderList() {
    return roomsList_;
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  @java.lang.Override
  public int getRoomsListCount() {
    return roomsList_.size();
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  @java.lang.Override
  public com.torverio.hotels.proto.v1.message.HotelRoomDetail getRoomsList(int index) {
    return roomsList_.get(index);
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  public HotelRoomDetailOrBuilder getRoomsListOrBuilder(
      int index) {
    return roomsList_.get(index);
  }
  private void ensureRoomsListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.hotels.proto.v1.message.HotelRoomDetail> tmp = roomsList_;
    if (!tmp.isModifiable()) {
      roomsList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void setRoomsList(
      int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
    value.getClass();
  ensureRoomsListIsMutable();
    roomsList_.set(index, value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void addRoomsList(com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
    value.getClass();
  ensureRoomsListIsMutable();
    roomsList_.add(value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void addRoomsList(
      int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
    value.getClass();
  ensureRoomsListIsMutable();
    roomsList_.add(index, value);
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void addAllRoomsList(
      java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.HotelRoomDetail> values) {
    ensureRoomsListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, roomsList_);
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void clearRoomsList() {
    roomsList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
   */
  private void removeRoomsList(int index) {
    ensureRoomsListIsMutable();
    roomsList_.remove(index);
  }

  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.HotelDetailsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * A hotel's details: summary, rooms and the call to action.
   * </pre>
   *
   * Protobuf type {@code torverio.hotels.v1.HotelDetailsResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.HotelDetailsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.hotels.v1.HotelDetailsResponse)
      com.torverio.hotels.proto.v1.message.HotelDetailsResponseOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelDetailsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    @java.lang.Override
    public boolean hasStatus() {
      return instance.hasStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    @java.lang.Override
    public com.torverio.proto.message.ResponseStatus getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder setStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
      }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder setStatus(
        com.torverio.proto.message.ResponseStatus.ResponseStatusBuilder builderForValue) {
      copyOnWrite();
      instance.setStatus(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder mergeStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.mergeStatus(value);
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder clearStatus() {  copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>int64 hotel_id = 2;</code>
     * @return The hotelId.
     */
    @java.lang.Override
    public long getHotelId() {
      return instance.getHotelId();
    }
    /**
     * <code>int64 hotel_id = 2;</code>
     * @param value The hotelId to set.
     * @return This builder for chaining.
     */
    public Builder setHotelId(long value) {
      copyOnWrite();
      instance.setHotelId(value);
      return this;
    }
    /**
     * <code>int64 hotel_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearHotelId() {
      copyOnWrite();
      instance.clearHotelId();
      return this;
    }

    /**
     * <code>int32 partner_id = 3;</code>
     * @return The partnerId.
     */
    @java.lang.Override
    public int getPartnerId() {
      return instance.getPartnerId();
    }
    /**
     * <code>int32 partner_id = 3;</code>
     * @param value The partnerId to set.
     * @return This builder for chaining.
     */
    public Builder setPartnerId(int value) {
      copyOnWrite();
      instance.setPartnerId(value);
      return this;
    }
    /**
     * <code>int32 partner_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPartnerId() {
      copyOnWrite();
      instance.clearPartnerId();
      return this;
    }

    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    @java.lang.Override
    public boolean hasSummaryData() {
      return instance.hasSummaryData();
    }
    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    @java.lang.Override
    public com.torverio.hotels.proto.v1.message.HotelSummaryData getSummaryData() {
      return instance.getSummaryData();
    }
    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    public Builder setSummaryData(com.torverio.hotels.proto.v1.message.HotelSummaryData value) {
      copyOnWrite();
      instance.setSummaryData(value);
      return this;
      }
    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    public Builder setSummaryData(
        com.torverio.hotels.proto.v1.message.HotelSummaryData.Builder builderForValue) {
      copyOnWrite();
      instance.setSummaryData(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    public Builder mergeSummaryData(com.torverio.hotels.proto.v1.message.HotelSummaryData value) {
      copyOnWrite();
      instance.mergeSummaryData(value);
      return this;
    }
    /**
     * <code>.torverio.hotels.v1.HotelSummaryData summary_data = 4;</code>
     */
    public Builder clearSummaryData() {  copyOnWrite();
      instance.clearSummaryData();
      return this;
    }

    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    @java.lang.Override
    public boolean hasCtaData() {
      return instance.hasCtaData();
    }
    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    @java.lang.Override
    public com.torverio.hotels.proto.v1.message.HotelDetailCta getCtaData() {
      return instance.getCtaData();
    }
    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    public Builder setCtaData(com.torverio.hotels.proto.v1.message.HotelDetailCta value) {
      copyOnWrite();
      instance.setCtaData(value);
      return this;
      }
    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    public Builder setCtaData(
        com.torverio.hotels.proto.v1.message.HotelDetailCta.Builder builderForValue) {
      copyOnWrite();
      instance.setCtaData(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    public Builder mergeCtaData(com.torverio.hotels.proto.v1.message.HotelDetailCta value) {
      copyOnWrite();
      instance.mergeCtaData(value);
      return this;
    }
    /**
     * <code>.torverio.hotels.v1.HotelDetailCta cta_data = 5;</code>
     */
    public Builder clearCtaData() {  copyOnWrite();
      instance.clearCtaData();
      return this;
    }

    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    @java.lang.Override
    public java.util.List<com.torverio.hotels.proto.v1.message.HotelRoomDetail> getRoomsListList() {
      return java.util.Collections.unmodifiableList(
          instance.getRoomsListList());
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    @java.lang.Override
    public int getRoomsListCount() {
      return instance.getRoomsListCount();
    }/**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    @java.lang.Override
    public com.torverio.hotels.proto.v1.message.HotelRoomDetail getRoomsList(int index) {
      return instance.getRoomsList(index);
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder setRoomsList(
        int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
      copyOnWrite();
      instance.setRoomsList(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder setRoomsList(
        int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setRoomsList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder addRoomsList(com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
      copyOnWrite();
      instance.addRoomsList(value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder addRoomsList(
        int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail value) {
      copyOnWrite();
      instance.addRoomsList(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder addRoomsList(
        com.torverio.hotels.proto.v1.message.HotelRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addRoomsList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder addRoomsList(
        int index, com.torverio.hotels.proto.v1.message.HotelRoomDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addRoomsList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder addAllRoomsList(
        java.lang.Iterable<? extends com.torverio.hotels.proto.v1.message.HotelRoomDetail> values) {
      copyOnWrite();
      instance.addAllRoomsList(values);
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder clearRoomsList() {
      copyOnWrite();
      instance.clearRoomsList();
      return this;
    }
    /**
     * <code>repeated .torverio.hotels.v1.HotelRoomDetail rooms_list = 6;</code>
     */
    public Builder removeRoomsList(int index) {
      copyOnWrite();
      instance.removeRoomsList(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.hotels.v1.HotelDetailsResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.HotelDetailsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "status_",
            "hotelId_",
            "partnerId_",
            "summaryData_",
            "ctaData_",
            "roomsList_",
            com.torverio.hotels.proto.v1.message.HotelRoomDetail.class,
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\u0002" +
              "\u0003\u0004\u0004\t\u0005\t\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.HotelDetailsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.HotelDetailsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.HotelDetailsResponse>(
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


  // @@protoc_insertion_point(class_scope:torverio.hotels.v1.HotelDetailsResponse)
  private static final com.torverio.hotels.proto.v1.message.HotelDetailsResponse DEFAULT_INSTANCE;
  static {
    HotelDetailsResponse defaultInstance = new HotelDetailsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HotelDetailsResponse.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.HotelDetailsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<HotelDetailsResponse> PARSER;

  public static com.google.protobuf.Parser<HotelDetailsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

