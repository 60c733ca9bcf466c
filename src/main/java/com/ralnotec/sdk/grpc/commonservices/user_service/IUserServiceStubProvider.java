/*
 * Supplies the gRPC blocking stub that UserServiceRpcObservable reads once, in its constructor.
 */
package com.ralnotec.sdk.grpc.commonservices.user_service;

import userservice.grpc.UserServiceGrpc;

public interface IUserServiceStubProvider {
    UserServiceGrpc.UserServiceBlockingStub getUserServiceBlockingStub();
}
