// Stand-in for the app's shrunk copy of Conductor (FadeChangeHandler); hands on to the served Conductor 3.0.0.
package com.bluelinelabs.conductor.j;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

public class b extends FadeChangeHandler {
    public b() { super(); }

    public b(boolean removesFromViewOnPush) { super(removesFromViewOnPush); }
}
