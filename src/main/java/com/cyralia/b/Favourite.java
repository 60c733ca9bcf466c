/*
 * Wraps the field map of one saved transaction. Every getter reads one named key through Record's
 * get, and the class keeps no state of its own.
 */
package com.cyralia.b;

import java.util.Map;

/**
 * A saved transaction of the login response (IMPS, NEFT, WICI, Self, PAYBILLER, PMR, DTH,
 * DATACARD) with its amount and the details its request sends.
 */
public class Favourite extends Record {

    /**
     * The map goes to Record as it is; whoever builds the Favourite decides which keys it holds.
     */
    public Favourite(Map<String, String> fields) {
        super(fields);
    }

    public String getType() { return get("type"); }

    public String getDisplayName() { return get("displayName"); }

    public String getAmount() { return get("amount"); }

    public String getRemark() { return get("remark"); }

    public String getAccountNumber() { return get("accountNumber"); }

    public String getInternalAccount() { return get("internalAccount"); }

    public String getConsumerNumber() { return get("consumerNumber"); }

    public String getPayeeListId() { return get("payeeListId"); }

    public String getPayeeId() { return get("payeeId"); }

    public String getBeneName() { return get("beneName"); }

    public String getRemitterName() { return get("remitterName"); }

    public String getNickname() { return get("nickname"); }

    public String getMobileNumber() { return get("mobileNumber"); }

    /**
     * The subscriber, DTH, circle, operator and recharge-type getters look up their keys by exact
     * string, the same way as the account and payee getters, so a key spelled differently in the
     * map is not found.
     */
    public String getSubscriberNumber() { return get("subscriberNumber"); }

    public String getDthNumber() { return get("dthNumber"); }

    public String getCircleId() { return get("circleId"); }

    public String getOperatorId() { return get("operatorId"); }

    public String getOperatorName() { return get("operatorName"); }

    public String getRechargeType() { return get("rechargeType"); }
}
