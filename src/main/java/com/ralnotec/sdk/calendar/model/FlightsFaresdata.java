package com.ralnotec.sdk.calendar.model;

/** Onward and return fares of a flight search. */
public class FlightsFaresdata {
    public FareData onWardFaresData;
    public FareData returnFaresData;
}
