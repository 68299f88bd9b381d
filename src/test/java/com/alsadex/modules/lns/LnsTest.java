/*
 * Tests the LNS module for the "exhibitors" entry of event 6670. Before each test the event is
 * initialised and GEMainActivity is opened with a dispatch to that module. The tests then wait
 * through top() for the fragment shown in the main container, and read its lists through fresh,
 * unrecycled row views. They cover the category and entity lists, bolded search hits and the
 * favourite star, and the filter popover, including one made without its top bar. They also cover
 * what each details row opens, and rows recycled from one field or category to the next, which
 * must not keep the previous one's tap, lock or background observer.
 */
package com.alsadex.modules.lns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.CursorAdapter;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.common.ui.views.topbar.TopBarView;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsField;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.details.LnsDetailsFragment;
import com.alsadex.modules.lns.details.adapters.LnsBaseAdapter;
import com.alsadex.modules.lns.list.LnsFilterPopoverFragment;
import com.alsadex.modules.lns.list.LnsListFragment;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate0Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate1Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate2Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplateV4Adapter;
import com.alsadex.modules.lns.list.adapters.LnsListTemplateV4SocialFeedAdapter;
import com.europaorganisation.medtech.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The LNS module of the sample event: categories, entities, search, favourites, filter, details.
 */
@RunWith(RobolectricTestRunner.class)
public class LnsTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Both are set before each test; details() swaps main for a new activity opened on a details
     * screen.
     */
    private Application app;
    private GEMainActivity main;

    @Before
    public void init() throws Exception {
        // initEvent returns the Application after loading the stub event, so later calls share its
        // providers.
        app = api.initEvent();
        Intent intent = new Intent(app, GEMainActivity.class).setAction("key_dispatch_module")
                .putExtra("key_dispatch_module", "lns").putExtra("key_dispatch_module_id", "exhibitors");
        main = Robolectric.buildActivity(GEMainActivity.class, intent).setup().get();
    }

    /**
     * Waits until the container holds a fragment of the requested type that already has its view,
     * because tests read views at once.
     */
    private <T extends Fragment> T top(Class<T> type) throws Exception {
        Screens.waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container))
                && main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container).getView() != null);
        Screens.waitFor(() -> true);
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container));
    }

    /**
     * Passing a null convertView forces a new row, so each call binds from scratch.
     */
    private static View row(ListAdapter adapter, int position, ViewGroup parent) {
        return adapter.getView(position, null, parent);
    }

    private ListAdapter entities(LnsListFragment list) throws Exception {
        StickyListHeadersListView view = (StickyListHeadersListView) list.getView().findViewById(R.id.listview_lns_entities);
        // The entity list is read only once it is shown and has an adapter, since entities load
        // after the fragment appears.
        Screens.waitFor(() -> view.getVisibility() == View.VISIBLE && view.getAdapter() != null);
        return view.getAdapter();
    }

    @Test
    public void moduleShowsItsCategoriesThenACategorysEntities() throws Exception {
        LnsListFragment categories = top(LnsListFragment.class);
        ListView list = (ListView) categories.getView().findViewById(R.id.listview_lns_categories);
        // The stub module has three categories.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View diagnostics = row(list.getAdapter(), 1, list);
        assertTrue(Screens.texts(diagnostics).contains("Diagnostics"));
        // The item id is passed along so that the click opens that category's entity list.
        list.performItemClick(diagnostics, 1, list.getAdapter().getItemId(1));

        LnsListFragment entities = top(LnsListFragment.class);
        ListAdapter adapter = entities(entities);
        // Two entities belong to this category.
        assertEquals(2, adapter.getCount());
        assertTrue(Screens.texts(row(adapter, 0, list)).contains("Cardiotech"));
        // A row recycled for the next position takes that position's colour, in both templates.
        ListAdapter feed = new LnsListTemplateV4SocialFeedAdapter(main, ((CursorAdapter) adapter).getCursor(),
                entities.getProvider(), entities.getDesignProvider(), null, app.getCurrentTimeZone(), true, false);
        for (ListAdapter each : new ListAdapter[]{adapter, feed})
            assertEquals(colour(row(each, 1, list)), colour(each.getView(1, row(each, 0, list), list)));
    }

    /**
     * getCurrent() picks the state drawable in use, which must be a ColorDrawable or the cast
     * throws.
     */
    private static int colour(View row) {
        return ((ColorDrawable) row.getBackground().getCurrent()).getColor();
    }

    @Test
    public void searchBoldsTheMatchAndTheStarStoresTheFavourite() throws Exception {
        // The first list must be shown before the search list is pushed over it.
        top(LnsListFragment.class);
        main.addFragment(LnsListFragment.newInstanceFromExtras(searchExtras("lum")), "lns");
        LnsListFragment search = top(LnsListFragment.class);
        ListAdapter adapter = entities(search);
        // Only one exhibitor matches "lum".
        assertEquals(1, adapter.getCount());
        View result = row(adapter, 0, (ViewGroup) search.getView());
        CharSequence name = ((TextView) result.findViewById(R.id.textView_item_name)).getText();
        StyleSpan[] bold = ((Spanned) name).getSpans(0, name.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The span covers "Lum" with a capital letter, so the match ignores case and bolds the
        // name's own letters.
        assertEquals("Lum", name.subSequence(((Spanned) name).getSpanStart(bold[0]), ((Spanned) name).getSpanEnd(bold[0])).toString());

        result.findViewById(R.id.checkBox_star).performClick();
        // The star writes the favourite straight to the store, where a new LnsManager for event
        // 6670 reads it.
        assertTrue(new LnsManager(6670).getFavorite("ex-2"));
    }

    private static android.os.Bundle searchExtras(String search) {
        android.os.Bundle extras = new android.os.Bundle();
        // The arguments sit under "key_extra_data" inside the extras, which is where
        // newInstanceFromExtras reads them.
        extras.putBundle("key_extra_data", LnsListFragment.buildArguments("exhibitors", "cat-all", null, false, false, null, search));
        return extras;
    }

    @Test
    public void filterPopoverAppliesACategory() throws Exception {
        main.addFragment(LnsListFragment.newInstance("exhibitors", "cat-all", false), "lns");
        LnsListFragment all = top(LnsListFragment.class);
        // The "cat-all" list shows all three exhibitors before filtering.
        assertEquals(3, entities(all).getCount());
        // The popover is added to the list's child manager and the back stack, with the list's top
        // bar passed in.
        all.getChildFragmentManager().beginTransaction().add(R.id.framelayout_lns_filters,
                LnsFilterPopoverFragment.newInstance("exhibitors", (TopBarView) all.getView().findViewById(R.id.basic_fragment_topbar)))
                .addToBackStack(null).commit();
        Screens.waitFor(() -> all.getView().findViewById(R.id.linearlayout_list) != null
                && Screens.texts(all.getView().findViewById(R.id.linearlayout_list)).contains("Surgery"));
        ViewGroup categories = (ViewGroup) all.getView().findViewById(R.id.linearlayout_list);
        // The first child of the category list holds the rows.
        ViewGroup rows = (ViewGroup) categories.getChildAt(0);
        // The counters take the popover's colours, which it gives without '#'.
        int counter = ((TextView) rows.findViewById(R.id.textview_counter)).getCurrentTextColor();
        // The hex colour is the message, so a failure shows the value found. Either of two greys
        // is accepted.
        assertTrue(Integer.toHexString(counter), counter == 0xFFCACACA || counter == 0xFF808080);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (Screens.texts(rows.getChildAt(i)).contains("Surgery"))
                rows.getChildAt(i).findViewById(R.id.linearlayout_category).performClick();
        // Applying the filter replaces the shown list with a new one.
        all.getView().findViewById(R.id.apply_button).performClick();

        // The wait ends only once a different LnsListFragment than the unfiltered one is shown
        // with its view.
        Screens.waitFor(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container);
            return shown != all && shown instanceof LnsListFragment && shown.getView() != null;
        });
        ListAdapter filtered = entities(top(LnsListFragment.class));
        // Filtering by Surgery leaves a single exhibitor.
        assertEquals(1, filtered.getCount());
        assertTrue(Screens.texts(row(filtered, 0, (ViewGroup) all.getView())).contains("Sutura Robotics"));
    }

    @Test
    public void filterPopoverRecreatedWithoutItsTopBarCloses() throws Exception {
        LnsListFragment list = top(LnsListFragment.class);
        // As when the system recreated it: no newInstance call handed it the top bar.
        list.getChildFragmentManager().beginTransaction().add(R.id.framelayout_lns_filters,
                LnsFilterPopoverFragment.newInstance("exhibitors", null)).addToBackStack(null).commit();
        // Running the transaction now makes the popover go through its creation with a null top
        // bar here, so an error would show up in this test.
        list.getChildFragmentManager().executePendingTransactions();
        // The pop must still find the popover's back-stack entry and remove it.
        assertTrue(list.getChildFragmentManager().popBackStackImmediate());
    }

    private ListView details() throws Exception {
        // A new main screen is dispatched to the details of exhibitor ex-1, and it replaces main
        // for the rest of the test.
        Intent intent = new Intent(app, GEMainActivity.class).setAction("key_dispatch_lns");
        intent.putExtras(com.alsadex.modules.lns.details.LnsDetailsFragmentFactory.buildArguments("exhibitors", "ex-1"));
        main = Robolectric.buildActivity(GEMainActivity.class, intent).setup().get();
        LnsDetailsFragment details = top(LnsDetailsFragment.class);
        ListView fields = (ListView) details.getView().findViewById(R.id.listview_details_fields);
        // At least five field rows must be bound before the test goes on.
        Screens.waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getCount() >= 5);
        return fields;
    }

    @Test
    public void detailsRowsStartTheirIntents() throws Exception {
        ListView fields = details();
        // Each entry holds the visible text, the expected intent action and the expected start of
        // the intent's data.
        String[][] expected = {{"contact@cardiotech.example", Intent.ACTION_SENDTO, "mailto:contact"},
                {"+33 1 23 45 67 89", Intent.ACTION_DIAL, "tel:"}};
        int tapped = 0;
        boolean rebound = false;
        for (int i = 0; i < fields.getAdapter().getCount(); i++) {
            View field = fields.getAdapter().getView(i, null, fields);
            String text = Screens.texts(field);
            View more = field.findViewById(R.id.linearlayout_delegate_more);
            // Rebinding the same view must bring a moved "more" bar back to 0.
            if (text.contains("portable ECG monitors")) {
                // A rebind puts back the "more" bar that an expanded text moved.
                more.setTranslationY(120);
                fields.getAdapter().getView(i, field, fields);
                assertEquals(0f, more.getTranslationY(), 0f);
                rebound = true;
            }
            for (String[] e : expected) {
                if (text.contains(e[0])) {
                    // Clicking the text view itself, not the row, triggers the field's action.
                    View clickable = findText(field, e[0]);
                    clickable.performClick();
                    Intent started = shadowOf(main).getNextStartedActivity();
                    assertEquals(e[1], started.getAction());
                    assertTrue(started.getDataString(), started.getDataString().startsWith(e[2]));
                    tapped++;
                }
            }
            if (text.contains("https://cardiotech.example")) {
                // Web links open inside the app.
                findText(field, "https://cardiotech.example").performClick();
                // The link opens in a dialog, so the WebView is found in the latest dialog's
                // window.
                android.webkit.WebView web = findWebView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
                assertEquals("https://cardiotech.example", shadowOf(web).getLastLoadedUrl());
                tapped++;
            }
            Object item = fields.getAdapter().getItem(i);
            if (item instanceof LnsField && "mapview".equals(((LnsField) item).getLnsFieldDescription().getType())) {
                // A map row reacts to a click on the whole row, not on a text.
                field.performClick();
                Screens.waitFor(() -> true);
                Intent map = shadowOf(main).getNextStartedActivity();
                assertTrue(map.getDataString(), map.getDataString().startsWith("geo:48.8691,2.3317"));
                tapped++;
            }
        }
        // Four taps: email, phone, web link and map, one each.
        assertEquals(4, tapped);
        assertTrue(rebound);
    }

    @Test
    public void recycledDetailsRowsDropTheTapOfTheirLastField() throws Exception {
        ListView fields = details();
        for (int i = 0; i < fields.getAdapter().getCount(); i++) {
            LnsField field = (LnsField) fields.getAdapter().getItem(i);
            String type = field.getLnsFieldDescription().getType();
            // Only field types that open their value on a tap are checked.
            if (!Arrays.asList("email", "phone", "url").contains(type))
                continue;
            // Two fresh rows, one for each rebinding case below.
            View row = fields.getAdapter().getView(i, null, fields);
            View link = fields.getAdapter().getView(i, null, fields);
            // A row that opens its value, bound again for the field made editable in preview...
            field.getLnsFieldDescription().setEditable(true);
            // A one-field adapter, built with its flag set to true, rebinds the recycled row. A
            // tap on the now editable value must open nothing.
            new LnsBaseAdapter(main, Collections.singletonList(field), true).getView(0, row, fields)
                    .findViewById(R.id.edittext_delegate_value).performClick();
            if (type.equals("url")) {
                // ... or for a read-only link with neither a text nor an object value.
                field.getLnsFieldDescription().setEditable(false);
                field.setStringValue(null);
                field.setStringArrayValue("x");
                // With no text value and only an array value, a read-only link row has nothing to
                // open.
                new LnsBaseAdapter(main, Collections.singletonList(field), false).getView(0, link, fields)
                        .findViewById(R.id.edittext_delegate_value).performClick();
            }
        }
        // Neither rebinding may start an activity or show a dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recycledCategoryRowsDropTheLockAndBackgroundOfTheirLastCategory() throws Exception {
        LnsListFragment list = top(LnsListFragment.class);
        // The first category is locked and has a background URL, and the second has neither, so
        // rebinding from one to the other shows what is left behind.
        List<LnsCategory> two = Arrays.asList(
                new LnsCategory("a", null, null, "Locked", null, null, "lock", 1, null, null, "http://127.0.0.1:9/bg.png"),
                new LnsCategory("b", null, null, "Open", null, null, null, 1, null, null, null));
        // All four category templates get the same two categories.
        ListAdapter[] adapters = {new LnsCategoriesTemplate0Adapter(main, two, list.getDesignProvider(), list.getProvider(), null),
                new LnsCategoriesTemplate1Adapter(main, two, list.getDesignProvider(), list.getProvider(), null),
                new LnsCategoriesTemplate2Adapter(main, two, list.getDesignProvider(), list.getProvider(), null),
                new LnsCategoriesTemplateV4Adapter(main, two, list.getDesignProvider(), list.getProvider(), null)};
        ViewGroup parent = (ViewGroup) list.getView();
        for (ListAdapter adapter : adapters) {
            View row = row(adapter, 0, parent);
            assertEquals(View.VISIBLE, row.findViewById(R.id.locked_category_icon).getVisibility());
            // The background observer leaves once its load has started, even one that fails; left
            // in, it would hold up the drawing of the row, empty again.
            row.layout(0, 0, 100, 50);
            row.getViewTreeObserver().dispatchOnPreDraw();
            row.layout(0, 0, 0, 0);
            // dispatchOnPreDraw returns true when a listener cancels the draw, so false means no
            // observer holds the empty row.
            assertFalse(row.getViewTreeObserver().dispatchOnPreDraw());
            // Rebound for an open category before its background was loaded.
            adapter.getView(0, row, parent);
            // Binding position 0 and then position 1 on the same view recycles the locked row for
            // the open one.
            adapter.getView(1, row, parent);
            assertEquals(View.GONE, row.findViewById(R.id.locked_category_icon).getVisibility());
            // After the rebind the lock must be hidden and no observer from the locked category
            // may remain.
            assertFalse(row.getViewTreeObserver().dispatchOnPreDraw());
        }
    }

    /**
     * Searches depth first for the first WebView and returns null if there is none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView)
            return (android.webkit.WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Matches text that contains the given text, unlike an exact match, so a value inside a longer
     * label is still found.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
