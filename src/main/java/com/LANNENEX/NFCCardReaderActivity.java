/*
 * Inflates the NFC card reader layout when the activity is created and adds no other behaviour of
 * its own.
 */
package com.LANNENEX;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.R;

public class NFCCardReaderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_card_reader);
    }
}
