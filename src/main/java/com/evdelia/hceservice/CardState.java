package com.evdelia.hceservice;

/**
 * A card of the HCE service as the card store looks it up ({@code CardOperations.findCard}). Written from its
 * callers, which only pass it around.
 */
public class CardState {
}
