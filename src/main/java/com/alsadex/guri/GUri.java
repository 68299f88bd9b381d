package com.alsadex.guri;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Les Guri v2 sont de la forme suivante :
 * <br/>
 * <b>http</b> => http, https (pour les Guri de type v2)
 * <br/>
 * <b>ev_id</b> => 6670 (id de l'evenement)
 * <br/>
 * <b>handler_key</b> => chemin du handler (notification, module, lnsDetails, ...)
 * <br/>
 * <b>handler_params</b> => ^?q= + params chiffrés, ou ^?sq= + params en base 64
 * <p/>
 * Ainsi les URI sont de la forme :
 * <p/>
 * <b>[PROTOCOL URI]</b> => [handler_params]
 * <br/>
 * <b>http://</b> => /guri/6670/handler_key/^?q={params}
 * parceque les query ne passe pas par le symbole '='
 * <br/>
 * <br/>
 * <br/>
 * Les anciennes guri sont de la forme :
 * <p/>
 * <b>goomeo://</b>/{ev_id}/{handlerKey}
 * <p/>
 */
public class GUri {

    /* CONST */

    /* Permet de simplifier la correspondance */
    final static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Builder list whose positions are the UriMatcher codes: a URI registered with code n resolves
     * to BUILDERS.get(n).
     */
    final static List<GUriHandlerBuilder<?>> BUILDERS = new ArrayList<>();
    /**
     * Event ids whose builders are registered already. Registration holds the lock of BUILDERS.
     */
    final static Set<Long> REGISTERED = new HashSet<>();

    /**
     * With the default event these read "guri/6670/" for web links and "6670/" for goomeo links.
     */
    final static String PREFIX_WEB = String.format("guri/%d/", 6670L);
    final static String PREFIX_GOOMEO = String.format("%d/", 6670L);

    /* UTILS */

    /* Uri attendu */
    private Uri mUri;

    /* CONSTRUCTOR - PRIVATE */

    private GUri(final long eventId,
                 final Uri uri) {
        // Registration runs once per event id, into the static matcher and list shared by all
        // instances.
        mUri = uri;
        synchronized (BUILDERS) {
            if (REGISTERED.add(eventId))
                addHandlersFactory(eventId);
        }
    }

    /* ACCESSORS */

    public Uri getUri() {
        return mUri;
    }

    /* MAPPERS & BUILDERS */

    public static GUri from(final long eventId,
                            final String uri) {
        return from(eventId, Uri.parse(uri));
    }

    public static GUri from(final long eventId,
                            final Uri uri) {
        return new GUri(eventId, uri);
    }

    /* FIRE */

    /**
     * Retourne le handler agissant via cette Guri
     *
     * @return Handler
     */
    public GUriHandler<?> getHandler() {
        // Parsing order: the Base64 soft query wins, and the encrypted query is read only when sq
        // is absent or fails to parse.
        final GUriHandlerBuilder<?> handlerBuilder = getBuilder();
        GUriHandler<?> handler = null;
        if (handlerBuilder != null) {
            handler = handlerBuilder.build();
            // The handler is returned even when no query parsed, leaving eventId at 0 and
            // jsonObject null.
            handler.setUri(mUri);

            try {
                final String softQ = getQueryParameter(mUri, "^?sq=");

                if (TextUtils.isEmpty(softQ) || !handler.setSoftQuery(softQ)) {
                    /* Récupération du contenu chiffré de la query */
                    String q = getQueryParameter(mUri, "^?q=");
                    if (!TextUtils.isEmpty(q)) {
                        handler.setQuery(q);
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from the lookups, is only logged, and the handler
                // is still returned.
                Timber.e(e, "Cannot decrypt query params");
            }
        }
        return handler;
    }

    /**
     * Construire le handler correspondant à cet URI et agir.<br />
     *
     * @param context Le contexte (utilisé pour la construction d'un {@link android.content.Intent})
     * @return Booléen
     */
    public boolean fire(final Context context) {
        // Stays false only when no builder matches the URI.
        boolean result = false;

        final GUriHandlerBuilder<?> handlerBuilder = getBuilder();
        if (handlerBuilder != null) {
            final GUriHandler<?> handler = handlerBuilder.build();
            handler.setUri(mUri);

            try {
                final String softQ = getQueryParameter(mUri, "^?sq=");

                // Firing right after a successful parse skips the encrypted query once the soft
                // one worked.
                if (!TextUtils.isEmpty(softQ) && handler.setSoftQuery(softQ)) {
                    return handler.fire(context);
                } else {

                    /* Récupération du contenu chiffré de la query */
                    String q = getQueryParameter(mUri, "^?q=");
                    if (!TextUtils.isEmpty(q)) {
                        if (handler.setQuery(q)) {
                            return handler.fire(context);
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "Cannot decrypt query params");
            }
            // Reached when neither query parsed or an exception was logged: the handler still
            // fires, with its default state.
            result = handler.fire(context);
        }
        return result;
    }

    /**
     * Returns the text between the first and second match of the key, or null when the key never
     * matches or the URI or key is empty.
     */
    private String getQueryParameter(final Uri pUri, final String pKey) {
        String result = null;
        if (!TextUtils.isEmpty(pUri.toString()) && !TextUtils.isEmpty(pKey)) {
            /* On split l'URI à la recherche de notre clé */
            final String[] split = pUri.toString().split(pKey, pUri.toString().length());
            /* La valeur suivant la clé se trouve sur la seconde case du tableau */
            /* la clé etant composée d'un regex on ne peut la référencer dans le tableau */
            if (split.length > 1) {
                result = split[1];
            }
        }
        return result;
    }

    /* UTILS */

    private GUriHandlerBuilder<?> getBuilder() {
        // Negative codes such as NO_MATCH and codes beyond the list both yield null.
        final int index = matches();
        return (index >= 0 && index < BUILDERS.size()) ? BUILDERS.get(index) : null;
    }

    public boolean isValid() {
        return matches() != UriMatcher.NO_MATCH;
    }

    int matches() {
        // A null URI counts as no match instead of reaching the matcher.
        return mUri == null ? UriMatcher.NO_MATCH : URI_MATCHER.match(mUri);
    }

    /* PRIVATE */

    private void addHandlersFactory(final long eventId) {
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriNotificationHandlerBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriModuleHandlerBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriLnsDetailsHandlerBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriLnsListHandlerBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriSplashHandlerBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriYouAreHereBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriProfileBadgeBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriProfileMenuBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriProfileViewBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriProfileMessageBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriAttendeeMessagesBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriAttendeeInvitationBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriAttendeRoomBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriMyAgendaRdvBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriMapHDBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriMapLocationBuilder());
        addHandlerFactory(eventId, new GUriHandlerBuilder.GUriScanQRCodeBuilder());
    }

    /**
     * The code given to addURI is the list size before the add, so it equals the builder's index.
     */
    private void addHandlerFactory(final long eventId,
                                   final GUriHandlerBuilder builder) {
        if (6670L == eventId) {
            URI_MATCHER.addURI("app.events.example", PREFIX_WEB + builder.path(), BUILDERS.size());
            URI_MATCHER.addURI("", PREFIX_GOOMEO + builder.path(), BUILDERS.size());
        } else {
            URI_MATCHER.addURI("app.events.example", String.format("guri/%d/", eventId) + builder.path(),
                BUILDERS.size());
            URI_MATCHER.addURI("", String.format("%d/", eventId) + builder.path(), BUILDERS.size());
        }
        BUILDERS.add(builder);
    }

    public static Uri defaultUri() {
        return Uri.parse("goomeo:///6670/");
    }
}
