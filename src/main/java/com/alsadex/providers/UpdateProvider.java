package com.alsadex.providers;

import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.JsonNode;
import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.DaoMaster;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.LnsFieldDao;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.exceptions.MissingTokenException;
import com.alsadex.mappers.v4.V4Parser;
import com.alsadex.models.Encounter;
import com.alsadex.models.FileObject;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.MvLns;
import com.alsadex.models.MvLnsAnnotationNote;
import com.alsadex.models.MvMapTour;
import com.alsadex.models.PushNotification;
import com.alsadex.models.Stat;
import com.alsadex.models.Statistic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;
import timber.log.Timber;

/**
 * Update of an event's data: checks the server's version, loads the new payload into the
 * "-update" copy of the database, and merges the user's own rows into it before the copy
 * replaces the live database (Application.restoreDatabaseIfNeeded).
 */
public class UpdateProvider {

    /**
     * Tables filled on the device: leads, favourites, notes and their files, map tours, the
     * networking card, stats not sent yet, received pushes.
     */
    private static final Class<?>[] USER_TABLES = {LeadsEncounter.class, LeadsQualifierQualifiers.class,
            MvLns.class, MvLnsAnnotationNote.class, FileObject.class, MvMapTour.class, Encounter.class,
            Statistic.class, Stat.class, PushNotification.class};

    private static final Map<Long, UpdateProvider> sInstances = new HashMap<>();

    private final long mEventId;
    private volatile boolean mRunning;
    private boolean mNotifyNetworkError = true;

    private UpdateProvider(long eventId) {
        mEventId = eventId;
    }

    public static synchronized UpdateProvider getInstance(long eventId) {
        UpdateProvider provider = sInstances.get(eventId);
        if (provider == null) {
            provider = new UpdateProvider(eventId);
            sInstances.put(eventId, provider);
        }
        return provider;
    }

    public static synchronized void resetSingleton() {
        sInstances.clear();
    }

    public boolean isRequestOrUpdateRunning() {
        return mRunning;
    }

    /**
     * True when the server's payload is newer than the stored one (versionv4_<id>).
     */
    public boolean hasV4Update() throws GoomeoException {
        mRunning = true;
        try {
            Response response = Application.getInstance().getJacksonV4Service(mEventId).getExternalEventWithEventId(mEventId);
            JsonNode summary;
            try (InputStream in = response.getBody().in()) {
                summary = V4Parser.createParser(in).readValueAsTree();
            }
            int stored = Application.getInstance().getEventV4Version(mEventId);
            int version = summary == null ? -1 : summary.path("version").asInt(-1);
            Timber.d("Event %d: stored version %d, server version %d", mEventId, stored, version);
            return version > stored;
        } catch (MissingTokenException e) {
            throw e;
        } catch (RuntimeException | IOException e) {
            // Network failures, and server errors other than a missing token
            throw new GoomeoException(null, Application.getInstance().getString(R.string.error_network_small), e, 0);
        } finally {
            mRunning = false;
        }
    }

    /**
     * False once the user asked not to be told again about failed update checks.
     */
    public boolean mustNotifyNetworkError() {
        return mNotifyNetworkError;
    }

    public void stopNotifyNetworkError() {
        mNotifyNetworkError = false;
    }

    /**
     * Loads the current payload into the "-update" copy (made by
     * Application.copyDatabaseForUpdateIfNeeded) and stores its version.
     */
    public void launchUpdateV4(long eventId) throws GoomeoException {
        mRunning = true;
        DaoSession updateSession = Application.getInstance().getUpdateDaoSession(eventId);
        try {
            Response response = Application.getInstance().getJacksonV4Service(eventId).getEvent();
            int version = InitProvider.readPayload(eventId, response, updateSession, true, false);
            Application.getInstance().setEventV4Version(eventId, version);
            Timber.d("Event %d updated to version %d", eventId, version);
        } finally {
            updateSession.getDatabase().close();
            mRunning = false;
        }
    }

    /**
     * Copies into the "-update" database the rows the user made in the live one: the
     * USER_TABLES and the signed-in user's profile with its fields.
     */
    public static void mergeDatabases(long eventId) {
        final DaoSession liveSession = Application.getInstance().getDaoSession(eventId);
        final DaoSession updateSession = Application.getInstance().getUpdateDaoSession(eventId);
        try {
            updateSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Class<?> table : USER_TABLES) {
                        copyRows(liveSession, updateSession, table);
                    }
                    for (LnsEntity profile : liveSession.getLnsEntityDao().queryBuilder()
                            .where(LnsEntityDao.Properties.Ismyprofile.eq(true)).list()) {
                        updateSession.insertOrReplace(profile);
                        updateSession.getLnsFieldDao().insertOrReplaceInTx(liveSession.getLnsFieldDao().queryBuilder()
                                .where(LnsFieldDao.Properties.IdEntity.eq(profile.getId())).list());
                    }
                }
            });
        } finally {
            updateSession.getDatabase().close();
        }
    }

    private static <T> void copyRows(DaoSession from, DaoSession to, Class<T> table) {
        to.deleteAll(table);
        for (T row : from.loadAll(table)) {
            to.insert(row);
        }
    }

    /**
     * Forgets the versions of the event whose database this is ("alsadex<id>.db"), so that its
     * data is loaded again.
     */
    public static void removeVersions(SQLiteDatabase db) {
        String id = new File(db.getPath()).getName().replaceAll("\\D", "");
        Application.getInstance().removeVersions(id.isEmpty() ? 0 : Long.parseLong(id));
    }

    /**
     * No schema has a migration path yet: the tables are rebuilt and the event's data is loaded
     * again on the next start.
     */
    public static void updateStatement(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.i("Rebuilding database %s from schema %d to %d", db.getPath(), oldVersion, newVersion);
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        removeVersions(db);
    }
}
