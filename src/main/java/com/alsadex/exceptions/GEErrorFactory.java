/*
 * Turns an error reason string from a server response into a matching exception instance, passing
 * the info text or the JSON body to the types that take one. Matching is by exact, case-sensitive
 * string equality, and the result is null when the reason is null or equals none of the known
 * values.
 */
package com.alsadex.exceptions;

import com.fasterxml.jackson.databind.JsonNode;

public class GEErrorFactory {

    /**
     * Returns the exception rather than throwing it, so the caller decides what to do with it.
     * Several reasons share one type: invalid_grant, expired_grant and invalid_token all yield
     * InvalidTokenException.
     */
    public static Throwable build(int code, String errorReasonText, String infoText, JsonNode json) {

        RuntimeException error = null;

        if (errorReasonText == null) {
            return null;
        }

        if ("invalid_grant".equals(errorReasonText)) {
            error = new InvalidTokenException();
        } else if ("expired_grant".equals(errorReasonText)) {
            error = new InvalidTokenException();
        } else if ("locked_user".equals(errorReasonText)) {
            error = new LockedAccountException();
        } else if ("login_already_used".equals(errorReasonText)) {
            error = new AlreadyUsedAccountException();
        } else if ("empty_required_data".equals(errorReasonText)) {
            // Only this case receives the JSON body; the cases that take an argument below get
            // infoText instead.
            error = new RequiredDataMissionException(json);
        } else if ("invalid_token".equals(errorReasonText)) {
            error = new InvalidTokenException();
        } else if ("invalid_event_or_credentials".equals(errorReasonText)) {
            error = new WrongCredentialsException();
        } else if ("missing_token".equals(errorReasonText)) {
            error = new MissingTokenException();
        } else if ("expired_token".equals(errorReasonText)) {
            error = new ExpiredTokenException();
        } else if ("email_not_confirmed".equals(errorReasonText)) {
            error = new EmailNotConfirmedException();
        } else if ("leads_licence_used".equals(errorReasonText)) {
            error = new LeadsLicenceUsedException(infoText);
        } else if ("leads_auth_error".equals(errorReasonText)) {
            error = new LeadsAuthErrorException(infoText);
        } else if ("unknown_event".equals(errorReasonText)) {
            error = new UnknownEventException();
        } else if ("missing_tracker".equals(errorReasonText)) {
            error = new LeadsMissingTrackerException();
        } else if ("leads_disabled".equals(errorReasonText)) {
            error = new LeadsDisabledException(infoText);
        } else if ("server_error".equals(errorReasonText)) {
            error = new LeadsServerErrorException(infoText);
        } else if ("leads_mode_unexists".equals(errorReasonText)) {
            error = new LeadsModeUnexistsException(infoText);
        } else if ("unknown event".equals(errorReasonText)) {
            error = new UnknownEventException();
        } else if ("custom_error".equals(errorReasonText)) {
            error = new CustomErrorException(infoText);
        }
        // Still null when no branch matched, e.g. a reason of Invalid_Grant differs in case from
        // invalid_grant and falls through every test.
        return error;
    }

}
