/*
 * Writes a ReviewResponseError into an Android Parcel and reads it back, nesting its
 * ErrorDialogData through ErrorDialogData$$Parcelable with the shared IdentityCollection. After
 * the identity int, the layout is the data object, toastError, errorCode, a marker and optional
 * int for the nullable type, then isDismissable as an int.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewResponseError$$Parcelable
    implements Parcelable, ParcelWrapper<ReviewResponseError>
{

  public static final Parcelable.Creator<ReviewResponseError$$Parcelable> CREATOR = new Parcelable.Creator<ReviewResponseError$$Parcelable>()
  {


            public ReviewResponseError$$Parcelable createFromParcel(Parcel parcel)
            {
                return new ReviewResponseError$$Parcelable(ReviewResponseError$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public ReviewResponseError$$Parcelable[] newArray(int size)
            {
                return new ReviewResponseError$$Parcelable[size];
            }
        }
    ;
  private ReviewResponseError reviewResponseError;

  public ReviewResponseError$$Parcelable(ReviewResponseError error)
  {
    reviewResponseError = error;
  }

  public int describeContents() {
    return 0;
  }

  public static ReviewResponseError read(Parcel parcel, IdentityCollection identityMap )
  {
    // A known identity returns the earlier instance, and a reserved one means a loop back to an
    // object still being built.
    final int identity = parcel.readInt() ;
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReviewResponseError)identityMap.get(identity);
    }
    final ReviewResponseError error = new ReviewResponseError() ;
    // Reserved before the nested data read so a reference back to this error is detected.
    identityMap.put(identityMap.reserve(), error);
    // data uses the same identity map, so a dialog object referenced more than once in this parcel
    // comes back as one instance.
    final ErrorDialogData data = ErrorDialogData$$Parcelable.read(parcel, identityMap) ;
    error.data = data;
    final String toastError = parcel.readString() ;
    error.toastError = toastError;
    final String errorCode = parcel.readString() ;
    error.errorCode = errorCode;
    // a negative marker means null, otherwise the value follows
    final int typeMarker = parcel.readInt() ;
    // For example, -1 gives a null type, while 1 followed by 3 gives type 3; the value int is read
    // only when present, so later fields stay aligned.
    final Integer type = typeMarker < 0 ? null : Integer.valueOf(parcel.readInt()) ;
    error.type = type;
    // Any int other than 1 reads as false; write only emits 1 or 0.
    final boolean isDismissable = parcel.readInt() == 1 ;
    error.isDismissable = isDismissable;
    identityMap.put(identity, error);
    return error;
  }

  public static void write(ReviewResponseError error, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this error is new to the parcel.
    final int identity = identityMap.getKey(error) ;
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(error));
      ErrorDialogData data = error.data ;
      ErrorDialogData$$Parcelable.write(data, parcel, flags, identityMap);
      final String toastError = error.toastError ;
      parcel.writeString(toastError);
      final String errorCode = error.errorCode ;
      parcel.writeString(errorCode);
      // The marker lets a null Integer round-trip; calling intValue on null would throw.
      if (error.type == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        final int typeValue = error.type.intValue() ;
        parcel.writeInt(typeValue);
      }
      // Booleans are stored as ints, 1 for true and 0 for false.
      final int isDismissable = error.isDismissable ? 1 : 0 ;
      parcel.writeInt(isDismissable);
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new identity map per top-level write.
    write(reviewResponseError, parcel, flags, new IdentityCollection());
  }

  public ReviewResponseError getParcel()
  {
    return reviewResponseError;
  }
}
