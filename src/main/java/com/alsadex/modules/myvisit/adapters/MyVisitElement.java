/*
 * Models each row of My Visit as a subclass whose getTitle and getIcon fill the row and whose
 * performClick runs its action. LNS module rows open that module's favourites. The tool rows list
 * the user's notes in a dialog, or pass comma-joined ids of bookmarks to a map dispatcher. The
 * report row sends the report only after the user confirms it in a dialog. Most rows read the
 * event id from the Application singleton on each click, while LnsModuleElement and
 * VisitMapHDLocateElement keep the id given to their constructor.
 */
package com.alsadex.modules.myvisit.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.tasks.SendMyVisitTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.common.ui.dialogs.CustomDialog;
import com.alsadex.dispatchers.modules.LnsModuleDispatcher;
import com.alsadex.dispatchers.modules.MapHDMobilModuleDispatcher;
import com.alsadex.dispatchers.modules.MapModuleDispatcher;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsModule;
import com.alsadex.models.MvLnsAnnotationNote;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.designproviders.moduledesignproviders.MyVisitModuleDesignProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.services.UploadTaskService;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of My Visit: an LNS module (the user's favourites in it) or one of the visit's tools.
 */
public abstract class MyVisitElement {

    public abstract String getTitle();

    public abstract int getIcon();

    public abstract void performClick();

    /**
     * The module of an LNS row, null for the tools.
     */
    public LnsModule getLnsModule() {
        // MyVisitAdapter checks for null before reading the module's display, so tool rows keep
        // this default and never show a lock.
        return null;
    }

    /**
     * Read on every call, so the tools act on the event current at click time, not at
     * construction.
     */
    private static long getEventId() {
        return Application.getInstance().getEventId();
    }

    /**
     * Opens the user's favourites of the LNS module.
     */
    public static class LnsModuleElement extends MyVisitElement {

        private final long mEventId;
        private final LnsModule mLnsModule;

        public LnsModuleElement(long eventId, LnsModule lnsModule) {
            mEventId = eventId;
            mLnsModule = lnsModule;
        }

        @Override
        public String getTitle() {
            return mLnsModule.getName();
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_myvisit_lns;
        }

        @Override
        public LnsModule getLnsModule() {
            return mLnsModule;
        }

        @Override
        public void performClick() {
            // Built on the Application context, not an activity; the module id must be set before
            // dispatchToFavorites runs.
            LnsModuleDispatcher dispatcher = new LnsModuleDispatcher(Application.getInstance(), mEventId);
            dispatcher.setModuleID(mLnsModule.getId());
            dispatcher.dispatchToFavorites();
        }
    }

    /**
     * Shows the notes the user wrote on the entities.
     */
    public static class NoteElement extends MyVisitElement {

        private final Activity mActivity;

        public NoteElement(Activity activity, MyVisitModuleDesignProvider designProvider) {
            mActivity = activity;
        }

        @Override
        public String getTitle() {
            return mActivity.getString(R.string.myvisit_notes);
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_myvisit_note;
        }

        @Override
        public void performClick() {
            // The stats entry is saved before the notes are read, so every tap is counted, even
            // when there are no notes.
            StatsManager.getInstance().saveMyVisitNotes(getEventId(), MyVisitModuleProvider.getInstance().getModuleId());

            List<String> lines = new ArrayList<>();
            // Each note is matched with its entity by note.getIdEntity(): a note "call back" on
            // entity "Stand A" gives "Stand A: call back". When no entity is found, only the note
            // text is kept. Lines are separated by a blank line.
            for (MvLnsAnnotationNote note : Application.getInstance().getDaoSession(getEventId()).getMvLnsAnnotationNoteDao().loadAll()) {
                LnsEntity entity = Application.getInstance().getDaoSession(getEventId()).getLnsEntityDao().load(note.getIdEntity());
                lines.add((entity != null ? entity.getName() + ": " : "") + note.getText());
            }
            // With no notes, the dialog shows the no-notes string instead of an empty body; the
            // cast requires the activity to be a FragmentActivity.
            showMessage((FragmentActivity) mActivity, getTitle(),
                    lines.isEmpty() ? mActivity.getString(R.string.myvisit_no_notes) : TextUtils.join("\n\n", lines));
        }
    }

    /**
     * Shows the user's located favourites on the map.
     */
    public static class VisitLocateElement extends MyVisitElement {

        private final Activity mActivity;

        public VisitLocateElement(Activity activity, FragmentManager fragmentManager, MyVisitModuleDesignProvider designProvider) {
            mActivity = activity;
        }

        @Override
        public String getTitle() {
            return mActivity.getString(R.string.myvisit_locate);
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_myvisit_locate;
        }

        @Override
        public void performClick() {
            // Only bookmarked entities that have a geo id are collected. Ids 12 and 15 become
            // "12,15"; with none, the dispatcher gets an empty string.
            List<String> ids = new ArrayList<>();
            for (LnsEntity entity : MyVisitModuleProvider.getInstance().getBookmarkedLnsEntitiesWithGeoId(getEventId())) {
                ids.add(entity.getId());
            }
            MapModuleDispatcher dispatcher = new MapModuleDispatcher(mActivity, getEventId());
            dispatcher.setLaunchModuleIfNoTarget(true);
            dispatcher.tryDispatch(TextUtils.join(",", ids));
        }
    }

    /**
     * Shows the places of the user's favourites on the HD map.
     */
    public static class VisitMapHDLocateElement extends MyVisitElement {

        private final long mEventId;
        private final Activity mActivity;
        private final MyVisitModuleProvider mProvider;

        public VisitMapHDLocateElement(long eventId, Activity activity, FragmentManager fragmentManager,
                                       MyVisitModuleProvider provider, MyVisitModuleDesignProvider designProvider) {
            mEventId = eventId;
            mActivity = activity;
            mProvider = provider;
        }

        @Override
        public String getTitle() {
            return mActivity.getString(R.string.myvisit_locate_maphd);
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_myvisit_locate;
        }

        @Override
        public void performClick() {
            // Uses the event id and provider given to the constructor rather than the singletons
            // the other tools read.
            MapHDMobilModuleDispatcher dispatcher = new MapHDMobilModuleDispatcher(mActivity, mEventId);
            dispatcher.setLaunchModuleIfNoTarget(true);
            dispatcher.tryDispatch(TextUtils.join(",", mProvider.getBookmarkedGeoIds(mEventId)));
        }
    }

    /**
     * Asks the server to send the visit report: the visit is sent again in full.
     */
    public static class SendReportElement extends MyVisitElement {

        private final Activity mActivity;

        public SendReportElement(Activity activity, MyVisitModuleDesignProvider designProvider) {
            mActivity = activity;
        }

        @Override
        public String getTitle() {
            return mActivity.getString(R.string.myvisit_send_report);
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_myvisit_report;
        }

        @Override
        public void performClick() {
            MyVisitModuleProvider provider = MyVisitModuleProvider.getInstance();
            // Null or empty mail text becomes "", so the appended legal text never follows the
            // word "null".
            String text = TextUtils.isEmpty(provider.getMailText()) ? "" : provider.getMailText();
            // The legal text is appended after a blank line only when legal mentions are on and
            // the text is non-empty; otherwise the dialog shows the mail text alone.
            if (provider.hasLegalMentions() && !TextUtils.isEmpty(provider.getCnilText())) {
                text = text + "\n\n" + provider.getCnilText();
            }
            CustomDialog dialog = CustomDialog.newInstance(getTitle(), text, true);
            dialog.setPositiveButton(mActivity.getString(R.string.myvisit_send), new CustomDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    // The toast appears right after the task is queued and the service is started,
                    // so it reports the request, not a completed send.
                    TasksManager.getInstance().addFirstAndRemoveSame(new SendMyVisitTask(getEventId(), true));
                    UploadTaskService.startService(mActivity);
                    Toast.makeText(mActivity, R.string.myvisit_report_requested, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(mActivity.getString(R.string.cancel), new CustomDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    // Cancelling only closes the dialog; nothing is queued.
                    dialog.dismiss();
                }
            });
            dialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "myvisit_report");
        }
    }

    /**
     * Used by NoteElement: one OK button that closes the dialog, shown under the tag
     * "myvisit_notes" on the activity's support fragment manager.
     */
    private static void showMessage(FragmentActivity activity, String title, String message) {
        CustomDialog dialog = CustomDialog.newInstance(title, message, true);
        dialog.setPositiveButton(activity.getString(R.string.ok), new CustomDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "myvisit_notes");
    }
}
