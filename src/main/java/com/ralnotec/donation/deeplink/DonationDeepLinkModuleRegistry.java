/*
 * Registers three deep link entries. Two of them open DonationLandingActivity directly, and the
 * cleartop entry calls DonationDeeplinkProvider.intentForBPLandingWithClearTop to build its
 * intent. The entry list is wrapped as unmodifiable, so it cannot change after construction.
 */
package com.ralnotec.donation.deeplink;

import com.ralnotec.donation.activity.DonationLandingActivity;

import link.dispatch.core.LinkEntry;
import link.dispatch.core.RegistryBase;
import link.dispatch.core.util.MatchIndexUtils;

import java.util.Arrays;
import java.util.Collections;

public final class DonationDeepLinkModuleRegistry extends RegistryBase {
  public DonationDeepLinkModuleRegistry() {
    super(Collections.unmodifiableList(Arrays.asList(
        new LinkEntry("torverio://torverio/donation/causeDetails", LinkEntry.Kind.CLASS, DonationLandingActivity.class, null),
        new LinkEntry("torverio://torverio/donation/cleartop", LinkEntry.Kind.METHOD, DonationDeeplinkProvider.class, "intentForBPLandingWithClearTop"),
        new LinkEntry("torverio://torverio/donation", LinkEntry.Kind.CLASS, DonationLandingActivity.class, null)
    )), MatchIndexUtils.fromStrings(new String[] {matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    return "";
  }
}
