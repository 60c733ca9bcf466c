/*
 * Holds the partner SDK settings as public fields, filled from a PartnerSdkResponse by setData.
 * SDKConfigData$$Parcelable reads and writes every one of these fields directly, so a field added
 * here must also be added to both its write and read, in matching order.
 */
package com.ralnotec.sdk.model;

import com.torbetra.masterdata.proto.PartnerSdkResponse;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.Map;

public class SDKConfigData {

  public String sdkPartnerKey;

  public String partnerAppName;

  public String partnerWalletName;

  public String loginType;

  public long apiCacheTime;

  public long countryDataCacheTimeMillis;

  public boolean showPoweredBy;

  public boolean partnerWalletEnabled;

  public boolean couponsEnabled;

  public boolean writeToUsEnabled;

  public boolean showBanners;

  public String postPaymentScreen;

  public String hamburgerTitle;

  public String partnerLogoUrl;

  public String currencySymbol;

  public String heartbeatTimeout;

  /**
   * Stays null until setData runs, and the parcel format keeps null distinct from an empty map.
   */
  public Map<String, String> encryptedPayloadMap;

  public void setData(PartnerSdkResponse response) {
    this.sdkPartnerKey = response.getSdkPartnerKey();
    this.partnerAppName = response.getPartnerAppName();
    this.partnerLogoUrl = response.getPartnerLogoUrl();
    this.couponsEnabled = response.getCouponsEnabled();
    this.partnerWalletEnabled = response.getPartnerWalletEnabled();
    this.partnerWalletName = response.getPartnerWalletName();
    this.loginType = response.getLoginType();
    // A non-numeric api cache time makes Long.parseLong throw NumberFormatException, after the
    // fields above have already been set.
    this.apiCacheTime = Long.parseLong(response.getApiCacheTime());
    // A null or empty countries cache time becomes 0. Otherwise the text is parsed, so "3600000"
    // gives 3600000.
    this.countryDataCacheTimeMillis =
        BasicUtils.isNullOrEmpty(response.getCountriesCacheTime()) ? 0
            : Long.parseLong(response.getCountriesCacheTime());
    this.postPaymentScreen = response.getPostPaymentScreen();
    this.currencySymbol = response.getCurrencySymbol();
    this.hamburgerTitle = response.getHamburgerTitle();
    this.showPoweredBy = response.getShowPoweredBy();
    this.heartbeatTimeout = response.getHeartbeatTimeout();
    // The response's show-ads flag is what drives showBanners.
    showBanners = response.getShowAds();
    this.encryptedPayloadMap = response.getEncryptedPayloadGcmMap();
    this.writeToUsEnabled = response.getWriteToUsEnabled();
  }
}
