/*
 * Lets a CartDataBean.PriceDetails cross an Android Parcel. It can go on its own through
 * writeToParcel and CREATOR, or nested inside a cart through the static read and write with the
 * caller's identity map. The parcel form is an identity int, then price, discount, currencySymbol,
 * tax and currencyCode. An identity already present in the map stands for the whole object, so one
 * instance referenced twice is written once.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.sdk.model.CartDataBean.PriceDetails;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartDataBean$PriceDetails$$Parcelable
    implements Parcelable, ParcelWrapper<CartDataBean.PriceDetails>
{

    public CartDataBean$PriceDetails$$Parcelable(PriceDetails pricedetails)
    {
        priceDetails = pricedetails;
    }

    public static PriceDetails read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is the identity written by write. Whether it is already in the map decides
        // between reusing an instance and reading a fresh one.
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            PriceDetails pricedetails = (PriceDetails)identityMap.get(identity);
            return pricedetails;
        } else
        {
            int reservation = identityMap.reserve();
            PriceDetails details = new PriceDetails();
            identityMap.put(reservation, details);
            // Reads mirror write field for field: three doubles and two strings interleaved.
            // Changing the order or a type on one side misaligns every later value.
            details.price = parcel.readDouble();
            details.discount = parcel.readDouble();
            details.currencySymbol = parcel.readString();
            details.tax = parcel.readDouble();
            details.currencyCode = parcel.readString();
            identityMap.put(identity, details);
            return details;
        }
    }

    public static void write(PriceDetails pricedetails, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(pricedetails);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the object and returns the identity written ahead of its fields. A
            // later write of the same instance in this parcel takes the short branch.
            parcel.writeInt(identityMap.put(pricedetails));
            parcel.writeDouble(pricedetails.price);
            parcel.writeDouble(pricedetails.discount);
            parcel.writeString(pricedetails.currencySymbol);
            parcel.writeDouble(pricedetails.tax);
            parcel.writeString(pricedetails.currencyCode);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public PriceDetails getParcel()
    {
        return priceDetails;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(priceDetails, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CartDataBean$PriceDetails$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CartDataBean$PriceDetails$$Parcelable>() {

        public CartDataBean$PriceDetails$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CartDataBean$PriceDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CartDataBean$PriceDetails$$Parcelable[] newArray(int i)
        {
            return new CartDataBean$PriceDetails$$Parcelable[i];
        }

    };
    private PriceDetails priceDetails;

}
