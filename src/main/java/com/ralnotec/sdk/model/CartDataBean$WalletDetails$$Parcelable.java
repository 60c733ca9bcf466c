/*
 * Moves a CartDataBean.WalletDetails through an Android Parcel, either standalone via
 * writeToParcel and CREATOR or nested via the static read and write with a shared identity map.
 * Each object is written as an identity int followed by walletTotalBalance, walletName,
 * walletAppliedAmount, banner, userBlocked as an int, and walletRollbackAmount. read consumes
 * exactly that sequence.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.sdk.model.CartDataBean.WalletDetails;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartDataBean$WalletDetails$$Parcelable
    implements Parcelable, ParcelWrapper<CartDataBean.WalletDetails>
{

    public CartDataBean$WalletDetails$$Parcelable(WalletDetails walletdetails)
    {
        walletDetails = walletdetails;
    }

    public static WalletDetails read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            WalletDetails walletdetails = (WalletDetails)identityMap.get(identity);
            return walletdetails;
        } else
        {
            // The new object is put in the map before any field is read, then stored again under
            // the parcel's identity once complete. Later references to that identity then return
            // this same instance.
            int reservation = identityMap.reserve();
            WalletDetails details = new WalletDetails();
            identityMap.put(reservation, details);
            details.walletTotalBalance = parcel.readDouble();
            details.walletName = parcel.readString();
            details.walletAppliedAmount = parcel.readDouble();
            details.banner = parcel.readString();
            boolean userBlocked;
            // The flag travels as an int, and only exactly 1 gives true, so 0 or any other value
            // reads as false.
            if(parcel.readInt() == 1)
                userBlocked = true;
            else
                userBlocked = false;
            details.userBlocked = userBlocked;
            details.walletRollbackAmount = parcel.readDouble();
            identityMap.put(identity, details);
            return details;
        }
    }

    public static void write(WalletDetails walletdetails, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(walletdetails);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(walletdetails));
            parcel.writeDouble(walletdetails.walletTotalBalance);
            parcel.writeString(walletdetails.walletName);
            parcel.writeDouble(walletdetails.walletAppliedAmount);
            parcel.writeString(walletdetails.banner);
            // Encodes userBlocked as 1 or 0 to match the int read on the other side, keeping the
            // two sides in step.
            int blockedValue;
            if(walletdetails.userBlocked)
                blockedValue = 1;
            else
                blockedValue = 0;
            parcel.writeInt(blockedValue);
            parcel.writeDouble(walletdetails.walletRollbackAmount);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public WalletDetails getParcel()
    {
        return walletDetails;
    }

    /**
     * A new identity map per call means a standalone parcel never refers to identities from
     * another write.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(walletDetails, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CartDataBean$WalletDetails$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CartDataBean$WalletDetails$$Parcelable>() {

        public CartDataBean$WalletDetails$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CartDataBean$WalletDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CartDataBean$WalletDetails$$Parcelable[] newArray(int i)
        {
            return new CartDataBean$WalletDetails$$Parcelable[i];
        }

    };
    private WalletDetails walletDetails;

}
