/*
 * Lets an AnalyticsConfigModel travel through an Android Parcel. write puts an identity int first;
 * an unseen model then gets its fields in a fixed order: the exclusion list (count, then each
 * EventBasic through its own wrapper), nextCallFreq, selfAnalytics, interval and batchSize. read
 * takes values back in exactly that order, so changing the order on one side breaks the other. The
 * IdentityCollection is shared with the EventBasic wrapper, so an object that appears more than
 * once is written once and later written only as its identity.
 */
package com.ralnotec.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsConfigModel$$Parcelable
        implements Parcelable, ParcelWrapper<AnalyticsConfigModel>
{

    private AnalyticsConfigModel analyticsConfigModel;

    public AnalyticsConfigModel$$Parcelable(AnalyticsConfigModel model)
    {
        analyticsConfigModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts with an empty IdentityCollection, so identities only have
        // meaning within this one parcel.
        write(analyticsConfigModel, parcel, flags, new IdentityCollection());
    }

    // Writes a known instance as its identity only; otherwise its new identity followed by its fields.
    public static void write(AnalyticsConfigModel model,
                             Parcel parcel,
                             int flags,
                             IdentityCollection identityMap)
    {
        // A result of -1 means this model has not been written yet in this parcel.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(model));
            List<AnalyticsConfigModel.EventBasic> exclusionEvents = model.exclusionEvents;
            if (exclusionEvents == null) {
                // Writing -1 here lets read tell a null list apart from an empty one, which is
                // written as size 0.
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(exclusionEvents.size());
                for (AnalyticsConfigModel.EventBasic eventBasic : model.exclusionEvents) {
                    // The same identityMap is passed down, so an EventBasic that occurs twice in
                    // the list is written in full only the first time.
                    AnalyticsConfigModel$EventBasic$$Parcelable.write(eventBasic, parcel, flags, identityMap);
                }
            }
            parcel.writeLong(model.nextCallFreq);
            // Parcel has no boolean writer here, so true becomes 1 and false becomes 0.
            parcel.writeInt(model.selfAnalytics ? 1: 0);
            parcel.writeInt(model.interval);
            parcel.writeInt(model.batchSize);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public AnalyticsConfigModel getParcel()
    {
        return analyticsConfigModel;
    }

    public static final Parcelable.Creator<AnalyticsConfigModel$$Parcelable> CREATOR = new Parcelable.Creator<AnalyticsConfigModel$$Parcelable>()
    {
        @Override
        public AnalyticsConfigModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Every createFromParcel call uses a fresh collection, which matches the fresh one
            // used in writeToParcel.
            return new AnalyticsConfigModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AnalyticsConfigModel$$Parcelable[] newArray(int size)
        {
            return new AnalyticsConfigModel$$Parcelable[size];
        }
    };

    public static AnalyticsConfigModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known identity returns the object already built; a reserved one is still under
        // construction, so reading it would form a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AnalyticsConfigModel) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        AnalyticsConfigModel model;
        model = new AnalyticsConfigModel();
        // The model takes the reserved slot before its fields are read, so nested reads in this
        // same parcel see it as built, not reserved.
        identityMap.put(reservation, model);
        int size = parcel.readInt();
        List<AnalyticsConfigModel.EventBasic> list;
        // A negative size, such as the -1 that write uses for null, restores a null list.
        if (size < 0) {
            list = null;
        }
        else {
            list = new ArrayList<AnalyticsConfigModel.EventBasic>(size);
            for (int i = 0; i < size; i++)
            {
                list.add(AnalyticsConfigModel$EventBasic$$Parcelable.read(parcel, identityMap));
            }
        }
        model.exclusionEvents = list;
        model.nextCallFreq = ((long)parcel.readLong());
        // Only 1 reads as true; any other int gives false.
        model.selfAnalytics = parcel.readInt() == 1;
        model.interval = parcel.readInt();
        model.batchSize = parcel.readInt();
        // The model is also stored under the identity read from the parcel, so later references to
        // that identity resolve to this instance.
        identityMap.put(identity, model);
        return model;
    }

}
