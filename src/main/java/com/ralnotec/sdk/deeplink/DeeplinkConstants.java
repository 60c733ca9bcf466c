package com.ralnotec.sdk.deeplink;

import java.util.regex.Pattern;

/**
 * A partner's link into the SDK: scheme://host/exampleapp/path. Group 4 is the SDK path
 * (e.g. "/recharge"), which DeeplinkUtil puts after the SDK's own scheme and host.
 */
public class DeeplinkConstants {

    public static final Pattern deepLinkRegexPattern =
            Pattern.compile("^([a-z][a-z0-9+.-]*)://([^/]+)(/exampleapp)(/.*)$");
}
