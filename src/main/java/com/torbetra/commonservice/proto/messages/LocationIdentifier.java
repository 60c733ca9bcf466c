package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LocationIdentifier extends
    GeneratedMessageLite<LocationIdentifier, LocationIdentifier.Builder> implements
    BookingOrBuilder {
  private LocationIdentifier() {
  }
  public enum IdentifierCase {
    GEOLOCATION(1),
    PLACE_ID(2),
    ADDRESS(3),
    IDENTIFIER_NOT_SET(0);
    private final int value;
    private IdentifierCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static IdentifierCase valueOf(int value) {
      return forNumber(value);
    }

    public static IdentifierCase forNumber(int value) {
      switch (value) {
        case 1: return GEOLOCATION;
        case 2: return PLACE_ID;
        case 3: return ADDRESS;
        case 0: return IDENTIFIER_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  private int identifierCase_ = 0;
  private Object identifier_;
  public IdentifierCase
  getIdentifierCase() {
    return IdentifierCase.forNumber(
        identifierCase_);
  }

  private void clearIdentifier() {
    identifierCase_ = 0;
    identifier_ = null;
  }

  public static final int GEOLOCATION_FIELD_NUMBER = 1;
  public boolean hasGeolocation() {
    return identifierCase_ == 1;
  }
  public Geolocation getGeolocation() {
    if (identifierCase_ == 1) {
       return (Geolocation) identifier_;
    }
    return Geolocation.getDefaultInstance();
  }
  private void setGeolocation(Geolocation value) {
    value.getClass();
  identifier_ = value;
    identifierCase_ = 1;
  }
  private void mergeGeolocation(Geolocation value) {
    value.getClass();
  if (identifierCase_ == 1 &&
        identifier_ != Geolocation.getDefaultInstance()) {
      identifier_ = Geolocation.newBuilder((Geolocation) identifier_)
          .mergeFrom(value).buildPartial();
    } else {
      identifier_ = value;
    }
    identifierCase_ = 1;
  }
  private void clearGeolocation() {
    if (identifierCase_ == 1) {
      identifierCase_ = 0;
      identifier_ = null;
    }
  }

  public static final int PLACE_ID_FIELD_NUMBER = 2;
  public String getPlaceId() {
    String ref = "";
    if (identifierCase_ == 2) {
      ref = (String) identifier_;
    }
    return ref;
  }
  public ByteString
      getPlaceIdBytes() {
    return ByteString.copyFromUtf8(
          identifierCase_ == 2 ? (String) identifier_ : "");
  }
  private void setPlaceId(
      String value) {
    value.getClass();
  identifierCase_ = 2;
    identifier_ = value;
  }
  private void setPlaceIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
    identifierCase_ = 2;
  }
  private void clearPlaceId() {
    if (identifierCase_ == 2) {
      identifierCase_ = 0;
      identifier_ = null;
    }
  }

  public static final int ADDRESS_FIELD_NUMBER = 3;
  public String getAddress() {
    String ref = "";
    if (identifierCase_ == 3) {
      ref = (String) identifier_;
    }
    return ref;
  }
  public ByteString
      getAddressBytes() {
    return ByteString.copyFromUtf8(
          identifierCase_ == 3 ? (String) identifier_ : "");
  }
  private void setAddress(
      String value) {
    value.getClass();
  identifierCase_ = 3;
    identifier_ = value;
  }
  private void setAddressBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
    identifierCase_ = 3;
  }
  private void clearAddress() {
    if (identifierCase_ == 3) {
      identifierCase_ = 0;
      identifier_ = null;
    }
  }

  public static LocationIdentifier parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocationIdentifier parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocationIdentifier parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocationIdentifier parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocationIdentifier parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocationIdentifier parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocationIdentifier parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LocationIdentifier parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocationIdentifier parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LocationIdentifier parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocationIdentifier parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LocationIdentifier parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(LocationIdentifier prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LocationIdentifier, Builder> implements
      BookingOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LocationIdentifier();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "identifier_",
            "identifierCase_",
            Geolocation.class,
          };
          // Encoded field layout read by the protobuf runtime
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002\u023b" +
              "\u0000\u0003\u023b\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LocationIdentifier> parser = PARSER;
        if (parser == null) {
          synchronized (LocationIdentifier.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LocationIdentifier>(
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


  private static final LocationIdentifier DEFAULT_INSTANCE;
  static {
    LocationIdentifier defaultInstance = new LocationIdentifier();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LocationIdentifier.class, defaultInstance);
  }

  public static LocationIdentifier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<LocationIdentifier> PARSER;

  public static com.google.protobuf.Parser<LocationIdentifier> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
