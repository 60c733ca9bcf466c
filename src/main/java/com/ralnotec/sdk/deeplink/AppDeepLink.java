package com.ralnotec.sdk.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A deep link of the SDK: the path given here after torverio://torverio.
 */
@DeepLinkSpec(prefix = {"torverio://torverio"})
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface AppDeepLink {
    String[] value();
}
