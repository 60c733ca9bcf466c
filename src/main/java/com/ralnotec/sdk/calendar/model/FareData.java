package com.ralnotec.sdk.calendar.model;

import java.util.HashMap;
import java.util.Map;

/** Fares of one direction by calendar date. */
public class FareData {
    public Map<String, Fare> fareList = new HashMap<>();
}
