package com.alsadex.auth;

/**
 * What the sign-in screen of an event needs: the event, and the hints of its login and password
 * fields (null for none).
 */
public class AuthOptions {

    private long mEvtId;
    private String mLoginHint;
    private String mPasswordHint;

    public AuthOptions(long evtId, String loginHint, String passwordHint) {
        mEvtId = evtId;
        mLoginHint = loginHint;
        mPasswordHint = passwordHint;
    }

    public long getEvtId() {
        return mEvtId;
    }

    public String getLoginHint() {
        return mLoginHint;
    }

    public String getPasswordHint() {
        return mPasswordHint;
    }
}
