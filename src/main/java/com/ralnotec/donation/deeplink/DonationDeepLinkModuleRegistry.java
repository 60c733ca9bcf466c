package com.ralnotec.donation.deeplink;

import com.ralnotec.donation.activity.DonationLandingActivity;

import h.a.a.a;
import h.a.a.b;
import h.a.a.g.c;

import java.util.Arrays;
import java.util.Collections;

public final class DonationDeepLinkModuleRegistry extends a {
  public DonationDeepLinkModuleRegistry() {
    super(Collections.unmodifiableList(Arrays.asList(
        new b("torverio://torverio/donation/causeDetails", b.a.CLASS, DonationLandingActivity.class, null),
        new b("torverio://torverio/donation/cleartop", b.a.METHOD, DonationDeeplinkProvider.class, "intentForBPLandingWithClearTop"),
        new b("torverio://torverio/donation", b.a.CLASS, DonationLandingActivity.class, null)
    )), c.a(new String[] {matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    return "";
  }
}
