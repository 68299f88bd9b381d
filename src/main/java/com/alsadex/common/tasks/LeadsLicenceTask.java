package com.alsadex.common.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsQualifierSyncEvent;
import com.alsadex.common.busevents.leads.OnLeadsSynchronizedEvent;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.models.SyncLeadsList;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Synchronises the leads of an event with the server, which accounts them to the exhibitor's
 * licence. The end is posted as OnLeadsSynchronizedEvent.
 * <p>
 * The server answers every synchronisation with all it holds for the event:
 * {"syncLeadsList": [leads], "syncLeadsQualifiersList": [qualifiers]}. parseResponse stores the
 * qualifiers and marks synchronised the local leads that the server holds as they are.
 */
public class LeadsLicenceTask extends GETask {

    /**
     * The last answer of a leads synchronisation, read by parseResponse.
     */
    public static Response mResponse;

    private static final ObjectMapper sObjectMapper = new ObjectMapper();

    /**
     * No-argument constructor for Jackson.
     */
    public LeadsLicenceTask() {}

    public LeadsLicenceTask(long eventId) {
        super(eventId, false);
    }

    @Override
    protected int internalExecute(Context context) {
        // 1: sent, 2: failed, 3: retry later. The leads not synchronised yet include those whose
        // sending failed before (see V4ServiceWrapper.sendLeads); without any, the server's leads
        // are fetched.
        int result = sendNotSyncLeads(context, getEventId(), "");
        if (result == 1 && parseResponse(mResponse, getEventId()) != 1) {
            result = 2;
        }
        if (result == 1) {
            Application.getInstance().getPreferences().edit().remove("not_synchronized_leads_list" + getEventId()).apply();
        }
        EventBus.getDefault().post(new OnLeadsSynchronizedEvent(true, result));
        return result;
    }

    /**
     * Sends every lead of the event that is not synchronised (deleted ones included) and keeps
     * the answer in mResponse for parseResponse. since is the date the answer should start from;
     * the v4 API answers with every lead ("").
     * Blocking: runs off the main thread. 1: sent, 2: refused, 3: no network.
     */
    public static int sendNotSyncLeads(Context context, long eventId, String since) {
        List<LeadsEncounter> leads = Application.getInstance().getDaoSession(eventId).getLeadsEncounterDao().queryBuilder()
                .whereOr(LeadsEncounterDao.Properties.IsSynchronized.eq(false), LeadsEncounterDao.Properties.IsSynchronized.isNull())
                .list();
        mResponse = null;
        try {
            mResponse = Application.getInstance().getJacksonV4Service(eventId).sendNotSynchronizededLeads(new SyncLeadsList(leads, null));
            return 1;
        } catch (RetrofitError e) {
            Timber.w(e, "Cannot send the leads of event %d", eventId);
            return e.getKind() == RetrofitError.Kind.NETWORK ? 3 : 2;
        } catch (RuntimeException e) {
            // An error answer of the server, mapped by GEErrorFactory
            Timber.w(e, "Leads of event %d refused", eventId);
            return 2;
        }
    }

    /**
     * Sends one lead at once, just scanned or changed. The answer goes to parseResponse; a
     * failure keeps the lead for the next synchronisation. Nothing is sent for a null lead.
     */
    public static void syncLeads(LeadsEncounter encounter, long eventId) {
        if (encounter == null) {
            return;
        }
        List<LeadsEncounter> leads = new ArrayList<>();
        leads.add(encounter);
        Application.getInstance().getJacksonV4Service(eventId).sendLeads(new SyncLeadsList(leads, null));
    }

    /**
     * Tells the server that the lead is deleted. The caller then marks it deleted locally; it
     * stays to be synchronised until the server has it.
     */
    public static void deleteLeads(LeadsEncounter encounter, String leadsId, long eventId) {
        Timber.d("Deleting lead %s", leadsId);
        encounter.setIsDeleted(true);
        encounter.setIsSynchronized(false);
        syncLeads(encounter, eventId);
    }

    /**
     * Reads mResponse into the current event's database (the task reads its answer into its own
     * event's): the qualifiers, and the synchronised state of each local lead that the server
     * holds with the same content. 1 when the answer is a successful one that could be read, 0
     * otherwise.
     */
    public static int parseResponse() {
        return parseResponse(mResponse, Application.getInstance().getEventId());
    }

    private static synchronized int parseResponse(Response response, long eventId) {
        if (response == null || response.getStatus() < 200 || response.getStatus() >= 300 || response.getBody() == null) {
            return 0;
        }

        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        try (InputStream in = response.getBody().in()) {
            JsonNode json = sObjectMapper.readTree(in);

            JsonNode qualifiers = json.path("syncLeadsQualifiersList");
            for (JsonNode qualifier : qualifiers) {
                daoSession.getLeadsQualifierQualifiersDao().insertOrReplace(
                        new LeadsQualifierQualifiers(qualifier.path("_id").asText(), qualifier.path("value").asText(null)));
            }

            LeadsEncounterDao leadsEncounterDao = daoSession.getLeadsEncounterDao();
            for (JsonNode lead : json.path("syncLeadsList")) {
                LeadsEncounter encounter = lead.hasNonNull("id") ? leadsEncounterDao.load(lead.get("id").asLong()) : null;
                // The server holds the lead as it was sent: the same JSON, read the same way.
                if (encounter != null && sObjectMapper.readTree(sObjectMapper.writeValueAsString(encounter)).equals(lead)) {
                    encounter.setIsSynchronized(true);
                    leadsEncounterDao.update(encounter);
                }
            }

            if (qualifiers.size() > 0) {
                EventBus.getDefault().post(new OnLeadsQualifierSyncEvent(eventId));
            }
            return 1;
        } catch (IOException e) {
            Timber.w(e, "Cannot read the leads answer");
            return 0;
        }
    }

    @Override
    public String toString() {
        return "LeadsLicenceTask{eventId=" + getEventId() + '}';
    }
}
