package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

import shared.common.logging.api.Logger2;
import shared.common.logging.api.Loggers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds pending {@link Warning}s and opens the warning screen.
 */
class WarningHandler {
    static final Logger2 LOG = Loggers.forClass(WarningHandler.class);

    /**
     * Is a detail activity currently showing?
     */
    private boolean detailShowing;
    /**
     * Package-visible because WarningService adds to, swaps and nulls this list directly.
     */
    List<Warning> pending = new ArrayList<>();

    /**
     * Incident screen
     */
    final NotificationHandler warningScreen;

    public WarningHandler() {
        // When AppSecurity is absent, warningScreen stays null for this handler's whole life.
        this(AppSecurity.getInstance() == null ? null : AppSecurity.getInstance().getNotificationProvider());
    }

    private WarningHandler(NotificationHandler screen) {
        this.warningScreen = screen;
    }

    /**
     * Opens the warning screen if the queue has warnings.
     */
    final void showWarnings(WarningQueue warnings) {
        // Nothing opens while the queue is empty.
        if (!warnings.hasWarnings()) {
            return;
        }

        /*
         * We only allow one detail activity at a time.
         */
        if (detailShowing) {
            LOG.warn("Detail activity already showing.");
            return;
        }
        // Without a notification provider this is a no-op, and the warnings stay queued.
        if (warningScreen != null) {
            warningScreen.showWarningScreen(Components.get(Component.class).application());
        }
    }
}
