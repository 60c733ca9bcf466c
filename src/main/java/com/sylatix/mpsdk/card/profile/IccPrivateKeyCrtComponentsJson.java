package com.sylatix.mpsdk.card.profile;

public class IccPrivateKeyCrtComponentsJson {
}
