/*
 * Declares the two recharge gRPC accessors that RechargeGraph extends and DaggerRechargeGraph
 * implements.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider;

public interface RechargeComponent {

    IRechargeService getRechargeService();

    IRechargeStubProvider getRechargeStubProvider();
}
