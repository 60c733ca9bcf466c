/*
 * Holds one member's loyalty profile as a Realm-persistable object that Gson fills from a JSON
 * response, with each field bound to a snake_case key by its annotation. Nested objects and lists
 * (user, extra data, favourite sponsors, balances, points-expiration batches) are stored as linked
 * Realm objects. Only four fields have getters here. Values are kept as sent: dates and several
 * number-like fields stay strings, and nothing is parsed or validated here.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MemberProfile extends RealmObject {
    /**
     * Boxed Integer rather than int, so an absent or JSON-null "id" stays null instead of becoming
     * 0.
     */
    @SerializedName("id")
    private Integer profileId;

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("member_name")
    private String memberName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("alias")
    private String alias;

    @SerializedName("user")
    private UserProfile user;

    /**
     * Kept as the raw string from the payload; age arrives as its own field and is not derived
     * from this date here.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("age")
    private Integer age;

    @SerializedName("gender")
    private String gender;

    @SerializedName("marital_status")
    private String maritalStatus;

    @SerializedName("wedding_anniversary")
    private String weddingAnniversary;

    /**
     * Held as a string, so no numeric range or parsing applies.
     */
    @SerializedName("number_of_children")
    private String numberOfChildren;

    @SerializedName("mother_tongue")
    private String motherTongue;

    @SerializedName("nationality")
    private String nationality;

    /**
     * Location arrives as numeric ids paired with display names (country, region, city, area),
     * each stored separately with no check that id and name agree.
     */
    @SerializedName("country")
    private Integer countryId;

    @SerializedName("country_name")
    private String countryName;

    /**
     * Read as integers, so a code sent as the string "01234" is held as 1234.
     */
    @SerializedName("pin")
    private Integer pin;

    @SerializedName("zipcode")
    private Integer zipCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("address_line1")
    private String addressLine1;

    @SerializedName("address_line2")
    private String addressLine2;

    @SerializedName("region")
    private Integer regionId;

    @SerializedName("region_name")
    private String regionName;

    @SerializedName("city")
    private Integer cityId;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("area")
    private Integer areaId;

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("ethnicity")
    private String ethnicity;

    @SerializedName("annual_income")
    private String annualIncome;

    @SerializedName("highest_education")
    private String highestEducation;

    @SerializedName("company")
    private String company;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("enrollment_channel")
    private String enrollmentChannel;

    @SerializedName("enrolling_sponsor")
    private Integer enrollingSponsor;

    @SerializedName("enrolling_location")
    private String enrollingLocation;

    @SerializedName("preferred_location")
    private String preferredLocation;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("date_of_joining")
    private String dateOfJoining;

    /**
     * Boxed Boolean keeps three states: true, false, or null when the key is absent.
     */
    @SerializedName("all_sponsor_follower")
    private Boolean allSponsorFollower;

    @SerializedName("favorite_sponsors")
    private RealmList<SponsorSummary> favoriteSponsors;

    @SerializedName("extra_data")
    private ExtraData extraData;

    /**
     * Gson calls this no-argument constructor, so the three lists start null and stay null when
     * the JSON omits "favorite_sponsors", "balances" or "points_expiration"; callers of
     * getBalances must handle null.
     */
    public MemberProfile() {
        favoriteSponsors = null;
        balances = null;
        pointsExpiration = null;
    }

    /**
     * Fields declared after the constructor are mapped the same way, because declaration order
     * does not affect Gson's field binding.
     */
    @SerializedName("external_id")
    private String externalId;

    @SerializedName("balances")
    private RealmList<LoyaltyAccount> balances;

    @SerializedName("program_opt_in")
    private String programOptIn;

    @SerializedName("tier_class")
    private String tierClass;

    @SerializedName("tier_start_date")
    private String tierStartDate;

    @SerializedName("tier_end_date")
    private String tierEndDate;

    @SerializedName("membership_stage")
    private String membershipStage;

    @SerializedName("family_designation")
    private String familyDesignation;

    @SerializedName("family_head")
    private String familyHead;

    @SerializedName("family_head_relationship")
    private String familyHeadRelationship;

    @SerializedName("family_head_points_share")
    private String familyHeadPointsShare;

    @SerializedName("points_expiration")
    private RealmList<PointsBatch> pointsExpiration;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("family_head_first_name")
    private String familyHeadFirstName;

    @SerializedName("family_head_last_name")
    private String familyHeadLastName;

    @SerializedName("family_head_member_id")
    private String familyHeadMemberId;

    public ExtraData getExtraData() {
        return extraData;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it act on this
     * profile's list.
     */
    public RealmList<LoyaltyAccount> getBalances() {
        return balances;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns the nested user object as deserialized, or null if "user" was absent.
     */
    public UserProfile getUser() {
        return user;
    }
}
