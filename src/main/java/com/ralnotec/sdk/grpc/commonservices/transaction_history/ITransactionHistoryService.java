/*
 * Declares the transaction-history calls. These fetch the full transaction list, fetch the
 * category list with a protobuf Empty, and fetch legacy order details as a protobuf Any that the
 * caller is left to unpack.
 */
package com.ralnotec.sdk.grpc.commonservices.transaction_history;

import com.torbetra.commonservice.proto.messages.AllTransactionRequest;
import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.google.protobuf.Any;
import com.google.protobuf.Empty;

import j.d.n_2;

public interface ITransactionHistoryService  {
    n_2<AllTransactionResponse> getAllTransaction (AllTransactionRequest allTransactionRequest);
    n_2<CategoryListResponse> getCategories (Empty empty);
    n_2<Any> getLegacyOrderDetails (OrderMetadataRequest request);
}
