/*
 * Tests the leads module by opening GEMainActivity with a dispatch intent aimed at leads. Each
 * test first seeds event 6670 through init(mode), then drives the screens and checks fragments,
 * database rows, synced flags, stored preferences or the exported file. Errors posted on the
 * default EventBus are caught into mEvents and read by await() under the same monitor. The
 * controller kept by openLeads() lets a test replay the main screen's lifecycle after the scanner
 * finishes, which is how a scan comes back to the details screen.
 */
package com.alsadex.modules.leads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.common.ui.views.layouts.LeadsCheckableLinearLayout;
import com.alsadex.dao.DaoSession;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.*;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.qrcode.QrCodeActivity;
import com.europaorganisation.medtech.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zxing.library.ZXingFragment;

/**
 * The leads module behind its licence gate: free mode, scans, edits, sort, sync and export.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Guarded by this instance's monitor: onEvent appends to it and await reads it.
     */
    private final List<Object> mEvents = new ArrayList<>();
    /**
     * Runs on whatever thread posts the event. It is synchronized so that the add and notifyAll
     * pair with the wait in await.
     */
    public synchronized void onEvent(LeadsFragmentDispatcher.OnLeadsAuthentError e) { mEvents.add(e); notifyAll(); }

    /**
     * The default bus is shared by the whole process, so each test registers before it starts and
     * unregisters after it ends. Otherwise the bus would keep an old test instance and feed it
     * events.
     */
    @Before public void register() { EventBus.getDefault().register(this); }
    @After public void unregister() { EventBus.getDefault().unregister(this); }

    private Application app() { return (Application) RuntimeEnvironment.getApplication(); }

    /**
     * Checks every 200 ms for up to 30 s and returns the first stored event of the type, including
     * one that arrived before the call. wait() releases the monitor so that onEvent can add in the
     * meantime. On timeout fail() throws, so the null return is never reached.
     */
    private synchronized <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (Object e : mEvents) if (type.isInstance(e)) return type.cast(e);
            wait(200);
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    private DaoSession init(String mode) throws Exception {
        // The event must be initialised first. get(0) then needs at least one LeadsSettings row in
        // the seeded database, or it throws.
        api.initEvent();
        DaoSession s = app().getDaoSession(6670);
        LeadsSettings settings = s.getLeadsSettingsDao().loadAll().get(0);
        settings.setMode(mode);
        s.getLeadsSettingsDao().update(settings);
        // The disclaimer is switched off so that the module opens straight to its screens.
        app().setShowLeadsDisclamer(6670, false);
        return s;
    }


    /**
     * Set by each openLeads() call and used to replay pause through resume after a scan.
     */
    private org.robolectric.android.controller.ActivityController<GEMainActivity> mController;

    /**
     * The action and both extras tell GEMainActivity to dispatch to the leads module. Idling the
     * main looper afterwards runs the work posted during setup, so the module's fragment exists
     * when this returns.
     */
    private GEMainActivity openLeads() {
        Intent i = new Intent(app(), GEMainActivity.class);
        i.setAction("key_dispatch_module");
        i.putExtra("key_dispatch_module", "leads");
        i.putExtra("key_dispatch_module_id", "leads");
        mController = Robolectric.buildActivity(GEMainActivity.class, i).setup();
        GEMainActivity a = mController.get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text.
     * It returns null when none matches, so a caller's performClick would then throw.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findByText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Draws the QR code pixel by pixel on a white 300x300 bitmap, with each set module black, so
     * the scanner fragment can decode it like a camera frame.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        return b;
    }

    /**
     * Moves each ASCII letter three places forward and wraps at the end, keeping case. For
     * example, "Doe" becomes "Grh" and 'z' becomes 'c'. Digits and symbols such as ';' and '@' are
     * left unchanged.
     */
    private static String caesar(String s) {
        StringBuilder r = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= 'a' && c <= 'z') c = (char) ('a' + (c - 'a' + 3) % 26);
            else if (c >= 'A' && c <= 'Z') c = (char) ('A' + (c - 'A' + 3) % 26);
            r.append(c);
        }
        return r.toString();
    }

    private QrCodeActivity scanFromHome(GEMainActivity a) {
        // The camera permission is granted up front so that the tile opens the scanner and not a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        findByText(a.findViewById(R.id.gridlayout_home_buttons), "Scan a badge").performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());
        return Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
    }

    @Test
    public void freeModeOpensTheHomeTiles() throws Exception {
        init("free");
        GEMainActivity a = openLeads();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("leads");
        assertTrue(String.valueOf(f), f instanceof LeadsModuleFragment);
        String t = Screens.texts(f.getView());
        // The counter reads synced over total: with no leads it is "0/0", and the later test shows
        // "0/3" before a sync and "3/3" after it.
        assertTrue(t, t.contains("Scan a badge") && t.contains("My leads") && t.contains("Export") && t.contains("0/0"));
    }

    @Test
    public void customScanOpensDetailsThenEditsSave() throws Exception {
        DaoSession s = init("free");
        LeadsQRCode code = s.getLeadsQRCodeDao().loadAll().get(0);
        // Setting the first QR code configuration to the caesar cipher makes the scanner run the
        // letter shift backwards on the decoded payload.
        code.setEncryptName("caesar_cipher");
        s.getLeadsQRCodeDao().update(code);
        // One qualifier is seeded so that the details screen has a row to tick.
        s.getLeadsQualifierQualifiersDao().insert(new LeadsQualifierQualifiers("q-hot", "Hot lead"));
        GEMainActivity a = openLeads();
        QrCodeActivity q = scanFromHome(a);
        // The payload is "MTX:" followed by Base64 of the shifted text. ISO-8859-1 gives one byte
        // for each character, and NO_WRAP keeps the payload on one line.
        String content = "MTX:" + Base64.encodeToString(caesar("Doe;John;ACME;john@acme.example").getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
        ((ZXingFragment) q.getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment)).decode(qr(content));
        // A successful decode finishes the scanner.
        assertTrue(q.isFinishing());
        assertTrue(QrCodeActivity.getFromQRCodeActivity());
        // Replaying the lifecycle stands in for returning from the scanner, and the details
        // fragment appears only after this.
        mController.pause().stop().restart().start().resume();
        Screens.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details") != null
                && a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details").getView() != null);
        Fragment d = a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details");
        shadowOf(Looper.getMainLooper()).idle();
        String t = Screens.texts(d.getView());
        assertTrue(t, t.contains("John") && t.contains("Doe") && t.contains("ACME") && t.contains("john@acme.example"));
        LeadsEncounter e = s.getLeadsEncounterDao().loadAll().get(0);
        // The badge is stored as the raw scanned text, prefix and encoding included.
        assertEquals(content, e.getBadge());
        // refresh() reloads the cached entity from the database on each poll, because the sync
        // writes the flag in a separate copy.
        Screens.waitFor(() -> { s.getLeadsEncounterDao().refresh(e); return Boolean.TRUE.equals(e.getIsSynchronized()); });

        // edit company and check a qualifier
        ViewGroup fields = d.getView().findViewById(R.id.container_fields);
        // Stays null if no row is tagged "company", and setText would then throw.
        EditText company = null;
        for (int i = 0; i < fields.getChildCount(); i++)
            if ("company".equals(fields.getChildAt(i).getTag())) company = fields.getChildAt(i).findViewById(R.id.field_data);
        company.setText("ACME Corp");
        ViewGroup quals = d.getView().findViewById(R.id.container_qualifiers);
        quals.getChildAt(0).performClick();
        assertTrue(((LeadsCheckableLinearLayout) quals.getChildAt(0)).isChecked());
        // Going back from the details screen saves the edits. The lead then becomes unsynchronized
        // again, even though it was synced after the scan.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        s.getLeadsEncounterDao().refresh(e);
        assertEquals("ACME Corp", e.getData("company"));
        assertEquals("q-hot", e.getQualifiersId());
        assertFalse(e.getIsSynchronized());
    }

    @Test
    public void vcardScan() throws Exception {
        DaoSession s = init("free");
        LeadsQRCode code = s.getLeadsQRCodeDao().loadAll().get(0);
        // The vcard type makes the scanner read the payload as a vCard and not as the custom
        // format.
        code.setType("vcard");
        s.getLeadsQRCodeDao().update(code);
        GEMainActivity a = openLeads();
        QrCodeActivity q = scanFromHome(a);
        ((ZXingFragment) q.getSupportFragmentManager().findFragmentById(R.id.qrcode_fragment))
                .decode(qr("BEGIN:VCARD\nVERSION:3.0\nN:Martin;Anne;;;\nFN:Anne Martin\nORG:Globex\nEMAIL:anne@globex.example\nTEL;TYPE=CELL:+33600000000\nEND:VCARD"));
        assertTrue(q.isFinishing());
        mController.pause().stop().restart().start().resume();
        Screens.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details") != null
                && a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details").getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        String t = Screens.texts(a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details").getView());
        assertTrue(t, t.contains("Anne") && t.contains("Martin") && t.contains("Globex") && t.contains("anne@globex.example"));
        // A vCard scan opens its own subclass of the details fragment.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details") instanceof LeadsVCardLeadsDetailsFragment);
    }

    /**
     * Builds an unsynchronized, undeleted lead whose badge is "B-" plus the last name and whose
     * scan time is given in milliseconds since the epoch.
     */
    private LeadsEncounter lead(String first, String last, long time) {
        LeadsEncounter e = new LeadsEncounter();
        e.setBadge("B-" + last);
        e.setScan_date(new Date(time));
        e.setIsSynchronized(false);
        e.setIsDeleted(false);
        e.setData("firstname", first);
        e.setData("lastname", last);
        return e;
    }

    @Test
    public void listSortsAndManualSyncAndExport() throws Exception {
        DaoSession s = init("free");
        // Insert order and scan time differ: Zed at 1000, Ant at 3000 and Moe at 2000.
        s.getLeadsEncounterDao().insert(lead("Zoe", "Zed", 1000));
        s.getLeadsEncounterDao().insert(lead("Adam", "Ant", 3000));
        s.getLeadsEncounterDao().insert(lead("Mia", "Moe", 2000));
        GEMainActivity a = openLeads();
        String t = Screens.texts(a.getSupportFragmentManager().findFragmentByTag("leads").getView());
        assertTrue(t, t.contains("0/3"));
        findByText(a.findViewById(R.id.gridlayout_home_buttons), "My leads").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LeadsLeadsFragment list = (LeadsLeadsFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_lead_list");
        ListView lv = list.getView().findViewById(R.id.listview);
        // Zed was both the first inserted and the earliest scanned, so it comes first in the
        // default order.
        assertEquals("Zoe Zed", ((LeadsEncounter) lv.getAdapter().getItem(0)).getLeadsListDiplayName());
        list.onSortButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        View byName = list.getView().findViewById(R.id.textview_sort_by_name);
        byName.performClick();
        // 600 ms of looper time lets the delayed re-sort and re-bind run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The ListView is fetched again because the sort may have replaced the one read before.
        lv = list.getView().findViewById(R.id.listview);
        // Sorted by name, Adam Ant moves from second to first place.
        assertEquals("Adam Ant", ((LeadsEncounter) lv.getAdapter().getItem(0)).getLeadsListDiplayName());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // manual sync
        Fragment home = a.getSupportFragmentManager().findFragmentByTag("leads");
        View row = home.getView().findViewById(R.id.textview_sync_counter);
        ((View) row.getParent().getParent()).performClick();
        Screens.waitFor(() -> Screens.texts(a.getSupportFragmentManager().findFragmentByTag("leads").getView()).contains("3/3"));
        for (LeadsEncounter e : s.getLeadsEncounterDao().loadAll()) { s.getLeadsEncounterDao().refresh(e); assertTrue(e.getIsSynchronized()); }
        // The sync also fetched qualifiers, and three are stored afterwards.
        assertEquals(3, s.getLeadsQualifierQualifiersDao().count());
        findByText(a.findViewById(R.id.gridlayout_home_buttons), "Qualifiers").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String qt = Screens.texts(a.getSupportFragmentManager().findFragmentByTag("fragment_qualifiers_list").getView());
        assertTrue(qt, qt.contains("Wants a demo"));
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // export
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        findByText(a.findViewById(R.id.gridlayout_home_buttons), "Export").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LeadsExportDialogFragment dlg = (LeadsExportDialogFragment) a.getSupportFragmentManager().findFragmentByTag("leads_export_dialog");
        // Index 0 picks the first format the dialog lists.
        dlg.onClick(dlg.getDialog(), 0);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        File[] files = dir.listFiles();
        // Download must start empty and hold exactly the one exported file afterwards.
        assertEquals(1, files.length);
        String csv = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // Four CRLF-separated lines for three leads, one more than the lead count.
        assertEquals(4, csv.split("\r\n").length);
    }

    @Test
    public void profilModeStaysOnItsRefusal() throws Exception {
        init("profil");
        // The stored account name decides whose licence the profil mode checks.
        app().getPreferences().edit().putString("preferences_profile_account_name_6670", "preferences_profile_account_name_jane@medtech.example").apply();
        GEMainActivity a = openLeads();
        // In profil mode the module does not show its home fragment while the licence is refused.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("leads"));
        LeadsFragmentDispatcher.OnLeadsAuthentError err = await(LeadsFragmentDispatcher.OnLeadsAuthentError.class);
        assertEquals(app().getString(R.string.licence_expired), err.message);
        // The refusal leaves the licence unconfirmed for that account.
        assertFalse(app().getKeyPreferencesLeadsProfileLicenceConfirmed("jane@medtech.example"));
    }

    @Test
    public void undatedLeadListsAndItsDetailsTakeTextAndTheChosenListEntry() throws Exception {
        DaoSession s = init("free");
        LeadsEncounter undated = lead("Zoe", "Zed", 0);
        // A lead with a null scan date must still be listed and opened.
        undated.setScan_date(null);
        s.getLeadsEncounterDao().insert(undated);
        s.getLeadsEncounterDao().insert(lead("Adam", "Ant", 3000));
        // A website field is added to the QR code fields so the details screen builds a row for
        // it.
        s.getLeadsQRCodeFieldsDao().insert(new LeadsQRCodeFields(6L, 1L, "website", null, "Web", 6, true, true, false));
        GEMainActivity a = openLeads();
        findByText(a.findViewById(R.id.gridlayout_home_buttons), "My leads").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LeadsLeadsFragment list = (LeadsLeadsFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_lead_list");
        ListView lv = list.getView().findViewById(R.id.listview);
        // The undated lead is inserted first and still lists first.
        assertEquals("Zoe Zed", ((LeadsEncounter) lv.getAdapter().getItem(0)).getLeadsListDiplayName());
        // Only the position matters to the item listener here, so a null view is passed.
        lv.performItemClick(null, 0, 0);
        Screens.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details") != null
                && a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details").getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup fields = a.getSupportFragmentManager().findFragmentByTag("fragment_lead_details").getView().findViewById(R.id.container_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View row = fields.getChildAt(i);
            EditText text = row.findViewById(R.id.field_data);
            // Masking the input type down to its class bits shows that email and website rows take
            // plain text.
            if ("email".equals(row.getTag()) || "website".equals(row.getTag()))
                assertEquals(row.getTag() + "", android.text.InputType.TYPE_CLASS_TEXT, text.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
            if ("country".equals(row.getTag())) {
                android.widget.Spinner spinner = row.findViewById(R.id.field_list_data);
                // The listener is called directly with position 1. The chosen list entry must then
                // appear in the row's text field.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
                assertEquals("Germany", text.getText().toString());
            }
        }
    }

    @Test
    public void exportDialogRebuiltByTheSystemListsTheFormats() throws Exception {
        init("free");
        GEMainActivity a = openLeads();
        // After the process dies the static list is empty, and the system builds the dialog anew.
        java.lang.reflect.Field formats = LeadsExportDialogFragment.class.getDeclaredField("mFormats");
        formats.setAccessible(true);
        formats.set(null, null);
        // A fresh instance is shown, as when the system rebuilds the dialog after the process
        // ends.
        new LeadsExportDialogFragment().show(a.getSupportFragmentManager(), "leads_export_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Even with the static list cleared, the dialog must rebuild one format entry on its own.
        assertEquals(1, ((android.support.v7.app.AlertDialog) ((LeadsExportDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("leads_export_dialog")).getDialog()).getListView().getCount());
    }
}
