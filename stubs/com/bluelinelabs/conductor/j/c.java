// Stand-in for the app's shrunk copy of Conductor (HorizontalChangeHandler); hands on to the served Conductor 3.0.0.
package com.bluelinelabs.conductor.j;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

public class c extends HorizontalChangeHandler {
    public c() { super(); }

    public c(boolean removesFromViewOnPush) { super(removesFromViewOnPush); }
}
