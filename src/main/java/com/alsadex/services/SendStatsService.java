package com.alsadex.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.models.Stat;
import com.alsadex.models.Statistic;

import java.util.List;

import timber.log.Timber;

/**
 * Sends the usage statistics saved for an event (Statistic and Stat rows) in one batch, then
 * deletes the rows it sent. On failure the rows stay for the next time.
 */
public class SendStatsService extends IntentService {

    public SendStatsService() {
        super("SendStatsService");
    }

    public static void startService(Context context, long eventId) {
        Intent intent = new Intent(context, SendStatsService.class);
        intent.putExtra("key_event_id", eventId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long eventId = intent.getLongExtra("key_event_id", 0L);
        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        List<Statistic> statistics = daoSession.getStatisticDao().loadAll();
        List<Stat> stats = daoSession.getStatDao().loadAll();
        if (statistics.isEmpty() && stats.isEmpty()) {
            return;
        }

        // One JSON array of {"id", "type", "timestamp", "data"} objects.
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode json = mapper.createArrayNode();
        json.addAll((ArrayNode) mapper.valueToTree(statistics));
        json.addAll((ArrayNode) mapper.valueToTree(stats));

        try {
            Application.getInstance().getJacksonV4Service(eventId).sendStats(json.toString());
            daoSession.getStatisticDao().deleteInTx(statistics);
            daoSession.getStatDao().deleteInTx(stats);
            Timber.d("%d stats sent for event %d", json.size(), eventId);
        } catch (RuntimeException e) {
            Timber.w(e, "Unable to send the stats of event %d", eventId);
        }
    }
}
