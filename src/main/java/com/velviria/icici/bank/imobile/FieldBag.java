/*
 * Holds eight string values that start as null, with a plain getter and setter for each. No method
 * checks or changes a value, so the holder keeps exactly what callers store, including null.
 */
package com.velviria.icici.bank.imobile;

class FieldBag {
    String slot1;
    String slot2;
    String slot3;
    String slot4;
    String slot5;
    String slot6;
    String slot7;
    String slot8;

    /**
     * Setting each slot to null matches the default value of a String field, so a new instance
     * starts with all eight unset.
     */
    public FieldBag() {
        this.slot1 = null;
        this.slot2 = null;
        this.slot3 = null;
        this.slot4 = null;
        this.slot5 = null;
        this.slot6 = null;
        this.slot7 = null;
        this.slot8 = null;
    }

    public String getSlot5() {
        return this.slot5;
    }

    public String getSlot3() {
        return this.slot3;
    }

    public String getSlot8() {
        return this.slot8;
    }

    public String getSlot6() {
        return this.slot6;
    }

    public String getSlot2() {
        return this.slot2;
    }

    public String getSlot1() {
        return this.slot1;
    }

    public String getSlot4() {
        return this.slot4;
    }

    public String getSlot7() {
        return this.slot7;
    }

    public void setSlot5(String value) {
        this.slot5 = value;
    }

    public void setSlot3(String value) {
        this.slot3 = value;
    }

    public void setSlot8(String value) {
        this.slot8 = value;
    }

    public void setSlot6(String value) {
        this.slot6 = value;
    }

    public void setSlot2(String value) {
        this.slot2 = value;
    }

    public void setSlot1(String value) {
        this.slot1 = value;
    }

    public void setSlot4(String value) {
        this.slot4 = value;
    }

    public void setSlot7(String value) {
        this.slot7 = value;
    }
}
