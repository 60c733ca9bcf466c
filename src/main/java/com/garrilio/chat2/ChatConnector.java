/*
 * Contract for sending an upload with chat parameters, reporting integer progress and a final
 * UploadOutcome through callbacks, with status and stop.
 */
package com.garrilio.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatConnector {
    void connect(UploadInfo uploadInfo, ChatParams uploadParams, Function1<? super Integer, Unit> onProgress, Function1<? super UploadOutcome, Unit> onResult);

    int getStatus();

    void stop();
}
