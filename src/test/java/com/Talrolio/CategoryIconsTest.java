/*
 * A plain JUnit test of CategoryIcons: rules are tried in order and the first match wins, and both
 * null and unmatched text give the uncategorized icon.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;

import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.R;

import org.junit.Test;

public class CategoryIconsTest {
    @Test
    public void firstMatchingRuleWins() {
        assertEquals(R.drawable.auto, CategoryIcons.iconForCategory("Auto Loan"));
        // This text also contains "Loan", yet it gets the fee icon, while "Home Loan" falls
        // through to the general loans icon.
        assertEquals(R.drawable.fee_payment, CategoryIcons.iconForCategory("Loan Fee Payment"));
        assertEquals(R.drawable.loans_spending, CategoryIcons.iconForCategory("Home Loan"));
        assertEquals(R.drawable.uncategorized, CategoryIcons.iconForCategory(null));
        assertEquals(R.drawable.uncategorized, CategoryIcons.iconForCategory("Something else"));
    }
}
