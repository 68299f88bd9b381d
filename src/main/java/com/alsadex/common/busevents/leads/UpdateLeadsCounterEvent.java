package com.alsadex.common.busevents.leads;

/**
 * Told when the number of leads has changed.
 */
public interface UpdateLeadsCounterEvent {

    void onUpdateLeadsCounter();
}
