/*
 * Converts a single SuggestionData.Suggestion to and from a Parcel. write emits an identity and,
 * the first time an instance is seen in the given IdentityCollection, its eleven fields as strings
 * and ints. read rebuilds an instance from that same sequence, or returns the one already
 * registered under the identity. SuggestionData$$Parcelable calls both static methods for each
 * list element with its own map, while CREATOR and writeToParcel handle a suggestion parcelled on
 * its own.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuggestionData$Suggestion$$Parcelable implements Parcelable, ParcelWrapper<SuggestionData.Suggestion> {
    private SuggestionData.Suggestion suggestion;

    /**
     * Each rebuild through CREATOR starts a new identity map, so identities are matched only
     * within one parcel.
     */
    public static final Creator<SuggestionData$Suggestion$$Parcelable> CREATOR = new Creator<SuggestionData$Suggestion$$Parcelable>() {
        @Override public SuggestionData$Suggestion$$Parcelable createFromParcel(Parcel parcel) { return new SuggestionData$Suggestion$$Parcelable(SuggestionData$Suggestion$$Parcelable.read(parcel, new IdentityCollection())); }
        @Override public SuggestionData$Suggestion$$Parcelable[] newArray(int size) { return new SuggestionData$Suggestion$$Parcelable[size]; }
    };

    public SuggestionData$Suggestion$$Parcelable(SuggestionData.Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    public static SuggestionData.Suggestion read(Parcel parcel, IdentityCollection identityMap) {
        SuggestionData.Suggestion suggestion;
        int identity = parcel.readInt();
        // An identity already seen refers to an instance that was read before
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } else {
                suggestion = (SuggestionData.Suggestion) identityMap.get(identity);
            }
        } else {
            // The instance is registered under a reserved key before its eleven fields are read.
            int reservation = identityMap.reserve();
            suggestion = new SuggestionData.Suggestion();
            identityMap.put(reservation, suggestion);
            // Reads follow the write order: number, subCategory, countryCode, circleId, tag,
            // operatorId, operatorName, circleName, rechargeType, flagUrl, userUid. Swapping two
            // int reads or two string reads would put values into the wrong fields without raising
            // any error.
            String number = parcel.readString();
            suggestion.number = number;
            int subCategory = parcel.readInt();
            suggestion.subCategory = subCategory;
            int countryCode = parcel.readInt();
            suggestion.countryCode = countryCode;
            int circleId = parcel.readInt();
            suggestion.circleId = circleId;
            String tag = parcel.readString();
            suggestion.tag = tag;
            int operatorId = parcel.readInt();
            suggestion.operatorId = operatorId;
            String operatorName = parcel.readString();
            suggestion.operatorName = operatorName;
            String circleName = parcel.readString();
            suggestion.circleName = circleName;
            int rechargeType = parcel.readInt();
            suggestion.rechargeType = rechargeType;
            String flagUrl = parcel.readString();
            suggestion.flagUrl = flagUrl;
            String userUid = parcel.readString();
            suggestion.userUid = userUid;
            // Registering under the identity from the parcel lets a later reference to the same
            // identity return this instance.
            identityMap.put(identity, suggestion);
        }
        return suggestion;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { write(suggestion, parcel, flags, new IdentityCollection()); }

    public static void write(SuggestionData.Suggestion suggestion, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this suggestion has not yet been written with this map, so its
        // fields follow the identity.
        int identity = identityMap.getKey(suggestion);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(suggestion);
            parcel.writeInt(identity);
            // writeString accepts null and readString returns null for it, so null strings survive
            // the round trip.
            String number = suggestion.number;
            parcel.writeString(number);
            int subCategory = suggestion.subCategory;
            parcel.writeInt(subCategory);
            int countryCode = suggestion.countryCode;
            parcel.writeInt(countryCode);
            int circleId = suggestion.circleId;
            parcel.writeInt(circleId);
            String tag = suggestion.tag;
            parcel.writeString(tag);
            int operatorId = suggestion.operatorId;
            parcel.writeInt(operatorId);
            String operatorName = suggestion.operatorName;
            parcel.writeString(operatorName);
            String circleName = suggestion.circleName;
            parcel.writeString(circleName);
            int rechargeType = suggestion.rechargeType;
            parcel.writeInt(rechargeType);
            String flagUrl = suggestion.flagUrl;
            parcel.writeString(flagUrl);
            String userUid = suggestion.userUid;
            parcel.writeString(userUid);
        }
    }

    @Override public SuggestionData.Suggestion getParcel() { return suggestion; }
}
