/*
 * Pairs a date string with a code string given to the constructor; the getCard and setCard
 * accessors read and write the date field.
 */
package com.Talrolio.data;

public class TranxTabPojo {
    public String date;
    public String code;

    public TranxTabPojo(String date, String code) {
        this.date = date;
        this.code = code;
    }

    public String getCard() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public void setCard(String setDate) {
        this.date = setDate;
    }

    public void setCode(String setCode) {
        this.code = setCode;
    }

}
