/*
 * Exchanges a stored token for a per-service token. createRequest builds a form-encoded POST that
 * carries the stored token in a header and the auth id as a form field. parseToken then reads the
 * matching service's token from the JSON reply.
 */
package com.peltara.restclient.auth;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAuthToken extends AuthToken {

    protected final String token;

    public ServiceAuthToken(String token) {
        this.token = token;
    }

    @Override
    public LookoutRestRequest createRequest(String serviceId,
                                            String authId) {
        Map<String, String> map = new HashMap<>();
        // The auth id is the only form field, sent under the name s.
        map.put("s", authId);

        LookoutRestRequest.Builder builder = new LookoutRestRequest.Builder(null,
                                                                HttpMethod.POST,
                                                                ContentType.URL_ENCODED);
        builder.setServiceName(serviceId);
        builder.setPath("/api/auth/public/v1/device_token_m");
        builder.setParams(map);
        LookoutRestRequest request = builder.build();
        // The header is set on the request after build, so every request from this instance
        // carries the same token passed to the constructor.
        request.putHeader("Auth-Token", token);
        return request;
    }

    @Override
    public String parseToken(LookoutRestResponse response,
                             String serviceId) throws LookoutRestException {
        byte[] bytes = response.getBody();
        String response_string = new String(bytes, Charsets2.UTF8);
        try {
            JSONObject json = new JSONObject(response_string);
            // This looks up serviceId inside the service_tokens object. For example, a body of
            // {"service_tokens":{"abc":"t1"}} with serviceId abc yields t1. A missing key or
            // malformed JSON throws JSONException, which is rewrapped below.
            return json.getJSONObject("service_tokens").getString(serviceId);
        } catch (JSONException e) {
            throw new LookoutRestException("Error parsing response JSON", e);
        }
    }
}
