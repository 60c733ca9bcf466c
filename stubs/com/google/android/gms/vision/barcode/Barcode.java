// Stand-in for Google Mobile Vision's Barcode (play-services-vision is not served): a decoded code, its text, its
// format (the library's bit values) and its corner points in frame coordinates.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints;

    public Barcode(int format, String rawValue, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        // The display value is the raw text here, while the library may give a user-friendly form
        // that omits some of the encoded information.
        this.displayValue = rawValue;
        this.cornerPoints = cornerPoints;
    }

    public Rect getBoundingBox() {
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (Point p : cornerPoints) {
            box.union(p.x, p.y);
        }
        return cornerPoints.length == 0 ? new Rect() : box;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(format);
        out.writeString(rawValue);
        out.writeString(displayValue);
        out.writeTypedArray(cornerPoints, flags);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            Barcode barcode = new Barcode(in.readInt(), in.readString(), null);
            barcode.displayValue = in.readString();
            barcode.cornerPoints = in.createTypedArray(Point.CREATOR);
            return barcode;
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
