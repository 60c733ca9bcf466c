package com.evdelia.hceservice.digitizationApi;

/** Where the card number of an eligibility check comes from. */
public enum PanSource {
    MANUALLYENTERED
}
