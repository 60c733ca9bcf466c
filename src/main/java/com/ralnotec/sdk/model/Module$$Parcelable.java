/*
 * Puts a Module into a Parcel as its identity number, id, displayName and categoryName, and
 * rebuilds it in the same order. Read passes id and displayName to the two-argument constructor,
 * then sets categoryName on the new object.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Module$$Parcelable
    implements Parcelable, ParcelWrapper<Module> {
  private Module module$$0;

  public Module$$Parcelable(Module module$$2) {
    module$$0 = module$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(module$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Module module$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 means this module has not yet been written into the parcel; otherwise only its identity
    // number goes out.
    int identity$$1 = identityMap$$1.getKey(module$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(module$$1));
      // id and displayName must stay first because read passes them straight into the constructor.
      parcel$$1.writeInt(module$$1.id);
      parcel$$1.writeString(module$$1.displayName);
      parcel$$1.writeString(module$$1.categoryName);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Module getParcel() {
    return module$$0;
  }

  public static final Creator<Module$$Parcelable> CREATOR = new Creator<Module$$Parcelable>() {
    @Override
    public Module$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Module$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Module$$Parcelable[] newArray(int size) {
      return new Module$$Parcelable[size];
    }
  };

  public static Module read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$2.readInt();
    // An instance already seen in this parcel is returned from the identity map
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Module) identityMap$$0.get(identity$$0);
    }
    int key$$0 = identityMap$$0.reserve();
    // Java evaluates arguments left to right, so readInt takes id and readString takes
    // displayName, matching write's order; swapping write's first two calls would break this.
    Module module$$0 = new Module(parcel$$2.readInt(), parcel$$2.readString());
    identityMap$$0.put(key$$0, module$$0);
    // categoryName is not a constructor argument, so it is set after construction from the third
    // value in the record.
    module$$0.categoryName = parcel$$2.readString();
    identityMap$$0.put(identity$$0, module$$0);
    return module$$0;
  }
}
