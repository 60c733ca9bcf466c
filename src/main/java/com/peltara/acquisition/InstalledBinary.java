package com.peltara.acquisition;

/**
 * An In-memory binary.
 *
 */
public class InstalledBinary extends BinaryInfo {
    /**
     * Create a binary with a SHA-1, size and path.
     *
     * @param mSha1 SHA-1 of the binary
     * @param mSize Size of the binary
     * @param mPath Path of the binary
     */
    public InstalledBinary(String mSha1, long mSize, String mPath) {
        super(mSha1, mSize, mPath);
    }

    @Override
    public String toString() {
        // Labels keep the m-prefixed names, while the values come from the BinaryInfo getters.
        return "InstalledBinary{" +
                "mSha1='" + getSha1() + '\'' +
                ", mSize=" + getSize() +
                ", mPath='" + getPath() + '\'' +
                '}';
    }
}
