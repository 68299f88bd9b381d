package com.alsadex.mappers.v4;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.alsadex.dao.DaoSession;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.models.Redirect;
import com.alsadex.utils.CollectionsUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Stores the "entities" section of the payload: one array of rows per table, keyed by the
 * entity's class name in com.alsadex.models, e.g. {"LnsModule": [..], "LnsEntity": [..]}. An
 * update replaces all the rows of each table it names, but for the redirects.
 */
public class EntitiesParser extends V4Parser {

    public EntitiesParser(long eventId, DaoSession daoSession, long revision, boolean update) {
        super(eventId, daoSession, revision, update);
    }

    @Override
    public Object parse(JsonParser jsonParser) throws MapperException {
        try {
            JsonNode root = mObjectMapper.readTree(jsonParser);
            for (Map.Entry<String, JsonNode> table : CollectionsUtils.asIterable(root.fields())) {
                Class<?> entityClass = Class.forName("com.alsadex.models." + table.getKey());
                // The redirects of the top bar, tabs and startup, written from the same payload,
                // stay.
                if (mUpdate && entityClass != Redirect.class) {
                    mDaoSession.deleteAll(entityClass);
                }
                for (JsonNode row : table.getValue()) {
                    mDaoSession.insertOrReplace(mObjectMapper.treeToValue(row, entityClass));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new MapperException(e);
        }
        return null;
    }
}
