// Stand-in for Okio's ByteString (shrunk name o.i_2): a wrapper of the served okio.ByteString.
package o;

public final class i_2 {
    /** EMPTY. */
    public static final i_2 d = new i_2(okio.ByteString.EMPTY);

    public final okio.ByteString a;

    private i_2(okio.ByteString a) {
        this.a = a;
    }

    /** of(bytes). */
    public static i_2 p(byte... bytes) {
        return new i_2(okio.ByteString.of(bytes));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && a.equals(((i_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
