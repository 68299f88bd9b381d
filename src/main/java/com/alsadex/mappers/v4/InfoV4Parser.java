/*
 * Turns an event's info JSON into stored rows in the event's DAO session. parse reads the whole
 * body into a tree once and maps the root to InfoEvent. It records the V6 flag, stores InfoEvent
 * as the only row, and copies its fields into the previous event's ExternalEvent row. It then
 * hands the optional sections topbar, splashs, authentication, tabsbar and gdpr, in that order, to
 * private methods. Each method clears its tables before inserting, so stored data follows the
 * latest payload, while a section missing from the payload leaves its tables as they were.
 */
package com.alsadex.mappers.v4;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.ExternalEventDao;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.RedirectDao;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.models.AuthDesignProfile;
import com.alsadex.models.AuthField;
import com.alsadex.models.AuthGeneral;
import com.alsadex.models.AuthLogin;
import com.alsadex.models.AuthLoginConnectors;
import com.alsadex.models.AuthMyVisit;
import com.alsadex.models.AuthNotLogged;
import com.alsadex.models.AuthProfileMenu;
import com.alsadex.models.AuthSocialComplete;
import com.alsadex.models.AuthStructure;
import com.alsadex.models.AuthentRegistration;
import com.alsadex.models.BottomNavigation;
import com.alsadex.models.BottomNavigationItem;
import com.alsadex.models.ExternalEvent;
import com.alsadex.models.GDPR;
import com.alsadex.models.InfoEvent;
import com.alsadex.models.Redirect;
import com.alsadex.models.SocialCompleteItem;
import com.alsadex.models.Splash;
import com.alsadex.models.TopBar;
import com.alsadex.models.TopBarItem;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.CollectionsUtils;

import java.io.IOException;
import java.util.Iterator;

import timber.log.Timber;

public class InfoV4Parser extends V4Parser {

    /**
     * The arguments are passed unchanged to V4Parser; mEventId, mDaoSession and mObjectMapper used
     * below are inherited.
     */
    public InfoV4Parser(long eventId, DaoSession daoSession, long revision, boolean update) {
        super(eventId, daoSession, revision, update);
    }

    /**
     * Returns the mapped InfoEvent after all present sections are stored; read or mapping failures
     * that arrive as IOException become a MapperException.
     */
    @Override
    public InfoEvent parse(JsonParser jsonParser) throws MapperException {
        Timber.d("Parsing Info...");

        try {

            // The tree is built once, so the root can be mapped to InfoEvent and its child nodes
            // handed to the section parsers without reading the stream again.
            JsonNode root = mObjectMapper.readTree(jsonParser);

            InfoEvent infoEvent = mObjectMapper.treeToValue(root, InfoEvent.class);

            if (infoEvent != null) {

                // A missing isEventV6 value is treated as false through falseIfNull.
                Application.getInstance().setIsEventV6(mEventId, BooleanUtils.falseIfNull(infoEvent.getIsEventV6()));

                // Clearing first leaves exactly one InfoEvent row, the one just parsed.
                mDaoSession.getInfoEventDao().deleteAll();
                mDaoSession.getInfoEventDao().insert(infoEvent);
                // A previous event id above zero means there is an earlier event whose own session
                // may hold an ExternalEvent row for this event; that row is refreshed below.
                long previousEventId = Application.getInstance().getPrevEventId(mEventId);
                if (previousEventId > 0) {
                    DaoSession previousEventDaoSession = Application.getInstance().getDaoSession(previousEventId);
                    if (previousEventDaoSession != null && previousEventDaoSession.getExternalEventDao() != null) {
                        // unique() expects at most one ExternalEvent with this EventId in the
                        // previous event's session.
                        ExternalEvent externalEvent = previousEventDaoSession.getExternalEventDao()
                                .queryBuilder()
                                .where(ExternalEventDao.Properties.EventId.eq(mEventId))
                                .build()
                                .unique();
                        if (externalEvent != null) {
                            // Name, icon, timezone, dates, splash, auth settings, type and
                            // languages are copied, so the previous event's row matches this
                            // event's info.
                            externalEvent.setName(infoEvent.getName());
                            externalEvent.setIcon(infoEvent.getIcon());
                            externalEvent.setTimezone(infoEvent.getTimezone());
                            externalEvent.setStart(infoEvent.getStart());
                            externalEvent.setEnd(infoEvent.getEnd());
                            externalEvent.setSplash(infoEvent.getSplash());
                            externalEvent.setAuthRequired(infoEvent.getAuthRequired());
                            externalEvent.setAuthLoginHint(infoEvent.getAuthLoginHint());
                            externalEvent.setAuthPasswordHint(infoEvent.getAuthPasswordHint());
                            externalEvent.setType(infoEvent.getType());
                            externalEvent.setPlang(infoEvent.getPlang());
                            externalEvent.setLangs(infoEvent.getLangs());
                            // insertOrReplace writes the changed row back over the existing one
                            // with the same key.
                            previousEventDaoSession.getExternalEventDao().insertOrReplace(externalEvent);
                        }
                    }
                }
            }

            // Sections are parsed even when infoEvent is null; a section that is absent or null is
            // skipped, and its tables keep their old rows.
            if (root.hasNonNull("topbar")) {
                parseTopBar(root.get("topbar"));
            }
            if (root.hasNonNull("splashs")) {
                parseSplashs(root.get("splashs"));
            }
            if (root.hasNonNull("authentication")) {
                parseAuthentication(root.get("authentication"));
            }
            if (root.hasNonNull("tabsbar")) {
                JsonNode bottomNavigationNode = root.get("tabsbar");
                parseBottomNavigation(bottomNavigationNode);
            }
            if (root.hasNonNull("gdpr")) {
                parseGDPR(root.get("gdpr"));
            }

            // The value can be null when the root mapped to nothing, even though sections were
            // stored.
            return infoEvent;
        } catch (IOException e) {
            throw new MapperException("Error while trying to parse InfoEvent object", e);
        }
    }

    /**
     * Replaces the stored top bar with the mapped one. When a list is present, it also replaces
     * every top bar item, linking each item to the bar and to its optional redirect.
     */
    private void parseTopBar(JsonNode jsonNode) {
        mDaoSession.getTopBarDao().deleteAll();
        final TopBar topBar = mObjectMapper.treeToValue(jsonNode, TopBar.class);

        if (topBar != null) {
            // The bar is inserted before its items, which copy topBar.getId() into their idTopBar.
            mDaoSession.getTopBarDao().insertInTx(topBar);
            if (jsonNode.hasNonNull("list")) {
                // Items are cleared only when a list is present, so a top bar without a list keeps
                // the earlier items.
                mDaoSession.getTopBarItemDao().deleteAll();
                final ArrayNode jsonArray = (ArrayNode) jsonNode.get("list");
                Iterator<JsonNode> ite = jsonArray.elements();
                while (ite.hasNext()) {
                    final JsonNode json = ite.next();
                    final TopBarItem topBarItem = mObjectMapper.treeToValue(json, TopBarItem.class);
                    if (topBarItem != null) {
                        topBarItem.setIdTopBar(topBar.getId());
                        if (json.hasNonNull("r")) {
                            // Redirect rows whose IdTopBarItem equals this item's id are deleted
                            // without detaching cached entities, so entities already loaded in the
                            // session stay in memory.
                            mDaoSession.getRedirectDao().queryBuilder()
                                    .where(RedirectDao.Properties.IdTopBarItem.eq(topBarItem.getId()))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            final Redirect redirect = mObjectMapper.treeToValue(json.get("r"), Redirect.class);
                            if (redirect != null) {
                                // The redirect is stored first so its id can be set on the item
                                // before the item is inserted.
                                mDaoSession.getRedirectDao().insertInTx(redirect);
                                topBarItem.setIdRedirect(redirect.getId());
                            }
                        }
                        mDaoSession.getTopBarItemDao().insertInTx(topBarItem);
                    }
                }
            }
        }
    }

    /**
     * Replaces the bottom navigation and its tabs. Tabs are built key by key rather than mapped,
     * and each tab's children are stored as separate rows in the same table. Any exception is
     * caught and only logged, so it never reaches parse, and rows written before it stay.
     */
    private void parseBottomNavigation(JsonNode jsonNode) {
        try {
            mDaoSession.getBottomNavigationDao().deleteAll();
            final BottomNavigation bottomNavigation = mObjectMapper.treeToValue(jsonNode, BottomNavigation.class);
            if (bottomNavigation != null) {

                mDaoSession.getBottomNavigationDao().insert(bottomNavigation);

                if (jsonNode.hasNonNull("tabs")) {
                    // Items are cleared only when tabs is present.
                    mDaoSession.getBottomNavigationItemDao().deleteAll();
                    final ArrayNode jsonArray = (ArrayNode) jsonNode.get("tabs");
                    Iterator<JsonNode> ite = jsonArray.elements();
                    while (ite.hasNext()) {
                        final JsonNode json = ite.next();
                        final BottomNavigationItem navigationItem = new BottomNavigationItem();
                        // A missing or null key leaves the field at its default. displayName and
                        // displayName2 are read with asInt(0), so "2" gives 2 and a non-numeric
                        // text gives 0.
                        if (json.hasNonNull("name")) navigationItem.setName(json.get("name").asText());
                        if (json.hasNonNull("displayName"))
                            navigationItem.setDisplayName(json.get("displayName").asInt(0));
                        if (json.hasNonNull("displayName2"))
                            navigationItem.setDisplayName2(json.get("displayName2").asInt(0));
                        if (json.hasNonNull("icon")) navigationItem.setIcon(json.get("icon").asText());
                        if (json.hasNonNull("txtColor"))
                            navigationItem.setTextColor(json.get("txtColor").asText());
                        if (json.hasNonNull("bgColor"))
                            navigationItem.setBackgroundColor(json.get("bgColor").asText());
                        if (json.hasNonNull("bdrColor"))
                            navigationItem.setBorderColor(json.get("bdrColor").asText());
                        if (json.hasNonNull("bdrThcknss"))
                            navigationItem.setBorderThickness(json.get("bdrThcknss").asText());

                        if (json.hasNonNull("iconSelect"))
                            navigationItem.setIconSelect(json.get("iconSelect").asText());
                        if (json.hasNonNull("bgSelcol"))
                            navigationItem.setBackgroundSelectColor(json.get("bgSelcol").asText());
                        if (json.hasNonNull("txtSelcol"))
                            navigationItem.setTextSelectColor(json.get("txtSelcol").asText());
                        if (json.hasNonNull("bdrSelCol"))
                            navigationItem.setBorderSelectColor(json.get("bdrSelCol").asText());
                        // asBoolean(false) gives false for any value it cannot read as a boolean.
                        if (json.hasNonNull("isLock"))
                            navigationItem.setIsLocked(json.get("isLock").asBoolean(false));

                        // Top-level tabs get isChild false and their children get true, which is
                        // how the two levels are told apart in the one table.
                        navigationItem.setIsChild(false);

                        if (json.hasNonNull("r")) {

                            // Earlier redirects for this item's id are removed before the new one
                            // is stored.
                            mDaoSession.getRedirectDao().queryBuilder()
                                    .where(RedirectDao.Properties.IdBottomNavigationItem.eq(navigationItem.getId()))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();

                            final Redirect redirect = mObjectMapper.treeToValue(json.get("r"), Redirect.class);
                            if (redirect != null) {
                                mDaoSession.getRedirectDao().insertInTx(redirect);
                                navigationItem.setIdRedirect(redirect.getId());
                            }
                        }

                        // Each child is read with the same keys as its tab. The parent's
                        // hasChildren is set to true inside the loop, so an empty children array
                        // leaves it unset.
                        if (json.hasNonNull("children")) {
                            final ArrayNode arrayNodes = (ArrayNode) json.get("children");
                            Iterator<JsonNode> ite2 = arrayNodes.elements();
                            while (ite2.hasNext()) {
                                final JsonNode json2 = ite2.next();
                                final BottomNavigationItem navigationItemChild = new BottomNavigationItem();
                                if (json2.hasNonNull("name"))
                                    navigationItemChild.setName(json2.get("name").asText());
                                if (json2.hasNonNull("displayName"))
                                    navigationItemChild.setDisplayName(json2.get("displayName").asInt(0));
                                if (json2.hasNonNull("displayName2"))
                                    navigationItemChild.setDisplayName2(json2.get("displayName2").asInt(0));
                                if (json2.hasNonNull("icon"))
                                    navigationItemChild.setIcon(json2.get("icon").asText());
                                if (json2.hasNonNull("txtColor"))
                                    navigationItemChild.setTextColor(json2.get("txtColor").asText());
                                if (json2.hasNonNull("bgColor"))
                                    navigationItemChild.setBackgroundColor(json2.get("bgColor").asText());
                                if (json2.hasNonNull("bdrColor"))
                                    navigationItemChild.setBorderColor(json2.get("bdrColor").asText());
                                if (json2.hasNonNull("bdrThcknss"))
                                    navigationItemChild.setBorderThickness(json2.get("bdrThcknss").asText());


                                if (json2.hasNonNull("iconSelect"))
                                    navigationItemChild.setIconSelect(json2.get("iconSelect").asText());
                                if (json2.hasNonNull("bgSelcol"))
                                    navigationItemChild.setBackgroundSelectColor(json2.get("bgSelcol").asText());
                                if (json2.hasNonNull("txtSelcol"))
                                    navigationItemChild.setTextSelectColor(json2.get("txtSelcol").asText());
                                if (json2.hasNonNull("bdrSelCol"))
                                    navigationItemChild.setBorderSelectColor(json2.get("bdrSelCol").asText());

                                if (json2.hasNonNull("isLock"))
                                    navigationItemChild.setIsLocked(json2.get("isLock").asBoolean(false));

                                if (json2.hasNonNull("r")) {

                                    final Redirect redirect = mObjectMapper.treeToValue(json2.get("r"), Redirect.class);
                                    if (redirect != null) {
                                        mDaoSession.getRedirectDao().insertInTx(redirect);
                                        navigationItemChild.setIdRedirect(redirect.getId());
                                    }
                                }

                                // Children are one level deep: each is marked as a child with no
                                // children of its own.
                                navigationItemChild.setIsChild(true);
                                navigationItemChild.setHasChildren(false);

                                navigationItem.setHasChildren(true);
                                // A failed child insert is ignored, and the loop goes on to the
                                // next child.
                                try {
                                    mDaoSession.getBottomNavigationItemDao().insertInTx(navigationItemChild);
                                } catch (Exception e) {

                                }
                            }
                        }
                        // The parent is inserted after all its children, so failed child inserts
                        // do not stop it; a failed parent insert is also ignored.
                        try {
                            mDaoSession.getBottomNavigationItemDao().insertInTx(navigationItem);
                        } catch (Exception e) {

                        }

                    }
                }
            }
        } catch (Exception e) {
            Timber.d("hgezhgzeo");
        }
        mDaoSession.getBottomNavigationItemDao().loadAll();
        Timber.d("Hello biche");
    }

    /**
     * Replaces every splash row with the mapped array, each stamped with mEventId. The table is
     * cleared before mapping, so an empty array leaves no splashes stored.
     */
    private void parseSplashs(JsonNode jsonNode) {
        mDaoSession.getSplashDao().deleteAll();
        final Splash[] splashs = mObjectMapper.treeToValue(jsonNode, Splash[].class);

        if (!CollectionsUtils.isEmpty(splashs)) {
            for (Splash splash : splashs) {
                splash.setEventId(mEventId);
            }
            mDaoSession.getSplashDao().insertInTx(splashs);
        }
    }

    /**
     * Clears the ten authentication tables listed below, then refills them from the optional
     * sub-nodes, so a sub-node missing from the payload leaves its table empty. Social-complete
     * items and auth fields are cleared only inside their own sections.
     */
    private void parseAuthentication(JsonNode authNode) {
        mDaoSession.getAuthGeneralDao().deleteAll();
        mDaoSession.getAuthMyVisitDao().deleteAll();
        mDaoSession.getAuthLoginDao().deleteAll();
        mDaoSession.getAuthNotLoggedDao().deleteAll();
        mDaoSession.getAuthLoginConnectorsDao().deleteAll();
        mDaoSession.getAuthDesignProfileDao().deleteAll();
        mDaoSession.getAuthProfileMenuDao().deleteAll();
        mDaoSession.getAuthSocialCompleteDao().deleteAll();
        mDaoSession.getAuthentRegistrationDao().deleteAll();
        mDaoSession.getAuthStructureDao().deleteAll();
        final AuthGeneral authGeneral = mObjectMapper.treeToValue(authNode, AuthGeneral.class);

        if (authGeneral != null) {
            mDaoSession.getAuthGeneralDao().insertInTx(authGeneral);
            // When authentication is not activated (null counts as not activated), stored
            // LnsEntity rows flagged as my profile are deleted.
            if (!BooleanUtils.falseIfNull(authGeneral.getActivated())) {
                if (mDaoSession.getLnsEntityDao() != null) {
                    mDaoSession.getLnsEntityDao().queryBuilder()
                            .where(LnsEntityDao.Properties.Ismyprofile.eq(true))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        }
        if (authNode.hasNonNull("myVisit")) {
            final AuthMyVisit authMyVisit = mObjectMapper.treeToValue(authNode.get("myVisit"), AuthMyVisit.class);
            if (authMyVisit != null) {
                mDaoSession.getAuthMyVisitDao().insertInTx(authMyVisit);
            }
        }
        if (authNode.hasNonNull("login")) {
            final JsonNode loginNode = authNode.get("login");
            final AuthLogin authLogin = mObjectMapper.treeToValue(loginNode, AuthLogin.class);
            // A forgotPwd node is expected to carry label; type, url and desc are copied only when
            // present.
            if (loginNode.hasNonNull("forgotPwd")) {
                final JsonNode forgotPwdNode = loginNode.get("forgotPwd");
                authLogin.setForgotPwdLabel(forgotPwdNode.get("label").asText());
                if (forgotPwdNode.hasNonNull("type")) {
                    authLogin.setForgotPwdType(forgotPwdNode.get("type").asText());
                }
                if (forgotPwdNode.hasNonNull("url")) {
                    authLogin.setForgotPwdUrl(forgotPwdNode.get("url").asText());
                }
                if (forgotPwdNode.hasNonNull("desc")) {
                    authLogin.setForgotPwdDesc(forgotPwdNode.get("desc").asText());
                }
            }
            // Connectors go to their own table, before the login row is inserted.
            if (loginNode.hasNonNull("connectors")) {
                final JsonNode connectorsNode = loginNode.get("connectors");
                if (connectorsNode != null) {
                    final AuthLoginConnectors[] authLoginConnectors = mObjectMapper.treeToValue(connectorsNode, AuthLoginConnectors[].class);
                    if (!CollectionsUtils.isEmpty(authLoginConnectors)) {
                        if (mDaoSession.getAuthLoginConnectorsDao() != null) {
                            mDaoSession.getAuthLoginConnectorsDao().insertInTx(authLoginConnectors);
                        }
                    }
                }
            }
            if (authLogin != null) {
                mDaoSession.getAuthLoginDao().insertInTx(authLogin);
            }
        }
        if (authNode.hasNonNull("notLogged")) {
            final JsonNode notLoggedNode = authNode.get("notLogged");
            final AuthNotLogged authNotLogged = mObjectMapper.treeToValue(notLoggedNode, AuthNotLogged.class);
            if (authNotLogged != null) {
                mDaoSession.getAuthNotLoggedDao().insertInTx(authNotLogged);
            }
        }
        if (authNode.hasNonNull("design")) {
            final JsonNode designNode = authNode.get("design");
            final AuthDesignProfile authDesignProfile = mObjectMapper.treeToValue(designNode, AuthDesignProfile.class);
            // Both the id and the eventId of the design row take the application's current event
            // id rather than mEventId.
            authDesignProfile.setId(Application.getInstance().getEventId());
            authDesignProfile.setEventId(Application.getInstance().getEventId());
            mDaoSession.getAuthDesignProfileDao().insertInTx(authDesignProfile);
        }
        if (authNode.hasNonNull("menu")) {
            final JsonNode menuNode = authNode.get("menu");
            if (menuNode != null) {
                final AuthProfileMenu[] authProfileMenus = mObjectMapper.treeToValue(menuNode, AuthProfileMenu[].class);
                if (!CollectionsUtils.isEmpty(authProfileMenus)) {
                    mDaoSession.getAuthProfileMenuDao().insertInTx(authProfileMenus);
                }
            }
        }

        if (authNode.hasNonNull("socialComplete")) {
            final JsonNode socialCompleteNode = authNode.get("socialComplete");

            final AuthSocialComplete authSocialComplete = mObjectMapper.treeToValue(socialCompleteNode, AuthSocialComplete.class);

            // The event id, as a string, is the key, so insertOrReplace below overwrites any row
            // with that key.
            authSocialComplete.setId(String.valueOf(mEventId));

            if (socialCompleteNode.hasNonNull("list")) {
                // Items are cleared only when list is present; otherwise earlier items stay, since
                // this table is not cleared at the top.
                mDaoSession.getSocialCompleteItemDao().deleteAll();
                final SocialCompleteItem[] socialCompleteItems = mObjectMapper.treeToValue(socialCompleteNode.get("list"), SocialCompleteItem[].class);
                if (socialCompleteItems != null && socialCompleteItems.length > 0) {
                    for (SocialCompleteItem socialCompleteItem : socialCompleteItems) {
                        mDaoSession.getSocialCompleteItemDao().insert(socialCompleteItem);
                    }
                }
            }
            mDaoSession.getAuthSocialCompleteDao().insertOrReplace(authSocialComplete);
        }
        if (authNode.hasNonNull("registration")) {
            final JsonNode registrationNode = authNode.get("registration");
            final AuthentRegistration authentRegistration = mObjectMapper.treeToValue(registrationNode, AuthentRegistration.class);
            // As with forgotPwd, a cgu node is expected to carry label, while url and text are
            // optional.
            if (registrationNode.hasNonNull("cgu")) {
                final JsonNode cguNode = registrationNode.get("cgu");
                authentRegistration.setCguLabel(cguNode.get("label").asText());
                if (cguNode.hasNonNull("url")) {
                    authentRegistration.setCguUrl(cguNode.get("url").asText());
                }
                if (cguNode.hasNonNull("text")) {
                    authentRegistration.setCguText(cguNode.get("text").asText());
                }
            }
            if (authentRegistration != null) {
                mDaoSession.getAuthentRegistrationDao().insertInTx(authentRegistration);
            }

            // get returns null for a missing structures key, which skips this block. An empty
            // array inserts nothing and also leaves the AuthField table as it was.
            final JsonNode structuresNode = registrationNode.get("structures");
            if (structuresNode != null) {
                final AuthStructure[] authStructures = mObjectMapper.treeToValue(structuresNode, AuthStructure[].class);
                if (!CollectionsUtils.isEmpty(authStructures)) {
                    // The mapped array and the JSON array share indexes, so element i's "fields"
                    // node goes with authStructures[i]. The table is cleared once, so each
                    // structure's fields stay.
                    mDaoSession.getAuthFieldDao().deleteAll();
                    for (int i = 0; i < authStructures.length; i++) {
                        final JsonNode authStructureNode = structuresNode.get(i);
                        final JsonNode fieldsNode = authStructureNode.get("fields");
                        parseAuthFields(fieldsNode);
                    }
                    // Structures are inserted only after the fields of every structure have been
                    // added.
                    mDaoSession.getAuthStructureDao().insertInTx(authStructures);

                }
            }

        }
    }

    /**
     * Adds the node's fields to the AuthField table. A null node, or one whose mapping throws,
     * adds nothing.
     */
    private void parseAuthFields(JsonNode fieldsNode) {
        if (fieldsNode != null) {
            final AuthField[] authFields;
            try {
                authFields = mObjectMapper.treeToValue(fieldsNode, AuthField[].class);
            } catch (Exception e) {
                return;
            }
            if (!CollectionsUtils.isEmpty(authFields)) {
                mDaoSession.getAuthFieldDao().insertInTx(authFields);
            }
        }
    }

    /**
     * Replaces the GDPR row; the table is cleared before mapping, so a null mapping leaves it
     * empty.
     */
    private void parseGDPR(JsonNode jsonNode) {
        mDaoSession.getGDPRDao().deleteAll();

        GDPR gdpr = mObjectMapper.treeToValue(jsonNode, GDPR.class);

        if (gdpr != null) {
            mDaoSession.getGDPRDao().insertInTx(gdpr);
        }
    }
}
