package com.peltara.restclient.discovery;

/**
 * Checks the signature that the discovery service sends with its endpoint list. The rest client
 * builder takes it; enrollment and the SDK core give their implementations.
 */
public interface DiscoveryFactory {

    boolean verify(byte[] signature, byte[] message) throws Exception;
}
