/*
 * Builds a new UserDetails from a user-details RPC response by copying nine response fields into
 * the entity's public fields, one to one, with no checks. UserDetailsFetcher calls convert only
 * for a successful response.
 */
package com.ralnotec.sdk.datafetcher.userdatafetcher;

import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;
import com.ralnotec.sdk.user.UserDetails;

public class UserDetailsMapper {
    public static UserDetails convert(TorbetraIamMessages$UserDetailsResponse response) {

        UserDetails userDetailsEntity = new UserDetails();
        userDetailsEntity.userId = response.getUserId();
        userDetailsEntity.userUid = response.getUserUid();
        userDetailsEntity.countryCode = response.getCountryCode();
        userDetailsEntity.emailId = response.getEmail();
        // The response's last auth date is stored in the field named lastAuthData.
        userDetailsEntity.lastAuthData = response.getLastAuthDate();
        userDetailsEntity.mobileNumber = response.getMobile();
        userDetailsEntity.partnerId = response.getPartnerId();
        userDetailsEntity.cif = response.getCif();
        userDetailsEntity.analyticsId = response.getAnalyticsId();
        return userDetailsEntity;
    }
}
