// protoc 3.21.12 (java lite) output for the message below (CreditScoreMessagesCardRow), renamed to the name the
// credit-score classes use.
//
//   // One row of a card's payment history; no caller reads its fields.
//   message CreditScoreMessagesCardRow {
//   }

package com.torverio.creditscore.v1.message;

public interface CreditScoreMessages$CardRowOrBuilder extends
    // @@protoc_insertion_point(interface_extends:torverio.creditscore.v1.CreditScoreMessages$CardRow)
    com.google.protobuf.MessageLiteOrBuilder {
}
