/*
 * Serializable snapshot of a Packet that can be turned into bytes and back. The constructor copies
 * the label and version and wraps the bundle and record in ModuleSnapshotCopy and TableDescriptor,
 * which in turn wrap their nested parts. This makes every object in the graph a Serializable
 * class, as ObjectOutputStream requires. toBytes writes the graph with Java serialization, and
 * fromBytes reads it through WhitelistObjectInputStream and casts the result back.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.Bundle2;
import com.sylatix.upgrade.api.Packet;
import com.sylatix.upgrade.api.Record2;
import com.sylatix.upgrade.serial.WhitelistObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DatabaseState implements Packet, Serializable{

    private String label;
    private int version;
    private Bundle2 structure;
    private Record2 series;

    /**
     * A null bundle or record makes the wrapping constructor throw NullPointerException, so the
     * Packet must supply both.
     */
    public DatabaseState(final Packet packet) {

        this.label      = packet.getLabel();
        this.version    = packet.getVersion();
        this.structure    = new ModuleSnapshotCopy(packet.getBundle());
        this.series        = new TableDescriptor(packet.getRecord());
    }

    // Returns null when the bytes cannot be read back into a snapshot
    public static DatabaseState fromBytes(final byte[] bytes) {

        ByteArrayInputStream bais = null;
        WhitelistObjectInputStream ois = null;

        try {

            bais = new ByteArrayInputStream(bytes);
            ois = new WhitelistObjectInputStream(bais);
            // A stream holding some other type throws ClassCastException here, which the catch
            // below does not handle, so it reaches the caller.
            return (DatabaseState) ois.readObject();

        } catch (IOException | ClassNotFoundException e) {

            e.printStackTrace();
        } finally {

            try {

                if (bais != null) bais.close();

            } catch (final IOException ignored) { }

            try {

                if (ois != null) ois.close();

            } catch (final IOException ignored) { }
        }

        return null;
    }

    @Override
    public final int getVersion() {

        return this.version;
    }

    /**
     * Returns null if serialization fails with an IOException. The streams are closed in finally
     * after the byte array has been taken.
     */
    public final byte[] toBytes() {

        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;

        try {

            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            return baos.toByteArray();

        } catch (IOException e) {

            e.printStackTrace();
        } finally {

            try {

                if (baos != null) baos.close();

            } catch (final IOException ignored) { }

            try {

                if (oos != null) oos.close();

            } catch (final IOException ignored) { }
        }

        return null;
    }

    @Override
    public final Bundle2 getBundle() {

        return this.structure;
    }

    @Override
    public final String getLabel() {

        return this.label;
    }

    @Override
    public final Record2 getRecord() {

        return this.series;
    }
}
