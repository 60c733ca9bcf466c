// Stand-in for the app's shrunk copy of Conductor (VerticalChangeHandler); hands on to the served Conductor 3.0.0.
package com.bluelinelabs.conductor.j;

import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

public class e extends VerticalChangeHandler {
    public e() { super(); }

    public e(boolean removesFromViewOnPush) { super(removesFromViewOnPush); }
}
