/*
 * Models one member's privilege on an offer, with its product, sponsor, codes and dates, as a
 * Realm-persisted object. fromJson3 builds an instance from a Gson JsonObject, copying each key
 * that is present and not JSON null through an update* method into its set* method. It parses the
 * two extra-data objects with a Gson that has CustomAttributesDeserializer registered. Date values
 * arrive and stay as strings, and within this class only parseDates fills the Date fields, so it
 * must run after fromJson3 before g3, l1 or I0 return anything. The public get* methods delegate
 * to the d2 overrides.
 */
package com.priberex.sdk.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.priberex.sdk.helpers.CustomAttributesDeserializer;

import io.realm.RealmObject;
import io.realm.d2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * No method here validates or normalises a value: each set* stores its argument as given, each
 * update* forwards to one set*, and each override returns one field unchanged.
 */
public class OfferPrivilege extends RealmObject implements d2 {

  @SerializedName("offerID")
  private Integer offerId;

  @SerializedName("memberID")
  private String memberId;

  @SerializedName("offerName")
  private String offerName;

  @SerializedName("privilegeCode")
  private String privilegeCode;

  @SerializedName("availmentBitID")
  private String availmentBitId;

  @SerializedName("validTill")
  private String validTill;

  @SerializedName("sponsorID")
  private Integer sponsorId;

  @SerializedName("productID")
  private Integer productId;

  @SerializedName("productName")
  private String productName;

  @SerializedName("offerDesc")
  private String offerDesc;

  @SerializedName("sponsor")
  private String sponsor;

  @SerializedName("productDescription")
  private String productDescription;

  @SerializedName("offerTitle")
  private String offerTitle;

  @SerializedName("offerType")
  private String offerType;

  @SerializedName("productCategory")
  private String productCategory;

  @SerializedName("productCost")
  private Integer productCost;

  @SerializedName("productLogo")
  private String productLogo;

  @SerializedName("status")
  private String status;

  @SerializedName("start_date")
  private String startDate;

  @SerializedName("end_date")
  private String endDate;

  @SerializedName("offer_mobile_image")
  private String offerMobileImage;

  @SerializedName("offer_desktop_image")
  private String offerDesktopImage;

  @SerializedName("isExternalPrivilege")
  private Boolean externalPrivilege;

  @SerializedName("productAwardPrice")
  private String productAwardPrice;

  @SerializedName("cdc")
  private String cdc;

  @SerializedName("bit_id")
  private String bitId;

  @SerializedName("availmentCount")
  private Integer availmentCount;

  @SerializedName("createdOn")
  private String createdOn;

  @SerializedName("externalPrivilegeService")
  private String externalPrivilegeService;

  @SerializedName("usageDate")
  private String usageDate;

  @SerializedName("value")
  private Double value;

  @SerializedName("externalPrivilegeCode")
  private String externalPrivilegeCode;

  @SerializedName("externalCode")
  private String externalCode;

  @SerializedName("offerExtraData")
  private ExtraData offerExtraData;

  @SerializedName("extraData")
  private ExtraData extraData;

  private Date validTillDate;

  private Date usageDateValue;

  private Date createdOnDate;

  @SerializedName("externalPrivilegeResponse")
  private Voucher externalPrivilegeResponse;

  /**
   * Leaves every field null; fromJson3 starts from this and sets only the keys the JSON supplies.
   */
  public OfferPrivilege() {}

  /**
   * Returns null when the key is absent or JSON null. Because fromJson3 calls it unconditionally,
   * a missing key stores null. Each call builds its own Gson with the custom deserializer
   * registered for ExtraData.
   */
  private static ExtraData parseExtraData(JsonElement extraObject) {
    ExtraData extraDataObjectModel = null;
    if (extraObject != null && !extraObject.isJsonNull()) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      // A plain Gson would map ExtraData by reflection; registering the adapter on this builder
      // makes CustomAttributesDeserializer handle the ExtraData type for this parse.
      gsonBuilder.registerTypeAdapter(ExtraData.class, new CustomAttributesDeserializer());
      extraDataObjectModel = gsonBuilder.create().fromJson(extraObject, ExtraData.class);
    }
    return extraDataObjectModel;
  }

  /**
   * jsonObject must be non-null, because the first step calls get on it. A missing key and a JSON
   * null are treated alike and leave the field null. Numeric and boolean conversions come from
   * Gson's JsonElement accessors and throw on values they cannot convert. For example, an offerID
   * of "abc" makes getAsInt throw NumberFormatException, which propagates and discards the partly
   * built object.
   */
  public static OfferPrivilege fromJson3(JsonObject jsonObject) {
    OfferPrivilege offerPrivilege = new OfferPrivilege();
    // availmentBitID is read with getAsString, so a JSON number such as 42 is stored as the string
    // "42".
    if (jsonObject.get("availmentBitID") != null && !jsonObject.get("availmentBitID").isJsonNull())
      offerPrivilege.updateAvailmentBitId(
          jsonObject.get("availmentBitID").getAsString());
    // validTill and usageDate go straight to their setORM_ setters, and the strings are stored
    // unparsed until parseDates converts them.
    if (jsonObject.get("validTill") != null
        && !jsonObject.get("validTill").isJsonNull())
      offerPrivilege.setORM_ValidTill(
          jsonObject.get("validTill").getAsString());
    if (jsonObject.get("usageDate") != null
        && !jsonObject.get("usageDate").isJsonNull())
      offerPrivilege.setORM_UsageDate(jsonObject.get("usageDate").getAsString());
    // getAsJsonObject requires externalPrivilegeResponse to be a JSON object. A Voucher is created
    // and stored whenever the key is non-null, so an object without a voucher key still yields a
    // Voucher on which assignVoucher was never called.
    if (jsonObject.get("externalPrivilegeResponse") != null
        && !jsonObject.get("externalPrivilegeResponse").isJsonNull()) {
      Voucher eer = new Voucher();
      if (jsonObject
          .get("externalPrivilegeResponse")
          .getAsJsonObject()
          .get("voucher")
          != null)
        eer.assignVoucher(
            jsonObject
                .get("externalPrivilegeResponse")
                .getAsJsonObject()
                .get("voucher")
                .getAsString());
      offerPrivilege.updateExternalPrivilegeResponse(eer);
    }
    if (jsonObject.get("privilegeCode") != null
        && !jsonObject.get("privilegeCode").isJsonNull())
      offerPrivilege.updatePrivilegeCode(
          jsonObject.get("privilegeCode").getAsString());
    // getAsInt truncates a JSON number and parses a JSON string: 12.9 becomes 12 and "12" becomes
    // 12. The same conversion applies to sponsorID, availmentCount, productCost and productID.
    if (jsonObject.get("offerID") != null
        && !jsonObject.get("offerID").isJsonNull())
      offerPrivilege.updateOfferId(jsonObject.get("offerID").getAsInt());
    if (jsonObject.get("sponsorID") != null
        && !jsonObject.get("sponsorID").isJsonNull())
      offerPrivilege.updateSponsorId(jsonObject.get("sponsorID").getAsInt());
    if (jsonObject.get("status") != null
        && !jsonObject.get("status").isJsonNull())
      offerPrivilege.updateStatus(jsonObject.get("status").getAsString());
    if (jsonObject.get("availmentCount") != null
        && !jsonObject.get("availmentCount").isJsonNull())
      offerPrivilege.updateAvailmentCount(
          jsonObject.get("availmentCount").getAsInt());
    if (jsonObject.get("cdc") != null
        && !jsonObject.get("cdc").isJsonNull())
      offerPrivilege.updateCdc(jsonObject.get("cdc").getAsString());
    if (jsonObject.get("bit_id") != null
        && !jsonObject.get("bit_id").isJsonNull())
      offerPrivilege.updateBitId(
          jsonObject.get("bit_id").getAsString());
    if (jsonObject.get("end_date") != null
        && !jsonObject.get("end_date").isJsonNull())
      offerPrivilege.updateEndDate(jsonObject.get("end_date").getAsString());
    if (jsonObject.get("externalPrivilegeService") != null
        && !jsonObject.get("externalPrivilegeService").isJsonNull())
      offerPrivilege.updateExternalPrivilegeService(
          jsonObject.get("externalPrivilegeService").getAsString());
    // getAsBoolean returns a JSON boolean as is and otherwise applies Boolean.parseBoolean to the
    // text. So "true" in any letter case gives true, and any other string, or a number such as 1,
    // gives false.
    if (jsonObject.get("isExternalPrivilege") != null
        && !jsonObject.get("isExternalPrivilege").isJsonNull())
      offerPrivilege.updateExternalPrivilege(
          jsonObject.get("isExternalPrivilege").getAsBoolean());
    if (jsonObject.get("memberID") != null
        && !jsonObject.get("memberID").isJsonNull())
      offerPrivilege.updateMemberId(
          jsonObject.get("memberID").getAsString());
    if (jsonObject.get("offerDesc") != null
        && !jsonObject.get("offerDesc").isJsonNull())
      offerPrivilege.updateOfferDesc(
          jsonObject.get("offerDesc").getAsString());
    if (jsonObject.get("offer_mobile_image") != null
        && !jsonObject.get("offer_mobile_image").isJsonNull())
      offerPrivilege.updateOfferMobileImage(
          jsonObject.get("offer_mobile_image").getAsString());
    if (jsonObject.get("offer_desktop_image") != null
        && !jsonObject.get("offer_desktop_image").isJsonNull())
      offerPrivilege.updateOfferDesktopImage(
          jsonObject.get("offer_desktop_image").getAsString());
    if (jsonObject.get("offerName") != null
        && !jsonObject.get("offerName").isJsonNull())
      offerPrivilege.updateOfferName(
          jsonObject.get("offerName").getAsString());
    if (jsonObject.get("offerTitle") != null
        && !jsonObject.get("offerTitle").isJsonNull())
      offerPrivilege.updateOfferTitle(
          jsonObject.get("offerTitle").getAsString());
    if (jsonObject.get("productCost") != null
        && !jsonObject.get("productCost").isJsonNull())
      offerPrivilege.updateProductCost(
          jsonObject.get("productCost").getAsInt());
    if (jsonObject.get("productDescription") != null
        && !jsonObject.get("productDescription").isJsonNull())
      offerPrivilege.updateProductDescription(
          jsonObject.get("productDescription").getAsString());
    if (jsonObject.get("productID") != null
        && !jsonObject.get("productID").isJsonNull())
      offerPrivilege.updateProductId(
          jsonObject.get("productID").getAsInt());
    if (jsonObject.get("productName") != null
        && !jsonObject.get("productName").isJsonNull())
      offerPrivilege.updateProductName(
          jsonObject.get("productName").getAsString());
    if (jsonObject.get("productCategory") != null
        && !jsonObject.get("productCategory").isJsonNull())
      offerPrivilege.updateProductCategory(
          jsonObject.get("productCategory").getAsString());
    if (jsonObject.get("productLogo") != null
        && !jsonObject.get("productLogo").isJsonNull())
      offerPrivilege.updateProductLogo(
          jsonObject.get("productLogo").getAsString());
    if (jsonObject.get("sponsor") != null
        && !jsonObject.get("sponsor").isJsonNull())
      offerPrivilege.updateSponsor(
          jsonObject.get("sponsor").getAsString());
    if (jsonObject.get("offerType") != null
        && !jsonObject.get("offerType").isJsonNull())
      offerPrivilege.updateOfferType(
          jsonObject.get("offerType").getAsString());
    if (jsonObject.get("start_date") != null
        && !jsonObject.get("start_date").isJsonNull())
      offerPrivilege.updateStartDate(
          jsonObject.get("start_date").getAsString());
    if (jsonObject.get("productAwardPrice") != null
        && !jsonObject.get("productAwardPrice").isJsonNull())
      offerPrivilege.updateProductAwardPrice(
          jsonObject.get("productAwardPrice").getAsString());
    if (jsonObject.get("createdOn") != null
        && !jsonObject.get("createdOn").isJsonNull())
      offerPrivilege.updateCreatedOn(
          jsonObject.get("createdOn").getAsString());
    // getAsDouble accepts a JSON number or a numeric string, so 5 and "5.5" give 5.0 and 5.5.
    if (jsonObject.get("value") != null
        && !jsonObject.get("value").isJsonNull())
      offerPrivilege.updateValue(jsonObject.get("value").getAsDouble());
    if (jsonObject.get("externalPrivilegeCode") != null
        && !jsonObject.get("externalPrivilegeCode").isJsonNull())
      offerPrivilege.updateExternalPrivilegeCode(
          jsonObject.get("externalPrivilegeCode").getAsString());
    if (jsonObject.get("createdOn") != null
        && !jsonObject.get("createdOn").isJsonNull())
      offerPrivilege.updateCreatedOn(
          jsonObject.get("createdOn").getAsString());
    // externalCode is stored through updateExternalPrivilegeCode. Because this step runs after the
    // externalPrivilegeCode block, its value replaces that one when both keys are present.
    if (jsonObject.get("externalCode") != null
        && !jsonObject.get("externalCode").isJsonNull())
      offerPrivilege.updateExternalPrivilegeCode(
          jsonObject.get("externalCode").getAsString());
    offerPrivilege.updateOfferExtraData(parseExtraData(jsonObject.get("offerExtraData")));
    offerPrivilege.updateExtraData(parseExtraData(jsonObject.get("extraData")));
    return offerPrivilege;
  }

  /**
   * Every update* method forwards to the matching set* with no checks. fromJson3 writes through
   * these for every key it reads except validTill and usageDate, which go through the setORM_
   * methods.
   */
  public void updateOfferType(String type) {
    setOfferType(type);
  }

  public void updatePrivilegeCode(String privilegeCode) {
    setPrivilegeCode(privilegeCode);
  }

  public void updateProductAwardPrice(String productAwardPrice) {
    setProductAwardPrice(productAwardPrice);
  }

  public void updateProductCategory(String productCategory) {
    setProductCategory(productCategory);
  }

  public void updateProductCost(Integer productCost) {
    setProductCost(productCost);
  }

  public void updateProductDescription(String productDescription) {
    setProductDescription(productDescription);
  }

  public void updateProductId(Integer productId) {
    setProductId(productId);
  }

  public void updateProductLogo(String productLogo) {
    setProductLogo(productLogo);
  }

  public void updateProductName(String productName) {
    setProductName(productName);
  }

  public void updateSponsor(String sponsor) {
    setSponsor(sponsor);
  }

  public void updateSponsorId(Integer sponsorId) {
    setSponsorId(sponsorId);
  }

  public void updateStartDate(String startDate) {
    setStartDate(startDate);
  }

  public void updateStatus(String status) {
    setStatus(status);
  }

  /**
   * The setORM_ methods change only the raw strings; usageDateValue and validTillDate keep their
   * old values until parseDates runs again.
   */
  public void setORM_UsageDate(String usageDate) {
    this.usageDate = usageDate;
  }

  public void setORM_ValidTill(String validTill) {
    this.validTill = validTill;
  }

  public void updateValue(Double value) {
    setValue(value);
  }

  /**
   * Converts validTill, usageDate and createdOn from the pattern yyyy-MM-dd'T'HH:mm:ss into the
   * Date fields. An empty string skips that field and leaves its Date as it was. A null validTill,
   * unlike a null usageDate or createdOn, gets a computed expiry.
   */
  public void parseDates() {
    // A new formatter is built on each call, so the mutable parse state that SimpleDateFormat
    // keeps is never shared between calls or threads.
    SimpleDateFormat insideFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    // Input strings carry no zone in this pattern and are read as UTC. parse(String) only needs
    // the text to start with the pattern, so a trailing part such as fractional seconds is
    // ignored. The default lenient mode rolls over out-of-range fields, so a minute of 75 adds one
    // hour and 15 minutes.
    insideFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    // One try covers all three parses, so a ParseException on validTill also skips usageDate and
    // createdOn, and any Date set by an earlier call keeps its value.
    try {
      if (validTill != null)
        if (!validTill.isEmpty()) {
          setValidTillDate(insideFormat.parse(validTill));
        }
      // The expiry is computed from the current time on every call, so repeated calls move it
      // forward. Formatting and parsing it back drops the milliseconds: a time ending in .456
      // seconds is stored ending in .000.
      if (validTill == null) {
        // no expiry given: treat the privilege as valid for about 25 years
        Long offerTime = System.currentTimeMillis();
        offerTime = offerTime + 788400000000L;
        setValidTillDate(insideFormat.parse(insideFormat.format(new Date(offerTime))));
      }
      if (usageDate != null)
        if (!usageDate.isEmpty()) {
          setUsageDateValue(insideFormat.parse(usageDate));
        }
      // createdOn is read through R0, the same field that getCreatedOn exposes.
      if (R0() != null)
        if (!R0().isEmpty()) {
          setCreatedOnDate(insideFormat.parse(R0()));
        }
    } catch (ParseException e) {
      // dates that cannot be parsed are left unset
    }
  }

  /**
   * The public get* methods return through the overridden short accessors, so each pair yields the
   * same field: getCreatedOn gives R0's createdOn, and getStatus gives c's status.
   */
  public String getCreatedOn() {
    return R0();
  }

  /**
   * Returns externalPrivilegeCode, which after fromJson3 holds the externalCode value whenever
   * that key was present.
   */
  public String getExternalPrivilegeCode() {
    return V3();
  }

  public void updateAvailmentBitId(String id) {
    setAvailmentBitId(id);
  }

  public ExtraData getExtraData() {
    return p();
  }

  public void updateAvailmentCount(Integer availmentCount) {
    setAvailmentCount(availmentCount);
  }

  public void updateBitId(String bitId) {
    setBitId(bitId);
  }

  public void updateCdc(String cdc) {
    setCdc(cdc);
  }

  public java.lang.String getOfferDesc() {
    return y0();
  }

  public void updateCreatedOn(String createdOn) {
    setCreatedOn(createdOn);
  }

  public ExtraData getOfferExtraData() {
    return o();
  }

  public void updateEndDate(String endDate) {
    setEndDate(endDate);
  }

  public java.lang.Integer getOfferId() {
    return g();
  }

  public void updateExternalPrivilegeCode(String externalPrivilegeCode) {
    setExternalPrivilegeCode(externalPrivilegeCode);
  }

  public java.lang.String getPrivilegeCode() {
    return K();
  }

  public void updateExternalPrivilegeResponse(Voucher externalPrivilegeResponse) {
    setExternalPrivilegeResponse(externalPrivilegeResponse);
  }

  public java.lang.String getProductCategory() {
    return D0();
  }

  public void updateExternalPrivilegeService(String externalPrivilegeService) {
    setExternalPrivilegeService(externalPrivilegeService);
  }

  public java.lang.Integer getProductCost() {
    return G();
  }

  public void updateExtraData(ExtraData extraData) {
    setExtraData(extraData);
  }

  public java.lang.String getProductLogo() {
    return q3();
  }

  public void updateExternalPrivilege(Boolean externalPrivilege) {
    setExternalPrivilege(externalPrivilege);
  }

  public java.lang.String getProductName() {
    return b0();
  }

  public void updateMemberId(String memberId) {
    setMemberId(memberId);
  }

  public void updateOfferDesc(String offerDesc) {
    setOfferDesc(offerDesc);
  }

  public java.lang.String getStatus() {
    return c();
  }

  public void updateOfferDesktopImage(String offerDesktopImage) {
    setOfferDesktopImage(offerDesktopImage);
  }

  /**
   * Returns the raw validTill string, which is null when the JSON lacked the key; the parsed or
   * computed expiry is read through g3 after parseDates.
   */
  public java.lang.String getValidTill() {
    return validTill;
  }

  public void updateOfferExtraData(ExtraData offerExtraData) {
    setOfferExtraData(offerExtraData);
  }

  public java.lang.Double getValue() {
    return s();
  }

  public void updateOfferId(Integer offerId) {
    setOfferId(offerId);
  }

  public void updateOfferMobileImage(String offerMobileImage) {
    setOfferMobileImage(offerMobileImage);
  }

  public void updateOfferName(String offerName) {
    setOfferName(offerName);
  }

  public void updateOfferTitle(String offerTitle) {
    setOfferTitle(offerTitle);
  }

  public void setCdc(String cdc) {
    this.cdc = cdc;
  }

  public void setCreatedOn(String createdOn) {
    this.createdOn = createdOn;
  }

  @Override
  public java.lang.String C() {
    return offerType;
  }

  @Override
  public java.lang.String C3() {
    return externalCode;
  }

  public void setCreatedOnDate(Date createdOnDate) {
    this.createdOnDate = createdOnDate;
  }

  @Override
  public java.lang.String D0() {
    return productCategory;
  }

  @Override
  public java.lang.String D2() {
    return offerMobileImage;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setExternalPrivilegeCode(String externalPrivilegeCode) {
    this.externalPrivilegeCode = externalPrivilegeCode;
  }

  public void setExternalPrivilegeResponse(Voucher externalPrivilegeResponse) {
    this.externalPrivilegeResponse = externalPrivilegeResponse;
  }

  @Override
  public java.lang.Integer G() {
    return productCost;
  }

  public void setExternalPrivilegeService(String externalPrivilegeService) {
    this.externalPrivilegeService = externalPrivilegeService;
  }

  public void setExtraData(ExtraData extraData) {
    this.extraData = extraData;
  }

  /**
   * createdOnDate stays null if createdOn is null or empty, or if parseDates stopped at an earlier
   * ParseException.
   */
  @Override
  public Date I0() {
    return createdOnDate;
  }

  public void setExternalPrivilege(Boolean externalPrivilege) {
    this.externalPrivilege = externalPrivilege;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  @Override
  public java.lang.String K(){
    return privilegeCode;
  }

  public void setOfferDesc(String offerDesc) {
    this.offerDesc = offerDesc;
  }

  public void setOfferDesktopImage(String offerDesktopImage) {
    this.offerDesktopImage = offerDesktopImage;
  }

  public void setOfferExtraData(ExtraData offerExtraData) {
    this.offerExtraData = offerExtraData;
  }

  @Override
  public java.lang.String N1() {
    return externalPrivilegeService;
  }

  public void setOfferId(Integer offerId) {
    this.offerId = offerId;
  }

  public void setOfferMobileImage(String offerMobileImage) {
    this.offerMobileImage = offerMobileImage;
  }

  @Override
  public java.lang.String P() {
    return cdc;
  }

  @Override
  public java.lang.String P3() {
    return availmentBitId;
  }

  public void setOfferName(String offerName) {
    this.offerName = offerName;
  }

  @Override
  public java.lang.Integer Q0() {
    return availmentCount;
  }

  public void setOfferTitle(String offerTitle) {
    this.offerTitle = offerTitle;
  }

  @Override
  public java.lang.String R0() {
    return createdOn;
  }

  public void setOfferType(String offerType) {
    this.offerType = offerType;
  }

  public void setPrivilegeCode(String privilegeCode) {
    this.privilegeCode = privilegeCode;
  }

  public void setProductAwardPrice(String productAwardPrice) {
    this.productAwardPrice = productAwardPrice;
  }

  public void setProductCategory(String productCategory) {
    this.productCategory = productCategory;
  }

  @Override
  public java.lang.String V3() {
    return externalPrivilegeCode;
  }

  public void setProductCost(Integer productCost) {
    this.productCost = productCost;
  }

  public void setProductDescription(String productDescription) {
    this.productDescription = productDescription;
  }

  @Override
  public java.lang.Integer X1() {
    return sponsorId;
  }

  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  @Override
  public java.lang.String Y() {
    return bitId;
  }

  public void setProductLogo(String productLogo) {
    this.productLogo = productLogo;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setSponsor(String sponsor) {
    this.sponsor = sponsor;
  }

  @Override
  public java.lang.String b0() {
    return productName;
  }

  public void setSponsorId(Integer sponsorId) {
    this.sponsorId = sponsorId;
  }

  @Override
  public java.lang.String c() {
    return status;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  @Override
  public java.lang.String d() {
    return startDate;
  }

  /**
   * Holds the Voucher built by fromJson3, whose voucher value is unassigned when the JSON object
   * had no voucher key.
   */
  @Override
  public Voucher d4() {
    return externalPrivilegeResponse;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @Override
  public java.lang.String e1() {
    return offerDesktopImage;
  }

  @Override
  public java.lang.String e3() {
    return offerTitle;
  }

  public void setUsageDateValue(Date usageDateValue) {
    this.usageDateValue = usageDateValue;
  }

  @Override
  public java.lang.String f() {
    return endDate;
  }

  @Override
  public java.lang.String f1() {
    return productDescription;
  }

  public void setValidTillDate(Date validTillDate) {
    this.validTillDate = validTillDate;
  }

  @Override
  public java.lang.Integer g() {
    return offerId;
  }

  /**
   * After parseDates, a null validTill gives a time about 25 years ahead. An empty validTill
   * leaves this at its earlier value, which is null for a fresh instance.
   */
  @Override
  public Date g3() {
    return validTillDate;
  }

  public void setValue(Double value) {
    this.value = value;
  }

  @Override
  public java.lang.String h() {
    return sponsor;
  }

  @Override
  public java.lang.Boolean h0() {
    return externalPrivilege;
  }

  /**
   * usageDateValue is set only when usageDate is non-empty and parses, and no earlier parse in the
   * same parseDates call threw.
   */
  @Override
  public Date l1() {
    return usageDateValue;
  }

  @Override
  public java.lang.Integer l2() {
    return productId;
  }

  @Override
  public ExtraData o() {
    return offerExtraData;
  }

  @Override
  public ExtraData p() {
    return extraData;
  }

  @Override
  public java.lang.String q3() {
    return productLogo;
  }

  @Override
  public java.lang.String r() {
    return offerName;
  }

  @Override
  public java.lang.String r3() {
    return productAwardPrice;
  }

  @Override
  public java.lang.Double s() {
    return value;
  }

  @Override
  public java.lang.String u() {
    return memberId;
  }

  public void setAvailmentBitId(String availmentBitId) {
    this.availmentBitId = availmentBitId;
  }

  @Override
  public java.lang.String y0() {
    return offerDesc;
  }

  public void setAvailmentCount(Integer availmentCount) {
    this.availmentCount = availmentCount;
  }

  public void setBitId(String bitId) {
    this.bitId = bitId;
  }
}
