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

public interface ProgramNgoDetailsResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:torverio.donation.v1.ProgramNgoDetailsResponse)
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
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  java.util.List<com.torverio.donation.v1.messages.ProgramNgoData> 
      getProgramNgoDataList();
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoData(int index);
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  int getProgramNgoDataCount();
}
