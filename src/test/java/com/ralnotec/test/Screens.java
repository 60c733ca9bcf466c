package com.ralnotec.test;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.internal.LifecycleHandler;

import java.util.List;

/** Finds the Conductor screens an activity shows: every router of the activity and, inside, the screens' own routers. */
public final class Screens {
    private Screens() {
    }

    /** The first screen of that type on any of the activity's routers (the screens' child routers included), or null. */
    public static <T extends Controller> T find(Activity activity, Class<T> type) {
        return find(LifecycleHandler.install(activity).getRouters(), type);
    }

    /** As above, on one router. */
    public static <T extends Controller> T find(Router router, Class<T> type) {
        return find(java.util.Collections.singletonList(router), type);
    }

    private static <T extends Controller> T find(List<Router> routers, Class<T> type) {
        for (Router router : routers) {
            for (RouterTransaction t : router.getBackstack()) {
                Controller c = t.controller();
                if (type.isInstance(c)) return type.cast(c);
                T inner = find(c.getChildRouters(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
