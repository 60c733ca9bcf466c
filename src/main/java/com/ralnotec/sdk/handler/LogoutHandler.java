package com.ralnotec.sdk.handler;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.user.UserManager;

/** Ends the SDK user's session: the user's data in memory and the cached tables go. */
public final class LogoutHandler {
    private static final LogoutHandler INSTANCE = new LogoutHandler();

    private LogoutHandler() {}

    public static LogoutHandler getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        UserManager.getInstance().logOut();
        NucleiApplication.getInstance().getComponent().getNucleiDatabase().clearAllTablesInWorkerThread();
    }
}
