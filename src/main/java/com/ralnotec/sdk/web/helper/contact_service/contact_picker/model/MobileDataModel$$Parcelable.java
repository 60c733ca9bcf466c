package com.ralnotec.sdk.web.helper.contact_service.contact_picker.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a;
import org.parceler.c;
import org.parceler.d;

/**
 * Parcel layout is an int identity, then, only on first write, name followed by mobile. This is
 * the reverse of ContactModel's order.
 */
public class MobileDataModel$$Parcelable implements Parcelable, c<MobileDataModel> {
    private MobileDataModel mobileDataModel;

    public MobileDataModel$$Parcelable(MobileDataModel mobileDataModel) {
        this.mobileDataModel = mobileDataModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(mobileDataModel, out, flags, new a());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MobileDataModel getParcel() {
        return mobileDataModel;
    }

    public static final Creator<MobileDataModel$$Parcelable> CREATOR = new Creator<MobileDataModel$$Parcelable>() {
        public MobileDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MobileDataModel$$Parcelable(read(parcel, new a()));
        }

        public MobileDataModel$$Parcelable[] newArray(int size) {
            return new MobileDataModel$$Parcelable[size];
        }
    };

    /**
     * Strings must be read in write's order: name, then mobile. A known identity returns the
     * earlier instance without reading.
     */
    public static MobileDataModel read(Parcel parcel, a identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new d("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileDataModel) identityMap.b(identity);
        }
        int key = identityMap.g();
        MobileDataModel mobileDataModel = new MobileDataModel();
        // The instance is registered under a new key before its fields are filled, then under the
        // parcel identity.
        identityMap.f(key, mobileDataModel);
        mobileDataModel.name = ((String) parcel.readString());
        mobileDataModel.mobile = ((String) parcel.readString());
        identityMap.f(identity, mobileDataModel);
        return mobileDataModel;
    }

    public static void write(MobileDataModel mobileDataModel, Parcel parcel, int flags, a identityMap) {
        int identity = identityMap.c(mobileDataModel);
        // -1 marks an instance not yet written in this parcel. Only that case writes the strings.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(mobileDataModel));
            parcel.writeString(mobileDataModel.name);
            parcel.writeString(mobileDataModel.mobile);
        }
    }
}
