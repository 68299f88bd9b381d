package com.alsadex.mappers.v4;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dao.DaoSession;
import com.alsadex.mappers.exception.MapperException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the parsers that store one section of the v4 event payload in an event's database.
 */
public abstract class V4Parser {

    private static final V4ObjectMapper sObjectMapper = new V4ObjectMapper();

    protected final long mEventId;
    protected final DaoSession mDaoSession;
    /**
     * True when an update is applied on top of existing data, false for a first load.
     */
    protected final boolean mUpdate;
    protected final V4ObjectMapper mObjectMapper = sObjectMapper;

    public V4Parser(long eventId, DaoSession daoSession, long revision, boolean update) {
        mEventId = eventId;
        mDaoSession = daoSession;
        mUpdate = update;
    }

    /**
     * Reads the value the parser is on (a section of the payload) and stores it.
     */
    public abstract Object parse(JsonParser jsonParser) throws MapperException;

    /**
     * A parser bound to the parsers' mapper, so that readValueAsTree works on it.
     */
    public static JsonParser createParser(InputStream in) throws IOException {
        return sObjectMapper.getFactory().createParser(in);
    }

    /**
     * Ignores unknown JSON keys. treeToValue throws an unchecked IllegalArgumentException when a
     * node cannot be mapped.
     */
    public static class V4ObjectMapper extends ObjectMapper {

        public V4ObjectMapper() {
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        @Override
        public <T> T treeToValue(TreeNode node, Class<T> valueType) {
            try {
                return super.treeToValue(node, valueType);
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
