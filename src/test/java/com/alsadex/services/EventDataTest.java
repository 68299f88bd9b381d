/*
 * Drives the app's data services under Robolectric against the local API server that ApiServerRule
 * provides, then checks the stored data and the application state for event 6670. Each test
 * registers this object on the default EventBus. The onEvent handlers put every event they receive
 * into one list and wake any waiting thread, and await polls that list for the first event of a
 * given type. Because each service reports its end on the bus rather than through its return
 * value, a test starts the service and then awaits the matching event before it asserts anything.
 */
package com.alsadex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.common.busevents.initupdate.InitUpdateEndedEvent;
import com.alsadex.common.busevents.initupdate.NotifyUpdateEvent;
import com.alsadex.common.busevents.initupdate.UpdateSuccessEvent;
import com.alsadex.common.busevents.profile.onLostPasswordFinishedEvent;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.dao.MvLnsDao;
import com.alsadex.entities.ResultMessage;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.exceptions.WrongCredentialsException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.MvLns;
import com.alsadex.providers.moduleproviders.BadgeModuleProvider;
import com.alsadex.providers.moduleproviders.ConfiModuleProvider;
import com.europaorganisation.medtech.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDataTest {
    /**
     * Gives the tests access to api.server: they raise its version to offer an update and, by
     * reflection, reach its HTTP server to make one request fail.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Guarded by this object's monitor, since record and await both synchronize on it. It is never
     * cleared, but JUnit makes a new instance for each test method, so each test starts with an
     * empty list.
     */
    private final List<Object> mEvents = new ArrayList<>();

    /**
     * The bus finds these public handlers by their onEvent name and their parameter type, so a new
     * event type needs its own overload here.
     */
    public void onEvent(InitUpdateEndedEvent e) { record(e); }
    public void onEvent(UpdateSuccessEvent e) { record(e); }
    public void onEvent(NotifyUpdateEvent e) { record(e); }
    public void onEvent(onLostPasswordFinishedEvent e) { record(e); }

    /**
     * Must hold the monitor, because notifyAll throws IllegalMonitorStateException without it; the
     * notify wakes a pending await at once instead of after its 200 ms slice.
     */
    private synchronized void record(Object e) {
        mEvents.add(e);
        notifyAll();
    }

    @Before
    public void register() {
        // Registers before any service is started, so that no event sent while a test runs is
        // missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregisters so that this finished test instance receives no events from later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the first recorded event of the type, including one that came before the call, so
     * awaiting the same type twice in one test returns the same event again. The deadline is 30000
     * ms from the first call.
     */
    private synchronized <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (Object e : mEvents)
                if (type.isInstance(e))
                    return type.cast(e);
            // Releases the monitor so that record can add events, then rechecks after at most 200
            // ms even if no notify comes.
            wait(200);
        }
        fail("no " + type.getSimpleName());
        // Never reached, because fail throws an AssertionError.
        return null;
    }

    private Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    private void runInitUpdate(boolean isInit) {
        // An isInit of true asks for a full first load and false for an update; the id 6670
        // matches the event that the local server serves.
        Intent intent = MultipleInitUpdateIntentService.buildIntent(app(), 6670, isInit);
        // create() followed by startCommand(0, 1) runs onStartCommand with flags 0 and start id 1;
        // the outcome is read from the bus afterwards, not from this call.
        Robolectric.buildService(MultipleInitUpdateIntentService.class, intent).create().startCommand(0, 1);
    }

    private InitUpdateEndedEvent init() throws InterruptedException {
        runInitUpdate(true);
        return await(InitUpdateEndedEvent.class);
    }

    @Test
    public void initFillsTheEventDatabaseFromTheServer() throws Exception {
        assertTrue(init().isSuccess());
        DaoSession session = app().getDaoSession(6670);
        assertEquals("MedTech Expo 2025", session.getInfoEventDao().load(6670L).getName());
        assertFalse(session.getListElementDao().loadAll().isEmpty());
        // The six LnsEntity rows and the version 1 below come from the data that the local server
        // serves at its first version.
        assertEquals(6, session.getLnsEntityDao().count());
        assertEquals(1, app().getEventV4Version(6670));
    }

    @Test
    public void registrationKeepsTheFieldsOfEachStructure() throws Exception {
        assertTrue(init().isSuccess());
        assertEquals(4, app().getDaoSession(6670).getAuthFieldDao().count());
    }

    @Test
    public void updateSwapsInTheNewRowsAndKeepsTheUsersOwn() throws Exception {
        assertTrue(init().isSuccess());
        // This row belongs to the user and is not part of the server data; the update must keep
        // it.
        app().getDaoSession(6670).getMvLnsDao().insert(new MvLns(null, "ses-1", "programme", true));

        // The server now reports version 2, so the check below finds a newer version.
        api.server.setVersion(2);
        CheckUpdateService.launchService(app(), 6670);
        // Under Robolectric, launchService only records the started service, so the test takes the
        // intent and runs the service by hand.
        Intent check = shadowOf(app()).getNextStartedService();
        Robolectric.buildIntentService(CheckUpdateService.class, check).create().handleIntent();
        assertEquals(6670L, await(NotifyUpdateEvent.class).getEventId());

        // The update run stores the new rows apart from the live database and marks the update as
        // ready; restoreDatabaseIfNeeded then swaps them in.
        runInitUpdate(false);
        await(UpdateSuccessEvent.class);
        assertTrue(app().isUpdateReady(6670));
        app().restoreDatabaseIfNeeded(6670);
        // Runs whatever is queued on the main looper before the checks read the database.
        shadowOf(Looper.getMainLooper()).idle();

        DaoSession session = app().getDaoSession(6670);
        assertEquals("MedTech Expo 2025 - updated programme", session.getInfoEventDao().load(6670L).getName());
        assertNotNull(session.getLnsEntityDao().load("ses-4"));
        // Exactly one row means the user's row was neither lost nor duplicated by the swap.
        assertEquals(1, session.getMvLnsDao().queryBuilder().where(MvLnsDao.Properties.EntId.eq("ses-1")).count());
        // The tabs keep the redirects of the same payload.
        for (com.alsadex.models.BottomNavigationItem tab : session.getBottomNavigationItemDao().loadAll())
            if ("Exhibitors".equals(tab.getName()))
                assertEquals(Integer.valueOf(1), session.getRedirectDao().load(tab.getIdRedirect()).getModuleType());
        assertEquals(2, app().getEventV4Version(6670));
        // The ready flag is cleared once the swap has been done.
        assertFalse(app().isUpdateReady(6670));
    }

    @Test
    public void theMainScreenFetchesANewerVersionAndSwapsItIn() throws Exception {
        assertTrue(init().isSuccess());
        api.server.setVersion(2);
        // setup() runs the activity through create, start and resume, which is when its screens
        // start the version check.
        ActivityController<GEMainActivity> main = Robolectric.buildActivity(GEMainActivity.class).setup();
        // Its screens ask whether the server has a newer version; the answer starts the update.
        Intent check = Screens.nextStartedService(CheckUpdateService.class);
        Robolectric.buildIntentService(CheckUpdateService.class, check).create().handleIntent();
        Intent update = Screens.nextStartedService(MultipleInitUpdateIntentService.class);
        // The default of true makes a missing extra fail, so the screen must have asked for an
        // update and not for a first load.
        assertFalse(update.getBooleanExtra("key_isinit", true));
        Robolectric.buildService(MultipleInitUpdateIntentService.class, update).create().startCommand(0, 1);
        await(UpdateSuccessEvent.class);
        // No restore call is made in this test, so the updated name must come through this pause
        // and resume of the screen.
        main.pause().resume();
        assertEquals("MedTech Expo 2025 - updated programme", app().getDaoSession(6670).getInfoEventDao().load(6670L).getName());
    }

    @Test
    public void errorBodiesBecomeTheirExceptions() throws Exception {
        try {
            // A direct call turns the server's error body into WrongCredentialsException.
            app().getJacksonV4Service(6670).sendLostPassword("nobody@nowhere.example");
            fail();
        } catch (WrongCredentialsException expected) {
        }

        // The address is padded with spaces; the service reports the failure through its event
        // with the invalid_login text rather than by throwing.
        ProfileLostPasswordService.launchService(app(), 6670, " nobody@nowhere.example ");
        Intent intent = shadowOf(app()).getNextStartedService();
        Robolectric.buildIntentService(ProfileLostPasswordService.class, intent).create().handleIntent();
        onLostPasswordFinishedEvent event = await(onLostPasswordFinishedEvent.class);
        assertFalse(event.isSuccess());
        assertEquals(app().getString(R.string.invalid_login), event.getMessage());
    }

    @Test
    public void voteAndBadgeLookupGiveTheirResults() throws Exception {
        assertTrue(init().isSuccess());
        ResultMessage vote = ConfiModuleProvider.getInstance().sendVote("Best stand");
        // The result type is read through its private field by reflection.
        java.lang.reflect.Field type = ResultMessage.class.getDeclaredField("mResultMessageType");
        type.setAccessible(true);
        assertEquals(ResultMessage.ResultMessageType.TYPE_SUCCESS, type.get(vote));

        assertNotNull(BadgeModuleProvider.getInstance().retrieveInfos("MT-0001"));
        // A successful lookup stores the person's last name under a preference key suffixed with
        // the event id.
        assertEquals("Durand", app().getPreferences().getString("social_person_lastname_6670", null));
        try {
            // An unknown badge number gives a GoomeoException whose message is the
            // badge_error_notexist string.
            BadgeModuleProvider.getInstance().retrieveInfos("MT-9999");
            fail();
        } catch (GoomeoException e) {
            assertEquals(app().getString(R.string.badge_error_notexist), e.getMessage());
        }
    }

    @Test
    public void initOfAnEventTheServerDoesNotKnowFails() throws Exception {
        // The server does not know event 12, so the first load must end with an unsuccessful event
        // rather than hang or throw.
        Intent intent = MultipleInitUpdateIntentService.buildIntent(app(), 12, true);
        Robolectric.buildService(MultipleInitUpdateIntentService.class, intent).create().startCommand(0, 1);
        assertFalse(await(InitUpdateEndedEvent.class).isSuccess());
    }

    @Test
    public void initSucceedsWhenItsRetryAfterANetworkErrorDoes() throws Exception {
        // Reads the private mServer field of the test server to get its JDK HttpServer.
        java.lang.reflect.Field server = eventsapi.EventsApiServer.class.getDeclaredField("mServer");
        server.setAccessible(true);
        com.sun.net.httpserver.HttpServer http = (com.sun.net.httpserver.HttpServer) server.get(api.server);
        // The first payload request loses its connection; the next ones are answered.
        String payload = "/v1.2/events/6670/payload";
        // createContext throws if this exact path is already registered. After the handler removes
        // itself, the exchange is closed with no response, and later requests fall back to the
        // server's other contexts.
        http.createContext(payload, ex -> { http.removeContext(payload); ex.close(); });
        assertTrue(init().isSuccess());
        // The same six rows as a plain first load show that the retry stored the full payload.
        assertEquals(6, app().getDaoSession(6670).getLnsEntityDao().count());
    }

    @Test
    public void theServiceStopsItsThreadsWhenDestroyed() throws Exception {
        Intent intent = MultipleInitUpdateIntentService.buildIntent(app(), 6670, true);
        org.robolectric.android.controller.ServiceController<MultipleInitUpdateIntentService> service =
                Robolectric.buildService(MultipleInitUpdateIntentService.class, intent).create().startCommand(0, 1);
        // Waits for the end event first, so that destroy does not race the work still running.
        await(InitUpdateEndedEvent.class);
        service.destroy();
        java.lang.reflect.Field executor = MultipleInitUpdateIntentService.class.getDeclaredField("mThreadPoolExecutor");
        executor.setAccessible(true);
        // awaitTermination returns false when the executor was never shut down, so a true result
        // shows that destroy shut it down and its tasks ended within 10 s.
        assertTrue(((java.util.concurrent.ExecutorService) executor.get(service.get())).awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void theRestoreClosesTheDatabaseWhoseFilesItReplaces() throws Exception {
        assertTrue(init().isSuccess());
        api.server.setVersion(2);
        runInitUpdate(false);
        await(UpdateSuccessEvent.class);
        // Keeps a handle on the live database so that the test can see it closed after its files
        // are replaced.
        android.database.sqlite.SQLiteDatabase live = app().getDaoSession(6670).getDatabase();
        app().restoreDatabaseIfNeeded(6670);
        assertFalse(live.isOpen());
        // getDaoSession now gives a session over the new files.
        assertEquals("MedTech Expo 2025 - updated programme", app().getDaoSession(6670).getInfoEventDao().load(6670L).getName());
    }
}
