package com.alsadex.auth;

import android.accounts.NetworkErrorException;

import com.alsadex.requesters.v4.AuthService;
import com.alsadex.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The blocking calls of the authentication service that answer raw text. Error answers come as
 * the exceptions of GEErrorFactory; a request that cannot reach the server as
 * NetworkErrorException. Runs off the main thread.
 */
public class AuthServiceWrapper {

    private final AuthService mAuthService;

    public AuthServiceWrapper(AuthService authService) {
        mAuthService = authService;
    }

    /**
     * Asks the leads licence of the profile signed in to the event, with the name and the city
     * of the user who scans. The answer is "" (refused), "{}" (granted) or an object with the
     * "tracker" and "cityTracker" the server keeps for the user.
     */
    public String loginLeadsWithProfile(long eventId, String tracker, String cityTracker) throws NetworkErrorException {
        try {
            return readBody(mAuthService.loginLeadsWithProfile(eventId, tracker, cityTracker));
        } catch (RetrofitError e) {
            if (e.getKind() == RetrofitError.Kind.NETWORK) {
                throw new NetworkErrorException(e);
            }
            throw e;
        }
    }

    private static String readBody(Response response) throws NetworkErrorException {
        if (response.getBody() == null) {
            return "";
        }
        try (InputStream in = response.getBody().in()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!StreamUtils.copyStream(in, out)) {
                throw new NetworkErrorException("Cannot read the answer");
            }
            return out.toString("UTF-8").trim();
        } catch (IOException e) {
            throw new NetworkErrorException(e);
        }
    }
}
