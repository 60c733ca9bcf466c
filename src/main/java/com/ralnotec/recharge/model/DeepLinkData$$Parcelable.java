/*
 * Carries a DeepLinkData across a Parcel as an identity number followed by its twelve fields.
 * write sends the identity alone when the object was already written with the same
 * IdentityCollection, and otherwise writes all fields in a fixed order. read returns the earlier
 * instance for a known identity, or fills a new DeepLinkData in that same order. CREATOR and
 * writeToParcel each open a fresh IdentityCollection, so repeated references are matched only
 * inside one top-level call.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeepLinkData$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.DeepLinkData> {

    private com.ralnotec.recharge.model.DeepLinkData deepLinkData$$0;

    /**
     * Android calls createFromParcel to rebuild the wrapper; getParcel then yields the
     * DeepLinkData.
     */
    public static final Creator<DeepLinkData$$Parcelable> CREATOR = new Creator<DeepLinkData$$Parcelable>() {
        public DeepLinkData$$Parcelable createFromParcel(Parcel parcel) {
            return new DeepLinkData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DeepLinkData$$Parcelable[] newArray(int size) {
            return new DeepLinkData$$Parcelable[size];
        }
    };

    public DeepLinkData$$Parcelable(com.ralnotec.recharge.model.DeepLinkData deepLinkData$$2) {
        this.deepLinkData$$0 = deepLinkData$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(deepLinkData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ralnotec.recharge.model.DeepLinkData deepLinkData$$1, Parcel parcel, int i, IdentityCollection identityCollection$$2) {
        // -1 means not yet written in this pass; any other key is sent alone as a back-reference
        // and nothing more.
        int identity = identityCollection$$2.getKey(deepLinkData$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection$$2.put(deepLinkData$$1));
        parcel.writeString(deepLinkData$$1.amount);
        parcel.writeInt(deepLinkData$$1.rechargeMode);
        // The boolean is stored as 1 or 0, and read maps only 1 back to true.
        parcel.writeInt(deepLinkData$$1.isOperatorSelectionDisabled ? 1 : 0);
        parcel.writeInt(deepLinkData$$1.countryCode);
        parcel.writeInt(deepLinkData$$1.operatorAlert);
        parcel.writeString(deepLinkData$$1.subscriberId);
        parcel.writeInt(deepLinkData$$1.circleId);
        parcel.writeString(deepLinkData$$1.operatorLogoUrl);
        parcel.writeInt(deepLinkData$$1.operatorId);
        parcel.writeString(deepLinkData$$1.operatorName);
        parcel.writeString(deepLinkData$$1.circleName);
        parcel.writeString(deepLinkData$$1.operatorMsg);
    }

    public int describeContents() {
        return 0;
    }

    public com.ralnotec.recharge.model.DeepLinkData getParcel() {
        return this.deepLinkData$$0;
    }

    public static com.ralnotec.recharge.model.DeepLinkData read(Parcel parcel, IdentityCollection identityCollection$$0) {
        int identity = parcel.readInt();
        // Reaching a reserved identity means the object is still being read, and reading stops
        // with ParcelerRuntimeException.
        if (identityCollection$$0.containsKey(identity)) {
            if (identityCollection$$0.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ralnotec.recharge.model.DeepLinkData) identityCollection$$0.get(identity);
        }
        com.ralnotec.recharge.model.DeepLinkData deepLinkData$$1 = new com.ralnotec.recharge.model.DeepLinkData();
        int identity2 = identityCollection$$0.reserve();
        // Registered under a fresh reserved key before its fields are read.
        identityCollection$$0.put(identity2, deepLinkData$$1);
        // Reads must mirror write field for field; swapping two reads of the same type, such as
        // operatorName and circleName, would mix values silently rather than fail.
        deepLinkData$$1.amount = parcel.readString();
        deepLinkData$$1.rechargeMode = parcel.readInt();
        deepLinkData$$1.isOperatorSelectionDisabled = parcel.readInt() == 1;
        deepLinkData$$1.countryCode = parcel.readInt();
        deepLinkData$$1.operatorAlert = parcel.readInt();
        deepLinkData$$1.subscriberId = parcel.readString();
        deepLinkData$$1.circleId = parcel.readInt();
        deepLinkData$$1.operatorLogoUrl = parcel.readString();
        deepLinkData$$1.operatorId = parcel.readInt();
        deepLinkData$$1.operatorName = parcel.readString();
        deepLinkData$$1.circleName = parcel.readString();
        deepLinkData$$1.operatorMsg = parcel.readString();
        // The parcel's identity is bound only after all twelve fields are set.
        identityCollection$$0.put(identity, deepLinkData$$1);
        return deepLinkData$$1;
    }
}
