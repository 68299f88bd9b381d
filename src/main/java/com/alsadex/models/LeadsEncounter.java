/*
 * Holds one scanned lead and turns it into CSV. Named values live in two places: comment1 to
 * comment5 in their own fields, every other field type inside the fields JSON object, and getData
 * and setData route each key to the right place. generateCSVHeader and generateCSVString build
 * matching column lists from the same sources, the event's QR code fields and the comments count
 * from LeadsSettings, then both pass through joinCSV for quoting.
 */
package com.alsadex.models;

import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.LeadsQualifierQualifiersDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A scanned lead. The values of its QR code fields are kept by field type in "fields" (a JSON
 * object); comments have their own columns. Also written to the preferences with Gson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsEncounter {

    private Long id;
    private String badge;
    /**
     * Written to CSV as day/month/year hours:minutes; null gives an empty cell.
     */
    private java.util.Date scan_date;
    private Boolean isSynchronized;
    private Boolean isDeleted;
    private String comment1;
    private String comment2;
    private String comment3;
    private String comment4;
    private String comment5;
    /**
     * Comma-separated qualifier ids, as written by setQualifiersIdArray and split again in
     * generateCSVString.
     */
    private String qualifiersId;
    private String tracker;
    private String city_tracker;
    /**
     * JSON object text mapping field types to values; null or empty reads as an empty map.
     */
    private String fields;

    // KEEP FIELDS - put your custom fields here
    private static final Type FIELDS_TYPE = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
    // KEEP FIELDS END

    public LeadsEncounter() {
    }

    public LeadsEncounter(Long id) {
        this.id = id;
    }

    public LeadsEncounter(Long id, String badge, java.util.Date scan_date, Boolean isSynchronized, Boolean isDeleted, String comment1, String comment2, String comment3, String comment4, String comment5, String qualifiersId, String tracker, String city_tracker, String fields) {
        this.id = id;
        this.badge = badge;
        this.scan_date = scan_date;
        this.isSynchronized = isSynchronized;
        this.isDeleted = isDeleted;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.comment3 = comment3;
        this.comment4 = comment4;
        this.comment5 = comment5;
        this.qualifiersId = qualifiersId;
        this.tracker = tracker;
        this.city_tracker = city_tracker;
        this.fields = fields;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public java.util.Date getScan_date() {
        return scan_date;
    }

    public void setScan_date(java.util.Date scan_date) {
        this.scan_date = scan_date;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getComment1() {
        return comment1;
    }

    public void setComment1(String comment1) {
        this.comment1 = comment1;
    }

    public String getComment2() {
        return comment2;
    }

    public void setComment2(String comment2) {
        this.comment2 = comment2;
    }

    public String getComment3() {
        return comment3;
    }

    public void setComment3(String comment3) {
        this.comment3 = comment3;
    }

    public String getComment4() {
        return comment4;
    }

    public void setComment4(String comment4) {
        this.comment4 = comment4;
    }

    public String getComment5() {
        return comment5;
    }

    public void setComment5(String comment5) {
        this.comment5 = comment5;
    }

    public String getQualifiersId() {
        return qualifiersId;
    }

    public void setQualifiersId(String qualifiersId) {
        this.qualifiersId = qualifiersId;
    }

    public String getTracker() {
        return tracker;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public String getCity_tracker() {
        return city_tracker;
    }

    public void setCity_tracker(String city_tracker) {
        this.city_tracker = city_tracker;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    // KEEP METHODS - put your custom methods here
    /** The name shown in the leads list: first and last name, else the company, else the badge. */
    @JsonIgnore
    public String getLeadsListDiplayName() {
        String firstname = getData("firstname");
        String lastname = getData("lastname");
        // Each missing part becomes empty before joining, then trim drops stray spaces: firstname
        // Ana with no lastname gives Ana, and both missing gives an empty string, which sends the
        // method on to the company.
        String name = ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
        if (TextUtils.isEmpty(name)) {
            name = getData("company");
        }
        // If the company is empty too, the badge is returned, which may itself be null.
        return TextUtils.isEmpty(name) ? badge : name;
    }

    /** The value of a field type; comment1 to comment5 are the comments. */
    public String getData(String fieldType) {
        // A switch on a String throws NullPointerException for a null fieldType.
        switch (fieldType) {
            case "comment1": return comment1;
            case "comment2": return comment2;
            case "comment3": return comment3;
            case "comment4": return comment4;
            case "comment5": return comment5;
            // Each call parses the whole JSON again; a key not present gives null.
            default: return readFields().get(fieldType);
        }
    }

    /** Stores the value of a field type. Section rows (keys "section...") hold no value. */
    public void setData(String key, String value) {
        switch (key) {
            case "comment1": comment1 = value; break;
            case "comment2": comment2 = value; break;
            case "comment3": comment3 = value; break;
            case "comment4": comment4 = value; break;
            case "comment5": comment5 = value; break;
            default:
                // Any key starting with section, not only the exact word, is dropped without
                // storing anything.
                if (key.startsWith("section")) {
                    return;
                }
                // Read-modify-write: the map is parsed, changed and written back whole; being a
                // LinkedHashMap, existing keys keep their position and a new key goes last.
                Map<String, String> map = readFields();
                map.put(key, value);
                fields = new Gson().toJson(map, FIELDS_TYPE);
        }
    }

    /** Stores the checked qualifier ids, comma-separated. */
    public void setQualifiersIdArray(List<String> ids) {
        // A null list stores null, an empty list an empty string, and ids 3 and 7 store 3,7; ids
        // must not contain commas, since generateCSVString splits on them.
        qualifiersId = ids == null ? null : TextUtils.join(",", ids);
    }

    /**
     * The CSV header: the lead's key (id for vCard leads, badge otherwise), the scan date, the
     * labels of the QR code fields in display order, the comments, the qualifiers and the trackers.
     */
    public String generateCSVHeader(String separator, boolean isVCard) {
        // The column order here must stay identical to generateCSVString, which fills the same
        // slots value by value; adding a column in one without the other shifts every later cell.
        List<String> columns = new ArrayList<>();
        columns.add(isVCard ? "id" : "badge");
        columns.add("scan_date");
        for (LeadsQRCodeFields field : getCSVFields()) {
            // A field with an empty label falls back to its type as the column title.
            columns.add(TextUtils.isEmpty(field.getLabel()) ? field.getType() : field.getLabel());
        }
        // With a comments number of 3 this adds comment1, comment2 and comment3; a number of 0 or
        // less adds none.
        for (int i = 1; i <= LeadsSettings.getLeadsCommentsNumber(); i++) {
            columns.add("comment" + i);
        }
        columns.add("qualifiers");
        columns.add("tracker");
        columns.add("city_tracker");
        return joinCSV(columns, separator);
    }

    /** One CSV row, in the columns of generateCSVHeader. */
    public String generateCSVString(String separator, boolean isVCard) {
        List<String> columns = new ArrayList<>();
        columns.add(isVCard ? String.valueOf(id) : badge);
        // A new SimpleDateFormat per call, since that class is not thread-safe and must not be
        // shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // Times are written in the zone Application reports as current, not the device default.
        format.setTimeZone(Application.getInstance().getCurrentTimeZone());
        columns.add(scan_date == null ? "" : format.format(scan_date));
        for (LeadsQRCodeFields field : getCSVFields()) {
            columns.add(getData(field.getType()));
        }
        for (int i = 1; i <= LeadsSettings.getLeadsCommentsNumber(); i++) {
            columns.add(getData("comment" + i));
        }
        List<String> qualifiers = new ArrayList<>();
        // A null or empty qualifiersId leaves the list empty, so the cell is written as an empty
        // quoted string.
        if (!TextUtils.isEmpty(qualifiersId)) {
            LeadsQualifierQualifiersDao qualifiersDao = Application.getInstance().getCurrentDaoSession().getLeadsQualifierQualifiersDao();
            for (String qualifierId : qualifiersId.split(",")) {
                // One DAO load per id; an id with no stored qualifier is written as the raw id, so
                // ids 3,9 with only 3 stored give the value of 3, a pipe, then 9.
                LeadsQualifierQualifiers qualifier = qualifiersDao.load(qualifierId);
                qualifiers.add(qualifier == null ? qualifierId : qualifier.getValue());
            }
        }
        // Qualifiers share one cell separated by a pipe with spaces; joinCSV quotes the cell, so
        // neither the pipe nor the separator splits it.
        columns.add(TextUtils.join(" | ", qualifiers));
        columns.add(tracker);
        columns.add(city_tracker);
        return joinCSV(columns, separator);
    }

    private Map<String, String> readFields() {
        // Null or empty text, or the JSON literal null, gives a fresh empty LinkedHashMap, while
        // malformed JSON makes Gson throw. Each call returns a new map, so changing it alters
        // nothing until setData writes it back.
        Map<String, String> map = TextUtils.isEmpty(fields) ? null : new Gson().<Map<String, String>>fromJson(fields, FIELDS_TYPE);
        return map == null ? new LinkedHashMap<String, String>() : map;
    }

    /** The QR code fields of the event in display order, without the section rows. */
    private static List<LeadsQRCodeFields> getCSVFields() {
        LeadsQRCode qrCode = LeadsQRCode.getLeadsQRCode();
        List<LeadsQRCodeFields> fields = new ArrayList<>();
        for (LeadsQRCodeFields field : qrCode.getLeadsQRCodeFieldsList()) {
            // Only the exact type section is excluded here, while setData skips every key
            // beginning with section.
            if (!"section".equals(field.getType())) {
                fields.add(field);
            }
        }
        // The method returns this same list after the call, so the display order relies on
        // sortByOrderDisplay reordering its argument.
        qrCode.sortByOrderDisplay(fields);
        return fields;
    }

    /** Each value is quoted, with its quotes doubled. */
    private static String joinCSV(List<String> values, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Null values become empty cells, and each value is wrapped in quotes with inner
            // quotes doubled: a"b becomes "a""b", so separators and line breaks inside a value
            // stay in one cell.
            String value = values.get(i) == null ? "" : values.get(i);
            builder.append('"').append(value.replace("\"", "\"\"")).append('"');
        }
        return builder.toString();
    }
    // KEEP METHODS END

}
