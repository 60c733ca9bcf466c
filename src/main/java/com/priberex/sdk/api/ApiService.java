package com.priberex.sdk.api;

import com.priberex.sdk.model.MemberProfile;
import com.priberex.sdk.model.Offer2;
import com.priberex.sdk.model.OfferPrivilege;
import com.priberex.sdk.model.ProfileResponse;
import com.priberex.sdk.bits.model.BitResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints used by the SDK
 */

public interface ApiService {

    /**
     * Post New Bit
     */
    @POST("bits/")
    Call<BitResponse> postBit(
            @Body Map<String, Object> body,
            @Header("Authorization") String authHeader);

    /**
     * Get Offers
     */
    @GET("offers/")
    Call<List<Offer2>> getOffers(
            @Query("member_id") String memberId,
            @Query("page_size") Integer pageSize,
            @Query("ordering") String orderBy,
            @Header("Authorization") String authHeader);

    /**
     * Create Member
     */
    @POST("members/")
    Call<MemberProfile> createMember(
            @Body Map<String, Object> body);

    /**
     * Get Member Details
     */
    @GET("members/details/")
    Call<ProfileResponse> getMemberDetails(
            @Header("Authorization") String authHeader
    );

    /**
     * Get Member Promotions
     */
    @GET("members/privileges/{id}/")
    Call<List<OfferPrivilege>> getPromotions(
            @Path("id") String memberId,
            @Header("Authorization") String authHeader
    );
}
