/*
 * Lists the event's qualifier values as plain text rows, filled from the qualifier rows of the
 * event database. newInstance stores the module id in the arguments. bindViews finds the list and
 * its empty text, initViews links them and fills the list. onEventMainThread fills it again, but
 * only when the synchronisation that ended belongs to this fragment's event.
 */
package com.alsadex.modules.leads;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.leads.OnLeadsQualifierSyncEvent;
import com.alsadex.models.LeadsQualifierQualifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers a lead can be tagged with, as the last synchronisation brought them from the
 * server. The list is read again when a synchronisation of the qualifiers ends.
 */
public class LeadsQualifierFragment extends LeadsBasicFragment {

    private ListView mListView;
    private TextView mEmptyView;

    public static LeadsQualifierFragment newInstance(String moduleId) {
        LeadsQualifierFragment fragment = new LeadsQualifierFragment();
        fragment.setArguments(buildBundle(moduleId));
        return fragment;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_fragment_qualifiers;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mListView = (ListView) view.findViewById(R.id.listview);
        mEmptyView = (TextView) view.findViewById(R.id.textview_empty);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mListView.setEmptyView(mEmptyView);
        setQualifiersList();
    }

    /**
     * Builds a new adapter on every call from all qualifier rows, in the order the query returns
     * them. With no rows, the empty text is shown in place of the list.
     */
    private void setQualifiersList() {
        List<String> values = new ArrayList<>();
        for (LeadsQualifierQualifiers qualifier : Application.getInstance().getDaoSession(getEventID())
                .getLeadsQualifierQualifiersDao().queryBuilder().build().list()) {
            values.add(qualifier.getValue());
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, values));
    }

    public void onEventMainThread(OnLeadsQualifierSyncEvent event) {
        // setQualifiersList needs getActivity for its adapter, so a sync that ends after the
        // fragment has left its activity is ignored.
        if (isAdded() && event.getEventId() == getEventID()) {
            setQualifiersList();
        }
    }
}
