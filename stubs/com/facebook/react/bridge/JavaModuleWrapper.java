/* Stand-in for React Native (com.facebook.react), whose core is native code: the bridge as the app's modules call it. */
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls a module's @ReactMethod by name with the arguments that JavaScript passes, as the bridge does. */
public class JavaModuleWrapper {
    private final NativeModule module;

    public JavaModuleWrapper(NativeModule module) {
        this.module = module;
    }

    public NativeModule getModule() {
        return module;
    }

    public Object invoke(String methodName, Object... args) throws Throwable {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(module.getName() + "." + methodName);
    }
}
