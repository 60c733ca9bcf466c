// Stand-in for the app's shrunk copy of kotlin.jvm.internal.PropertyReference0Impl (a bound property reference);
// hands on to it.
package kotlin.g0.d;

import kotlin.jvm.internal.PropertyReference0Impl;

public class p_2 extends PropertyReference0Impl {

    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
