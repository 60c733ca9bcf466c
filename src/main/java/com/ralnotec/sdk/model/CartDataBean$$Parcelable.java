/*
 * Wraps a CartDataBean so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * to track instances. The static write sends an identity int followed by the bean's fields. It
 * hands the wallet and price objects to their own wrappers with the same identity map, and read
 * consumes the same sequence in the same order. writeToParcel and CREATOR each start a fresh
 * identity map, so instance sharing is tracked only within one parcel.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartDataBean$$Parcelable
    implements Parcelable, ParcelWrapper<CartDataBean>
{

    public CartDataBean$$Parcelable(CartDataBean cartdatabean)
    {
        cartDataBean = cartdatabean;
    }

    /**
     * The reads here must match write exactly in order and type: walletDetails,
     * modifiedCartAmount, cartId, priceDetails, cartState, partnerId, categoryId. Swapping two
     * lines on one side shifts every later read.
     */
    public static CartDataBean read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers to an instance already read (or still being built).
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            CartDataBean cartdatabean = (CartDataBean)identityMap.get(identity);
            return cartdatabean;
        } else
        {
            // The empty bean is registered under a reservation before the nested wallet and price
            // reads run. It is stored under the parcel's identity only once every field is set.
            int reservation = identityMap.reserve();
            CartDataBean bean = new CartDataBean();
            identityMap.put(reservation, bean);
            bean.walletDetails = CartDataBean$WalletDetails$$Parcelable.read(parcel, identityMap);
            bean.modifiedCartAmount = parcel.readDouble();
            bean.cartId = parcel.readString();
            bean.priceDetails = CartDataBean$PriceDetails$$Parcelable.read(parcel, identityMap);
            bean.cartState = parcel.readString();
            bean.partnerId = parcel.readInt();
            bean.categoryId = parcel.readInt();
            identityMap.put(identity, bean);
            return bean;
        }
    }

    /**
     * Passing the shared map to the nested writers means a wallet or price object already written
     * in this parcel goes out as its identity alone.
     */
    public static void write(CartDataBean cartdatabean, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // Instances already written are referenced by their identity only.
        int identity = identityMap.getKey(cartdatabean);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(cartdatabean));
            CartDataBean$WalletDetails$$Parcelable.write(cartdatabean.walletDetails, parcel, i, identityMap);
            parcel.writeDouble(cartdatabean.modifiedCartAmount);
            parcel.writeString(cartdatabean.cartId);
            CartDataBean$PriceDetails$$Parcelable.write(cartdatabean.priceDetails, parcel, i, identityMap);
            parcel.writeString(cartdatabean.cartState);
            parcel.writeInt(cartdatabean.partnerId);
            parcel.writeInt(cartdatabean.categoryId);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public CartDataBean getParcel()
    {
        return cartDataBean;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(cartDataBean, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<CartDataBean$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CartDataBean$$Parcelable>() {

        public CartDataBean$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a new map because identities only have meaning within the
            // parcel they were written to.
            return new CartDataBean$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CartDataBean$$Parcelable[] newArray(int i)
        {
            return new CartDataBean$$Parcelable[i];
        }

    };
    private CartDataBean cartDataBean;

}
