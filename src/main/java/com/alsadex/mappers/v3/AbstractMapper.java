/*
 * Holds the base state shared by mappers: the part being mapped, the maximum progress, the last
 * progress (starting at zero), and a progress event whose flag is true only when maxProgress is
 * positive.
 */
package com.alsadex.mappers.v3;

import com.alsadex.common.busevents.initupdate.NotifyInitUpdateProgressEvent;

public abstract class AbstractMapper {
    protected MapperFactory.Part mPart;
    private long mMaxProgress;
    private int mLastProgress;
    private NotifyInitUpdateProgressEvent mNotifyUpdateInitProgressEvent;

    public AbstractMapper(MapperFactory.Part part, long maxProgress) {
        this.mPart = part;
        this.mMaxProgress = maxProgress;
        this.mLastProgress = 0;
        mNotifyUpdateInitProgressEvent = new NotifyInitUpdateProgressEvent(0L, maxProgress > 0L, 0);
    }

}
