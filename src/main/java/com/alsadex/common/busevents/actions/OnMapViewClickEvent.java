package com.alsadex.common.busevents.actions;

/**
 * Posted when a map row of an entity sheet is tapped, with its coordinates.
 */
public class OnMapViewClickEvent {

    private final long mEventId;
    private final String[][] mCoord;

    public OnMapViewClickEvent(long eventId, String[][] coord) {
        mEventId = eventId;
        mCoord = coord;
    }

    public long getEventId() {
        return mEventId;
    }

    public String[][] getCoord() {
        return mCoord;
    }
}
