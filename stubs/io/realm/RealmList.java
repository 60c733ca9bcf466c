// Stand-in for Realm's RealmList: a plain list (the in-memory Realm stand-in keeps objects as they are).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
