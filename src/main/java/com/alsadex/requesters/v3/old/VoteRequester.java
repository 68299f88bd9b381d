package com.alsadex.requesters.v3.old;

import com.alsadex.requesters.exceptions.NetworkException;
import com.alsadex.requesters.exceptions.RequesterException;

import java.io.InputStream;

/**
 * Sends a conference vote: POST {v3 host}/vote with the form fields evt_id and title. The reply is
 * a JSON object {"success": "..."} or {"error": "..."}.
 */
public class VoteRequester extends OldRequester {

    public InputStream request(long eventId, String title) throws RequesterException, NetworkException {
        return execute("/vote", "evt_id=" + eventId + "&title=" + encode(title));
    }
}
