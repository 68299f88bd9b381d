/*
 * Builds a DAO instance for each entity type over one database connection. Each DAO works on its
 * own copy of the config registered by DaoMaster, with an identity scope of the requested type.
 * The constructor first clones the shared configs into daoConfigs, then creates the DAOs from
 * those copies with this session as owner. It then registers each DAO against its entity class so
 * that AbstractDaoSession's generic entity operations can find it. After that the DAOs are fixed
 * final fields exposed by getters, and clear empties every per-session cache in daoConfigs; two
 * sessions from the same DaoMaster share the database but not their caches.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.InfoEvent;
import com.alsadex.models.ExternalEvent;
import com.alsadex.models.Redirect;
import com.alsadex.models.Startup;
import com.alsadex.models.ListItem;
import com.alsadex.models.ListElement;
import com.alsadex.models.TopBar;
import com.alsadex.models.TopBarItem;
import com.alsadex.models.BottomNavigation;
import com.alsadex.models.BottomNavigationItem;
import com.alsadex.models.Splash;
import com.alsadex.models.AuthGeneral;
import com.alsadex.models.AuthMyVisit;
import com.alsadex.models.AuthLogin;
import com.alsadex.models.AuthNotLogged;
import com.alsadex.models.AuthLoginConnectors;
import com.alsadex.models.AuthDesignProfile;
import com.alsadex.models.AuthProfileMenu;
import com.alsadex.models.AuthSocialComplete;
import com.alsadex.models.AuthentRegistration;
import com.alsadex.models.AuthStructure;
import com.alsadex.models.AuthField;
import com.alsadex.models.SocialCompleteItem;
import com.alsadex.models.GDPR;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.ALnsEntityCategory;
import com.alsadex.models.LnsModule;
import com.alsadex.models.LnsSettings;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsStructure;
import com.alsadex.models.LnsSort;
import com.alsadex.models.DesignListCat;
import com.alsadex.models.LnsMarker;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.models.LnsSection;
import com.alsadex.models.MvLnsAnnotationNote;
import com.alsadex.models.FileObject;
import com.alsadex.models.MvLns;
import com.alsadex.models.MvMapTour;
import com.alsadex.models.Visit;
import com.alsadex.models.LeadsSettings;
import com.alsadex.models.LeadsSettingsCityTracker;
import com.alsadex.models.LeadsSettingsAskForId;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsModule;
import com.alsadex.models.LeadsSettingsScan;
import com.alsadex.models.LeadsSettingsLeads;
import com.alsadex.models.LeadsSettingsQualifier;
import com.alsadex.models.LeadsSettingsExport;
import com.alsadex.models.LeadsSettingsSynchro;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.models.LeadsExportFormat;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.models.PushNotification;
import com.alsadex.models.AdvertConfig;
import com.alsadex.models.Encounter;
import com.alsadex.models.HomeTopButton;
import com.alsadex.models.HomeButton;
import com.alsadex.models.Info;
import com.alsadex.models.Partner;
import com.alsadex.models.Badge;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.models.AttendeeDirectorySettings;
import com.alsadex.models.MyAgendaV4Module;
import com.alsadex.models.EventsLauncherModule;
import com.alsadex.models.Timeline;
import com.alsadex.models.Component;
import com.alsadex.models.ComponentData;
import com.alsadex.models.ComponentHeader;
import com.alsadex.models.ComponentFooter;
import com.alsadex.models.Design;
import com.alsadex.models.Statistic;
import com.alsadex.models.Stat;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of DaoMaster's configs, keyed by DAO class. The identity scope used by
     * each DAO in this session lives on its config here, which is what clear walks.
     */
    private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigs = new HashMap<>();

    /**
     * One DAO per entity type, each final and created once in the constructor. A DAO here only
     * sees the identity scope of its own config in daoConfigs, never the scope of another session.
     */
    private final InfoEventDao infoEventDao;
    private final ExternalEventDao externalEventDao;
    private final RedirectDao redirectDao;
    private final StartupDao startupDao;
    private final ListItemDao listItemDao;
    private final ListElementDao listElementDao;
    private final TopBarDao topBarDao;
    private final TopBarItemDao topBarItemDao;
    private final BottomNavigationDao bottomNavigationDao;
    private final BottomNavigationItemDao bottomNavigationItemDao;
    private final SplashDao splashDao;
    private final AuthGeneralDao authGeneralDao;
    private final AuthMyVisitDao authMyVisitDao;
    private final AuthLoginDao authLoginDao;
    private final AuthNotLoggedDao authNotLoggedDao;
    private final AuthLoginConnectorsDao authLoginConnectorsDao;
    private final AuthDesignProfileDao authDesignProfileDao;
    private final AuthProfileMenuDao authProfileMenuDao;
    private final AuthSocialCompleteDao authSocialCompleteDao;
    private final AuthentRegistrationDao authentRegistrationDao;
    private final AuthStructureDao authStructureDao;
    private final AuthFieldDao authFieldDao;
    private final SocialCompleteItemDao socialCompleteItemDao;
    private final GDPRDao gDPRDao;
    private final LnsEntityDao lnsEntityDao;
    private final ALnsEntityCategoryDao aLnsEntityCategoryDao;
    private final LnsModuleDao lnsModuleDao;
    private final LnsSettingsDao lnsSettingsDao;
    private final LnsCategoryDao lnsCategoryDao;
    private final LnsStructureDao lnsStructureDao;
    private final LnsSortDao lnsSortDao;
    private final DesignListCatDao designListCatDao;
    private final LnsMarkerDao lnsMarkerDao;
    private final LnsFieldDao lnsFieldDao;
    private final LnsFieldDescriptionDao lnsFieldDescriptionDao;
    private final LnsSectionDao lnsSectionDao;
    private final MvLnsAnnotationNoteDao mvLnsAnnotationNoteDao;
    private final FileObjectDao fileObjectDao;
    private final MvLnsDao mvLnsDao;
    private final MvMapTourDao mvMapTourDao;
    private final VisitDao visitDao;
    private final LeadsSettingsDao leadsSettingsDao;
    private final LeadsSettingsCityTrackerDao leadsSettingsCityTrackerDao;
    private final LeadsSettingsAskForIdDao leadsSettingsAskForIdDao;
    private final LeadsEncounterDao leadsEncounterDao;
    private final LeadsModuleDao leadsModuleDao;
    private final LeadsSettingsScanDao leadsSettingsScanDao;
    private final LeadsSettingsLeadsDao leadsSettingsLeadsDao;
    private final LeadsSettingsQualifierDao leadsSettingsQualifierDao;
    private final LeadsSettingsExportDao leadsSettingsExportDao;
    private final LeadsSettingsSynchroDao leadsSettingsSynchroDao;
    private final LeadsQRCodeDao leadsQRCodeDao;
    private final LeadsQRCodeFieldsDao leadsQRCodeFieldsDao;
    private final LeadsExportFormatDao leadsExportFormatDao;
    private final LeadsQualifierQualifiersDao leadsQualifierQualifiersDao;
    private final PushNotificationDao pushNotificationDao;
    private final AdvertConfigDao advertConfigDao;
    private final EncounterDao encounterDao;
    private final HomeTopButtonDao homeTopButtonDao;
    private final HomeButtonDao homeButtonDao;
    private final InfoDao infoDao;
    private final PartnerDao partnerDao;
    private final BadgeDao badgeDao;
    private final AttendeeDirectoryModuleDao attendeeDirectoryModuleDao;
    private final AttendeeDirectorySettingsDao attendeeDirectorySettingsDao;
    private final MyAgendaV4ModuleDao myAgendaV4ModuleDao;
    private final EventsLauncherModuleDao eventsLauncherModuleDao;
    private final TimelineDao timelineDao;
    private final ComponentDao componentDao;
    private final ComponentDataDao componentDataDao;
    private final ComponentHeaderDao componentHeaderDao;
    private final ComponentFooterDao componentFooterDao;
    private final DesignDao designDao;
    private final StatisticDao statisticDao;
    private final StatDao statDao;

    /**
     * daoConfigMap must hold a config for every DAO class built below, which DaoMaster's
     * constructor provides. The type argument decides which kind of identity scope each copied
     * config gets.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db for the session's transaction helpers such as runInTx.
        super(db);
        // This loop must finish before any DAO is built, because each constructor call below reads
        // its config from daoConfigs.
        for (Map.Entry<Class<? extends AbstractDao<?, ?>>, DaoConfig> entry : daoConfigMap.entrySet()) {
            // Cloning leaves DaoMaster's map untouched, so the scope set up next belongs to this
            // session alone and other sessions keep theirs.
            DaoConfig daoConfig = entry.getValue().clone();
            // Creates this session's entity cache on the copied config according to type. With
            // Session, a key loaded twice through the same DAO yields the same object.
            daoConfig.initIdentityScope(type);
            daoConfigs.put(entry.getKey(), daoConfig);
        }

        // Each DAO gets its session-specific config and this session as owner. That owner is how
        // attachEntity in a DAO such as ComponentHeaderDao obtains the DaoSession it hands to its
        // entities.
        infoEventDao = new InfoEventDao(daoConfigs.get(InfoEventDao.class), this);
        externalEventDao = new ExternalEventDao(daoConfigs.get(ExternalEventDao.class), this);
        redirectDao = new RedirectDao(daoConfigs.get(RedirectDao.class), this);
        startupDao = new StartupDao(daoConfigs.get(StartupDao.class), this);
        listItemDao = new ListItemDao(daoConfigs.get(ListItemDao.class), this);
        listElementDao = new ListElementDao(daoConfigs.get(ListElementDao.class), this);
        topBarDao = new TopBarDao(daoConfigs.get(TopBarDao.class), this);
        topBarItemDao = new TopBarItemDao(daoConfigs.get(TopBarItemDao.class), this);
        bottomNavigationDao = new BottomNavigationDao(daoConfigs.get(BottomNavigationDao.class), this);
        bottomNavigationItemDao = new BottomNavigationItemDao(daoConfigs.get(BottomNavigationItemDao.class), this);
        splashDao = new SplashDao(daoConfigs.get(SplashDao.class), this);
        authGeneralDao = new AuthGeneralDao(daoConfigs.get(AuthGeneralDao.class), this);
        authMyVisitDao = new AuthMyVisitDao(daoConfigs.get(AuthMyVisitDao.class), this);
        authLoginDao = new AuthLoginDao(daoConfigs.get(AuthLoginDao.class), this);
        authNotLoggedDao = new AuthNotLoggedDao(daoConfigs.get(AuthNotLoggedDao.class), this);
        authLoginConnectorsDao = new AuthLoginConnectorsDao(daoConfigs.get(AuthLoginConnectorsDao.class), this);
        authDesignProfileDao = new AuthDesignProfileDao(daoConfigs.get(AuthDesignProfileDao.class), this);
        authProfileMenuDao = new AuthProfileMenuDao(daoConfigs.get(AuthProfileMenuDao.class), this);
        authSocialCompleteDao = new AuthSocialCompleteDao(daoConfigs.get(AuthSocialCompleteDao.class), this);
        authentRegistrationDao = new AuthentRegistrationDao(daoConfigs.get(AuthentRegistrationDao.class), this);
        authStructureDao = new AuthStructureDao(daoConfigs.get(AuthStructureDao.class), this);
        authFieldDao = new AuthFieldDao(daoConfigs.get(AuthFieldDao.class), this);
        socialCompleteItemDao = new SocialCompleteItemDao(daoConfigs.get(SocialCompleteItemDao.class), this);
        gDPRDao = new GDPRDao(daoConfigs.get(GDPRDao.class), this);
        lnsEntityDao = new LnsEntityDao(daoConfigs.get(LnsEntityDao.class), this);
        aLnsEntityCategoryDao = new ALnsEntityCategoryDao(daoConfigs.get(ALnsEntityCategoryDao.class), this);
        lnsModuleDao = new LnsModuleDao(daoConfigs.get(LnsModuleDao.class), this);
        lnsSettingsDao = new LnsSettingsDao(daoConfigs.get(LnsSettingsDao.class), this);
        lnsCategoryDao = new LnsCategoryDao(daoConfigs.get(LnsCategoryDao.class), this);
        lnsStructureDao = new LnsStructureDao(daoConfigs.get(LnsStructureDao.class), this);
        lnsSortDao = new LnsSortDao(daoConfigs.get(LnsSortDao.class), this);
        designListCatDao = new DesignListCatDao(daoConfigs.get(DesignListCatDao.class), this);
        lnsMarkerDao = new LnsMarkerDao(daoConfigs.get(LnsMarkerDao.class), this);
        lnsFieldDao = new LnsFieldDao(daoConfigs.get(LnsFieldDao.class), this);
        lnsFieldDescriptionDao = new LnsFieldDescriptionDao(daoConfigs.get(LnsFieldDescriptionDao.class), this);
        lnsSectionDao = new LnsSectionDao(daoConfigs.get(LnsSectionDao.class), this);
        mvLnsAnnotationNoteDao = new MvLnsAnnotationNoteDao(daoConfigs.get(MvLnsAnnotationNoteDao.class), this);
        fileObjectDao = new FileObjectDao(daoConfigs.get(FileObjectDao.class), this);
        mvLnsDao = new MvLnsDao(daoConfigs.get(MvLnsDao.class), this);
        mvMapTourDao = new MvMapTourDao(daoConfigs.get(MvMapTourDao.class), this);
        visitDao = new VisitDao(daoConfigs.get(VisitDao.class), this);
        leadsSettingsDao = new LeadsSettingsDao(daoConfigs.get(LeadsSettingsDao.class), this);
        leadsSettingsCityTrackerDao = new LeadsSettingsCityTrackerDao(daoConfigs.get(LeadsSettingsCityTrackerDao.class), this);
        leadsSettingsAskForIdDao = new LeadsSettingsAskForIdDao(daoConfigs.get(LeadsSettingsAskForIdDao.class), this);
        leadsEncounterDao = new LeadsEncounterDao(daoConfigs.get(LeadsEncounterDao.class), this);
        leadsModuleDao = new LeadsModuleDao(daoConfigs.get(LeadsModuleDao.class), this);
        leadsSettingsScanDao = new LeadsSettingsScanDao(daoConfigs.get(LeadsSettingsScanDao.class), this);
        leadsSettingsLeadsDao = new LeadsSettingsLeadsDao(daoConfigs.get(LeadsSettingsLeadsDao.class), this);
        leadsSettingsQualifierDao = new LeadsSettingsQualifierDao(daoConfigs.get(LeadsSettingsQualifierDao.class), this);
        leadsSettingsExportDao = new LeadsSettingsExportDao(daoConfigs.get(LeadsSettingsExportDao.class), this);
        leadsSettingsSynchroDao = new LeadsSettingsSynchroDao(daoConfigs.get(LeadsSettingsSynchroDao.class), this);
        leadsQRCodeDao = new LeadsQRCodeDao(daoConfigs.get(LeadsQRCodeDao.class), this);
        leadsQRCodeFieldsDao = new LeadsQRCodeFieldsDao(daoConfigs.get(LeadsQRCodeFieldsDao.class), this);
        leadsExportFormatDao = new LeadsExportFormatDao(daoConfigs.get(LeadsExportFormatDao.class), this);
        leadsQualifierQualifiersDao = new LeadsQualifierQualifiersDao(daoConfigs.get(LeadsQualifierQualifiersDao.class), this);
        pushNotificationDao = new PushNotificationDao(daoConfigs.get(PushNotificationDao.class), this);
        advertConfigDao = new AdvertConfigDao(daoConfigs.get(AdvertConfigDao.class), this);
        encounterDao = new EncounterDao(daoConfigs.get(EncounterDao.class), this);
        homeTopButtonDao = new HomeTopButtonDao(daoConfigs.get(HomeTopButtonDao.class), this);
        homeButtonDao = new HomeButtonDao(daoConfigs.get(HomeButtonDao.class), this);
        infoDao = new InfoDao(daoConfigs.get(InfoDao.class), this);
        partnerDao = new PartnerDao(daoConfigs.get(PartnerDao.class), this);
        badgeDao = new BadgeDao(daoConfigs.get(BadgeDao.class), this);
        attendeeDirectoryModuleDao = new AttendeeDirectoryModuleDao(daoConfigs.get(AttendeeDirectoryModuleDao.class), this);
        attendeeDirectorySettingsDao = new AttendeeDirectorySettingsDao(daoConfigs.get(AttendeeDirectorySettingsDao.class), this);
        myAgendaV4ModuleDao = new MyAgendaV4ModuleDao(daoConfigs.get(MyAgendaV4ModuleDao.class), this);
        eventsLauncherModuleDao = new EventsLauncherModuleDao(daoConfigs.get(EventsLauncherModuleDao.class), this);
        timelineDao = new TimelineDao(daoConfigs.get(TimelineDao.class), this);
        componentDao = new ComponentDao(daoConfigs.get(ComponentDao.class), this);
        componentDataDao = new ComponentDataDao(daoConfigs.get(ComponentDataDao.class), this);
        componentHeaderDao = new ComponentHeaderDao(daoConfigs.get(ComponentHeaderDao.class), this);
        componentFooterDao = new ComponentFooterDao(daoConfigs.get(ComponentFooterDao.class), this);
        designDao = new DesignDao(daoConfigs.get(DesignDao.class), this);
        statisticDao = new StatisticDao(daoConfigs.get(StatisticDao.class), this);
        statDao = new StatDao(daoConfigs.get(StatDao.class), this);

        // Maps each entity class to its DAO inside AbstractDaoSession, so session-level calls that
        // take an entity or entity class, such as insert or load, reach the right DAO. An entity
        // class left out here can only be used through its own DAO.
        registerDao(InfoEvent.class, infoEventDao);
        registerDao(ExternalEvent.class, externalEventDao);
        registerDao(Redirect.class, redirectDao);
        registerDao(Startup.class, startupDao);
        registerDao(ListItem.class, listItemDao);
        registerDao(ListElement.class, listElementDao);
        registerDao(TopBar.class, topBarDao);
        registerDao(TopBarItem.class, topBarItemDao);
        registerDao(BottomNavigation.class, bottomNavigationDao);
        registerDao(BottomNavigationItem.class, bottomNavigationItemDao);
        registerDao(Splash.class, splashDao);
        registerDao(AuthGeneral.class, authGeneralDao);
        registerDao(AuthMyVisit.class, authMyVisitDao);
        registerDao(AuthLogin.class, authLoginDao);
        registerDao(AuthNotLogged.class, authNotLoggedDao);
        registerDao(AuthLoginConnectors.class, authLoginConnectorsDao);
        registerDao(AuthDesignProfile.class, authDesignProfileDao);
        registerDao(AuthProfileMenu.class, authProfileMenuDao);
        registerDao(AuthSocialComplete.class, authSocialCompleteDao);
        registerDao(AuthentRegistration.class, authentRegistrationDao);
        registerDao(AuthStructure.class, authStructureDao);
        registerDao(AuthField.class, authFieldDao);
        registerDao(SocialCompleteItem.class, socialCompleteItemDao);
        registerDao(GDPR.class, gDPRDao);
        registerDao(LnsEntity.class, lnsEntityDao);
        registerDao(ALnsEntityCategory.class, aLnsEntityCategoryDao);
        registerDao(LnsModule.class, lnsModuleDao);
        registerDao(LnsSettings.class, lnsSettingsDao);
        registerDao(LnsCategory.class, lnsCategoryDao);
        registerDao(LnsStructure.class, lnsStructureDao);
        registerDao(LnsSort.class, lnsSortDao);
        registerDao(DesignListCat.class, designListCatDao);
        registerDao(LnsMarker.class, lnsMarkerDao);
        registerDao(LnsField.class, lnsFieldDao);
        registerDao(LnsFieldDescription.class, lnsFieldDescriptionDao);
        registerDao(LnsSection.class, lnsSectionDao);
        registerDao(MvLnsAnnotationNote.class, mvLnsAnnotationNoteDao);
        registerDao(FileObject.class, fileObjectDao);
        registerDao(MvLns.class, mvLnsDao);
        registerDao(MvMapTour.class, mvMapTourDao);
        registerDao(Visit.class, visitDao);
        registerDao(LeadsSettings.class, leadsSettingsDao);
        registerDao(LeadsSettingsCityTracker.class, leadsSettingsCityTrackerDao);
        registerDao(LeadsSettingsAskForId.class, leadsSettingsAskForIdDao);
        registerDao(LeadsEncounter.class, leadsEncounterDao);
        registerDao(LeadsModule.class, leadsModuleDao);
        registerDao(LeadsSettingsScan.class, leadsSettingsScanDao);
        registerDao(LeadsSettingsLeads.class, leadsSettingsLeadsDao);
        registerDao(LeadsSettingsQualifier.class, leadsSettingsQualifierDao);
        registerDao(LeadsSettingsExport.class, leadsSettingsExportDao);
        registerDao(LeadsSettingsSynchro.class, leadsSettingsSynchroDao);
        registerDao(LeadsQRCode.class, leadsQRCodeDao);
        registerDao(LeadsQRCodeFields.class, leadsQRCodeFieldsDao);
        registerDao(LeadsExportFormat.class, leadsExportFormatDao);
        registerDao(LeadsQualifierQualifiers.class, leadsQualifierQualifiersDao);
        registerDao(PushNotification.class, pushNotificationDao);
        registerDao(AdvertConfig.class, advertConfigDao);
        registerDao(Encounter.class, encounterDao);
        registerDao(HomeTopButton.class, homeTopButtonDao);
        registerDao(HomeButton.class, homeButtonDao);
        registerDao(Info.class, infoDao);
        registerDao(Partner.class, partnerDao);
        registerDao(Badge.class, badgeDao);
        registerDao(AttendeeDirectoryModule.class, attendeeDirectoryModuleDao);
        registerDao(AttendeeDirectorySettings.class, attendeeDirectorySettingsDao);
        registerDao(MyAgendaV4Module.class, myAgendaV4ModuleDao);
        registerDao(EventsLauncherModule.class, eventsLauncherModuleDao);
        registerDao(Timeline.class, timelineDao);
        registerDao(Component.class, componentDao);
        registerDao(ComponentData.class, componentDataDao);
        registerDao(ComponentHeader.class, componentHeaderDao);
        registerDao(ComponentFooter.class, componentFooterDao);
        registerDao(Design.class, designDao);
        registerDao(Statistic.class, statisticDao);
        registerDao(Stat.class, statDao);
    }

    /**
     * Empties the identity scope of every DAO in this session at once. Entity objects returned
     * earlier are then no longer handed back, and the next load by key builds a new object from
     * the database rows. This relies on each config in daoConfigs holding the scope set up by
     * initIdentityScope in the constructor; the database itself is untouched.
     */
    public void clear() {
        for (DaoConfig daoConfig : daoConfigs.values()) {
            daoConfig.getIdentityScope().clear();
        }
    }

    /**
     * Each getter returns the DAO built in the constructor. The field is final, so the same
     * instance comes back for this session's whole life and always uses this session's cache.
     */
    public InfoEventDao getInfoEventDao() {
        return infoEventDao;
    }

    public ExternalEventDao getExternalEventDao() {
        return externalEventDao;
    }

    public RedirectDao getRedirectDao() {
        return redirectDao;
    }

    public StartupDao getStartupDao() {
        return startupDao;
    }

    public ListItemDao getListItemDao() {
        return listItemDao;
    }

    public ListElementDao getListElementDao() {
        return listElementDao;
    }

    /**
     * A DAO kept by a caller across a call to clear stays usable; only the entity objects cached
     * for it are dropped.
     */
    public TopBarDao getTopBarDao() {
        return topBarDao;
    }

    public TopBarItemDao getTopBarItemDao() {
        return topBarItemDao;
    }

    public BottomNavigationDao getBottomNavigationDao() {
        return bottomNavigationDao;
    }

    public BottomNavigationItemDao getBottomNavigationItemDao() {
        return bottomNavigationItemDao;
    }

    public SplashDao getSplashDao() {
        return splashDao;
    }

    public AuthGeneralDao getAuthGeneralDao() {
        return authGeneralDao;
    }

    public AuthMyVisitDao getAuthMyVisitDao() {
        return authMyVisitDao;
    }

    public AuthLoginDao getAuthLoginDao() {
        return authLoginDao;
    }

    public AuthNotLoggedDao getAuthNotLoggedDao() {
        return authNotLoggedDao;
    }

    public AuthLoginConnectorsDao getAuthLoginConnectorsDao() {
        return authLoginConnectorsDao;
    }

    public AuthDesignProfileDao getAuthDesignProfileDao() {
        return authDesignProfileDao;
    }

    public AuthProfileMenuDao getAuthProfileMenuDao() {
        return authProfileMenuDao;
    }

    public AuthSocialCompleteDao getAuthSocialCompleteDao() {
        return authSocialCompleteDao;
    }

    public AuthentRegistrationDao getAuthentRegistrationDao() {
        return authentRegistrationDao;
    }

    public AuthStructureDao getAuthStructureDao() {
        return authStructureDao;
    }

    public AuthFieldDao getAuthFieldDao() {
        return authFieldDao;
    }

    public SocialCompleteItemDao getSocialCompleteItemDao() {
        return socialCompleteItemDao;
    }

    /**
     * The field is named gDPRDao while the getter is getGDPRDao; both refer to the single GDPRDao
     * made in the constructor.
     */
    public GDPRDao getGDPRDao() {
        return gDPRDao;
    }

    public LnsEntityDao getLnsEntityDao() {
        return lnsEntityDao;
    }

    public ALnsEntityCategoryDao getALnsEntityCategoryDao() {
        return aLnsEntityCategoryDao;
    }

    public LnsModuleDao getLnsModuleDao() {
        return lnsModuleDao;
    }

    public LnsSettingsDao getLnsSettingsDao() {
        return lnsSettingsDao;
    }

    public LnsCategoryDao getLnsCategoryDao() {
        return lnsCategoryDao;
    }

    public LnsStructureDao getLnsStructureDao() {
        return lnsStructureDao;
    }

    public LnsSortDao getLnsSortDao() {
        return lnsSortDao;
    }

    public DesignListCatDao getDesignListCatDao() {
        return designListCatDao;
    }

    public LnsMarkerDao getLnsMarkerDao() {
        return lnsMarkerDao;
    }

    public LnsFieldDao getLnsFieldDao() {
        return lnsFieldDao;
    }

    public LnsFieldDescriptionDao getLnsFieldDescriptionDao() {
        return lnsFieldDescriptionDao;
    }

    public LnsSectionDao getLnsSectionDao() {
        return lnsSectionDao;
    }

    public MvLnsAnnotationNoteDao getMvLnsAnnotationNoteDao() {
        return mvLnsAnnotationNoteDao;
    }

    /**
     * Like every DAO here, its reads go through this session's identity scope, so objects from it
     * can differ from those another session returns for the same row.
     */
    public FileObjectDao getFileObjectDao() {
        return fileObjectDao;
    }

    public MvLnsDao getMvLnsDao() {
        return mvLnsDao;
    }

    public MvMapTourDao getMvMapTourDao() {
        return mvMapTourDao;
    }

    public VisitDao getVisitDao() {
        return visitDao;
    }

    public LeadsSettingsDao getLeadsSettingsDao() {
        return leadsSettingsDao;
    }

    public LeadsSettingsCityTrackerDao getLeadsSettingsCityTrackerDao() {
        return leadsSettingsCityTrackerDao;
    }

    public LeadsSettingsAskForIdDao getLeadsSettingsAskForIdDao() {
        return leadsSettingsAskForIdDao;
    }

    public LeadsEncounterDao getLeadsEncounterDao() {
        return leadsEncounterDao;
    }

    public LeadsModuleDao getLeadsModuleDao() {
        return leadsModuleDao;
    }

    public LeadsSettingsScanDao getLeadsSettingsScanDao() {
        return leadsSettingsScanDao;
    }

    public LeadsSettingsLeadsDao getLeadsSettingsLeadsDao() {
        return leadsSettingsLeadsDao;
    }

    public LeadsSettingsQualifierDao getLeadsSettingsQualifierDao() {
        return leadsSettingsQualifierDao;
    }

    public LeadsSettingsExportDao getLeadsSettingsExportDao() {
        return leadsSettingsExportDao;
    }

    public LeadsSettingsSynchroDao getLeadsSettingsSynchroDao() {
        return leadsSettingsSynchroDao;
    }

    public LeadsQRCodeDao getLeadsQRCodeDao() {
        return leadsQRCodeDao;
    }

    public LeadsQRCodeFieldsDao getLeadsQRCodeFieldsDao() {
        return leadsQRCodeFieldsDao;
    }

    public LeadsExportFormatDao getLeadsExportFormatDao() {
        return leadsExportFormatDao;
    }

    public LeadsQualifierQualifiersDao getLeadsQualifierQualifiersDao() {
        return leadsQualifierQualifiersDao;
    }

    public PushNotificationDao getPushNotificationDao() {
        return pushNotificationDao;
    }

    public AdvertConfigDao getAdvertConfigDao() {
        return advertConfigDao;
    }

    /**
     * Calling clear on this session also empties the cache this DAO uses, since its config is one
     * of those held in daoConfigs.
     */
    public EncounterDao getEncounterDao() {
        return encounterDao;
    }

    public HomeTopButtonDao getHomeTopButtonDao() {
        return homeTopButtonDao;
    }

    public HomeButtonDao getHomeButtonDao() {
        return homeButtonDao;
    }

    public InfoDao getInfoDao() {
        return infoDao;
    }

    public PartnerDao getPartnerDao() {
        return partnerDao;
    }

    public BadgeDao getBadgeDao() {
        return badgeDao;
    }

    public AttendeeDirectoryModuleDao getAttendeeDirectoryModuleDao() {
        return attendeeDirectoryModuleDao;
    }

    public AttendeeDirectorySettingsDao getAttendeeDirectorySettingsDao() {
        return attendeeDirectorySettingsDao;
    }

    public MyAgendaV4ModuleDao getMyAgendaV4ModuleDao() {
        return myAgendaV4ModuleDao;
    }

    public EventsLauncherModuleDao getEventsLauncherModuleDao() {
        return eventsLauncherModuleDao;
    }

    public TimelineDao getTimelineDao() {
        return timelineDao;
    }

    /**
     * Component, ComponentData, ComponentHeader and ComponentFooter each have their own DAO and
     * table; nothing in this class links them beyond holding all four.
     */
    public ComponentDao getComponentDao() {
        return componentDao;
    }

    public ComponentDataDao getComponentDataDao() {
        return componentDataDao;
    }

    /**
     * Returns the DAO whose attachEntity gives each ComponentHeader it attaches a reference to
     * this same session object.
     */
    public ComponentHeaderDao getComponentHeaderDao() {
        return componentHeaderDao;
    }

    public ComponentFooterDao getComponentFooterDao() {
        return componentFooterDao;
    }

    public DesignDao getDesignDao() {
        return designDao;
    }

    public StatisticDao getStatisticDao() {
        return statisticDao;
    }

    /**
     * Stat is last in the constructor's creation and registration order, matching its place at the
     * end of DaoMaster's lists. A new entity needs a field, a construction line, a registerDao
     * call and a getter here, as well as entries in DaoMaster.
     */
    public StatDao getStatDao() {
        return statDao;
    }
}
