/*
 * Carries a CategoryData through an Android Parcel using Parceler's identity scheme. write sends
 * an identity int and, for a new instance, its eight fields, and read rebuilds the object from the
 * same sequence. The static pair can be called with a shared map when the object sits inside a
 * larger parcel. writeToParcel and CREATOR start a fresh map for a standalone parcel.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryData$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryData>
{

    public CategoryData$$Parcelable(CategoryData categorydata)
    {
        categoryData = categorydata;
    }

    /**
     * Returns the instance already in the map when the identity repeats, and throws
     * ParcelerRuntimeException if that identity is only reserved. Otherwise it reads a new object.
     */
    public static CategoryData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            CategoryData categorydata = (CategoryData)identityMap.get(identity);
            return categorydata;
        } else
        {
            int reservation = identityMap.reserve();
            CategoryData data = new CategoryData();
            identityMap.put(reservation, data);
            // Order is dateTime, amount, subTitle, countryCode, title, flagUrl, transactionId,
            // operatorImageUrl, the same as in write. amount and countryCode are ints and the rest
            // are strings, so a mismatch shifts every later value.
            data.dateTime = parcel.readString();
            data.amount = parcel.readInt();
            data.subTitle = parcel.readString();
            data.countryCode = parcel.readInt();
            data.title = parcel.readString();
            data.flagUrl = parcel.readString();
            data.transactionId = parcel.readString();
            data.operatorImageUrl = parcel.readString();
            identityMap.put(identity, data);
            return data;
        }
    }

    /**
     * Every field is written unconditionally, one Parcel call each. An instance seen earlier in
     * this parcel is written as its identity only.
     */
    public static void write(CategoryData categorydata, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(categorydata);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(categorydata));
            parcel.writeString(categorydata.dateTime);
            parcel.writeInt(categorydata.amount);
            parcel.writeString(categorydata.subTitle);
            parcel.writeInt(categorydata.countryCode);
            parcel.writeString(categorydata.title);
            parcel.writeString(categorydata.flagUrl);
            parcel.writeString(categorydata.transactionId);
            parcel.writeString(categorydata.operatorImageUrl);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped object; after createFromParcel it is the one rebuilt by read.
     */
    public CategoryData getParcel()
    {
        return categoryData;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(categoryData, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CategoryData$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CategoryData$$Parcelable>() {

        public CategoryData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CategoryData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CategoryData$$Parcelable[] newArray(int i)
        {
            return new CategoryData$$Parcelable[i];
        }

    };
    private CategoryData categoryData;

}
