/*
 * Moves a CircleData and its list of circles through an Android Parcel. write puts an identity
 * number first. If the same object was already written in this pass, write stops there. Otherwise
 * it writes the list length and hands each circle to CircleData$Circle$$Parcelable.write with the
 * same IdentityCollection. read follows that order exactly, so the two must change together.
 * CREATOR and writeToParcel each start a fresh IdentityCollection, so shared references are only
 * recognised within one parcel operation.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CircleData$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.CircleData> {

    /**
     * The wrapped object; getParcel returns it and writeToParcel serialises it.
     */
    private com.ralnotec.recharge.model.CircleData circleData$$0;

    public static final Parcelable.Creator<CircleData$$Parcelable> CREATOR = new Parcelable.Creator<CircleData$$Parcelable>() {
        public CircleData$$Parcelable createFromParcel(Parcel parcel) {
            return new CircleData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CircleData$$Parcelable[] newArray(int size) {
            return new CircleData$$Parcelable[size];
        }
    };

    public CircleData$$Parcelable(com.ralnotec.recharge.model.CircleData circleData$$2) {
        this.circleData$$0 = circleData$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(circleData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.CircleData circleData$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // getKey gives -1 for an object not yet written in this pass; any other key is written
        // alone as a back-reference.
        int identity = identityCollection$$2.getKey(circleData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$2.put(circleData$$1));
            List<com.ralnotec.recharge.model.CircleData.Circle> list$$1 = circleData$$1.circleList;
            if (list$$1 == null) {
                // -1 marks a null list, which read turns back into null; an empty list writes 0
                // and reads back as an empty ArrayList.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list$$1.size());
                for (com.ralnotec.recharge.model.CircleData.Circle circle$$2 : circleData$$1.circleList) {
                    // Passing the same collection lets a circle that appears twice be written once
                    // and referenced afterwards.
                    com.ralnotec.recharge.model.CircleData$Circle$$Parcelable.write(circle$$2, parcel, i, identityCollection$$2);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.CircleData getParcel() {
        return this.circleData$$0;
    }

    public static com.ralnotec.recharge.model.CircleData read(Parcel parcel, IdentityCollection identityCollection$$0) {
        ArrayList<com.ralnotec.recharge.model.CircleData.Circle> list$$0;
        int identity = parcel.readInt();
        // A known identity returns the instance already built; a reserved one means that object is
        // still being read, so reading stops with an exception.
        if (identityCollection$$0.containsKey(identity)) {
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.CircleData) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.CircleData circleData$$2 = new com.ralnotec.recharge.model.CircleData();
        // The new object is registered under a reserved key before its list is read, and under the
        // parcel's identity only once the list is filled.
        int identity2 = identityCollection$$0.reserve();
        identityCollection$$0.put(identity2, circleData$$2);
        int readInt = parcel.readInt();
        if (readInt < 0) {
            list$$0 = null;
        } else {
            ArrayList<com.ralnotec.recharge.model.CircleData.Circle> arrayList2 = new ArrayList<>(readInt);
            int i = 0;
            while (i < readInt) {
                arrayList2.add(com.ralnotec.recharge.model.CircleData$Circle$$Parcelable.read(parcel, identityCollection$$0));
                i++;
            }
            list$$0 = arrayList2;
        }
        circleData$$2.circleList = list$$0;
        identityCollection$$0.put(identity, circleData$$2);
        return circleData$$2;
    }
}
