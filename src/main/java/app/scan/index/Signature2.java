/*
 * Immutable record of one signature: index, checksum, size and compressed flag, compared by value
 * so that Blob can compare signature arrays.
 */
package app.scan.index;

public class Signature2 {
    private final int index;
    private final long checksum;
    private final int size;
    private final boolean compressed;
    public Signature2(int index, long checksum, int size, boolean compressed) {
        this.index = index;
        this.checksum = checksum;
        this.size = size;
        this.compressed = compressed;
    }

    public int getSize() {
        return size;
    }

    public long getChecksum() {
        return checksum;
    }

    public int getIndex() {
        return index;
    }

    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Signature2))
            return false;
        Signature2 other = (Signature2) obj;
        if (this.checksum != other.checksum)
            return false;
        if (this.index != other.index)
            return false;
        if (this.size != other.size)
            return false;
        if (this.compressed != other.compressed)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only checksum and index, a subset of the fields equals compares, so equal
        // signatures always share a hash. For checksum 5 and index 2: 31 + 5 = 36, then 31 * 36 +
        // 2 = 1118.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (this.checksum ^ (this.checksum >>> 32));
        result = prime * result + this.index;
        return result;
    }

    @Override
    public String toString() {
        // Format is index:checksum:size:compressed, such as 2:5:-1:false for a signature loaded
        // without a size.
        StringBuilder sb = new StringBuilder();
        sb.append(index).append(":").append(checksum);
        sb.append(":").append(size).append(":").append(compressed);
        return sb.toString();
    }
}
