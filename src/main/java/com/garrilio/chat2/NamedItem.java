/*
 * Contract for an item with an optional id and label and a required name.
 */
package com.garrilio.chat2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NamedItem {
    @Nullable
    String getId();

    @Nullable
    String getLabel();

    @NotNull
    String getName();
}
