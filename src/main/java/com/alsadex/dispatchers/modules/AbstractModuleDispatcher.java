package com.alsadex.dispatchers.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Base of the module dispatchers: each one turns a module (and optionally one of its elements)
 * into an intent to the screen that shows it. An empty target opens the module itself only when
 * launch-if-no-target is set.
 */
public abstract class AbstractModuleDispatcher<T> {

    protected Context mContext;
    private long mEventID;
    private String mModuleID;
    private boolean mLaunchModuleIfNoTarget = false;
    private boolean mNFC = false;

    public AbstractModuleDispatcher(Context context, long eventID) {
        mContext = context;
        mEventID = eventID;
    }

    public long getEventID() {
        return mEventID;
    }

    public String getModuleID() {
        return mModuleID;
    }

    public void setModuleID(String moduleID) {
        mModuleID = moduleID;
    }

    public void setLaunchModuleIfNoTarget(boolean launchModuleIfNoTarget) {
        mLaunchModuleIfNoTarget = launchModuleIfNoTarget;
    }

    /**
     * Marks the intents as coming from an NFC tag.
     */
    public void setNFC(boolean nfc) {
        mNFC = nfc;
    }

    /**
     * The target is converted to the dispatcher's element type, then dispatched.
     */
    public abstract boolean tryDispatch(Object object);

    protected boolean dispatch(T target) {
        if (target == null || TextUtils.isEmpty(target.toString())) {
            return mLaunchModuleIfNoTarget && dispatchToModule();
        }
        return dispatchToElement(target);
    }

    protected abstract boolean dispatchToModule();

    protected abstract boolean dispatchToElement(T elementID);

    /**
     * Every dispatch intent carries the dispatcher's event id ("key_event_id") and, from a tag,
     * "key_nfc". A context that is not an Activity starts it in a new task.
     */
    protected void startActivity(Intent intent) {
        intent.putExtra("key_event_id", mEventID);
        if (mNFC) {
            intent.putExtra("key_nfc", true);
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
