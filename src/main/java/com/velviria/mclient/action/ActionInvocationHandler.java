package com.velviria.mclient.action;

import android.app.Activity;

import com.velviria.mclient.util.Util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The Class ActionInvocationHandler.
 * <p>
 * Intercepts an event on a registered XML bound listener class. This allows execution
 * of an associated action for the registered event with the {@link ActionBinding}.
 * This is accomplished using Java dynamic proxy. A proxy is instantiated using the 
 * event listener class provided in the {@link ActionBinding}. If it is an interface
 * the proxy implements that interface, else if it is a class the proxy implements
 * all of the interfaces of that class. See {@link Action#setActionParams(Map)} and 
 * {@link Action#run(Context)} for the operations done in the flow of execution.
 * </p>
 */
public class ActionInvocationHandler implements InvocationHandler {

    /** The target listener field. */
    private Object targetListener;

    /** The target listener class method. */
    private Method targetMethod;

    private ActionBinding actionBinding;

    /**
     * Used only in interface mode: null for a void event method, Boolean false otherwise.
     */
    private Object defaultReturnType;

    private Activity activity;

    /**
     * Instantiates a new action invocation handler.
     *
     * @param binding the binding
     */
    public ActionInvocationHandler(ActionBinding binding) {
        actionBinding = binding;
    }

    /* (non-Javadoc)
     * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        Object returnObject = null;
            
            // In interface mode targetMethod is null, so every call on the proxy runs the action,
            // including Object methods such as toString. In class mode only methods whose name
            // matches the event run it, and overloads match by name.
            if((targetMethod != null && (method.getName().equals(targetMethod.getName()))) || (targetMethod == null)) {
                // The target is called before the action, so if it throws, the action never runs.
                returnObject = targetMethod == null ? defaultReturnType : targetMethod.invoke(targetListener, args);
                Action action = actionBinding.getAction();
                // execute shows its own error dialog for any failure, so action errors never reach
                // the caller of the listener.
                action.execute(this.activity);
            }
             
            else // return single default value.
            {
                // Methods other than the event return null, or a default value for a primitive
                // return type.
                Class returnType = method.getReturnType();
                if (returnType.isPrimitive() && !(returnType == Void.class)) 
                {
                    returnObject = Util.primitiveTypeDefaultValues.get(returnType);
                }    
                else 
                {
                    returnObject = null;
                }
            }
        
        return returnObject;
    }

    /**
     * Sets the target listener.This field holds a concrete instance of the listener that is bound in 
     * the xml. 
     * @param instance of the target listener class
     * @param isInterface if target class is a interface
     * @throws NoSuchMethodException the no such method exception
     * @throws IllegalAccessException the illegal access exception
     * @throws InstantiationException the instantiation exception
     */
    public void setTargetListener(Object instance, boolean isInterface) throws NoSuchMethodException, IllegalAccessException, InstantiationException {
        targetListener = instance;
        // In interface mode the target is the proxy, and the proxy's class declares the interface
        // methods, so the event name is still validated here.
        targetMethod = findMethod(this.actionBinding.getEventName());
        if (isInterface) {
            Class returnType = targetMethod.getReturnType();
            defaultReturnType = returnType == void.class ? null : new Boolean(false);
            // Cleared so that invoke never calls the event method on the proxy, which would
            // re-enter invoke without end.
            targetMethod = null;
        }

    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }
    /**
     * Find method.
     *
     * @param eventName the event name
     * @return the method
     * @throws NoSuchMethodException the no such method exception
     */
    private Method findMethod(String eventName) throws NoSuchMethodException {

        // getDeclaredMethods skips inherited methods, so an event method declared only in a
        // superclass is not found. The first name match wins.
        Method declaredMethods[] = this.targetListener.getClass().getDeclaredMethods();
        for (int i = 0; i < declaredMethods.length; i++) {
            if (declaredMethods[i].getName().equals(eventName)) {
                return declaredMethods[i];
            }
        }
        throw new NoSuchMethodException("Method " + eventName + " not found");
    }

}
