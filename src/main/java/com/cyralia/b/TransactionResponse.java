/*
 * Holds the fields that ResponseParser.parseTransaction copies from a payment answer. Each setter
 * stores the value as given, so a field whose element is absent from the answer stays null.
 */
package com.cyralia.b;

/**
 * A payment answer: 0 done (with its reference), 99 grid authentication needed, else an error.
 */
public class TransactionResponse {

    /**
     * Parsed from the ErrorCode element, so it is set even when every text field below is null.
     */
    private int errorCode;
    private String errorMessage;
    private String errorDescription;
    /**
     * The payment's reference, read from RefId; null when the answer has none.
     */
    private String refId;
    private String number;

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public String getErrorDescription() { return errorDescription; }

    public void setErrorDescription(String errorDescription) { this.errorDescription = errorDescription; }

    public String getRefId() { return refId; }

    public void setRefId(String refId) { this.refId = refId; }

    /** The recharged number. */
    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }
}
