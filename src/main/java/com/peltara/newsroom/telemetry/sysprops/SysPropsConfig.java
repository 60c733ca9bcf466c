/*
 * Empty configuration type; GetPropSource accepts one but reads nothing from it.
 */
package com.peltara.newsroom.telemetry.sysprops;

public final class SysPropsConfig
{
}
