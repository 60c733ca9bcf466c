package com.evdelia.hceservice.fcm;

/**
 * The push data kind a stored card carries ({@code CardInfo.cardType}). Written from its callers, which only
 * store and hand it on.
 */
public class FcmData {
}
