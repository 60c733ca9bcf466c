/*
 * Top-level object graph for the SDK. It joins the application, network, repository, RPC, security
 * and utility component interfaces, and adds the Room database, the recent-search repository and
 * three presenters. Instances are obtained through Initializer.initialize.
 */
package com.ralnotec.sdk.dagger.component;

import android.app.Application;

import com.ralnotec.sdk.addOn.NuAddOnPresenter;
import com.ralnotec.sdk.dagger.module.MainModule;
import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.landing.presenter.LandingPresenter;
import com.ralnotec.sdk.wallet.NuWalletPresenter;

public interface Graph extends ApplicationComponent,
        DebugComponent,
        NetworkServiceComponent,
        RepositoryComponents,
        RpcComponent,
        SecurityComponent,
        UtilComponent {

    NucleiRoomDatabase getNucleiDatabase();

    RecentSearchRepository getRecentSearchRepository();

    final class Initializer {
        private Initializer() {
        }

        /**
         * Each call builds a new graph. The Application passed here is what MainModule hands out
         * as both the Context and the Application, so callers should keep the returned graph.
         */
        public static Graph initialize(Application application) {
            return DaggerGraph.builder()
                    .mainModule(new MainModule(application))
                    .build();
        }
    }

    LandingPresenter provideLandingPresenter();

    NuAddOnPresenter provideAddOnPresenter();

    NuWalletPresenter provideWalletPresenter();
}
