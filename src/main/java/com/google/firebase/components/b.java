/*
 * Holds one object from construction; create passes it and the container to a static Component
 * helper, then returns that same object.
 */
package com.google.firebase.components;

public final class b implements ComponentFactory {
    public final Object a;

    public b(Object component) {
        this.a = component;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object component = this.a;
        Component.access$16700(component, componentContainer);
        return component;
    }
}
