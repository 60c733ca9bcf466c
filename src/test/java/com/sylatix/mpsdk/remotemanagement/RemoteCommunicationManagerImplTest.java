/*
 * Drives RemoteCommunicationManagerImpl.processNotificationData with push payloads and checks the
 * error code of each RemoteManagementException. The manager is initialized with a
 * CommunicationParametersProvider backed by the test's keys field, and every other initialize
 * argument is null. The checks run in order on one manager. An empty payload gives INVALID_INPUT,
 * and a well-formed push before any keys exist gives REGISTRATION_DATA_NOT_AVAILABLE. Once keys
 * for set KS-1 are assigned, a push naming KS-2 gives MOBILE_KEYSET_MISMATCH. The provider reads
 * the field on every call, so assigning keys between checks changes what the same manager sees.
 */
package com.sylatix.mpsdk.remotemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;

import org.junit.Test;

/** The remote management server's push opens a session only for the wallet's registered mobile key set. */
public class RemoteCommunicationManagerImplTest {
    /**
     * Null until the test assigns it, and the provider reports communication parameters only while
     * it is non-null.
     */
    private RMKekEncryptedMobileKeys keys;

    private RemoteCommunicationManagerImpl manager() {
        RemoteCommunicationManagerImpl manager = new RemoteCommunicationManagerImpl();
        // Only the parameters provider is real, and every other collaborator is null.
        manager.initialize(null, null, null, new CommunicationParametersProvider() {
            @Override public RMKekEncryptedMobileKeys getEncryptedMobileKeys() { return keys; }
            @Override public String getRemoteManagementServiceUrl() { return "http://localhost"; }
            @Override public boolean hasCommunicationParameters() { return keys != null; }
            // Stores the keys and ignores the url, so hasCommunicationParameters becomes true
            // afterwards.
            @Override public void setCommunicationParameters(RMKekEncryptedMobileKeys k, String url) { keys = k; }
        }, null, null);
        return manager;
    }

    /**
     * Builds push JSON naming the given key set id, with fixed responseHost and encryptedData
     * values.
     */
    private static String push(String keySetId) {
        return "{\"mobileKeysetId\":\"" + keySetId + "\",\"responseHost\":\"localhost\",\"encryptedData\":\"AAAA\"}";
    }

    /**
     * Returns the error code of the exception processNotificationData throws. If the call returns
     * normally, fail throws and stops the test, so the return null after it is never reached.
     */
    private static String errorOf(RemoteCommunicationManagerImpl manager, String push) {
        try {
            manager.processNotificationData(push);
            fail("accepted " + push);
            return null;
        } catch (RemoteManagementException e) {
            return e.getErrorCode();
        }
    }

    @Test
    public void aPushNeedsTheRegisteredKeySet() {
        RemoteCommunicationManagerImpl manager = manager();
        assertEquals("INVALID_INPUT", errorOf(manager, ""));
        // The push is well formed, but keys is still null, so the provider has no registration
        // data.
        assertEquals("REGISTRATION_DATA_NOT_AVAILABLE", errorOf(manager, push("KS-1")));

        // Registers key set KS-1, so the following push for KS-2 names a different key set from
        // the registered one.
        keys = new RMKekEncryptedMobileKeys() {
            @Override public RMKekEncryptedData getEncryptedDek() { return new RMKekEncryptedData(new byte[16]); }
            @Override public RMKekEncryptedData getEncryptedMacKey() { return new RMKekEncryptedData(new byte[16]); }
            @Override public RMKekEncryptedData getEncryptedTransportKey() { return new RMKekEncryptedData(new byte[16]); }
            @Override public String getKeySetId() { return "KS-1"; }
        };
        assertEquals("MOBILE_KEYSET_MISMATCH", errorOf(manager, push("KS-2")));
    }
}
