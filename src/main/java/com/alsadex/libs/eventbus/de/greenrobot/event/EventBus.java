package com.alsadex.libs.eventbus.de.greenrobot.event;

/**
 * The app's event bus: greenrobot EventBus 2.4 under the app's own package. Subscribers declare
 * public onEvent, onEventMainThread, onEventBackgroundThread or onEventAsync methods taking the
 * event class.
 */
public class EventBus extends de.greenrobot.event.EventBus {

    private static volatile EventBus sDefaultInstance;

    /**
     * The one bus that the whole app posts to.
     */
    public static EventBus getDefault() {
        if (sDefaultInstance == null) {
            synchronized (EventBus.class) {
                if (sDefaultInstance == null) {
                    sDefaultInstance = new EventBus();
                }
            }
        }
        return sDefaultInstance;
    }
}
