/*
 * Collects a name, a city, or both, before the user enters the leads module; two boolean arguments
 * choose which of these are asked. initViews reads the flags, shows and colours only the requested
 * panels, and fills the city spinner when a city is asked. Picking a city stores its key in
 * mCityTracker and saves it for the current event's account straight away. Confirming validates
 * the name when its panel is visible, then runs GetFragmentTask. That task asks
 * LeadsFragmentDispatcher, in the background, for a fragment built from the trimmed name and
 * mCityTracker. A non-null result records the timestamps and splash flag and swaps this screen for
 * the leads fragment.
 */
package com.alsadex.modules.leads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.ColorUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.Date;

public class LeadsAskForNameAndCityFragment extends LeadsBasicFragment implements TextWatcher, View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Both flags stay false until initViews loads them from the arguments. setDesign and the
     * listeners read them, so the flags must be loaded first.
     */
    boolean mAskForName = false;
    boolean mSelectCity = false;
    private FrameLayout mFrameLayoutAskForName;
    private FrameLayout mFrameLayoutSelectCity;
    private TextView mTitleAskForName;
    private EditText mEditTextName;
    private TextView mTitleSelectCity;
    private Spinner mSpinnerCity;
    private TextView mConfirmButton;
    /**
     * Key of the selected city. It is null until onItemSelected runs, and doInBackground reads it
     * from the background thread.
     */
    public String mCityTracker;
    private SmoothProgressBar mSmoothProgressBar;

    public static LeadsAskForNameAndCityFragment newInstance(final String moduleId, final boolean isStartup, final boolean askForName, final boolean selectCity) {
        final LeadsAskForNameAndCityFragment fragment = new LeadsAskForNameAndCityFragment();
        final Bundle bundle = buildBundle(moduleId, isStartup);
        // These keys must match the ones initViews reads back; a mismatch silently hides the
        // panel, because a missing key reads as false.
        bundle.putBoolean("bundle_askForName", askForName);
        bundle.putBoolean("bundle_selectCity", selectCity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_ask_name_and_city_fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mFrameLayoutAskForName = (FrameLayout) view.findViewById(R.id.framelayout_ask_for_name);
        mFrameLayoutSelectCity = (FrameLayout) view.findViewById(R.id.framelayout_select_city);
        mTitleAskForName = (TextView) view.findViewById(R.id.textview_ask_for_name);
        mTitleSelectCity = (TextView) view.findViewById(R.id.textview_select_city);
        mSmoothProgressBar = (SmoothProgressBar) view.findViewById(R.id.smoothprogressbar);
        mEditTextName = (EditText) view.findViewById(R.id.edittext_ask_for_name);
        mSpinnerCity = (Spinner) view.findViewById(R.id.spinner_select_city);
        mConfirmButton = (TextView) view.findViewById(R.id.textview_confirm);
    }

    @Override
    protected void initViews() {
        // Reading the flags here rather than in bindViews keeps every view reference set before
        // setDesign uses it.
        mAskForName = getArguments().getBoolean("bundle_askForName");
        mSelectCity = getArguments().getBoolean("bundle_selectCity");

        setDesign();
        setListeners();
        if (mSelectCity) {
            // onItemSelected casts the spinner adapter to CityAdapter, so initCitySpinner must
            // install that adapter type.
            initCitySpinner(mSpinnerCity);
        }

        showDisclaimer();
    }


    /**********/
    /* DESIGN */
    /**********/

    private void setDesign() {
        // These resource colours are the fallback argument of every parseColor call below, used
        // crosswise. Backgrounds fall back to the action bar title colour, and texts fall back to
        // the action bar background colour.
        final int bgColor = getResources().getColor(R.color.actionbar_background);
        final int titleColor = getResources().getColor(R.color.actionbar_title);

        // mAskForName
        if (mAskForName) {
            mFrameLayoutAskForName.setVisibility(View.VISIBLE);
            mFrameLayoutAskForName.setBackgroundColor(ColorUtils.parseColor(getProvider().getAskForIdBgColor(), titleColor));
            // The title text and colours change only when a name prompt is configured; otherwise
            // the layout's own values remain.
            if (!TextUtils.isEmpty(getProvider().getAskForIdName())) {
                mTitleAskForName.setText(getProvider().getAskForIdName());
                mTitleAskForName.setTextColor(ColorUtils.parseColor(getProvider().getAskForIdColor(), bgColor));
                // The name field's hint uses the title colour at alpha 128. For example, 0xFF336699
                // becomes 0x80336699.
                mEditTextName.setHintTextColor(Color.argb(128, Color.red(ColorUtils.parseColor(getProvider().getAskForIdColor(), bgColor)), Color.green(ColorUtils.parseColor(getProvider().getAskForIdColor(), bgColor)), Color.blue(ColorUtils.parseColor(getProvider().getAskForIdColor(), bgColor))));
            }

            // A label on the QR field of type "name_tracker" overrides the hint, whether or not
            // the title branch above ran.
            final LeadsQRCodeFields nameField = getProvider().getLeadsQRCodeFieldByType("name_tracker");
            if (nameField != null && !TextUtils.isEmpty(nameField.getLabel())) {
                mEditTextName.setHint(nameField.getLabel());
            }
        }
        else {
            mFrameLayoutAskForName.setVisibility(View.GONE);
        }

        // mSelectCity
        if (mSelectCity) {
            mFrameLayoutSelectCity.setVisibility(View.VISIBLE);
            mFrameLayoutSelectCity.setBackgroundColor(ColorUtils.parseColor(getProvider().getCityTrackerBgColor(), titleColor));
            if (!TextUtils.isEmpty(getProvider().getCityTrackerText())) {
                mTitleSelectCity.setText(getProvider().getCityTrackerText());
                mTitleSelectCity.setTextColor(ColorUtils.parseColor(getProvider().getCityTrackerColor(), bgColor));
                // SRC_ATOP tints the spinner's background and its drop-down popup. Like the title,
                // this tint is applied only when a city text is configured.
                mSpinnerCity.getBackground().setColorFilter(ColorUtils.parseColor(getProvider().getCityTrackerColor(), bgColor), PorterDuff.Mode.SRC_ATOP);
                mSpinnerCity.getPopupBackground().setColorFilter(ColorUtils.parseColor(getProvider().getCityTrackerBgColor(), bgColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
        else {
            mFrameLayoutSelectCity.setVisibility(View.GONE);
        }

        // mConfirmButton
        if (mAskForName && !mSelectCity) {
            mConfirmButton.setBackgroundColor(ColorUtils.parseColor(getProvider().getAskForIdColor(), bgColor));
            mConfirmButton.setTextColor(ColorUtils.parseColor(getProvider().getAskForIdBgColor(), titleColor));
        }
        else {
            mConfirmButton.setBackgroundColor(ColorUtils.parseColor(getProvider().getCityTrackerColor(), bgColor));
            mConfirmButton.setTextColor(ColorUtils.parseColor(getProvider().getCityTrackerBgColor(), titleColor));
        }

        mSmoothProgressBar.setSmoothProgressDrawableColor(ModuleDesignProvider.getInstance().getAccentColor());
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump when the
        // task shows it.
        mSmoothProgressBar.setVisibility(View.INVISIBLE);
    }

    private void setListeners() {
        mEditTextName.addTextChangedListener(this);
        mConfirmButton.setOnClickListener(this);
        mSpinnerCity.setOnItemSelectedListener(this);
    }



    /*****************/
    /* FRAGMENT TASK */
    /*****************/

    public class GetFragmentTask extends AsyncTask<Void, Void, Fragment> {

        private GEMainActivity mActivity;
        private String mTracker;

        public GetFragmentTask(Activity activity, String tracker) {
            // The cast fails with ClassCastException unless the host is a GEMainActivity;
            // onPostExecute relies on it to swap fragments.
            mActivity = (GEMainActivity) activity;
            mTracker = tracker;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mSmoothProgressBar.setVisibility(View.VISIBLE);
            // Disabling the button stops a second task from starting while one is still running.
            mConfirmButton.setEnabled(false);
        }

        @Override
        protected Fragment doInBackground(Void... params) {
            // Runs off the UI thread and reads mCityTracker and isStartup() from there. The result
            // only decides whether onPostExecute proceeds; the fragment that is finally shown is
            // built afresh with the three-argument overload.
            return LeadsFragmentDispatcher.getFragment(
                    mActivity,
                    Application.getInstance().getEventId(),
                    LeadsFragmentDispatcher.getModuleID(),
                    isStartup(),
                    mTracker,
                    mCityTracker);
        }

        @Override
        protected void onPostExecute(Fragment fragment) {

            // The progress bar and the button are restored whatever the result, so a null fragment
            // leaves the user here to try again.
            mSmoothProgressBar.setVisibility(View.INVISIBLE);
            mConfirmButton.setEnabled(true);

            if (fragment != null) {
                if (mSelectCity) {
                    // The city timestamp, in epoch milliseconds, is written only when a city was
                    // asked.
                    Application.getInstance().setCityTrackerTimestamp(Application.getInstance().getEventId(), new Date().getTime());
                }

                Application.getInstance().setShowSplash(Application.getInstance().getEventId(),
                        BooleanUtils.falseIfNull(LeadsModuleProvider.getInstance().getLeadsSettings().getShowSplash()));

                // Unlike the other leads prompts, this one adds the next screen with addFragment
                // under the fixed tag "leads" instead of setting a home fragment.
                mActivity.removeLastFragment();
                mActivity.addFragment(
                        LeadsFragmentDispatcher.getFragment(mActivity, Application.getInstance().getEventId(), LeadsFragmentDispatcher.getModuleID()),
                        "leads");
            }
        }
    }



    /*******************/
    /* LISTENERS STUFF */
    /*******************/

    // EDITTEXT
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The error clears as soon as the field is non-empty, even with only spaces, although
        // onClick treats such text as empty.
        if (mFrameLayoutAskForName.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mEditTextName.getText())) {
            mEditTextName.setError(null);
        }
    }

    // BUTTON
    @Override
    public void onClick(View v) {
        // Validation applies only when the name panel is visible. Whitespace-only input counts as
        // empty.
        if (mFrameLayoutAskForName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(String.valueOf(mEditTextName.getText()).trim())) {
            mEditTextName.setError(getResources().getString(R.string.validator_empty));
        }
        else {
            // When the name panel is hidden, no check runs, and the trimmed field content,
            // normally "", is sent as the tracker.
            new GetFragmentTask(getActivity(), String.valueOf(mEditTextName.getText()).trim()).execute();
        }
    }

    // SPINNER
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is mapped to a city key through CityAdapter.getKey.
        CityAdapter adapter = (CityAdapter) mSpinnerCity.getAdapter();
        mCityTracker = adapter.getKey(position);
        // The selection is saved under the current event's account name on every pick, even if the
        // user never confirms.
        String accountName = Application.getInstance().getEvtIdAccountName(Application.getInstance().getEventId());
        Application.getInstance().setLeadsCityTracker(accountName, mCityTracker);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
