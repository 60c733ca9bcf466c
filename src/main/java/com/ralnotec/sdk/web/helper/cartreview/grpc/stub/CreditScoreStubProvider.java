/*
 * Creates one blocking credit-score stub on the channel taken from the gRPC control room and
 * returns that same stub to every caller.
 */
package com.ralnotec.sdk.web.helper.cartreview.grpc.stub;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import creditscore.grpc.StatementPdfDownloader;

import io.grpc.ManagedChannel;

public class CreditScoreStubProvider implements ICreditScoreStubProvider {

    private final ManagedChannel channel;
    private final StatementPdfDownloader.CreditScoreBlockingStub creditScoreStub;

    public CreditScoreStubProvider(IGrpcControlRoom grpcControlRoom) {
        // The channel must be stored before createStub runs, because createStub reads this field.
        channel = grpcControlRoom.getChannel();
        this.creditScoreStub = createStub();
    }

    private StatementPdfDownloader.CreditScoreBlockingStub createStub() {
        // Built once in the constructor; getCreditScoreBlockingStub never creates another.
        return StatementPdfDownloader.newBlockingStub(channel);
    }

    @Override
    public StatementPdfDownloader.CreditScoreBlockingStub getCreditScoreBlockingStub() {
        return creditScoreStub;
    }
}
