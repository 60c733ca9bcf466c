/*
 * Realm-stored location parsed by Gson from snake_case keys, holding coordinates, an image, an
 * address and an active flag, and offered only through read accessors.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Location2 extends RealmObject {
        /**
         * None of these fields carries Expose, so a Gson built with
         * excludeFieldsWithoutExposeAnnotation would leave them all null.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("location_name")
        private String locationName;
        @SerializedName("location_code")
        private String locationCode;
        /**
         * Latitude and longitude are boxed Doubles that stay null when the JSON omits them, so
         * check them before unboxing.
         */
        @SerializedName("latitude")
        private Double latitude;
        @SerializedName("longitude")
        private Double longitude;
        @SerializedName("image")
        private String image;
        @SerializedName("address")
        private String address;
        /**
         * Boxed Boolean, so a missing active key gives null rather than false.
         */
        @SerializedName("active")
        private Boolean active;

        public String image() {
            return image;
        }

        public Double longitude() {
            return longitude;
        }

        public Double latitude() {
            return latitude;
        }

        public Integer id() {
            return id;
        }

        public Boolean active() {
            return active;
        }

        public String address() {
            return address;
        }

        public String locationCode() {
            return locationCode;
        }

        public String locationName() {
            return locationName;
        }

}
