package com.sylatix.mpsdk.remotemanagement.json.encrypted;

public class CmsDResponse {
}
