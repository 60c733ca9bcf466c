// protoc 3.21.12 (java lite) output for the message below; ResponseStatus, ProgramNgoData stand for the hand-written classes of the same name
// beside it.
//
//   import "status.proto";
//   message ProgramNgoData {}
//   
//   // Programmes and NGOs of a cause (or found by a search).
//   message ProgramNgoDetailsResponse {
//     torverio.proto.ResponseStatus response_status = 1;
//     repeated ProgramNgoData program_ngo_data = 2;
//   }
//   
//   // One programme's details, the currency and the amounts offered for a donation.
//   message CauseDetailsResponse {
//     torverio.proto.ResponseStatus response_status = 1;
//     ProgramNgoData program_ngo_details = 2;
//     string currency_code = 3;
//     repeated int64 amount_list = 4;
//   }

package com.torverio.donation.v1.messages;

public interface CauseDetailsResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:torverio.donation.v1.CauseDetailsResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   * @return Whether the responseStatus field is set.
   */
  boolean hasResponseStatus();
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   * @return The responseStatus.
   */
  com.torverio.proto.message.ResponseStatus getResponseStatus();

  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   * @return Whether the programNgoDetails field is set.
   */
  boolean hasProgramNgoDetails();
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   * @return The programNgoDetails.
   */
  com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoDetails();

  /**
   * <code>string currency_code = 3;</code>
   * @return The currencyCode.
   */
  java.lang.String getCurrencyCode();
  /**
   * <code>string currency_code = 3;</code>
   * @return The bytes for currencyCode.
   */
  com.google.protobuf.ByteString
      getCurrencyCodeBytes();

  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @return A list containing the amountList.
   */
  java.util.List<java.lang.Long> getAmountListList();
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @return The count of amountList.
   */
  int getAmountListCount();
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @param index The index of the element to return.
   * @return The amountList at the given index.
   */
  long getAmountList(int index);
}
