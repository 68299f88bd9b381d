package com.alsadex.providers;

import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.DaoMaster;
import com.alsadex.dao.DaoSession;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.mappers.v4.EntitiesParser;
import com.alsadex.mappers.v4.InfoV4Parser;
import com.alsadex.mappers.v4.ListsParser;
import com.alsadex.mappers.v4.StartupParser;
import com.alsadex.mappers.v4.V4Parser;
import com.alsadex.models.InfoEvent;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;
import timber.log.Timber;

/**
 * First load of an event's data from the v4 API into the event's database.
 */
public class InitProvider {

    private static InitProvider sInstance;

    public static synchronized InitProvider getInstance() {
        if (sInstance == null) {
            sInstance = new InitProvider();
        }
        return sInstance;
    }

    public static synchronized void resetSingleton() {
        sInstance = null;
    }

    /**
     * Empties the event's database (all tables are rebuilt) and forgets its stored versions.
     */
    public void removeDatabase(long eventId) {
        SQLiteDatabase db = Application.getInstance().getDaoMaster(eventId).getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        Application.getInstance().removeVersions(eventId);
    }

    /**
     * Stores only the "info" section of the payload (event, splash, authentication...), which is
     * all a user who must sign in first can see. Returns true when the event requires
     * authentication.
     */
    public boolean launchPrelaunch(long eventId) throws GoomeoException {
        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        readPayload(eventId, Application.getInstance().getJacksonV4Service(eventId).getEvent(), daoSession, false, true);
        InfoEvent infoEvent = daoSession.getInfoEventDao().queryBuilder().unique();
        return infoEvent != null && BooleanUtils.isTrue(infoEvent.getAuthRequired());
    }

    /**
     * Downloads the whole payload into the event's database and stores its version.
     */
    public boolean launchInitializationV4(long eventId) throws GoomeoException {
        Response response = Application.getInstance().getJacksonV4Service(eventId).getEvent();
        int version = readPayload(eventId, response, Application.getInstance().getDaoSession(eventId), false, false);
        Application.getInstance().setEventV4Version(eventId, version);
        // The event's language: kept once (setEventLang ignores later calls until resetEventLang).
        InfoEvent infoEvent = Application.getInstance().getDaoSession(eventId).getInfoEventDao().queryBuilder().unique();
        if (infoEvent != null)
            Application.getInstance().setEventLang(eventId, infoEvent.getPlang());
        Timber.d("Event %d initialized with version %d", eventId, version);
        return true;
    }

    /**
     * True once a whole payload has been stored (a prelaunch stores version 0).
     */
    public boolean isInitialized(long eventId) {
        return Application.getInstance().getEventV4Version(eventId) > 0;
    }

    /**
     * Streams the payload {"version": n, "info": .., "lists": .., "startup": .., "entities": ..}
     * into daoSession, section by section, and returns its version. "version" comes first, so
     * the parsers get it as their revision. Unknown sections are skipped.
     */
    static int readPayload(long eventId, Response response, DaoSession daoSession, boolean update, boolean infoOnly)
            throws GoomeoException {
        int version = 0;
        try (InputStream in = StreamUtils.decompressIfNeeded(response.getBody().in());
             JsonParser jsonParser = V4Parser.createParser(in)) {
            jsonParser.nextToken();
            while (jsonParser.nextToken() == JsonToken.FIELD_NAME) {
                String section = jsonParser.getCurrentName();
                jsonParser.nextToken();
                V4Parser parser = infoOnly && !"info".equals(section)
                        ? null : buildParser(section, eventId, daoSession, version, update);
                if ("version".equals(section)) {
                    version = jsonParser.getIntValue();
                } else if (parser != null) {
                    parser.parse(jsonParser);
                } else {
                    jsonParser.skipChildren();
                }
            }
        } catch (MapperException e) {
            throw new GoomeoException(Application.getInstance().getString(R.string.error_unknown_try_later), e);
        } catch (IOException e) {
            throw new GoomeoException(Application.getInstance().getString(R.string.error_network_small), e);
        }
        return version;
    }

    private static V4Parser buildParser(String section, long eventId, DaoSession daoSession, long version, boolean update) {
        switch (section) {
            case "info":
                return new InfoV4Parser(eventId, daoSession, version, update);
            case "lists":
                return new ListsParser(eventId, daoSession, version, update);
            case "startup":
                return new StartupParser(eventId, daoSession, version, update);
            case "entities":
                return new EntitiesParser(eventId, daoSession, version, update);
            default:
                return null;
        }
    }
}
