/*
 * Holds a budget total and status fields, and declares SpendingMonthOverview, which pairs income
 * and spends lists of key, amount and budget entries with their totals and percentage values. The
 * outer class has no field of type SpendingMonthOverview, so the two are filled and passed around
 * independently. Amounts use boxed Double, so any of them may be null.
 */
package com.Talrolio.data;

import java.util.ArrayList;

public class SpendingOverviewPojo {
    public String getCHANNEL() {
        return this.CHANNEL;
    }

    public boolean getIsSuccessful() {
        return this.isSuccessful;
    }

    public double getRRN() {
        return this.RRN;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Returns a boxed Double that is null until set; assigning it to a primitive double unboxes it
     * and throws NullPointerException when it is null.
     */
    public Double getTotalBudgetAmount() {
        return this.TotalBudgetAmount;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setIsSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setRRN(double RRN) {
        this.RRN = RRN;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalBudgetAmount(Double totalBudgetAmount) {
        this.TotalBudgetAmount = totalBudgetAmount;
    }

    private String CHANNEL;
    /**
     * RRN is a primitive double while the amount is boxed, so RRN reads 0.0 when unset but
     * TotalBudgetAmount reads null.
     */
    private double RRN;
    private Double TotalBudgetAmount;
    private boolean isSuccessful;
    private int statusCode;

    /**
     * Static nested class, so it and its own nested details class can be created without a
     * SpendingOverviewPojo instance.
     */
    public static class SpendingMonthOverview {

        public static class SpendingMonthOverviewDetails {
            /**
             * Fields are package-private, so other classes in com.Talrolio.data can read and write
             * them directly.
             */
            String Key;
            Double amount;
            Double budget;
            /**
             * Kept as a String, not a boolean; no parsing happens here, so callers compare the
             * text themselves.
             */
            String isOverbudget;

            public Double getAmount() {
                return this.amount;
            }

            public Double getBudget() {
                return this.budget;
            }

            public String getIsOverbudget() {
                return this.isOverbudget;
            }

            public String getKey() {
                return this.Key;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public void setBudget(Double budget) {
                this.budget = budget;
            }

            public void setIsOverbudget(String isOverbudget) {
                this.isOverbudget = isOverbudget;
            }

            public void setKey(String key) {
                this.Key = key;
            }
        }

        /**
         * Both lists are stored and returned by reference and are null until set.
         */
        ArrayList<SpendingMonthOverviewDetails> listIncome;
        ArrayList<SpendingMonthOverviewDetails> listSpends;
        public Double getIncAmt() {
            return this.incAmt;
        }

        public Double getIncomePer() {
            return this.incomePer;
        }

        public ArrayList<SpendingMonthOverviewDetails> getListIncome() {
            return this.listIncome;
        }

        public ArrayList<SpendingMonthOverviewDetails> getListSpends() {
            return this.listSpends;
        }

        public Double getSpendsAmt() {
            return this.spendsAmt;
        }

        public Double getSpendsPer() {
            return this.spendsPer;
        }

        public void setIncAmt(Double incAmt) {
            this.incAmt = incAmt;
        }

        public void setIncomePer(Double incomePer) {
            this.incomePer = incomePer;
        }

        public void setListIncome(ArrayList<SpendingMonthOverviewDetails> listIncome) {
            this.listIncome = listIncome;
        }

        public void setListSpends(ArrayList<SpendingMonthOverviewDetails> listSpends) {
            this.listSpends = listSpends;
        }

        public void setSpendsAmt(Double spendsAmt) {
            this.spendsAmt = spendsAmt;
        }

        public void setSpendsPer(Double spendsPer) {
            this.spendsPer = spendsPer;
        }

        /**
         * Nothing links these totals to the lists: incAmt is not recomputed from listIncome, nor
         * incomePer from any amount, so callers keep them consistent.
         */
        Double incAmt;
        Double incomePer;
        Double spendsAmt;
        Double spendsPer;
    }
}
