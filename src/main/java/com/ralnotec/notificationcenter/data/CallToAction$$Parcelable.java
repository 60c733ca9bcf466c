/*
 * Wraps a CallToAction so Android can carry it in a Parcel through the Parceler runtime. write
 * emits an identity int and then the fields in a fixed order, and read consumes exactly that
 * order. Both share an IdentityCollection, so an object met again within one parcel is sent as its
 * key alone. CREATOR and writeToParcel each start a fresh collection, so keys hold only within one
 * parcel operation.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.notificationcenter.IntentAction$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CallToAction$$Parcelable
    implements Parcelable, ParcelWrapper<CallToAction>
{

    /**
     * Android calls this to rebuild the wrapper; it reads with a new IdentityCollection that
     * mirrors the fresh one writeToParcel uses.
     */
    public static final Parcelable.Creator<CallToAction$$Parcelable> CREATOR = new Parcelable.Creator<CallToAction$$Parcelable>() {

        public CallToAction$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CallToAction$$Parcelable(com.ralnotec.notificationcenter.data.CallToAction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CallToAction$$Parcelable[] newArray(int i)
        {
            return new CallToAction$$Parcelable[i];
        }
    }
;
    private CallToAction callToAction$$0;

    public CallToAction$$Parcelable(CallToAction calltoaction)
    {
        callToAction$$0 = calltoaction;
    }

    /**
     * Reads one CallToAction. If the first int is already in identityMap, the object was read
     * earlier in this parcel and the same instance is returned. If that slot is still only
     * reserved, the object is mid-build, so the method throws instead of looping.
     */
    public static CallToAction read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (CallToAction)identityMap.get(identity);
            }
        }
        // The empty instance fills its reserved slot before any field or the nested IntentAction
        // is read, and is filed under identity only once complete.
        int reservation = identityMap.reserve();
        CallToAction calltoaction = new CallToAction();
        identityMap.put(reservation, calltoaction);
        calltoaction.iconId = parcel.readInt();
        calltoaction.actionType = parcel.readInt();
        calltoaction.intentAction = com.ralnotec.notificationcenter.IntentAction$$Parcelable.read(parcel, identityMap);
        calltoaction.drawableId = parcel.readInt();
        boolean cancel;
        // Only 1 reads as true; 0 or any other value gives false.
        if (parcel.readInt() == 1)
        {
            cancel = true;
        } else
        {
            cancel = false;
        }
        calltoaction.cancelNotification = cancel;
        calltoaction.iconUrl = parcel.readString();
        calltoaction.text = parcel.readString();
        identityMap.put(identity, calltoaction);
        return calltoaction;
    }

    public static void write(CallToAction calltoaction, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey returns -1 for an object not yet written; otherwise only its key goes out. The
        // field order below must match read exactly, or every later value shifts; for example,
        // swapping iconId and actionType would load each into the other.
        int key = identityMap.getKey(calltoaction);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(calltoaction));
            parcel.writeInt(calltoaction.iconId);
            parcel.writeInt(calltoaction.actionType);
            // Passes the same identityMap so that an IntentAction already written in this parcel
            // goes out as its key only.
            com.ralnotec.notificationcenter.IntentAction$$Parcelable.write(calltoaction.intentAction, parcel, i, identityMap);
            parcel.writeInt(calltoaction.drawableId);
            int cancel;
            if (calltoaction.cancelNotification)
            {
                cancel = 1;
            } else
            {
                cancel = 0;
            }
            parcel.writeInt(cancel);
            parcel.writeString(calltoaction.iconUrl);
            parcel.writeString(calltoaction.text);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public CallToAction getParcel()
    {
        return callToAction$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(callToAction$$0, parcel, i, new IdentityCollection());
    }
}
