/*
 * Turns a Country into Parcel data and back: an identity number, then six strings and the
 * phoneCode int in one fixed order. write sends only the identity for a Country already written
 * with the same IdentityCollection, and read then returns the instance built earlier. CREATOR and
 * writeToParcel each make a new IdentityCollection, so references are only matched within one
 * top-level write or read.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Country$$Parcelable implements Parcelable, ParcelWrapper<Country> {

    private Country country$$0;

    public static final Parcelable.Creator<Country$$Parcelable> CREATOR = new Parcelable.Creator<Country$$Parcelable>() {
        public Country$$Parcelable createFromParcel(Parcel parcel) {
            return new Country$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Country$$Parcelable[] newArray(int size) {
            return new Country$$Parcelable[size];
        }
    };

    public Country$$Parcelable(Country country$$2) {
        this.country$$0 = country$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(country$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Country country$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // -1 marks a Country not yet written in this pass.
        int identity = identityCollection$$2.getKey(country$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection$$2.put(country$$1));
            // Field order here is currencyName, mediaUrl, phoneCode, currencySymbol, countryName,
            // shortName, currencyCode; read follows it exactly, so a new field must be added at
            // the same place in both methods.
            parcel.writeString(country$$1.currencyName);
            parcel.writeString(country$$1.mediaUrl);
            parcel.writeInt(country$$1.phoneCode);
            parcel.writeString(country$$1.currencySymbol);
            parcel.writeString(country$$1.countryName);
            parcel.writeString(country$$1.shortName);
            parcel.writeString(country$$1.currencyCode);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Country getParcel() {
        return this.country$$0;
    }

    public static Country read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        if (identityCollection$$0.containsKey(identity)) {
            // A reserved identity points at a Country still being read, so reading stops with
            // ParcelerRuntimeException.
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Country) identityCollection$$0.get(identity);
        }
        Country country$$1 = new Country();
        int identity2 = identityCollection$$0.reserve();
        identityCollection$$0.put(identity2, country$$1);
        country$$1.currencyName = parcel.readString();
        country$$1.mediaUrl = parcel.readString();
        country$$1.phoneCode = parcel.readInt();
        country$$1.currencySymbol = parcel.readString();
        country$$1.countryName = parcel.readString();
        country$$1.shortName = parcel.readString();
        country$$1.currencyCode = parcel.readString();
        // Binds the finished Country to the parcel's identity so later back-references return it.
        identityCollection$$0.put(identity, country$$1);
        return country$$1;
    }
}
