/*
 * Holds one-shot callbacks for the firmware scheme: each callback registered through addCallback
 * receives the next map passed to load and is then dropped, so it must register again for later
 * loads. The set is static and shared by every instance.
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirmwareSource extends UriMapSource<FirmwareFile> {
	public static final FirmwareSource INSTANCE = new FirmwareSource();
	private static final Set<Callback2<FirmwareFile>> listeners = Collections.newSetFromMap(
			new ConcurrentHashMap<Callback2<FirmwareFile>, Boolean>());

	@Override
	public final String[] getNames() {
		return new String[] {"firmware"};
	}

	@Override
	public final void load(Map<URI, FirmwareFile> data) {
		// Iterate callbacks
		Iterator<Callback2<FirmwareFile>> itr = listeners.iterator();
		// The concurrent set's iterator is weakly consistent: a callback added during this loop
		// may or may not be delivered in this pass.
		while (itr.hasNext()) {
			Callback2<FirmwareFile> listener = itr.next();
			// Deliver state
			listener.deliver(data);
			// Deregister listener
			itr.remove();
		}
	}

	@Override
	public final void addCallback(Callback2<FirmwareFile> callback) {
		listeners.add(callback);
	}
}
