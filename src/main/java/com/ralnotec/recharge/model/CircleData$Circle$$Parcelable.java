/*
 * Writes and reads a single CircleData.Circle through a Parcel as an identity number followed by
 * name and id. write sends only the identity when the circle was already written with the same
 * IdentityCollection, which CircleData$$Parcelable relies on when it writes a list of circles.
 * read returns the earlier instance for such a back-reference. The field order in write and read
 * has to stay the same.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CircleData$Circle$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.CircleData.Circle> {

    private com.ralnotec.recharge.model.CircleData.Circle circle$$0;

    public static final Parcelable.Creator<CircleData$Circle$$Parcelable> CREATOR = new Parcelable.Creator<CircleData$Circle$$Parcelable>() {
        public CircleData$Circle$$Parcelable createFromParcel(Parcel parcel) {
            return new CircleData$Circle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CircleData$Circle$$Parcelable[] newArray(int size) {
            return new CircleData$Circle$$Parcelable[size];
        }
    };

    public CircleData$Circle$$Parcelable(com.ralnotec.recharge.model.CircleData.Circle circle$$2) {
        this.circle$$0 = circle$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(circle$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.CircleData.Circle circle$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // -1 means the circle is new to this pass, so its key is recorded and its fields follow.
        int identity = identityCollection$$2.getKey(circle$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$2.put(circle$$1));
            // Layout for a new circle: identity, name (which may be null), then id; read consumes
            // them in this order.
            parcel.writeString(circle$$1.name);
            parcel.writeInt(circle$$1.id);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.CircleData.Circle getParcel() {
        return this.circle$$0;
    }

    public static com.ralnotec.recharge.model.CircleData.Circle read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        // Repeated identities yield the same Circle object; a still-reserved identity throws
        // instead of returning a half-read circle.
        if (identityCollection$$0.containsKey(identity)) {
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.CircleData.Circle) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.CircleData.Circle circle$$1 = new com.ralnotec.recharge.model.CircleData.Circle();
        identityCollection$$0.put(identityCollection$$0.reserve(), circle$$1);
        circle$$1.name = parcel.readString();
        circle$$1.id = parcel.readInt();
        // Bound to the parcel's identity only after both fields are set.
        identityCollection$$0.put(identity, circle$$1);
        return circle$$1;
    }
}
