/*
 * Checks the application object that Robolectric builds from the manifest: its starting event, its
 * stack of event ids, one database file per event id, and tokens that are stored in shared
 * preferences in a form unlike the plain text yet read back unchanged.
 */
package com.alsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alsadex.dao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    private Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    @Test
    public void manifestApplicationStartsOnEvent6670() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertEquals(app(), Application.getInstance());
        assertEquals(6670L, app().getEventId());
    }

    @Test
    public void eventStackFollowsItsComments() {
        Application app = app();
        // Pushing 34 twice leaves a single entry, so the stack is 6670, 12, 34. That is why the
        // first pop below returns 12 and not 34.
        app.pushEvent(12);
        app.pushEvent(34);
        app.pushEvent(34);
        assertEquals(34L, app.getEventId());
        assertEquals(12L, app.getPrevEventId(34));
        // An id that is not on the stack gives the top id, 34. The bottom id, 6670, has no
        // previous id and gives 0.
        assertEquals(34L, app.getPrevEventId(99));
        assertEquals(0L, app.getPrevEventId(6670));

        // Each pop removes the top entry and returns the id now on top: 34 goes and 12 comes back,
        // then 12 goes and 6670 comes back.
        assertEquals(12L, app.popEventId());
        assertEquals(6670L, app.popEventId());
        // The last entry is never removed.
        assertEquals(0L, app.popEventId());
        assertEquals(6670L, app.getEventId());
        // 12 is off the stack now, so the top id, 6670, is returned.
        assertEquals(6670L, app.getPrevEventId(12));
    }

    @Test
    public void eachEventHasItsOwnDatabase() {
        Application app = app();
        DaoSession first = app.getDaoSession(6670);
        assertTrue(first.getDatabase().getPath().endsWith("alsadex6670.db"));
        DaoSession second = app.getDaoSession(12);
        assertTrue(second.getDatabase().getPath().endsWith("alsadex12.db"));
        assertTrue(app.getDaoSession(0).getDatabase().getPath().endsWith(".db"));
        assertTrue(app.getDbPath(12).endsWith(".db"));
    }

    @Test
    public void tokensAreStoredEncryptedAndReadBack() {
        Application app = app();
        assertNull(app.getAccessToken(6670));
        app.setAccessToken(6670, "access-123");
        app.setRefreshToken(6670, "refresh-456");
        assertEquals("access-123", app.getAccessToken(6670));
        assertEquals("refresh-456", app.getRefreshToken(6670));
        // The raw preference stored under the event's key must differ from the plain token.
        String stored = app.getSharedPreferences().getString("key_preferences_access_token_6670", null);
        assertNotEquals("access-123", stored);
        // A React Native hash for a module id equal to the event id leaves the token alone.
        app.setReactNativeHashProperties("6670", "hash");
        assertEquals("refresh-456", app.getRefreshToken(6670));
        // Setting null clears the token, so reading it gives null again.
        app.setAccessToken(6670, null);
        assertNull(app.getAccessToken(6670));
    }
}
