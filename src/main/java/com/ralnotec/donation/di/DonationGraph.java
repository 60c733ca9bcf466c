/*
 * Component interface whose Initializer builds it from the application's component. That component
 * must be non-null, or graph(...) throws.
 */
package com.ralnotec.donation.di;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.ActivityScope;

@ActivityScope
public interface DonationGraph extends DonationComponent {

  final class Initializer {

    public static DonationGraph initialize() {
      return DaggerDonationGraph
          .builder()
          .graph(NucleiApplication.getInstance().getComponent())
          .build();
    }
  }
}
