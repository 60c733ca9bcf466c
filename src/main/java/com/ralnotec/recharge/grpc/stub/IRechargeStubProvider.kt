/*
 * Supplies the recharge client stub that RechargeService makes its calls through.
 */
package com.ralnotec.recharge.grpc.stub

import recharge.services.grpc.RechargeClientServiceGrpc

interface IRechargeStubProvider {
    fun getRechargeBloackingStub(): RechargeClientServiceGrpc.RechargeClientServiceStub

}
