package com.peltara.commonplatform;

import android.app.Application;

/** Interface to be implemented by all the components. */
public interface Component {
    /** @return an instance of the application. */
    Application application();
}
