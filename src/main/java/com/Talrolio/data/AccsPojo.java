/*
 * Pairs two strings, ACC and ACCNO; the single constructor requires both, so no no-arg constructor
 * exists, and the setters can replace either one afterwards.
 */
package com.Talrolio.data;

public class AccsPojo {

    public AccsPojo(String ACC, String ACCNO) {
        this.ACC = ACC;
        this.ACCNO = ACCNO;
    }

    public String getACC() {
        return this.ACC;
    }

    public String getACCNO() {
        return this.ACCNO;
    }

    public void setACC(String ACC) {
        this.ACC = ACC;
    }

    public void setACCNO(String ACCNO) {
        this.ACCNO = ACCNO;
    }

    private String ACC;
    private String ACCNO;
}
