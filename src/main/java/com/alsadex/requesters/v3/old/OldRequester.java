package com.alsadex.requesters.v3.old;

import com.alsadex.Application;
import com.alsadex.requesters.exceptions.NetworkException;
import com.alsadex.requesters.exceptions.RequesterException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A plain HTTP call to the v3 API host. The caller reads and closes the returned body.
 */
abstract class OldRequester {

    protected static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e); // UTF-8 is always supported
        }
    }

    /**
     * GET on path when form is null, otherwise a form-encoded POST of form. A status of 400 or more
     * gives a RequesterException; a connection failure gives a NetworkException.
     */
    protected InputStream execute(String path, String form) throws RequesterException, NetworkException {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(Application.getApiV3Host() + path).openConnection();
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                final OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            final int status = connection.getResponseCode();
            if (status >= 400) {
                connection.disconnect();
                throw new RequesterException("HTTP " + status + " on " + path, null);
            }
            return connection.getInputStream();
        } catch (IOException e) {
            throw new NetworkException(e.getMessage(), e);
        }
    }
}
