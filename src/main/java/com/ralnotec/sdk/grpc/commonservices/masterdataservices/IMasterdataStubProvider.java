/*
 * Supplies the MasterdataService blocking stub that the master-data service sends its three
 * queries through.
 */
package com.ralnotec.sdk.grpc.commonservices.masterdataservices;

import com.torbetra.masterdata.proto.MasterdataServiceGrpc;

public interface IMasterdataStubProvider {
    MasterdataServiceGrpc.MasterdataServiceBlockingStub getBlockingStub();
}
