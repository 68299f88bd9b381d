/*
 * Binds one V4Service to a single event id and exposes its remote calls with that id, this
 * device's phone id from InformationsContent, the default locale or time zone, and fixed flag
 * strings filled in for the caller. Most methods are blocking pass-throughs that return the
 * service's Response or parsed model unchanged. sendLeads is asynchronous: its callback either
 * hands the reply to LeadsLicenceTask or saves the unsent leads in preferences and posts sync
 * events. sendNotSynchronizededLeads sends a list synchronously and falls back to a plain fetch
 * when the list has nothing to send.
 */
package com.alsadex.requesters.v4;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.Gson;
import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsQualifierSyncEvent;
import com.alsadex.common.busevents.leads.OnScannedLeadsSyncEvent;
import com.alsadex.common.tasks.LeadsLicenceTask;
import com.alsadex.exceptions.UnknownEventException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.ExternalEvent;
import com.alsadex.models.PushNotification;
import com.alsadex.models.SyncLeadsList;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.InformationsContent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

public class V4ServiceWrapper {

    /**
     * Service that every call is forwarded to; set once at construction.
     */
    private V4Service mV4Service;
    /**
     * Event id added to the calls that take one; methods with their own eventId parameter use that
     * one instead.
     */
    private long mEventId;

    /**
     * The only way to build an instance, since the constructor is private; each call returns a new
     * wrapper.
     */
    public static V4ServiceWrapper wrap(V4Service v4Service, long eventId) {
        return new V4ServiceWrapper(v4Service, eventId);
    }

    private V4ServiceWrapper(V4Service v4service, long eventId) {
        this.mV4Service = v4service;
        this.mEventId = eventId;
    }


    /**
     * Uses the wrapped event id, so the result is for the event this wrapper was created with.
     */
    public Response getEvent() {
        return mV4Service.getEvent(mEventId);
    }

    /**
     * Both ids reach the service: the wrapped event id first, then the given subEventId.
     */
    public Response getEvent(int subEventId) {
        return mV4Service.getEvent(mEventId, subEventId);
    }

    /**
     * Takes its own eventId rather than the wrapped one, and adds this device's phone id and the
     * constant string "true" to the request.
     */
    public Response getCacheApplied(long eventId, String cacheIdentifier) {
        return mV4Service.cacheApplied(eventId, InformationsContent.getPhoneId(), cacheIdentifier, "true");
    }

    public ExternalEvent getExternalEventWithCode(String eventCode) {
        return mV4Service.getExternalEventWithCode(eventCode);
    }

    /**
     * Also ignores the wrapped id and looks the event up by the given one.
     */
    public Response getExternalEventWithEventId(long eventId) {
        return mV4Service.getExternalEventWithid(eventId);
    }

    /*****
     * USERS PROFILE
     *****/
    /**
     * Upload a profile picture
     *
     * @param userId      the user id
     * @param typedPicture a typed file
     */
    public Response updateProfilePicture(String userId, TypedFile typedPicture, TypedInput attendee) {
        // Picture and attendee data go out together in one call, in the order given.
        return mV4Service.updateProfilePicture(userId, typedPicture, attendee);
    }

    /**
     * update the attendee profile
     *
     * @param userId     the user id
     * @param attendeeProfile the profile fields to send
     */
    public Response updateProfileInfo(Long userId, HashMap<String, String> attendeeProfile) {
        return mV4Service.editProfile(userId, attendeeProfile);
    }

    /**
     * update the profile through a social network
     *
     * @param userId            the user id
     * @param socialNetworkName the name of the social network
     * @param token             the social network token
     */
    public Response updateSocialComplete(Long userId, String socialNetworkName, String token) {
        return mV4Service.updateBySocialNetwork(userId, socialNetworkName, token);
    }

    /**
     * update the availability in certain private spaces
     *
     * @param privateSpaceId the private space id
     * @param state          the availability state
     */
    public Response updateAvailability(String privateSpaceId, String state) {
        return mV4Service.updateAvailability(privateSpaceId, state);
    }

    public Response updateSettings(String privateSpaceId, String url) {
        return mV4Service.updateSettings(privateSpaceId, url);
    }

    public Response updateStatus(String recipient, String newStatus) {
        return mV4Service.updateStatus(recipient, newStatus);
    }

    /**
     * request to send an email with passord
     *
     * @param email your login
     */
    public JsonNode sendLostPassword(String email) {
        return mV4Service.sendLostPassword(email);
    }

    public List<PushNotification> getNotifications() {
        // The device's default time zone id, such as "UTC", is the only value sent.
        return mV4Service.getNotifications(TimeZone.getDefault().getID());
    }

    public JsonNode getNewMessages() {
        // Scoped both to the wrapped event and to this device's phone id.
        return mV4Service.getNewMessages(mEventId, InformationsContent.getPhoneId());
    }


    public Response getNewItemsSocialFeed(String resourceName, long resourceID, long lastUpdate) {
        // The wrapped event id and a constant "true" come before the caller's resource name, id
        // and last update value.
        return mV4Service.getNewItemsSocialFeed(mEventId, "true", resourceName, resourceID, lastUpdate);
    }

    public V4Service.RemoteEntityComments postComment(String category, String parent,
                                                            String content, String resourceLinked) {

        return mV4Service.postComment(category, parent, content, resourceLinked);
    }

    public V4Service.RemoteEntityComments likeComment(String id) {
        return mV4Service.likeComment(id);
    }

    public V4Service.RemoteEntityComments likeEntity(String id) {
        return mV4Service.likeEntity(id);
    }

    public V4Service.RemoteEntityComments reportComment(String id) {
        return mV4Service.reportComment(id);
    }

    public V4Service.RemoteEntityComments getComments(String limit, String category) {
        return mV4Service.getComments(limit, category);
    }

    public void registerForPush(String token) {
        try {
            // Sends the wrapped event id, the token, a key, this device's phone id, the language
            // code of the default locale (for example "fr") and the platform name "android".
            mV4Service.registerForPush(mEventId, token, "YOUR_PUSH_API_KEY",
                    InformationsContent.getPhoneId(), Locale.getDefault().getLanguage(), "android");
        } catch (UnknownEventException e) {

        }
    }

    public void unregisterForPush() {
        try {
            // Sends the same event, device, language and platform values as registerForPush,
            // without the token and key.
            mV4Service.unregisterForPush(mEventId, InformationsContent.getPhoneId(),
                    Locale.getDefault().getLanguage(), "android");
        } catch (UnknownEventException e) {

        }
    }

    public void sendStats(String json) {
        try {
            mV4Service.sendStats(json);
        } catch (UnknownEventException e) {

        }
    }

    public Response sendMyVisit(String appId, boolean isPublic, String myVisit) {
        // Arguments are reordered for the service: a constant "true" and the wrapped event id come
        // first, and appId goes last.
        return mV4Service.sendMyVisit("true", mEventId, isPublic, myVisit, appId);
    }

    public Response uploadMyVisitFile(String fileId, TypedFile typedFile, long noteTimestamp, String type) {
        // noteTimestamp is sent as its decimal string, so 42 becomes "42".
        return mV4Service.uploadMyVisitFile(fileId, String.valueOf(noteTimestamp), typedFile, type);
    }

    public Response uploadPhotoboothPicture(String mediaExtension, TypedFile photo, String identity, long spaceId) {
        // The photo moves to the last argument, after identity and spaceId.
        return mV4Service.uploadPhotoboothPicture(mediaExtension, identity, spaceId, photo);
    }

    public Response getProtectedResource(String url) {
        return mV4Service.getProtectedResource(url);
    }

    public void sendLeads(final SyncLeadsList syncLeadsList) {
        // Returns at once; the callback below runs when the request completes and is the only
        // place the outcome is handled, since nothing is returned to the caller.
        mV4Service.sendLeadsSync(mEventId, syncLeadsList, new Callback<Response>() {

            @Override
            public void success(Response response, Response response2) {
                // The static field is set first and parseResponse is called after it with no
                // argument, so the field already holds this response when parsing starts.
                LeadsLicenceTask.mResponse = response;
                LeadsLicenceTask.parseResponse();
            }

            @Override
            public void failure(RetrofitError error) {
                // Save if leads list failed
                if (syncLeadsList != null) {
                    // The unsent list is kept as JSON under a key ending in the event id, for
                    // example "not_synchronized_leads_list42" for event 42, so each event keeps
                    // one saved list and a later failure overwrites the earlier one.
                    Gson gson = new Gson();
                    String leadsJson = gson.toJson(syncLeadsList);
                    SharedPreferences.Editor editor = Application.getInstance().getPreferences().edit();
                    editor.putString("not_synchronized_leads_list" + mEventId, leadsJson);
                    // apply writes the preferences in the background without blocking the
                    // callback.
                    editor.apply();
                }

                // Refresh the stored leads encounters and qualifiers of this event after a failed sending
                Application.getInstance().updateLeadsEncounterSharedPreferences(mEventId);
                Application.getInstance().updateLeadsQualifierSharedPreferences(mEventId);

                // The false flag marks the scanned leads sync as failed for listeners of this
                // event; both events are posted even when syncLeadsList is null.
                EventBus.getDefault().post(new OnScannedLeadsSyncEvent(mEventId, false));
                EventBus.getDefault().post(new OnLeadsQualifierSyncEvent(mEventId));
            }
        });
    }

    public Response getSyncLeads() {
        return mV4Service.getSyncLeads(mEventId, "");
    }

    public Response sendNotSynchronizededLeads(SyncLeadsList syncLeadsList) {
        // Sends only when the list exists and at least one of its leads or qualifiers lists has
        // entries; a null list or two empty lists falls through to a plain fetch, so the caller
        // gets a Response either way.
        if (syncLeadsList != null &&
                (!CollectionsUtils.isEmpty(syncLeadsList.getSyncLeadsList()) || !CollectionsUtils.isEmpty(syncLeadsList.getSyncLeadsQualifiersList()))
                ) {
            return mV4Service.sendNotSynchronizededLeads(mEventId, syncLeadsList);
        } else {
            return mV4Service.getSyncLeads(mEventId, "");
        }
    }

    public Response getTrafficLights(String type) {
        return mV4Service.getTrafficLights(mEventId, type);
    }

    public  Response consentGDPR(int id) {
        Date date = new Date();
        // Milliseconds since the epoch, taken at the moment of the call.
        long timestamp = date.getTime();
        return mV4Service.consentGDPR(timestamp, id);
    }

    public Response refuseGDPR(int id) {
        Date date = new Date();
        // Same call-time timestamp as consentGDPR, sent with the refusal instead.
        long timestamp = date.getTime();
        return mV4Service.refuseGDPR(timestamp, id);
    }

}
