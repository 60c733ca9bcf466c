/*
 * Provider holding one registrar from construction; get passes it to a static ComponentRuntime
 * helper and returns that same registrar, not a new object.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class f_2 implements Provider {
    public final ComponentRegistrar a;

    public f_2(ComponentRegistrar componentRegistrar) {
        this.a = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        ComponentRegistrar registrar = this.a;
        ComponentRuntime.access$16000(registrar);
        return registrar;
    }
}
