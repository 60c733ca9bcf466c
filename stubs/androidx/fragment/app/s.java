package androidx.fragment.app;

/**
 * Stand-in for the app's shrunk copy of androidx.fragment's FragmentStatePagerAdapter
 * (androidx.fragment.app.s): hands every call on to the served class.
 */
public abstract class s extends FragmentStatePagerAdapter {
    public s(FragmentManager fm) {
        super(fm);
    }

    public s(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
