/*
 * Declares syncing one package from two strings, or a batch sync.
 */
package com.peltara.appssecurity.api;

public interface PackageSyncer
{
    public abstract void syncPackage(String s, String s1);

    public abstract void batchSync();
}
