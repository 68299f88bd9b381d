package com.alsadex.exceptions;

import com.alsadex.Application;

/**
 * Records the time of an uncaught exception, then hands it to the handler that was the default
 * one before this handler was built.
 */
public class GoomeoExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mPreviousHandler;

    public GoomeoExceptionHandler() {
        mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Application.getInstance().setLastCrashTime();
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, throwable);
        }
    }
}
