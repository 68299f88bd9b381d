package com.alsadex.requesters.v4;

import com.fasterxml.jackson.databind.JsonNode;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Authentication part of the v4 API, built by RestAdapterFactory.buildAuthRestService. Token
 * answers are {"access_token": .., "refresh_token": .., "expires_in": seconds}.
 */
public interface AuthService {

    @FormUrlEncoded
    @POST("/auth/login")
    JsonNode login(@Field("eventId") long eventId, @Field("login") String login, @Field("password") String password);

    @FormUrlEncoded
    @POST("/auth/refresh")
    JsonNode refreshToken(@Field("eventId") long eventId, @Field("refresh_token") String refreshToken);

    /**
     * Asks for a leads licence for the connected profile. The body is "{}" or an object with
     * "tracker" and "cityTracker".
     */
    @FormUrlEncoded
    @POST("/auth/leads")
    Response loginLeadsWithProfile(@Field("eventId") long eventId, @Field("tracker") String tracker,
                                   @Field("cityTracker") String cityTracker);
}
