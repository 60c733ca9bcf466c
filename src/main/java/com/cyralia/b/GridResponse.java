package com.cyralia.b;

/**
 * The grid creation answer: the three grid positions to answer and the grid card they are on.
 */
public class GridResponse {

    private int errorCode;
    private String errorText;
    private String cardNumber;
    private final String[] rows = new String[3];

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorText() { return errorText; }

    public void setErrorText(String errorText) { this.errorText = errorText; }

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }

    public void setGridRow(int i, String row) { rows[i] = row; }

    public String getGridRow0() { return rows[0]; }

    public String getGridRow1() { return rows[1]; }

    public String getGridRow2() { return rows[2]; }
}
