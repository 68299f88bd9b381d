package com.alsadex.requesters.v4;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.alsadex.models.ExternalEvent;
import com.alsadex.models.PushNotification;
import com.alsadex.models.SyncLeadsList;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Streaming;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

/**
 * The events REST API (v4), relative to Application.getApiV4Host(). RestAdapterFactory adds the
 * access token, the event id and the phone id to every request, and turns JSON error bodies into
 * the exceptions of GEErrorFactory. Every POST and PUT carries a body (form, multipart or raw),
 * since the HTTP client refuses those methods without one.
 */
public interface V4Service {

    /**
     * The whole event payload: "version", then "info", "lists", "startup" and "entities".
     */
    @Streaming
    @GET("/events/{eventId}/payload")
    Response getEvent(@Path("eventId") long eventId);

    /**
     * The payload of the event subEventId, asked for in the context of eventId.
     */
    @Streaming
    @GET("/events/{eventId}/events/{subEventId}/payload")
    Response getEvent(@Path("eventId") long eventId, @Path("subEventId") int subEventId);

    @FormUrlEncoded
    @POST("/events/{eventId}/cache")
    Response cacheApplied(@Path("eventId") long eventId, @Field("phoneId") String phoneId,
                          @Field("cache") String cacheIdentifier, @Field("applied") String applied);

    @GET("/events")
    ExternalEvent getExternalEventWithCode(@Query("code") String eventCode);

    /**
     * The event's summary, with the "version" number of its current payload.
     */
    @GET("/events/{eventId}")
    Response getExternalEventWithid(@Path("eventId") long eventId);

    @Multipart
    @POST("/users/{userId}/picture")
    Response updateProfilePicture(@Path("userId") String userId, @Part("picture") TypedFile picture,
                                  @Part("attendee") TypedInput attendee);

    @FormUrlEncoded
    @PUT("/users/{userId}")
    Response editProfile(@Path("userId") Long userId, @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("/users/{userId}/social/{network}")
    Response updateBySocialNetwork(@Path("userId") Long userId, @Path("network") String network,
                                   @Field("token") String token);

    @FormUrlEncoded
    @PUT("/privatespaces/{spaceId}/availability")
    Response updateAvailability(@Path("spaceId") String privateSpaceId, @Field("state") String state);

    @FormUrlEncoded
    @PUT("/privatespaces/{spaceId}/settings")
    Response updateSettings(@Path("spaceId") String privateSpaceId, @Field("url") String url);

    @FormUrlEncoded
    @PUT("/contacts/{recipient}/status")
    Response updateStatus(@Path("recipient") String recipient, @Field("status") String newStatus);

    @FormUrlEncoded
    @POST("/password/lost")
    JsonNode sendLostPassword(@Field("email") String email);

    @GET("/notifications")
    List<PushNotification> getNotifications(@Query("tz") String timezoneId);

    @GET("/events/{eventId}/messages/new")
    JsonNode getNewMessages(@Path("eventId") long eventId, @Query("phoneId") String phoneId);

    @GET("/events/{eventId}/socialfeed")
    Response getNewItemsSocialFeed(@Path("eventId") long eventId, @Query("new") String onlyNew,
                                   @Query("resource") String resourceName, @Query("resourceId") long resourceId,
                                   @Query("since") long lastUpdate);

    @FormUrlEncoded
    @POST("/comments")
    RemoteEntityComments postComment(@Field("category") String category, @Field("parent") String parent,
                                     @Field("content") String content, @Field("resource") String resourceLinked);

    @FormUrlEncoded
    @POST("/comments/like")
    RemoteEntityComments likeComment(@Field("id") String id);

    @FormUrlEncoded
    @POST("/entities/like")
    RemoteEntityComments likeEntity(@Field("id") String id);

    @FormUrlEncoded
    @POST("/comments/report")
    RemoteEntityComments reportComment(@Field("id") String id);

    @GET("/comments")
    RemoteEntityComments getComments(@Query("limit") String limit, @Query("category") String category);

    @FormUrlEncoded
    @POST("/events/{eventId}/push")
    Response registerForPush(@Path("eventId") long eventId, @Field("token") String token,
                             @Field("apiKey") String apiKey, @Field("phoneId") String phoneId,
                             @Field("lang") String lang, @Field("os") String os);

    @DELETE("/events/{eventId}/push/{phoneId}")
    Response unregisterForPush(@Path("eventId") long eventId, @Path("phoneId") String phoneId,
                               @Query("lang") String lang, @Query("os") String os);

    /**
     * The event is the one of the X-Event-Id header.
     */
    @FormUrlEncoded
    @POST("/stats")
    Response sendStats(@Field("stats") String json);

    @FormUrlEncoded
    @POST("/events/{eventId}/myvisit")
    Response sendMyVisit(@Field("sync") String sync, @Path("eventId") long eventId,
                         @Field("public") boolean isPublic, @Field("myVisit") String myVisit,
                         @Field("appId") String appId);

    /**
     * The file is the raw request body; the note it belongs to goes in the query.
     */
    @POST("/myvisit/files")
    Response uploadMyVisitFile(@Query("fileId") String fileId, @Query("timestamp") String noteTimestamp,
                               @Body TypedFile file, @Query("type") String type);

    @POST("/photobooth/{spaceId}")
    Response uploadPhotoboothPicture(@Query("extension") String mediaExtension, @Query("identity") String identity,
                                     @Path("spaceId") long spaceId, @Body TypedFile photo);

    /**
     * url is a path relative to the API host, sent as it is.
     */
    @GET("/{url}")
    Response getProtectedResource(@Path(value = "url", encode = false) String url);

    /**
     * Sends the leads and qualifiers; the answer holds every lead the server has for the event.
     */
    @POST("/events/{eventId}/leads/sync")
    void sendLeadsSync(@Path("eventId") long eventId, @Body SyncLeadsList syncLeadsList, Callback<Response> callback);

    @GET("/events/{eventId}/leads")
    Response getSyncLeads(@Path("eventId") long eventId, @Query("since") String since);

    @POST("/events/{eventId}/leads/sync")
    Response sendNotSynchronizededLeads(@Path("eventId") long eventId, @Body SyncLeadsList syncLeadsList);

    @GET("/events/{eventId}/trafficlights")
    Response getTrafficLights(@Path("eventId") long eventId, @Query("type") String type);

    @FormUrlEncoded
    @POST("/gdpr/{id}/consent")
    Response consentGDPR(@Field("timestamp") long timestamp, @Path("id") int id);

    @FormUrlEncoded
    @POST("/gdpr/{id}/refuse")
    Response refuseGDPR(@Field("timestamp") long timestamp, @Path("id") int id);

    /**
     * Answer of the comment and like calls. No caller reads its content yet.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class RemoteEntityComments {
    }
}
