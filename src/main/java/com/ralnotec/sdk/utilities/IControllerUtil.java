package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.d;
import com.bluelinelabs.conductor.h_2;
import com.bluelinelabs.conductor.j.a;
import com.ralnotec.sdk.functions.ViewFunction;

public interface IControllerUtil {
    boolean hasAtLeastOneController(h_2 router);

    boolean hasMoreThanOneController(h_2 router);

    d peekTopController(h_2 router);

    boolean popController(h_2 router);

    /**
     * Returns false when nothing was popped; the callback runs only after a successful pop.
     */
    boolean popController(h_2 router, final ViewFunction popSuccessFunction);

    void pushControllerAtRoot(h_2 router, d controllerToPush);

    void pushController(h_2 router, d controllerToPush);

    void pushController(h_2 router, d controller, a changeHandler);

    void pushController(h_2 router, d controllerToPush, boolean isRootView);

    void pushControllerAtRoot(h_2 router, d controller, a changeHandler);

    /**
     * changeType values 1 to 3 select specific handlers; any other value uses a default handler.
     */
    void pushController(h_2 router, d controller, boolean isRootView, int changeType);

    void pushController(h_2 router, d controllerToPush, boolean isRootView, final ViewFunction pushSuccessFunction);

}
