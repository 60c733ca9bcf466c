/*
 * Reads a transaction from the launching intent and shows its amount in a toast.
 */
package com.LANNENEX.registration;

import android.os.Bundle;
import android.widget.Toast;

import com.Talrolio.BaseActivity2;
import com.velviria.icici.bank.imobile.R;

public class RepeatTransactionActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_transaction);

        if (getIntent()!=null){
            // Expects the extras to hold a Bundle under "bundle" whose "transaction" entry is a
            // TransactionItem; if the extras or that bundle are missing, this throws before the
            // toast.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            TransactionItem data = (TransactionItem)bundle.get("transaction");

            Toast.makeText(this, "Amoount is:::"+data.getAmount(), Toast.LENGTH_SHORT).show();

        }
    }
}
