package com.sylatix.mpsdk.card.profile.v1;

public class RemotePaymentDataV1Json {
}
