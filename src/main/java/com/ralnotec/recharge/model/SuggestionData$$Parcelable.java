/*
 * Converts a SuggestionData and its list of suggestions to and from a Parcel. After the object's
 * identity, write emits the list size and then each suggestion through
 * SuggestionData$Suggestion$$Parcelable, passing along the same IdentityCollection. read consumes
 * that same sequence. Because the map is shared, a suggestion that appears twice in the list is
 * written once in full and read back as one instance.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuggestionData$$Parcelable implements Parcelable, ParcelWrapper<SuggestionData> {
    private SuggestionData suggestionData;

    /**
     * Rebuilds the wrapper from a parcel with a new identity map; newArray only allocates an array
     * of the given size.
     */
    public static final Creator<SuggestionData$$Parcelable> CREATOR = new Creator<SuggestionData$$Parcelable>() {
        @Override public SuggestionData$$Parcelable createFromParcel(Parcel parcel) { return new SuggestionData$$Parcelable(SuggestionData$$Parcelable.read(parcel, new IdentityCollection())); }
        @Override public SuggestionData$$Parcelable[] newArray(int size) { return new SuggestionData$$Parcelable[size]; }
    };

    public SuggestionData$$Parcelable(SuggestionData suggestionData) {
        this.suggestionData = suggestionData;
    }

    public static SuggestionData read(Parcel parcel, IdentityCollection identityMap) {
        SuggestionData data;
        int identity = parcel.readInt();
        // An identity already seen refers to an instance that was read before
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } else {
                data = (SuggestionData) identityMap.get(identity);
            }
        } else {
            // The data object is registered under a reserved key before its list is read, and
            // under the parcel's identity after the list is assigned.
            int reservation = identityMap.reserve();
            data = new SuggestionData();
            identityMap.put(reservation, data);
            ArrayList<SuggestionData.Suggestion> list;
            // A negative size marks a null list
            int size = parcel.readInt();
            if(size < 0) {
                list = null;
            } else {
                // Example: a size of 3 reads three suggestion records in order; 0 gives an empty,
                // non-null list; -1 gives null.
                list = new ArrayList<>(size);
                int index = 0;
                while(index < size) {
                    list.add(SuggestionData$Suggestion$$Parcelable.read(parcel, identityMap));
                    index++;
                }
            }
            data.suggestionList = list;
            identityMap.put(identity, data);
        }
        return data;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { write(suggestionData, parcel, flags, new IdentityCollection()); }

    public static void write(SuggestionData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(data);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(data);
            parcel.writeInt(identity);
            List<SuggestionData.Suggestion> suggestionList = data.suggestionList;
            // A null list is written as -1 rather than 0, so read can tell a null list apart from
            // an empty one.
            if(suggestionList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(suggestionList.size());
                // Each element goes through the shared map, so an element already written in this
                // parcel appears only as its identity.
                for (SuggestionData.Suggestion suggestion : data.suggestionList) {
                    SuggestionData$Suggestion$$Parcelable.write(suggestion, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override public SuggestionData getParcel() { return suggestionData; }
}
