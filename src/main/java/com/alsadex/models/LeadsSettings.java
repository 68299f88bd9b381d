/*
 * Adds event-level lookups to the leads settings entity. Each static getter loads the settings of
 * the current event through the application's DAO session and returns one field, turning null
 * Booleans into false and a null comment count into 0.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.alsadex.Application;
import com.alsadex.utils.BooleanUtils;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsSettings extends LeadsSettingsBase {

    @SuppressWarnings("unused")
    public LeadsSettings() {
        super();
    }

    @SuppressWarnings("unused")
    public LeadsSettings(Long id) {
        super(id);
    }

    public LeadsSettings(Long id, String mode, Boolean hasShareContact, Boolean isOnline, Integer comments, String label, Boolean isPublic, Boolean noPassword, Long welcomeId, Long inputTextId, Long categoriesId, Long inputLongTextId, Long inputDateId, Long checkboxId, Long exportId) {
        super(id, mode, hasShareContact, isOnline, comments, label, isPublic, noPassword, welcomeId, inputTextId, categoriesId, inputLongTextId, inputDateId, checkboxId, exportId);
    }

    public static final String MODE_FREE = "free";
    public static final String MODE_LICENSE = "licence";
    public static final String MODE_PROFILE = "profil";

    /**
     * Loads every row and returns the last in query order. When the table is empty it returns a
     * fresh, unsaved instance whose fields are null, so callers get a null mode and the default
     * false or 0 values.
     */
    public static LeadsSettings getLeadsSettings() {
        List<LeadsSettings> entries = Application.getInstance().getDaoSession(Application.getInstance().getEventId()).getLeadsSettingsDao().queryBuilder().build().list();
        if (entries.size() > 0) {
            return entries.get(entries.size() - 1);
        }
        return new LeadsSettings();
    }

    public static String getLeadsMode() {
        return getLeadsSettings().getMode();
    }

    public static Boolean getLeadsHasShareContact() {
        return BooleanUtils.falseIfNull(getLeadsSettings().getHasShareContact());
    }

    public static Boolean getLeadsIsOnline() {
        return BooleanUtils.falseIfNull(getLeadsSettings().getIsOnline());
    }

    /**
     * Queries the settings twice, once for the null check and once for the value.
     */
    public static int getLeadsCommentsNumber() {
        return getLeadsSettings().getComments() == null ? 0 : getLeadsSettings().getComments();
    }

    public static Boolean getLeadsHidePassword() {
        return BooleanUtils.falseIfNull(getLeadsSettings().getNoPassword());
    }
}
