/*
 * Builds the certificate pins and the default HTTP headers for requests, as fresh collections on
 * each call. Pins come from partner public keys when any are configured, otherwise from three
 * built-in hashes. Headers combine fixed values with the partner key, the user's auth token and
 * device details. getInstance hands out a lazily created singleton, though every other method is
 * static and the class keeps no instance state.
 */
package com.ralnotec.sdk.network;

import android.os.Build;
import android.text.TextUtils;

import com.ralnotec.network.model.CertificateModel;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RequestHeader {

    private static RequestHeader instance;

    public static List<CertificateModel> getCertificateList() {

        List<CertificateModel> list = new ArrayList<>();

        // With no partner keys, three fixed sha256 pins for one fixed host pattern are used as
        // given.
        if (BasicUtils.isNullOrEmpty(NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerPublicKeys())){
            addCertificate(list,"api.service.example","sha256/vmMw7mo6T0r58ac4JeTPrHjHT3tnhVGAoSm1DDtW3fQ=");
            addCertificate(list,"api.service.example","sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=");
            addCertificate(list,"api.service.example","sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=");
        } else {
            // One pin is made per partner key. The pattern is the gRPC server host with every "/"
            // removed, and the hash is "sha256/" plus the key, so host "abc/" and key "K" give
            // pattern "abc" and hash "sha256/K".
            for (String publicKey : NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerPublicKeys()){
                    addCertificate(list, NucleiApplication.getInstance().getGrpcServerHost().replace("/", ""), "sha256/"+publicKey);
            }
        }
        return list;
    }
    private static void addCertificate(List<CertificateModel> list, String pattern, String certificateHash) {
        CertificateModel certificateModel = new CertificateModel();
        certificateModel.pattern = pattern;
        certificateModel.certificateHash = certificateHash;
        list.add(certificateModel);
    }

    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("device_type", String.valueOf(1));
        headers.put("app_version_code", "1");
        headers.put("app_version", "4.0.1");


        String partnerKey = SDKManager.getInstance().getPartnerKey();
        // TextUtils.isEmpty is true for null or "", so the header is left out rather than sent
        // blank.
        if(!TextUtils.isEmpty(partnerKey)){
            headers.put("partner-key", partnerKey);
        }

        String token = UserManager.getInstance().getAuthToken();
        // Authorization is added only for a non-empty token, as "Bearer " followed by the token.
        if (!token.isEmpty()) {
            headers.put("Authorization","Bearer " + token);
        }

        headers.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("mobile_version", AndroidUtilities.getDeviceName());
        // Only the language code of the default locale is sent, such as "en", without the country.
        headers.put("Accept-Language", Locale.getDefault().getLanguage());

        return headers;

    }

    public static synchronized RequestHeader getInstance() {

        if (instance == null) {

            instance = new RequestHeader();
        }

        return instance;
    }
}
