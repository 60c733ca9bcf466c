/*
 * Each method parses one decrypted answer with XmlAnswer and copies named elements into a fresh
 * result object. Absent elements give null fields, while a missing or non-numeric ErrorCode makes
 * Integer.parseInt throw out of the method.
 */
package com.cyralia.d;

import com.cyralia.b.BalanceEntry;
import com.cyralia.b.BalanceResponse;
import com.cyralia.b.GridResponse;
import com.cyralia.b.TransactionResponse;

import java.io.InputStream;
import java.util.List;

/**
 * Reads the payment, balance and grid answers of the gateway.
 */
public class ResponseParser {

    public TransactionResponse parseTransaction(InputStream in) throws Exception {
        XmlAnswer x = new XmlAnswer(in);
        TransactionResponse r = new TransactionResponse();
        r.setErrorCode(x.errorCode());
        r.setErrorMessage(x.text("ErrorMessage"));
        r.setErrorDescription(x.text("ErrorDescription"));
        r.setRefId(x.text("RefId"));
        r.setNumber(x.text("Number"));
        return r;
    }

    public BalanceResponse parseBalance(InputStream in) throws Exception {
        XmlAnswer x = new XmlAnswer(in);
        BalanceResponse r = new BalanceResponse();
        r.setErrorCode(x.errorCode());
        // Each Balance element, in document order, becomes one entry built from its trimmed text;
        // with no such elements the list stays empty.
        for (String b : x.texts("Balance")) {
            r.getEntries().add(new BalanceEntry(b));
        }
        return r;
    }

    public GridResponse parseGrid(InputStream in) throws Exception {
        XmlAnswer x = new XmlAnswer(in);
        GridResponse r = new GridResponse();
        r.setErrorCode(x.errorCode());
        r.setErrorText(x.text("ErrorText"));
        r.setCardNumber(x.text("CardNo"));
        List<String> rows = x.texts("Row");
        // Only the first three Row elements fit the three slots of GridResponse. With fewer rows
        // the remaining slots stay null, and extra rows are dropped.
        for (int i = 0; i < 3 && i < rows.size(); i++) {
            r.setGridRow(i, rows.get(i));
        }
        return r;
    }
}
