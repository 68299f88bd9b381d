package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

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

    private final DaoConfig infoEventDaoConfig;
    private final DaoConfig externalEventDaoConfig;
    private final DaoConfig redirectDaoConfig;
    private final DaoConfig startupDaoConfig;
    private final DaoConfig listItemDaoConfig;
    private final DaoConfig listElementDaoConfig;
    private final DaoConfig topBarDaoConfig;
    private final DaoConfig topBarItemDaoConfig;
    private final DaoConfig bottomNavigationDaoConfig;
    private final DaoConfig bottomNavigationItemDaoConfig;
    private final DaoConfig splashDaoConfig;
    private final DaoConfig authGeneralDaoConfig;
    private final DaoConfig authMyVisitDaoConfig;
    private final DaoConfig authLoginDaoConfig;
    private final DaoConfig authNotLoggedDaoConfig;
    private final DaoConfig authLoginConnectorsDaoConfig;
    private final DaoConfig authDesignProfileDaoConfig;
    private final DaoConfig authProfileMenuDaoConfig;
    private final DaoConfig authSocialCompleteDaoConfig;
    private final DaoConfig authentRegistrationDaoConfig;
    private final DaoConfig authStructureDaoConfig;
    private final DaoConfig authFieldDaoConfig;
    private final DaoConfig socialCompleteItemDaoConfig;
    private final DaoConfig gDPRDaoConfig;
    private final DaoConfig lnsEntityDaoConfig;
    private final DaoConfig aLnsEntityCategoryDaoConfig;
    private final DaoConfig lnsModuleDaoConfig;
    private final DaoConfig lnsSettingsDaoConfig;
    private final DaoConfig lnsCategoryDaoConfig;
    private final DaoConfig lnsStructureDaoConfig;
    private final DaoConfig lnsSortDaoConfig;
    private final DaoConfig designListCatDaoConfig;
    private final DaoConfig lnsMarkerDaoConfig;
    private final DaoConfig lnsFieldDaoConfig;
    private final DaoConfig lnsFieldDescriptionDaoConfig;
    private final DaoConfig lnsSectionDaoConfig;
    private final DaoConfig mvLnsAnnotationNoteDaoConfig;
    private final DaoConfig fileObjectDaoConfig;
    private final DaoConfig mvLnsDaoConfig;
    private final DaoConfig mvMapTourDaoConfig;
    private final DaoConfig visitDaoConfig;
    private final DaoConfig leadsSettingsDaoConfig;
    private final DaoConfig leadsSettingsCityTrackerDaoConfig;
    private final DaoConfig leadsSettingsAskForIdDaoConfig;
    private final DaoConfig leadsEncounterDaoConfig;
    private final DaoConfig leadsModuleDaoConfig;
    private final DaoConfig leadsSettingsScanDaoConfig;
    private final DaoConfig leadsSettingsLeadsDaoConfig;
    private final DaoConfig leadsSettingsQualifierDaoConfig;
    private final DaoConfig leadsSettingsExportDaoConfig;
    private final DaoConfig leadsSettingsSynchroDaoConfig;
    private final DaoConfig leadsQRCodeDaoConfig;
    private final DaoConfig leadsQRCodeFieldsDaoConfig;
    private final DaoConfig leadsExportFormatDaoConfig;
    private final DaoConfig leadsQualifierQualifiersDaoConfig;
    private final DaoConfig pushNotificationDaoConfig;
    private final DaoConfig advertConfigDaoConfig;
    private final DaoConfig encounterDaoConfig;
    private final DaoConfig homeTopButtonDaoConfig;
    private final DaoConfig homeButtonDaoConfig;
    private final DaoConfig infoDaoConfig;
    private final DaoConfig partnerDaoConfig;
    private final DaoConfig badgeDaoConfig;
    private final DaoConfig attendeeDirectoryModuleDaoConfig;
    private final DaoConfig attendeeDirectorySettingsDaoConfig;
    private final DaoConfig myAgendaV4ModuleDaoConfig;
    private final DaoConfig eventsLauncherModuleDaoConfig;
    private final DaoConfig timelineDaoConfig;
    private final DaoConfig componentDaoConfig;
    private final DaoConfig componentDataDaoConfig;
    private final DaoConfig componentHeaderDaoConfig;
    private final DaoConfig componentFooterDaoConfig;
    private final DaoConfig designDaoConfig;
    private final DaoConfig statisticDaoConfig;
    private final DaoConfig statDaoConfig;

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

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        infoEventDaoConfig = daoConfigMap.get(InfoEventDao.class).clone();
        infoEventDaoConfig.initIdentityScope(type);

        externalEventDaoConfig = daoConfigMap.get(ExternalEventDao.class).clone();
        externalEventDaoConfig.initIdentityScope(type);

        redirectDaoConfig = daoConfigMap.get(RedirectDao.class).clone();
        redirectDaoConfig.initIdentityScope(type);

        startupDaoConfig = daoConfigMap.get(StartupDao.class).clone();
        startupDaoConfig.initIdentityScope(type);

        listItemDaoConfig = daoConfigMap.get(ListItemDao.class).clone();
        listItemDaoConfig.initIdentityScope(type);

        listElementDaoConfig = daoConfigMap.get(ListElementDao.class).clone();
        listElementDaoConfig.initIdentityScope(type);

        topBarDaoConfig = daoConfigMap.get(TopBarDao.class).clone();
        topBarDaoConfig.initIdentityScope(type);

        topBarItemDaoConfig = daoConfigMap.get(TopBarItemDao.class).clone();
        topBarItemDaoConfig.initIdentityScope(type);

        bottomNavigationDaoConfig = daoConfigMap.get(BottomNavigationDao.class).clone();
        bottomNavigationDaoConfig.initIdentityScope(type);

        bottomNavigationItemDaoConfig = daoConfigMap.get(BottomNavigationItemDao.class).clone();
        bottomNavigationItemDaoConfig.initIdentityScope(type);

        splashDaoConfig = daoConfigMap.get(SplashDao.class).clone();
        splashDaoConfig.initIdentityScope(type);

        authGeneralDaoConfig = daoConfigMap.get(AuthGeneralDao.class).clone();
        authGeneralDaoConfig.initIdentityScope(type);

        authMyVisitDaoConfig = daoConfigMap.get(AuthMyVisitDao.class).clone();
        authMyVisitDaoConfig.initIdentityScope(type);

        authLoginDaoConfig = daoConfigMap.get(AuthLoginDao.class).clone();
        authLoginDaoConfig.initIdentityScope(type);

        authNotLoggedDaoConfig = daoConfigMap.get(AuthNotLoggedDao.class).clone();
        authNotLoggedDaoConfig.initIdentityScope(type);

        authLoginConnectorsDaoConfig = daoConfigMap.get(AuthLoginConnectorsDao.class).clone();
        authLoginConnectorsDaoConfig.initIdentityScope(type);

        authDesignProfileDaoConfig = daoConfigMap.get(AuthDesignProfileDao.class).clone();
        authDesignProfileDaoConfig.initIdentityScope(type);

        authProfileMenuDaoConfig = daoConfigMap.get(AuthProfileMenuDao.class).clone();
        authProfileMenuDaoConfig.initIdentityScope(type);

        authSocialCompleteDaoConfig = daoConfigMap.get(AuthSocialCompleteDao.class).clone();
        authSocialCompleteDaoConfig.initIdentityScope(type);

        authentRegistrationDaoConfig = daoConfigMap.get(AuthentRegistrationDao.class).clone();
        authentRegistrationDaoConfig.initIdentityScope(type);

        authStructureDaoConfig = daoConfigMap.get(AuthStructureDao.class).clone();
        authStructureDaoConfig.initIdentityScope(type);

        authFieldDaoConfig = daoConfigMap.get(AuthFieldDao.class).clone();
        authFieldDaoConfig.initIdentityScope(type);

        socialCompleteItemDaoConfig = daoConfigMap.get(SocialCompleteItemDao.class).clone();
        socialCompleteItemDaoConfig.initIdentityScope(type);

        gDPRDaoConfig = daoConfigMap.get(GDPRDao.class).clone();
        gDPRDaoConfig.initIdentityScope(type);

        lnsEntityDaoConfig = daoConfigMap.get(LnsEntityDao.class).clone();
        lnsEntityDaoConfig.initIdentityScope(type);

        aLnsEntityCategoryDaoConfig = daoConfigMap.get(ALnsEntityCategoryDao.class).clone();
        aLnsEntityCategoryDaoConfig.initIdentityScope(type);

        lnsModuleDaoConfig = daoConfigMap.get(LnsModuleDao.class).clone();
        lnsModuleDaoConfig.initIdentityScope(type);

        lnsSettingsDaoConfig = daoConfigMap.get(LnsSettingsDao.class).clone();
        lnsSettingsDaoConfig.initIdentityScope(type);

        lnsCategoryDaoConfig = daoConfigMap.get(LnsCategoryDao.class).clone();
        lnsCategoryDaoConfig.initIdentityScope(type);

        lnsStructureDaoConfig = daoConfigMap.get(LnsStructureDao.class).clone();
        lnsStructureDaoConfig.initIdentityScope(type);

        lnsSortDaoConfig = daoConfigMap.get(LnsSortDao.class).clone();
        lnsSortDaoConfig.initIdentityScope(type);

        designListCatDaoConfig = daoConfigMap.get(DesignListCatDao.class).clone();
        designListCatDaoConfig.initIdentityScope(type);

        lnsMarkerDaoConfig = daoConfigMap.get(LnsMarkerDao.class).clone();
        lnsMarkerDaoConfig.initIdentityScope(type);

        lnsFieldDaoConfig = daoConfigMap.get(LnsFieldDao.class).clone();
        lnsFieldDaoConfig.initIdentityScope(type);

        lnsFieldDescriptionDaoConfig = daoConfigMap.get(LnsFieldDescriptionDao.class).clone();
        lnsFieldDescriptionDaoConfig.initIdentityScope(type);

        lnsSectionDaoConfig = daoConfigMap.get(LnsSectionDao.class).clone();
        lnsSectionDaoConfig.initIdentityScope(type);

        mvLnsAnnotationNoteDaoConfig = daoConfigMap.get(MvLnsAnnotationNoteDao.class).clone();
        mvLnsAnnotationNoteDaoConfig.initIdentityScope(type);

        fileObjectDaoConfig = daoConfigMap.get(FileObjectDao.class).clone();
        fileObjectDaoConfig.initIdentityScope(type);

        mvLnsDaoConfig = daoConfigMap.get(MvLnsDao.class).clone();
        mvLnsDaoConfig.initIdentityScope(type);

        mvMapTourDaoConfig = daoConfigMap.get(MvMapTourDao.class).clone();
        mvMapTourDaoConfig.initIdentityScope(type);

        visitDaoConfig = daoConfigMap.get(VisitDao.class).clone();
        visitDaoConfig.initIdentityScope(type);

        leadsSettingsDaoConfig = daoConfigMap.get(LeadsSettingsDao.class).clone();
        leadsSettingsDaoConfig.initIdentityScope(type);

        leadsSettingsCityTrackerDaoConfig = daoConfigMap.get(LeadsSettingsCityTrackerDao.class).clone();
        leadsSettingsCityTrackerDaoConfig.initIdentityScope(type);

        leadsSettingsAskForIdDaoConfig = daoConfigMap.get(LeadsSettingsAskForIdDao.class).clone();
        leadsSettingsAskForIdDaoConfig.initIdentityScope(type);

        leadsEncounterDaoConfig = daoConfigMap.get(LeadsEncounterDao.class).clone();
        leadsEncounterDaoConfig.initIdentityScope(type);

        leadsModuleDaoConfig = daoConfigMap.get(LeadsModuleDao.class).clone();
        leadsModuleDaoConfig.initIdentityScope(type);

        leadsSettingsScanDaoConfig = daoConfigMap.get(LeadsSettingsScanDao.class).clone();
        leadsSettingsScanDaoConfig.initIdentityScope(type);

        leadsSettingsLeadsDaoConfig = daoConfigMap.get(LeadsSettingsLeadsDao.class).clone();
        leadsSettingsLeadsDaoConfig.initIdentityScope(type);

        leadsSettingsQualifierDaoConfig = daoConfigMap.get(LeadsSettingsQualifierDao.class).clone();
        leadsSettingsQualifierDaoConfig.initIdentityScope(type);

        leadsSettingsExportDaoConfig = daoConfigMap.get(LeadsSettingsExportDao.class).clone();
        leadsSettingsExportDaoConfig.initIdentityScope(type);

        leadsSettingsSynchroDaoConfig = daoConfigMap.get(LeadsSettingsSynchroDao.class).clone();
        leadsSettingsSynchroDaoConfig.initIdentityScope(type);

        leadsQRCodeDaoConfig = daoConfigMap.get(LeadsQRCodeDao.class).clone();
        leadsQRCodeDaoConfig.initIdentityScope(type);

        leadsQRCodeFieldsDaoConfig = daoConfigMap.get(LeadsQRCodeFieldsDao.class).clone();
        leadsQRCodeFieldsDaoConfig.initIdentityScope(type);

        leadsExportFormatDaoConfig = daoConfigMap.get(LeadsExportFormatDao.class).clone();
        leadsExportFormatDaoConfig.initIdentityScope(type);

        leadsQualifierQualifiersDaoConfig = daoConfigMap.get(LeadsQualifierQualifiersDao.class).clone();
        leadsQualifierQualifiersDaoConfig.initIdentityScope(type);

        pushNotificationDaoConfig = daoConfigMap.get(PushNotificationDao.class).clone();
        pushNotificationDaoConfig.initIdentityScope(type);

        advertConfigDaoConfig = daoConfigMap.get(AdvertConfigDao.class).clone();
        advertConfigDaoConfig.initIdentityScope(type);

        encounterDaoConfig = daoConfigMap.get(EncounterDao.class).clone();
        encounterDaoConfig.initIdentityScope(type);

        homeTopButtonDaoConfig = daoConfigMap.get(HomeTopButtonDao.class).clone();
        homeTopButtonDaoConfig.initIdentityScope(type);

        homeButtonDaoConfig = daoConfigMap.get(HomeButtonDao.class).clone();
        homeButtonDaoConfig.initIdentityScope(type);

        infoDaoConfig = daoConfigMap.get(InfoDao.class).clone();
        infoDaoConfig.initIdentityScope(type);

        partnerDaoConfig = daoConfigMap.get(PartnerDao.class).clone();
        partnerDaoConfig.initIdentityScope(type);

        badgeDaoConfig = daoConfigMap.get(BadgeDao.class).clone();
        badgeDaoConfig.initIdentityScope(type);

        attendeeDirectoryModuleDaoConfig = daoConfigMap.get(AttendeeDirectoryModuleDao.class).clone();
        attendeeDirectoryModuleDaoConfig.initIdentityScope(type);

        attendeeDirectorySettingsDaoConfig = daoConfigMap.get(AttendeeDirectorySettingsDao.class).clone();
        attendeeDirectorySettingsDaoConfig.initIdentityScope(type);

        myAgendaV4ModuleDaoConfig = daoConfigMap.get(MyAgendaV4ModuleDao.class).clone();
        myAgendaV4ModuleDaoConfig.initIdentityScope(type);

        eventsLauncherModuleDaoConfig = daoConfigMap.get(EventsLauncherModuleDao.class).clone();
        eventsLauncherModuleDaoConfig.initIdentityScope(type);

        timelineDaoConfig = daoConfigMap.get(TimelineDao.class).clone();
        timelineDaoConfig.initIdentityScope(type);

        componentDaoConfig = daoConfigMap.get(ComponentDao.class).clone();
        componentDaoConfig.initIdentityScope(type);

        componentDataDaoConfig = daoConfigMap.get(ComponentDataDao.class).clone();
        componentDataDaoConfig.initIdentityScope(type);

        componentHeaderDaoConfig = daoConfigMap.get(ComponentHeaderDao.class).clone();
        componentHeaderDaoConfig.initIdentityScope(type);

        componentFooterDaoConfig = daoConfigMap.get(ComponentFooterDao.class).clone();
        componentFooterDaoConfig.initIdentityScope(type);

        designDaoConfig = daoConfigMap.get(DesignDao.class).clone();
        designDaoConfig.initIdentityScope(type);

        statisticDaoConfig = daoConfigMap.get(StatisticDao.class).clone();
        statisticDaoConfig.initIdentityScope(type);

        statDaoConfig = daoConfigMap.get(StatDao.class).clone();
        statDaoConfig.initIdentityScope(type);

        infoEventDao = new InfoEventDao(infoEventDaoConfig, this);
        externalEventDao = new ExternalEventDao(externalEventDaoConfig, this);
        redirectDao = new RedirectDao(redirectDaoConfig, this);
        startupDao = new StartupDao(startupDaoConfig, this);
        listItemDao = new ListItemDao(listItemDaoConfig, this);
        listElementDao = new ListElementDao(listElementDaoConfig, this);
        topBarDao = new TopBarDao(topBarDaoConfig, this);
        topBarItemDao = new TopBarItemDao(topBarItemDaoConfig, this);
        bottomNavigationDao = new BottomNavigationDao(bottomNavigationDaoConfig, this);
        bottomNavigationItemDao = new BottomNavigationItemDao(bottomNavigationItemDaoConfig, this);
        splashDao = new SplashDao(splashDaoConfig, this);
        authGeneralDao = new AuthGeneralDao(authGeneralDaoConfig, this);
        authMyVisitDao = new AuthMyVisitDao(authMyVisitDaoConfig, this);
        authLoginDao = new AuthLoginDao(authLoginDaoConfig, this);
        authNotLoggedDao = new AuthNotLoggedDao(authNotLoggedDaoConfig, this);
        authLoginConnectorsDao = new AuthLoginConnectorsDao(authLoginConnectorsDaoConfig, this);
        authDesignProfileDao = new AuthDesignProfileDao(authDesignProfileDaoConfig, this);
        authProfileMenuDao = new AuthProfileMenuDao(authProfileMenuDaoConfig, this);
        authSocialCompleteDao = new AuthSocialCompleteDao(authSocialCompleteDaoConfig, this);
        authentRegistrationDao = new AuthentRegistrationDao(authentRegistrationDaoConfig, this);
        authStructureDao = new AuthStructureDao(authStructureDaoConfig, this);
        authFieldDao = new AuthFieldDao(authFieldDaoConfig, this);
        socialCompleteItemDao = new SocialCompleteItemDao(socialCompleteItemDaoConfig, this);
        gDPRDao = new GDPRDao(gDPRDaoConfig, this);
        lnsEntityDao = new LnsEntityDao(lnsEntityDaoConfig, this);
        aLnsEntityCategoryDao = new ALnsEntityCategoryDao(aLnsEntityCategoryDaoConfig, this);
        lnsModuleDao = new LnsModuleDao(lnsModuleDaoConfig, this);
        lnsSettingsDao = new LnsSettingsDao(lnsSettingsDaoConfig, this);
        lnsCategoryDao = new LnsCategoryDao(lnsCategoryDaoConfig, this);
        lnsStructureDao = new LnsStructureDao(lnsStructureDaoConfig, this);
        lnsSortDao = new LnsSortDao(lnsSortDaoConfig, this);
        designListCatDao = new DesignListCatDao(designListCatDaoConfig, this);
        lnsMarkerDao = new LnsMarkerDao(lnsMarkerDaoConfig, this);
        lnsFieldDao = new LnsFieldDao(lnsFieldDaoConfig, this);
        lnsFieldDescriptionDao = new LnsFieldDescriptionDao(lnsFieldDescriptionDaoConfig, this);
        lnsSectionDao = new LnsSectionDao(lnsSectionDaoConfig, this);
        mvLnsAnnotationNoteDao = new MvLnsAnnotationNoteDao(mvLnsAnnotationNoteDaoConfig, this);
        fileObjectDao = new FileObjectDao(fileObjectDaoConfig, this);
        mvLnsDao = new MvLnsDao(mvLnsDaoConfig, this);
        mvMapTourDao = new MvMapTourDao(mvMapTourDaoConfig, this);
        visitDao = new VisitDao(visitDaoConfig, this);
        leadsSettingsDao = new LeadsSettingsDao(leadsSettingsDaoConfig, this);
        leadsSettingsCityTrackerDao = new LeadsSettingsCityTrackerDao(leadsSettingsCityTrackerDaoConfig, this);
        leadsSettingsAskForIdDao = new LeadsSettingsAskForIdDao(leadsSettingsAskForIdDaoConfig, this);
        leadsEncounterDao = new LeadsEncounterDao(leadsEncounterDaoConfig, this);
        leadsModuleDao = new LeadsModuleDao(leadsModuleDaoConfig, this);
        leadsSettingsScanDao = new LeadsSettingsScanDao(leadsSettingsScanDaoConfig, this);
        leadsSettingsLeadsDao = new LeadsSettingsLeadsDao(leadsSettingsLeadsDaoConfig, this);
        leadsSettingsQualifierDao = new LeadsSettingsQualifierDao(leadsSettingsQualifierDaoConfig, this);
        leadsSettingsExportDao = new LeadsSettingsExportDao(leadsSettingsExportDaoConfig, this);
        leadsSettingsSynchroDao = new LeadsSettingsSynchroDao(leadsSettingsSynchroDaoConfig, this);
        leadsQRCodeDao = new LeadsQRCodeDao(leadsQRCodeDaoConfig, this);
        leadsQRCodeFieldsDao = new LeadsQRCodeFieldsDao(leadsQRCodeFieldsDaoConfig, this);
        leadsExportFormatDao = new LeadsExportFormatDao(leadsExportFormatDaoConfig, this);
        leadsQualifierQualifiersDao = new LeadsQualifierQualifiersDao(leadsQualifierQualifiersDaoConfig, this);
        pushNotificationDao = new PushNotificationDao(pushNotificationDaoConfig, this);
        advertConfigDao = new AdvertConfigDao(advertConfigDaoConfig, this);
        encounterDao = new EncounterDao(encounterDaoConfig, this);
        homeTopButtonDao = new HomeTopButtonDao(homeTopButtonDaoConfig, this);
        homeButtonDao = new HomeButtonDao(homeButtonDaoConfig, this);
        infoDao = new InfoDao(infoDaoConfig, this);
        partnerDao = new PartnerDao(partnerDaoConfig, this);
        badgeDao = new BadgeDao(badgeDaoConfig, this);
        attendeeDirectoryModuleDao = new AttendeeDirectoryModuleDao(attendeeDirectoryModuleDaoConfig, this);
        attendeeDirectorySettingsDao = new AttendeeDirectorySettingsDao(attendeeDirectorySettingsDaoConfig, this);
        myAgendaV4ModuleDao = new MyAgendaV4ModuleDao(myAgendaV4ModuleDaoConfig, this);
        eventsLauncherModuleDao = new EventsLauncherModuleDao(eventsLauncherModuleDaoConfig, this);
        timelineDao = new TimelineDao(timelineDaoConfig, this);
        componentDao = new ComponentDao(componentDaoConfig, this);
        componentDataDao = new ComponentDataDao(componentDataDaoConfig, this);
        componentHeaderDao = new ComponentHeaderDao(componentHeaderDaoConfig, this);
        componentFooterDao = new ComponentFooterDao(componentFooterDaoConfig, this);
        designDao = new DesignDao(designDaoConfig, this);
        statisticDao = new StatisticDao(statisticDaoConfig, this);
        statDao = new StatDao(statDaoConfig, this);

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

    public void clear() {
        infoEventDaoConfig.getIdentityScope().clear();
        externalEventDaoConfig.getIdentityScope().clear();
        redirectDaoConfig.getIdentityScope().clear();
        startupDaoConfig.getIdentityScope().clear();
        listItemDaoConfig.getIdentityScope().clear();
        listElementDaoConfig.getIdentityScope().clear();
        topBarDaoConfig.getIdentityScope().clear();
        topBarItemDaoConfig.getIdentityScope().clear();
        bottomNavigationDaoConfig.getIdentityScope().clear();
        bottomNavigationItemDaoConfig.getIdentityScope().clear();
        splashDaoConfig.getIdentityScope().clear();
        authGeneralDaoConfig.getIdentityScope().clear();
        authMyVisitDaoConfig.getIdentityScope().clear();
        authLoginDaoConfig.getIdentityScope().clear();
        authNotLoggedDaoConfig.getIdentityScope().clear();
        authLoginConnectorsDaoConfig.getIdentityScope().clear();
        authDesignProfileDaoConfig.getIdentityScope().clear();
        authProfileMenuDaoConfig.getIdentityScope().clear();
        authSocialCompleteDaoConfig.getIdentityScope().clear();
        authentRegistrationDaoConfig.getIdentityScope().clear();
        authStructureDaoConfig.getIdentityScope().clear();
        authFieldDaoConfig.getIdentityScope().clear();
        socialCompleteItemDaoConfig.getIdentityScope().clear();
        gDPRDaoConfig.getIdentityScope().clear();
        lnsEntityDaoConfig.getIdentityScope().clear();
        aLnsEntityCategoryDaoConfig.getIdentityScope().clear();
        lnsModuleDaoConfig.getIdentityScope().clear();
        lnsSettingsDaoConfig.getIdentityScope().clear();
        lnsCategoryDaoConfig.getIdentityScope().clear();
        lnsStructureDaoConfig.getIdentityScope().clear();
        lnsSortDaoConfig.getIdentityScope().clear();
        designListCatDaoConfig.getIdentityScope().clear();
        lnsMarkerDaoConfig.getIdentityScope().clear();
        lnsFieldDaoConfig.getIdentityScope().clear();
        lnsFieldDescriptionDaoConfig.getIdentityScope().clear();
        lnsSectionDaoConfig.getIdentityScope().clear();
        mvLnsAnnotationNoteDaoConfig.getIdentityScope().clear();
        fileObjectDaoConfig.getIdentityScope().clear();
        mvLnsDaoConfig.getIdentityScope().clear();
        mvMapTourDaoConfig.getIdentityScope().clear();
        visitDaoConfig.getIdentityScope().clear();
        leadsSettingsDaoConfig.getIdentityScope().clear();
        leadsSettingsCityTrackerDaoConfig.getIdentityScope().clear();
        leadsSettingsAskForIdDaoConfig.getIdentityScope().clear();
        leadsEncounterDaoConfig.getIdentityScope().clear();
        leadsModuleDaoConfig.getIdentityScope().clear();
        leadsSettingsScanDaoConfig.getIdentityScope().clear();
        leadsSettingsLeadsDaoConfig.getIdentityScope().clear();
        leadsSettingsQualifierDaoConfig.getIdentityScope().clear();
        leadsSettingsExportDaoConfig.getIdentityScope().clear();
        leadsSettingsSynchroDaoConfig.getIdentityScope().clear();
        leadsQRCodeDaoConfig.getIdentityScope().clear();
        leadsQRCodeFieldsDaoConfig.getIdentityScope().clear();
        leadsExportFormatDaoConfig.getIdentityScope().clear();
        leadsQualifierQualifiersDaoConfig.getIdentityScope().clear();
        pushNotificationDaoConfig.getIdentityScope().clear();
        advertConfigDaoConfig.getIdentityScope().clear();
        encounterDaoConfig.getIdentityScope().clear();
        homeTopButtonDaoConfig.getIdentityScope().clear();
        homeButtonDaoConfig.getIdentityScope().clear();
        infoDaoConfig.getIdentityScope().clear();
        partnerDaoConfig.getIdentityScope().clear();
        badgeDaoConfig.getIdentityScope().clear();
        attendeeDirectoryModuleDaoConfig.getIdentityScope().clear();
        attendeeDirectorySettingsDaoConfig.getIdentityScope().clear();
        myAgendaV4ModuleDaoConfig.getIdentityScope().clear();
        eventsLauncherModuleDaoConfig.getIdentityScope().clear();
        timelineDaoConfig.getIdentityScope().clear();
        componentDaoConfig.getIdentityScope().clear();
        componentDataDaoConfig.getIdentityScope().clear();
        componentHeaderDaoConfig.getIdentityScope().clear();
        componentFooterDaoConfig.getIdentityScope().clear();
        designDaoConfig.getIdentityScope().clear();
        statisticDaoConfig.getIdentityScope().clear();
        statDaoConfig.getIdentityScope().clear();
    }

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

    public ComponentDao getComponentDao() {
        return componentDao;
    }

    public ComponentDataDao getComponentDataDao() {
        return componentDataDao;
    }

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

    public StatDao getStatDao() {
        return statDao;
    }

}
