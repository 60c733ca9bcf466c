package com.peltara.restclient;

/**
 * Implementations supply RestClient instances without callers using the builder.
 */
public interface RestClientFactory {

    /** Creates a RestClient instance. */
    RestClient createClient();

}
