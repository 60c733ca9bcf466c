/*
 * Builds one recharge client stub from the gRPC control room's channel and returns that same
 * instance on every getRechargeBloackingStub call.
 */
package com.ralnotec.recharge.grpc.stub

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom

import recharge.services.grpc.RechargeClientServiceGrpc

class RechargeStubProvider(iGrpcControlRoom: IGrpcControlRoom) : IRechargeStubProvider {
    /**
     * Declared above the init block so it is already set when initialize runs. The channel is
     * captured once at construction.
     */
    private val channel = iGrpcControlRoom.channel
    private val rechargeServiceBlockingStub: RechargeClientServiceGrpc.RechargeClientServiceStub

    init {
        rechargeServiceBlockingStub = initialize()
    }

    override fun getRechargeBloackingStub(): RechargeClientServiceGrpc.RechargeClientServiceStub {
        return rechargeServiceBlockingStub
    }

    /**
     * Public, so each direct call makes a fresh stub; init calls it once.
     */
    fun initialize(): RechargeClientServiceGrpc.RechargeClientServiceStub {
        return RechargeClientServiceGrpc.newStub(channel)
    }
}
