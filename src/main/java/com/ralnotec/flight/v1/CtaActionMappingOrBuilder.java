// protoc writes this interface beside its message; the sources lack it.
package com.ralnotec.flight.v1;

public interface CtaActionMappingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    /**
     * The raw number of the enum field; it can hold a value that FlightsCtaActionType doesn't
     * name, in which case getCtaActionType gives UNRECOGNIZED.
     */
    int getCtaActionTypeValue();

    FlightsCtaActionType getCtaActionType();

    java.util.List<String> getCtaMessagesList();

    int getCtaMessagesCount();

    /**
     * The index runs from 0 to getCtaMessagesCount() - 1.
     */
    String getCtaMessages(int index);

    com.google.protobuf.ByteString getCtaMessagesBytes(int index);

    String getDeepLink();

    com.google.protobuf.ByteString getDeepLinkBytes();

    String getPackageName();

    com.google.protobuf.ByteString getPackageNameBytes();
}
