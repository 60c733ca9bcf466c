package com.ralnotec.provider_sdk.provider.utils.utilities;

import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.user.UserManager;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessResponse;

/**
 * Signs the partner's user into the SDK: the partner's token goes to the IAM seamless login; the SDK token it
 * answers is stored and the partner is told. Error codes: 1 the server refused, 2 the call failed, others as given.
 */
public class AuthUtil {
    public static final int ERROR_REFUSED = 1;
    public static final int ERROR_CALL_FAILED = 2;

    private final AuthCallback callback;

    private AuthUtil(AuthCallback callback) {
        this.callback = callback;
    }

    public static AuthUtil create(AuthCallback callback) {
        return new AuthUtil(callback);
    }

    public void validatePartnerToken(String token, String uuid, int userId, String partnerKey) {
        TorbetraIamMessages$SeamlessRequest request = TorbetraIamMessages$SeamlessRequest.newBuilder()
                .setEncryptedTempToken(token)
                .setDeviceId(uuid)
                .setPartnerKey(partnerKey)
                .build();
        NucleiApplication.getInstance().getComponent().getIamApiService().SeamlessLogin(request)
                .subscribe(this::onSeamlessResponse, error -> sendLoginError(ERROR_CALL_FAILED));
    }

    private void onSeamlessResponse(TorbetraIamMessages$SeamlessResponse response) {
        if (!RpcCallUtil.isSuccess(response.getResponseStatus())) {
            sendLoginError(ERROR_REFUSED);
            return;
        }
        UserManager.getInstance().setAuthToken(response.getAuthToken(), () -> {
            if (callback != null) callback.onAuthenticationSuccess();
        });
    }

    public void sendLoginError(int errorCode) {
        if (callback != null) callback.onAuthenticationError(errorCode);
    }
}
