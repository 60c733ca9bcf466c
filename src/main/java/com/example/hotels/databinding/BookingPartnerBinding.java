/*
 * Keeps final references to the partner logo and the text beside it, set once by a subclass.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the "sold by" strip: the partner's logo and text. */
public abstract class BookingPartnerBinding extends ViewDataBinding {
    public final android.widget.ImageView partnerLogo;
    public final android.widget.TextView partnerText;

    /**
     * Forwards the shared arguments to ViewDataBinding and stores both views.
     */
    protected BookingPartnerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView partnerLogo, android.widget.TextView partnerText) {
        super(bindingComponent, root, localFieldCount);
        this.partnerLogo = partnerLogo;
        this.partnerText = partnerText;
    }
}
