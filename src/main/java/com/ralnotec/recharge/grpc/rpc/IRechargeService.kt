/*
 * Declares the recharge lookups that callers subscribe to. Each lookup takes a request message for
 * circles, operators or a bill, and returns an Observable of the matching response.
 */
package com.ralnotec.recharge.grpc.rpc

import com.torverio.recharge.proto.messages.v1.GetBillRequest
import com.torverio.recharge.proto.messages.v1.GetBillResponse
import com.torverio.recharge.proto.messages.v1.ListCirclesRequest
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne
import com.torverio.recharge.proto.messages.v1.ListOperatorsRequest
import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne

import j.d.n_2 as Observable

interface IRechargeService {
    fun fetchListCircle(listCirclesRequest: ListCirclesRequest):Observable<ListCirclesResposne>
    fun fetchListOperator(listOperatorsRequest: ListOperatorsRequest):Observable<ListOperatorsResposne>
    /**
     * RechargeService implements this with the stub's getBill call.
     */
    fun getFetchBill(billRequest: GetBillRequest):Observable<GetBillResponse>
}
