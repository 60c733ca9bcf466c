/*
 * Carries a CalendarRequest.Location through an Android Parcel. It works on its own through
 * writeToParcel and CREATOR, or nested inside a CalendarRequest record, where the caller passes in
 * its shared IdentityCollection. Each record opens with an int id. A Location already written into
 * the same parcel goes out again as that id alone, and read returns the instance stored for it.
 * The rest of the record is primitives and strings, which read takes back in the fixed order write
 * emits them.
 */
package com.ralnotec.sdk.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

/**
 * read takes fields in exactly the order write emits them. lon and lat sit far apart, so IdentityCollection reorder
 * on one side silently moves values between fields.
 */
public class CalendarRequest$Location$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.calendar.model.CalendarRequest.Location>
{

    /**
     * The wrapped location, set by the constructor and returned by getParcel.
     */
    private com.ralnotec.sdk.calendar.model.CalendarRequest.Location location;

    public CalendarRequest$Location$$Parcelable(com.ralnotec.sdk.calendar.model.CalendarRequest.Location parcel) {
        this.location = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(location, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.sdk.calendar.model.CalendarRequest.Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Location is new to this parcel and gets a full record. If source and
        // destination are the same object, the second write emits one int and read hands back the
        // same instance for both.
        int identity = identityMap.getKey(location);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The object is recorded under its new id before its fields are written, so a later
            // write of the same object emits only the id.
            parcel.writeInt(identityMap.put(location));
            parcel.writeInt(location.iconId);
            parcel.writeString(location.msg);
            parcel.writeString(location.dl);
            parcel.writeString(location.placeId);
            parcel.writeDouble(location.lon);
            parcel.writeInt(location.type);
            parcel.writeString(location.cityName);
            parcel.writeString(location.subTitle);
            parcel.writeInt(location.isIconInvisible ? 1 : 0);
            parcel.writeString(location.countryCode);
            // id is a long and must be read with readLong. A 4-byte readInt at this point would
            // shift iconUrl and lat onto the wrong bytes.
            parcel.writeLong(location.id);
            parcel.writeString(location.iconUrl);
            parcel.writeDouble(location.lat);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors.
        return 0;
    }

    @Override
    public com.ralnotec.sdk.calendar.model.CalendarRequest.Location getParcel() {
        return location;
    }

    public static final Parcelable.Creator<CalendarRequest$Location$$Parcelable> CREATOR = new Parcelable.Creator<CalendarRequest$Location$$Parcelable>() {
        @Override
        public CalendarRequest$Location$$Parcelable createFromParcel(Parcel parcel) {
            // A standalone read starts an empty collection, so only ids written inside this same
            // Location parcel can be resolved.
            return new CalendarRequest$Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CalendarRequest$Location$$Parcelable[] newArray(int size) {
            return new CalendarRequest$Location$$Parcelable[size];
        }
    };

    public static com.ralnotec.sdk.calendar.model.CalendarRequest.Location read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved id marks an instance whose fields are still being read. Meeting it again is
        // treated as a loop and raises ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.sdk.calendar.model.CalendarRequest.Location) identityMap.get(identity);
        }
        // An empty Location is put under a reserved slot first. After all fields are set, it is
        // stored again under the stream's id.
        int reservedId = identityMap.reserve();
        com.ralnotec.sdk.calendar.model.CalendarRequest.Location location = new com.ralnotec.sdk.calendar.model.CalendarRequest.Location();
        identityMap.put(reservedId, location);
        location.iconId = parcel.readInt();
        location.msg = parcel.readString();
        location.dl = parcel.readString();
        location.placeId = parcel.readString();
        location.lon = parcel.readDouble();
        location.type = parcel.readInt();
        location.cityName = parcel.readString();
        location.subTitle = parcel.readString();
        // Only the value 1 restores true; write emits 1 or 0.
        location.isIconInvisible = parcel.readInt() == 1;
        location.countryCode = parcel.readString();
        location.id = parcel.readLong();
        location.iconUrl = parcel.readString();
        location.lat = parcel.readDouble();
        // Registers the finished Location under the id from the stream so later id-only records in
        // this parcel resolve to it.
        identityMap.put(identity, location);
        return location;
    }
}
