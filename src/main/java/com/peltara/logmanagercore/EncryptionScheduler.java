package com.peltara.logmanagercore;

/**
 * Interface for enabling periodic encryption of logs.
 */
public interface EncryptionScheduler
{
    /**
     * LogManagerImpl.enable creates and starts a new scheduler on every call made while remote
     * logging is on.
     */
    void start();
}
