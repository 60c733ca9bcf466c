/*
 * Marker annotation with no members; @Documented makes it appear in generated Javadoc.
 */
package com.peltara.plugin.vpnservice;

import java.lang.annotation.Documented;

@Documented
public @interface AnotherLookoutVpn {}
