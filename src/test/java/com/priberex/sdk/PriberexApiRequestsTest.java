/*
 * Drives the rewards SDK's request methods against a local RewardsServer and checks the HTTP
 * answers, what the SDK stores in Realm and what it reports afterwards. setUp initializes the SDK
 * and points it at one server shared by all tests. await turns each asynchronous callback into a
 * return value while turning the main looper, and eventually retries Realm checks until background
 * storage catches up. Each test uses its own token and member id, so data left on the shared
 * server by other tests does not interfere.
 */
package com.priberex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priberex.sdk.bits.model.BitResponse;
import com.priberex.sdk.helpers.ClientHolder;
import com.priberex.sdk.helpers.HelperStub;
import com.priberex.sdk.model.MemberProfile;
import com.priberex.sdk.model.Offer2;
import com.priberex.sdk.model.OfferPrivilege;
import com.priberex.sdk.model.ProfileResponse;
import com.priberex.server.RewardsServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PriberexApiRequestsTest {
    // ApiClient reads the gateway once per class loader, so one server serves every test of this class.
    private static RewardsServer server;

    @Before
    public void setUp() throws Exception {
        // The SDK is initialized before the config is read, because the server is created with the
        // API key from PriberexConfig.
        PriberexSdkInitializer.init(RuntimeEnvironment.getApplication());
        // Created once for the class and reused. Later setUp calls only point the config and
        // ApiClient at it again.
        if (server == null) {
            server = new RewardsServer(PriberexConfig.getInstance().getApiKey());
        }
        PriberexConfig.getInstance().setApiGateway(server.url());
        // ApiClient keeps the gateway it read when first loaded; another test class of this sandbox may have
        // loaded it with its own server, so it is pointed at this class's server.
        java.lang.reflect.Field baseUrl = com.priberex.sdk.network.ApiClient.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, server.url());
    }

    /** An accrual bit (as ImaPaymentScreen sends it) is booked to the token's member and adds to its points. */
    @Test
    public void accrualBitAddsPoints() throws Exception {
        // A fresh token and member id for this test, with a name and email.
        server.addMember("tok-accrual", "M100", "Asha", "asha@example.com");
        Map<String, Object> bit = new HashMap<>();
        bit.put("h_member_id", "M100");
        bit.put("h_bit_amount", "250");
        bit.put("h_bit_category", "ACCRUAL");
        bit.put("h_bit_source_generated_id", "TX1");

        // The amount is sent as a string with category ACCRUAL, and the server books it to the
        // member behind the token.
        Response<BitResponse> response = await(cb -> PriberexApiRequests.postRequest("tok-accrual", bit, cb));

        assertTrue(response.isSuccessful());
        assertEquals("SUCCESS", response.body().getStatus());
        // The balance in the answer, the server's own tally and the source id on the server's last
        // recorded bit must all match what was sent.
        assertEquals(250d, response.body().getLoyaltyAccounts().get(0).balance, 0.001);
        assertEquals(250d, server.points("M100"), 0.001);
        assertEquals("TX1", server.bits.get(server.bits.size() - 1).get("h_bit_source_generated_id").getAsString());
    }

    /** The member's profile arrives and is stored in Realm with the member id on its user. */
    @Test
    public void profileIsStored() throws Exception {
        server.addMember("tok-profile", "M200", "Ravi", "ravi@example.com");

        Response<ProfileResponse> response = await(cb -> PriberexApiRequests.fetchProfile("tok-profile", cb));

        assertEquals("M200", response.body().getData().getMemberId());
        // The profile is written to Realm after the callback returns, so this check is retried
        // until it appears.
        eventually(() -> {
            // Each attempt's Realm instance is closed by try-with-resources, even when the
            // assertion inside fails.
            try (Realm realm = Realm.u0()) {
                List<MemberProfile> stored = new ArrayList<>(realm.B0(MemberProfile.class).e());
                boolean found = false;
                for (MemberProfile p : stored) {
                    // found turns true if any stored profile has member id M200 and a user whose
                    // first name is the one given to addMember.
                    found |= "M200".equals(p.getMemberId()) && "Ravi".equals(p.getUser().firstName());
                }
                assertTrue(found);
            }
        });
    }

    /** Offers are stored; an offer the server no longer sends is removed from Realm on the next fetch. */
    @Test
    public void offersAreStoredAndObsoleteOnesRemoved() throws Exception {
        server.addMember("tok-offers", "M300", "Meera", "meera@example.com");
        server.addOffer(offer(31, "Fuel cashback"));
        server.addOffer(offer(32, "Movie voucher"));

        Response<List<Offer2>> first = await(cb -> PriberexApiRequests.fetchOffers("tok-offers", "5", cb));
        assertEquals(2, first.body().size());
        // The answer lists offer 32 first although it was added second, so this relies on the
        // order the request returns, not on insertion order.
        assertEquals("Movie voucher", first.body().get(0).getOfferName());
        eventually(() -> {
            try (Realm realm = Realm.u0()) {
                assertNotNull(realm.B0(Offer2.class).c("id", 31).f());
                assertNotNull(realm.B0(Offer2.class).c("id", 32).f());
            }
        });

        // After removal the next fetch must delete offer 31 from Realm and keep offer 32.
        server.removeOffer(31);
        // The result is unused, so there is no target type to infer T from. The explicit type
        // argument gives the lambda's callback the type fetchOffers expects.
        PriberexApiRequestsTest.<List<Offer2>>await(cb -> PriberexApiRequests.fetchOffers("tok-offers", "5", cb));
        eventually(() -> {
            try (Realm realm = Realm.u0()) {
                assertNull(realm.B0(Offer2.class).c("id", 31).f());
                assertNotNull(realm.B0(Offer2.class).c("id", 32).f());
            }
        });
    }

    /** Availing a privilege marks it used; the member's promotions then show it used. */
    @Test
    public void availmentUsesPrivilege() throws Exception {
        server.addMember("tok-avail", "M400", "Kiran", "kiran@example.com");
        // Privilege SC-41 for offer 41, assigned on the server to member M400.
        JsonObject privilege = new JsonObject();
        privilege.addProperty("offerID", 41);
        privilege.addProperty("privilegeCode", "SC-41");
        server.addPrivilege("M400", privilege);
        Map<String, Object> bit = new HashMap<>();
        bit.put("h_bit_category", "AVAILMENT");
        List<String> codes = new ArrayList<>();
        codes.add("SC-41");
        // The privilege codes to avail are sent as a list under h_privileges.
        bit.put("h_privileges", codes);

        Response<BitResponse> used = await(cb -> PriberexApiRequests.postRequest("tok-avail", bit, cb));
        assertEquals("SC-41", used.body().getAssignedPrivileges().get(0).getPrivilegeCode());

        Response<List<OfferPrivilege>> promotions = await(cb -> PriberexApiRequests.fetchPromotions("tok-avail", "M400", cb));
        // After availment the member's promotions show the privilege as USED.
        assertEquals("USED", promotions.body().get(0).getStatus());

        // Availing the same code again is refused with 400.
        Response<BitResponse> again = await(cb -> PriberexApiRequests.postRequest("tok-avail", bit, cb));
        assertEquals(400, again.code());
    }

    /** An unknown token is refused with 401, which the SDK reports once on its bus. */
    @Test
    public void unauthorizedIsReported() throws Exception {
        Map<String, Object> bit = new HashMap<>();
        bit.put("h_bit_category", "ACCRUAL");
        bit.put("h_bit_amount", "10");

        // The 401 comes back through onSuccess as a Response, since await only returns a value
        // through that callback.
        Response<BitResponse> response = await(cb -> PriberexApiRequests.postRequest("no-such-token", bit, cb));
        // The SDK's report is posted to the main looper, so the looper is turned before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, response.code());
        boolean reported = false;
        // The check passes if any object in the collection iterated here is a HelperStub.
        for (Object event : ClientHolder.getClient().k()) {
            reported |= event instanceof HelperStub;
        }
        assertTrue(reported);
    }

    /**
     * Builds minimal offer JSON: id, name, start date, an empty products array and an empty action
     * object.
     */
    private static JsonObject offer(int id, String name) {
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.addProperty("offer_name", name);
        offer.addProperty("start_date", "2026-01-01T00:00:00");
        offer.add("products", new JsonArray());
        offer.add("action", new JsonObject());
        return offer;
    }

    /** Retrofit answers on OkHttp's thread, which stores the answer in Realm just after the callback: wait for it. */
    private static void eventually(Runnable check) throws InterruptedException {
        // 5-second limit. An assertion error before it is retried every 20 ms, and after it the
        // last one is rethrown. Any other exception ends the wait at once.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }

    /**
     * Adapts each request method so that await can pass in its own callback.
     */
    interface Call<T> {
        void run(PriberexApiRequests.ResponseCallback<T> callback);
    }

    /** Runs a request and waits for its answer (turning the main looper, where the SDK's own posts go). */
    private static <T> Response<T> await(Call<T> call) throws Exception {
        // Either callback releases the latch. Failure and result are kept apart so that a failure
        // can be rethrown.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Response<T>> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        call.run(new PriberexApiRequests.ResponseCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void onFailure(Throwable t) {
                failure.set(t);
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Waits in 10 ms slices for up to 10 seconds, turning the main looper between slices so
        // callbacks posted there can run.
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // One more turn delivers work posted just before the latch was released.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (failure.get() != null) {
            // A failure reported to onFailure becomes an assertion error that carries the cause.
            throw new AssertionError(failure.get());
        }
        // If the wait timed out, result is still null and the test fails here with "no answer".
        assertNotNull("no answer", result.get());
        return result.get();
    }
}
