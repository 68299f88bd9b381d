package com.alsadex.modules.leads;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.europaorganisation.medtech.R;
import com.alsadex.common.ui.views.layouts.LeadsCheckableLinearLayout;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.qrcode.QrCodeActivity;

/**
 * Details of a lead: its fields, comments and qualifiers. Changes are saved when the screen is
 * left (onPause), unless an action that leaves the app for a moment (contacts, web link) asked
 * not to. Opened after a scan, it also shows the buttons to add the lead to the contacts and to
 * scan another lead.
 */
public abstract class LeadsLeadsDetailsFragment extends LeadsBasicFragment {

    /**
     * Told when the saved lead changed, so a list can show it again.
     */
    public interface RefreshLeadsListListener {
        void OnRefreshLeadsList();
    }

    public enum STATUS {
        NONE,
        SAVE_VALUES
    }

    /**
     * NONE until a details screen saves a lead. A scan resets it, so the details of the scanned
     * lead open when the leads screen comes back.
     */
    public static STATUS mStatus = STATUS.NONE;

    /**
     * While true, every field is shown read-only.
     */
    public static boolean isSync = false;

    protected boolean mIsOnline;
    protected String encounterId;
    protected LeadsEncounter leadsEnc;
    /**
     * False while the screen is left for an action whose return must not save (contacts, link).
     */
    protected boolean mCanSaveValues = true;
    /**
     * Separator of the qualifier ids in LeadsEncounter.getQualifiersId(), as a regex.
     */
    protected String arrayFieldsSeparator = ",";

    /**
     * A tap on a qualifier row checks or unchecks it.
     */
    protected View.OnClickListener mOnQualifierClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isSync) {
                ((LeadsCheckableLinearLayout) v).toggle();
                setWasModified(true);
            }
        }
    };

    private boolean mWasModified;
    private RefreshLeadsListListener mRefreshLeadsListListener;
    private Button mAddContactButton;
    private Button mScanAnotherButton;

    protected abstract void fillFields();

    protected abstract void addToContacts();

    protected abstract void setComments();

    protected abstract void setQualifiers();

    protected abstract void saveValues();

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mAddContactButton = (Button) view.findViewById(R.id.button_leads_add_contact);
        mScanAnotherButton = (Button) view.findViewById(R.id.button_leads_scan_another);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fillFields();
        setComments();
        setQualifiers();

        // "bundle_show_buttons": the details were opened right after a scan.
        int buttonsVisibility = getArguments().getBoolean("bundle_show_buttons", false) ? View.VISIBLE : View.GONE;
        mAddContactButton.setVisibility(buttonsVisibility);
        mAddContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToContacts();
            }
        });
        mScanAnotherButton.setVisibility(buttonsVisibility);
        mScanAnotherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanAnotherLead();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mCanSaveValues = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        saveValuesIfModified();
    }

    private void saveValuesIfModified() {
        if (wasModified() && mCanSaveValues) {
            saveValues();
            setWasModified(false);
        }
    }

    /**
     * Saves this lead, opens the scanner and closes the details: the leads screen under them opens
     * the details of the next scanned lead.
     */
    private void scanAnotherLead() {
        saveValuesIfModified();
        mStatus = STATUS.NONE;

        Intent qrCode = new Intent(getActivity(), QrCodeActivity.class);
        qrCode.putExtra("qrCodeType", getProvider().getLeadsQRCode().getType());
        qrCode.putExtra("fromLeads", true);
        qrCode.putExtra("sendTracker", getProvider().getAskForIdEnabled());
        qrCode.putExtra("sendCityTracker", getProvider().getCityTrackerEnabled());
        startActivity(qrCode);

        ((GEMainActivity) getActivity()).removeLastFragment();
    }

    public void setWasModified(boolean wasModified) {
        mWasModified = wasModified;
    }

    public boolean wasModified() {
        return mWasModified;
    }

    public void setRefreshLeadsListListener(RefreshLeadsListListener listener) {
        mRefreshLeadsListListener = listener;
    }

    public void updateLeadsList() {
        if (mRefreshLeadsListListener != null) {
            mRefreshLeadsListListener.OnRefreshLeadsList();
        }
    }
}
