/*
 * Supplies an Uploader for a Scope. Implementers inherit create, which delegates to
 * DefaultScopeFactory.createForScope and can be overridden to cover other scopes.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScopeFactory {
    default Uploader create(Scope scope) {
        return DefaultScopeFactory.createForScope(this, scope);
    }

    // Default implementation of create: only the Bold scope has an uploader
    public static final class DefaultScopeFactory {
        @Nullable
        public static Uploader createForScope(@NotNull ScopeFactory factory, @NotNull Scope scope) {
            // Each BoldScope call builds a fresh Uploader; any other scope gives null, so callers
            // must handle null.
            switch(scope) {
                case BoldScope:
                    return new Uploader();
                default:
                    return null;
            }
        }
    }
}
