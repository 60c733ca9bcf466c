package com.sylatix.mpsdk.remotemanagement.json.credentials;

public class TransactionCredentialData {
}
