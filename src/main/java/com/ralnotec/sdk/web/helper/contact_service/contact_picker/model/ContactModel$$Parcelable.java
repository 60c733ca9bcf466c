/*
 * Wraps a ContactModel so it can travel through an Android Parcel. write emits an identity int and
 * then the model's number and name; read consumes them in the same order. A shared
 * IdentityCollection lets an instance already written in the same pass be written again as just
 * its identity. read returns the instance already built for a repeated identity and throws if that
 * identity is still only reserved.
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactModel$$Parcelable implements Parcelable, ParcelWrapper<ContactModel> {
    private ContactModel contactModel;

    public ContactModel$$Parcelable(ContactModel contactModel) {
        this.contactModel = contactModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh IdentityCollection per top-level write means identities are numbered only within
        // this one parcel.
        write(contactModel, out, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public ContactModel getParcel() {
        return contactModel;
    }

    /**
     * Android finds this field by reflection to rebuild the wrapper. Each createFromParcel starts
     * its own IdentityCollection, mirroring writeToParcel.
     */
    public static final Creator<ContactModel$$Parcelable> CREATOR = new Creator<ContactModel$$Parcelable>() {
        public ContactModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ContactModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactModel$$Parcelable[] newArray(int size) {
            return new ContactModel$$Parcelable[size];
        }
    };

    public static ContactModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity returns the instance already built. If that identity is reserved but
        // not yet filled, the loop check throws instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContactModel) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        ContactModel contactModel = new ContactModel();
        // The instance is registered under IdentityCollection new key before its fields are read, then under the
        // written identity once filled.
        identityMap.put(key, contactModel);
        // The read order must match write exactly: number first, then name. Swapping either side
        // would put each value into the other field.
        contactModel.number = ((String) parcel.readString());
        contactModel.name = ((String) parcel.readString());
        identityMap.put(identity, contactModel);
        return contactModel;
    }

    public static void write(ContactModel contactModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(contactModel);
        // If this instance was already written in this pass, only its identity int goes out. For
        // example, writing one model twice yields its id followed by number and name, and then the
        // bare id; read returns the same object for both.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(contactModel));
            parcel.writeString(contactModel.number);
            parcel.writeString(contactModel.name);
        }
    }
}
