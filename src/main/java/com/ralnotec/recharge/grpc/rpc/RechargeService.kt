/*
 * Implements IRechargeService over one recharge client stub, which it takes from the injected
 * IRechargeStubProvider at construction. Each method hands a stub call to getObservableIOToMain to
 * get an Observable. The three methods share that single stub and differ only in the call made and
 * in the message types.
 */
package com.ralnotec.recharge.grpc.rpc

import com.torverio.recharge.proto.messages.v1.GetBillRequest
import com.torverio.recharge.proto.messages.v1.GetBillResponse
import com.torverio.recharge.proto.messages.v1.ListCirclesRequest
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne
import com.torverio.recharge.proto.messages.v1.ListOperatorsRequest
import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne
import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider
import com.ralnotec.rx.RxSchedulersAbstractBase
import com.ralnotec.sdk.NucleiApplication
import com.ralnotec.sdk.grpc.util.RpcCallUtil.getObservableIOToMain

import recharge.services.grpc.RechargeClientServiceGrpc

import j.d.n_2 as Observable

class RechargeService ( iRechargeStubProvider: IRechargeStubProvider):IRechargeService {

    /**
     * Holds whatever stub the provider returns; in RechargeStubProvider that stub comes from
     * newStub.
     */
    private lateinit var rechargeServiceBlockingStub:RechargeClientServiceGrpc.RechargeClientServiceStub
    private var rxSchedulersAbstractBase: RxSchedulersAbstractBase

    init {
        // Assigned in init, so the lateinit field is always set before any fetch method can read
        // it.
        rechargeServiceBlockingStub  = iRechargeStubProvider.getRechargeBloackingStub()
        // Read from the application singleton, so NucleiApplication must already be set up with
        // its component when this service is constructed.
        rxSchedulersAbstractBase = NucleiApplication.getInstance().component.rxSchedular
    }


    override fun fetchListCircle(listCirclesRequest: ListCirclesRequest): Observable<ListCirclesResposne> {
        // The stub call is passed as a lambda, so it runs when getObservableIOToMain invokes it,
        // not at this line.
        return getObservableIOToMain { rechargeServiceBlockingStub.listCircles(listCirclesRequest)}
    }

    override fun fetchListOperator(listOperatorsRequest: ListOperatorsRequest): Observable<ListOperatorsResposne> {
        return getObservableIOToMain { rechargeServiceBlockingStub.listOperators(listOperatorsRequest)}
    }

    override fun getFetchBill(request: GetBillRequest): Observable<GetBillResponse> {
        return getObservableIOToMain { rechargeServiceBlockingStub.getBill(request)}
    }


}
