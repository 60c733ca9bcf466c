package com.velviria.icici.bank.imobile.welrolix;

import java.math.BigDecimal;

/**
 * The credit-card figures of one card as the CreditCard adapter returns them (MB.RS fields).
 */
public class CreditCardDetails {
    private String paymentDueDate = "";
    private String availCashLimit = "0";
    private String availCreditLimit = "0";
    private String creditLimit = "0";
    private String curTotalAmountDue = "0";
    private String totalAmountDue = "0";
    private String miniAmountDue = "0";

    public String getPaymentDueDate() { return paymentDueDate; }
    public void setPaymentDueDate(String v) { paymentDueDate = v; }
    public String getAvailCashLimit() { return availCashLimit; }
    public void setAvailCashLimit(String v) { availCashLimit = v; }
    public String getAvailCreditLimit() { return availCreditLimit; }
    public void setAvailCreditLimit(String v) { availCreditLimit = v; }
    public String getCreditLimit() { return creditLimit; }
    public void setCreditLimit(String v) { creditLimit = v; }
    public void setCurTotalAmountDue(String v) { curTotalAmountDue = v; }
    public void setTotalAmountDue(String v) { totalAmountDue = v; }
    public void setMiniAmountDue(String v) { miniAmountDue = v; }

    /** What has been spent on the card: the credit limit less what is still available. */
    public String getAmountSpent() {
        try {
            return new BigDecimal(creditLimit.trim()).subtract(new BigDecimal(availCreditLimit.trim())).toPlainString();
        } catch (NumberFormatException e) {
            return curTotalAmountDue;
        }
    }

    /** The amount of the last statement. */
    public String getAmountBilled() { return totalAmountDue; }

    public String getMinDue() { return miniAmountDue; }
}
