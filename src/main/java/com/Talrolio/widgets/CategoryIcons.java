/*
 * Maps a transaction category label to an icon drawable by substring tests, returning the
 * uncategorized icon for null or unmatched labels.
 */
package com.Talrolio.widgets;

import com.velviria.icici.bank.imobile.R;

public class CategoryIcons {
    public static int iconForCategory(String categoryName) {
        // String.contains is case-sensitive, so a label such as "auto fuel" misses the Auto test.
        if (categoryName != null) {
            // Auto is checked on its own before the chain, so a label such as "Auto Loan" gets the
            // auto icon rather than the loans one.
            if (categoryName.contains("Auto")) {
                return R.drawable.auto;
            }
            // The tests run top to bottom and the first hit wins, so their order settles labels
            // that contain more than one keyword.
            if ((categoryName.contains("Fee Payment")) || (categoryName.contains("Fee Payment"))) {
                return R.drawable.fee_payment;

            } else if ((categoryName.contains("Remittance/Forex/Exchange"))) {
                return R.drawable.remittance_forex_exchange;
            } else if ((categoryName.contains("Loans"))||categoryName.contains("Loan")) {
                return R.drawable.loans_spending;
            } else if ((categoryName.contains("Fund Transfer"))) {
                return R.drawable.fund_transfer_spending;
            } else if ((categoryName.contains("ECS Payment"))) {
                return R.drawable.ecs_payment;
            } else if ((categoryName.contains("Personal Care"))) {
                return R.drawable.personal_care;
            } else if ((categoryName.contains("Logistics"))) {
                return R.drawable.logistics;
            } else if ((categoryName.contains("Investments"))) {
                return R.drawable.investments;
            } else if ((categoryName.contains("Hospitality")||(categoryName.contains("Travel")))) {
                return R.drawable.travel_spending;
            } else if ((categoryName.contains("Fee Payment"))) {
                return R.drawable.fee_payment;
            } else if ((categoryName.contains("Medical"))) {
                return R.drawable.medical;
            } else if ((categoryName.contains("Real Estate"))) {
                return R.drawable.real_estate;
            } else if ((categoryName.contains("Tax Payment"))) {
                return R.drawable.tax_payment;
            } else if ((categoryName.contains("Education"))) {
                return R.drawable.education;
            } else if ((categoryName.contains("Shopping"))) {
                return R.drawable.shopping;
            } else if ((categoryName.contains("Salary"))) {
                return R.drawable.salary;

            } else if (categoryName.contains("UPI Payments") || categoryName.contains("UPI Payment")) {
                return R.drawable.upi_payments_category;

            } else if ((categoryName.contains("Dining"))) {
                return R.drawable.dining_category;

            } else if (categoryName.contains("Wallet / PG") || categoryName.contains("Cash Deposit")) {
                return R.drawable.wallet_pg;

            } else if ((categoryName.contains("Utility"))) {
                return R.drawable.utility;
            } else if ((categoryName.contains("Clothing & Apparels"))) {
                return R.drawable.clothing_apparel;
            } else if ((categoryName.contains("Payments")) || (categoryName.contains("Payment"))) {
                return R.drawable.payments;
            } else if ((categoryName.contains("Entertainment"))) {
                return R.drawable.entertainment;
            } else if ((categoryName.contains("Withdrawal"))) {
                return R.drawable.withdrawal;
            } else if ((categoryName.contains("Misc"))) {
                return R.drawable.misc_expenses;
            } else if ((categoryName.contains("Uncategorized"))) {
                return R.drawable.uncategorized;
            } else if ((categoryName.contains("Insurance")) || (categoryName.contains("Business Expenses"))) {
                return R.drawable.insurance;

            } else {
                // Unmatched labels get the same icon as a null label.
                return R.drawable.uncategorized;
            }
        }
        return R.drawable.uncategorized;
    }
}
