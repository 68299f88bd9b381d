/*
 * Replaces the stored startup configuration with one parsed from JSON. It first clears redirect
 * rows flagged as startup and all Startup rows. It then stores the payload either as a startup
 * Redirect or as a Startup, depending on whether a non-null "t" field is present. The result goes
 * only to the database, and parse returns null.
 */
package com.alsadex.mappers.v4;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.RedirectDao;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.models.Redirect;
import com.alsadex.models.Startup;

import java.io.IOException;

import timber.log.Timber;

/**
 * Parser for Startup entity.
 */
public class StartupParser extends V4Parser {

    public StartupParser(long eventId, DaoSession daoSession, long revision, boolean update) {
        super(eventId, daoSession, revision, update);
    }

    @Override
    public Startup parse(JsonParser jsonParser) throws MapperException {
        Timber.d("Parsing Startup...");
        try {
            // Clearing runs before reading, so even a payload that then fails to parse leaves no
            // old startup row behind.
            mDaoSession.getRedirectDao().queryBuilder()
                    .where(RedirectDao.Properties.IsStartup.eq(true))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            mDaoSession.getStartupDao().deleteAll();

            JsonNode node = mObjectMapper.readTree(jsonParser);

            // A non-null "t" marks the payload as a redirect: the whole node becomes a Redirect
            // with isStartup set to true.
            if (node.hasNonNull("t")) {

                Timber.d("Parsed startup: %s", node.deepCopy().toString());
                Redirect redirect = mObjectMapper.treeToValue(node, Redirect.class);
                redirect.setIsStartup(true);
                mDaoSession.getRedirectDao().insert(redirect);
            } else {
                Startup startup = mObjectMapper.treeToValue(node, Startup.class);

                if (startup != null) {
                    Timber.d("Parsed startup: %s", startup);
                    mDaoSession.getStartupDao().insert(startup);
                }
            }

        } catch (IOException e) {
            throw new MapperException("Error while trying to parse Startup object", e);
        }
        return null;
    }
}
