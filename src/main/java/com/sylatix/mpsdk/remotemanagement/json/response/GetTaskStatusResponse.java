package com.sylatix.mpsdk.remotemanagement.json.response;

public class GetTaskStatusResponse {
}
