/*
 * Holds one analytics batch: sender identifiers, a Context describing the app, device, OS, screen,
 * network and user traits, and a list of events. Gson's @SerializedName annotations choose the
 * JSON key for each field. Many of these keys are snake_case, while some, such as extraTraits and
 * Traits' anonymousId and userId, stay camelCase. The parcel wrappers read and write these public
 * fields directly and create instances with new X(), so each class needs its no-argument
 * constructor.
 */
package com.ralnotec.analytics.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsEventsModel {

    @SerializedName("anonymous_id")
    public String anonymousId;

    @SerializedName("context")
    public Context context;

    @SerializedName("token_id")
    public String partnerToken;

    @SerializedName("sent_at")
    public String sentAt;

    @SerializedName("partner_id")
    public String partnerId;

    @SerializedName("source")
    public String source;

    @SerializedName("app_id")
    public String app_id;

    @SerializedName("user_id")
    public String userId;

    /**
     * The parcel wrapper keeps a null list and an empty list distinct, writing -1 or 0 as the
     * length.
     */
    @SerializedName("events")
    public List<Events> events;

    public static class Context {

        @SerializedName("app")
        public App app;

        /**
         * A free-form map of string pairs; the parcel reader rebuilds it as a HashMap whatever
         * type was set here.
         */
        @SerializedName("extraTraits")
        public Map<String, String> extraTraits;

        @SerializedName("traits")
        public Traits traits;

        @SerializedName("os")
        public Os os;

        @SerializedName("screen")
        public Screen screen;

        @SerializedName("device")
        public Device device;

        @SerializedName("network")
        public Network network;

        public static class App {

            @SerializedName("build")
            public String build;

            @SerializedName("name")
            public String name;

            @SerializedName("namespace")
            public String namespace;

            @SerializedName("version")
            public String version;

            public static class Sdk {

                @SerializedName("version")
                public String version;

                @SerializedName("version_code")
                public String versionCode;

                @SerializedName("version_name")
                public String versionName;
            }
        }

        public static class Device {

            @SerializedName("ad_tracking_enabled")
            public boolean adTrackingEnabled;

            @SerializedName("advertising_id")
            public String advertisingId;

            @SerializedName("manufacturer")
            public String manufacturer;

            @SerializedName("model")
            public String model;

            @SerializedName("name")
            public String name;

            @SerializedName("type")
            public String type;

            @SerializedName("id")
            public String id;

        }

        public static class Network {

            @SerializedName("bluetooth")
            public boolean bluetooth;

            @SerializedName("carrier")
            public String carrier;

            @SerializedName("cellular")
            public boolean cellular;

            @SerializedName("wifi")
            public boolean wifi;
        }

        public static class Os {

            @SerializedName("name")
            public String name;

            @SerializedName("version")
            public String version;
        }

        /**
         * Fields are declared height before width, while the parcel wrapper writes width first.
         * Only the wrapper's own order matters for parcelling, and Gson matches fields by key.
         */
        public static class Screen {

            @SerializedName("density")
            public float density;

            @SerializedName("height")
            public int height;

            @SerializedName("width")
            public int width;
        }
    }


    /**
     * Boxed latitude, age and longitude let an absent value stay null, both here and in the
     * parcel, where it is written as a -1 marker.
     */
    public static class Traits {

        @SerializedName("anonymousId")
        public String anonymousId;

        @SerializedName("pincode")
        public String pincode;

        @SerializedName("address")
        public String address;

        @SerializedName("gender")
        public String gender;

        @SerializedName("city")
        public String city;

        @SerializedName("play_service_version")
        public String playServiceVersion;

        @SerializedName("latitude")
        public Long latitude;

        @SerializedName("userId")
        public String userId;

        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("phone")
        public String phone;

        @SerializedName("context_app_namespace")
        public String contextAppNameSpace;

        @SerializedName("userType")
        public String userType;

        /**
         * The Java field event is read from and written to the JSON key "id", not "event".
         */
        @SerializedName("id")
        public String event;

        @SerializedName("age")
        public Integer age;

        @SerializedName("email")
        public String email;

        @SerializedName("longitude")
        public Long longitude;
    }

    /**
     * One tracked event; its wrapper parcels the three strings and passes properties through Java
     * serialization.
     */
    public static class Events{

        @SerializedName("message_id")
        public String messageId;

        @SerializedName("event")
        public String event;

        @SerializedName("original_timestamp")
        public String originalTimestamp;

        /**
         * Keys and values must be Serializable for the event to be parcelled, since the map goes
         * through writeSerializable.
         */
        @SerializedName("properties")
        public HashMap<Object, Object> properties;

        /**
         * For event "open", messageId "m1", timestamp "t" and properties {k=v}, it returns "Event:
         * open,  message_id: m1,  original_timestamp: t,  properties: {k=v}", with two spaces
         * after each comma.
         */
        @Override
        public String toString() {
            return "Event: " + event + ",  message_id: " + messageId + ",  original_timestamp: "
                    + originalTimestamp  + ",  properties: " + properties.toString();
        }
    }
}
