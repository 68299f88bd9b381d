package com.alsadex.common.tasks;

import java.util.LinkedList;

import timber.log.Timber;

/**
 * The queue of the tasks waiting for UploadTaskService, first to run at the head.
 */
public class TasksManager {

    private static TasksManager sInstance;

    private final LinkedList<GETask> mTasks = new LinkedList<>();

    public static synchronized TasksManager getInstance() {
        if (sInstance == null) {
            sInstance = new TasksManager();
        }
        return sInstance;
    }

    /**
     * Puts the task at the head, in place of the same task queued before.
     */
    public synchronized void addFirstAndRemoveSame(GETask task) {
        while (mTasks.remove(task)) {
            Timber.d("Same task removed: %s", task);
        }
        mTasks.addFirst(task);
    }

    /**
     * Puts the task at the tail unless the same task is queued.
     */
    public synchronized void addIfNotExists(GETask task) {
        if (!mTasks.contains(task)) {
            mTasks.addLast(task);
        }
    }

    /**
     * Takes the task at the head, null when none is queued.
     */
    public synchronized GETask poll() {
        return mTasks.pollFirst();
    }
}
