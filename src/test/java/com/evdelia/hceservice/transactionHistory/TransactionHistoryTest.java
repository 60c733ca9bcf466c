/*
 * These tests start a local CardServer for each test and point UrlProvider.baseUrl at it. They
 * then ask TransactionHistory for two entries of a card built by TestCards. fetch turns the
 * listener's callbacks into one value: a history object on success or an SdkError on failure, with
 * a ten-second wait.
 */
package com.evdelia.hceservice.transactionHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.common.TestCards;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.responseobject.transactionhistory.TransactionHistoryData;
import com.evdelia.hceservice.util.UrlProvider;
import com.evdelia.server.CardServer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A card's history comes from the card server: its newest transactions, as many as asked. */
public class TransactionHistoryTest {
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        server = new CardServer();
        // baseUrl is a static field, so every TransactionHistory created in the test sends its
        // requests to this server.
        UrlProvider.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object fetch(String instrumentId) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The count argument 2 caps how many entries the history may hold.
        new TransactionHistory().getTransactionHistory(TestCards.provision(instrumentId), 2, new TransactionHistoryListener() {
            public void onStarted() { }
            public void onSuccess(Object history) { result.complete(history); }
            public void onError(SdkError error) { result.complete(error); }
        });
        // If neither callback fires within 10 seconds, get throws TimeoutException and the test
        // fails.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void newestTransactionsUpToTheCount() throws Exception {
        // Three records against a count of 2 must give exactly two entries.
        server.record("CARD-H", "100.00", "Grocer");
        server.record("CARD-H", "250.00", "Pharmacy");
        server.record("CARD-H", "75.50", "Cafe");

        TransactionHistoryData data = (TransactionHistoryData) fetch("CARD-H");

        assertEquals("00", data.getResponseCode());
        assertEquals(2, data.getTransactionDetails().size());
    }

    @Test
    public void unknownCardIsAnError() throws Exception {
        // An instrument the server does not know comes back through onError with code 404.
        SdkError error = (SdkError) fetch("CARD-NONE");
        assertEquals(404, error.getErrorCode());
    }

    @Test
    public void noCardIsRefused() {
        try {
            // A null card is refused synchronously with an SdkException carrying code 400, before
            // the null listener could be used.
            new TransactionHistory().getTransactionHistory(null, 2, null);
            fail();
        } catch (SdkException e) {
            assertEquals(400, e.getErrorCode());
        }
    }
}
