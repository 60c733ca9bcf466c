/*
 * A Packet whose four getters return null or 0, plus a static helper that reads a PacketImpl back
 * from bytes. deserialize wraps the bytes in a WhitelistObjectInputStream, reads one object and
 * casts it; a class the reader refuses surfaces as InvalidClassException, which the IOException
 * catch handles. Both streams are closed in finally on every path.
 */
package com.sylatix.upgrade.impl;

import com.sylatix.upgrade.serial.WhitelistObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;

public class PacketImpl implements com.sylatix.upgrade.api.Packet, Serializable {

	@Override
	public final com.sylatix.upgrade.api.Record2 getRecord() {
		return null;
	}

	@Override
	public final int getVersion() {
		return 0;
	}

	@Override
	public final com.sylatix.upgrade.api.Bundle2 getBundle() {
		return null;
	}

	@Override
	public final String getLabel() {
		return null;
	}

	// returns null when the bytes cannot be read back as a PacketImpl
	public static PacketImpl deserialize(final byte[] storedValue) {
		PacketImpl packetImplOut = null;
		ByteArrayInputStream byteArrayInputStream = null;
		WhitelistObjectInputStream objectReader2 = null;
		try {
			// The ObjectInputStream constructor reads the stream header at once, so bytes without
			// a valid serialization header fail on the next line with an IOException.
			byteArrayInputStream = new ByteArrayInputStream(storedValue);
			objectReader2 = new WhitelistObjectInputStream(byteArrayInputStream);
			// If the stream holds a different listed type, the cast throws ClassCastException,
			// which the catch below does not handle.
			packetImplOut = (PacketImpl) objectReader2.readObject();
			return packetImplOut;
		} catch (IOException | ClassNotFoundException ex) {
			ex.getMessage();
		} finally {
			try {
				if (byteArrayInputStream != null) byteArrayInputStream.close();
			} catch (IOException closeException) {
				closeException.getMessage();
			}
			try {
				if (objectReader2 != null) objectReader2.close();
			} catch (IOException closeException) {
				closeException.getMessage();
			}
		}
		return null;
	}
	
}
