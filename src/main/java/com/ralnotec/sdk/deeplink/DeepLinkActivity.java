/*
 * Receives an SDK deep link, looks for the first entry that matches it in the recharge, donation
 * and hotel registries, and starts that entry's target. The target's extras are the incoming
 * extras plus the link's query parameters. A class entry is started directly with the same action
 * and data. A method entry names a static method that takes a Context and a Bundle and builds the
 * Intent. Either way, a local broadcast reports the URI and the success or error message, and the
 * activity then finishes.
 */
package com.ralnotec.sdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.ralnotec.donation.deeplink.DonationDeepLinkModuleRegistry;
import com.ralnotec.hotels.deeplink.HotelDeepLinkModuleRegistry;
import com.ralnotec.recharge.deeplink.RechargeDeepLinkModuleRegistry;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import link.dispatch.core.LinkEntry;
import link.dispatch.core.RegistryBase;

/**
 * The activity that takes the SDK's deep links (torverio://torverio/..., sent by {@link DeepLinkHandler}): it opens
 * what the modules' registries name for the link, with the link's query parameters as extras, and tells
 * {@link DeepLinkReceiver} the outcome.
 */
public class DeepLinkActivity extends Activity {

    /**
     * Order matters: onCreate stops at the first registry that matches, so recharge wins over
     * donation, and donation over hotels, when their templates overlap.
     */
    private static final List<RegistryBase> REGISTRIES = Arrays.asList(
            new RechargeDeepLinkModuleRegistry(), new DonationDeepLinkModuleRegistry(), hotels());

    /** The hotels' registry is DeepLinkDispatch's own (its match index empty): its entries, as this one's. */
    private static RegistryBase hotels() {
        List<LinkEntry> entries = new java.util.ArrayList<>();
        for (com.airbnb.deeplinkdispatch.DeepLinkEntry e : new HotelDeepLinkModuleRegistry().getRegisteredDeepLinks()) {
            // Only the library's CLASS type maps to CLASS; every other type becomes METHOD.
            entries.add(new LinkEntry(e.getUriTemplate(), e.getType() == com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS
                    ? LinkEntry.Kind.CLASS : LinkEntry.Kind.METHOD, e.getActivityClass(), e.getMethod()));
        }
        return new RegistryBase(entries, new byte[0], new String[0]) { };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // String.valueOf turns a missing URI into the text "null", so the broadcast always carries
        // a URI string; uri itself stays null, and any failure it causes inside the try is
        // reported as unsuccessful.
        String link = String.valueOf(uri);
        Intent outcome = new Intent(com.airbnb.deeplinkdispatch.DeepLinkHandler.ACTION)
                .putExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_URI, link);
        try {
            LinkEntry entry = null;
            for (RegistryBase registry : REGISTRIES) {
                if ((entry = registry.idxMatch(link)) != null) break;
            }
            if (entry == null) throw new IllegalArgumentException("No registered entity to handle deep link: " + link);
            // Copies the incoming extras so the launching intent is left unchanged; query
            // parameters then overwrite extras of the same name, e.g. ?id=7 sets extra id to "7".
            Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            for (String name : uri.getQueryParameterNames()) extras.putString(name, uri.getQueryParameter(name));
            extras.putBoolean(DeepLink.IS_DEEP_LINK, true);
            extras.putString(DeepLink.URI, link);
            Intent intent;
            if (entry.getKind() == LinkEntry.Kind.CLASS) {
                intent = new Intent(this, entry.getActivityClass()).setAction(getIntent().getAction()).setData(uri);
            } else {
                // A METHOD entry must name a public static (Context, Bundle) method returning an
                // Intent; invoke with a null receiver needs it static, and a missing or mismatched
                // method throws into the catch.
                Method method = entry.getActivityClass().getMethod(entry.getMethod(), Context.class, Bundle.class);
                intent = (Intent) method.invoke(null, this, extras);
            }
            // Extras are put again on the returned intent, so a method entry's target gets them
            // even if its builder left them out.
            intent.putExtras(extras);
            startActivity(intent);
            outcome.putExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_URI_TEMPLATE, entry.getUriTemplate())
                    .putExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_SUCCESSFUL, true);
        } catch (Exception failed) {
            // Any exception, including the no-match case, becomes an unsuccessful outcome;
            // String.valueOf stores a null message as "null".
            outcome.putExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_SUCCESSFUL, false)
                    .putExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_ERROR_MESSAGE, String.valueOf(failed.getMessage()));
        }
        // The broadcast and finish run on both paths, so this activity never stays on screen.
        LocalBroadcastManager.getInstance(this).sendBroadcast(outcome);
        finish();
    }
}
