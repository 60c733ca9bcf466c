package com.ralnotec.sdk;

/** Provided by MainModule and injected into NucleiApplication; it carries no state. */
public class DependencyComponentHelper {
}
