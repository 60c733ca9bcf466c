/*
 * Lets an EmojiIcon travel through an Android Parcel via Parceler. The wire form is an identity
 * int followed by iconId, drawableId and url, and read expects exactly the order write produces. A
 * shared IdentityCollection means a repeated instance costs only one int. Each top-level CREATOR
 * or writeToParcel call starts its own collection.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmojiIcon$$Parcelable
    implements Parcelable, ParcelWrapper<EmojiIcon>
{

    public static final Parcelable.Creator<EmojiIcon$$Parcelable> CREATOR = new Parcelable.Creator<EmojiIcon$$Parcelable>() {

        public EmojiIcon$$Parcelable createFromParcel(Parcel parcel)
        {
            return new EmojiIcon$$Parcelable(com.ralnotec.notificationcenter.data.EmojiIcon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EmojiIcon$$Parcelable[] newArray(int i)
        {
            return new EmojiIcon$$Parcelable[i];
        }
    }
;
    private EmojiIcon emojiIcon$$0;

    public EmojiIcon$$Parcelable(EmojiIcon emojiicon)
    {
        emojiIcon$$0 = emojiicon;
    }

    /**
     * A known identity returns the earlier instance, and a still-reserved one signals a loop and
     * throws. Otherwise the package-private no-arg constructor makes an empty icon, and its fields
     * are then filled.
     */
    public static EmojiIcon read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (EmojiIcon)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        EmojiIcon emojiicon = new EmojiIcon();
        identityMap.put(reservation, emojiicon);
        emojiicon.iconId = parcel.readInt();
        emojiicon.drawableId = parcel.readInt();
        // url may be null, since Parcel.writeString accepts null and readString hands it back.
        emojiicon.url = parcel.readString();
        identityMap.put(identity, emojiicon);
        return emojiicon;
    }

    public static void write(EmojiIcon emojiicon, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 means the icon has not been seen yet: a new key is written and the fields follow.
        // Otherwise the key alone is written.
        int key = identityMap.getKey(emojiicon);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(emojiicon));
            parcel.writeInt(emojiicon.iconId);
            parcel.writeInt(emojiicon.drawableId);
            parcel.writeString(emojiicon.url);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public EmojiIcon getParcel()
    {
        return emojiIcon$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(emojiIcon$$0, parcel, i, new IdentityCollection());
    }
}
