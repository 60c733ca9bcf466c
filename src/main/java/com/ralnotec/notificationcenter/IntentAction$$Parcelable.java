/*
 * Carries an IntentAction across a Parcel by writing and reading its fields in one fixed order.
 * The static write and read methods share one IdentityCollection, which maps each object to an int
 * identity. An instance met a second time in the same pass is written as just its identity, and
 * read hands back the same object for it. The nested CustomIntentAction goes through its own
 * wrapper with the same collection, and the Creator starts a fresh collection for each top-level
 * read.
 */
package com.ralnotec.notificationcenter;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable implementation for IntentAction.
 */
public class IntentAction$$Parcelable
    implements Parcelable, ParcelWrapper<IntentAction>
{

    public static final Parcelable.Creator<IntentAction$$Parcelable> CREATOR = new Parcelable.Creator<IntentAction$$Parcelable>() {


        @Override
        public IntentAction$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so identities from
            // another parcel never resolve here.
            return new IntentAction$$Parcelable(IntentAction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public IntentAction$$Parcelable[] newArray(int size) {
            return new IntentAction$$Parcelable[size] ;
        }

    }
    ;

    private IntentAction intentAction;

    public IntentAction$$Parcelable(IntentAction action) {
        intentAction = action;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IntentAction$$Parcelable.write(intentAction, parcel, flags, new IdentityCollection());
    }

    public static void write(IntentAction action, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass, and only then are its
        // fields written; a repeat writes only the identity, and read restores it as a shared
        // reference.
        int identity = identityMap.getKey(action);
        if (identity != - 1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(action);
            parcel.writeInt(identity);
            // This order must match the reads in read(): componentType, the custom action,
            // deeplink, then intent, or every later field is read from the wrong bytes.
            parcel.writeInt(action.componentType);
            IntentAction$CustomIntentAction$$Parcelable.write(action.intentAction, parcel, flags, identityMap);
            parcel.writeString(action.deeplink);
            parcel.writeParcelable((action.intent), flags);
        }
    }

    @Override
    public IntentAction getParcel() {
        return intentAction;
    }

    public static IntentAction read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved identity belongs to an object still being built higher up this same read, so
        // handing it out would return a half-filled instance.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((IntentAction) identityMap.get(identity));
        } else {
            IntentAction action = null;
            // The instance is placed in a reserved slot before its nested fields are read, so that
            // a back-reference met during those reads finds this object.
            int reserved = identityMap.reserve();
            action = new IntentAction();
            identityMap.put(reserved, action);
            action.componentType = parcel.readInt();
            action.intentAction = IntentAction$CustomIntentAction$$Parcelable.read(parcel, identityMap);
            action.deeplink = parcel.readString();
            action.intent = ((Intent) parcel.readParcelable(IntentAction$$Parcelable.class.getClassLoader()));
            // The object is also recorded under the identity read from the parcel, which is the
            // key that later repeats in the same parcel carry.
            identityMap.put(identity, action);
            return action;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
