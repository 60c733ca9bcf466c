/*
 * Supplies the blocking credit-score stub so services can take it without handling the channel.
 */
package com.ralnotec.sdk.web.helper.cartreview.grpc.stub;

import creditscore.grpc.StatementPdfDownloader;

public interface ICreditScoreStubProvider {
    StatementPdfDownloader.CreditScoreBlockingStub getCreditScoreBlockingStub();
}
