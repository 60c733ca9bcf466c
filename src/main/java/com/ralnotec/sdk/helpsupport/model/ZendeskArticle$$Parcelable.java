/*
 * Copies a ZendeskArticle into and out of an Android Parcel using Parceler's identity scheme.
 * write emits an identity int, then htmlUrl, id, sectionId, title and body, and read rebuilds them
 * in that order, reusing any instance already read in the same pass. The two Long fields may be
 * null, so each is stored as a marker int, followed by the long only when a value is present.
 */
package com.ralnotec.sdk.helpsupport.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ZendeskArticle$$Parcelable
        implements Parcelable, ParcelWrapper<ZendeskArticle> {
    private ZendeskArticle zendeskArticle$$0;
    public static final Parcelable.Creator<ZendeskArticle$$Parcelable> CREATOR = new Parcelable.Creator<ZendeskArticle$$Parcelable>() {
        public ZendeskArticle$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ZendeskArticle$$Parcelable(ZendeskArticle$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public ZendeskArticle$$Parcelable[] newArray(int size) {
            return new ZendeskArticle$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(zendeskArticle$$0, parcel$$0, flags, new IdentityCollection());
    }

    public ZendeskArticle$$Parcelable(ZendeskArticle zendeskArticle$$2) {
        zendeskArticle$$0 = zendeskArticle$$2;
    }

    public static void write(ZendeskArticle zendeskArticle$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(zendeskArticle$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(zendeskArticle$$1));
            parcel$$1.writeString(zendeskArticle$$1.htmlUrl);
            // Null is written as the marker -1 with no long after it; a value is written as 1 and
            // then its long, so id 42 becomes 1, 42.
            if (zendeskArticle$$1.id == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(zendeskArticle$$1.id.longValue());
            }
            if (zendeskArticle$$1.sectionId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(zendeskArticle$$1.sectionId.longValue());
            }
            parcel$$1.writeString(zendeskArticle$$1.title);
            parcel$$1.writeString(zendeskArticle$$1.body);
        }
    }

    @Override
    public ZendeskArticle getParcel() {
        return zendeskArticle$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ZendeskArticle read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // An identity already in the collection is returned as the same object, so two references
        // to one article stay one object after reading.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ZendeskArticle) identityMap$$1.get(identity$$1);
        }
        // Reserving the slot before the fields are read lets isReserved detect a loop; the
        // no-argument constructor of ZendeskArticle is required here.
        int reservation$$0 = identityMap$$1.reserve();
        ZendeskArticle zendeskArticle$$2 = new ZendeskArticle();
        identityMap$$1.put(reservation$$0, zendeskArticle$$2);
        zendeskArticle$$2.htmlUrl = parcel$$2.readString();
        // Any negative marker means null and no long is read; otherwise the next long is read,
        // matching write's layout of 1 followed by the value.
        zendeskArticle$$2.id = parcel$$2.readInt() < 0 ? null : Long.valueOf(parcel$$2.readLong());
        zendeskArticle$$2.sectionId = parcel$$2.readInt() < 0 ? null : Long.valueOf(parcel$$2.readLong());
        zendeskArticle$$2.title = parcel$$2.readString();
        zendeskArticle$$2.body = parcel$$2.readString();
        identityMap$$1.put(identity$$1, zendeskArticle$$2);
        return zendeskArticle$$2;
    }
}
