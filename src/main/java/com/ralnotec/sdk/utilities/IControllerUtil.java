/*
 * Contract for managing Conductor controller stacks, implemented in full by ControllerUtils; the
 * overloads differ in whether they replace the stack or push onto it, which change handler they
 * use, and whether a callback runs afterwards.
 */
package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.ralnotec.sdk.functions.ViewFunction;

public interface IControllerUtil {
    boolean hasAtLeastOneController(Router router);

    boolean hasMoreThanOneController(Router router);

    Controller peekTopController(Router router);

    /**
     * In ControllerUtils this never pops the last controller, and it returns false for a null
     * router.
     */
    boolean popController(Router router);

    boolean popController(Router router, final ViewFunction popSuccessFunction);

    void pushControllerAtRoot(Router router, Controller controllerToPush);

    void pushController(Router router, Controller controllerToPush);

    void pushController(Router router, Controller controller, ControllerChangeHandler changeHandler);

    void pushController(Router router, Controller controllerToPush, boolean isRootView);

    void pushControllerAtRoot(Router router, Controller controller, ControllerChangeHandler changeHandler);

    /**
     * In ControllerUtils, changeType 1, 2 or 3 picks a specific handler, and any other value falls
     * back to a default one.
     */
    void pushController(Router router, Controller controller, boolean isRootView, int changeType);

    void pushController(Router router, Controller controllerToPush, boolean isRootView, final ViewFunction pushSuccessFunction);

}
