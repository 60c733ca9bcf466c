/*
 * Registry component exposing the token scheduler, callback and token provider;
 * TokenRegistrationClient pulls its provider and callback from it.
 */
package com.peltara.micropushmanagercore;

import com.peltara.commonplatform.Component;

public interface MicropushComponent extends Component {
    TokenScheduling getScheduler();

    TokenCallback getCallback();

    TokenProvider getTokenProvider();
}
