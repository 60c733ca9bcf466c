/*
 * Supplies the package name and signing-certificate hashes used by the inherited signer matching.
 * A ScannableApplication answers from its own data, and any other resource uses the superclass
 * lookup.
 */
package com.peltara.appssecurity.security;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;

import app.signing.PackageSignatureScanner;
import app.signing.SignerSet;

/**
 * Inspects resources for package name and signing certificate information
 */
public final class AppResourceSignatures extends PackageSignatureScanner {
    public AppResourceSignatures(final SignerSet signers) {
        super(signers);
    }

    @Override
    protected final String getPackageName(final IScannableResource resource) {
        // A null resource fails the instanceof check and goes to the superclass.
        return resource instanceof ScannableApplication
            ? ((ScannableApplication) resource).getPackageName()
            : super.getPackageName(resource);
    }

    @Override
    protected final byte[][] getSignatures(final IScannableResource resource) {
        return resource instanceof ScannableApplication
            ? ((ScannableApplication) resource).getSignatureHashes()
            : super.getSignatures(resource);
    }
}
