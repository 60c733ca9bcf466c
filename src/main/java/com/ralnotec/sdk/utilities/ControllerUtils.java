package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.d;
import com.bluelinelabs.conductor.h_2;
import com.bluelinelabs.conductor.i_2;
import com.bluelinelabs.conductor.j.a;
import com.bluelinelabs.conductor.j.b;
import com.bluelinelabs.conductor.j.c;
import com.bluelinelabs.conductor.j.e;
import com.ralnotec.sdk.functions.ViewFunction;

public class ControllerUtils implements IControllerUtil {

    private static final String TAG = ControllerUtils.class.getSimpleName();

    @Override
    public boolean hasAtLeastOneController(h_2 router) {
        // Returns true for a non-empty list; peekTopController relies on this before indexing.
        return router.h().size() >= 1;
    }

    @Override
    public boolean hasMoreThanOneController(h_2 router) {
        return router.i() > 1;
    }

    @Override
    public d peekTopController(h_2 router) {
        // Stays null when hasAtLeastOneController is false.
        d currentTopController = null;
        if (hasAtLeastOneController(router)) {
            i_2 info = router.h().get(router.i() - 1);
            currentTopController = info.a();
        }
        return currentTopController;
    }

    @Override
    public boolean popController(h_2 router) {

        return popController(router, null);
    }

    @Override
    public boolean popController(h_2 router, final ViewFunction popSuccessFunction) {
        // Null router returns false without logging.
        if (null == router) {
            return false;
        }

        boolean popSuccess = false;

        // A pop is attempted only when hasMoreThanOneController holds; otherwise false is returned
        // without touching the router.
        if (hasMoreThanOneController(router)) {
            popSuccess = router.L();
            if (popSuccess) {
                Logger.log(TAG, "controller popped successfully!!");
                // Runs only after a successful pop.
                if (popSuccessFunction != null) {
                    popSuccessFunction.call();
                    Logger.log(TAG, "popSuccessFunction executed");
                }
            } else
                Logger.log(TAG, "controller could not be popped!!");
        }

        return popSuccess;
    }

    @Override
    public void pushControllerAtRoot(h_2 router, d controllerToPush) {
        // Null router or controller makes this a silent no-op.
        if (null != router && null != controllerToPush) {
            i_2 transaction = i_2.k(controllerToPush);
            // The same handler type is set through both setters.
            transaction.g(new c());
            transaction.e(new c());
            router.f0(transaction);
        }
    }

    @Override
    public void pushController(h_2 router, d controllerToPush) {
        if (null != router && null != controllerToPush) {
            i_2 transaction = i_2.k(controllerToPush);
            transaction.g(new c());
            transaction.e(new c());
            router.S(transaction);
        }
    }

    @Override
    public void pushController(h_2 router, d controller, a changeHandler) {
        // changeHandler may be null here, unlike pushControllerAtRoot with a handler, which skips
        // the push.
        if (null != router && null != controller) {
            i_2 transaction = i_2.k(controller);
            transaction.g(changeHandler);
            transaction.e(changeHandler);
            router.S(transaction);
        }
    }

    @Override
    public void pushController(h_2 router, d controllerToPush, boolean isRootview) {
        if (null != router && null != controllerToPush) {
            if (isRootview) {
                pushControllerAtRoot(router, controllerToPush);
            } else {
                pushController(router, controllerToPush);
            }
        }
    }

    @Override
    public void pushControllerAtRoot(h_2 router, d controller, a changeHandler) {
        // A null changeHandler skips the push entirely.
        if (null != router && null != controller && null != changeHandler) {
            i_2 transaction = i_2.k(controller);
            transaction.g(changeHandler);
            transaction.e(changeHandler);
            router.f0(transaction);
        }
    }

    @Override
    public void pushController(h_2 router, d controller, boolean isRootview, int changeType) {
        if (null != router && null != controller) {
            a upDownAnimationHandler = getChangeHandlerType(changeType);
            if (isRootview) {
                pushControllerAtRoot(router, controller, upDownAnimationHandler);
            } else {
                pushController(router, controller, upDownAnimationHandler);
            }
        }
    }

    @Override
    public void pushController(h_2 router, d controller, boolean isRootview, final ViewFunction pushSuccessFunction) {
        // pushSuccessFunction runs right after the push call returns; the outcome is not checked,
        // and it does not run when router or controller is null.
        if (null != router && null != controller) {
            if (isRootview) {
                pushControllerAtRoot(router, controller);
            } else {
                pushController(router, controller);
            }

            if (pushSuccessFunction != null) {
                pushSuccessFunction.call();
                Logger.log("after push success executed!");
            }
        }
    }


    /**
     * changeType 1, 2 and 3 pick distinct handlers; any other value falls back to new b().
     */
    private a getChangeHandlerType(int changeType) {
        if (1 == changeType) {
            return new b(false);
        } else if (2 == changeType) {
            return new c();
        } else if (3 == changeType) {
            return new e();
        } else return new b();
    }

}
