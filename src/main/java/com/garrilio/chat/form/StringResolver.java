/*
 * Shared resolver that maps each requested string id to display text in one pass, using the
 * branding map first and app resources second.
 */
package com.garrilio.chat.form;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {
    public static final StringResolver instance = new StringResolver();

    private StringResolver() {
    }

    /**
     * The result has one entry per id. A null map, or an id that is absent or null in it, goes to
     * the resource lookup. For example, with {api#chat#close=Close}, api#chat#close gives "Close",
     * while api#prechat#start comes from resources.
     */
    public final Map<String, String> resolveStrings(Set<String> stringIds, Map<String, String> map, Context context) {
        Intrinsics.checkNotNullParameter(stringIds, "stringIds");
        ResourceStringLookup resourceStringLookup = new ResourceStringLookup(context);
        // Presized to the number of ids.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stringIds, 10));
        for (String stringId : stringIds) {
            String resolved;
            // branding map first, app string resources as fallback
            if (map == null || (resolved = map.get(stringId)) == null) {
                resolved = resourceStringLookup.invoke(stringId);
            }
            arrayList.add(TuplesKt.to(stringId, resolved));
        }
        return MapsKt.toMap(arrayList);
    }
}
