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
//     string icon_url = 2;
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

public interface CancelResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:torverio.hotels.v1.CancelResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   * @return Whether the status field is set.
   */
  boolean hasStatus();
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   * @return The status.
   */
  com.torverio.proto.message.ResponseStatus getStatus();

  /**
   * <code>string icon_url = 2;</code>
   * @return The iconUrl.
   */
  java.lang.String getIconUrl();
  /**
   * <code>string icon_url = 2;</code>
   * @return The bytes for iconUrl.
   */
  com.google.protobuf.ByteString
      getIconUrlBytes();
}
