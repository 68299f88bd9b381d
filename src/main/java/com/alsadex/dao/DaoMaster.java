/*
 * Sets up the whole SQLite schema for the greenDAO entities and is the entry point for opening
 * sessions on it. The static createAllTables and dropAllTables walk the same list of DAO classes.
 * The open helpers call them when Android's SQLiteOpenHelper creates the file or, for
 * DevOpenHelper, meets a stored version below SCHEMA_VERSION. The constructor registers every DAO
 * class so that its DaoConfig lands in the inherited daoConfigMap. Each newSession call then hands
 * that map to a new DaoSession over the same database, so the order is: open the database, build
 * one DaoMaster on it, then create sessions from it.
 */
package com.alsadex.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 300): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper as the target version and to AbstractDaoMaster. Raising it
     * makes Android call onUpgrade on any existing database whose stored version is lower, and
     * under DevOpenHelper that wipes every table. Example: a file stored at 299 and opened with
     * 300 triggers onUpgrade(db, 299, 300).
     */
    public static final int SCHEMA_VERSION = 300;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // This DAO list must stay in step with dropAllTables, the constructor's registerDaoClass
        // calls and the DAOs built in DaoSession; a DAO left out here gets no table when onCreate
        // runs. ifNotExists goes unchanged to every createTable call, and the calls run on the
        // caller's db in the listed order.
        InfoEventDao.createTable(db, ifNotExists);
        ExternalEventDao.createTable(db, ifNotExists);
        RedirectDao.createTable(db, ifNotExists);
        StartupDao.createTable(db, ifNotExists);
        ListItemDao.createTable(db, ifNotExists);
        ListElementDao.createTable(db, ifNotExists);
        TopBarDao.createTable(db, ifNotExists);
        TopBarItemDao.createTable(db, ifNotExists);
        BottomNavigationDao.createTable(db, ifNotExists);
        BottomNavigationItemDao.createTable(db, ifNotExists);
        SplashDao.createTable(db, ifNotExists);
        AuthGeneralDao.createTable(db, ifNotExists);
        AuthMyVisitDao.createTable(db, ifNotExists);
        AuthLoginDao.createTable(db, ifNotExists);
        AuthNotLoggedDao.createTable(db, ifNotExists);
        AuthLoginConnectorsDao.createTable(db, ifNotExists);
        AuthDesignProfileDao.createTable(db, ifNotExists);
        AuthProfileMenuDao.createTable(db, ifNotExists);
        AuthSocialCompleteDao.createTable(db, ifNotExists);
        AuthentRegistrationDao.createTable(db, ifNotExists);
        AuthStructureDao.createTable(db, ifNotExists);
        AuthFieldDao.createTable(db, ifNotExists);
        SocialCompleteItemDao.createTable(db, ifNotExists);
        GDPRDao.createTable(db, ifNotExists);
        LnsEntityDao.createTable(db, ifNotExists);
        ALnsEntityCategoryDao.createTable(db, ifNotExists);
        LnsModuleDao.createTable(db, ifNotExists);
        LnsSettingsDao.createTable(db, ifNotExists);
        LnsCategoryDao.createTable(db, ifNotExists);
        LnsStructureDao.createTable(db, ifNotExists);
        LnsSortDao.createTable(db, ifNotExists);
        DesignListCatDao.createTable(db, ifNotExists);
        LnsMarkerDao.createTable(db, ifNotExists);
        LnsFieldDao.createTable(db, ifNotExists);
        LnsFieldDescriptionDao.createTable(db, ifNotExists);
        LnsSectionDao.createTable(db, ifNotExists);
        MvLnsAnnotationNoteDao.createTable(db, ifNotExists);
        FileObjectDao.createTable(db, ifNotExists);
        MvLnsDao.createTable(db, ifNotExists);
        MvMapTourDao.createTable(db, ifNotExists);
        VisitDao.createTable(db, ifNotExists);
        LeadsSettingsDao.createTable(db, ifNotExists);
        LeadsSettingsCityTrackerDao.createTable(db, ifNotExists);
        LeadsSettingsAskForIdDao.createTable(db, ifNotExists);
        LeadsEncounterDao.createTable(db, ifNotExists);
        LeadsModuleDao.createTable(db, ifNotExists);
        LeadsSettingsScanDao.createTable(db, ifNotExists);
        LeadsSettingsLeadsDao.createTable(db, ifNotExists);
        LeadsSettingsQualifierDao.createTable(db, ifNotExists);
        LeadsSettingsExportDao.createTable(db, ifNotExists);
        LeadsSettingsSynchroDao.createTable(db, ifNotExists);
        LeadsQRCodeDao.createTable(db, ifNotExists);
        LeadsQRCodeFieldsDao.createTable(db, ifNotExists);
        LeadsExportFormatDao.createTable(db, ifNotExists);
        LeadsQualifierQualifiersDao.createTable(db, ifNotExists);
        PushNotificationDao.createTable(db, ifNotExists);
        AdvertConfigDao.createTable(db, ifNotExists);
        EncounterDao.createTable(db, ifNotExists);
        HomeTopButtonDao.createTable(db, ifNotExists);
        HomeButtonDao.createTable(db, ifNotExists);
        InfoDao.createTable(db, ifNotExists);
        PartnerDao.createTable(db, ifNotExists);
        BadgeDao.createTable(db, ifNotExists);
        AttendeeDirectoryModuleDao.createTable(db, ifNotExists);
        AttendeeDirectorySettingsDao.createTable(db, ifNotExists);
        MyAgendaV4ModuleDao.createTable(db, ifNotExists);
        EventsLauncherModuleDao.createTable(db, ifNotExists);
        TimelineDao.createTable(db, ifNotExists);
        ComponentDao.createTable(db, ifNotExists);
        ComponentDataDao.createTable(db, ifNotExists);
        ComponentHeaderDao.createTable(db, ifNotExists);
        ComponentFooterDao.createTable(db, ifNotExists);
        DesignDao.createTable(db, ifNotExists);
        StatisticDao.createTable(db, ifNotExists);
        StatDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Walks the same DAO list as createAllTables in the same order and passes ifExists
        // unchanged to each DAO's dropTable; rows in the dropped tables are lost. A DAO added
        // elsewhere but not here keeps its old table and rows across a DevOpenHelper upgrade.
        InfoEventDao.dropTable(db, ifExists);
        ExternalEventDao.dropTable(db, ifExists);
        RedirectDao.dropTable(db, ifExists);
        StartupDao.dropTable(db, ifExists);
        ListItemDao.dropTable(db, ifExists);
        ListElementDao.dropTable(db, ifExists);
        TopBarDao.dropTable(db, ifExists);
        TopBarItemDao.dropTable(db, ifExists);
        BottomNavigationDao.dropTable(db, ifExists);
        BottomNavigationItemDao.dropTable(db, ifExists);
        SplashDao.dropTable(db, ifExists);
        AuthGeneralDao.dropTable(db, ifExists);
        AuthMyVisitDao.dropTable(db, ifExists);
        AuthLoginDao.dropTable(db, ifExists);
        AuthNotLoggedDao.dropTable(db, ifExists);
        AuthLoginConnectorsDao.dropTable(db, ifExists);
        AuthDesignProfileDao.dropTable(db, ifExists);
        AuthProfileMenuDao.dropTable(db, ifExists);
        AuthSocialCompleteDao.dropTable(db, ifExists);
        AuthentRegistrationDao.dropTable(db, ifExists);
        AuthStructureDao.dropTable(db, ifExists);
        AuthFieldDao.dropTable(db, ifExists);
        SocialCompleteItemDao.dropTable(db, ifExists);
        GDPRDao.dropTable(db, ifExists);
        LnsEntityDao.dropTable(db, ifExists);
        ALnsEntityCategoryDao.dropTable(db, ifExists);
        LnsModuleDao.dropTable(db, ifExists);
        LnsSettingsDao.dropTable(db, ifExists);
        LnsCategoryDao.dropTable(db, ifExists);
        LnsStructureDao.dropTable(db, ifExists);
        LnsSortDao.dropTable(db, ifExists);
        DesignListCatDao.dropTable(db, ifExists);
        LnsMarkerDao.dropTable(db, ifExists);
        LnsFieldDao.dropTable(db, ifExists);
        LnsFieldDescriptionDao.dropTable(db, ifExists);
        LnsSectionDao.dropTable(db, ifExists);
        MvLnsAnnotationNoteDao.dropTable(db, ifExists);
        FileObjectDao.dropTable(db, ifExists);
        MvLnsDao.dropTable(db, ifExists);
        MvMapTourDao.dropTable(db, ifExists);
        VisitDao.dropTable(db, ifExists);
        LeadsSettingsDao.dropTable(db, ifExists);
        LeadsSettingsCityTrackerDao.dropTable(db, ifExists);
        LeadsSettingsAskForIdDao.dropTable(db, ifExists);
        LeadsEncounterDao.dropTable(db, ifExists);
        LeadsModuleDao.dropTable(db, ifExists);
        LeadsSettingsScanDao.dropTable(db, ifExists);
        LeadsSettingsLeadsDao.dropTable(db, ifExists);
        LeadsSettingsQualifierDao.dropTable(db, ifExists);
        LeadsSettingsExportDao.dropTable(db, ifExists);
        LeadsSettingsSynchroDao.dropTable(db, ifExists);
        LeadsQRCodeDao.dropTable(db, ifExists);
        LeadsQRCodeFieldsDao.dropTable(db, ifExists);
        LeadsExportFormatDao.dropTable(db, ifExists);
        LeadsQualifierQualifiersDao.dropTable(db, ifExists);
        PushNotificationDao.dropTable(db, ifExists);
        AdvertConfigDao.dropTable(db, ifExists);
        EncounterDao.dropTable(db, ifExists);
        HomeTopButtonDao.dropTable(db, ifExists);
        HomeButtonDao.dropTable(db, ifExists);
        InfoDao.dropTable(db, ifExists);
        PartnerDao.dropTable(db, ifExists);
        BadgeDao.dropTable(db, ifExists);
        AttendeeDirectoryModuleDao.dropTable(db, ifExists);
        AttendeeDirectorySettingsDao.dropTable(db, ifExists);
        MyAgendaV4ModuleDao.dropTable(db, ifExists);
        EventsLauncherModuleDao.dropTable(db, ifExists);
        TimelineDao.dropTable(db, ifExists);
        ComponentDao.dropTable(db, ifExists);
        ComponentDataDao.dropTable(db, ifExists);
        ComponentHeaderDao.dropTable(db, ifExists);
        ComponentFooterDao.dropTable(db, ifExists);
        DesignDao.dropTable(db, ifExists);
        StatisticDao.dropTable(db, ifExists);
        StatDao.dropTable(db, ifExists);
    }

    /**
     * Opens the database at SCHEMA_VERSION and builds the full schema on first creation. It stays
     * abstract because SQLiteOpenHelper.onUpgrade has no body here, so every concrete helper must
     * decide what happens to an older database.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // When the database is opened through this helper, Android compares this version with
            // the one stored in the file. It calls onCreate for a new file and onUpgrade when the
            // stored version is lower.
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Called by SQLiteOpenHelper for a database whose stored version is 0, and called directly
         * by DevOpenHelper right after its drop. In both cases the tables are expected to be
         * absent, which is why createAllTables gets ifNotExists false.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds no onDowngrade, so SQLiteOpenHelper's default applies when the stored version is
         * above SCHEMA_VERSION: opening fails instead of dropping data.
         */
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Uses oldVersion and newVersion only for logging: any upgrade, from whatever version,
         * drops every table listed in dropAllTables and rebuilds the current schema with no rows.
         * Example: a stored 250 opened at 300 logs both numbers, drops with ifExists true, then
         * onCreate recreates all tables empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Runs after the drop so that the rebuild starts from no tables, matching onCreate's
            // ifNotExists false.
            onCreate(db);
        }
    }

    /**
     * Expects an already opened database, such as one from an OpenHelper; the base class keeps the
     * schema version alongside it. Each registerDaoClass builds a DaoConfig for that DAO class and
     * puts it in daoConfigMap keyed by the class. greenDAO reads the class's static TABLENAME and
     * Properties by reflection to do this, so every registered DAO needs both.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks configs up in daoConfigMap by DAO class, so a DAO not registered here
        // gets no config in any session.
        registerDaoClass(InfoEventDao.class);
        registerDaoClass(ExternalEventDao.class);
        registerDaoClass(RedirectDao.class);
        registerDaoClass(StartupDao.class);
        registerDaoClass(ListItemDao.class);
        registerDaoClass(ListElementDao.class);
        registerDaoClass(TopBarDao.class);
        registerDaoClass(TopBarItemDao.class);
        registerDaoClass(BottomNavigationDao.class);
        registerDaoClass(BottomNavigationItemDao.class);
        registerDaoClass(SplashDao.class);
        registerDaoClass(AuthGeneralDao.class);
        registerDaoClass(AuthMyVisitDao.class);
        registerDaoClass(AuthLoginDao.class);
        registerDaoClass(AuthNotLoggedDao.class);
        registerDaoClass(AuthLoginConnectorsDao.class);
        registerDaoClass(AuthDesignProfileDao.class);
        registerDaoClass(AuthProfileMenuDao.class);
        registerDaoClass(AuthSocialCompleteDao.class);
        registerDaoClass(AuthentRegistrationDao.class);
        registerDaoClass(AuthStructureDao.class);
        registerDaoClass(AuthFieldDao.class);
        registerDaoClass(SocialCompleteItemDao.class);
        registerDaoClass(GDPRDao.class);
        registerDaoClass(LnsEntityDao.class);
        registerDaoClass(ALnsEntityCategoryDao.class);
        registerDaoClass(LnsModuleDao.class);
        registerDaoClass(LnsSettingsDao.class);
        registerDaoClass(LnsCategoryDao.class);
        registerDaoClass(LnsStructureDao.class);
        registerDaoClass(LnsSortDao.class);
        registerDaoClass(DesignListCatDao.class);
        registerDaoClass(LnsMarkerDao.class);
        registerDaoClass(LnsFieldDao.class);
        registerDaoClass(LnsFieldDescriptionDao.class);
        registerDaoClass(LnsSectionDao.class);
        registerDaoClass(MvLnsAnnotationNoteDao.class);
        registerDaoClass(FileObjectDao.class);
        registerDaoClass(MvLnsDao.class);
        registerDaoClass(MvMapTourDao.class);
        registerDaoClass(VisitDao.class);
        registerDaoClass(LeadsSettingsDao.class);
        registerDaoClass(LeadsSettingsCityTrackerDao.class);
        registerDaoClass(LeadsSettingsAskForIdDao.class);
        registerDaoClass(LeadsEncounterDao.class);
        registerDaoClass(LeadsModuleDao.class);
        registerDaoClass(LeadsSettingsScanDao.class);
        registerDaoClass(LeadsSettingsLeadsDao.class);
        registerDaoClass(LeadsSettingsQualifierDao.class);
        registerDaoClass(LeadsSettingsExportDao.class);
        registerDaoClass(LeadsSettingsSynchroDao.class);
        registerDaoClass(LeadsQRCodeDao.class);
        registerDaoClass(LeadsQRCodeFieldsDao.class);
        registerDaoClass(LeadsExportFormatDao.class);
        registerDaoClass(LeadsQualifierQualifiersDao.class);
        registerDaoClass(PushNotificationDao.class);
        registerDaoClass(AdvertConfigDao.class);
        registerDaoClass(EncounterDao.class);
        registerDaoClass(HomeTopButtonDao.class);
        registerDaoClass(HomeButtonDao.class);
        registerDaoClass(InfoDao.class);
        registerDaoClass(PartnerDao.class);
        registerDaoClass(BadgeDao.class);
        registerDaoClass(AttendeeDirectoryModuleDao.class);
        registerDaoClass(AttendeeDirectorySettingsDao.class);
        registerDaoClass(MyAgendaV4ModuleDao.class);
        registerDaoClass(EventsLauncherModuleDao.class);
        registerDaoClass(TimelineDao.class);
        registerDaoClass(ComponentDao.class);
        registerDaoClass(ComponentDataDao.class);
        registerDaoClass(ComponentHeaderDao.class);
        registerDaoClass(ComponentFooterDao.class);
        registerDaoClass(DesignDao.class);
        registerDaoClass(StatisticDao.class);
        registerDaoClass(StatDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so within the returned session a row loaded twice by key
     * comes back as the same object until the cache is cleared. Each call returns a new DaoSession
     * with its own cloned configs and caches over the shared db.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope type, for example IdentityScopeType.None to keep no
     * entity cache in this session.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
