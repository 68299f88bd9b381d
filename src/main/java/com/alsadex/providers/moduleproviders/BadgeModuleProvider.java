/*
 * Sends a scanned code for the current event's badge configuration and turns the XML reply into a
 * GenericBadge. retrieveInfos drives the flow: it fetches the Badge row, requests the code, parses
 * the reply only for the "techevent" type, and saves a successful badge in shared preferences
 * under the code. getInfosTechEvent SAX-parses the reply and maps the statuses ERROR, AUTHERROR
 * and NOTEXIST to GoomeoExceptions with localized messages. It hands any other content to
 * TechEventBadgeParser. The single instance is rebuilt when instanceNullOrOld rejects it or after
 * resetSingleton clears it.
 */
package com.alsadex.providers.moduleproviders;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.BadgeDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.models.Badge;
import com.alsadex.modules.badge.BadgeHandler;
import com.alsadex.modules.badge.BadgeParser;
import com.alsadex.modules.badge.GenericBadge;
import com.alsadex.requesters.exceptions.NetworkException;
import com.alsadex.requesters.exceptions.RequesterException;
import com.alsadex.requesters.v3.old.BadgeRequester;
import com.alsadex.utils.StreamUtils;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import timber.log.Timber;

public class BadgeModuleProvider extends ModuleProvider {

    private static BadgeModuleProvider instance = null;

    /**
     * Double-checked locking so that concurrent first callers share one provider.
     */
    public static BadgeModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (BadgeModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new BadgeModuleProvider();
                }
            }
        }
        return instance;
    }


    public static String menuId() {
        return "badge";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    protected BadgeModuleProvider() {
        super();
    }

    public Badge getBadge() {
        DaoSession daoSession = Application.getInstance().getCurrentDaoSession();
        BadgeDao badgeDao = daoSession.getBadgeDao();
        // Null when the current event has no badge row, and retrieveInfos then returns null
        // without sending a request.
        return badgeDao.queryBuilder().where(BadgeDao.Properties.Evt_id.eq(getCurrentId())).unique();
    }

    /**
     * Returns null when there is no badge row, no response stream or a non-"techevent" type, or
     * when a RequesterException is logged. A NetworkException becomes a GoomeoException with the
     * network message, and parse errors from getInfosTechEvent propagate.
     */
    public GenericBadge retrieveInfos(String code) throws GoomeoException {
        GenericBadge badge = null;
        Badge badgeModule = getBadge();
        if(badgeModule!=null) {
            BadgeRequester req = new BadgeRequester(badgeModule);
            InputStream result = null;

            try {
                result = req.request(getCurrentId(), code);
                if (result == null) {
                    return null;
                }
                // Any other type leaves badge null, so nothing is saved.
                if (badgeModule.getType().equals("techevent")) {
                    badge = getInfosTechEvent(badgeModule, result);
                }

                if(badge!=null)
                    badge.saveInSharedPreferences(code);
            } catch (RequesterException e) {
                Timber.e(e, "RequesterException on BadgeModuleProvider.retrieveInfos");
            } catch (NetworkException e) {
                throw new GoomeoException(Application.getInstance().getString(R.string.error_network_small), e);
            } finally {
                // Runs on every exit, including the early return and a thrown GoomeoException, so
                // the response stream is closed each time.
                StreamUtils.closeQuietly(result);
            }
        }

        return badge;
    }


    private GenericBadge getInfosTechEvent(Badge badgeModule, InputStream in) throws GoomeoException {

        String result = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            try {
                // Turning off external entities stops the parser from loading resources that the
                // reply's DOCTYPE refers to. Parsers without these features throw a SAXException,
                // which is ignored so parsing still goes ahead.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // the parser does not support turning these features off
            }

            BadgeHandler handler = new BadgeHandler.TechBadgeHandler();
            xr.setContentHandler(handler);

            InputSource inputSource = new InputSource(in);
            xr.parse(inputSource);

            result = handler.getContent();
        } catch (Exception e) {
            // Any failure while creating the parser or parsing is logged with the stream's
            // remaining content, and result stays null. The first check below turns that null into
            // the "unknown, try later" error.
            Timber.e(e, "Exception while parsing badge result: %s", StreamUtils.getInflatedString(in));
        }

        // The null check comes first so that the equals calls below never run on null.
        if (result == null || result.equals("ERROR"))
            throw new GoomeoException(Application.getInstance().getString(R.string.error_unknown_try_later));
        if (result.equals("AUTHERROR"))
            throw new GoomeoException(Application.getInstance().getString(R.string.error_auth));
        if (result.equals("NOTEXIST"))
            throw new GoomeoException(Application.getInstance().getString(R.string.badge_error_notexist));

        BadgeParser parser = new BadgeParser.TechEventBadgeParser();
        // Any content that is not one of the three statuses is treated as badge data.
        return parser.parse(result);
    }

    /**
     * Only clears the field, so the next getInstance call builds a fresh provider.
     */
    public static void resetSingleton() {
        instance = null;
    }
}
