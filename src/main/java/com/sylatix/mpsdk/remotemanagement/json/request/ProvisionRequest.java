package com.sylatix.mpsdk.remotemanagement.json.request;

public class ProvisionRequest {
}
