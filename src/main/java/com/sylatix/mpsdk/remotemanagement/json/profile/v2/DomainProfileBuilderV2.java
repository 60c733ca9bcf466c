package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardAdapter;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;

/**
 * Builds the SDK's card from a V2 card profile.
 */
public final class DomainProfileBuilderV2 {
    private DomainProfileBuilderV2() {
    }

    public static DigitizedCard buildDigitizedCard(DigitizedCardProfileV2Json json) {
        return new DigitizedCardAdapter(json);
    }
}
