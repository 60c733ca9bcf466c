package com.evdelia.hceservice.requestobjects;

/** Why a card's life-cycle operation (suspend, resume, delete) is asked for. */
public enum CardLcmReasonCode {
    CUSTOMER_CONFIRMED
}
