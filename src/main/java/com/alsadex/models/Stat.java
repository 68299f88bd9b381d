/*
 * Holds one recorded item as a type, a timestamp and a data string. It carries no Jackson
 * annotation, so by Jackson's default an unknown key in the JSON fails the read instead of being
 * skipped, unless the ObjectMapper is set up otherwise.
 */
package com.alsadex.models;

/**
 * Entity mapped to table "STAT".
 */
public class Stat {

    private Long id;
    private String type;
    /**
     * A boxed Long that can be null, unlike the primitive long timestamp in Statistic.
     */
    private Long timestamp;
    private String data;

    public Stat() {
    }

    public Stat(Long id) {
        this.id = id;
    }

    public Stat(Long id, String type, Long timestamp, String data) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
