package com.priberex.sdk.modules;

import io.realm.annotations.RealmModule;

/**
 * The SDK's Realm module: its own model classes, kept apart from any Realm the host app uses.
 */
@RealmModule(library = true, allClasses = true)
public class PriberexRealmModule {
}
