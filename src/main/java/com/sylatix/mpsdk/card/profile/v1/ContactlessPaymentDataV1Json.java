package com.sylatix.mpsdk.card.profile.v1;

public class ContactlessPaymentDataV1Json {
}
