package com.alsadex.common.busevents.social;

import android.content.Intent;

/**
 * Posted when the server needs the user to sign in for the event. The intent starts again the
 * work that needed it, once signed in.
 */
public class OnNeedAuthEvent {

    private final long mEventId;
    private final Intent mIntent;

    public OnNeedAuthEvent(long eventId, Intent intent) {
        mEventId = eventId;
        mIntent = intent;
    }

    public long getEventId() {
        return mEventId;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
