/*
 * Holds the eight fields of one person read from a badge and saves them for the current event.
 * TechEventBadgeParser builds it from the reply text, then saveInSharedPreferences writes the
 * fields with the scanned code into the app's preferences, under keys that end with the event id.
 */
package com.alsadex.modules.badge;

import android.content.SharedPreferences;

import com.alsadex.Application;

/**
 * A person read from a scanned badge.
 */
public class GenericBadge {

    /**
     * Any field may be null when the reply held fewer than eight ';'-separated fields.
     */
    private String mLastname;
    private String mFirstname;
    private String mCompany;
    private String mFunction;
    private String mMail;
    private String mPhone;
    private String mAddress;
    private String mWebsite;

    public GenericBadge(String lastname, String firstname, String company, String function,
                        String mail, String phone, String address, String website) {
        mLastname = lastname;
        mFirstname = firstname;
        mCompany = company;
        mFunction = function;
        mMail = mail;
        mPhone = phone;
        mAddress = address;
        mWebsite = website;
    }

    /**
     * Stores the person under the current event's social_person_* keys (the keys that
     * NetworkingModuleProvider.clearSocialPerson clears), with the scanned code as badge.
     */
    public void saveInSharedPreferences(String code) {
        // The event is read at save time, so event 42 gives keys such as "social_person_badge_42",
        // and each event keeps its own person.
        final long eventId = Application.getInstance().getEventId();
        final SharedPreferences.Editor editor = Application.getInstance().getPreferences().edit();
        editor.putString(String.format("social_person_badge_%d", eventId), code);
        editor.putString(String.format("social_person_lastname_%d", eventId), mLastname);
        editor.putString(String.format("social_person_name_%d", eventId), mFirstname);
        editor.putString(String.format("social_person_company_%d", eventId), mCompany);
        editor.putString(String.format("social_person_function_%d", eventId), mFunction);
        editor.putString(String.format("social_person_mail_%d", eventId), mMail);
        editor.putString(String.format("social_person_phone_%d", eventId), mPhone);
        editor.putString(String.format("social_person_address_%d", eventId), mAddress);
        editor.putString(String.format("social_person_website_%d", eventId), mWebsite);
        // apply commits all nine values together in memory and writes them to disk in the
        // background.
        editor.apply();
    }
}
