/*
 * Base binding for the room and guest picker. It exposes the close button, the guest list, the
 * add-room text and the done text as public final fields, which a subclass sets once through the
 * protected constructor.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.views.NuTextView;

public abstract class AbstractRoomGuestBinding extends ViewDataBinding {

    public final NuTextView addAnotherRoomText;
    public final ImageView closeButton;
    public final NuTextView doneText;
    /**
     * Only the reference is held; nothing in this class sets an adapter or items on the list.
     */
    public final RecyclerView roomGuestList;


    protected AbstractRoomGuestBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, ImageView closeButton,
                                       LinearLayout roomGuestToolbar,
                                       RecyclerView roomGuestList,
                                       NuTextView addAnotherRoomText,
                                       NuTextView doneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.roomGuestList = roomGuestList;
        this.addAnotherRoomText = addAnotherRoomText;
        this.doneText = doneText;
    }
}
