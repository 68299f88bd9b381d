/*
 * Serves as the base of the handlers GUri builds. GUri first sets the URI, then tries setSoftQuery
 * with the plain Base64 part, and falls back to setQuery with the encrypted part when that part is
 * absent or fails. Both parse a JSON object, keep its event id, and hand its params node to the
 * subclass's mapObject, leaving the result in jsonObject for fire and tryDispatch. fire here opens
 * the URI itself as a view intent, and subclasses replace it to reach an in-app screen.
 */
package com.alsadex.guri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.utils.Encrypt;
import com.alsadex.utils.JacksonUtils;

import java.net.URLDecoder;

import timber.log.Timber;

public abstract class GUriHandler<T> {

    /* UTILS */

    Uri uri;

    /**
     * Stays null if no query succeeded, so subclass readers see null then.
     */
    T jsonObject;

    /**
     * Stays 0 when no query was parsed; setQuery writes it before mapping params, so a failed
     * mapping can leave it set while the call returns false.
     */
    long eventId;

    /* SETTERS */

    public void setUri(final Uri uri) {
        this.uri = uri;
    }

    public boolean setQuery(final String queryBase64) {
        boolean result = true;
        try {
            String decodedQuery = Encrypt.decryptGUri(queryBase64);

            // An empty result is retried once on the URL-decoded input, which covers a query whose
            // percent-escapes were left in the URI.
            if (TextUtils.isEmpty(decodedQuery))
                decodedQuery = Encrypt.decryptGUri(URLDecoder.decode(queryBase64, "UTF-8"));

            /* Découpage de la query  */
            final JsonNode node = JacksonUtils.buildObjectMapper().readTree(decodedQuery);

            /* Récupération de l'evenement ciblé */
            JsonNode evt = node.get("eventId");

            // Accepts either key; if both are absent, evt stays null, asLong throws, and the catch
            // below turns that into a false return.
            if (evt == null)
                evt = node.get("evt_id");

            eventId = evt.asLong();

            /* Récupération des parametres de la requete */
            JsonNode params = node.get("params");
            jsonObject = mapObject(JacksonUtils.buildObjectMapper(), params);
        } catch (Exception e) {
            Timber.e(e, "Cannot transform query %s into object", queryBase64);
            result = false;
        }
        return result;
    }

    public boolean setSoftQuery(final String softQueryBase64) {
        boolean result = true;
        try {
            // Expects plain Base64 of UTF-8 JSON; bad Base64 or JSON, or a missing eventId, throws
            // and yields false.
            final String decodedQuery = new String(Base64.decode(softQueryBase64, Base64.DEFAULT),
                "UTF-8");

            /* Découpage de la query  */
            final JsonNode node = JacksonUtils.buildObjectMapper().readTree(decodedQuery);

            /* Récupération de l'evenement ciblé */
            eventId = node.get("eventId").asLong();

            /* Récupération des parametres de la requete */
            JsonNode params = node.get("params");
            jsonObject = mapObject(JacksonUtils.buildObjectMapper(), params);
        } catch (Exception e) {
            Timber.e(e, "Cannot transform query %s into object", softQueryBase64);
            result = false;
        }
        return result;
    }

    /* DISPATCH */

    public boolean tryDispatch(final HandlerCallbacks callbacks) {
        // Returns false; subclasses that override it hand their parsed values to the matching
        // method of HandlerCallbacks.
        return false;
    }

    /* ACCESSORS */

    public Uri getUri() {
        return uri;
    }

    public T getJsonObject() {
        return jsonObject;
    }

    /* UTILS */

    public long getEventId() {
        return eventId;
    }

    public boolean fire(final Context context) {
        boolean result = true;
        final Intent intent = new Intent(Intent.ACTION_VIEW, getUri());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Returns false without starting anything when no installed activity can handle the URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e, "Cannot launch activity with URI %s", getUri().toString());
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /* ABSTRACT */

    protected abstract T mapObject(ObjectMapper mapper, JsonNode jsonNode) throws JsonProcessingException;

    /* IHandler */

    public interface HandlerCallbacks extends
        AttendeeInvitationHandler.Callback,
        AttendeeMessagesHandler.Callback,
        AttendeeRoomHandler.Callback,
        LnsDetailsHandler.Callback,
        LnsListHandler.Callback,
        MapHDHandler.Callback,
        MapLocationHandler.Callback,
        MyAgendaRdvHandler.Callback,
        ProfileBadgeHandler.Callback,
        ProfileMenuHandler.Callback,
        ProfileMessageHandler.Callback,
        ProfileViewHandler.Callback,
        ScanQRCodeHandler.Callback,
        YouAreHereHandler.Callback {}
}
