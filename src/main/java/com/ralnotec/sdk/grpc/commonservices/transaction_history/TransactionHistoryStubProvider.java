/*
 * Builds one blocking CommonService stub over the control room's channel, and returns that
 * instance on every getBlockingStub call.
 */
package com.ralnotec.sdk.grpc.commonservices.transaction_history;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import io.grpc.ManagedChannel;

public class TransactionHistoryStubProvider implements ITransactionHistoryStubProvider {
    private final ManagedChannel channel;
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public TransactionHistoryStubProvider(IGrpcControlRoom grpcControlRoom) {

        this.channel = grpcControlRoom.getChannel();
        // This depends on the channel field set just above, since createBlockingStub takes no
        // argument and reads that field.
        this.blockingStub = createBlockingStub();
    }

    @Override
    public CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub() {
        return blockingStub;
    }

    private CommonServiceGrpc.CommonServiceBlockingStub createBlockingStub() {

        return CommonServiceGrpc.newBlockingStub(channel);
    }
}
