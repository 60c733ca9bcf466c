/*
 * Wraps a Conductor Router with null-checked push, pop and inspect operations. The push overloads
 * end in four basic paths: pushing onto the stack or replacing it with setRoot, each using either
 * new c instances or a caller-given handler for both push and pop changes. The overloads taking
 * isRootview or changeType only choose which path and handler apply. popController refuses to
 * remove the last remaining controller.
 */
package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.j.b;
import com.bluelinelabs.conductor.j.c;
import com.bluelinelabs.conductor.j.e;
import com.ralnotec.sdk.functions.ViewFunction;

public class ControllerUtils implements IControllerUtil {

    private static final String TAG = ControllerUtils.class.getSimpleName();

    @Override
    public boolean hasAtLeastOneController(Router router) {
        // Uses the back-stack list size, while hasMoreThanOneController uses getBackstackSize;
        // both need a non-null router.
        return router.getBackstack().size() >= 1;
    }

    @Override
    public boolean hasMoreThanOneController(Router router) {
        return router.getBackstackSize() > 1;
    }

    @Override
    public Controller peekTopController(Router router) {
        // Returns null on an empty stack, and the top is the last back-stack entry; the router
        // must be non-null here, unlike the pop and push methods, which check it.
        Controller currentTopController = null;
        if (hasAtLeastOneController(router)) {
            RouterTransaction info = router.getBackstack().get(router.getBackstackSize() - 1);
            currentTopController = info.controller();
        }
        return currentTopController;
    }

    @Override
    public boolean popController(Router router) {

        // Delegates with no success callback.
        return popController(router, null);
    }

    @Override
    public boolean popController(Router router, final ViewFunction popSuccessFunction) {
        if (null == router) {
            return false;
        }

        boolean popSuccess = false;

        // Requiring more than one entry keeps the root controller on the stack; with one or zero
        // entries nothing is popped and false is returned.
        if (hasMoreThanOneController(router)) {
            popSuccess = router.popCurrentController();
            if (popSuccess) {
                Logger.log(TAG, "controller popped successfully!!");
                // The callback runs only after a successful pop, synchronously once
                // popCurrentController returns.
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
    public void pushControllerAtRoot(Router router, Controller controllerToPush) {
        if (null != router && null != controllerToPush) {
            // setRoot replaces the whole back stack with this single transaction.
            RouterTransaction transaction = RouterTransaction.with(controllerToPush);
            transaction.pushChangeHandler(new c());
            transaction.popChangeHandler(new c());
            router.setRoot(transaction);
        }
    }

    @Override
    public void pushController(Router router, Controller controllerToPush) {
        if (null != router && null != controllerToPush) {
            RouterTransaction transaction = RouterTransaction.with(controllerToPush);
            transaction.pushChangeHandler(new c());
            transaction.popChangeHandler(new c());
            router.pushController(transaction);
        }
    }

    @Override
    public void pushController(Router router, Controller controller, ControllerChangeHandler changeHandler) {
        if (null != router && null != controller) {
            RouterTransaction transaction = RouterTransaction.with(controller);
            // The same handler instance serves push and pop; a null handler is passed through
            // here, whereas the root variant below skips the call when the handler is null.
            transaction.pushChangeHandler(changeHandler);
            transaction.popChangeHandler(changeHandler);
            router.pushController(transaction);
        }
    }

    @Override
    public void pushController(Router router, Controller controllerToPush, boolean isRootview) {
        if (null != router && null != controllerToPush) {
            // isRootview chooses setRoot over a normal push; both paths build c handlers.
            if (isRootview) {
                pushControllerAtRoot(router, controllerToPush);
            } else {
                pushController(router, controllerToPush);
            }
        }
    }

    @Override
    public void pushControllerAtRoot(Router router, Controller controller, ControllerChangeHandler changeHandler) {
        // Unlike the non-root overload with a handler, a null changeHandler makes this call do
        // nothing.
        if (null != router && null != controller && null != changeHandler) {
            RouterTransaction transaction = RouterTransaction.with(controller);
            transaction.pushChangeHandler(changeHandler);
            transaction.popChangeHandler(changeHandler);
            router.setRoot(transaction);
        }
    }

    @Override
    public void pushController(Router router, Controller controller, boolean isRootview, int changeType) {
        if (null != router && null != controller) {
            ControllerChangeHandler upDownAnimationHandler = getChangeHandlerType(changeType);
            if (isRootview) {
                pushControllerAtRoot(router, controller, upDownAnimationHandler);
            } else {
                pushController(router, controller, upDownAnimationHandler);
            }
        }
    }

    @Override
    public void pushController(Router router, Controller controller, boolean isRootview, final ViewFunction pushSuccessFunction) {
        if (null != router && null != controller) {
            if (isRootview) {
                pushControllerAtRoot(router, controller);
            } else {
                pushController(router, controller);
            }

            // The callback runs right after the router call returns, outside any change listener,
            // and also when isRootview replaced the stack.
            if (pushSuccessFunction != null) {
                pushSuccessFunction.call();
                Logger.log("after push success executed!");
            }
        }
    }


    /**
     * Maps 1 to b built with false, 2 to c and 3 to e; any other value, including 0 or a negative
     * number, falls back to b built with no argument.
     */
    private ControllerChangeHandler getChangeHandlerType(int changeType) {
        if (1 == changeType) {
            return new b(false);
        } else if (2 == changeType) {
            return new c();
        } else if (3 == changeType) {
            return new e();
        } else return new b();
    }

}
