/*
 * Holds one offer notification as a Realm-persisted object whose fields Gson fills from the JSON
 * keys named in each @SerializedName. Values are kept exactly as received, with no parsing or
 * validation, and every field except notificationNew is a String. Reads go through short-named
 * overrides of f2 methods, each returning one field unchanged. Only notificationNew, bitCategory
 * and date have setters, and the constructor uses them to set defaults.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.f2;

/**
 * None of the date-like fields (date, startDate, endDate, currentDateTime, notifReceivedDateTime)
 * is converted, so each getter hands back the stored string or null.
 */
public class OfferNotification extends RealmObject implements f2 {

  @SerializedName("offer_id")
  String offerId;

  @SerializedName("notif_received_date_time")
  String notifReceivedDateTime;

  @SerializedName("redeemed_points")
  String redeemedPoints;

  @SerializedName("notification_new")
  Boolean notificationNew;

  @SerializedName("notification_type")
  String notificationType;

  @SerializedName("bit_categopry")
  String bitCategory;

  @SerializedName("name")
  String name;

  @SerializedName("start_date")
  String startDate;

  @SerializedName("end_date")
  String endDate;

  @SerializedName("member_id")
   String memberId;

  @SerializedName("date")
  String date;

  @SerializedName("current_date_time")
  String currentDateTime;

  @SerializedName("text")
  String text;

  @SerializedName("sponsor_id")
  String sponsorId;

  @SerializedName("message_id")
  String messageId;

  @SerializedName("status")
  String status;

  @SerializedName("privilege_id")
  String privilegeId;

  /**
   * Starts every new instance with notificationNew false and an empty bitCategory and date instead
   * of null. Gson uses a no-arg constructor when one exists, so these defaults remain for any of
   * the three keys absent from the JSON, while all other fields start null.
   */
  public OfferNotification() {
    setNotificationNew(false);
    setBitCategory("");
    setDate("");
  }

  @Override
  public String D() {
    return sponsorId;
  }

  @Override
  public String H3() {
    return bitCategory;
  }

  @Override
  public Boolean I() {
    return notificationNew;
  }

  @Override
  public String L1() {
    return privilegeId;
  }

  @Override
  public String U2() {
    return date;
  }

  @Override
  public String b() {
    return memberId;
  }

  @Override
  public String c() {
    return status;
  }

  @Override
  public String c4() {
    return notificationType;
  }

  @Override
  public java.lang.String d() {
    return startDate;
  }

  @Override
  public java.lang.String d0() {
    return notifReceivedDateTime;
  }

  @Override
  public java.lang.String e() {
    return name;
  }

  @Override
  public java.lang.String f() {
    return endDate;
  }

  @Override
  public java.lang.String g() {
    return offerId;
  }

  @Override
  public java.lang.String g2() {
    return messageId;
  }

  public void setBitCategory(String bitCategory) {
    this.bitCategory = bitCategory;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setNotificationNew(Boolean notificationNew) {
    this.notificationNew = notificationNew;
  }

  @Override
  public java.lang.String s2() {
    return currentDateTime;
  }

  @Override
  public java.lang.String w3() {
    return redeemedPoints;
  }

  @Override
  public java.lang.String y() {
    return text;
  }
}
