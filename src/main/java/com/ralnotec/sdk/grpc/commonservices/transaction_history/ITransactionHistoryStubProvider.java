/*
 * Supplies the blocking CommonService stub that TransactionHistoryRpcObservableImpl reads once.
 */
package com.ralnotec.sdk.grpc.commonservices.transaction_history;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

public interface ITransactionHistoryStubProvider {
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();

}
