package com.sylatix.mpsdk.card.profile.v2;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

/**
 * A V2 card profile as the remote management server sends it: the SDK's own card JSON.
 */
public class DigitizedCardProfileV2Json extends DigitizedCardJson implements DigitizedCardProfile {
    @Override
    public ProfileVersion getProfileVersion() {
        return ProfileVersion.V2;
    }
}
