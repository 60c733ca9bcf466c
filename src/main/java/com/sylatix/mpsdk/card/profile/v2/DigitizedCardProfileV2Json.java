package com.sylatix.mpsdk.card.profile.v2;

public class DigitizedCardProfileV2Json {
}
