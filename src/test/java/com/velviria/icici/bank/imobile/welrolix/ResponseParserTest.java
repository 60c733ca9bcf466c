/*
 * Tests ResponseParser on replies shaped the way the reply helper builds them: a one-element array
 * holding reqcode, the adapter's data string and an optional status. It also checks the derived
 * figures of CreditCardDetails and two formatting helpers of WelrolixUtils.
 */
package com.velviria.icici.bank.imobile.welrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adapter replies as BoldAsyncAdapter hands them to the chat's helpers. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    private static JSONArray reply(String status, String data) throws Exception {
        JSONObject o = new JSONObject().put("reqcode", "USER_BILLS").put("data", data);
        // A null status leaves the key out entirely, which is the shape of a reply that has no
        // status field.
        if (status != null) o.put("status", status);
        return new JSONArray().put(o);
    }

    @Test
    public void repliesAreSortedIntoFailuresAndSuccesses() throws Exception {
        ResponseParser parser = new ResponseParser();
        String ok = "{\"isSuccessful\":true,\"MB\":{\"RS\":{\"STATUSCODE\":\"0\"}}}";
        String noBills = "{\"isSuccessful\":true,\"MB\":{\"RS\":{\"STATUSCODE\":\"3\",\"MESSAGE\":\"No reminders\"}}}";

        // A reply with no status is not a failure, and success then depends on the data's
        // STATUSCODE: 0 counts as success and 3 does not.
        assertFalse(parser.isFailure(reply(null, ok)));
        assertTrue(parser.isSuccessful(parser.getDataObject(reply(null, ok))));
        assertFalse(parser.isSuccessful(parser.getDataObject(reply(null, noBills))));

        // A FAIL status makes the reply a failure whatever its data holds.
        assertTrue(parser.isFailure(reply("FAIL", noBills)));
        // parseMessage takes MESSAGE from the data when the data is JSON, and returns the raw data
        // string, here timeout, when it is not.
        assertEquals("No reminders", parser.parseMessage(reply("FAIL", noBills)));
        assertEquals("timeout", parser.parseMessage(reply("FAIL", "timeout")));
    }

    @Test
    public void cardFiguresAndDatesReadAsTheChatShowsThem() {
        CreditCardDetails card = new CreditCardDetails();
        card.setCreditLimit("50000");
        card.setAvailCreditLimit("42000.50");
        card.setTotalAmountDue("7000");
        // The amount spent is the credit limit less the available limit, 50000 minus 42000.50,
        // which gives 7999.50 kept to two decimals.
        assertEquals("7999.50", card.getAmountSpent());
        // The billed amount is the total amount due, returned as given.
        assertEquals("7000", card.getAmountBilled());
        // convertDate reads the value with the first pattern and writes it with the second;
        // padTwoDigits turns a single digit such as 7 into 07.
        assertEquals("05 Mar 2024", WelrolixUtils.getInstance().convertDate("yyyyMMdd", "dd MMM yyyy", "20240305"));
        assertEquals("07", WelrolixUtils.getInstance().padTwoDigits("7"));
    }
}
