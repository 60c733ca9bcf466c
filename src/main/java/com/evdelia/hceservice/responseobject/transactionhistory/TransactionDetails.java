package com.evdelia.hceservice.responseobject.transactionhistory;

/** Data: one transaction of a card's transaction history (read by gson). */
public class TransactionDetails {
}
