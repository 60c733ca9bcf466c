/*
 * Provider holding one registrar from construction; get passes it to a static
 * ComponentRuntime.Builder helper and returns that same registrar, not a new object.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class g_2 implements Provider {
    public final ComponentRegistrar a;

    public g_2(ComponentRegistrar componentRegistrar) {
        this.a = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        ComponentRegistrar registrar = this.a;
        ComponentRuntime.Builder.access$16000(registrar);
        return registrar;
    }
}
