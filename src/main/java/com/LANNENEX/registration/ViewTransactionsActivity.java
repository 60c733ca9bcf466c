/*
 * Transaction list screen for one card. It reads an instrument id from the intent and, when one is
 * present, asks the payment SDK for that card's history. The RecyclerView is then filled from a
 * fixed sample list. That list is stored in transactionStore and reaches the screen through
 * TransactionAdapter, separately from the history request.
 */
package com.LANNENEX.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.BaseActivity2;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.transactionHistory.TransactionHistory;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;
import java.util.List;

public class ViewTransactionsActivity extends BaseActivity2 {

    ImageView backArrow;
    EvdeliaSdk sdk;
    Intent intent;
    String instrumentId;
    List<PaymentCard> cards;
    PaymentCard selectedCard;
    /**
     * Holds the items the adapter is built from; setItems must run before getItems is passed to
     * the adapter.
     */
    TransactionList transactionStore = new TransactionList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transactions);


        intent = getIntent();

        backArrow = findViewById(R.id.nfc_backarrow_img);
        try {
            sdk = EvdeliaSdk.getInstance(getApplication());
        } catch (SdkException e) {
            e.printStackTrace();
        }

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enter/exit hooks around the click handling
                h.f.a.a.a.g(v);
                try {
                    finish();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });

        // Both checks are needed, because getExtras returns null for an intent with no extras.
        // Without an id, the history request is skipped.
        if (intent!=null && intent.getExtras()!=null){
            instrumentId = intent.getExtras().getString("instrumentid");
        }

        /*
        * Method to get TransactionHistory for a card
        * */
        if (instrumentId !=null){
            loadTransactionHistory();
        }

        /*
        * Sample Transaction Details
        * */


        List<TransactionItem> list1=new ArrayList<>();

        // Fourteen sample rows; the last nine are identical.
        list1.add(new TransactionItem("2","ACME STORE","1234563","5000"));
        list1.add(new TransactionItem("3","ACME STORE","1234563","6000"));
        list1.add(new TransactionItem("4","ACME STORE","1234563","7000"));
        list1.add(new TransactionItem("5","ACME STORE","1234563","8000"));
        list1.add(new TransactionItem("6","ACME STORE","1234563","9000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));

        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));
        list1.add(new TransactionItem("7","ACME STORE","1234563","10000"));

        /*
         * Saving list1 of transactions
         * */

        transactionStore.setItems(list1);


        /*
        * Getting RecyclerView
        * */
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        TransactionAdapter itemAdapter = new TransactionAdapter(transactionStore.getItems(),itemListener);
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // item changes need not trigger a relayout of the list itself.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);


    }

    /**
     * Picks the SDK card whose instrument id matches the intent's id, ignoring case, then requests
     * that card's history. If several cards match, the loop keeps the last one.
     */
    private void loadTransactionHistory(){
        TransactionHistory transactionHistory = new TransactionHistory();
        try {
            cards = sdk.getAllCards();

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (PaymentCard card : cards) {

            if (instrumentId.equalsIgnoreCase(card.getInstrumentId())) {
                selectedCard = card;
            }
        }

        try {

            // The result arrives only through the listener, and onSuccess receives it as an
            // untyped Object.
            transactionHistory.getTransactionHistory(selectedCard, 10, new TransactionHistoryListener() {
                @Override
                public void onStarted() {

                }

                @Override
                public void onSuccess(Object transHistory) {
                    String response = String.valueOf(transHistory);
                }

                @Override
                public void onError(SdkError sdkError) {
                    String error = sdkError.getMessage();
                }


            });

        } catch (SdkException e) {
            e.printStackTrace();
        }
    }
    /**
     * Field initializers run when the activity is constructed, before onCreate, so this callback
     * is already set when the adapter is built.
     */
    private AdapterCallback itemListener = new AdapterCallback() {

    };

}
