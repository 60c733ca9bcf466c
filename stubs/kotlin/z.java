// Stand-in for the app's shrunk copy of kotlin.Unit (the one value a function returns when it returns nothing);
// kotlin.Unit is a final object, so this stand-in carries its own single value a.
package kotlin;

public final class z {

    public static final z a = new z();

    private z() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
