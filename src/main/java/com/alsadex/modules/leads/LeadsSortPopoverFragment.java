package com.alsadex.modules.leads;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.ui.views.topbar.TopBarView;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;

/**
 * Sort choices of the leads list, dropped from the top bar's sort item. A choice is posted as
 * OnSortClickedEvent and closes the popover; closing it gives the top bar's sort item back its
 * idle state.
 */
public class LeadsSortPopoverFragment extends Fragment {

    /**
     * Static, like the top bar of the LNS filter popover: the one of the latest newInstance call.
     */
    private static TopBarView mTopBarView;

    public static LeadsSortPopoverFragment newInstance(String moduleId, LeadsLeadsFragment.LeadsSort currentSort, TopBarView topBarView) {
        Bundle args = LeadsBasicFragment.buildBundle(moduleId);
        args.putSerializable("bundle_current_sort", currentSort);

        LeadsSortPopoverFragment fragment = new LeadsSortPopoverFragment();
        fragment.setArguments(args);

        mTopBarView = topBarView;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leads_sort_popover_fragment, container, false);
        LeadsLeadsFragment.LeadsSort currentSort = (LeadsLeadsFragment.LeadsSort) getArguments().getSerializable("bundle_current_sort");

        String sortBy = getString(R.string.sort_by).replace("...", " ");
        bindSortItem((TextView) view.findViewById(R.id.textview_sort_by_name),
                new SortItem(LeadsLeadsFragment.LeadsSort.BY_NAME, sortBy + getString(R.string.contact)), currentSort);
        bindSortItem((TextView) view.findViewById(R.id.textview_sort_by_date),
                new SortItem(LeadsLeadsFragment.LeadsSort.BY_DATE, sortBy + getString(R.string.date)), currentSort);

        return view;
    }

    /**
     * The current sort is shown in bold.
     */
    private void bindSortItem(TextView textView, final SortItem sortItem, LeadsLeadsFragment.LeadsSort currentSort) {
        textView.setText(sortItem.getTitle());
        textView.setTypeface(null, sortItem.getSort() == currentSort ? Typeface.BOLD : Typeface.NORMAL);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OnSortClickedEvent(sortItem));
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // state 4 (sort list displayed) was set when the popover was added
        if (mTopBarView != null) {
            mTopBarView.toggleState(4);
        }
    }

    /**
     * A sort choice: its sort and the text of its row.
     */
    public static class SortItem {
        private final LeadsLeadsFragment.LeadsSort mSort;
        private final String mTitle;

        public SortItem(LeadsLeadsFragment.LeadsSort sort, String title) {
            mSort = sort;
            mTitle = title;
        }

        public LeadsLeadsFragment.LeadsSort getSort() {
            return mSort;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    public static class OnSortClickedEvent {
        private final SortItem mLeadsSort;

        public OnSortClickedEvent(SortItem leadsSort) {
            mLeadsSort = leadsSort;
        }

        public SortItem getLeadsSort() {
            return mLeadsSort;
        }
    }
}
