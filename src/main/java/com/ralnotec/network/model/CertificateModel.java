package com.ralnotec.network.model;

/** A host pattern and the hash of the certificate pinned for it. */
public class CertificateModel {
    public String pattern;
    public String certificateHash;
}
