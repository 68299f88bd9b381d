package com.alsadex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alsadex.common.tasks.GETask;
import com.alsadex.common.tasks.TasksManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Runs the tasks queued in TasksManager, one at a time on a background thread, and stops once
 * the queue is empty. A task that asks to be run later is queued again at the end of the run, for
 * the next start of the service.
 */
public class UploadTaskService extends Service {

    private ExecutorService mExecutor;

    public static void startService(Context context) {
        context.startService(new Intent(context, UploadTaskService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runTasks();
                // Stops only if no start came after this one; a later start runs the queue again.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void runTasks() {
        List<GETask> retryLater = new ArrayList<>();
        GETask task;
        while ((task = TasksManager.getInstance().poll()) != null) {
            Timber.d("Running %s", task);
            int result;
            try {
                result = task.execute(this);
            } catch (Throwable t) {
                Timber.e(t, "Task %s failed", task);
                result = 2;
            }
            if (result == 3) {
                retryLater.add(task);
            }
        }
        for (GETask retry : retryLater) {
            TasksManager.getInstance().addIfNotExists(retry);
        }
    }

    @Override
    public void onDestroy() {
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
