package app.torbetra.stubs.placeholder;

import j.a.u1.d;

/**
 * Package-private with no members of its own, so only code in this package can name it.
 */
class PlaceholderStubFactory implements d.a<Object> {
}
