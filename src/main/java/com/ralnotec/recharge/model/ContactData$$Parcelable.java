/*
 * Stores a ContactData in an Android Parcel and rebuilds it. write emits an identity number and,
 * for an object not yet seen with the given IdentityCollection, the number and name strings. read
 * takes the identity and returns an already rebuilt instance when it knows that identity;
 * otherwise it fills a new ContactData in the same field order. CREATOR and writeToParcel each
 * begin with an empty IdentityCollection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactData$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.ContactData> {

    private com.ralnotec.recharge.model.ContactData contactData$$0;

    public static final Parcelable.Creator<ContactData$$Parcelable> CREATOR = new Parcelable.Creator<ContactData$$Parcelable>() {
        public ContactData$$Parcelable createFromParcel(Parcel parcel) {
            return new ContactData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ContactData$$Parcelable[] newArray(int size) {
            return new ContactData$$Parcelable[size];
        }
    };

    public ContactData$$Parcelable(com.ralnotec.recharge.model.ContactData contactData$$2) {
        this.contactData$$0 = contactData$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(contactData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.ContactData contactData$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // A key other than -1 means this contact was written earlier in the pass, so only that key
        // goes out.
        int identity = identityCollection$$2.getKey(contactData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$2.put(contactData$$1));
            // number comes before name; read must keep this order or the two strings swap.
            parcel.writeString(contactData$$1.number);
            parcel.writeString(contactData$$1.name);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.ContactData getParcel() {
        return this.contactData$$0;
    }

    public static com.ralnotec.recharge.model.ContactData read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        // A reserved identity means the contact is still being built, and reading fails with
        // ParcelerRuntimeException.
        if (identityCollection$$0.containsKey(identity)) {
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.ContactData) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.ContactData contactData$$1 = new com.ralnotec.recharge.model.ContactData();
        int identity2 = identityCollection$$0.reserve();
        identityCollection$$0.put(identity2, contactData$$1);
        contactData$$1.number = parcel.readString();
        contactData$$1.name = parcel.readString();
        // Only now is the contact bound to the identity read from the parcel, so later
        // back-references resolve to it.
        identityCollection$$0.put(identity, contactData$$1);
        return contactData$$1;
    }
}
