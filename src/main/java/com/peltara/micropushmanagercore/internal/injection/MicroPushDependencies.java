/*
 * Empty final class with no members, constructed by MicroPushProvider's public constructor.
 */
package com.peltara.micropushmanagercore.internal.injection;

public final class MicroPushDependencies {

}
