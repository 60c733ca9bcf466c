/*
 * Carries a CalendarRequest through an Android Parcel as a flat run of ints, strings, serialized
 * objects and nested Location records. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those methods hand the same
 * collection on to CalendarRequest$Location$$Parcelable, so an object already written into this
 * parcel goes out again as its id alone. Every object record opens with an int id, and read uses
 * that id either to return an instance it already built or to build a new one.
 */
package com.ralnotec.sdk.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must match write exactly. A reorder or IdentityCollection skipped field on one side shifts
 * every later value into the wrong field.
 */
public class CalendarRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.calendar.model.CalendarRequest>
{

    /**
     * The wrapped request, set once by the constructor and returned unchanged by getParcel.
     */
    private com.ralnotec.sdk.calendar.model.CalendarRequest calendarRequest;

    public CalendarRequest$$Parcelable(com.ralnotec.sdk.calendar.model.CalendarRequest parcel) {
        this.calendarRequest = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(calendarRequest, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.sdk.calendar.model.CalendarRequest calendarRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this object has not yet been written into this parcel. Any other
        // value is the id it got earlier, and writing only that id makes read return the same
        // instance.
        int identity = identityMap.getKey(calendarRequest);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the id and records the object before its fields go out, so a nested
            // write that meets the same object emits only the id.
            parcel.writeInt(identityMap.put(calendarRequest));
            parcel.writeInt(calendarRequest.serviceability);
            parcel.writeInt(calendarRequest.locationRequestType);
            CalendarRequest$Location$$Parcelable.write(calendarRequest.destination, parcel, flags, identityMap);
            // Booleans travel as 1 or 0. On read, exactly 1 becomes true and any other value
            // becomes false.
            parcel.writeInt(calendarRequest.showReturnCloseIcon ? 1 : 0);
            parcel.writeString(calendarRequest.triggerPoint);
            // Size -1 marks IdentityCollection null map, so read can tell it apart from an empty map of size 0.
            if (calendarRequest.requestParams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(calendarRequest.requestParams.size());
                // Entries are written as key-then-value pairs in the map's own iteration order.
                // Read rebuilds them into a HashMap, so neither the original Map type nor its
                // order survives the round trip.
                Iterator<Map.Entry<String,String>> iterator = calendarRequest.requestParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String,String> entry = iterator.next();
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeString(calendarRequest.defaultTitle);
            // tab1, tab2 and maxDate use Java serialization, so everything they hold must be
            // Serializable. TabData is an inner class, so its enclosing CalendarRequest is
            // serialized along with it and comes back as a separate copy.
            parcel.writeSerializable(calendarRequest.tab1);
            parcel.writeInt(calendarRequest.initTimeForTimePicker);
            CalendarRequest$Location$$Parcelable.write(calendarRequest.source, parcel, flags, identityMap);
            parcel.writeSerializable(calendarRequest.tab2);
            parcel.writeInt(calendarRequest.showTimePicker ? 1 : 0);
            parcel.writeInt(calendarRequest.showTabs ? 1 : 0);
            parcel.writeInt(calendarRequest.tabSelected);
            parcel.writeSerializable(calendarRequest.maxDate);
            parcel.writeInt(calendarRequest.fetchHolidays ? 1 : 0);
            parcel.writeInt(calendarRequest.category);
            parcel.writeInt(calendarRequest.defaultTitleSize);
            parcel.writeInt(calendarRequest.fetchFares ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public com.ralnotec.sdk.calendar.model.CalendarRequest getParcel() {
        return calendarRequest;
    }

    /**
     * Each write and each createFromParcel starts with IdentityCollection new IdentityCollection instance, so ids from one parcel
     * are never reused in another.
     */
    public static final Parcelable.Creator<CalendarRequest$$Parcelable> CREATOR = new Parcelable.Creator<CalendarRequest$$Parcelable>() {
        @Override
        public CalendarRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new CalendarRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CalendarRequest$$Parcelable[] newArray(int size) {
            return new CalendarRequest$$Parcelable[size];
        }
    };

    public static com.ralnotec.sdk.calendar.model.CalendarRequest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id already in the collection means that object was read earlier in this parcel. A
        // reserved id means the object is still being built, so the stream refers back to an
        // unfinished instance and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.sdk.calendar.model.CalendarRequest) identityMap.get(identity);
        }
        // The empty instance is stored under a reserved slot before any field is read, and it is
        // stored again under the stream's id once every field is set.
        int reservedId = identityMap.reserve();
        com.ralnotec.sdk.calendar.model.CalendarRequest calendarRequest = new com.ralnotec.sdk.calendar.model.CalendarRequest();
        identityMap.put(reservedId, calendarRequest);
        calendarRequest.serviceability = parcel.readInt();
        calendarRequest.locationRequestType = parcel.readInt();
        calendarRequest.destination = CalendarRequest$Location$$Parcelable.read(parcel, identityMap);
        calendarRequest.showReturnCloseIcon = parcel.readInt() == 1;
        calendarRequest.triggerPoint = parcel.readString();
        HashMap<String, String> hashMap = null;
        // A written size of -1 gives mapSize < 0 and leaves requestParams null. A size of 0 gives
        // an empty HashMap, so null and empty stay distinct.
        int mapSize = parcel.readInt();
        if (mapSize >= 0) {
            hashMap = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(mapSize));
            for (int i = 0; i < mapSize; i++) {
                // Each key is read before its value, matching write. If the stream repeats a key,
                // HashMap.put keeps the later value.
                hashMap.put(parcel.readString(), parcel.readString());
            }
        }
        calendarRequest.requestParams = hashMap;
        calendarRequest.defaultTitle = parcel.readString();
        // This cast throws ClassCastException if the stream holds IdentityCollection different type at this
        // position.
        calendarRequest.tab1 = (com.ralnotec.sdk.calendar.model.CalendarRequest.TabData) parcel.readSerializable();
        calendarRequest.initTimeForTimePicker = parcel.readInt();
        calendarRequest.source = CalendarRequest$Location$$Parcelable.read(parcel, identityMap);
        calendarRequest.tab2 = (com.ralnotec.sdk.calendar.model.CalendarRequest.TabData) parcel.readSerializable();
        calendarRequest.showTimePicker = parcel.readInt() == 1;
        calendarRequest.showTabs = parcel.readInt() == 1;
        calendarRequest.tabSelected = parcel.readInt();
        // When tab1, tab2 or maxDate was null at write time, it reads back as null.
        calendarRequest.maxDate = (Date) parcel.readSerializable();
        calendarRequest.fetchHolidays = parcel.readInt() == 1;
        calendarRequest.category = parcel.readInt();
        calendarRequest.defaultTitleSize = parcel.readInt();
        calendarRequest.fetchFares = parcel.readInt() == 1;
        // Storing the finished object under the id that write assigned lets any later record in
        // the same parcel that carries only this id resolve to this instance.
        identityMap.put(identity, calendarRequest);
        return calendarRequest;
    }
}
