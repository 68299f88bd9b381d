/*
 * Holds a statistic as its type, timestamp and data string. The id is a boxed Long that may be
 * null, while the timestamp is a primitive long. Like Stat, it has no Jackson annotation.
 */
package com.alsadex.models;

/**
 * A usage statistic waiting to be sent: its type, time (ms) and StatsFormatter payload.
 */
public class Statistic {

    private Long id;
    private String type;
    /**
     * Primitive, so it can never be null and defaults to 0 when not set. A value of 0 read as
     * milliseconds is the epoch start.
     */
    private long timestamp;
    private String data;

    public Statistic() {
    }

    public Statistic(Long id) {
        this.id = id;
    }

    public Statistic(Long id, String type, long timestamp, String data) {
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
