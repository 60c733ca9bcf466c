/*
 * Startup runs in order: Realm.x0 gets the context, the optional client is stored, keys from a raw
 * JSON resource are copied into PriberexConfig, then a Realm configuration named
 * com.priberex.sdk.realm with the SDK module is built and passed to Realm.A0. A missing or partial
 * config leaves later settings null rather than failing startup.
 */
package com.priberex.sdk;

import android.content.Context;
import android.content.res.Resources;

import com.priberex.sdk.modules.PriberexRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import n.v;

import org.json.JSONObject;

/**
 * One-time setup of Realm and PriberexConfig from the app's raw resources.
 */
public class PriberexSdkInitializer {
  /**
   * Null before any init and after init(), or whatever client initWithClient was given; getClient
   * only returns it.
   */
  private static v client;

  public static v getClient() {
    return client;
  }

  public static void init(Context context) { initWithClient(context, null); }

  public static void initWithClient(Context context, v client) {
    Realm.x0(context);
    PriberexSdkInitializer.client = client;

    try {
      String programParamsJson = readConfigJson(context);
      if (programParamsJson != null) {
        JSONObject jsonObject = new JSONObject(programParamsJson);
        // getString throws on a missing key, so copying stops there: earlier settings stay set,
        // later ones stay null, and the catch below swallows the exception.
        PriberexConfig.getInstance().setApiGateway(jsonObject.getString("api_gateway"));
        PriberexConfig.getInstance().setBaseUrl(jsonObject.getString("base_url"));
        PriberexConfig.getInstance().setApiKey(jsonObject.getString("x-api-key"));
        PriberexConfig.getInstance().setTokenType(jsonObject.getString("token_type"));
        PriberexConfig.getInstance().setProgramTimeZone(jsonObject.getString("program_time_zone"));
        PriberexConfig.getInstance().setProgramId(jsonObject.getString("program_id"));
        PriberexConfig.getInstance().setUseV2Enroll(jsonObject.getString("use_v2_enroll"));
      }
    } catch (Exception e) {
      // We can ignore if config is absent
    }

    // The RealmConfiguration is created using the builder, with the Realm name "com.priberex.sdk.realm"
    RealmConfiguration.Builder config = new RealmConfiguration.Builder();
    config.g("com.priberex.sdk.realm");
    config.f(new PriberexRealmModule());
    config.d();

    // Use the config
    Realm.A0(config.b());

    if (Realm.t0() != null) {
      context.getClass().toString();
      Realm.t0().k();
    }
  }

  private static String readConfigJson(Context context) {
    Resources resources = context.getResources();
    // An absent resource yields id 0, and openRawResource then throws a not-found exception that
    // is not an IOException, so it reaches the catch in initWithClient instead.
    int resourceId = resources.getIdentifier("gravtyconfiguration", "raw", context.getPackageName());
    try (InputStream is = resources.openRawResource(resourceId)) {
      byte[] buffer = new byte[is.available()];
      String msg = "loadJSONFromRaw: " + is.read(buffer);

      return new String(buffer, StandardCharsets.UTF_8);
    } catch (IOException ex) {
      return null;
    }
  }
}
