/*
 * Sends the event's visit to the v4 service as one JSON object. Three tables of the event's
 * database are each loaded whole: the favourites, the notes and the map tours. The object is
 * posted with the package name and a public flag. On success, the event's last visit update time
 * is set to now. The result follows GETask: 1 when sent, 3 on a timeout or with no network so the
 * task runs again, and 2 on any other error.
 */
package com.alsadex.common.tasks;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.models.Visit;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.NetworkUtils;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Sends the user's visit of an event to the server: the favourites (MvLns), the notes
 * (MvLnsAnnotationNote) and the map tours (MvMapTour).
 */
public class SendMyVisitTask extends GETask {

    /**
     * No-argument constructor for Jackson.
     */
    public SendMyVisitTask() {}

    /**
     * Not forced by default; force is only stored in GETask.
     */
    public SendMyVisitTask(long eventId) {
        this(eventId, false);
    }

    public SendMyVisitTask(long eventId, boolean force) {
        super(eventId, force);
    }

    @Override
    protected int internalExecute(Context context) {
        // 1: sent, 2: failed, 3: retry later
        int result = 2;
        try {
            DaoSession daoSession = Application.getInstance().getDaoSession(getEventId());
            // valueToTree turns each loaded list into a JSON array of the entities' Jackson
            // properties.
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode myVisit = mapper.createObjectNode();
            myVisit.set("favorites", mapper.valueToTree(daoSession.getMvLnsDao().loadAll()));
            myVisit.set("notes", mapper.valueToTree(daoSession.getMvLnsAnnotationNoteDao().loadAll()));
            myVisit.set("mapTours", mapper.valueToTree(daoSession.getMvMapTourDao().loadAll()));

            // The visit is public when its module's checkbox is checked.
            List<Visit> visits = daoSession.getVisitDao().loadAll();
            // Only the first Visit row counts; with no rows, or a checkbox value
            // BooleanUtils.isTrue rejects, the visit is sent as private.
            boolean isPublic = !visits.isEmpty() && BooleanUtils.isTrue(visits.get(0).getCheckboxChecked());

            Application.getInstance().getJacksonV4Service(getEventId())
                    .sendMyVisit(context.getPackageName(), isPublic, myVisit.toString());
            // Set only after sendMyVisit returns, so a failed send keeps the previous time.
            Application.getInstance().setLastMyVisitUpdateTimestamp(getEventId(), System.currentTimeMillis());
            result = 1;
        } catch (RetrofitError e) {
            // Only a timeout or a missing network turns the result into 3; other Retrofit errors
            // leave it at 2.
            if (e.getCause() instanceof SocketTimeoutException || !NetworkUtils.hasNetwork()) {
                Timber.w(e, "Network error while sending the visit, trying again later");
                result = 3;
            } else {
                Timber.e(e, "Failed to send the visit");
            }
        } catch (Exception e) {
            // Any other failure, such as a database error, keeps the result at 2, so the task is
            // dropped.
            Timber.e(e, "Failed to send the visit");
        }
        return result;
    }

    @Override
    public String toString() {
        return "SendMyVisitTask{eventId=" + getEventId() + '}';
    }
}
