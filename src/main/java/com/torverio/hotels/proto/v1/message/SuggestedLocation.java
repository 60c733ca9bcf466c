package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SuggestedLocation extends GeneratedMessageLite<SuggestedLocation, SuggestedLocation.Builder> implements SuggestedLocationOrBuilder {
   public static final int GEO_HASH_FIELD_NUMBER = 8;
   public static final int LATITUDE_FIELD_NUMBER = 4;
   public static final int LONGITUDE_FIELD_NUMBER = 5;
   public static final int NOOFHOTELS_FIELD_NUMBER = 7;
   public static final int PLACEID_FIELD_NUMBER = 1;
   public static final int SEARCHTYPE_FIELD_NUMBER = 6;
   public static final int SUBTITLE_FIELD_NUMBER = 3;
   public static final int TITLE_FIELD_NUMBER = 2;
   private static final SuggestedLocation DEFAULT_INSTANCE;
   private static volatile Parser<SuggestedLocation> PARSER;
   private double latitude_;
   private double longitude_;
   private int searchType_;
   private String placeId_ = "";
   private String title_ = "";
   private String subTitle_ = "";
   private String noOfHotels_ = "";
   private String geoHash_ = "";

   static {
      SuggestedLocation defaultInstance = new SuggestedLocation();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(SuggestedLocation.class, defaultInstance);
   }

   private SuggestedLocation() {
   }

   static void access$100(SuggestedLocation message, String value) {
      message.setPlaceId(value);
   }

   static void access$200(SuggestedLocation message) {
      message.clearPlaceId();
   }

   static void access$300(SuggestedLocation message, ByteString value) {
      message.setPlaceIdBytes(value);
   }

   static void access$400(SuggestedLocation message, String value) {
      message.setTitle(value);
   }

   static void access$500(SuggestedLocation message) {
      message.clearTitle();
   }

   static void access$600(SuggestedLocation message, ByteString value) {
      message.setTitleBytes(value);
   }

   static void access$700(SuggestedLocation message, String value) {
      message.setSubTitle(value);
   }

   static void access$800(SuggestedLocation message) {
      message.clearSubTitle();
   }

   static void access$900(SuggestedLocation message, ByteString value) {
      message.setSubTitleBytes(value);
   }

   static void access$1000(SuggestedLocation message, double value) {
      message.setLatitude(value);
   }

   static void access$1100(SuggestedLocation message) {
      message.clearLatitude();
   }

   static void access$1200(SuggestedLocation message, double value) {
      message.setLongitude(value);
   }

   static void access$1300(SuggestedLocation message) {
      message.clearLongitude();
   }

   static void access$1400(SuggestedLocation message, int value) {
      message.setSearchTypeValue(value);
   }

   static void access$1500(SuggestedLocation message, PlaceType value) {
      message.setSearchType(value);
   }

   static void access$1600(SuggestedLocation message) {
      message.clearSearchType();
   }

   static void access$1700(SuggestedLocation message, String value) {
      message.setNoOfHotels(value);
   }

   static void access$1800(SuggestedLocation message) {
      message.clearNoOfHotels();
   }

   static void access$1900(SuggestedLocation message, ByteString value) {
      message.setNoOfHotelsBytes(value);
   }

   static void access$2000(SuggestedLocation message, String value) {
      message.setGeoHash(value);
   }

   static void access$2100(SuggestedLocation message) {
      message.clearGeoHash();
   }

   static void access$2200(SuggestedLocation message, ByteString value) {
      message.setGeoHashBytes(value);
   }

   private void clearGeoHash() {
      this.geoHash_ = getDefaultInstance().getGeoHash();
   }

   private void clearLatitude() {
      this.latitude_ = 0.0D;
   }

   private void clearLongitude() {
      this.longitude_ = 0.0D;
   }

   private void clearNoOfHotels() {
      this.noOfHotels_ = getDefaultInstance().getNoOfHotels();
   }

   private void clearPlaceId() {
      this.placeId_ = getDefaultInstance().getPlaceId();
   }

   private void clearSearchType() {
      this.searchType_ = 0;
   }

   private void clearSubTitle() {
      this.subTitle_ = getDefaultInstance().getSubTitle();
   }

   private void clearTitle() {
      this.title_ = getDefaultInstance().getTitle();
   }

   public static SuggestedLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SuggestedLocation.Builder newBuilder() {
      return (SuggestedLocation.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SuggestedLocation parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SuggestedLocation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<SuggestedLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setGeoHash(String value) {
      if (value != null) {
         this.geoHash_ = value;
      } else {
         throw null;
      }
   }

   private void setGeoHashBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.geoHash_ = value.toStringUtf8();
   }

   private void setLatitude(double value) {
      this.latitude_ = value;
   }

   private void setLongitude(double value) {
      this.longitude_ = value;
   }

   private void setNoOfHotels(String value) {
      if (value != null) {
         this.noOfHotels_ = value;
      } else {
         throw null;
      }
   }

   private void setNoOfHotelsBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.noOfHotels_ = value.toStringUtf8();
   }

   private void setPlaceId(String value) {
      if (value != null) {
         this.placeId_ = value;
      } else {
         throw null;
      }
   }

   private void setPlaceIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.placeId_ = value.toStringUtf8();
   }

   private void setSearchType(PlaceType value) {
      this.searchType_ = value.getNumber();
   }

   private void setSearchTypeValue(int value) {
      this.searchType_ = value;
   }

   private void setSubTitle(String value) {
      if (value != null) {
         this.subTitle_ = value;
      } else {
         throw null;
      }
   }

   private void setSubTitleBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.subTitle_ = value.toStringUtf8();
   }

   private void setTitle(String value) {
      if (value != null) {
         this.title_ = value;
      } else {
         throw null;
      }
   }

   private void setTitleBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.title_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SuggestedLocation();
      case NEW_BUILDER:
         return new SuggestedLocation.Builder();
      case BUILD_MESSAGE_INFO:
         String[] fields = new String[]{"placeId_", "title_", "subTitle_", "latitude_", "longitude_", "searchType_", "noOfHotels_", "geoHash_"};
         String info = "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\0\u0005\0\u0006\f\u0007\u0208\b\u0208";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<SuggestedLocation> parser = PARSER;
         if (parser == null) {
            synchronized(SuggestedLocation.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getGeoHash() {
      return this.geoHash_;
   }

   public ByteString getGeoHashBytes() {
      return ByteString.copyFromUtf8(this.geoHash_);
   }

   public double getLatitude() {
      return this.latitude_;
   }

   public double getLongitude() {
      return this.longitude_;
   }

   public String getNoOfHotels() {
      return this.noOfHotels_;
   }

   public ByteString getNoOfHotelsBytes() {
      return ByteString.copyFromUtf8(this.noOfHotels_);
   }

   public String getPlaceId() {
      return this.placeId_;
   }

   public ByteString getPlaceIdBytes() {
      return ByteString.copyFromUtf8(this.placeId_);
   }

   public PlaceType getSearchType() {
      PlaceType type = PlaceType.forNumber(this.searchType_);
      PlaceType result = type;
      if (type == null) {
         result = PlaceType.UNRECOGNIZED;
      }

      return result;
   }

   public int getSearchTypeValue() {
      return this.searchType_;
   }

   public String getSubTitle() {
      return this.subTitle_;
   }

   public ByteString getSubTitleBytes() {
      return ByteString.copyFromUtf8(this.subTitle_);
   }

   public String getTitle() {
      return this.title_;
   }

   public ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(this.title_);
   }

   public static SuggestedLocation.Builder newBuilder(SuggestedLocation prototype) {
      return (SuggestedLocation.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SuggestedLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SuggestedLocation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SuggestedLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SuggestedLocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SuggestedLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SuggestedLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SuggestedLocation parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SuggestedLocation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SuggestedLocation parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SuggestedLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SuggestedLocation, SuggestedLocation.Builder> implements SuggestedLocationOrBuilder {
      private Builder() {
         super(SuggestedLocation.DEFAULT_INSTANCE);
      }
   }
}
