/*
 * Provisions a test card into the SDK while a CardServer runs, then opens the transactions screen
 * with that card's instrument id under the "instrumentid" extra. It checks the back arrow and the
 * list's item count.
 */
package com.LANNENEX.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.TestCards;
import com.evdelia.hceservice.util.UrlProvider;
import com.evdelia.server.CardServer;
import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card's transactions screen opens with the card's instrument id and lists its transactions. */
@RunWith(RobolectricTestRunner.class)
public class ViewTransactionsActivityTest {

    @Test
    public void opensForACardAndListsTransactions() throws Exception {
        CardServer server = new CardServer();
        // The server is stopped in finally, so a failed assertion still releases it.
        try {
            // Set before the card is added and the screen is opened, so both reach this server.
            UrlProvider.baseUrl = server.url();
            EvdeliaSdk.getInstance(RuntimeEnvironment.getApplication()).addCard(TestCards.provision("CARD-V"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewTransactionsActivity.class)
                    .putExtra("instrumentid", "CARD-V");

            ViewTransactionsActivity screen = Robolectric.buildActivity(ViewTransactionsActivity.class, intent).setup().get();

            assertNotNull(screen.findViewById(R.id.nfc_backarrow_img));
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // The exact count is pinned, so any change in the transactions this card yields
            // changes this assertion.
            assertEquals(14, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
