package com.alsadex.requesters;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.Application;
import com.alsadex.exceptions.GEErrorFactory;
import com.alsadex.requesters.v4.AuthService;
import com.alsadex.requesters.v4.V4Service;
import com.alsadex.requesters.v4.V4ServiceWrapper;
import com.alsadex.utils.InformationsContent;
import com.alsadex.utils.JacksonUtils;

import java.io.IOException;
import java.io.InputStream;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Builds the REST services of the v4 API for one event.
 */
public class RestAdapterFactory {

    private static final ObjectMapper sObjectMapper = JacksonUtils.buildObjectMapper();

    public static V4ServiceWrapper buildV4RestService(long eventId) {
        return buildV4RestService(eventId, false);
    }

    /**
     * With force, requests ask every cache on the way for fresh answers.
     */
    public static V4ServiceWrapper buildV4RestService(long eventId, boolean force) {
        RestAdapter restAdapter = buildRestAdapter(eventId, true, force);
        return V4ServiceWrapper.wrap(restAdapter.create(V4Service.class), eventId);
    }

    /**
     * In licence mode the user signs in with the licence's own credentials, so the profile's
     * access token is not sent.
     */
    public static AuthService buildAuthRestService(long eventId, boolean isLicenceMode) {
        return buildRestAdapter(eventId, !isLicenceMode, false).create(AuthService.class);
    }

    private static RestAdapter buildRestAdapter(final long eventId, final boolean sendToken, final boolean force) {
        return new RestAdapter.Builder()
                .setEndpoint(Application.getApiV4Host())
                .setConverter(new JacksonConverter(sObjectMapper))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // Read on each request, so a token stored after a login is used at once.
                        String token = Application.getInstance().getAccessToken(eventId);
                        if (sendToken && !TextUtils.isEmpty(token)) {
                            request.addHeader("Authorization", "Bearer " + token);
                        }
                        request.addHeader("X-Event-Id", String.valueOf(eventId));
                        request.addHeader("X-Phone-Id", InformationsContent.getPhoneId());
                        if (force) {
                            request.addHeader("Cache-Control", "no-cache");
                        }
                    }
                })
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        Throwable error = readError(cause.getResponse());
                        return error != null ? error : cause;
                    }
                })
                .build();
    }

    /**
     * Maps a JSON error body {"code": .., "reason": "..", "info": ".."} to its exception. Returns
     * null without a response, with a body that is not JSON or with an unknown reason.
     */
    private static Throwable readError(Response response) {
        if (response == null || response.getBody() == null) {
            return null;
        }
        try (InputStream in = response.getBody().in()) {
            JsonNode json = sObjectMapper.readTree(in);
            if (json == null || !json.hasNonNull("reason")) {
                return null;
            }
            String info = json.hasNonNull("info") ? json.get("info").asText() : null;
            return GEErrorFactory.build(response.getStatus(), json.get("reason").asText(), info, json);
        } catch (IOException e) {
            return null;
        }
    }
}
