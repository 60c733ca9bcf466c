/*
 * Holds six strings for one tip or message entry: a hashtag, text, a message type, one parameter,
 * a source account number and a category. Only plain accessors are present, with no logic.
 */
package com.Talrolio.data;

import java.io.Serializable;

/**
 * Serializable with only String fields; adding, removing or retyping a field changes the default
 * computed serialVersionUID, so instances written before such a change no longer read back.
 */
public class NewTipsPojo implements Serializable {
    public String getCTA_HASHTAG() {
        return this.CTA_HASHTAG;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCom_Text() {
        return this.Com_Text;
    }

    public String getMSG_Type() {
        return this.MSG_Type;
    }

    public String getPARAM_1() {
        return this.PARAM_1;
    }

    public String getSource_account_nbr() {
        return this.Source_account_nbr;
    }

    public void setCTA_HASHTAG(String CTA_HASHTAG) {
        this.CTA_HASHTAG = CTA_HASHTAG;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCom_Text(String com_Text) {
        this.Com_Text = com_Text;
    }

    public void setMSG_Type(String MSG_Type) {
        this.MSG_Type = MSG_Type;
    }

    public void setPARAM_1(String PARAM_1) {
        this.PARAM_1 = PARAM_1;
    }

    public void setSource_account_nbr(String source_account_nbr) {
        this.Source_account_nbr = source_account_nbr;
    }

    private String CTA_HASHTAG;
    private String Com_Text;
    private String MSG_Type;
    private String PARAM_1;
    private String Source_account_nbr;
    private String category;
}
