package com.alsadex.common.tasks;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A piece of work for an event that TasksManager queues and UploadTaskService runs. Two tasks
 * are the same when they are of the same class and for the same event.
 */
public abstract class GETask {

    @JsonProperty("eventId")
    private long eventId;

    @JsonProperty("force")
    private boolean force;

    /**
     * No-argument constructor for Jackson.
     */
    public GETask() {}

    public GETask(long eventId, boolean force) {
        this.eventId = eventId;
        this.force = force;
    }

    public long getEventId() {
        return eventId;
    }

    /**
     * Runs the task. 1: done, 2: failed (the task is dropped), 3: to be run again later.
     */
    protected abstract int internalExecute(Context context);

    public int execute(Context context) {
        return internalExecute(context);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((GETask) o).eventId == eventId;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().hashCode() + (int) (eventId ^ (eventId >>> 32));
    }
}
