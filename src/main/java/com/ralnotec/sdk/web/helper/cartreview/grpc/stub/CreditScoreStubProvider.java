package com.ralnotec.sdk.web.helper.cartreview.grpc.stub;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import creditscore.grpc.StatementPdfDownloader;

import j.a.r0;

public class CreditScoreStubProvider implements ICreditScoreStubProvider {

    private final r0 channel;
    private final StatementPdfDownloader.CreditScoreBlockingStub creditScoreStub;

    /**
     * The stub is created once from the control room's channel and shared by every caller of the
     * getter.
     */
    public CreditScoreStubProvider(IGrpcControlRoom grpcControlRoom) {
        channel = grpcControlRoom.getChannel();
        this.creditScoreStub = createStub();
    }

    private StatementPdfDownloader.CreditScoreBlockingStub createStub() {
        return StatementPdfDownloader.newBlockingStub(channel);
    }

    @Override
    public StatementPdfDownloader.CreditScoreBlockingStub getCreditScoreBlockingStub() {
        return creditScoreStub;
    }
}
