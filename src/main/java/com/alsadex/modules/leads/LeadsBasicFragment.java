/*
 * Provides a shared base for leads screens. It builds argument bundles holding a module id plus
 * either a startup flag or an encounter id, reads them back, and lazily caches lead settings and
 * QR-code configuration from the module provider. While the per-event disclaimer flag in
 * Application is set, it holds back the inherited update check and profile fetch. showDisclaimer
 * displays a non-cancelable dialog whose only button clears that flag, and onPause dismisses and
 * drops that dialog. Top-bar titles prefer the event's leads tracker string over the module name,
 * and two inner spinner adapters turn ListElement lists into text rows and choose a starting
 * selection by key.
 */
package com.alsadex.modules.leads;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.views.topbar.TopBarItemView;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.models.LeadsSettings;
import com.alsadex.models.ListElement;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.LeadsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.MeasuresUtils;

import java.util.List;

public abstract class LeadsBasicFragment extends GEBasicFragment<LeadsModuleProvider, LeadsModuleDesignProvider> {
    /**
     * Filled on the first getLeadsSettings call; if the provider returns null, the next call asks
     * the provider again.
     */
    private LeadsSettings mLeadsSettings;
    private LeadsQRCode mLeadsQRCode;
    /**
     * The dialog last built by showDisclaimer, used there to avoid stacking a second one while it
     * is showing; onPause sets it back to null.
     */
    private AlertDialog mDisclamerDialog;

    /**
     * Only the module id is stored, so isStartup reads false for fragments built with these
     * arguments.
     */
    public static Bundle buildBundle(String moduleId) {
        Bundle args = new Bundle();
        args.putString("bundle_module_id", moduleId);
        return args;
    }

    public static Bundle buildBundle(String moduleId, boolean isStartup) {
        Bundle args = new Bundle();
        args.putString("bundle_module_id", moduleId);
        args.putBoolean("bundle_is_startup", isStartup);
        return args;
    }

    /**
     * No startup flag is written here, so isStartup returns false for these arguments as well.
     */
    public static Bundle buildBundle(String moduleId, String encounterId) {
        Bundle args = new Bundle();
        args.putString("bundle_module_id", moduleId);
        args.putString("bundle_encounter_id", encounterId);
        return args;
    }

    /**
     * Loads settings from the provider once and reuses the cached object on later calls.
     */
    protected LeadsSettings getLeadsSettings() {
        if (mLeadsSettings == null)
            mLeadsSettings = getProvider().getLeadsSettings();

        return mLeadsSettings;
    }

    /**
     * Same lazy caching as getLeadsSettings, applied to the QR-code configuration.
     */
    protected LeadsQRCode getLeadsQRCode() {
        if (mLeadsQRCode == null)
            mLeadsQRCode = getProvider().getLeadsQRCode();

        return mLeadsQRCode;
    }

    /**
     * The arguments must have been set, normally through one of the buildBundle variants; a
     * fragment without arguments gets null from getArguments and this call throws.
     */
    protected String getModuleId() {
        return getArguments().getString("bundle_module_id");
    }

    /**
     * Defaults to false when the flag is absent, which is the case for the one-argument and
     * encounter-id bundles.
     */
    protected boolean isStartup() {
        return getArguments().getBoolean("bundle_is_startup", false);
    }

    /**
     * Returns true only when the QR-code type equals "vcard"; any other type, "custom" included,
     * gives false. The type must be non-null because equals is called on it.
     */
    protected boolean isVCard() {
        boolean isVCard = false;

        if (getLeadsQRCode().getType().equals("vcard"))
            isVCard = true;
        else if (getLeadsQRCode().getType().equals("custom"))
            ;

        return isVCard;
    }

    /**
     * While the disclaimer flag for this event is set, the inherited update check is skipped
     * entirely and is not queued; it runs only on a later call made after hideLeadsDisclaimer has
     * cleared the flag.
     */
    @Override
    public void checkUpdate() {
        if (!Application.getInstance().getShowLeadsDisclamer(getEventID())) {
            super.checkUpdate();
        }
    }

    /**
     * Gated by the same disclaimer flag as checkUpdate, so no profile fetch happens before the
     * user accepts.
     */
    @Override
    public void launchGetProfile() {

        if (!Application.getInstance().getShowLeadsDisclamer(getEventID())) {
            super.launchGetProfile();
        }
    }

    @Override
    public LeadsModuleDesignProvider initDesignProvider() {
        return LeadsModuleDesignProvider.getInstance();
    }

    @Override
    public LeadsModuleProvider initProvider() {
        // The provider is scoped to the current event and to the module id taken from the
        // arguments.
        return new LeadsModuleProvider(getEventID(), getModuleId());
    }

    @Override
    protected int getSearchViewVisibility() {
        return View.GONE;
    }

    @Override
    protected int getLnsTitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-applies the title each time the fragment starts, so a changed leads tracker value
        // appears on return; the top bar may not exist yet, hence the null check.
        if (mTopBarView != null) {
            mTopBarView.setTitle(getActionBarTitle());
        }
    }

    @Override
    protected void populateTopBar(Bundle savedInstanceState) {
        super.populateTopBar(savedInstanceState);

        /*
            - Get each TopBarItemView from the top bar
            - Check if its type is 10
            - Re-set it with the action bar title
        */
        TopBarItemView topBarItemView;
        // Every child is cast to TopBarItemView, so any other view type in the top bar would throw
        // a ClassCastException here.
        int nbChild = mTopBarView.getChildCount();

        for (int i = 0; i < nbChild; i++) {
            topBarItemView = (TopBarItemView) mTopBarView.getChildAt(i);

            // equals(10) compares against the boxed Integer 10, so a type held as a different
            // numeric class would not match.
            if (topBarItemView != null
                    && topBarItemView.getType() != null
                    && topBarItemView.getType().equals(10)) {

                // The item is taken out and put back at the same index i, so its position and the
                // child count stay the same for the rest of the loop.
                mTopBarView.removeView(topBarItemView);

                topBarItemView.setBackground("#FFFFFFFF");
                topBarItemView.init();
                topBarItemView.setTitle(getActionBarTitle(), getDesignProvider().getTextColor());

                mTopBarView.addView(topBarItemView, i);
            }
        }
    }

    @Override
    protected String getActionBarTitle() {
        // Uses the event's leads tracker string when it is non-empty; for example, a tracker of ""
        // or null falls back to the module's name from the provider.
        return !TextUtils.isEmpty(Application.getInstance().getLeadsTracker(getEventID())) ?
                Application.getInstance().getLeadsTracker(getEventID()) :
                getProvider().getModule(getModuleId()).getName();
    }

    @Override
    protected int getDefaultBackgroundColor() {
        return Color.TRANSPARENT;
    }

    /**
     * @param listener to refresh leads list
     */
    public void goToLeadsDetails(String eid, boolean isVCard, LeadsLeadsDetailsFragment.RefreshLeadsListListener listener) {
        // This shorter overload passes false, so the details screen is opened without the connect
        // and search-another-lead buttons.
        goToLeadsDetails(eid, isVCard, false, listener);
    }

    public void goToLeadsDetails(String eid, boolean isVCard, boolean showConnectAndSearchAnotherLeadButtons, LeadsLeadsDetailsFragment.RefreshLeadsListListener listener) {
        LeadsLeadsDetailsFragment fragment;
        // The detail subclass is chosen by isVCard. Module id, lead id and button flag go to its
        // factory, the refresh listener is attached, and the host activity adds it under the tag
        // "fragment_lead_details". The host must be a GEMainActivity or the cast throws.
        if (isVCard)
            fragment = LeadsVCardLeadsDetailsFragment.newInstance(getModuleId(), eid, showConnectAndSearchAnotherLeadButtons);
        else
            fragment = LeadsCustomLeadsDetailsFragment.newInstance(getModuleId(), eid, showConnectAndSearchAnotherLeadButtons);

        fragment.setRefreshLeadsListListener(listener);

        ((GEMainActivity) getActivity()).addFragment(fragment, "fragment_lead_details");
    }

    /**
     * Detaches and re-attaches this instance in one transaction, so its view is rebuilt in place.
     */
    protected void reloadFragment() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    protected boolean showDisclaimer() {
        // The result is true only when this call built and showed a new dialog. It is false when a
        // dialog is already showing or when the event's flag is already cleared.
        boolean isVisible = false;

        // Don't show alert if it's already showing
        if ((mDisclamerDialog == null || !mDisclamerDialog.isShowing())
                && Application.getInstance().getShowLeadsDisclamer(getEventID())) {
            isVisible = true;

            View disclaimerView = LayoutInflater.from(getActivity()).inflate(R.layout.leads_dialog_disclaimer, null);

            AlertDialog.Builder builder;
            // The Material dialog theme exists only from Lollipop on, so older devices use the
            // builder's default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog);
            } else
                builder = new AlertDialog.Builder(getActivity());

            // The neutral button is the single button: it clears the flag in Application and then
            // dismisses the dialog.
            mDisclamerDialog = builder.setNeutralButton(Application.getInstance().getString(R.string.leads_agreement_checkbox), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            hideLeadsDisclaimer();
                            dialog.dismiss();
                        }
                    })
                    .setView(disclaimerView)
                    .setIcon(android.R.drawable.stat_sys_warning)
                    .setTitle(android.R.string.dialog_alert_title)
                    .create();
            mDisclamerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Together with the next line, this blocks dismissal by the back button and by outside
            // touches, leaving the neutral button as the only way to close the dialog.
            mDisclamerDialog.setCancelable(false);
            mDisclamerDialog.setCanceledOnTouchOutside(false);
            mDisclamerDialog.show();
        }

        return isVisible;
    }

    public void hideLeadsDisclaimer() {
        // Clearing the flag lets later checkUpdate and launchGetProfile calls reach the base class
        // and makes showDisclaimer return false; it does not start those calls itself.
        Application.getInstance().setShowLeadsDisclamer(getEventID(), false);
    }

    public void initCitySpinner(Spinner citySpinner) {
        /* ----- City Spinner ----- */
        CityAdapter cityAdapter = new CityAdapter(getActivity(), getProvider().getCityList());
        citySpinner.setAdapter(cityAdapter);

        // The saved city key is looked up by the event's account name rather than the event id;
        // when no city has that key, position 0 is selected.
        citySpinner.setSelection(cityAdapter.getPositionByKey(Application.getInstance()
                .getLeadsCityTracker(Application.getInstance().getEvtIdAccountName(getEventID()))));
    }

    public void initFieldDataSpinner(Spinner dataSpinner, List<ListElement> list, String defaultValue) {
        /* ----- Field Data Spinner ----- */
        FieldDataAdapter spinnerAdapter = new FieldDataAdapter(getActivity(), list);
        dataSpinner.setAdapter(spinnerAdapter);

        // defaultValue is matched against element keys, not display text; a missing or null value
        // selects the first item.
        dataSpinner.setSelection(spinnerAdapter.getPositionByKey(defaultValue));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hide the disclaimer dialog
        if (mDisclamerDialog != null) {
            // The dialog is dismissed and dropped on pause, so the next showDisclaimer() after
            // resuming builds a new one if the flag is still set.
            mDisclamerDialog.dismiss();
            mDisclamerDialog = null;
        }
    }

    /**
     * The ArrayAdapter base is created without items. getCount and the row methods read mData
     * instead, so the list passed in decides the rows and must not be null. Rows show each
     * element's getS text, while keys serve for selection.
     */
    public class FieldDataAdapter extends ArrayAdapter<String> {
        Context mContext;
        List<ListElement> mData;

        // View lookup cache
        private class ViewHolder {
            TextView mTextViewData;
        }

        public FieldDataAdapter(Context context, List<ListElement> data) {
            super(context, android.R.layout.simple_spinner_item);
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getConvertView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getConvertView(position, convertView, parent, android.R.layout.simple_spinner_item);
        }

        public String getKey(int position) {
            return mData.get(position).getKey();
        }

        public String getValue(int position) {
            return mData.get(position).getS();
        }

        /**
         * Falls back to position 0 when no key matches or the list is empty. For keys ["a", "b"],
         * key "b" gives 1 and "c" or null gives 0.
         */
        public int getPositionByKey(String key) {
            int selectedPosition = 0;

            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(key, mData.get(i).getKey())) {
                    selectedPosition = i;
                    break;
                }
            }

            return selectedPosition;
        }

        /**
         * A recycled view carries its ViewHolder in its tag, set when it was first inflated, so
         * only views made by this method may be passed back in. The text size is applied again on
         * every bind.
         */
        private View getConvertView(int position, View convertView, ViewGroup parent, int ressourceId) {
            // Check if an existing view is being reused, otherwise inflate the view
            FieldDataAdapter.ViewHolder mViewHolder = new FieldDataAdapter.ViewHolder();
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ressourceId, parent, false);
                mViewHolder.mTextViewData = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (FieldDataAdapter.ViewHolder) convertView.getTag();
            }

            mViewHolder.mTextViewData.setText(getValue(position));
            // The dimension resource is in pixels, and TextView.setTextSize(float) expects sp,
            // hence the conversion.
            mViewHolder.mTextViewData.setTextSize(MeasuresUtils.PxToSp(getResources().getDimension(R.dimen.leads_list_item_text_size)));

            return convertView;
        }
    }

    /**
     * Has the same structure and key fallback as FieldDataAdapter, but holds city elements and
     * colours the row text instead of sizing it.
     */
    public class CityAdapter extends ArrayAdapter<String> {
        Context mContext;
        List<ListElement> mCities;

        // View lookup cache
        private class ViewHolder {
            TextView mTextViewCity;
        }

        public CityAdapter(Context context, List<ListElement> cities) {
            super(context, android.R.layout.simple_spinner_item);
            mContext = context;
            mCities = cities;
        }

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getConvertView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getConvertView(position, convertView, parent, android.R.layout.simple_spinner_item);
        }

        public String getKey(int position) {
            return mCities.get(position).getKey();
        }

        public String getValue(int position) {
            return mCities.get(position).getS();
        }

        /**
         * Same fallback as FieldDataAdapter: an unmatched, absent or null key selects
         * position 0.
         */
        public int getPositionByKey(String key) {
            int selectedPosition = 0;

            for (int i = 0; i < mCities.size(); i++) {
                if (TextUtils.equals(key, mCities.get(i).getKey())) {
                    selectedPosition = i;
                    break;
                }
            }

            return selectedPosition;
        }

        private View getConvertView(int position, View convertView, ViewGroup parent, int ressourceId) {
            // Check if an existing view is being reused, otherwise inflate the view
            CityAdapter.ViewHolder mViewHolder = new CityAdapter.ViewHolder();
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ressourceId, parent, false);
                mViewHolder.mTextViewCity = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (CityAdapter.ViewHolder) convertView.getTag();
            }

            mViewHolder.mTextViewCity.setText(getValue(position));
            // The colour is recomputed on each bind from the provider's city tracker colour
            // string, with the action bar background colour passed to ColorUtils.parseColor as the
            // second argument.
            mViewHolder.mTextViewCity.setTextColor(ColorUtils.parseColor(getProvider().getCityTrackerColor(), getResources().getColor(R.color.actionbar_background)));

            return convertView;
        }
    }
}
