package com.ralnotec.sdk.calendar.model;

/** The fares that the calendar shows under its dates. */
public class CalenderFareData {
    public FlightsFaresdata faresData;
}
