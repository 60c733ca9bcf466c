/*
 * Holds one offer as a Realm-persisted record and builds it from a JSON object. fromJson2 reads
 * every key by hand and leaves a field at its default when the key is missing or JSON null. It
 * copies scalar values, turns arrays into RealmLists, and hands nested objects to Gson,
 * AwardProduct.fromJson or AttributeMapper. The start and end dates arrive as strings, and
 * parseDates must be called after they are set to fill the two Date fields; fromJson2 does not
 * call it. The key strings in fromJson2 repeat the @SerializedName values, so a renamed key has to
 * be changed in both places.
 */
package com.priberex.sdk.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.priberex.sdk.PriberexConfig;
import com.priberex.sdk.helpers.AttributeMapper;
import com.priberex.sdk.helpers.CustomAttributesDeserializer;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Extending RealmObject lets Realm store instances. Realm needs the public no-argument constructor
 * below, and the list fields are RealmList so they can be stored as part of the record.
 */
public class Offer2 extends RealmObject {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("offer_name")
    private String offerName;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("offer_description")
    private String offerDescription;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * Not read from JSON; only parseDates sets it, from startDate, so it stays null until that
     * call parses the string.
     */
    private Date startDateTime;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * Counterpart of startDateTime, derived from endDate by parseDates and null until then.
     */
    private Date endDateTime;
    @Expose
    @SerializedName("cost")
    private String cost;
    @Expose
    @SerializedName("num_of_clients")
    private Integer numOfClients;
    @Expose
    @SerializedName("max_usage_per_user")
    private Integer maxUsagePerUser;
    /**
     * The JSON key offer_acceptance_required maps to a shorter field name; offer_launched,
     * is_base_offer and primary_sponsor are renamed the same way.
     */
    @Expose
    @SerializedName("offer_acceptance_required")
    private Boolean acceptanceRequired;
    @Expose
    @SerializedName("twitter_share")
    private Boolean twitterShare;
    @Expose
    @SerializedName("fb_share")
    private Boolean fbShare;
    @Expose
    @SerializedName("offer_launched")
    private Boolean launched;
    @Expose
    @SerializedName("presentment_description")
    private String presentmentDescription;
    /**
     * Holds sponsor ids only; the full record of the primary sponsor sits in primarySponsor and
     * its id separately in primarySponsorId.
     */
    @Expose
    @SerializedName("sponsors")
    private RealmList<Integer> sponsors;
    @Expose
    @SerializedName("primary_sponsor")
    private Integer primarySponsorId;
    @Expose
    @SerializedName("primary_sponsor_data")
    private Sponsor primarySponsor;
    @Expose
    @SerializedName("deal_code")
    private String dealCode;
    @Expose
    @SerializedName("products")
    private RealmList<AwardProduct> products;
    @Expose
    @SerializedName("valid_for")
    private String validFor;
    @Expose
    @SerializedName("valid_period")
    private String validPeriod;
    @Expose
    @SerializedName("valid_until")
    private String validUntil;
    @Expose
    @SerializedName("repeat_weekday")
    private String repeatWeekday;
    @Expose
    @SerializedName("repeat_month")
    private String repeatMonth;
    @Expose
    @SerializedName("repeat_day")
    private String repeatDay;
    /**
     * Integer ids from the locations array, while locationsData keeps whole Location2 objects from
     * locations_data; fromJson2 fills the two independently and does not check that they match.
     */
    @Expose
    @SerializedName("locations")
    private RealmList<Integer> locations;
    @Expose
    @SerializedName("locations_data")
    private RealmList<Location2> locationsData;
    @Expose
    @SerializedName("launch_date")
    private String launchDate;
    @Expose
    @SerializedName("mobile_image")
    private String mobileImage;
    @Expose
    @SerializedName("desktop_image")
    private String desktopImage;
    @Expose
    @SerializedName("average_rating")
    private Float averageRating;
    @Expose
    @SerializedName("rating_count")
    private Integer ratingCount;
    @Expose
    @SerializedName("availed_total")
    private Integer availedTotal;
    @Expose
    @SerializedName("availed_unique")
    private Integer availedUnique;
    @Expose
    @SerializedName("action")
    private Feedback action;
    @Expose
    @SerializedName("is_base_offer")
    private Boolean baseOffer;
    @Expose
    @SerializedName("location_urls")
    private ExtraDataSnapshot locationUrls;
    @Expose
    @SerializedName("location_category")
    private String locationCategory;
    @Expose
    @SerializedName("template_params")
    private OfferRewardRule templateParams;
    @Expose
    @SerializedName("term_and_condition")
    private String termAndCondition;
    @SerializedName("offer_distance")
    private Double offerDistance;
    @SerializedName("tags")
    private RealmList<String> tags;
    @SerializedName("extra_data")
    private ExtraData extraData;
    @SerializedName("featured_rank")
    private Integer featuredRank;
    @SerializedName("featured")
    private Boolean featured;

    public Integer getId() {
        return id;
    }

    public Integer getFeaturedRank() {
        return featuredRank;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public String getStatus() {
        return status;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    /**
     * Returns null until parseDates has parsed startDate with one of its two patterns.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * The raw start_date text, which is the input parseDates reads.
     */
    public String getStartDate() {
        return startDate;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCost() {
        return cost;
    }

    public Integer getNumOfClients() {
        return numOfClients;
    }

    public Integer getMaxUsagePerUser() {
        return maxUsagePerUser;
    }

    public Boolean getAcceptanceRequired() {
        return acceptanceRequired;
    }

    public Boolean getTwitterShare() {
        return twitterShare;
    }

    public Boolean getFbShare() {
        return fbShare;
    }

    public Boolean getLaunched() {
        return launched;
    }

    public String getPresentmentDescription() {
        return presentmentDescription;
    }

    /**
     * Null on an object made by the constructor alone, but an empty list, not null, on one from
     * fromJson2 even when sponsors is missing. products, locations, locationsData and tags follow
     * the same rule.
     */
    public RealmList<Integer> getSponsors() {
        return sponsors;
    }

    public Integer getPrimarySponsorId() {
        return primarySponsorId;
    }

    public Sponsor getPrimarySponsor() {
        return primarySponsor;
    }

    public String getDealCode() {
        return dealCode;
    }

    public RealmList<AwardProduct> getProducts() {
        return products;
    }

    public String getValidFor() {
        return validFor;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getRepeatWeekday() {
        return repeatWeekday;
    }

    public String getRepeatMonth() {
        return repeatMonth;
    }

    public String getRepeatDay() {
        return repeatDay;
    }

    public RealmList<Integer> getLocations() {
        return locations;
    }

    public RealmList<Location2> getLocationsData() {
        return locationsData;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public String getDesktopImage() {
        return desktopImage;
    }

    public Float getAverageRating() {
        return averageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public Integer getAvailedTotal() {
        return availedTotal;
    }

    public Integer getAvailedUnique() {
        return availedUnique;
    }

    public Feedback getAction() {
        return action;
    }

    public Boolean getBaseOffer() {
        return baseOffer;
    }

    public ExtraDataSnapshot getLocationUrls() {
        return locationUrls;
    }

    public String getLocationCategory() {
        return locationCategory;
    }

    public OfferRewardRule getTemplateParams() {
        return templateParams;
    }

    public String getTermAndCondition() {
        return termAndCondition;
    }

    /**
     * Double.MAX_VALUE unless set from offer_distance or by setOfferDistance.
     */
    public Double getOfferDistance() {
        return offerDistance;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFeaturedRank(Integer featuredRank) {
        this.featuredRank = featuredRank;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    /**
     * Changes only the string; startDateTime keeps its old value until parseDates runs again.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Likewise leaves endDateTime untouched until parseDates is called again.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setNumOfClients(Integer numOfClients) {
        this.numOfClients = numOfClients;
    }

    public void setMaxUsagePerUser(Integer maxUsagePerUser) {
        this.maxUsagePerUser = maxUsagePerUser;
    }

    public void setAcceptanceRequired(Boolean acceptanceRequired) {
        this.acceptanceRequired = acceptanceRequired;
    }

    public void setTwitterShare(Boolean twitterShare) {
        this.twitterShare = twitterShare;
    }

    public void setFbShare(Boolean fbShare) {
        this.fbShare = fbShare;
    }

    public void setLaunched(Boolean launched) {
        this.launched = launched;
    }

    public void setPresentmentDescription(String presentmentDescription) {
        this.presentmentDescription = presentmentDescription;
    }

    public void setSponsors(RealmList<Integer> sponsors) {
        this.sponsors = sponsors;
    }

    public void setPrimarySponsorId(Integer primarySponsorId) {
        this.primarySponsorId = primarySponsorId;
    }

    public void setPrimarySponsor(Sponsor primarySponsor) {
        this.primarySponsor = primarySponsor;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public void setProducts(RealmList<AwardProduct> products) {
        this.products = products;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setRepeatWeekday(String repeatWeekday) {
        this.repeatWeekday = repeatWeekday;
    }

    public void setRepeatMonth(String repeatMonth) {
        this.repeatMonth = repeatMonth;
    }

    public void setRepeatDay(String repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setLocations(RealmList<Integer> locations) {
        this.locations = locations;
    }

    public void setLocationsData(RealmList<Location2> locationsData) {
        this.locationsData = locationsData;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setMobileImage(String mobileImage) {
        this.mobileImage = mobileImage;
    }

    public void setDesktopImage(String desktopImage) {
        this.desktopImage = desktopImage;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setAvailedTotal(Integer availedTotal) {
        this.availedTotal = availedTotal;
    }

    public void setAvailedUnique(Integer availedUnique) {
        this.availedUnique = availedUnique;
    }

    public void setAction(Feedback action) {
        this.action = action;
    }

    public void setBaseOffer(Boolean baseOffer) {
        this.baseOffer = baseOffer;
    }

    public void setLocationUrls(ExtraDataSnapshot locationUrls) {
        this.locationUrls = locationUrls;
    }

    public void setLocationCategory(String locationCategory) {
        this.locationCategory = locationCategory;
    }

    public void setTemplateParams(OfferRewardRule templateParams) {
        this.templateParams = templateParams;
    }

    public void setTermAndCondition(String termAndCondition) {
        this.termAndCondition = termAndCondition;
    }

    /**
     * Replaces the Double.MAX_VALUE default; passing null leaves the field null.
     */
    public void setOfferDistance(Double offerDistance) {
        this.offerDistance = offerDistance;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    /**
     * Realm and fromJson2 both construct through here. The four list fields are nulled and
     * offerDistance starts at Double.MAX_VALUE, the value it keeps when the JSON has no
     * offer_distance. fromJson2 later replaces each list with a new RealmList.
     */
    public Offer2() {
        setSponsors(null);
        setProducts(null);
        setLocations(null);
        setLocationsData(null);
        setOfferDistance(Double.MAX_VALUE);
    }

    /**
     * Builds a new offer from one JSON object. Each key is looked up separately, and a missing or
     * null key leaves the field as the constructor set it. A value of the wrong shape, such as an
     * object where a number is expected, makes Gson throw. The exception leaves this method, so no
     * partly built offer is returned. Dates are not parsed here.
     */
    public static Offer2 fromJson2(JsonObject data) {
        Offer2 offer2 = new Offer2();
        // Both checks are needed: get returns Java null for an absent key, while an explicit null
        // in the JSON is a JsonNull element that getAsInt would reject.
        if (data.get("id") != null && !data.get("id").isJsonNull())
            offer2.setId(data.get("id").getAsInt());
        if (data.get("status") != null && !data.get("status").isJsonNull())
            offer2.setStatus(data.get("status").getAsString());
        if (data.get("offer_name") != null && !data.get("offer_name").isJsonNull())
            offer2.setOfferName(data.get("offer_name").getAsString());
        if (data.get("subtitle") != null && !data.get("subtitle").isJsonNull())
            offer2.setSubtitle(data.get("subtitle").getAsString());
        if (data.get("offer_type") != null && !data.get("offer_type").isJsonNull())
            offer2.setOfferType(data.get("offer_type").getAsString());
        if (data.get("price") != null && !data.get("price").isJsonNull())
            offer2.setPrice(data.get("price").getAsString());
        if (data.get("offer_description") != null && !data.get("offer_description").isJsonNull())
            offer2.setOfferDescription(data.get("offer_description").getAsString());
        if (data.get("start_date") != null && !data.get("start_date").isJsonNull())
            offer2.setStartDate(data.get("start_date").getAsString());
        if (data.get("end_date") != null && !data.get("end_date").isJsonNull())
            offer2.setEndDate(data.get("end_date").getAsString());
        if (data.get("cost") != null && !data.get("cost").isJsonNull())
            offer2.setCost(data.get("cost").getAsString());
        if (data.get("num_of_clients") != null && !data.get("num_of_clients").isJsonNull())
            offer2.setNumOfClients(data.get("num_of_clients").getAsInt());
        if (data.get("max_usage_per_user") != null && !data.get("max_usage_per_user").isJsonNull())
            offer2.setMaxUsagePerUser(data.get("max_usage_per_user").getAsInt());
        // Gson's getAsBoolean on a string primitive uses Boolean.parseBoolean, so "true" in any
        // letter case gives true and any other text, for example "yes", gives false instead of
        // failing.
        if (data.get("offer_acceptance_required") != null && !data.get("offer_acceptance_required").isJsonNull())
            offer2.setAcceptanceRequired(data.get("offer_acceptance_required").getAsBoolean());
        if (data.get("twitter_share") != null && !data.get("twitter_share").isJsonNull())
            offer2.setTwitterShare(data.get("twitter_share").getAsBoolean());
        if (data.get("fb_share") != null && !data.get("fb_share").isJsonNull())
            offer2.setFbShare(data.get("fb_share").getAsBoolean());
        if (data.get("offer_launched") != null && !data.get("offer_launched").isJsonNull())
            offer2.setLaunched(data.get("offer_launched").getAsBoolean());
        if (data.get("presentment_description") != null && !data.get("presentment_description").isJsonNull())
            offer2.setPresentmentDescription(data.get("presentment_description").getAsString());

        // Created before the check so the field ends up as an empty list, not null, when sponsors
        // is absent or null.
        RealmList<Integer> sponsors = new RealmList<>();
        if (data.get("sponsors") != null && !data.get("sponsors").isJsonNull()) {
            JsonArray jsonArray = data.get("sponsors").getAsJsonArray();
            if (jsonArray != null) {
                // Every element must convert with getAsInt; unlike in locations, a nested object
                // here throws rather than being skipped.
                for (JsonElement temp : jsonArray)
                    sponsors.add(temp.getAsInt());
            }
        }
        offer2.setSponsors(sponsors);
        // The id and the nested primary_sponsor_data are read independently and not compared, so
        // the two disagree whenever the JSON does.
        if (data.get("primary_sponsor") != null && !data.get("primary_sponsor").isJsonNull())
            offer2.setPrimarySponsorId(data.get("primary_sponsor").getAsInt());
        // parsePrimarySponsor returns null when primary_sponsor_data is missing or null, which
        // leaves the field null as the constructor had it.
        Sponsor primarySponsor = parsePrimarySponsor(data);
        offer2.setPrimarySponsor(primarySponsor);
        if (data.get("deal_code") != null && !data.get("deal_code").isJsonNull())
            offer2.setDealCode(data.get("deal_code").getAsString());

        RealmList<AwardProduct> products = new RealmList<>();
        if (data.get("products") != null && !data.get("products").isJsonNull()) {
            JsonArray jsonArray = data.get("products").getAsJsonArray();
            if (jsonArray != null) {
                // Each element must be a JSON object, because getAsJsonObject throws for a number
                // or string; AwardProduct.fromJson builds each product from it.
                for (JsonElement temp : jsonArray)
                    products.add(AwardProduct.fromJson(temp.getAsJsonObject()));
            }
        }
        offer2.setProducts(products);
        if (data.get("valid_for") != null && !data.get("valid_for").isJsonNull())
            offer2.setValidFor(data.get("valid_for").getAsString());
        if (data.get("valid_period") != null && !data.get("valid_period").isJsonNull())
            offer2.setValidPeriod(data.get("valid_period").getAsString());
        if (data.get("valid_until") != null && !data.get("valid_until").isJsonNull())
            offer2.setValidUntil(data.get("valid_until").getAsString());
        if (data.get("repeat_weekday") != null && !data.get("repeat_weekday").isJsonNull())
            offer2.setRepeatWeekday(data.get("repeat_weekday").getAsString());
        if (data.get("repeat_month") != null && !data.get("repeat_month").isJsonNull())
            offer2.setRepeatMonth(data.get("repeat_month").getAsString());
        if (data.get("repeat_day") != null && !data.get("repeat_day").isJsonNull())
            offer2.setRepeatDay(data.get("repeat_day").getAsString());

        RealmList<Integer> locations = new RealmList<>();
        if (data.get("locations") != null && !data.get("locations").isJsonNull()) {
            JsonArray jsonArray = data.get("locations").getAsJsonArray();
            if (jsonArray != null) {
                for (JsonElement temp : jsonArray){
                    // Non-primitive elements are skipped, so [3, {"id": 4}, 5] yields [3, 5]. A
                    // primitive that is not numeric, such as "x", still throws in getAsInt.
                    if (temp.isJsonPrimitive())
                        locations.add(temp.getAsInt());
                }
            }
        }
        offer2.setLocations(locations);
        RealmList<Location2> locationsData = new RealmList<>();
        if (data.get("locations_data") != null && !data.get("locations_data").isJsonNull()) {
            JsonArray jsonArray = data.get("locations_data").getAsJsonArray();
            if (jsonArray != null) {
                for (JsonElement temp : jsonArray)
                    locationsData.add(new Gson().fromJson(temp, Location2.class));
            }
        }
        offer2.setLocationsData(locationsData);
        if (data.get("launch_date") != null && !data.get("launch_date").isJsonNull())
            offer2.setLaunchDate(data.get("launch_date").getAsString());
        if (data.get("mobile_image") != null && !data.get("mobile_image").isJsonNull())
            offer2.setMobileImage(data.get("mobile_image").getAsString());
        if (data.get("desktop_image") != null && !data.get("desktop_image").isJsonNull())
            offer2.setDesktopImage(data.get("desktop_image").getAsString());
        if (data.get("average_rating") != null && !data.get("average_rating").isJsonNull())
            offer2.setAverageRating(data.get("average_rating").getAsFloat());
        if (data.get("rating_count") != null && !data.get("rating_count").isJsonNull())
            offer2.setRatingCount(data.get("rating_count").getAsInt());
        if (data.get("availed_total") != null && !data.get("availed_total").isJsonNull())
            offer2.setAvailedTotal(data.get("availed_total").getAsInt());
        if (data.get("availed_unique") != null && !data.get("availed_unique").isJsonNull())
            offer2.setAvailedUnique(data.get("availed_unique").getAsInt());
        // Plain Gson mapping of the action object into Feedback, again without the custom
        // ExtraData deserializer.
        if (data.get("action") != null && !data.get("action").isJsonNull())
            offer2.setAction(new Gson().fromJson(data.get("action"), Feedback.class));
        if (data.get("is_base_offer") != null && !data.get("is_base_offer").isJsonNull())
            offer2.setBaseOffer(data.get("is_base_offer").getAsBoolean());

        // Mapped by a default Gson as well; the value must be a JSON object or Gson throws, and
        // the same holds for template_params below.
        if (data.get("location_urls") != null && !data.get("location_urls").isJsonNull())
            offer2.setLocationUrls(new Gson().fromJson(data.get("location_urls"), ExtraDataSnapshot.class));

        if (data.get("location_category") != null && !data.get("location_category").isJsonNull()) {
            offer2.setLocationCategory(data.get("location_category").getAsString());
        }

        if (data.get("template_params") != null && !data.get("template_params").isJsonNull()) {
            offer2.setTemplateParams(new Gson().fromJson(data.get("template_params"), OfferRewardRule.class));
        }

        if (data.get("term_and_condition") != null && !data.get("term_and_condition").isJsonNull()) {
            offer2.setTermAndCondition(data.get("term_and_condition").getAsString());
        }

        // Only a present, non-null offer_distance overrides the Double.MAX_VALUE the constructor
        // set.
        if (data.get("offer_distance") != null && !data.get("offer_distance").isJsonNull()) {
            offer2.setOfferDistance(data.get("offer_distance").getAsDouble());
        }

        RealmList<String> tags = new RealmList<>();
        if (data.get("tags") != null && !data.get("tags").isJsonNull()) {
            JsonArray jsonArray = data.get("tags").getAsJsonArray();
            if (jsonArray != null) {
                // getAsString also accepts numbers and booleans, turning 7 into "7", while a
                // nested array or object throws.
                for (JsonElement temp : jsonArray)
                    tags.add(temp.getAsString());
            }
        }
        offer2.setTags(tags);

        // extra_data must be an object, otherwise getAsJsonObject throws. When it is absent or
        // null, extraData stays null rather than empty.
        if (data.get("extra_data") != null && !data.get("extra_data").isJsonNull()) {
            JsonObject extraDataJson = data.get("extra_data").getAsJsonObject();
            ExtraData extraData = new ExtraData(AttributeMapper.toAttributes(extraDataJson));
            offer2.setExtraData(extraData);
        }

        if (data.get("featured_rank") != null && !data.get("featured_rank").isJsonNull())
            offer2.setFeaturedRank(data.get("featured_rank").getAsInt());

        if (data.get("featured") != null && !data.get("featured").isJsonNull())
            offer2.setFeatured(data.get("featured").getAsBoolean());

        // startDateTime and endDateTime are still null at this point, and callers need parseDates
        // to fill them.
        return offer2;
    }

    /**
     * Maps primary_sponsor_data into a Sponsor. The Gson it uses applies
     * CustomAttributesDeserializer to any ExtraData inside the sponsor, and a new builder is
     * created on each call. Returns null when the key is missing or JSON null.
     */
    private static Sponsor parsePrimarySponsor(JsonObject data) {
        JsonElement primarySponsorObj = data.get("primary_sponsor_data");
        if (primarySponsorObj != null && !primarySponsorObj.isJsonNull()) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(ExtraData.class, new CustomAttributesDeserializer())
                    .create();
            return gson.fromJson(primarySponsorObj, Sponsor.class);
        } else return null;
    }

    /**
     * Fills startDateTime and endDateTime from the startDate and endDate strings, skipping any
     * that are null or empty. The first pattern needs a numeric zone offset after the seconds, as
     * in 14:30:00+0530. When that fails for either value, both are parsed again with a pattern
     * that has no offset. If the retry also fails, the fields keep whatever the earlier attempts
     * set. Call it after fromJson2 and after any change to the date strings.
     */
    public void parseDates() {
        // SimpleDateFormat is lenient by default, so both patterns let out-of-range fields roll
        // over instead of failing; hour 25, for instance, becomes hour 01 of the next day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        // The program time zone comes from PriberexConfig. TimeZone.getTimeZone falls back to GMT
        // for an ID it does not recognise.
        TimeZone tz = TimeZone.getTimeZone(PriberexConfig.getInstance().getProgramTimeZone());
        // Under the first pattern the offset written in the text decides the instant. tz matters
        // in the retry, where a time such as 14:30:00 with no offset is read as wall-clock time in
        // the program zone.
        sdf.setTimeZone(tz);
        try {
            // If startDate parses but endDate throws, startDateTime is already set before control
            // reaches the catch.
            if (getStartDate() != null && !getStartDate().isEmpty())
                setStartDateTime(sdf.parse(getStartDate()));

            if (getEndDate() != null && !getEndDate().isEmpty())
                setEndDateTime(sdf.parse(getEndDate()));

        } catch (Exception e) {
            try {
                // Retry without a zone offset in the timestamp
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(tz);

                // The retry parses both strings again, so a start value set by the first attempt
                // is overwritten with this pattern's result, or kept if this parse throws.
                if (getStartDate() != null && !getStartDate().isEmpty())
                    setStartDateTime(sdf.parse(getStartDate()));

                // If startDate fails in the retry, endDate is not attempted and endDateTime keeps
                // its earlier value, which is null on a fresh offer.
                if (getEndDate() != null && !getEndDate().isEmpty())
                    setEndDateTime(sdf.parse(getEndDate()));

            } catch (Exception e2) {
                // Dates that match neither format are left as they are
            }

        }

    }

    /**
     * Private, so only parseDates writes the parsed start time; the class has no public setter for
     * it.
     */
    private void setStartDateTime(Date parse) {
        this.startDateTime = parse;
    }

    /**
     * Counterpart for the end time, which is also written only by parseDates.
     */
    private void setEndDateTime(Date parse) {
        this.endDateTime = parse;
    }
}
