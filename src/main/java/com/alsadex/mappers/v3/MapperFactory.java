package com.alsadex.mappers.v3;

import com.alsadex.mappers.exception.MapperException;

public class MapperFactory {

    /**
     * The kind of data a mapper reads.
     */
    public enum Part {
        CONFI_VOTE
    }

    /**
     * A mapper of the given kind for a body of the given length (0 when unknown). Only "json" is
     * known; any other kind gives a MapperException.
     */
    public AbstractMapper factory(String kind, Part part, long length) throws MapperException {
        if ("json".equals(kind)) {
            return new JsonMapper(part, length);
        }
        throw new MapperException("Unknown mapper kind: " + kind, null);
    }
}
