/*
 * Builds the requests a chat client sends: a GET for asynchronous chat configuration, a POST that
 * registers a file, a multipart POST carrying file content and a PUT addressed by a file token.
 * One shared instance is exposed through instance, and its upload, file and update builders are
 * synchronized on it. The file and update requests share the upload path from buildUploadUrl,
 * which callers prefix with "https:/". Callers that skip language or returnBranding go through
 * createConfigRequest$default.
 */
package com.garrilio.chat;

import com.garrilio.ServerConfig;
import com.garrilio.net.http.AuthHeaders;
import com.welrolix.sdkcore.utils.UtilityMethodsKt;
import com.welrolix.sdkcore.utils.response.HttpRequest;
import com.welrolix.sdkcore.utils.response.MultipartRequest;

import java.util.Map;

import kotlin.b0.j0;
import kotlin.g0.d.l_2;
import kotlin.v;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRequestFactory {

    public static final ChatRequestFactory instance = new ChatRequestFactory();

    private ChatRequestFactory() {
    }

    // Fills in the default values for the arguments flagged in mask
    public static HttpRequest createConfigRequest$default(ChatRequestFactory factory, long accountId, String apiKey, ServerConfig endpointConfig, String language, boolean returnBranding, int mask, Object marker) {
        // Bit 8 covers language and bit 16 covers returnBranding, so a mask of 24 gives a null
        // language with branding on; marker is not read.
        if ((mask & 8) != 0) {
            language = null;
        }
        if ((mask & 16) != 0) {
            returnBranding = true;
        }
        return factory.createConfigRequest(accountId, apiKey, endpointConfig, language, returnBranding);
    }

    @NotNull
    public final HttpRequest createConfigRequest(long accountId, @NotNull String apiKey, @NotNull ServerConfig endpointConfig, @Nullable String language, boolean returnBranding) {
        String languageParam;
        l_2.f(apiKey, "apiKey");
        l_2.f(endpointConfig, "endpointConfig");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("api");
        stringBuilder.append(endpointConfig.getEnv());
        stringBuilder.append(".boldchat.");
        stringBuilder.append(endpointConfig.getDomain());
        // The host joins "api", the environment and the domain around a fixed middle label, so an
        // environment of "eu" gives a host starting "apieu.".
        String hostName = stringBuilder.toString();

        StringBuilder config = new StringBuilder();
        config.append("https://");
        config.append(hostName);
        config.append("/aid/");
        config.append(accountId);
        config.append("/rest/json/v1/getAsyncChatConfig");
        // Both branding flags take the same value, so true appends
        // "?IncludeBrandingValues=true&IncludeLayeredBrandingValues=true".
        config.append("?IncludeBrandingValues=");
        config.append(Boolean.valueOf(returnBranding));
        config.append("&IncludeLayeredBrandingValues=");
        config.append(Boolean.valueOf(returnBranding));

        languageParam = config.toString();

        // Language is added only when non-null and goes into the query exactly as given.
        if (language != null) {
            languageParam = languageParam + "&Language=" + language;
        }

        HttpRequest request = new HttpRequest(languageParam);
        request.setMethod("GET");
        // The Authorization header value comes from AuthHeaders.createAuthorization applied to the
        // api key.
        request.setHeaders(j0.n(v.a("Accept", "application/json"), v.a("Content-type", "application/json"), v.a("Authorization", AuthHeaders.createAuthorization(apiKey))));
        return request;
    }

    private synchronized String buildUploadUrl(String accountId, String serverSet) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/upload");
        stringBuilder.append(serverSet);
        stringBuilder.append(".boldchat.com/aid/");
        stringBuilder.append(accountId);
        stringBuilder.append("/account-id/");
        stringBuilder.append(accountId);
        stringBuilder.append("/v1/files");
        return stringBuilder.toString();
    }

    @NotNull
    public final synchronized MultipartRequest createUploadRequest(@NotNull String uploadUrl, @NotNull String name, @NotNull byte[] content) {
        l_2.f(uploadUrl, "uploadUrl");
        l_2.f(name, "name");
        l_2.f(content, "content");

        // uploadUrl is used unchanged, content becomes the body and name the file name.
        MultipartRequest request = new MultipartRequest(uploadUrl);
        request.setMethod("POST");
        request.setBody(content);
        request.setFileName(name);
        return request;
    }

    @NotNull
    public final synchronized HttpRequest createFileRequest(@NotNull Map<String, String> params) {
        l_2.f(params, "params");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https:/");
        String accountId = params.get("accountId");
        // A missing accountId or serverSet becomes an empty string so the URL still builds; with
        // no serverSet the host starts "upload.".
        if (accountId == null) {
            accountId = "";
        }
        String serverSet = params.get("serverSet");
        if (serverSet == null) {
            serverSet = "";
        }

        stringBuilder.append(buildUploadUrl(accountId, serverSet));

        HttpRequest request = new HttpRequest(null, stringBuilder.toString());
        // The JSON-style body carries chat, client and visitor ids plus file metadata, with
        // personType fixed to VISITOR; the visitorId parameter is sent under the key personId.
        request.setBody(UtilityMethodsKt.asByteArray(j0.m(v.a("chatId", params.get("chatId")), v.a("clientId", params.get("clientId")), v.a("personId", params.get("visitorId")), v.a("personType", "VISITOR"), v.a("fileName", params.get("fileName")), v.a("fileSize", params.get("fileSize")), v.a("fileType", params.get("fileType")))));
        request.setMethod("POST");
        request.setHeaders(j0.n(v.a("Accept", "application/json"), v.a("Content-type", "application/json")));
        return request;
    }

    @NotNull
    public final synchronized HttpRequest createFileUpdateRequest(@NotNull String accountId, @NotNull String token, @Nullable String serverSet) {
        l_2.f(accountId, "accountId");
        l_2.f(token, "token");

        // The token is the final path segment; a null serverSet is appended by StringBuilder as
        // the text "null".
        String url = "https:/" + buildUploadUrl(accountId, serverSet) + "/" + token;

        HttpRequest request = new HttpRequest(url);
        // No body or headers are set here, unlike createFileRequest.
        request.setMethod("PUT");
        return request;
    }

}
