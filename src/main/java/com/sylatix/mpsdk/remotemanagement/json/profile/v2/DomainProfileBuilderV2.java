package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

public class DomainProfileBuilderV2 {
}
