/*
 * Records user-activity statistics for an event and hands them to one background thread for
 * storage and upload. Public save methods build a Statistic with the current time, a type string
 * and a payload from StatsFormatter, then post it through saveStat to mHandler, whose looper runs
 * on the shared StatsThread. The handler inserts each record through the event's DAO session or
 * starts SendStatsService, one message at a time in posting order. generateOneTimeStats is the
 * exception: it runs on the caller's thread and returns its records instead of queuing them.
 * Callers reach everything through the lazily created singleton from getInstance.
 */
package com.alsadex.modules.stats;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alsadex.Application;
import com.alsadex.models.Stat;
import com.alsadex.models.Statistic;
import com.alsadex.modules.map.gl.GLPosition;
import com.alsadex.providers.CreditsModuleProvider;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.providers.moduleproviders.BadgeModuleProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.providers.moduleproviders.MediaModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.providers.moduleproviders.PhotoboothModuleProvider;
import com.alsadex.providers.moduleproviders.TimelineModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkBisModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;
import com.alsadex.services.SendStatsService;
import com.alsadex.utils.InformationsContent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StatsManager {

    /**
     * The thread is started from the anonymous subclass's instance initializer, so it is running
     * as soon as the class is loaded. mHandler's constructor needs its looper, and getLooper waits
     * until the started thread has prepared one. Being static, the thread is shared by every
     * StatsManager, and nothing in this class quits it.
     */
    private static final HandlerThread HANDLER_THREAD = new HandlerThread("StatsThread") {
        {
            start();
        }
    };


    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed object
     * published by another thread.
     */
    private static volatile StatsManager instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing first callers from each building one.
     */
    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Values for Message.what. mHandler switches on them, so each must stay distinct.
     */
    private static final int MESSAGE_SAVE_STAT = 1;
    private static final int MESSAGE_SEND_STATS = 2;
    private static final int MESSAGE_SAVE_STAT_V3 = 3;

    /**
     * Every message is handled on StatsThread, so database inserts and service starts never run on
     * the caller's thread, and they run strictly in the order they were posted.
     */
    private Handler mHandler = new Handler(HANDLER_THREAD.getLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // arg1 carries the event id and obj carries the record. The event id is widened back
            // to long when it is passed on.
            switch (msg.what) {
                case MESSAGE_SAVE_STAT:
                    handleSaveStat(msg.arg1, (Statistic) msg.obj);
                    break;
                case MESSAGE_SAVE_STAT_V3:
                    handleSaveStatV3(msg.arg1, (Stat) msg.obj);
                    break;
                case MESSAGE_SEND_STATS:
                    handleSendStats(msg.arg1);
                    break;
                default:
                    // Unknown codes fall through to the default Handler behaviour.
                    super.handleMessage(msg);
                    break;
            }

        }
    };

    /**
     * Builds records that describe device state rather than a user action, returning one or two
     * Statistic objects without storing them.
     */
    public List<Statistic> generateOneTimeStats(Context context, long eventId) {

        List<Statistic> stats = new ArrayList<>();

        Location lastKnownLocation = InformationsContent.getLastKnownLocation(context);

        // A location record is added only when a last known fix exists. It is stamped with the
        // fix's own time, not the current time. The list therefore has one entry when there is no
        // fix and two otherwise.
        if (lastKnownLocation != null) {
            Statistic locationStat = new Statistic(null, "location", lastKnownLocation.getTime(), StatsFormatter.location(lastKnownLocation));
            stats.add(locationStat);
        }

        // The sync mode preference is stored as a string and read with "2" as its default.
        // Integer.parseInt throws NumberFormatException if the stored value is not a plain
        // integer, and nothing here catches it.
        Statistic syncMode = new Statistic(null, "updateMode", System.currentTimeMillis(), StatsFormatter.updateMode(Integer.parseInt(Application.getInstance().getGlobalPreferences().getString("prefs_sync", "2"))));
        stats.add(syncMode);

        return stats;

    }

    /**
     * Runs on StatsThread. Any exception from the insert is logged and swallowed, so the one
     * failed record is lost but later messages keep being processed.
     */
    private void handleSaveStat(long eventId, Statistic v2Stat) {
        try {
            Application.getInstance().getDaoSession(eventId).getStatisticDao().insert(v2Stat);
        } catch (Exception e) {
            Timber.e(e, "There is an error while trying to insert a V3 statistic");
        }
    }

    /**
     * Follows the same pattern as handleSaveStat, but writes a Stat through the Stat DAO of the
     * event's session.
     */
    private void handleSaveStatV3(long eventId, Stat v3stat) {
        try {
            Application.getInstance().getDaoSession(eventId).getStatDao().insert(v3stat);
        } catch (Exception e) {
            Timber.e(e, "There is an error while trying to insert a V4 statistic");
        }
    }

    /**
     * Called on StatsThread. Saves and this request share one queue, so every save posted before
     * sendStats has been attempted before the service is started.
     */
    private void handleSendStats(long eventId) {
        SendStatsService.startService(Application.getInstance(), eventId);
    }

    /**
     * Returns at once; the service start happens later on StatsThread.
     */
    public void sendStats(long eventId) {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SEND_STATS, (int) eventId, 0));
    }

    /**
     * Single funnel for all the save methods below. The Statistic is built and timestamped on the
     * caller's thread at call time, and only the insert is deferred.
     */
    private void saveStat(long eventId, Statistic stat) {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SAVE_STAT, (int) eventId, 0, stat));
    }

    /**
     * The stored timestamp is the time of this call. from and to only feed the formatter for the
     * payload.
     */
    public void saveTimeElapsed(long eventId, long from, long to) {
        saveStat(eventId, new Statistic(null, "time", System.currentTimeMillis(), StatsFormatter.timeElapsed(from, to)));
    }

    /**
     * Saved as a link statistic whose source is fixed to qrcode.
     */
    public void saveQrCode(long eventId, String qrCode, String menuId, String subId) {
        saveStat(eventId, new Statistic(null, "link", System.currentTimeMillis(), StatsFormatter.link("qrcode", menuId, subId)));
    }

    public void saveBadge(long eventId, String id) {
        saveStat(eventId, new Statistic(null, "badge", System.currentTimeMillis(), StatsFormatter.badge(id)));
    }

    /**
     * moduleEntry records name the module's menu id taken from its provider. This entry and
     * saveLnsModuleVisit differ only in the extra true argument passed to the formatter.
     */
    public void saveLnsModule(long eventId, String menu_item_id) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(LnsModuleProvider.menuId(), menu_item_id)));
    }

    public void saveLnsDetails(long eventId, String menu_item_id, String object_id) {
        saveStat(eventId, new Statistic(null, "details", System.currentTimeMillis(), StatsFormatter.details(LnsModuleProvider.menuId(), menu_item_id, object_id)));
    }

    public void saveNoteScreen(long eventId, String action) {
        saveStat(eventId, new Statistic(null, "note", System.currentTimeMillis(), StatsFormatter.noteScreen(LnsModuleProvider.menuId(), action)));
    }

    /**
     * The note methods down to saveNoteAnnotation all use type noteNew. They differ only in the
     * note-kind string passed last: photo, video, written, rating, audio, stabilo or annotation.
     */
    public void savePhotoNote(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "photo")));
    }

    public void saveVideoNote(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "video")));
    }

    public void saveWrittenNote(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "written")));
    }

    public void saveNote5(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "rating")));
    }

    public void saveAudioNote(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "audio")));
    }

    public void saveNoteStabilo(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "stabilo")));
    }

    public void saveNoteAnnotation(long eventId, String format) {
        saveStat(eventId, new Statistic(null, "noteNew", System.currentTimeMillis(), StatsFormatter.noteNew(LnsModuleProvider.menuId(), format, "annotation")));
    }

    public void saveLnsModuleVisit(long eventId, String menuItemId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(LnsModuleProvider.menuId(), menuItemId, true)));
    }

    /**
     * menuId is supplied by the caller here rather than taken from a provider, and the same holds
     * for the advert display below.
     */
    public void saveAdvertClick(long eventId, String menuId, String clipId, String linkId) {
        saveStat(eventId, new Statistic(null, "advertTap", System.currentTimeMillis(), StatsFormatter.advertTap(menuId, clipId, linkId)));
    }

    public void saveAdvertShown(long eventId, String menuId, String clipId, String type) {
        saveStat(eventId, new Statistic(null, "advertDisplay", System.currentTimeMillis(), StatsFormatter.advertDisplay(menuId, clipId, type)));
    }

    /**
     * Entries without a caller-supplied module id call the single-argument StatsFormatter.module.
     */
    public void saveAbout(long eventId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(CreditsModuleProvider.menuId())));
    }

    public void saveBadgeModule(long eventId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(BadgeModuleProvider.menuId())));
    }

    public void saveLnsShare(long eventId, String objectId) {
        saveStat(eventId, new Statistic(null, "shareEntity", System.currentTimeMillis(), StatsFormatter.shareEntity(LnsModuleProvider.menuId(), objectId)));
    }

    /**
     * The four media methods share moduleEntry and MediaModuleProvider's menu id. The last
     * formatter argument is null for the general entry, and files, videos or pictures for the
     * sub-sections.
     */
    public void saveMediaModule(long eventId, String id) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.mediaLegacy(id, MediaModuleProvider.menuId(), null)));
    }

    public void saveMediaFilesModule(long eventId, String id) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.mediaLegacy(id, MediaModuleProvider.menuId(), "files")));
    }

    public void saveMediaVideosModule(long eventId, String id) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.mediaLegacy(id, MediaModuleProvider.menuId(), "videos")));
    }

    public void saveMediaPicturesModule(long eventId, String id) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.mediaLegacy(id, MediaModuleProvider.menuId(), "pictures")));
    }

    public void saveMyVisit(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(MyVisitModuleProvider.menuId(), moduleId)));
    }

    public void saveTimeline(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(TimelineModuleProvider.menuId(), moduleId)));
    }

    /**
     * Like saveMyVisit, but with an extra note argument to the formatter.
     */
    public void saveMyVisitNotes(long eventId, String moduleId) {
        saveStat(eventId,
                new Statistic(null, "moduleEntry",
                              System.currentTimeMillis(),
                              StatsFormatter.module(MyVisitModuleProvider.menuId(),
                                                    moduleId, "note")));
    }

    /**
     * Splash taps and displays are recorded under separate types, splashTap and splashDisplay,
     * with the same splash id.
     */
    public void saveSplashClick(long eventId, String splashId) {
        saveStat(eventId, new Statistic(null, "splashTap", System.currentTimeMillis(), StatsFormatter.splashTap(splashId)));
    }

    public void saveSplashDisplay(long eventId, String splashId) {
        saveStat(eventId, new Statistic(null, "splashDisplay", System.currentTimeMillis(), StatsFormatter.splashDisplay(splashId)));
    }

    public void saveWebLinkModule(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(WebLinkModuleProvider.menuId(), moduleId)));
    }

    public void saveWwwLinkModule(long eventId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(WebLinkBisModuleProvider.menuId())));
    }

    public void saveAttendeeDirectoryModule(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(AttendeeDirectoryModuleProvider.menuId(), moduleId)));
    }

    public void saveMapModule(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(MapModuleProvider.menuId(), moduleId)));
    }

    /**
     * The module id is looked up from the object id on the caller's thread before the record is
     * queued, so the cost of that lookup falls on the caller.
     */
    public void saveMapDetails(long eventId, String object_id) {
        saveStat(eventId, new Statistic(null, "details", System.currentTimeMillis(), StatsFormatter.details(MapModuleProvider.menuId(), MapModuleProvider.getModuleIdForMap(eventId, object_id), object_id)));
    }

    /**
     * The type string is GEOPOS, in capitals, unlike the others.
     */
    public void saveGeolocPosition(long eventId, GLPosition position, String menuId, String addrId, String stand) {
        saveStat(eventId, new Statistic(null, "GEOPOS", System.currentTimeMillis(), StatsFormatter.geolocation(position, menuId, addrId, stand)));
    }

    public void saveLnsList(long eventId, String moduleId, String filterId, String filterValue, String nbElements) {
        saveStat(eventId, new Statistic(null, "list", System.currentTimeMillis(), StatsFormatter.list(LnsModuleProvider.menuId(), moduleId, filterId, filterValue, nbElements)));
    }

    /**
     * The three photobooth actions take the same identifiers. They differ only in type string and
     * formatter method.
     */
    public void savePhotoboothTake(long eventId, String moduleId, String pictureId, String templateId) {
        saveStat(eventId, new Statistic(null, "photoboothTake", System.currentTimeMillis(), StatsFormatter.photoboothTake(moduleId, pictureId, templateId)));
    }

    public void savePhotoboothShare(long eventId, String moduleId, String pictureId, String templateId) {
        saveStat(eventId, new Statistic(null, "photoboothShare", System.currentTimeMillis(), StatsFormatter.photoboothShare(moduleId, pictureId, templateId)));
    }

    public void savePhotoboothSave(long eventId, String moduleId, String pictureId, String templateId) {
        saveStat(eventId, new Statistic(null, "photoboothSave", System.currentTimeMillis(), StatsFormatter.photoboothSave(moduleId, pictureId, templateId)));
    }

    /**
     * The accept flag, true or false, goes into the photoboothDisclaimer payload.
     */
    public void savePhotoboothCgu(long eventId, String moduleId, boolean accept) {
        saveStat(eventId, new Statistic(null, "photoboothDisclaimer", System.currentTimeMillis(), StatsFormatter.photoboothCgu(moduleId, accept)));
    }

    public void saveAccountCreation(long eventId, boolean isSuccess) {
        saveStat(eventId, new Statistic(null, "accountCreation", System.currentTimeMillis(), StatsFormatter.accountCreation(isSuccess)));
    }

    public void savePathfinding(long eventId, String addrId, String poiId) {
        saveStat(eventId, new Statistic(null, "pathfinding", System.currentTimeMillis(), StatsFormatter.pathfinding(addrId, poiId)));
    }

    public void saveBeaconTriggered(long eventId, String objectId) {
        saveStat(eventId, new Statistic(null, "beacon", System.currentTimeMillis(), StatsFormatter.beaconTriggered(objectId)));
    }

    public void savePhotoboothModule(long eventId, String moduleId) {
        saveStat(eventId, new Statistic(null, "moduleEntry", System.currentTimeMillis(), StatsFormatter.module(PhotoboothModuleProvider.menuId(), moduleId)));
    }

    /**
     * Coordinates arrive as strings and are handed to the formatter as given.
     */
    public void saveMapLocate(long eventId, String menuId, String objectId, String longitude, String latitude) {
        saveStat(eventId, new Statistic(null, "mapLocate", System.currentTimeMillis(), StatsFormatter.mapLocate(menuId, objectId, longitude, latitude)));
    }

    /**
     * This method passes the search text to the formatter unchanged.
     */
    public void saveSearch(long eventId, String text) {
        saveStat(eventId, new Statistic(null, "search", System.currentTimeMillis(), StatsFormatter.search(text)));
    }

    public void saveStandClick(long eventId, String menuId, String refId, String addrId) {
        saveStat(eventId, new Statistic(null, "standClick", System.currentTimeMillis(), StatsFormatter.standClick(menuId, refId, addrId)));
    }

    public void savePOIClick(long eventId, String menuId, String poiId, String addrId) {
        saveStat(eventId, new Statistic(null, "poiClick", System.currentTimeMillis(), StatsFormatter.poiClick(menuId, poiId, addrId)));
    }

}
