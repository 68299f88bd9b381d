/*
 * Reads a server reply body for a success or error field and wraps what it finds in a
 * ResultMessage. parseResSuccessError first calls init, which builds a fresh ObjectMapper and
 * JsonFactory. It then walks the body token by token through a JsonParser stored in a field.
 */
package com.alsadex.mappers.v3;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.dao.DaoSession;
import com.alsadex.entities.ResultMessage;
import com.alsadex.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class JsonMapper extends AbstractMapper {

    private JsonFactory mJsonFactory = null;
    private JsonParser mJsonParser = null;
    private ObjectMapper mObjectMapper = null;
    private boolean mIsDemo = false;
    private DaoSession mSession = null;
    private int mVersion = 0;

    public JsonMapper(MapperFactory.Part part, long length) {
        super(part, length);
    }

    /**
     * Runs on every parse call, so each call gets new Jackson objects; parseResSuccessError needs
     * mJsonFactory set here before it creates the parser.
     */
    private void init() {
        mObjectMapper = new ObjectMapper();
        mJsonFactory = new JsonFactory();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public ResultMessage parseResSuccessError(InputStream inputStream) {
        init();
        ResultMessage resultMessage = null;
        try {
            mJsonParser = mJsonFactory.createJsonParser(inputStream);
            resultMessage = new ResultMessage();

            // Scanning stops at the first END_OBJECT token it meets, at the end of the body, or
            // straight after an "error" field.
            while (mJsonParser.nextToken() != JsonToken.END_OBJECT && mJsonParser.hasCurrentToken()) {
                // The value follows its field name, so nextToken is called before getText. For
                // example, {"success":"ok"} gives TYPE_SUCCESS with the message "ok", and the next
                // token, END_OBJECT, ends the loop.
                if ("error".equals(mJsonParser.getCurrentName())) {
                    mJsonParser.nextToken();
                    resultMessage.setResultMessageType(ResultMessage.ResultMessageType.TYPE_ERROR);
                    resultMessage.setMessage(mJsonParser.getText());
                    break;
                } else if ("success".equals(mJsonParser.getCurrentName())) {
                    mJsonParser.nextToken();
                    resultMessage.setResultMessageType(ResultMessage.ResultMessageType.TYPE_SUCCESS);
                    resultMessage.setMessage(mJsonParser.getText());
                }
            }
        } catch (IOException e) {
            // On a read failure any partial result is dropped and null is returned. The stream is
            // first passed to getInflatedString, and its result is not kept.
            StreamUtils.getInflatedString(inputStream);
            Timber.e(e, "Error while parsing result");
            return null;
        }

        // An object with neither field gives a ResultMessage with no type or message set, which is
        // not the same as the null returned on failure.
        return resultMessage;
    }

}
