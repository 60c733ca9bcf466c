/*
 * Compares two operators on name, label and id. A null second operator gives false, while the
 * first must not be null.
 */
package com.garrilio.chat.protocol;

import com.garrilio.chat2.NamedItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OperatorUtilsKt {

    public static final boolean areOperatorsEqual(@NotNull NamedItem operator, @Nullable NamedItem other) {
        return other != null && Intrinsics.areEqual(operator.getName(), other.getName()) && Intrinsics.areEqual(operator.getLabel(), other.getLabel()) && Intrinsics.areEqual(operator.getId(), other.getId());
    }
}
