package com.evdelia.hceservice.common;

/** The token scheme a card is digitized with: Mastercard MDES or Visa VTS. */
public enum CardType {
    MDES,
    VTS
}
