/*
 * Declares injection entry points for the application and the traveller add/edit dialog. It also
 * exposes a shared event bus and the Rx schedulers to code that holds this component.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.eventbus.DefaultEventBus;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;

public interface ApplicationComponent {
    void inject(NucleiApplication nuidApplication);

    DefaultEventBus getEventBus();

    RxSchedulersAbstractBase getRxSchedular();

    void inject(UniversalAddEditTravellerDialog universalAddEditTravellerDialog);
}
