package com.torverio.hotels.proto.v1.message;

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

public final class HotelSummaryData extends
    com.google.protobuf.GeneratedMessageLite<
    HotelSummaryData, HotelSummaryData.Builder> implements
        MessageLiteOrBuilder {

  public static final int ADDRESS_FIELD_NUMBER = 4;
  public static final int AMENITIESLIST_FIELD_NUMBER = 21;
  public static final int CANCELPOLICYDATA_FIELD_NUMBER = 8;
  public static final int DISTANCE_FIELD_NUMBER = 20;
  public static final int GALLERYSUFFIX_FIELD_NUMBER = 12;
  public static final int HOTELROOMTAG_FIELD_NUMBER = 22;
  public static final int HOTELSTARRATING_FIELD_NUMBER = 19;
  public static final int IMAGEEXT_FIELD_NUMBER = 14;
  public static final int IMAGESBYHOTEL_FIELD_NUMBER = 9;
  public static final int IMAGESBYUSER_FIELD_NUMBER = 10;
  public static final int IMGBASEURL_FIELD_NUMBER = 16;
  public static final int LANDMARKS_FIELD_NUMBER = 23;
  public static final int LATITUDE_FIELD_NUMBER = 5;
  public static final int LISTINGSUFFIX_FIELD_NUMBER = 13;
  public static final int LONGITUDE_FIELD_NUMBER = 6;
  public static final int PARTNERID_FIELD_NUMBER = 18;
  public static final int PARTNERIMAGEEXT_FIELD_NUMBER = 15;
  public static final int PARTNERIMGBASEURL_FIELD_NUMBER = 17;
  public static final int PARTNERTEXT_FIELD_NUMBER = 7;
  public static final int POLICIES_FIELD_NUMBER = 25;
  public static final int REINFORCEMENTDATA_FIELD_NUMBER = 24;
  public static final int SUBTITLE_FIELD_NUMBER = 2;
  public static final int TABTITLE_FIELD_NUMBER = 3;
  public static final int THUMBNAILSUFFIX_FIELD_NUMBER = 11;
  public static final int TITLE_FIELD_NUMBER = 1;

  private HotelCancellationPolicyDetails cancelPolicyData_;
  private double distance_;
  private double latitude_;
  private double longitude_;
  private int partnerId_;
  private HotelReinforcementData reinforcementData_;
  private String title_ = "";
  private String subTitle_ = "";
  private String tabTitle_ = "";
  private String address_ = "";
  private String partnerText_ = "";
  private Internal.ProtobufList<HotelGalleryImageData> imagesByHotel_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList<HotelGalleryImageData> imagesByUser_ = GeneratedMessageLite.emptyProtobufList();
  private String thumbnailSuffix_ = "";
  private String gallerySuffix_ = "";
  private String listingSuffix_ = "";
  private String imageExt_ = "";
  private String partnerImageExt_ = "";
  private String imgBaseUrl_ = "";
  private String partnerImgBaseUrl_ = "";
  private String hotelStarRating_ = "";
  private Internal.ProtobufList<HotelAmenity> amenitiesList_ = GeneratedMessageLite.emptyProtobufList();
  private String hotelRoomTag_ = "";
  private Internal.ProtobufList<String> landmarks_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList<Policy> policies_ = GeneratedMessageLite.emptyProtobufList();

  private HotelSummaryData() {
  }

  public String getTitle() {
    return title_;
  }
  public ByteString getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  private void setTitle(String value) {
    value.getClass();
    title_ = value;
  }
  private void clearTitle() {
    title_ = getDefaultInstance().getTitle();
  }
  private void setTitleBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
  }

  public String getSubTitle() {
    return subTitle_;
  }
  public ByteString getSubTitleBytes() {
    return ByteString.copyFromUtf8(subTitle_);
  }
  private void setSubTitle(String value) {
    value.getClass();
    subTitle_ = value;
  }
  private void clearSubTitle() {
    subTitle_ = getDefaultInstance().getSubTitle();
  }
  private void setSubTitleBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    subTitle_ = value.toStringUtf8();
  }

  public String getTabTitle() {
    return tabTitle_;
  }
  public ByteString getTabTitleBytes() {
    return ByteString.copyFromUtf8(tabTitle_);
  }
  private void setTabTitle(String value) {
    value.getClass();
    tabTitle_ = value;
  }
  private void clearTabTitle() {
    tabTitle_ = getDefaultInstance().getTabTitle();
  }
  private void setTabTitleBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    tabTitle_ = value.toStringUtf8();
  }

  public String getAddress() {
    return address_;
  }
  public ByteString getAddressBytes() {
    return ByteString.copyFromUtf8(address_);
  }
  private void setAddress(String value) {
    value.getClass();
    address_ = value;
  }
  private void clearAddress() {
    address_ = getDefaultInstance().getAddress();
  }
  private void setAddressBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    address_ = value.toStringUtf8();
  }

  public double getLatitude() {
    return latitude_;
  }
  private void setLatitude(double value) {
    latitude_ = value;
  }
  private void clearLatitude() {
    latitude_ = 0.0;
  }

  public double getLongitude() {
    return longitude_;
  }
  private void setLongitude(double value) {
    longitude_ = value;
  }
  private void clearLongitude() {
    longitude_ = 0.0;
  }

  public String getPartnerText() {
    return partnerText_;
  }
  public ByteString getPartnerTextBytes() {
    return ByteString.copyFromUtf8(partnerText_);
  }
  private void setPartnerText(String value) {
    value.getClass();
    partnerText_ = value;
  }
  private void clearPartnerText() {
    partnerText_ = getDefaultInstance().getPartnerText();
  }
  private void setPartnerTextBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    partnerText_ = value.toStringUtf8();
  }

  public boolean hasCancelPolicyData() {
    return cancelPolicyData_ != null;
  }
  public HotelCancellationPolicyDetails getCancelPolicyData() {
    return cancelPolicyData_ == null ? HotelCancellationPolicyDetails.getDefaultInstance() : cancelPolicyData_;
  }
  private void setCancelPolicyData(HotelCancellationPolicyDetails value) {
    value.getClass();
    cancelPolicyData_ = value;
  }
  private void mergeCancelPolicyData(HotelCancellationPolicyDetails value) {
    value.getClass();
    if (cancelPolicyData_ != null
        && cancelPolicyData_ != HotelCancellationPolicyDetails.getDefaultInstance()) {
      cancelPolicyData_ = HotelCancellationPolicyDetails.newBuilder(cancelPolicyData_)
          .mergeFrom(value).buildPartial();
    } else {
      cancelPolicyData_ = value;
    }
  }
  private void clearCancelPolicyData() {
    cancelPolicyData_ = null;
  }

  public List<HotelGalleryImageData> getImagesByHotelList() {
    return imagesByHotel_;
  }
  public List<? extends HotelGalleryImageDataOrBuilder> getImagesByHotelOrBuilderList() {
    return imagesByHotel_;
  }
  public int getImagesByHotelCount() {
    return imagesByHotel_.size();
  }
  public HotelGalleryImageData getImagesByHotel(int index) {
    return imagesByHotel_.get(index);
  }
  public HotelGalleryImageDataOrBuilder getImagesByHotelOrBuilder(int index) {
    return imagesByHotel_.get(index);
  }
  private void ensureImagesByHotelIsMutable() {
    Internal.ProtobufList<HotelGalleryImageData> tmp = imagesByHotel_;
    if (!tmp.isModifiable()) {
      imagesByHotel_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setImagesByHotel(int index, HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByHotelIsMutable();
    imagesByHotel_.set(index, value);
  }
  private void addImagesByHotel(HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByHotelIsMutable();
    imagesByHotel_.add(value);
  }
  private void addImagesByHotel(int index, HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByHotelIsMutable();
    imagesByHotel_.add(index, value);
  }
  private void addAllImagesByHotel(Iterable<? extends HotelGalleryImageData> values) {
    ensureImagesByHotelIsMutable();
    AbstractMessageLite.addAll(values, imagesByHotel_);
  }
  private void clearImagesByHotel() {
    imagesByHotel_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void removeImagesByHotel(int index) {
    ensureImagesByHotelIsMutable();
    imagesByHotel_.remove(index);
  }

  public List<HotelGalleryImageData> getImagesByUserList() {
    return imagesByUser_;
  }
  public List<? extends HotelGalleryImageDataOrBuilder> getImagesByUserOrBuilderList() {
    return imagesByUser_;
  }
  public int getImagesByUserCount() {
    return imagesByUser_.size();
  }
  public HotelGalleryImageData getImagesByUser(int index) {
    return imagesByUser_.get(index);
  }
  public HotelGalleryImageDataOrBuilder getImagesByUserOrBuilder(int index) {
    return imagesByUser_.get(index);
  }
  private void ensureImagesByUserIsMutable() {
    Internal.ProtobufList<HotelGalleryImageData> tmp = imagesByUser_;
    if (!tmp.isModifiable()) {
      imagesByUser_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setImagesByUser(int index, HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByUserIsMutable();
    imagesByUser_.set(index, value);
  }
  private void addImagesByUser(HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByUserIsMutable();
    imagesByUser_.add(value);
  }
  private void addImagesByUser(int index, HotelGalleryImageData value) {
    value.getClass();
    ensureImagesByUserIsMutable();
    imagesByUser_.add(index, value);
  }
  private void addAllImagesByUser(Iterable<? extends HotelGalleryImageData> values) {
    ensureImagesByUserIsMutable();
    AbstractMessageLite.addAll(values, imagesByUser_);
  }
  private void clearImagesByUser() {
    imagesByUser_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void removeImagesByUser(int index) {
    ensureImagesByUserIsMutable();
    imagesByUser_.remove(index);
  }

  public String getThumbnailSuffix() {
    return thumbnailSuffix_;
  }
  public ByteString getThumbnailSuffixBytes() {
    return ByteString.copyFromUtf8(thumbnailSuffix_);
  }
  private void setThumbnailSuffix(String value) {
    value.getClass();
    thumbnailSuffix_ = value;
  }
  private void clearThumbnailSuffix() {
    thumbnailSuffix_ = getDefaultInstance().getThumbnailSuffix();
  }
  private void setThumbnailSuffixBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    thumbnailSuffix_ = value.toStringUtf8();
  }

  public String getGallerySuffix() {
    return gallerySuffix_;
  }
  public ByteString getGallerySuffixBytes() {
    return ByteString.copyFromUtf8(gallerySuffix_);
  }
  private void setGallerySuffix(String value) {
    value.getClass();
    gallerySuffix_ = value;
  }
  private void clearGallerySuffix() {
    gallerySuffix_ = getDefaultInstance().getGallerySuffix();
  }
  private void setGallerySuffixBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    gallerySuffix_ = value.toStringUtf8();
  }

  public String getListingSuffix() {
    return listingSuffix_;
  }
  public ByteString getListingSuffixBytes() {
    return ByteString.copyFromUtf8(listingSuffix_);
  }
  private void setListingSuffix(String value) {
    value.getClass();
    listingSuffix_ = value;
  }
  private void clearListingSuffix() {
    listingSuffix_ = getDefaultInstance().getListingSuffix();
  }
  private void setListingSuffixBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    listingSuffix_ = value.toStringUtf8();
  }

  public String getImageExt() {
    return imageExt_;
  }
  public ByteString getImageExtBytes() {
    return ByteString.copyFromUtf8(imageExt_);
  }
  private void setImageExt(String value) {
    value.getClass();
    imageExt_ = value;
  }
  private void clearImageExt() {
    imageExt_ = getDefaultInstance().getImageExt();
  }
  private void setImageExtBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    imageExt_ = value.toStringUtf8();
  }

  public String getPartnerImageExt() {
    return partnerImageExt_;
  }
  public ByteString getPartnerImageExtBytes() {
    return ByteString.copyFromUtf8(partnerImageExt_);
  }
  private void setPartnerImageExt(String value) {
    value.getClass();
    partnerImageExt_ = value;
  }
  private void clearPartnerImageExt() {
    partnerImageExt_ = getDefaultInstance().getPartnerImageExt();
  }
  private void setPartnerImageExtBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    partnerImageExt_ = value.toStringUtf8();
  }

  public String getImgBaseUrl() {
    return imgBaseUrl_;
  }
  public ByteString getImgBaseUrlBytes() {
    return ByteString.copyFromUtf8(imgBaseUrl_);
  }
  private void setImgBaseUrl(String value) {
    value.getClass();
    imgBaseUrl_ = value;
  }
  private void clearImgBaseUrl() {
    imgBaseUrl_ = getDefaultInstance().getImgBaseUrl();
  }
  private void setImgBaseUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    imgBaseUrl_ = value.toStringUtf8();
  }

  public String getPartnerImgBaseUrl() {
    return partnerImgBaseUrl_;
  }
  public ByteString getPartnerImgBaseUrlBytes() {
    return ByteString.copyFromUtf8(partnerImgBaseUrl_);
  }
  private void setPartnerImgBaseUrl(String value) {
    value.getClass();
    partnerImgBaseUrl_ = value;
  }
  private void clearPartnerImgBaseUrl() {
    partnerImgBaseUrl_ = getDefaultInstance().getPartnerImgBaseUrl();
  }
  private void setPartnerImgBaseUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    partnerImgBaseUrl_ = value.toStringUtf8();
  }

  public int getPartnerId() {
    return partnerId_;
  }
  private void setPartnerId(int value) {
    partnerId_ = value;
  }
  private void clearPartnerId() {
    partnerId_ = 0;
  }

  public String getHotelStarRating() {
    return hotelStarRating_;
  }
  public ByteString getHotelStarRatingBytes() {
    return ByteString.copyFromUtf8(hotelStarRating_);
  }
  private void setHotelStarRating(String value) {
    value.getClass();
    hotelStarRating_ = value;
  }
  private void clearHotelStarRating() {
    hotelStarRating_ = getDefaultInstance().getHotelStarRating();
  }
  private void setHotelStarRatingBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    hotelStarRating_ = value.toStringUtf8();
  }

  public double getDistance() {
    return distance_;
  }
  private void setDistance(double value) {
    distance_ = value;
  }
  private void clearDistance() {
    distance_ = 0.0;
  }

  public List<HotelAmenity> getAmenitiesListList() {
    return amenitiesList_;
  }
  public List<? extends HotelAmenityOrBuilder> getAmenitiesListOrBuilderList() {
    return amenitiesList_;
  }
  public int getAmenitiesListCount() {
    return amenitiesList_.size();
  }
  public HotelAmenity getAmenitiesList(int index) {
    return amenitiesList_.get(index);
  }
  public HotelAmenityOrBuilder getAmenitiesListOrBuilder(int index) {
    return amenitiesList_.get(index);
  }
  private void ensureAmenitiesListIsMutable() {
    Internal.ProtobufList<HotelAmenity> tmp = amenitiesList_;
    if (!tmp.isModifiable()) {
      amenitiesList_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setAmenitiesList(int index, HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.set(index, value);
  }
  private void addAmenitiesList(HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.add(value);
  }
  private void addAmenitiesList(int index, HotelAmenity value) {
    value.getClass();
    ensureAmenitiesListIsMutable();
    amenitiesList_.add(index, value);
  }
  private void addAllAmenitiesList(Iterable<? extends HotelAmenity> values) {
    ensureAmenitiesListIsMutable();
    AbstractMessageLite.addAll(values, amenitiesList_);
  }
  private void clearAmenitiesList() {
    amenitiesList_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void removeAmenitiesList(int index) {
    ensureAmenitiesListIsMutable();
    amenitiesList_.remove(index);
  }

  public String getHotelRoomTag() {
    return hotelRoomTag_;
  }
  public ByteString getHotelRoomTagBytes() {
    return ByteString.copyFromUtf8(hotelRoomTag_);
  }
  private void setHotelRoomTag(String value) {
    value.getClass();
    hotelRoomTag_ = value;
  }
  private void clearHotelRoomTag() {
    hotelRoomTag_ = getDefaultInstance().getHotelRoomTag();
  }
  private void setHotelRoomTagBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    hotelRoomTag_ = value.toStringUtf8();
  }

  public List<String> getLandmarksList() {
    return landmarks_;
  }
  public int getLandmarksCount() {
    return landmarks_.size();
  }
  public String getLandmarks(int index) {
    return landmarks_.get(index);
  }
  public ByteString getLandmarksBytes(int index) {
    return ByteString.copyFromUtf8(landmarks_.get(index));
  }
  private void ensureLandmarksIsMutable() {
    Internal.ProtobufList<String> tmp = landmarks_;
    if (!tmp.isModifiable()) {
      landmarks_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setLandmarks(int index, String value) {
    value.getClass();
    ensureLandmarksIsMutable();
    landmarks_.set(index, value);
  }
  private void addLandmarks(String value) {
    value.getClass();
    ensureLandmarksIsMutable();
    landmarks_.add(value);
  }
  private void addAllLandmarks(Iterable<String> values) {
    ensureLandmarksIsMutable();
    AbstractMessageLite.addAll(values, landmarks_);
  }
  private void clearLandmarks() {
    landmarks_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void addLandmarksBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureLandmarksIsMutable();
    landmarks_.add(value.toStringUtf8());
  }

  public boolean hasReinforcementData() {
    return reinforcementData_ != null;
  }
  public HotelReinforcementData getReinforcementData() {
    return reinforcementData_ == null ? HotelReinforcementData.getDefaultInstance() : reinforcementData_;
  }
  private void setReinforcementData(HotelReinforcementData value) {
    value.getClass();
    reinforcementData_ = value;
  }
  private void mergeReinforcementData(HotelReinforcementData value) {
    value.getClass();
    if (reinforcementData_ != null
        && reinforcementData_ != HotelReinforcementData.getDefaultInstance()) {
      reinforcementData_ = HotelReinforcementData.newBuilder(reinforcementData_)
          .mergeFrom(value).buildPartial();
    } else {
      reinforcementData_ = value;
    }
  }
  private void clearReinforcementData() {
    reinforcementData_ = null;
  }

  public List<Policy> getPoliciesList() {
    return policies_;
  }
  public List<? extends PolicyOrBuilder> getPoliciesOrBuilderList() {
    return policies_;
  }
  public int getPoliciesCount() {
    return policies_.size();
  }
  public Policy getPolicies(int index) {
    return policies_.get(index);
  }
  public PolicyOrBuilder getPoliciesOrBuilder(int index) {
    return policies_.get(index);
  }
  private void ensurePoliciesIsMutable() {
    Internal.ProtobufList<Policy> tmp = policies_;
    if (!tmp.isModifiable()) {
      policies_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setPolicies(int index, Policy value) {
    value.getClass();
    ensurePoliciesIsMutable();
    policies_.set(index, value);
  }
  private void addPolicies(Policy value) {
    value.getClass();
    ensurePoliciesIsMutable();
    policies_.add(value);
  }
  private void addPolicies(int index, Policy value) {
    value.getClass();
    ensurePoliciesIsMutable();
    policies_.add(index, value);
  }
  private void addAllPolicies(Iterable<? extends Policy> values) {
    ensurePoliciesIsMutable();
    AbstractMessageLite.addAll(values, policies_);
  }
  private void clearPolicies() {
    policies_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void removePolicies(int index) {
    ensurePoliciesIsMutable();
    policies_.remove(index);
  }

  public static HotelSummaryData parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelSummaryData parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelSummaryData parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelSummaryData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelSummaryData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelSummaryData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelSummaryData parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HotelSummaryData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static HotelSummaryData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HotelSummaryData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HotelSummaryData parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HotelSummaryData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HotelSummaryData prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        HotelSummaryData, Builder> implements
        MessageLiteOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelSummaryData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelSummaryData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and element classes, in the order the info string refers to them
          Object[] objects = new Object[] {
            "title_",
            "subTitle_",
            "tabTitle_",
            "address_",
            "latitude_",
            "longitude_",
            "partnerText_",
            "cancelPolicyData_",
            "imagesByHotel_",
            com.torverio.hotels.proto.v1.message.HotelGalleryImageData.class,
            "imagesByUser_",
            com.torverio.hotels.proto.v1.message.HotelGalleryImageData.class,
            "thumbnailSuffix_",
            "gallerySuffix_",
            "listingSuffix_",
            "imageExt_",
            "partnerImageExt_",
            "imgBaseUrl_",
            "partnerImgBaseUrl_",
            "partnerId_",
            "hotelStarRating_",
            "distance_",
            "amenitiesList_",
            com.torverio.hotels.proto.v1.message.HotelAmenity.class,
            "hotelRoomTag_",
            "landmarks_",
            "reinforcementData_",
            "policies_",
            com.torverio.hotels.proto.v1.message.Policy.class,
          };
          String info =
              "\u0000\u0019\u0000\u0000\u0001\u0019\u0019\u0000\u0005\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0000\u0006\u0000\u0007\u0208\b\t\t\u001b\n\u001b\u000b\u0208" +
              "\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0004\u0013\u0208" +
              "\u0014\u0000\u0015\u001b\u0016\u0208\u0017\u021a\u0018\t\u0019\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<HotelSummaryData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelSummaryData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HotelSummaryData>(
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


  private static final HotelSummaryData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new HotelSummaryData();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HotelSummaryData.class, DEFAULT_INSTANCE);
  }

  public static HotelSummaryData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<HotelSummaryData> PARSER;

  public static com.google.protobuf.Parser<HotelSummaryData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
