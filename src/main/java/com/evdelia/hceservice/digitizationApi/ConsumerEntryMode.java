package com.evdelia.hceservice.digitizationApi;

/** How the customer gave the card's number for an eligibility check. */
public enum ConsumerEntryMode {
    KEYENTERED
}
