// Stand-in for androidx viewbinding's android.viewbinding.ViewBinding (the AAR is not served).
package android.viewbinding;

import android.view.View;

/** A binding class for an inflated layout. */
public interface ViewBinding {
    View getRoot();
}
