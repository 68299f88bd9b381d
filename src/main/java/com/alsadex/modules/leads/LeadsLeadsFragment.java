/*
 * Lists the current event's lead encounters that are not marked deleted, with a green or red dot
 * for sync status, sorted by scan date or by name. setLeadsList reads them from the database,
 * applies the sort kept in mCurrentSort and either creates the adapter or gives it the new list.
 * The options menu and the sort popover's bus event both re-sort that same list and set a new
 * adapter. A tap opens the lead's details, and a long press asks for confirmation, marks the lead
 * deleted and reloads. The new-lead action checks camera permission and starts the QR scanner;
 * onResume then opens and syncs the scanned lead once, guarded by the scanner's static flag.
 */
package com.alsadex.modules.leads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsSynchronizedEvent;
import com.alsadex.common.busevents.leads.UpdateLeadsCounterEvent;
import com.alsadex.common.tasks.LeadsLicenceTask;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.qrcode.QrCodeActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.LeadsModuleDesignProvider;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.NetworkUtils;

import de.greenrobot.dao.query.LazyList;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeadsLeadsFragment extends LeadsBasicFragment implements ViewStub.OnInflateListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LeadsLeadsDetailsFragment.RefreshLeadsListListener, LeadsListSortClickListener {

    /**
     * The two list orders; mCurrentSort holds the active one and is handed to the sort popover so
     * it can show it.
     */
    public enum LeadsSort {
        BY_DATE,
        BY_NAME
    }

    public ListView mListView;
    private ViewStub mEmptyView;
    public LeadsListAdapter mAdapter;
    public List<LeadsEncounter> encounterList;
    /**
     * Static, so one listener set through setUpdateLeadsCounterEventListener serves every
     * instance; updateCounter calls it when a fragment is destroyed.
     */
    private static UpdateLeadsCounterEvent mCounterListener;
    public LeadsModuleDesignProvider mDesign;
    private Context context;
    /**
     * Null until the first sort; setLeadsList treats null like BY_DATE.
     */
    private LeadsSort mCurrentSort;
    private FrameLayout flLeadsContainer;

    public static LeadsLeadsFragment newInstance(String moduleId) {
        LeadsLeadsFragment fragment = new LeadsLeadsFragment();
        fragment.setArguments(buildBundle(moduleId));
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building adapters; setLeadsList creates the first adapter only when this is
        // set.
        context = activity;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_fragment_leads;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mListView = (ListView) rootView.findViewById(R.id.listview);
        mEmptyView = (ViewStub) rootView.findViewById(R.id.empty);
        flLeadsContainer = (FrameLayout) rootView.findViewById(R.id.leadsContainer);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mEmptyView.setOnInflateListener(this);
        mDesign = getDesignProvider();
        // setLeadsList reads mListView, so it depends on bindViews having set it.
        setLeadsList();
        ((GEMainActivity)getActivity()).setLeadsListSortClickListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.leads, menu);

        // getActivity and getResources need the fragment to be attached.
        if(isAdded()) {
            menu.findItem(R.id.menu_new).setTitle(R.string.new_).setIcon(((GEBaseActivity) getActivity()).getThemedDrawable(R.drawable.ic_action_new_holo_dark, R.drawable.ic_action_new_holo_light_normal)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.menu_sort_leads).setTitle(R.string.sort_by).setIcon(((GEBaseActivity) getActivity()).getThemedDrawable(R.drawable.ic_action_sort_holo_dark, R.drawable.ic_action_sort_holo_light)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // The sort_by text has "..." replaced by a space and the contact label appended, so a
            // sort_by text ending in "..." becomes that text, a space, then the label.
            menu.findItem(R.id.sort_by_name).setTitle(getResources().getString(R.string.sort_by).replace("...", " ") + getResources().getString(R.string.contact));
            menu.findItem(R.id.sort_by_date).setTitle(getResources().getString(R.string.sort_by).replace("...", " ") + getResources().getString(R.string.date));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_new:
                checkPermissionToLaunchCamera();
                return true;
            case R.id.sort_by_name:
                // Flips the item's checked state, then re-sorts and rebuilds the adapter over the
                // same list object.
                item.setChecked(!item.isChecked());
                sortByName();
                mAdapter = new LeadsListAdapter(context, encounterList);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                return true;
            case R.id.sort_by_date:
                item.setChecked(!item.isChecked());
                sortByDate();
                mAdapter = new LeadsListAdapter(context, encounterList);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getSortIconVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void onSortButtonClicked() {
        // The popover is added to the back stack under "leadsSort", so popping the back stack
        // closes it; the button therefore toggles the popover open and closed.
        if(getChildFragmentManager().findFragmentByTag("leadsSort") != null && getChildFragmentManager().findFragmentByTag("leadsSort").isVisible()) {
            getChildFragmentManager().popBackStack();
        }
        else {
            addSortFragment();
        }
    }

    private void addSortFragment() {
        // Without a top bar no popover is shown.
        if (hasTopBar) {
            // state 4: sort list displayed
            mTopBarView.toggleState(4);
            LeadsSortPopoverFragment sortPopoverFragment = LeadsSortPopoverFragment.newInstance(getModuleId(), mCurrentSort, mTopBarView);
            // The same slide animations serve both adding the popover and popping it.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.filter_sort_slide_in_from_top, R.anim.filter_sort_slide_out_to_top, R.anim.filter_sort_slide_in_from_top, R.anim.filter_sort_slide_out_to_top)
                    .add(R.id.sorts_container, sortPopoverFragment, "leadsSort")
                    .addToBackStack("leadsSort")
                    .commit();
        }
    }

    /**
     * Runs on the main thread; the sort and adapter rebuild happen 500 ms after the event.
     */
    public void onEventMainThread(LeadsSortPopoverFragment.OnSortClickedEvent event) {
        // A Handler made with no Looper argument uses the current thread's Looper, the main thread
        // here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any value other than the two cases leaves the order unchanged but still rebuilds
                // the adapter.
                switch (event.getLeadsSort().getSort()) {
                    case BY_DATE:
                        sortByDate();
                        break;
                    case BY_NAME:
                        sortByName();
                        break;
                    default:
                        break;
                }
                mAdapter = new LeadsListAdapter(context, encounterList);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }, 500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only acts when returning from the scanner; the flag is cleared at the end, so each scan
        // is handled once.
        if (QrCodeActivity.getFromQRCodeActivity())
        {
            String scanCode = getProvider().getQrCodeDispatcherLeadsId();
            if (!TextUtils.isEmpty(scanCode))
            {
                // checkPermissionToLaunchCamera sets the status to NONE before starting the
                // scanner, so details open only if no details screen has changed it since.
                if (LeadsLeadsDetailsFragment.mStatus == LeadsLeadsDetailsFragment.STATUS.NONE) {
                    goToLeadsDetails(scanCode, isVCard(), true , this);
                }
            }
            // Offline only shows a toast; the sync call below still runs.
            if(!NetworkUtils.hasNetwork()) {
                Toast.makeText(getActivity(), getResources().getText(R.string.leads_not_synchronized), Toast.LENGTH_LONG).show();
            }
            // The scanned code is looked up as an encounter id in vCard mode and as a badge
            // otherwise.
            LeadsLicenceTask.syncLeads(getProvider().isVCard() ? getProvider().getLeadsEncounterById(scanCode) : getProvider().getLeadsEncounterByBadge(scanCode), getEventID());
            QrCodeActivity.setFromQRCodeActivity(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setLeadsList() {
        // The where condition is combined with the whereOr by AND: a lead qualifies when IsDeleted
        // is false or null and, for the "custom" QR type, it has a badge, otherwise it has an id.
        encounterList = Application.getInstance().
                getDaoSession(Application.getInstance().getEventId()).getLeadsEncounterDao().queryBuilder().
                whereOr(LeadsEncounterDao.Properties.IsDeleted.eq(false), LeadsEncounterDao.Properties.IsDeleted.isNull()).
                where("custom".equals(getLeadsQRCode().getType()) ? LeadsEncounterDao.Properties.Badge.isNotNull() : LeadsEncounterDao.Properties.Id.isNotNull()).
                build().
                list();
        // A reload keeps the sort chosen last (by date at first).
        if (mCurrentSort == LeadsSort.BY_NAME) sortByName(); else sortByDate();
        // The first load creates the adapter and attaches the empty view; later loads keep the
        // adapter and swap its data through setNewData.
        if (mListView.getAdapter() == null) {
            if (context != null) {
                mAdapter = new LeadsListAdapter(context, encounterList);
                mListView.setAdapter(mAdapter);
                mListView.setEmptyView(mEmptyView);
            }
        } else {
            ((LeadsListAdapter)mListView.getAdapter()).setNewData(encounterList);
        }
    }

    public void sortByDate() {
        mCurrentSort = LeadsSort.BY_DATE;
        Collections.sort(encounterList, new Comparator<LeadsEncounter>() {
            @Override
            public int compare(LeadsEncounter lhs, LeadsEncounter rhs) {
                // Ascending by scan date, oldest first; leads without one come first.
                if (lhs.getScan_date() == null || rhs.getScan_date() == null) {
                    // == compares references, so it yields 0 only when both dates are null; with
                    // lhs null and rhs set it yields -1, placing lhs first.
                    return lhs.getScan_date() == rhs.getScan_date() ? 0 : lhs.getScan_date() == null ? -1 : 1;
                }
                return lhs.getScan_date().compareTo(rhs.getScan_date());
            }
        });
    }

    public void sortByName() {
        mCurrentSort = LeadsSort.BY_NAME;
        Collections.sort(encounterList, new Comparator<LeadsEncounter>() {
            @Override
            public int compare(LeadsEncounter lhs, LeadsEncounter rhs) {
                // Case-insensitive; Collections.sort is stable, so equal names keep their previous
                // relative order.
                return lhs.getLeadsListDiplayName().compareToIgnoreCase(rhs.getLeadsListDiplayName());
            }
        });
    }

    public void updateData() {
        // Notifies the adapter held in mAdapter; each shown path sets that field together with the
        // list view's adapter.
        mAdapter.notifyDataSetChanged();
    }

    public void updateCounter() {
        mCounterListener.onUpdateLeadsCounter();
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
    }

    /**
     * An inner class, so rows read the fragment's mDesign for colours.
     */
    public class LeadsListAdapter extends BaseAdapter {

        private List<LeadsEncounter> list;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        private class ViewHolder {
            ImageView imageViewSyncStatus;
            TextView textViewTitle;
            TextView textViewDate;
        }

        public LeadsListAdapter(Context context, List<LeadsEncounter> encounters) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            list = encounters;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list.
            return list == null ? 0 : list.size();
        }

        @Override
        public LeadsEncounter getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Inflates a row only when none is recycled; the ViewHolder in the tag saves repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.leads_list_item, null, false);

                mViewHolder = new ViewHolder();
                mViewHolder.imageViewSyncStatus = (ImageView) convertView.findViewById(R.id.imageview_sync_status);
                mViewHolder.textViewTitle = (TextView) convertView.findViewById(R.id.text1);
                mViewHolder.textViewDate = (TextView) convertView.findViewById(R.id.text2);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            LeadsEncounter currentObject = getItem(position);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.white_dot);
            // A null sync flag counts as not synchronized, giving a red dot.
            if (BooleanUtils.falseIfNull(currentObject.getIsSynchronized())) {
                ColorUtils.setColorToDrawable(drawable, Color.GREEN);
            } else {
                ColorUtils.setColorToDrawable(drawable, Color.RED);
            }
            mViewHolder.imageViewSyncStatus.setImageDrawable(drawable);
            mViewHolder.imageViewSyncStatus.setVisibility(View.VISIBLE);

            // Titles are cut to one line with an ellipsis at the end.
            mViewHolder.textViewTitle.setMaxLines(1);
            mViewHolder.textViewTitle.setSingleLine();
            mViewHolder.textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
            if (mDesign != null) {
                mViewHolder.textViewTitle.setTextColor(mDesign.getTextColor());
                mViewHolder.textViewDate.setTextColor(mDesign.getTextColor());
                mViewHolder.textViewDate.setAlpha(0.7f);
                // Even rows get the pair colour and odd rows the impair colour; position 3 gives 3
                // % 2 = 1, the impair colour.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(mDesign.getListPairColor());
                } else {
                    convertView.setBackgroundColor(mDesign.getListImpairColor());
                }
            }

            mViewHolder.textViewTitle.setText(currentObject.getLeadsListDiplayName());

            if (currentObject.getScan_date() != null) {
                // Uses the default locale's date-time format.
                mViewHolder.textViewDate.setText(DateFormat.getDateTimeInstance().format(currentObject.getScan_date()));
            }
            return convertView;
        }

        public void setNewData(List<LeadsEncounter> newData) {
            // Passing the list it already holds does nothing; a replaced LazyList is closed first
            // so its cursor is released.
            if (list != newData) {
                if (list != null && list instanceof LazyList) {
                    ((LazyList)list).close();
                }

                list = newData;
                updateData();
            }
        }

        @Override
        public int getViewTypeCount() {
            // Matches getItemViewType's 0 or 1, so a recycled row is reused only at a position of
            // the same parity.
            return 2;
        }

        /**
         * @param position The position you that will be passed to getView()
         * @return an Integer between 0 and getViewTypeCount() - 1 that defines the layout to use
         */
        @Override
        public int getItemViewType(int position) {
            return position % 2;
        }
    }

    /**
     * Time of the last tap, used to drop taps that come too close together.
     */
    long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        long clickTime = System.currentTimeMillis();
        // A tap within 300 ms of the previous one is ignored, and lastClickTime is updated even
        // then; taps at 1000, 1200 and 1450 open details only on the first.
        if(clickTime - lastClickTime > 300){
            LeadsEncounter currentObject = ((LeadsListAdapter)mListView.getAdapter()).getItem(position);
            // Details are keyed by the encounter id in vCard mode and by the badge otherwise.
            String leadsId = getProvider().isVCard() ? currentObject.getId().toString() : currentObject.getBadge();
            getActivity().invalidateOptionsMenu();
            goToLeadsDetails(leadsId, isVCard(), this);
        }
        lastClickTime = clickTime;
    }

    @Override
    public void OnRefreshLeadsList() {
        // Called by the details fragment so the list reflects its changes.
        setLeadsList();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        final LeadsEncounter currentObject = ((LeadsListAdapter) mListView.getAdapter()).getItem(position);
        final String leadsId = getProvider().isVCard() ? currentObject.getId().toString() : currentObject.getBadge();
        // With an empty key no dialog appears, but the long press is still consumed.
        if (!TextUtils.isEmpty(leadsId)) {
            AlertDialog.Builder alertDialogBuilderDelete;
            // Uses the light Material dialog theme on Lollipop and later, the default builder
            // theme before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialogBuilderDelete =  new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog);
            } else {
                alertDialogBuilderDelete =  new AlertDialog.Builder(getActivity());
            }
            alertDialogBuilderDelete.setMessage(getString(R.string.leads_delete_confirmation));
            alertDialogBuilderDelete.setNegativeButton(Application.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilderDelete.setPositiveButton(Application.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Starts the deletion task, marks the lead deleted locally, then reloads so
                    // the query drops it.
                    LeadsLicenceTask.deleteLeads(currentObject, leadsId, getEventID());
                    getProvider().setLeadsEncounterIsDeleted(String.valueOf(currentObject.getId()), true);
                    setLeadsList();
                }
            });
            AlertDialog alertDialogDelete = alertDialogBuilderDelete.create();

            // The no-title feature is requested before show, since window features must be set
            // before the dialog's content is created.
            alertDialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialogDelete.show();

        }
        // Returning true stops the long press from also firing a tap.
        return true;
    }

    @Override
    public AdapterView getCurrentListView() {
        return mListView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the shared counter listener to refresh whenever the fragment is destroyed.
        updateCounter();
    }

    public static void setUpdateLeadsCounterEventListener(UpdateLeadsCounterEvent listener) {
        mCounterListener = listener;
    }

    private void checkPermissionToLaunchCamera() {
        // Without camera permission it is requested with code 6; onRequestPermissionsResult calls
        // this method again once granted.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            geRequestPermissions(new String[]{Manifest.permission.CAMERA}, 6);
        }
        else {
            // Resetting the status lets onResume open the scanned lead's details.
            LeadsLeadsDetailsFragment.mStatus = LeadsLeadsDetailsFragment.STATUS.NONE;
            Intent qrCodeIntent = new Intent(getActivity(), QrCodeActivity.class);
            qrCodeIntent.putExtra("qrCodeType", getProvider().getLeadsQRCode().getType());
            qrCodeIntent.putExtra("fromLeads", true);
            qrCodeIntent.putExtra("sendTracker", getProvider().getAskForIdEnabled());
            qrCodeIntent.putExtra("sendCityTracker", getProvider().getCityTrackerEnabled());
            startActivityForResult(qrCodeIntent, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 6: {
                // Retries the launch only if the first result is a grant; a denial just ends here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionToLaunchCamera();
                }
            }
            break;
        }
        // Runs for every request code, not only the camera request.
        unlockOrientation();
    }

    public void onEventMainThread(OnLeadsSynchronizedEvent event) {
        // Reloads only while attached to an activity.
        if (isAdded()) {
            reloadFragment();
        }
    }
}
