/*
 * Models a package's signing certificate chain as an array of identifiers, each holding the SHA-1
 * digest of a certificate's public key and of its signature, in a shape Gson reads and writes.
 * Both types are built through nested builders. The chain builder gathers identifiers into a list
 * that the chain constructor copies into its own array, and the identifier builder and constructor
 * each clone the digest arrays they receive. Equality at both levels compares content, so two
 * chains are equal when they hold equal identifiers in the same order.
 */
package com.peltara.newsroom.examination;

import com.google.gson.annotations.SerializedName;

import app.io.HexCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class CertificateChain2
{
    /**
     * The certificate identifiers that represent the certificate chain.
     */
@SerializedName("certificate_identifiers")
    public final CertificateIdentifier2[]  certificateIdentifiers;


    /**
     * Constructs a certificate chain.
     */
    CertificateChain2()
    {

        // Stays null when Gson creates the chain through this constructor and the JSON lacks the
        // field; equals and hashCode accept a null array.
        this.certificateIdentifiers = null;

    }
    
   
    /**
     * Copies the list into a new array of the same size, so the chain doesn't change when the
     * builder keeps adding identifiers later; a null list throws NullPointerException.
     */
    CertificateChain2(List<CertificateIdentifier2> list)
    {
        super();
        this.certificateIdentifiers = list.toArray(new CertificateIdentifier2[list.size()]);

    }

    @Override
    public final boolean
    equals(Object obj)
    {
        boolean result = false;
        if(obj == null) {
            return result;
        } else if(obj == this) {
            result = true;
            return result;
        } else if(obj.getClass() != this.getClass()) {
            return result;
        } else {
            CertificateChain2 that = (CertificateChain2)obj;
            // EqualsBuilder walks the arrays element by element, so order matters and each pair is
            // compared with CertificateIdentifier2.equals.
            boolean equal = (new EqualsBuilder()).append(this.certificateIdentifiers, that.certificateIdentifiers).isEquals();
            return equal;

        }
    }

    @Override
    public final int
    hashCode()
    {
        int hash = (new HashCodeBuilder()).append(this.certificateIdentifiers).toHashCode();
        return hash;

    }

    @Override
    public final String
    toString()
    {
        String text = "CertificateChain{mCertificateIdentifiers=" + this.certificateIdentifiers + '}';

        return text;

    }

    /**
     * A builder for a certificate chain.
     */
    public static final class Builder
    {
        /**
         * Keeps identifiers in insertion order, which becomes their order in the chain; null
         * entries are accepted.
         */
        private final List<CertificateChain2.CertificateIdentifier2> identifiers = new ArrayList();


        /**
         * Add an identifier for the certificate chain.
         *
         * @param id
         *            The identifier for the chain.
         * @return This builder to allow chaining.
         */
        public final Builder
        addIdentifier(CertificateChain2.CertificateIdentifier2 id)
        {
        	this.identifiers.add(id);

            return this;

        }

        /**
         * Builds an immutable certificate chain.
         *
         * @return The resulting certificate chain.
         */
        public final CertificateChain2
        build()
        {
            // The unmodifiable view lasts only until the constructor copies it into an array.
            List list = Collections.unmodifiableList(this.identifiers);
            return new CertificateChain2(list);
        }
    
    }
    
    /**
     * Uniquely identifies a certificate.
     */
    public static final class CertificateIdentifier2
    {
        
        @SerializedName("public_key_sha1")
        private final byte[]
                publicKeySha1;
    @SerializedName("signature_sha1")
            private final byte[] signatureSha1;

        /**
         * Constructs a certificate identifier.
         */
        CertificateIdentifier2()
        {
            // Gson can fill both digests after using this constructor; if the JSON omits one, it
            // stays null.
            this.publicKeySha1 = null;
            this.signatureSha1 = null;

        }

        /**
         * Clones each non-null digest so the identifier owns its arrays; the same local variable
         * holds the public-key copy and then the signature copy.
         */
        CertificateIdentifier2(byte[] publicKeySha1, byte[] signatureSha1)
        {
            super();
            byte[] publicCopy;
            if(publicKeySha1 == null) {
                publicCopy = null;
            } else {
                publicCopy = (byte[])publicKeySha1.clone();
            }

            this.publicKeySha1 = publicCopy;
            if(signatureSha1 != null) {
                publicCopy = (byte[])signatureSha1.clone();
            } else {
                publicCopy = null;
            }

            this.signatureSha1 = publicCopy;

        }

        /**
         * Gets the public key's SHA-1 digest.
         *
          * @return The public key's SHA-1 digest.
         */
        public final byte[]
        getPublicKeySha1()
        {
            // Hands out a clone so the stored digest can't be modified. Throws
            // NullPointerException when the digest is null, as it is after the no-argument
            // constructor when the JSON has no value.
            return (byte[])this.publicKeySha1.clone();

        }

        /**
         * Gets the signature's SHA-1 digest.
         *
          * @return The signature's SHA-1 digest.
         */
        public final byte[]
        getSignatureSha1()
        {
            return (byte[])this.signatureSha1.clone();

        }

        /**
         * Returns true when obj is this same instance, or when it has the identical runtime class
         * and both digests match byte for byte via Arrays.equals; null or another class gives
         * false.
         */
        @Override
        public final boolean
        equals(Object obj)
        {
            boolean same = true;
            if(this != obj) {
                if(obj != null) {
                    Class thisClass = this.getClass();
                    Class otherClass = obj.getClass();
                    if(thisClass.equals(otherClass)) {
                        CertificateIdentifier2 ident = (CertificateIdentifier2)obj;
                        if(!Arrays.equals(this.publicKeySha1, ident.publicKeySha1)) {
                            boolean keyDiffers = false;
                            return keyDiffers;
                        }

                        if(!Arrays.equals(this.signatureSha1, ident.signatureSha1)) {
                            boolean signatureDiffers = false;
                            return signatureDiffers;
                        }
                        return same;
                    }
                }

                boolean notEqual = false;
                return notEqual;
            } else {
                return same;
            }
        }

        @Override
        public final int
        hashCode()
        {
            // Seeds the builder with two odd constants, as HashCodeBuilder requires. The byte
            // arrays are hashed by content, which matches the Arrays.equals comparison in equals.
            HashCodeBuilder b = new HashCodeBuilder(5527, 2803);
            int hash = b.append(this.publicKeySha1).append(this.signatureSha1).toHashCode();
            return hash;

        }

        @Override
        public final String
        toString()
        {
            // Shows both digests as hex text through HexCodec.
            String pks = HexCodec.encodeToString(this.publicKeySha1);
            String sig = HexCodec.encodeToString(this.signatureSha1);
            String text = "CertificateIdentifier{mPublicKeySha1=" + pks + ", mSignatureSha1=" + sig + '}';

            return text;

        }

      
        public static final class Builder
        {
            private byte[] publicKeySha1;
            private byte[] signatureSha1;


            /**
             * Sets the public key's SHA-1 digest.
             *
              * @param publicKeySha1
             *            The public key's SHA-1 digest.
             * @return This builder to allow chaining.
             */
            public final Builder
            setPublicKeySha1(byte[] publicKeySha1)
            {
                // Stores a clone, so changes to the caller's array after this call don't reach the
                // builder.
                byte[] publicCopy;
                if(publicKeySha1 == null) {
                    publicCopy = null;
                } else {
                    publicCopy = (byte[])publicKeySha1.clone();
                }

                this.publicKeySha1 = publicCopy;
                return this;

            }

            /**
             * Sets the signature's SHA-1 digest for the public key.
             *
              * @param signatureSha1
             *            The signature's SHA-1 digest.
             * @return This builder to allow chaining.
             */
            public final Builder
            setSignatureSha1(byte[] signatureSha1)
            {
                // Follows the same copy-on-set rule as setPublicKeySha1; passing null clears the
                // value.
                byte[] publicCopy;
                if(signatureSha1 == null) {
                    publicCopy = null;
                } else {
                    publicCopy = (byte[])signatureSha1.clone();
                }

                this.signatureSha1 = publicCopy;
                return this;

            }

            /**
             * Builds an immutable certificate identifier.
             *
              * @return The resulting certificate identifier.
             */
            public final CertificateIdentifier2
            build()
            {
                // The constructor clones again, so identifiers built from one builder never share
                // digest arrays with it or with each other.
                return new CertificateIdentifier2(this.publicKeySha1, this.signatureSha1);

            }

        }
    }
}
