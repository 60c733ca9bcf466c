/*
 * Holds one object from construction; create passes it and the container to a static Component
 * helper, then returns that same object.
 */
package com.google.firebase.components;

public final class c implements ComponentFactory {
    public final Object a;

    public c(Object component) {
        this.a = component;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object component = this.a;
        Component.access$18100(component, componentContainer);
        return component;
    }
}
