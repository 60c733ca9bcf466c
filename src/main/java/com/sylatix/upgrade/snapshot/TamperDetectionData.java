/*
 * Serializable copy of a Container. The constructor copies ten byte-array parts as returned, wraps
 * the card in BlobGroup, wraps the optional keys in CryptoKeySet and wraps each tagged value in a
 * TaggedBlock. This lets DatabaseState serialize the whole container. Each getter returns the
 * value taken from the source getter of the same name.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.BytePayload;
import com.sylatix.upgrade.api.CardData;
import com.sylatix.upgrade.api.Container;
import com.sylatix.upgrade.api.TaggedValue;

import java.io.Serializable;

public class TamperDetectionData implements Container, Serializable {
    private byte[] headerBytes;
    private byte[] bodyBytes;
    private byte[] footerBytes;
    private byte[] checksumBytes;
    private byte[] tagBytes;
    private byte[] tamperBytes;
    private byte[] signatureBytes;
    private byte[] paddingBytes;
    private CardData nestedBlob;
    private byte[] sealBytes;
    private byte[] extraBytes;
    private BytePayload keyBlock;
    private TaggedValue[] tagEntries;

    /**
     * Byte-array fields are named apart from their getters: headerBytes holds getSeal, footerBytes
     * getSecret, checksumBytes getHeader, tagBytes getPublicKey, tamperBytes getNonce,
     * signatureBytes getAux, paddingBytes getTrailer, sealBytes getIssuer and extraBytes
     * getChallenge.
     */
    public TamperDetectionData(final Container container) {
        this.headerBytes = container.getSeal();
        this.bodyBytes = container.getEncrypted();
        this.footerBytes = container.getSecret();
        this.checksumBytes = container.getHeader();
        this.tagBytes = container.getPublicKey();
        this.tamperBytes = container.getNonce();
        this.signatureBytes = container.getAux();
        this.paddingBytes = container.getTrailer();
        // A null card throws NullPointerException inside BlobGroup.
        this.nestedBlob = new BlobGroup(container.getCard());
        this.sealBytes = container.getIssuer();
        this.extraBytes = container.getChallenge();
        
        // Keys are optional: without them keyBlock stays null and getKeys returns null.
        if (container.getKeys() != null) {
            this.keyBlock = new CryptoKeySet(container.getKeys());
        }
        this.tagEntries = copyTags(container.getTaggedValues());
    }

    /**
     * Builds an array of the same length with one TaggedBlock per entry, in the same order. An
     * empty array gives an empty array, and a null array throws NullPointerException.
     */
    private static TaggedBlock[] copyTags(final TaggedValue[] tagged) {
        final TaggedBlock[] copies = new TaggedBlock[tagged.length];
        for (int i = 0; i < tagged.length; i++) {
            copies[i] = new TaggedBlock(tagged[i]);
        }
        return copies;
    }

    @Override
    public final byte[] getNonce() { return this.tamperBytes; }

    @Override
    public final CardData getCard() { return this.nestedBlob; }

    @Override
    public final byte[] getIssuer() { return this.sealBytes; }

    @Override
    public final byte[] getPublicKey() { return this.tagBytes; }

    @Override
    public final TaggedValue[] getTaggedValues() { return this.tagEntries; }

    @Override
    public final byte[] getSeal() { return this.headerBytes; }

    @Override
    public final byte[] getEncrypted() { return this.bodyBytes; }

    @Override
    public final byte[] getChallenge() { return this.extraBytes; }

    @Override
    public final BytePayload getKeys() { return this.keyBlock; }

    @Override
    public final byte[] getHeader() { return this.checksumBytes; }

    @Override
    public final byte[] getTrailer() { return this.paddingBytes; }

    @Override
    public final byte[] getAux() { return this.signatureBytes; }

    @Override
    public final byte[] getSecret() { return this.footerBytes; }
}
