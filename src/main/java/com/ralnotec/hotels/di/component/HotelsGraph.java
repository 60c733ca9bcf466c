package com.ralnotec.hotels.di.component;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.ActivityScope;

@ActivityScope
public interface HotelsGraph extends HotelsComponent {
    /**
     * Builds the hotels graph on top of the application component.
     */
    final class Initializer {
        public static HotelsGraph initialize() {
            return DaggerHotelsGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();
        }
    }
}
