/*
 * Sends a CommonTransactionHistory through an Android Parcel as an identity int, then
 * totalTransactions, then the rechargeHistories list as a size followed by each element, then
 * statusMessage. List elements and the status message are handled by their own wrappers with the
 * same identity map. An object repeated anywhere in the tree is therefore written once and read
 * back as one shared instance. read and write must keep this sequence in step.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommonTransactionHistory$$Parcelable
    implements Parcelable, ParcelWrapper<CommonTransactionHistory>
{

    public CommonTransactionHistory$$Parcelable(CommonTransactionHistory commontransactionhistory)
    {
        commonTransactionHistory = commontransactionhistory;
    }

    public static CommonTransactionHistory read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            CommonTransactionHistory commontransactionhistory = (CommonTransactionHistory)identityMap.get(identity);
            return commontransactionhistory;
        } else
        {
            int reservation = identityMap.reserve();
            CommonTransactionHistory history = new CommonTransactionHistory();
            identityMap.put(reservation, history);
            // totalTransactions is its own stored field and is not derived from the list size that
            // follows.
            history.totalTransactions = parcel.readInt();
            // A negative size marks a null list.
            int size = parcel.readInt();
            Object histories;
            if(size < 0)
            {
                histories = null;
            } else
            {
                // An empty list arrives as size 0 and becomes an empty ArrayList rather than null.
                // With size 2, the loop reads two TransactionHistory records in the order they
                // were written.
                histories = new ArrayList(size);
                for(int index = 0; index < size; index++)
                    ((List) (histories)).add(TransactionHistory$$Parcelable.read(parcel, identityMap));

            }
            // The list is assigned only after all elements are read, and statusMessage follows it,
            // matching the write order.
            history.rechargeHistories = ((List) (histories));
            history.statusMessage = StatusMessage$$Parcelable.read(parcel, identityMap);
            identityMap.put(identity, history);
            return history;
        }
    }

    public static void write(CommonTransactionHistory commontransactionhistory, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(commontransactionhistory);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(commontransactionhistory));
            parcel.writeInt(commontransactionhistory.totalTransactions);
            // Writing -1 for a null list keeps null and empty distinct on the reading side.
            if(commontransactionhistory.rechargeHistories == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(commontransactionhistory.rechargeHistories.size());
                TransactionHistory transactionhistory;
                // Each pass takes the next element in the loop body and writes it in the update
                // step, so elements go out in iteration order.
                for(Iterator iterator = commontransactionhistory.rechargeHistories.iterator(); iterator.hasNext(); TransactionHistory$$Parcelable.write(transactionhistory, parcel, i, identityMap))
                    transactionhistory = (TransactionHistory)iterator.next();

            }
            // statusMessage is written after the list so read finds it in the same position.
            StatusMessage$$Parcelable.write(commontransactionhistory.statusMessage, parcel, i, identityMap);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public CommonTransactionHistory getParcel()
    {
        return commonTransactionHistory;
    }

    /**
     * A fresh identity map per top-level write; nested elements share it.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(commonTransactionHistory, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CommonTransactionHistory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CommonTransactionHistory$$Parcelable>() {

        public CommonTransactionHistory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CommonTransactionHistory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CommonTransactionHistory$$Parcelable[] newArray(int i)
        {
            return new CommonTransactionHistory$$Parcelable[i];
        }

    };
    private CommonTransactionHistory commonTransactionHistory;

}
