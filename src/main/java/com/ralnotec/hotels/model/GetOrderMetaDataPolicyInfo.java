package com.ralnotec.hotels.model;

/**
 * The policy part of a booking's order metadata; the parser fills nothing into it yet.
 */
public class GetOrderMetaDataPolicyInfo {

}
