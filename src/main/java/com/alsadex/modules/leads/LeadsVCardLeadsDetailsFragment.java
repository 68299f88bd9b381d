package com.alsadex.modules.leads;

import com.alsadex.Application;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;

/**
 * Details of a lead scanned from a vCard badge. vCard leads are known by their id, while the
 * details screen reads and saves a lead by its badge (the scanned vCard text, see
 * QrCodeDispatcher), so the id is turned into the badge once, here.
 */
public class LeadsVCardLeadsDetailsFragment extends LeadsCustomLeadsDetailsFragment {

    public static LeadsVCardLeadsDetailsFragment newInstance(String moduleId, String encounterId, boolean showButtons) {
        LeadsEncounter encounter = new LeadsModuleProvider(Application.getInstance().getEventId(), moduleId)
                .getLeadsEncounterById(encounterId);

        LeadsVCardLeadsDetailsFragment fragment = new LeadsVCardLeadsDetailsFragment();
        fragment.setArguments(LeadsBasicFragment.buildBundle(moduleId, encounter.getBadge()));
        fragment.getArguments().putBoolean("bundle_show_buttons", showButtons);
        return fragment;
    }
}
