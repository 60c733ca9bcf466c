/*
 * Parcels an IntentAction.CustomIntentAction with the same identity scheme as the IntentAction
 * wrapper. Only an identity int is written for each instance, with no fields after it, so read
 * builds a plain CustomIntentAction with its no-argument constructor. When the outer wrapper calls
 * these methods, both sides use the outer collection, which keeps the identities consistent within
 * one parcel.
 */
package com.ralnotec.notificationcenter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable implementation for IntentAction.CustomIntentAction.
 */
public class IntentAction$CustomIntentAction$$Parcelable
    implements Parcelable, ParcelWrapper<IntentAction.CustomIntentAction>
{

    public static final Parcelable.Creator<IntentAction$CustomIntentAction$$Parcelable> CREATOR = new Parcelable.Creator<IntentAction$CustomIntentAction$$Parcelable>() {


        @Override
        public IntentAction$CustomIntentAction$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map is used for each standalone unparcel, so no identities carry
            // over between parcels.
            return new IntentAction$CustomIntentAction$$Parcelable(IntentAction$CustomIntentAction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public IntentAction$CustomIntentAction$$Parcelable[] newArray(int size) {
            return new IntentAction$CustomIntentAction$$Parcelable[size] ;
        }

    }
    ;

    private IntentAction.CustomIntentAction customIntentAction;

    public IntentAction$CustomIntentAction$$Parcelable(IntentAction.CustomIntentAction action) {
        customIntentAction = action;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IntentAction$CustomIntentAction$$Parcelable.write(customIntentAction, parcel, flags, new IdentityCollection());
    }

    public static void write(IntentAction.CustomIntentAction action, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been seen in this pass; a repeat writes the identity it
        // got the first time.
        int identity = identityMap.getKey(action);
        if (identity != - 1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(action);
            // Nothing follows the identity, so read must consume exactly this one int to keep the
            // outer reader aligned with the deeplink and intent written after it.
            parcel.writeInt(identity);
        }
    }

    @Override
    public IntentAction.CustomIntentAction getParcel() {
        return customIntentAction;
    }

    public static IntentAction.CustomIntentAction read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is still under construction in this read, so returning it would
            // expose an unfinished object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((IntentAction.CustomIntentAction) identityMap.get(identity));
        } else {
            IntentAction.CustomIntentAction action = null;
            // This uses the same reserve-then-fill pattern as the outer wrapper, though no nested
            // fields are read between the two puts.
            int reserved = identityMap.reserve();
            action = new IntentAction.CustomIntentAction();
            identityMap.put(reserved, action);
            // Mapping under the parcel's identity makes a later occurrence of the same identity in
            // this parcel return this same instance.
            identityMap.put(identity, action);
            return action;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
