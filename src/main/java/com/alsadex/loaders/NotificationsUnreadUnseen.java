package com.alsadex.loaders;

/**
 * Counters shown on the home screen: push notifications not yet seen, push notifications not yet
 * read, and unread attendee messages.
 */
public class NotificationsUnreadUnseen {

    private int mCountUnseen;
    private int mCountUnread;
    private int mCountAttendees;

    public NotificationsUnreadUnseen(int countUnseen, int countUnread, int countAttendees) {
        mCountUnseen = countUnseen;
        mCountUnread = countUnread;
        mCountAttendees = countAttendees;
    }

    public int getCountUnseen() {
        return mCountUnseen;
    }

    public int getCountUnread() {
        return mCountUnread;
    }

    public int getCountAttendees() {
        return mCountAttendees;
    }
}
