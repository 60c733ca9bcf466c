/*
 * Copies a Validations object into a Parcel and rebuilds it: first the numberValidations list,
 * then the three-level amountValidations map, with every ValidProperty passed to that type's
 * wrapper. Every list and map is written as its size, or -1 for null, followed by its elements,
 * and read consumes the counts and elements in the same nested order. All nested calls share one
 * IdentityCollection, so a property that appears in several lists is written once and read back as
 * a single shared instance.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ValidationResponse$Validations$$Parcelable
        implements Parcelable, ParcelWrapper<ValidationResponse.Validations> {

    private ValidationResponse.Validations validations$$0;

    public ValidationResponse$Validations$$Parcelable(ValidationResponse.Validations validations$$2) {
        validations$$0 = validations$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts a new collection, so identities never span separate parcels.
        write(validations$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(ValidationResponse.Validations validations$$1, Parcel parcel$$3, int flags,
                             IdentityCollection identityMap$$1) {
        // -1 means first sight; any other value is the identity given when the object was first
        // written.
        int identity$$1 = identityMap$$1.getKey(validations$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            int mapIdentity$$1 = identityMap$$1.put(validations$$1);
            parcel$$3.writeInt(mapIdentity$$1);
            // -1 for a null list lets read restore null instead of an empty list.
            if (validations$$1.numberValidations == null) {
                parcel$$3.writeInt(-1);
            } else {
                // Example: a list of two properties writes 2, then each property's record in list
                // order.
                parcel$$3.writeInt(validations$$1.numberValidations.size());
                for (ValidationResponse.ValidProperty validProperty$$4 :
                        validations$$1.numberValidations) {
                    ValidationResponse$ValidProperty$$Parcelable.write(validProperty$$4,
                            parcel$$3, flags, identityMap$$1);
                }
            }
            if (validations$$1.amountValidations == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(validations$$1.amountValidations.size());
                // Layout: the outer size, then for each outer entry its key and the inner size or
                // -1, then for each inner entry its key and the list size or -1 followed by the
                // properties. Example: {"A": {"b": [p]}} writes 1, "A", 1, "b", 1, then p's
                // record.
                for (Map.Entry<String, HashMap<String, List<ValidationResponse.ValidProperty>>> entry$$10 :
                        validations$$1.amountValidations.entrySet()) {
                    parcel$$3.writeString(entry$$10.getKey());
                    // A null inner map is kept as -1, so its outer key still comes back on read,
                    // mapped to null.
                    if (entry$$10.getValue() == null) {
                        parcel$$3.writeInt(-1);
                    } else {
                        parcel$$3.writeInt(entry$$10.getValue().size());
                        for (Map.Entry<String, List<ValidationResponse.ValidProperty>> entry$$15 :
                                entry$$10.getValue().entrySet()) {
                            parcel$$3.writeString(entry$$15.getKey());
                            // A null list is marked the same way, and the key is still written
                            // before it.
                            if (entry$$15.getValue() == null) {
                                parcel$$3.writeInt(-1);
                            } else {
                                parcel$$3.writeInt(entry$$15.getValue().size());
                                for (ValidationResponse.ValidProperty validProperty$$9 :
                                        entry$$15.getValue()) {
                                    // A property already written, for example in
                                    // numberValidations, adds only its identity int here.
                                    ValidationResponse$ValidProperty$$Parcelable.write(
                                            validProperty$$9, parcel$$3, flags, identityMap$$1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public ValidationResponse.Validations getParcel() {
        return validations$$0;
    }

    public static final Parcelable.Creator<ValidationResponse$Validations$$Parcelable> CREATOR
            = new Parcelable.Creator<ValidationResponse$Validations$$Parcelable>() {
        @Override
        public ValidationResponse$Validations$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new ValidationResponse$Validations$$Parcelable(read(parcel$$12, new IdentityCollection()));
        }

        @Override
        public ValidationResponse$Validations$$Parcelable[] newArray(int size) {
            return new ValidationResponse$Validations$$Parcelable[size];
        }
    };

    public static ValidationResponse.Validations read(Parcel parcel$$13,
                                                      IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$13.readInt();
        // A known identity returns the instance already rebuilt from this parcel.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ValidationResponse.Validations) identityMap$$2.get(identity$$2);
        }
        int key$$4 = identityMap$$2.reserve();
        ValidationResponse.Validations validations$$4 =
                new ValidationResponse.Validations();
        // Registering before reading the fields lets nested references back to this object
        // resolve.
        identityMap$$2.put(key$$4, validations$$4);
        int length$$2 = parcel$$13.readInt();
        ArrayList<ValidationResponse.ValidProperty> arrayList$$4;
        if (length$$2 < 0) {
            arrayList$$4 = null;
        } else {
            // The list is always rebuilt as an ArrayList sized to the stored count, whatever List
            // type was written.
            arrayList$$4 = new ArrayList<>(length$$2);
            for (int i$$2 = 0; i$$2 < length$$2; i$$2++) {
                ValidationResponse.ValidProperty validProperty$$3 = ValidationResponse$ValidProperty$$Parcelable
                        .read(parcel$$13, identityMap$$2);
                arrayList$$4.add(validProperty$$3);
            }
        }
        validations$$4.numberValidations = arrayList$$4;
        // This count is read only after every numberValidations record has been consumed, matching
        // the write order.
        int length$$3 = parcel$$13.readInt();
        HashMap<String, HashMap<String, List<ValidationResponse.ValidProperty>>> string$$4;
        if (length$$3 < 0) {
            string$$4 = null;
        } else {
            // Each map level is sized from its stored count through MapsUtil.
            string$$4 = new HashMap<>(MapsUtil.initialHashMapCapacity(length$$3));
            for (int i$$3 = 0; i$$3 < length$$3; i$$3++) {
                String key$$5 = parcel$$13.readString();
                int length$$5 = parcel$$13.readInt();
                HashMap<String, List<ValidationResponse.ValidProperty>> string$$6;
                if (length$$5 < 0) {
                    string$$6 = null;
                } else {
                    string$$6 = new HashMap<>(MapsUtil.initialHashMapCapacity(length$$5));
                    for (int i$$5 = 0; i$$5 < length$$5; i$$5++) {
                        String key$$8 = parcel$$13.readString();
                        // The list count sits right after the inner key, exactly where write put
                        // it.
                        int length$$8 = parcel$$13.readInt();
                        List<ValidationResponse.ValidProperty> arrayList$$8;
                        if (length$$8 < 0) {
                            arrayList$$8 = null;
                        } else {
                            arrayList$$8 = new ArrayList<>(length$$8);
                            for (int i$$8 = 0; i$$8 < length$$8; i$$8++) {
                                ValidationResponse.ValidProperty validProperty$$8 =
                                        ValidationResponse$ValidProperty$$Parcelable.read(parcel$$13,
                                                identityMap$$2);
                                arrayList$$8.add(validProperty$$8);
                            }
                        }
                        // A null list is still put under its key, so the key set matches what was
                        // written.
                        string$$6.put(key$$8, arrayList$$8);
                    }
                }
                // A null inner map is kept the same way under its outer key.
                string$$4.put(key$$5, string$$6);
            }
        }
        validations$$4.amountValidations = string$$4;
        // Stored under the parcel's identity so that later repeat references to it resolve to this
        // instance.
        identityMap$$2.put(identity$$2, validations$$4);
        return validations$$4;
    }
}
