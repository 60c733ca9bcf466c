/*
 * Creates the recharge stub provider from the gRPC control room, then the service from that stub
 * provider. DaggerRechargeGraph calls both methods through two factory classes, and each factory
 * checks that the result is not null.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.grpc.rpc.RechargeService;
import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider;
import com.ralnotec.recharge.grpc.stub.RechargeStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.utilities.scopes.ActivityScope;

public class RechargeModule {

    @ActivityScope
    public IRechargeStubProvider providerRechargeStubProvider(IGrpcControlRoom controlRoom) {
        return new RechargeStubProvider(controlRoom);
    }

    @ActivityScope
    public IRechargeService providerRechargeService(IRechargeStubProvider rechargeStubProvider) {
        return new RechargeService(rechargeStubProvider);
    }

}
