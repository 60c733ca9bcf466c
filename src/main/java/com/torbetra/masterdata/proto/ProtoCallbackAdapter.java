package com.torbetra.masterdata.proto;

import j.a.u1.d.a;

/**
 * Package-private, so only classes in this package can reference it.
 */
class ProtoCallbackAdapter implements a<Object> {
}
