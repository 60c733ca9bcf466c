package com.sylatix.mpsdk.componentinterface.http;

public interface HttpResponse {
}
