/*
 * Builds the leads module home screen: a two-column grid of tiles for scanning, the leads list,
 * qualifiers and export, plus an optional city picker and a sync status bar. Each tile and the
 * sync bar appear only when their settings from getProvider() exist and are enabled. bindViews
 * must run before initViews, because the tiles read the inflater, screen size and grid view that
 * bindViews stores. Syncing happens two ways: tapping the bar runs an AsyncTask that uploads
 * unsynchronized encounters, and startSync launches UploadTaskService when ARGS_SHOULD_SYNC is
 * set, with completion arriving through onEventMainThread. Counters are recounted from the current
 * event's encounter DAO, and a granted storage permission is held in mExport until onResume.
 */
package com.alsadex.modules.leads;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsSynchronizedEvent;
import com.alsadex.common.busevents.leads.UpdateLeadsCounterEvent;
import com.alsadex.common.tasks.LeadsLicenceTask;
import com.alsadex.common.ui.compat.CompatProgressDialog;
import com.alsadex.common.ui.views.layouts.LeadsHomeButton;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsSettingsExport;
import com.alsadex.models.LeadsSettingsLeads;
import com.alsadex.models.LeadsSettingsQualifier;
import com.alsadex.models.LeadsSettingsScan;
import com.alsadex.models.LeadsSettingsSynchro;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.qrcode.QrCodeActivity;
import com.alsadex.services.UploadTaskService;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.MeasuresUtils;
import com.alsadex.utils.NetworkUtils;

import java.util.List;

/**
 * Acts as the city spinner's selection listener, as the counter-update callback that bindViews
 * registers with LeadsLeadsFragment, and as an empty refresh-list callback.
 */
@SuppressWarnings("deprecation")
public class LeadsModuleFragment extends LeadsBasicFragment implements AdapterView.OnItemSelectedListener, UpdateLeadsCounterEvent, LeadsLeadsDetailsFragment.RefreshLeadsListListener{

    /**
     * Views of the sync status bar. The four child views below are only looked up inside
     * initSyncButton, so they stay null until that method has found synchro settings.
     */
    private FrameLayout mFrameLayoutSyncStatus;
    private ImageView mImageViewSyncIcon;
    private TextView mTextViewSyncStatus;
    private TextView mTextViewSyncCounter;
    private ImageView mImageViewSyncStatus;
    private LinearLayout mLinearLayoutModuleContainer;
    private FrameLayout mFrameLayoutSelectCity;
    private TextView mTitleSelectCity;
    private Spinner mSpinnerCity;
    private GridLayout mGridLayoutHomeButtons;
    /**
     * Public and set in bindViews. LeadsHomeGridItem inflates its tiles with it, so no tile can be
     * built before bindViews has run.
     */
    public LayoutInflater inflater;
    /**
     * The counter view inside the leads tile. It stays null when that tile is disabled, and
     * updateLeadsListSize then does nothing.
     */
    public TextView mTextViewLeadsCounter;
    /**
     * The latest manual sync task, replaced on every tap of the sync bar and cancelled by
     * stopSync.
     */
    AsyncTask<Void, Void, Integer> mAsync;
    /**
     * Screen size in pixels, read once in bindViews and used to size the tiles.
     */
    private Point size;
    /**
     * Set when the storage permission is granted, then consumed once in onResume to open the
     * export dialog.
     */
    boolean mExport;

    /**
     * Shorthand for a fragment with no automatic sync and no city picker.
     */
    public static LeadsModuleFragment newInstance(String moduleId) {
        return newInstance(moduleId, false);
    }

    public static LeadsModuleFragment newInstance(String moduleId, boolean shouldSync) {
        return newInstance(moduleId, shouldSync, false);
    }

    /**
     * The base buildBundle supplies the module id. ARGS_SELECT_CITY is read by initViews.
     * ARGS_SHOULD_SYNC is read by startSync and set back to false once a sync finishes or its
     * progress dialog is dismissed.
     */
    public static LeadsModuleFragment newInstance(String moduleId, boolean shouldSync, boolean selectCity) {
        LeadsModuleFragment f = new LeadsModuleFragment();
        Bundle args = buildBundle(moduleId);
        args.putBoolean("ARGS_SHOULD_SYNC", shouldSync);
        args.putBoolean("ARGS_SELECT_CITY", selectCity);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_fragment_home;
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        // Measures the default display so the tiles can be sized as fractions of the screen.
        Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        mLinearLayoutModuleContainer = (LinearLayout) v.findViewById(R.id.moduleContainer);
        mGridLayoutHomeButtons = (GridLayout) v.findViewById(R.id.gridlayout_home_buttons);
        inflater = getActivity().getLayoutInflater();
        mFrameLayoutSelectCity = (FrameLayout) v.findViewById(R.id.framelayout_select_city);
        mTitleSelectCity = (TextView) v.findViewById(R.id.textview_select_city);
        mSpinnerCity = (Spinner) v.findViewById(R.id.spinner_select_city);
        // Inflated with no parent, so the bar stays detached until addSyncStatusTextView puts it
        // into the module container.
        mFrameLayoutSyncStatus = (FrameLayout) inflater.inflate(R.layout.leads_framelayout_sync_status, null);

        // The registration is static on LeadsLeadsFragment, so counter changes made there call
        // back into this instance's onUpdateLeadsCounter.
        LeadsLeadsFragment.setUpdateLeadsCounterEventListener(this);
    }

    /**
     * Tiles are built in a fixed order: scan, leads, qualifier, export. Each tile's cell comes
     * from the grid's child count at build time, so a disabled tile shifts the ones after it. For
     * example, with scan off, leads takes cell (0,0) and qualifier takes (0,1).
     */
    @Override
    protected void initViews() {
        super.initViews();
        LeadsSettingsScan leadsSettingsScan = getProvider().getLeadsSettingsScan();
        if (leadsSettingsScan != null && leadsSettingsScan.getEnabled()) {
            LeadsHomeGridItem layoutScan = new LeadsHomeGridItem(R.layout.leads_framelayout_home_scan, leadsSettingsScan.getBackground(), leadsSettingsScan.getName(), leadsSettingsScan.getColor(), false, mOnScanClickListener);
            mGridLayoutHomeButtons.addView(layoutScan.getFrameLayout());
        }
        LeadsSettingsLeads leadsSettingsLeads = getProvider().getLeadsSettingsLeads();
        if (leadsSettingsLeads != null && leadsSettingsLeads.getEnabled()) {
            // This is the only tile built with the counter flag, so it alone shows the number of
            // leads.
            LeadsHomeGridItem layoutLeads = new LeadsHomeGridItem(R.layout.leads_framelayout_home_leads, leadsSettingsLeads.getBackground(), leadsSettingsLeads.getName(), leadsSettingsLeads.getColor(), true, mOnLeadsClickListener);
            mGridLayoutHomeButtons.addView(layoutLeads.getFrameLayout());
        }
        LeadsSettingsQualifier leadsSettingsQualifier = getProvider().getLeadsSettingsQualifier();
        if (leadsSettingsQualifier != null && leadsSettingsQualifier.getEnabled()) {
            LeadsHomeGridItem layoutQualifier = new LeadsHomeGridItem(R.layout.leads_framelayout_home_qualifier, leadsSettingsQualifier.getBackground(), leadsSettingsQualifier.getName(), leadsSettingsQualifier.getColor(), false, mOnQualifierClickListener);
            mGridLayoutHomeButtons.addView(layoutQualifier.getFrameLayout());
        }

        LeadsSettingsExport leadsSettingsExport = getProvider().getLeadsSettingsExport();
        if (leadsSettingsExport != null && leadsSettingsExport.getEnabled()) {
            LeadsHomeGridItem layoutExport = new LeadsHomeGridItem(R.layout.leads_framelayout_home_export, leadsSettingsExport.getBackground(), leadsSettingsExport.getName(), leadsSettingsExport.getColor(), false, mOnExportClickListener);
            mGridLayoutHomeButtons.addView(layoutExport.getFrameLayout());
        }

        // Without arguments, or with the flag false, the city picker stays hidden.
        if (getArguments() != null && getArguments().getBoolean("ARGS_SELECT_CITY", false)) {
            mFrameLayoutSelectCity.setVisibility(View.VISIBLE);
            initSelectCityView();
        } else {
            mFrameLayoutSelectCity.setVisibility(View.GONE);
        }

        // The sync bar is attached only when synchro settings exist and are enabled.
        if (getProvider().getLeadsSettingsSynchro() != null && getProvider().getLeadsSettingsSynchro().getEnabled()) {
            addSyncStatusTextView();
        }
    }

    /**
     * Colors come from the provider's city-tracker strings and fall back to theme resource colors
     * when parsing fails. The title text and spinner tints are applied only when a city tracker
     * name is set.
     */
    @SuppressWarnings("deprecation")
    private void initSelectCityView() {
        int colorPrimaryDark = getResources().getColor(R.color.actionbar_background);
        int colorPrimary = getResources().getColor(R.color.actionbar_title);
        mFrameLayoutSelectCity.setBackgroundColor(ColorUtils.parseColor(getProvider().getCityTrackerBgColor(), colorPrimary));
        if (!TextUtils.isEmpty(getProvider().getCityTrackerName())) {
            mTitleSelectCity.setText(getProvider().getCityTrackerName());
            mTitleSelectCity.setTextColor(ColorUtils.parseColor(getProvider().getCityTrackerColor(), colorPrimaryDark));
            mSpinnerCity.getBackground().setColorFilter(ColorUtils.parseColor(getProvider().getCityTrackerColor(), colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
            mSpinnerCity.getPopupBackground().setColorFilter(ColorUtils.parseColor(getProvider().getCityTrackerBgColor(), colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        }
        // The listener is attached before initCitySpinner fills the spinner, so selections the
        // spinner reports while it is being set up are also stored.
        mSpinnerCity.setOnItemSelectedListener(this);
        initCitySpinner(mSpinnerCity);
    }

    /**
     * Binds and styles the bar before adding it, so it appears fully set up. initViews calls this
     * once.
     */
    private void addSyncStatusTextView() {
        initSyncButton();
        mLinearLayoutModuleContainer.addView(mFrameLayoutSyncStatus);
    }

    /**
     * Styles the sync bar from the synchro settings, falling back to transparent when a color
     * fails to parse, and shows a "synced/total" counter. stopSync calls it again to restore the
     * label and counter after a cancelled sync. With no settings, the bar is hidden and its child
     * views are left unbound.
     */
    private void initSyncButton() {
        LeadsSettingsSynchro leadsSettingsSynchro = getProvider().getLeadsSettingsSynchro();
        if (leadsSettingsSynchro == null) {
            mFrameLayoutSyncStatus.setVisibility(View.GONE);
            return;
        }
        mImageViewSyncIcon = (ImageView) mFrameLayoutSyncStatus.findViewById(R.id.imageview_sync_icon);
        mTextViewSyncStatus = (TextView) mFrameLayoutSyncStatus.findViewById(R.id.textview_sync_status);
        mTextViewSyncCounter = (TextView) mFrameLayoutSyncStatus.findViewById(R.id.textview_sync_counter);
        mImageViewSyncStatus = (ImageView) mFrameLayoutSyncStatus.findViewById(R.id.imageview_sync_status);
        if (!TextUtils.isEmpty(leadsSettingsSynchro.getBackground())) {
            mFrameLayoutSyncStatus.setBackgroundColor(ColorUtils.parseColor(leadsSettingsSynchro.getBackground(), Color.TRANSPARENT));
        }
        if (!TextUtils.isEmpty(leadsSettingsSynchro.getName())) {
            mTextViewSyncStatus.setText(leadsSettingsSynchro.getName());
        }
        // Both counts use the same filters except the synchronized flag, so the first never
        // exceeds the second. For example, 3 synced of 5 shows "3/5" with a red dot, and 5 of 5
        // shows a green dot.
        int synchronizedEncounterListSize = getSynchronizedEncounterListSize();
        int encounterListSize = getEncounterListSize();
        String counterText = String.format("%s/%s", synchronizedEncounterListSize, encounterListSize);
        mTextViewSyncCounter.setText(counterText);
        mTextViewSyncStatus.setTextColor(ColorUtils.parseColor(leadsSettingsSynchro.getColor(), Color.TRANSPARENT));
        mTextViewSyncCounter.setTextColor(ColorUtils.parseColor(leadsSettingsSynchro.getColor(), Color.TRANSPARENT));
        Drawable drawable = mImageViewSyncIcon.getDrawable();
        ColorUtils.setColorToDrawable(drawable, ColorUtils.parseColor(leadsSettingsSynchro.getColor(), Color.TRANSPARENT));
        mImageViewSyncIcon.setImageDrawable(drawable);
        updateSyncCircleColor(synchronizedEncounterListSize == encounterListSize);
        // A tap here starts the manual sync task.
        mFrameLayoutSyncStatus.setOnClickListener(mOnSyncClickListener);
        mImageViewSyncStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu, so invalidateOptionsMenu in the leads
        // tile listener rebuilds it.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Does nothing unless a manual sync was started at some point. It cancels the task, rebuilds
     * the bar, makes it clickable again and stops the icon's rotation.
     */
    private void stopSync() {
        if (mAsync != null) {
            // After cancel, AsyncTask skips onPostExecute, so the re-enabling that method would do
            // is repeated here instead.
            mAsync.cancel(true);
            initSyncButton();
            mFrameLayoutSyncStatus.setEnabled(true);
            mFrameLayoutSyncStatus.setClickable(true);
            if (mImageViewSyncIcon.getAnimation() != null)
                mImageViewSyncIcon.getAnimation().cancel();
        }
    }

    /**
     * Loads a new white_dot drawable on every call and tints it green when synced or red when not,
     * so earlier tints are not carried over.
     */
    private void updateSyncCircleColor(boolean synced) {
        Drawable drawableSyncStatus = ContextCompat.getDrawable(getActivity(), R.drawable.white_dot);
        if (synced) {
            ColorUtils.setColorToDrawable(drawableSyncStatus, Color.GREEN);
        } else {
            ColorUtils.setColorToDrawable(drawableSyncStatus, Color.RED);
        }
        mImageViewSyncStatus.setImageDrawable(drawableSyncStatus);
    }

    /**
     * Handles a return from the QR scanner, signalled by a static flag on QrCodeActivity. It opens
     * the scanned lead only if no details screen state is pending (checkPermissionToLaunchCamera
     * resets it to NONE before scanning), warns when offline and queues a sync of the scanned
     * encounter. It then refreshes the counter and runs any pending export.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (QrCodeActivity.getFromQRCodeActivity()) {
            String id = getProvider().getQrCodeDispatcherLeadsId();
            if (!TextUtils.isEmpty(id)) {
                if (LeadsLeadsDetailsFragment.mStatus == LeadsLeadsDetailsFragment.STATUS.NONE) {
                    goToLeadsDetails(id, isVCard(), true, this);
                }
            }

            if(!NetworkUtils.hasNetwork()){
                Toast.makeText(getActivity(), getResources().getText(R.string.leads_not_synchronized), Toast.LENGTH_LONG).show();
            }

            // The scanned value is looked up as an encounter id in vCard mode and as a badge
            // otherwise.
            LeadsLicenceTask.syncLeads(
                    getProvider().isVCard()
                            ? getProvider().getLeadsEncounterById(id)
                            : getProvider().getLeadsEncounterByBadge(id),
                    getEventID());

            // Clearing the flag makes this branch run once per scan rather than on every later
            // resume.
            QrCodeActivity.setFromQRCodeActivity(false);
        }
        updateLeadsListSize();
        // The flag is cleared before use so the export dialog opens only once, and it opens when
        // the fragment resumes rather than inside the permission callback.
        if (mExport) {
            mExport = false;
            checkPermissionToExportLeads();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While the disclaimer is showing, the automatic sync waits; hideLeadsDisclaimer starts it
        // once the disclaimer is dismissed.
        if(!showDisclaimer()){
            startSync();
        }
    }

    /**
     * Counts encounters of the current event that are synchronized and not deleted (false or
     * null). It also requires a badge when the QR code type is "custom", and an id otherwise.
     * Every call runs a full query and loads the matching rows just to count them.
     */
    private int getSynchronizedEncounterListSize() {
        List<LeadsEncounter> leadsEncounterList = Application.getInstance().getDaoSession(Application.getInstance().getEventId())
                .getLeadsEncounterDao().queryBuilder()
                .where(LeadsEncounterDao.Properties.IsSynchronized.eq(true))
                .whereOr(LeadsEncounterDao.Properties.IsDeleted.eq(false), LeadsEncounterDao.Properties.IsDeleted.isNull())
                .where("custom".equals(getLeadsQRCode().getType())
                        ? LeadsEncounterDao.Properties.Badge.isNotNull()
                        : LeadsEncounterDao.Properties.Id.isNotNull())
                .build().list();
        // A null or empty result counts as 0.
        return CollectionsUtils.isEmpty(leadsEncounterList) ? 0 : leadsEncounterList.size();
    }

    /**
     * Uses the same filters as getSynchronizedEncounterListSize minus the synchronized condition,
     * giving the total shown after the slash and on the leads tile.
     */
    private int getEncounterListSize() {
        List<LeadsEncounter> leadsEncounterList = Application.getInstance().getDaoSession(Application.getInstance().getEventId())
                .getLeadsEncounterDao().queryBuilder()
                .whereOr(LeadsEncounterDao.Properties.IsDeleted.eq(false), LeadsEncounterDao.Properties.IsDeleted.isNull())
                .where("custom".equals(getLeadsQRCode().getType())
                        ? LeadsEncounterDao.Properties.Badge.isNotNull()
                        : LeadsEncounterDao.Properties.Id.isNotNull())
                .build().list();
        return CollectionsUtils.isEmpty(leadsEncounterList) ? 0 : leadsEncounterList.size();
    }

    /**
     * Safe to call before the leads tile exists or when it is disabled, because the counter view
     * is then null and nothing is updated.
     */
    public void updateLeadsListSize() {
        if (mTextViewLeadsCounter != null) {
            mTextViewLeadsCounter.setText(String.valueOf(getEncounterListSize()));
        }
    }

    /**
     * Left empty: this screen reacts to list changes through onUpdateLeadsCounter and onResume
     * instead.
     */
    @Override
    public void OnRefreshLeadsList() {
    }

    /**
     * Goes through the permission check, which opens the scanner directly when the camera is
     * already allowed.
     */
    private View.OnClickListener mOnScanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkPermissionToLaunchCamera();
        }
    };

    /**
     * Refreshes the options menu before pushing the leads list under its tag on GEMainActivity.
     */
    private View.OnClickListener mOnLeadsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().invalidateOptionsMenu();
            LeadsLeadsFragment f = LeadsLeadsFragment.newInstance(getModuleId());
            ((GEMainActivity) getActivity()).addFragment(f, "fragment_lead_list");
        }
    };

    /**
     * Pushes the qualifier list under its own tag on GEMainActivity.
     */
    private View.OnClickListener mOnQualifierClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LeadsQualifierFragment f = LeadsQualifierFragment.newInstance(getModuleId());
            ((GEMainActivity) getActivity()).addFragment(f, "fragment_qualifiers_list");
        }
    };
    /**
     * Export always starts with a storage permission check.
     */
    private View.OnClickListener mOnExportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkPermissionToExportLeads();
        }
    };
    /**
     * Each tap builds a new AsyncTask. The bar is disabled in onPreExecute so a second tap cannot
     * start a parallel run.
     */
    private View.OnClickListener mOnSyncClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAsync = new AsyncTask<Void, Void, Integer>() {
                private RotateAnimation rotate;

                @Override
                protected void onPreExecute() {
                    mFrameLayoutSyncStatus.setEnabled(false);
                    mFrameLayoutSyncStatus.setClickable(false);
                    // Spins the sync icon around its center, one full turn per second, linearly
                    // and without end until cancelled.
                    rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1000);
                    rotate.setRepeatCount(Animation.INFINITE);
                    rotate.setInterpolator(new LinearInterpolator());
                    mImageViewSyncIcon.setAnimation(rotate);
                    mTextViewSyncStatus.setText(getResources().getString(R.string.synchronizing));
                    // The dot turns red for the whole sync and only turns green if the result is
                    // 1.
                    updateSyncCircleColor(false);
                }

                @Override
                protected Integer doInBackground(Void... voids) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    int syncResult = LeadsLicenceTask.sendNotSyncLeads(getActivity(), getEventID(), "");

                    if (syncResult == 1) {
                        syncResult = LeadsLicenceTask.parseResponse();
                    }

                    return syncResult;
                }

                @Override
                protected void onPostExecute(Integer result) {
                    if (isAdded()) {
                        rotate.cancel();
                        mFrameLayoutSyncStatus.setEnabled(true);
                        mFrameLayoutSyncStatus.setClickable(true);
                        LeadsSettingsSynchro lss = getProvider().getLeadsSettingsSynchro();
                        if (lss != null && !TextUtils.isEmpty(lss.getName())) {
                            mTextViewSyncStatus.setText(lss.getName());
                        }
                        // Any result other than 1 leaves the dot red and shows a not-synchronized
                        // toast instead of reloading.
                        updateSyncCircleColor(result == 1);
                        if(result == 1){
                            // Reloading rebuilds the screen so the counters and dot reflect the
                            // new sync state.
                            reloadFragment();
                        }else{
                            Toast.makeText(getContext(), R.string.leads_not_synchronized, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            mAsync.execute();
        }
    };

    /**
     * If the camera is not allowed, it asks with request code 6, and a grant calls this method
     * again, which then takes the launch branch. Before launching, it stops any manual sync and
     * resets the details status so onResume will open the scanned lead.
     */
    private void checkPermissionToLaunchCamera() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            geRequestPermissions(new String[]{Manifest.permission.CAMERA}, 6);
        } else {
            stopSync();
            LeadsLeadsDetailsFragment.mStatus = LeadsLeadsDetailsFragment.STATUS.NONE;
            Intent qrCode = new Intent(getActivity(), QrCodeActivity.class);
            // The scanner gets the QR type plus the flags for asking for an id and for sending the
            // city tracker.
            qrCode.putExtra("qrCodeType", getProvider().getLeadsQRCode().getType());
            qrCode.putExtra("fromLeads", true);
            qrCode.putExtra("sendTracker", getProvider().getAskForIdEnabled());
            qrCode.putExtra("sendCityTracker", getProvider().getCityTrackerEnabled());
            startActivityForResult(qrCode, 0);
        }
    }

    /**
     * Both storage permissions must be granted. The loop stops at the first one missing, and then
     * both are requested together with code 9. Showing the dialog only when none with its tag
     * exists keeps repeated taps from stacking dialogs.
     */
    private void checkPermissionToExportLeads() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean allPermissionAllow = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionAllow = false;
                break;
            }
        }
        if (allPermissionAllow) {
            if (getFragmentManager().findFragmentByTag("leads_export_dialog") == null) {
                LeadsExportDialogFragment.newInstance().show(getFragmentManager(), "leads_export_dialog");
            }
        } else {
            geRequestPermissions(permissions, 9);
        }
    }

    /**
     * Only the first grant result is checked, so for code 9 the read permission decides. Code 6
     * retries the camera launch right away, while code 9 only sets mExport for onResume.
     * unlockOrientation runs whatever the outcome, including a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 6:
                    checkPermissionToLaunchCamera();
                    break;
                case 9:
                    mExport = true;
                    break;
                default:
                    break;
            }
        }
        unlockOrientation();
    }

    /**
     * Called through the static listener set in bindViews whenever LeadsLeadsFragment reports a
     * changed lead count.
     */
    @Override
    public void onUpdateLeadsCounter() {
        updateLeadsListSize();
    }

    /**
     * Handles the end of a service sync: it dismisses any progress dialog and clears
     * ARGS_SHOULD_SYNC so a reload does not sync again. An error code of 1 means success and
     * reloads the fragment if it is still attached; any other code shows an error toast.
     */
    public void onEventMainThread(OnLeadsSynchronizedEvent event) {
        if (event.syncCompleted) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            getArguments().putBoolean("ARGS_SHOULD_SYNC", false);

            if (event.errorCode != 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + " : " + getResources().getString(R.string.leads_not_synchronized), Toast.LENGTH_SHORT).show();
            }else{
                if(isAdded()) {
                    reloadFragment();
                }
            }
        }
    }

    /**
     * Starts the automatic sync that onViewCreated held back while the disclaimer was showing.
     */
    @Override
    public void hideLeadsDisclaimer() {
        super.hideLeadsDisclaimer();
        startSync();
    }

    /**
     * The default path starts the service with no progress dialog.
     */
    private void startSync() {
        startSync(false);
    }

    /**
     * Does nothing unless ARGS_SHOULD_SYNC is set. With a progress dialog, both its cancel button
     * and any other dismissal clear the flag, but the service has already been started either way.
     */
    private void startSync(boolean showProgressDialog) {
        if (getArguments() != null && getArguments().getBoolean("ARGS_SHOULD_SYNC", false)) {
            if (showProgressDialog) {
                mProgressDialog = new CompatProgressDialog(getActivity()).newInstance();
                mProgressDialog.setMessage(getResources().getString(R.string.synchronizing));
                mProgressDialog.setButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mProgressDialog.dismiss();
                    }
                });
                mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getArguments().putBoolean("ARGS_SHOULD_SYNC", false);
                    }
                });
                mProgressDialog.show();
            }
            UploadTaskService.startService(Application.getInstance().getApplicationContext());
        }
    }

    /**
     * Maps the spinner position to its city key through CityAdapter and stores it for the account
     * tied to the current event.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedCity = ((CityAdapter) mSpinnerCity.getAdapter()).getKey(position);
        String username = Application.getInstance().getEvtIdAccountName(Application.getInstance().getEventId());
        Application.getInstance().setLeadsCityTracker(username, selectedCity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Inflates and configures one home tile in its constructor. The caller must add
     * getFrameLayout() to the grid right after building it, because the tile's cell is worked out
     * from the grid's child count at build time.
     */
    private class LeadsHomeGridItem {

        FrameLayout mFrameLayout;
        String mBackground;
        String mName;
        String mColor;
        boolean mCounter;
        View.OnClickListener mListener;

        public LeadsHomeGridItem(int layoutResource, String background, String name, String color, boolean counter, View.OnClickListener onClickListener) {
            mFrameLayout = (FrameLayout) inflater.inflate(layoutResource, null);
            mBackground = background;
            mName = name;
            mColor = color;
            mCounter = counter;
            mListener = onClickListener;
            initView();
        }

        /**
         * Width is half the screen minus 20 dp. Portrait height is 0.8 of that width; landscape
         * height is half of the screen height left after the action bar, minus 20 dp. For example,
         * if 20 dp is 60 px on a 1080-px-wide portrait screen, the tile is 480 by 384 px.
         */
        private void initView() {
            int px = MeasuresUtils.DpToPx(20);
            int index = mGridLayoutHomeButtons.getChildCount();
            // The child index fills the grid row by row in two columns: 0 goes to (0,0), 1 to
            // (0,1), 2 to (1,0) and 3 to (1,1).
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(index / 2, GridLayout.FILL), GridLayout.spec(index % 2, GridLayout.FILL));
            layoutParams.bottomMargin = MeasuresUtils.DpToPx(4);
            layoutParams.rightMargin = MeasuresUtils.DpToPx(4);
            layoutParams.topMargin = MeasuresUtils.DpToPx(4);
            layoutParams.leftMargin = MeasuresUtils.DpToPx(4);
            layoutParams.width = size.x / 2 - px;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.height = (int) (layoutParams.width * 0.8);
            } else {
                int actionBarHeight = 0;
                TypedValue tv = new TypedValue();
                // If the theme does not resolve actionBarSize, the action bar height stays 0 and
                // the full screen height is used.
                if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                }
                layoutParams.height = (size.y - actionBarHeight) / 2 - px;
            }
            mFrameLayout.setLayoutParams(layoutParams);
            // Color.parseColor has no fallback here, so the background and text color strings must
            // be valid colors; a malformed one throws IllegalArgumentException.
            mFrameLayout.setBackgroundColor(Color.parseColor(mBackground));

            // The tile layout's first child must be a LeadsHomeButton, or this cast fails.
            LeadsHomeButton button = (LeadsHomeButton) mFrameLayout.getChildAt(0);
            button.setText(mName);
            button.setTextColor(Color.parseColor(mColor));
            button.setOnClickListener(mListener);

            // The counter tile stores its counter view in the fragment field, draws its text in
            // the tile's background color and fills in the current count right away.
            if (mCounter) {
                mTextViewLeadsCounter = (TextView) mFrameLayout.findViewById(R.id.textview_leads_counter);
                mTextViewLeadsCounter.setVisibility(View.VISIBLE);
                mTextViewLeadsCounter.setTextColor(Color.parseColor(mBackground));
                updateLeadsListSize();
            }

        }

        public FrameLayout getFrameLayout() {
            return mFrameLayout;
        }

    }

}
