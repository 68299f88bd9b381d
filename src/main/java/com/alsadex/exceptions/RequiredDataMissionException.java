package com.alsadex.exceptions;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Required data is missing from the request (reason empty_required_data). The message is the
 * whole error body, which says what is missing.
 */
public class RequiredDataMissionException extends RuntimeException {

    public RequiredDataMissionException(JsonNode json) {
        super(String.valueOf(json));
    }
}
