/*
 * Wraps a MobileDataModel so it can travel through an Android Parcel. write puts an identity int
 * and then name and mobile. read consumes them in the same order, sharing one IdentityCollection.
 * An instance met again in the same pass is written as its identity alone, and read hands back the
 * object it already rebuilt. A still-reserved identity seen again means a construction loop, and
 * read throws a ParcelerRuntimeException.
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileDataModel$$Parcelable implements Parcelable, ParcelWrapper<MobileDataModel> {
    private MobileDataModel mobileDataModel;

    public MobileDataModel$$Parcelable(MobileDataModel mobileDataModel) {
        this.mobileDataModel = mobileDataModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The IdentityCollection is created per top-level write, so identity numbers are valid
        // only inside this parcel.
        write(mobileDataModel, out, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public MobileDataModel getParcel() {
        return mobileDataModel;
    }

    /**
     * Android locates this field reflectively to recreate wrappers. createFromParcel uses a new
     * IdentityCollection, matching writeToParcel.
     */
    public static final Creator<MobileDataModel$$Parcelable> CREATOR = new Creator<MobileDataModel$$Parcelable>() {
        public MobileDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MobileDataModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MobileDataModel$$Parcelable[] newArray(int size) {
            return new MobileDataModel$$Parcelable[size];
        }
    };

    public static MobileDataModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity short-circuits to the existing instance. A reserved entry means its
        // fields are still being read, so returning it would be unsafe and read throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileDataModel) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        MobileDataModel mobileDataModel = new MobileDataModel();
        // The instance is registered under IdentityCollection new key before its fields are filled, then under the
        // parcel identity.
        identityMap.put(key, mobileDataModel);
        // Field order mirrors write: name, then mobile. Changing one side without the other
        // silently swaps the two values.
        mobileDataModel.name = ((String) parcel.readString());
        mobileDataModel.mobile = ((String) parcel.readString());
        identityMap.put(identity, mobileDataModel);
        return mobileDataModel;
    }

    public static void write(MobileDataModel mobileDataModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(mobileDataModel);
        // For an already-written instance only the identity is emitted. A first write emits the
        // new identity from put, then name and mobile.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(mobileDataModel));
            parcel.writeString(mobileDataModel.name);
            parcel.writeString(mobileDataModel.mobile);
        }
    }
}
