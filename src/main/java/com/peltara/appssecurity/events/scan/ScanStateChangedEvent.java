package com.peltara.appssecurity.events.scan;

/**
 * Posted on the SDK's event bus whenever a scan's state or progress changes; it carries nothing,
 * listeners read the state from the scan controller.
 */
public class ScanStateChangedEvent {
}
