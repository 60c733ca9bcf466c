package com.ralnotec.hotels.model;

/**
 * A popular destination shown on the landing screen; its card is bound to it.
 */
public class PopularDestination {

}
