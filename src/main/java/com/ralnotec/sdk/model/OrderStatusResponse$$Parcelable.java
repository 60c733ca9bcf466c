/*
 * Carries an OrderStatusResponse through a Parcel: its identity number, then strings and flags,
 * the state message list, and finally a nested RefundStateInfo record. Nested objects go through
 * StateMessage$$Parcelable and RefundStateInfo$$Parcelable with the same IdentityCollection. An
 * object referenced twice within one parcel is therefore written once and read back as one shared
 * instance.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderStatusResponse$$Parcelable
    implements Parcelable, ParcelWrapper<OrderStatusResponse> {
  private OrderStatusResponse orderStatusResponse$$0;

  public OrderStatusResponse$$Parcelable(OrderStatusResponse orderStatusResponse$$2) {
    orderStatusResponse$$0 = orderStatusResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map for each top-level write keeps identity numbers scoped to this parcel.
    write(orderStatusResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(OrderStatusResponse orderStatusResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(orderStatusResponse$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The key returned by put is written first, and later references to this response write it
      // in place of its fields.
      parcel$$1.writeInt(identityMap$$1.put(orderStatusResponse$$1));
      parcel$$1.writeString(orderStatusResponse$$1.date);
      // Booleans go out as ints, true as 1 and false as 0. Read treats only 1 as true, so any
      // other int becomes false.
      parcel$$1.writeInt(orderStatusResponse$$1.refundInfoRequired ? 1 : 0);
      parcel$$1.writeString(orderStatusResponse$$1.notes);
      parcel$$1.writeInt(orderStatusResponse$$1.pollingRequired ? 1 : 0);
      parcel$$1.writeString(orderStatusResponse$$1.orderId);
      // A count of -1 marks a null list
      if (orderStatusResponse$$1.stateMessage == null) {
        parcel$$1.writeInt(-1);
      } else {
        // Example: three state messages write 3 and then three StateMessage records, while an
        // empty list writes 0 and reads back as an empty ArrayList.
        parcel$$1.writeInt(orderStatusResponse$$1.stateMessage.size());
        for (StateMessage stateMessage$$1 : orderStatusResponse$$1.stateMessage) {
          StateMessage$$Parcelable.write(stateMessage$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      // The refund info is written last, so read must take it only after the whole state message
      // list.
      RefundStateInfo$$Parcelable.write(orderStatusResponse$$1.refundStateInfo, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OrderStatusResponse getParcel() {
    return orderStatusResponse$$0;
  }

  public static final Creator<OrderStatusResponse$$Parcelable> CREATOR = new Creator<OrderStatusResponse$$Parcelable>() {
    @Override
    public OrderStatusResponse$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new OrderStatusResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public OrderStatusResponse$$Parcelable[] newArray(int size) {
      return new OrderStatusResponse$$Parcelable[size];
    }
  };

  public static OrderStatusResponse read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderStatusResponse) identityMap$$0.get(identity$$0);
    }
    // The response is registered under a reserved key before any nested object is read, and the
    // same map is passed to each nested read.
    int key$$0 = identityMap$$0.reserve();
    OrderStatusResponse orderStatusResponse$$0 = new OrderStatusResponse();
    identityMap$$0.put(key$$0, orderStatusResponse$$0);
    // These reads follow write's order of date, refundInfoRequired, notes, pollingRequired,
    // orderId; reordering either side shifts every later value.
    orderStatusResponse$$0.date = parcel$$3.readString();
    orderStatusResponse$$0.refundInfoRequired = parcel$$3.readInt() == 1;
    orderStatusResponse$$0.notes = parcel$$3.readString();
    orderStatusResponse$$0.pollingRequired = parcel$$3.readInt() == 1;
    orderStatusResponse$$0.orderId = parcel$$3.readString();
    ArrayList<StateMessage> list$$0;
    int count$$0 = parcel$$3.readInt();
    // A negative count, such as the -1 that write uses for null, leaves the list null.
    if (count$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<StateMessage>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        list$$0.add(StateMessage$$Parcelable.read(parcel$$3, identityMap$$0));
      }
    }
    orderStatusResponse$$0.stateMessage = list$$0;
    orderStatusResponse$$0.refundStateInfo = RefundStateInfo$$Parcelable.read(parcel$$3, identityMap$$0);
    identityMap$$0.put(identity$$0, orderStatusResponse$$0);
    return orderStatusResponse$$0;
  }
}
