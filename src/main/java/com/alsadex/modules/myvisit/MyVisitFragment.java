/*
 * Lists the visit tools for the current event, with a sign-in call-to-action above the list. The
 * rows are one per enabled LNS module, plus note, locate, HD map and report rows when those
 * features apply. The first load builds the adapter in doInBackgroundLoadData and binds it in
 * postLoadData. After that, refreshList rebuilds the rows on a separate thread on each later
 * resume, on one specific activity result, and on a VisitChangedEvent for this event. mFirst and
 * mResumed keep the first resume from reloading and let background results reach only a resumed
 * fragment.
 */
package com.alsadex.modules.myvisit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.busevents.VisitChangedEvent;
import com.alsadex.common.tasks.SendMyVisitTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.models.AuthMyVisit;
import com.alsadex.models.LnsModule;
import com.alsadex.models.Visit;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.myvisit.adapters.MyVisitAdapter;
import com.alsadex.modules.myvisit.adapters.MyVisitElement;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.modules.stats.xiti.XitiManager;
import com.alsadex.providers.designproviders.moduledesignproviders.MyVisitModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.MapHDMobilModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.services.UploadTaskService;
import com.alsadex.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVisitFragment extends GEBasicFragment<MyVisitModuleProvider, MyVisitModuleDesignProvider> implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private Visit mModule;
    private Button mProfileCTAButton;
    private TextView mProfileCTAText;
    private AuthMyVisit mAuthMyVisit;
    private MyVisitAdapter mAdapter;
    /**
     * True from onAttach until the first onResume, so the first resume leaves the list to
     * postLoadData instead of starting a second load.
     */
    private boolean mFirst;
    private View mEmptyView;
    /**
     * Set in onResume and cleared in onPause; background refreshes push their rows to the adapter
     * only while it is true.
     */
    private boolean mResumed;
    private LinearLayout mLayoutMyProfile;


    public static MyVisitFragment newInstance() {
        return new MyVisitFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        mFirst = true;
        super.onAttach(activity);
        // Every attach queues a visit send and starts the upload service, before any view exists.
        syncMyVisit(activity);
    }

    private void syncMyVisit(Context activity) {
        TasksManager.getInstance().addFirstAndRemoveSame(new SendMyVisitTask(getEventID()));
        UploadTaskService.startService(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected boolean moduleCanShowAdverts() {
        return true;
    }


    @Override
    protected boolean moduleCanHaveBackground() {
        return true;
    }


    public Visit getModule() {
        if (mModule == null) {
            mModule = getProvider().getVisit(getEventID());
        }
        return mModule;
    }

    @Override
    protected String getActionBarTitle() {
        // An empty title is used when the provider has no visit for this event.
        return getModule() == null ? "" : getModule().getName();
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);

        mLayoutMyProfile = (LinearLayout) v.findViewById(R.id.profile_myvisit_connect);
        mProfileCTAText = (TextView) v.findViewById(R.id.profile_calltoaction_signin_textview);
        mProfileCTAButton = (Button) v.findViewById(R.id.profile_calltoaction_signin_button);
        mListView = (ListView) v.findViewById(R.id.listView_list);
        mEmptyView = v.findViewById(android.R.id.empty);

        // The sign-in block gets its colours from resources at bind time; whether it is shown is
        // decided later, in postLoadData.
        mLayoutMyProfile.setBackgroundColor(getResources().getColor(R.color.ge_profile_myvisit_background_color_reference));
        mProfileCTAText.setTextColor(getResources().getColor(R.color.ge_profile_text_myvisit_color_reference));

        mProfileCTAButton.setBackgroundColor(getResources().getColor(R.color.ge_profile_button_myvisit_background_color_reference));
        mProfileCTAButton.setTextColor(getResources().getColor(R.color.ge_profile_text_button_myvisit_text_color_reference));

        mProfileCTAButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                launchProfile();
            }
        });
    }

    @Override
    protected Object doInBackgroundLoadData() {
        super.doInBackgroundLoadData();

        // Builds the rows in a fixed order: one per enabled LNS module, then the note row, then
        // the locate, HD map and report rows when each feature is available. refreshList repeats
        // this order, so the two must change together.
        List<MyVisitElement> elements = new ArrayList<>();
        MyVisitModuleDesignProvider designProvider = MyVisitModuleDesignProvider.getInstance();

        collectLnsModules(elements);
        elements.add(new MyVisitElement.NoteElement(getActivity(), getDesignProvider()));

        if (MapModuleProvider.hasActivatedLocatedLns(getEventID())) {
            elements.add(new MyVisitElement.VisitLocateElement(getActivity(), getFragmentManager(), getDesignProvider()));
        }

        if (MapHDMobilModuleProvider.getInstance(getEventID()).hasMapHDAvailable()) {
            elements.add(new MyVisitElement.VisitMapHDLocateElement(getEventID(), getActivity(),
                    getFragmentManager(), getProvider(), getDesignProvider()));
        }

        if (getProvider().hasRepport()) {
            elements.add(new MyVisitElement.SendReportElement(getActivity(), getDesignProvider()));
        }

        // The CTA labels may be null, and postLoadData then falls back to empty text. The adapter
        // is created here, so postLoadData must run after this load.
        mAuthMyVisit = ProfileModuleProvider.getInstance(getEventID()).getMyVisitCTALabels();
        mAdapter = new MyVisitAdapter(getActivity(), elements, designProvider);

        return null;
    }


    private void collectLnsModules(List<MyVisitElement> elements) {
        // Null entries in the enabled-module list are skipped, and an empty list adds no rows.
        LnsModuleProvider moduleProvider = new LnsModuleProvider(getEventID(), null);

        List<LnsModule> lnsModules = moduleProvider.getAllModulesEnabled();
        if (!CollectionsUtils.isEmpty(lnsModules)) {
            for (LnsModule lnsModule : lnsModules) {
                if (lnsModule != null) {
                    elements.add(new MyVisitElement.LnsModuleElement(getEventID(), lnsModule));
                }
            }
        }

    }

    private void refreshList() {
        // Rebuilds the rows off the UI thread and hands them to the existing adapter through
        // setNewData, instead of creating a new adapter.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final List<MyVisitElement> elements = new ArrayList<>();
                collectLnsModules(elements);

                // When the fragment is detached, only the LNS modules are collected and nothing is
                // posted to the UI. The activity is read once, as the fragment may detach meanwhile.
                final Activity activity = MyVisitFragment.this.getActivity();
                if (activity != null) {
                    elements.add(new MyVisitElement.NoteElement(activity, getDesignProvider()));
                    if (MapModuleProvider.hasActivatedLocatedLns(getEventID())) {
                        elements.add(new MyVisitElement.VisitLocateElement(activity, getFragmentManager(), getDesignProvider()));
                    }

                    if (MapHDMobilModuleProvider.getInstance(getEventID()).hasMapHDAvailable()) {
                        elements.add(new MyVisitElement.VisitMapHDLocateElement(getEventID(), activity, getFragmentManager(), getProvider(), getDesignProvider()));
                    }

                    if (getProvider().hasRepport()) {
                        elements.add(new MyVisitElement.SendReportElement(activity, getDesignProvider()));
                    }


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread. If the fragment paused after the
                            // rows were built, or no adapter has been created yet, the rows are
                            // dropped.
                            if (mResumed && mAdapter != null) {
                                mAdapter.setNewData(elements);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void launchProfile() {
        ((GEMainActivity) getActivity()).launchProfileFragment(LnsModuleProvider.menuId(), false, false);
    }

    @Override
    protected void postLoadData(Object result) {
        super.postLoadData(result);

        // The sign-in block is only ever made visible here, never hidden, so its default
        // visibility comes from the layout.
        if (ProfileModuleProvider.getInstance(getEventID()).displayMyVisitLabel()) {
            mLayoutMyProfile.setVisibility(View.VISIBLE);
            mProfileCTAText.setText(mAuthMyVisit != null ? mAuthMyVisit.getText() : "");
            mProfileCTAButton.setText(mAuthMyVisit != null ? mAuthMyVisit.getButton() : "");
        }


        // The ListView shows mEmptyView whenever the adapter has no rows.
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyView);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public MyVisitModuleDesignProvider initDesignProvider() {
        return MyVisitModuleDesignProvider.getInstance();
    }

    @Override
    public MyVisitModuleProvider initProvider() {
        return MyVisitModuleProvider.getInstance();
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.list_layout;
    }


    @Override
    public void onResume() {
        mResumed = true;
        super.onResume();
        if (mFirst) {
            mFirst = false;
            // La liste est chargée dans postLoadData
        } else {
            // Every later resume, such as a return from another screen, reloads the rows in the
            // background.
            refreshList();
        }
    }

    @Override
    public void onPause() {
        mResumed = false;
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        MyVisitElement item = mAdapter.getItem(position);
        // A locked LNS module opens the profile screen with both flags true instead of running the
        // row's own click; launchProfile from the CTA button passes both flags as false.
        if (isLnsModuleLocked(item)) {
            ((GEMainActivity) getActivity()).launchProfileFragment(LnsModuleProvider.menuId(), true, true);
        } else {
            item.performClick();
        }

    }

    public boolean isLnsModuleLocked(MyVisitElement item) {
        // True only when the row has an LNS module whose display value is exactly lock; rows
        // without a module are never locked.
        return item.getLnsModule() !=  null && !TextUtils.isEmpty(item.getLnsModule().getDisplay()) && item.getLnsModule().getDisplay().equals("lock");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact pair of request and result codes triggers a refresh; the base handler is
        // called for every result.
        if (requestCode == 0 && resultCode == 2) {
            refreshList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void statsAction() {
        super.statsAction();
        // Stats are saved and the page is sent only when the visit exists and has a non-empty id.
        if (getModule() != null && !TextUtils.isEmpty(getModule().getId())) {
            StatsManager.getInstance().saveMyVisit(getEventID(), getModule().getId());
            XitiManager.getInstance(getActivity()).sendPage("2", "Accueil_Myvisit");
        }
    }

    public void onEventMainThread(VisitChangedEvent event) {
        // Events for other event ids are ignored. A matching event reloads the list in the
        // background, and the new rows reach the adapter only while the fragment is resumed.
        if (getEventID() == event.getEventId()) {
            refreshList();
        }
    }

}
