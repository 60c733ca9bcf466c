/*
 * Carries a RefundStatusResponse.RefundObject across an Android Parcel as an identity int followed
 * by five strings. CREATOR and writeToParcel use the static read and write with a new
 * IdentityCollection each time. RefundStatusResponse$$Parcelable calls the same static methods
 * with its own collection, so a RefundObject held in both of its fields stays one instance.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefundStatusResponse$RefundObject$$Parcelable
    implements Parcelable, ParcelWrapper<RefundStatusResponse.RefundObject>
{

  public static final Parcelable.Creator<RefundStatusResponse$RefundObject$$Parcelable> CREATOR = new Parcelable.Creator<RefundStatusResponse$RefundObject$$Parcelable>()
  {


            public RefundStatusResponse$RefundObject$$Parcelable createFromParcel(Parcel parcel)
            {
                return new RefundStatusResponse$RefundObject$$Parcelable(RefundStatusResponse$RefundObject$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public RefundStatusResponse$RefundObject$$Parcelable[] newArray(int size)
            {
                return new RefundStatusResponse$RefundObject$$Parcelable[size];
            }
        }
    ;
  private RefundStatusResponse.RefundObject refundObject;

  public RefundStatusResponse$RefundObject$$Parcelable(RefundStatusResponse.RefundObject object)
  {
    refundObject = object;
  }

  public int describeContents() {
    return 0;
  }

  public static RefundStatusResponse.RefundObject read(Parcel parcel, IdentityCollection identityMap )
  {
    // This may be a back-reference written by an earlier field of the enclosing response, which is
    // returned as the same instance.
    final int identity = parcel.readInt() ;
    if (identityMap.containsKey(identity))
    {
      // A reserved identity means the object is still being filled in, so it cannot be handed
      // back.
      if (identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RefundStatusResponse.RefundObject)identityMap.get(identity);
    }
    final RefundStatusResponse.RefundObject object = new RefundStatusResponse.RefundObject() ;
    // Reserved before the strings are read, in line with the other Parcelable classes here.
    identityMap.put(identityMap.reserve(), object);
    // Read order is fontType, bg, fontSize, text, fontColor, matching write rather than the order
    // the fields are declared in.
    final String fontType = parcel.readString() ;
    object.fontType = fontType;
    final String bg = parcel.readString() ;
    object.bg = bg;
    final String fontSize = parcel.readString() ;
    object.fontSize = fontSize;
    final String text = parcel.readString() ;
    object.text = text;
    final String fontColor = parcel.readString() ;
    object.fontColor = fontColor;
    // The reservation is replaced by the completed object.
    identityMap.put(identity, object);
    return object;
  }

  public static void write(RefundStatusResponse.RefundObject object, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means not yet written; any other value is written alone and read back as the shared
    // instance.
    final int identity = identityMap.getKey(object) ;
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // Strings must be written in the same order that read consumes them.
      parcel.writeInt(identityMap.put(object));
      final String fontType = object.fontType ;
      parcel.writeString(fontType);
      final String bg = object.bg ;
      parcel.writeString(bg);
      final String fontSize = object.fontSize ;
      parcel.writeString(fontSize);
      final String text = object.text ;
      parcel.writeString(text);
      final String fontColor = object.fontColor ;
      parcel.writeString(fontColor);
    }
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh identity map, so this path does not share instances with any enclosing parcel.
    write(refundObject, parcel, flags, new IdentityCollection());
  }

  public RefundStatusResponse.RefundObject getParcel()
  {
    return refundObject;
  }
}
