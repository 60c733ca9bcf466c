/*
 * Moves a CountryAdapterData through an Android Parcel using Parceler's identity scheme. For an
 * instance not yet seen in this parcel, write sends an identity int, then isInternational, name,
 * id, isdCode, isVisible and shortName, with both booleans as ints. read rebuilds the object from
 * that same sequence. writeToParcel and CREATOR wrap the static pair with a fresh identity map
 * each time.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryAdapterData$$Parcelable
    implements Parcelable, ParcelWrapper<CountryAdapterData>
{

    public CountryAdapterData$$Parcelable(CountryAdapterData countryadapterdata)
    {
        countryAdapterData = countryadapterdata;
    }

    /**
     * A repeated identity returns the earlier instance. A reserved one means an object is
     * referenced while still being read, which ends in ParcelerRuntimeException.
     */
    public static CountryAdapterData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            CountryAdapterData countryadapterdata = (CountryAdapterData)identityMap.get(identity);
            return countryadapterdata;
        } else
        {
            int reservation = identityMap.reserve();
            CountryAdapterData data = new CountryAdapterData();
            identityMap.put(reservation, data);
            boolean international;
            // isInternational is the first value after the identity, ahead of name. Only exactly 1
            // reads as true, and any other value reads as false.
            if(parcel.readInt() == 1)
                international = true;
            else
                international = false;
            data.isInternational = international;
            data.name = parcel.readString();
            data.id = parcel.readInt();
            data.isdCode = parcel.readString();
            // The same int encoding is used for isVisible, read after isdCode to match the write
            // order.
            boolean visible;
            if(parcel.readInt() == 1)
                visible = true;
            else
                visible = false;
            data.isVisible = visible;
            data.shortName = parcel.readString();
            identityMap.put(identity, data);
            return data;
        }
    }

    public static void write(CountryAdapterData countryadapterdata, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(countryadapterdata);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(countryadapterdata));
            // Booleans go out as 1 or 0, matching the reads that accept only 1 as true.
            int internationalValue;
            if(countryadapterdata.isInternational)
                internationalValue = 1;
            else
                internationalValue = 0;
            parcel.writeInt(internationalValue);
            parcel.writeString(countryadapterdata.name);
            parcel.writeInt(countryadapterdata.id);
            parcel.writeString(countryadapterdata.isdCode);
            int visibleValue;
            if(countryadapterdata.isVisible)
                visibleValue = 1;
            else
                visibleValue = 0;
            parcel.writeInt(visibleValue);
            parcel.writeString(countryadapterdata.shortName);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public CountryAdapterData getParcel()
    {
        return countryAdapterData;
    }

    /**
     * Starting a new map here keeps identities local to this parcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(countryAdapterData, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CountryAdapterData$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CountryAdapterData$$Parcelable>() {

        public CountryAdapterData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CountryAdapterData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CountryAdapterData$$Parcelable[] newArray(int i)
        {
            return new CountryAdapterData$$Parcelable[i];
        }

    };
    private CountryAdapterData countryAdapterData;

}
