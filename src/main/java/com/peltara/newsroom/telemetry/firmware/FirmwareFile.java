/*
 * Wraps a File protobuf message and exposes its metadata through nullable getters. Instances come
 * from parse, from the Builder, which fills a File.Builder field by field, or from subclasses.
 * toProto goes the other way, copying only the fields that are set. Equality and hashing both
 * delegate to the wrapped message, so two wrappers around equal protos are equal.
 */
package com.peltara.newsroom.telemetry.firmware;

import okio.ByteString;
import com.peltara.bluffdale.enums.DigestAlgorithm;
import com.peltara.bluffdale.messages.security.Digest;
import com.peltara.bluffdale.messages.security.File;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Collections;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Wraps the raw File protobuf message.
 */
public class FirmwareFile
{
    /**
     * One shared Wire instance is used by parse for every decode.
     */
    private static final Wire WIRE = new Wire();


    /**
     * Package-private so FirmwareFileSerializer can write the message bytes directly.
     */
    final File file;

    protected FirmwareFile(File file)
    {
        this.file = file;
    }


    /**
     * Parses serialized File proto bytes into a FirmwareFile.
     */
    static FirmwareFile parse(byte[] data) throws IOException
    {
        // Decoding failures arrive as IOException, which FirmwareFileSerializer converts to its
        // own SerializationException.
        return new FirmwareFile(WIRE.parseFrom(data, File.class));
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Converts a FirmwareFile into a proto message
     */
    public static File toProto(FirmwareFile file)
    {
        // Builds a fresh message instead of returning the wrapped one; each optional field is
        // copied only when its getter is non-null, so unset fields stay unset rather than becoming
        // zero.
        File.Builder proto = new File.Builder().path(file.getPath());

        if (file.getSize() != null)
        {
            proto.size(file.getSize());
        }

        if (file.getMode() != null)
        {
            proto.mode(file.getMode());
        }

        if (file.getUid() != null)
        {
            proto.uid(file.getUid());
        }

        if (file.getGid() != null)
        {
            proto.gid(file.getGid());
        }

        if (file.getAtime() != null)
        {
            proto.atime(file.getAtime());
        }

        if (file.getMtime() != null)
        {
            proto.mtime(file.getMtime());
        }

        if (file.getCtime() != null)
        {
            proto.ctime(file.getCtime());
        }

        // The digest list is rebuilt as a single SHA-256 entry; a wrapped file with zero or
        // several digests gets no digests here, because getSha256Digest returns null in those
        // cases.
        if (file.getSha256Digest() != null)
        {
            proto.digests(Collections.singletonList(new Digest.Builder().algo(DigestAlgorithm.DIGEST_ALGORITHM_SHA256).digest(ByteString.of(file.getSha256Digest())).build()));
        }

        return proto.build();
    }

    public Long getAtime()
    {
        return this.file.atime;
    }

    public Long getCtime()
    {
        return this.file.ctime;
    }

    public Integer getGid()
    {
        return this.file.gid;
    }

    public Integer getMode()
    {
        return this.file.mode;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean ret;
        // Uses exact class comparison, so an instance of a subclass is never equal to a plain
        // FirmwareFile even if their messages match.
        if (this == o)
        {
            ret = true;
        }
        else if (o != null && FirmwareFile.class == o.getClass())
        {
            FirmwareFile files = (FirmwareFile)o;
            ret = this.file.equals(files.file);
        }
        else
        {
            ret = false;
        }

        return ret;
    }

    public Long getMtime()
    {
        return this.file.mtime;
    }

    public String getPath()
    {
        return this.file.path;
    }

    public byte[] getSha256Digest()
    {
        // Returns bytes only when the message holds exactly one digest, whatever its algorithm;
        // with none or more than one it returns null, so a file carrying both a SHA-256 and
        // another digest reports no SHA-256 at all.
        return this.file.digests.size() == 1 ? this.file.digests.get(0).digest.toByteArray() : null;
    }

    @Override
    public int hashCode()
    {
        // Hashes only the wrapped message, matching equals, so equal wrappers hash alike.
        return (new HashCodeBuilder(351, 6447)).append(this.file).toHashCode();
    }

    public Long getSize()
    {
        return this.file.size;
    }

    public Integer getUid()
    {
        return this.file.uid;
    }

    /**
     * Mutable builder; each setter writes straight into one File.Builder and returns this for
     * chaining, and build wraps the message built so far.
     */
    static public class Builder
    {
        private final File.Builder protoBuilder = new File.Builder();

        /**
         * Sets the access time.
         *
         * @param atime
         */
        public Builder setAtime(long atime)
        {
            this.protoBuilder.atime(atime);
            return this;
        }

        public FirmwareFile build()
        {
            return new FirmwareFile(this.protoBuilder.build());
        }

        public Builder setCtime(long ctime)
        {
            this.protoBuilder.ctime(ctime);
            return this;
        }

        public Builder setGid(int gid)
        {
            this.protoBuilder.gid(gid);
            return this;
        }

        public Builder setMode(int mode)
        {
            this.protoBuilder.mode(mode);
            return this;
        }

        public Builder setMtime(long mtime)
        {
            this.protoBuilder.mtime(mtime);
            return this;
        }

        public Builder setPath(String path)
        {
            this.protoBuilder.path(path);
            return this;
        }

        public Builder setSha256Digest(byte[] digest)
        {
            // Only a 32-byte array is accepted, the size of a SHA-256 digest; a 20-byte array
            // throws IllegalArgumentException, and a null array throws NullPointerException when
            // its length is read.
            if (digest.length != 32)
            {
                throw new IllegalArgumentException("Unexpected sh256 digest length");
            }
            else
            {
                Digest dig = (new Digest.Builder()).algo(DigestAlgorithm.DIGEST_ALGORITHM_SHA256).digest(ByteString.of(digest)).build();
                // Sets the whole digest list, so calling this twice keeps only the last digest.
                this.protoBuilder.digests(Collections.singletonList(dig));
                return this;
            }
        }

        public Builder setSize(long size)
        {
            this.protoBuilder.size(size);
            return this;
        }

        public Builder setUid(int uid)
        {
            this.protoBuilder.uid(uid);
            return this;
        }
    }
}
