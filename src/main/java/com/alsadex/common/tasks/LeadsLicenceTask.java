package com.alsadex.common.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsSynchronizedEvent;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.SyncLeadsList;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Synchronises the leads of an event with the server, which accounts them to the exhibitor's
 * licence. The end is posted as OnLeadsSynchronizedEvent.
 */
public class LeadsLicenceTask extends GETask {

    /**
     * The last answer of a leads synchronisation, read by parseResponse.
     */
    public static Response mResponse;

    /**
     * No-argument constructor for Jackson.
     */
    public LeadsLicenceTask() {}

    public LeadsLicenceTask(long eventId) {
        super(eventId, false);
    }

    @Override
    protected int internalExecute(Context context) {
        // 1: sent, 2: failed, 3: retry later
        int result;
        String key = "not_synchronized_leads_list" + getEventId();
        try {
            // The leads whose sending failed before (see V4ServiceWrapper.sendLeads). Without
            // any, the server's leads are fetched.
            String json = Application.getInstance().getPreferences().getString(key, null);
            SyncLeadsList syncLeadsList = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SyncLeadsList.class);
            mResponse = Application.getInstance().getJacksonV4Service(getEventId()).sendNotSynchronizededLeads(syncLeadsList);
            result = parseResponse() == 1 ? 1 : 2;
            if (result == 1) {
                Application.getInstance().getPreferences().edit().remove(key).apply();
            }
        } catch (RetrofitError e) {
            Timber.w(e, "Leads synchronisation failed");
            result = e.getKind() == RetrofitError.Kind.NETWORK ? 3 : 2;
        } catch (RuntimeException e) {
            Timber.w(e, "Leads synchronisation refused");
            result = 2;
        }
        EventBus.getDefault().post(new OnLeadsSynchronizedEvent(true, result));
        return result;
    }

    /**
     * 1 when mResponse is a successful answer, 0 otherwise.
     */
    public static int parseResponse() {
        return mResponse != null && mResponse.getStatus() >= 200 && mResponse.getStatus() < 300 ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LeadsLicenceTask{eventId=" + getEventId() + '}';
    }
}
