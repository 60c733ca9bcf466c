/*
 * Contract for turning a given server host name into a resolved host name string.
 */
package com.ralnotec.sdk.grpc.mapper;

public interface IHostNameMapper {
    String resolveServerHostName(String serverHostName);
}
