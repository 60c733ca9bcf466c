package com.priberex.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.priberex.sdk.api.ApiService;
import com.priberex.sdk.helpers.CustomAttributesDeserializer;
import com.priberex.sdk.helpers.OfferDeserializer;
import com.priberex.sdk.helpers.PromotionsDeserializer;
import com.priberex.sdk.model.AwardProduct;
import com.priberex.sdk.model.ExtraData;
import com.priberex.sdk.model.MemberProfile;
import com.priberex.sdk.model.Offer2;
import com.priberex.sdk.model.OfferPrivilege;
import com.priberex.sdk.model.ProfileResponse;
import com.priberex.sdk.model.Sponsor;
import com.priberex.sdk.bits.model.BitResponse;
import com.priberex.sdk.network.ApiClient;
import com.priberex.sdk.network.AuthHeaders;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Static request helpers. Each call builds its own Gson and Retrofit, and results arrive later
 * through the callback.
 */
public class PriberexApiRequests {
  private static final String TAG = "i";

  // Universal response callback
  public interface ResponseCallback<T> {
    void onSuccess(Response<T> response);
    void onFailure(Throwable t);
  }

  // Universal handler
  public interface ResponseHandler<T> {
    void handle(Response<T> response);
  }

  /**
   * Method to send complete transaction
   * @param authHeader
   * @param fields
   * @param callback
   */
  public static void postRequest(String authHeader, Map<String, Object> fields, ResponseCallback<BitResponse> callback) {
    // With a null callback, nothing is sent.
    if (callback == null) { return; }

    Retrofit retrofit = ApiClient.createDefaultRetrofit();
    ApiService service = retrofit.create(ApiService.class);

    Call<BitResponse> call = service.postBit(
      fields,
      AuthHeaders.authorize(authHeader));
    enqueueCall(call, callback, (Response<BitResponse> response) -> logResponse(response));
  }

  /**
   * Used to register user
   * @param fields
   * @param callback
   */
  public static void fetchCustomAttributes(Map<String, Object> fields, ResponseCallback<MemberProfile> callback) {
    if (callback == null) { return; }

    // Profile extra data needs the custom deserializer. Without it, ExtraData uses Gson's default
    // mapping.
    GsonBuilder builder = new GsonBuilder()
      .registerTypeAdapter(ExtraData.class, new CustomAttributesDeserializer());
    Gson gson = builder.create();

    // Base url for registration call has version number - samples: "../v1" or "../v2"
    String baseUrl = PriberexConfig.getInstance().getApiGateway();

    // String.replace swaps every "v1" in the gateway string, not only the version segment, e.g.
    // ".../v1" becomes ".../v2". With the flag on, the gateway must already be set.
    boolean useV2Enrollment = "true".equalsIgnoreCase(PriberexConfig.getInstance().getUseV2Enroll());
    if (useV2Enrollment) {
      baseUrl = baseUrl.replace("v1", "v2");
    }

    Retrofit retrofit = ApiClient.createRetrofitForUrl(gson, baseUrl);
    ApiService service = retrofit.create(ApiService.class);

    Call<MemberProfile> call = service.createMember(fields);
    enqueueCall(call, callback, (Response<MemberProfile> response) -> logResponse(response));
  }

  /**
   * Generic enqueue for all Retrofit calls
   */
  private static <T> void enqueueCall(
    Call<T> call,
    ResponseCallback<T> callback,
    ResponseHandler<T> responseHandlerCallback) {

    // onResponse fires for any HTTP reply, including error codes, so callers must check
    // isSuccessful() themselves.
    call.enqueue(new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        // The caller's callback runs before the save handler, so it may see the data before it is
        // written to Realm.
        callback.onSuccess(response);
        responseHandlerCallback.handle(response);
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
        String tag = TAG;
        // Only the caller is told of a failure. No save handler runs.
        callback.onFailure(t);
      }
    });
  }

  /**
   *  Utility generic method to handle results
   * @param response
   * @param <T>
   */
  private static <T> void logResponse(Response<T> response) {
    if (response.isSuccessful()) {
      response.toString();
    }
  }

  /**
   * Fetch profile response
   * @param authHeader
   * @param callback
   */
  public static void fetchProfile(String authHeader, ResponseCallback<ProfileResponse> callback) {
    if (callback == null) { return; }

    GsonBuilder builder = new GsonBuilder()
      .registerTypeAdapter(ExtraData.class, new CustomAttributesDeserializer());
    Gson gson = builder.create();
    // The response handler saves the profile only when the reply is successful and has a body.
    Retrofit retrofit = ApiClient.createRetrofit(gson);
    ApiService service = retrofit.create(ApiService.class);
    Call<ProfileResponse> call = service.getMemberDetails(AuthHeaders.authorize(authHeader));
    enqueueCall(call, callback, (Response<ProfileResponse> response) -> saveUserToRealm(response));
  }

  public static void fetchOffers(String authHeader, String programId, ResponseCallback<List<Offer2>> callback) {
    int PAGE_SIZE = 100;
    fetchOffersPage(authHeader, programId, PAGE_SIZE, callback);
  }

  /**
   * Method to get offers with page param
   * @param authHeader
   * @param programId
   * @param page
   * @param callback
   */
  public static void fetchOffersPage(String authHeader, String programId, Integer page, ResponseCallback<List<Offer2>> callback) {
    if (callback == null) { return; }

    // The deserializer is registered for this exact generic list type, so the service call must
    // declare List<Offer2> to use it.
    Type offerListType = new TypeToken<List<Offer2>>() {}.getType();

    GsonBuilder builder = new GsonBuilder()
      .setLenient()
      .registerTypeAdapter(offerListType, new OfferDeserializer());
    Gson gson = builder.create();
    Retrofit retrofit = ApiClient.createRetrofit(gson);
    ApiService service = retrofit.create(ApiService.class);
    Call<List<Offer2>> call = service.getOffers(programId, page, "-created_ts", AuthHeaders.authorize(authHeader));
    enqueueCall(call, callback, (Response<List<Offer2>> response) -> saveOffersToRealm(response));
  }

  /**
   * Fetch promotions
   * @param authHeader
   * @param programId
   * @param callback
   */
  public static void fetchPromotions(String authHeader, String programId, ResponseCallback<List<OfferPrivilege>> callback) {
    if (callback == null) { return; }

    Type listType = new TypeToken<List<OfferPrivilege>>() {}.getType();

    GsonBuilder builder = new GsonBuilder()
      .setLenient()
      .registerTypeAdapter(listType, new PromotionsDeserializer());
    Gson gson = builder.create();
    Retrofit retrofit = ApiClient.createRetrofit(gson);
    ApiService service = retrofit.create(ApiService.class);
    Call<List<OfferPrivilege>> call = service.getPromotions(programId, AuthHeaders.authorize(authHeader));
    enqueueCall(call, callback, (Response<List<OfferPrivilege>> response) -> savePromotionsToRealm(response));
  }

  private static void saveUserToRealm(Response<ProfileResponse> response) {
    // Stores the received member profile in the Realm database
    if (response.isSuccessful()) {
      try (Realm realm = Realm.u0()) {
        if (response.body() != null) {
          // The profile's data and user are assumed present. A body without them throws here.
          MemberProfile memberProfile = response.body().getData();

          // Apply the member id as prefix before storing the object in Realm
          if (memberProfile.getExtraData() != null) {
            // The member id becomes the key prefix, so extra data from different members stays
            // apart.
            memberProfile.getExtraData().applyPrefix(memberProfile.getMemberId());
          }

          // Store the Member ID in User class
          memberProfile.getUser().setMemberId(memberProfile.getMemberId());
          realm.s0(_realm -> _realm.z0(memberProfile));
        }
      }
    }
  }

  private static void saveOffersToRealm(Response<List<Offer2>> response) {
    if (response.isSuccessful()) {
      List<Offer2> listOffers = response.body();
      // The Realm closes when this block ends, whatever the outcome.
      try (Realm realm = Realm.u0()) {
        if (listOffers != null) {
          // Run a transaction to add offers
          realm.s0(backgroundRealm -> {
            // Need to modify the incoming offer
            // We need to add Sponsor object
            List<Integer> offerIds = new ArrayList<>();

            for (Offer2 offer: listOffers) {
              // Every id in this response goes into offerIds. That list decides which stored
              // offers survive the cleanup below.
              offerIds.add(offer.getId());

              // Find sponsor in local storage
              RealmQuery<Sponsor> query = realm.B0(Sponsor.class);
              query.c("id", offer.getPrimarySponsorId());
              Sponsor sponsorDb = query.f();

              // A stored sponsor replaces the incoming one. Only a new sponsor gets its extra data
              // prefixed.
              if (sponsorDb != null) {
                // use sponsor from db
                offer.setPrimarySponsor(sponsorDb);
              } else {
                // apply prefixes for incoming sponsor
                Sponsor sponsor = offer.getPrimarySponsor();
                if (sponsor != null && sponsor.getExtraData() != null) {
                  sponsor.getExtraData().applyPrefix("sponsor" + sponsor.getId());
                }
              }

              // getAction() and getProducts() must be non-null for every offer, or the whole save
              // throws.
              offer.parseDates();

              // Need to save offerId into action object to match with parent offer later
              offer.getAction().setOfferId(offer.getId());

              // Add offerId prefix into products list
              if (!offer.getProducts().isEmpty()) {
                for (AwardProduct product: offer.getProducts()) {
                  // Prefixes differ by object. For offer 42 with sponsor 7, products get "42",
                  // offer extra data gets "offer42" and sponsor extra data gets "sponsor7".
                  product.getProductExtraDataRecord().applyPrefix(String.valueOf(offer.getId()));
                }
              }

              if (offer.getExtraData() != null) {
                offer.getExtraData().applyPrefix("offer" + offer.getId());
              }

              // Saving offer to Realm
              backgroundRealm.z0(offer);
            }
            // This will cleanup all obsolete items on every request (assuming that request has fresh data)
            RealmQuery<Offer2> query = backgroundRealm.B0(Offer2.class);
            for (Integer offerId: offerIds) {
              query.j("id", offerId);
            }
            
            // This basically deletes all, but leaves items from param array
            query.e().a();
          });
        }
      }
    }
  }

  /**
   * A short function to process promotions call and save promotions into Realm database
   * @param response
   */
  private static void savePromotionsToRealm(Response<List<OfferPrivilege>> response) {
    // Stored promotions missing from this response are kept, unlike offers.
    if (response.isSuccessful()) {
      List<OfferPrivilege> listPromotions = response.body();
      try (Realm realm = Realm.u0()) {
        if (listPromotions != null) {
          realm.s0(backgroundRealm -> {
            for (OfferPrivilege privilege : listPromotions) {
              // Parse date values before saving
              privilege.parseDates();

              // For offer 5 with privilege code "P1", keys become "promotion5" and
              // "promotionExtraDataP1".
              if (privilege.getOfferExtraData() != null) {
                privilege.getOfferExtraData().applyPrefix("promotion" + privilege.getOfferId());
              }
              if (privilege.getExtraData() != null) {
                privilege.getExtraData().applyPrefix("promotionExtraData" + privilege.getPrivilegeCode());
              }
              backgroundRealm.z0(privilege);
            }
          });
        }
      }
    }
  }
}
