/*
 * Parcels a QuickRechargeResponse by writing its identity number, then its list as a length
 * followed by each element through QuickRecharge$$Parcelable. One IdentityCollection spans the
 * response and all its elements, so an element object repeated in the list is stored once and
 * restored as one shared instance. read mirrors write: length, then that many elements, each read
 * with the same collection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuickRechargeResponse$$Parcelable implements Parcelable, ParcelWrapper<QuickRechargeResponse> {
    private QuickRechargeResponse quickRechargeResponse$$0;

    public static final Creator<QuickRechargeResponse$$Parcelable> CREATOR = new Creator() {
        @Override
        public QuickRechargeResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new QuickRechargeResponse$$Parcelable(QuickRechargeResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public QuickRechargeResponse$$Parcelable[] newArray(int size) {
            return new QuickRechargeResponse$$Parcelable[size];
        }
    };

    public QuickRechargeResponse$$Parcelable(QuickRechargeResponse response) {
        this.quickRechargeResponse$$0 = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.quickRechargeResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(QuickRechargeResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(response));
            // a size of -1 marks a null list
            if (response.quickRechargeList == null) {
                parcel.writeInt(-1);
            } else {
                // An empty list writes size 0 and reads back as an empty ArrayList, not null.
                parcel.writeInt(response.quickRechargeList.size());
                Iterator iterator = response.quickRechargeList.iterator();

                while(iterator.hasNext()) {
                    QuickRecharge recharge = (QuickRecharge)iterator.next();
                    // Passing identityMap on, rather than a new collection, is what lets a list
                    // [a, a] write a's fields only once. The stream then holds the response
                    // number, 2, a's number with its fields, then a's number alone.
                    QuickRecharge$$Parcelable.write(recharge, parcel, flags, identityMap);
                }
            }
        }

    }

    @Override
    public QuickRechargeResponse getParcel() {
        return this.quickRechargeResponse$$0;
    }

    public static QuickRechargeResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (QuickRechargeResponse)identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            QuickRechargeResponse response = new QuickRechargeResponse();
            identityMap.put(reservation, response);
            int size = parcel.readInt();
            List list;
            // Any negative size, not only -1, is read as a null list.
            if (size < 0) {
                list = null;
            } else {
                // The list is presized from the stream count; each read call either builds a new
                // QuickRecharge or returns one registered earlier in this pass.
                list = new ArrayList(size);

                for (int i = 0; i < size; ++i) {
                    list.add(QuickRecharge$$Parcelable.read(parcel, identityMap));
                }
            }

            response.quickRechargeList = list;
            // Registration under the stream number happens only after the list is read, so later
            // references to that number get the finished object.
            identityMap.put(identity, response);
            return response;
        }
    }
}
