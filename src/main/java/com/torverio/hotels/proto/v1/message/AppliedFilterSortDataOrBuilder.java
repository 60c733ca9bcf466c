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

public interface AppliedFilterSortDataOrBuilder extends
    // @@protoc_insertion_point(interface_extends:torverio.hotels.v1.AppliedFilterSortData)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  java.util.List<com.torverio.hotels.proto.v1.message.AppliedFilterData> 
      getFiltersList2List();
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  com.torverio.hotels.proto.v1.message.AppliedFilterData getFiltersList2(int index);
  /**
   * <code>repeated .torverio.hotels.v1.AppliedFilterData filters_list2 = 1;</code>
   */
  int getFiltersList2Count();

  /**
   * <code>int32 sort2 = 2;</code>
   * @return The sort2.
   */
  int getSort2();
}
