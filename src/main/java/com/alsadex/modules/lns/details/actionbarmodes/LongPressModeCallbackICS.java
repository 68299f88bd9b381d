/*
 * Action-mode callback used when a field's text is long-pressed. It shows two always-visible
 * actions, annotate and highlight. When either is tapped, it posts an OnLnsLongPressCABClickEvent
 * on the default EventBus, carrying the text view, the item id and the field, and then closes the
 * mode. Subscribers tell the two actions apart by the id.
 */
package com.alsadex.modules.lns.details.actionbarmodes;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.busevents.cab.OnLnsLongPressCABClickEvent;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.LnsField;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LongPressModeCallbackICS implements ActionMode.Callback {

    private TextView mTextView;
    private LnsField mLnsField;

    public LongPressModeCallbackICS(TextView textView, LnsField field){
        mTextView = textView;
        mLnsField = field;
    }
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The blank title and the cleared menu leave only these two actions in the bar.
        mode.setTitle("");
        menu.clear();
        menu.add(0, 0,
                0,
                R.string.annotate).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1,
                0,
                R.string.highlight).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the system the menu was not changed here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean hasActionItem = true;
        switch (item.getItemId()) {
            // 0: annotate, 1: highlight
            case 0:
            case 1:
                // The raw item id (0 or 1) goes into the event, so subscribers must use these same
                // numbers.
                EventBus.getDefault().post(new OnLnsLongPressCABClickEvent(mTextView, item.getItemId(), mLnsField));
                mode.finish();
                break;
            default:
                // Returning false for any other id lets the system handle that item instead.
                hasActionItem = false;
                break;

        }
        return hasActionItem;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }
}
