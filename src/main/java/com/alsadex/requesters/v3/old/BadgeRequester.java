package com.alsadex.requesters.v3.old;

import com.alsadex.models.Badge;
import com.alsadex.requesters.exceptions.NetworkException;
import com.alsadex.requesters.exceptions.RequesterException;

import java.io.InputStream;

/**
 * Looks up a scanned badge code: GET {v3 host}/badge?evt_id=..&type=..&code=.., the type being the
 * event's badge configuration type (e.g. "techevent"). The reply is XML (see BadgeHandler).
 */
public class BadgeRequester extends OldRequester {

    private final Badge mBadge;

    public BadgeRequester(Badge badge) {
        mBadge = badge;
    }

    public InputStream request(long eventId, String code) throws RequesterException, NetworkException {
        return execute("/badge?evt_id=" + eventId + "&type=" + encode(mBadge.getType()) + "&code=" + encode(code), null);
    }
}
