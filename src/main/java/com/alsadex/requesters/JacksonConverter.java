/*
 * Lets Retrofit turn response bodies into Java objects and request objects into JSON bytes through
 * one caller-supplied Jackson ObjectMapper, whose settings apply both ways.
 */
package com.alsadex.requesters;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter reading and writing JSON with Jackson.
 */
public class JacksonConverter implements Converter {

    private final ObjectMapper mObjectMapper;

    public JacksonConverter(ObjectMapper objectMapper) {
        mObjectMapper = objectMapper;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try (InputStream in = body.in()) {
            // A JavaType built from the reflect Type keeps generic parameters, so a declared
            // List<Badge> yields Badge elements, not maps; the stream closes even when parsing
            // fails.
            return mObjectMapper.readValue(in, mObjectMapper.getTypeFactory().constructType(type));
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new TypedByteArray("application/json; charset=UTF-8", mObjectMapper.writeValueAsBytes(object));
        } catch (JsonProcessingException e) {
            // toBody cannot throw checked exceptions, so a serialisation failure becomes an
            // unchecked one.
            throw new IllegalArgumentException(e);
        }
    }
}
