/*
 * Feeds the My Visit list from a list of MyVisitElement rows: each row shows the element's title
 * in the design provider's text colour and its icon. A lock appears when the element's LNS module
 * is shown as "lock", and the background alternates with the position. setNewData swaps the whole
 * list and redraws it.
 */
package com.alsadex.modules.myvisit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.providers.designproviders.moduledesignproviders.MyVisitModuleDesignProvider;

import java.util.List;

/**
 * The rows of My Visit: icon, title, and a lock on the modules that need a sign-in.
 */
public class MyVisitAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final MyVisitModuleDesignProvider mDesignProvider;
    /**
     * Not final because setNewData replaces it; it must never be null, since getCount reads its
     * size.
     */
    private List<MyVisitElement> mElements;

    public MyVisitAdapter(Activity activity, List<MyVisitElement> elements, MyVisitModuleDesignProvider designProvider) {
        mInflater = LayoutInflater.from(activity);
        mElements = elements;
        mDesignProvider = designProvider;
    }

    public void setNewData(List<MyVisitElement> elements) {
        mElements = elements;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mElements.size();
    }

    @Override
    public MyVisitElement getItem(int position) {
        return mElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids name places in the list, not elements, and shift when
        // setNewData brings a different list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is safe to reuse because every field is set again below: text, colour,
        // icon, lock visibility and background.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.myvisit_list_item, parent, false);
        MyVisitElement element = getItem(position);

        TextView title = (TextView) view.findViewById(R.id.myvisit_item_title);
        title.setText(element.getTitle());
        title.setTextColor(mDesignProvider.getTextColor());
        ((ImageView) view.findViewById(R.id.myvisit_item_icon)).setImageResource(element.getIcon());
        // Tool rows return null from getLnsModule, so only LNS rows whose module display is "lock"
        // show the lock.
        view.findViewById(R.id.myvisit_item_lock).setVisibility(
                element.getLnsModule() != null && "lock".equals(element.getLnsModule().getDisplay()) ? View.VISIBLE : View.GONE);
        // Even positions get the pair drawable and odd ones the impair drawable: rows 0 and 2
        // match, row 1 differs.
        view.setBackgroundDrawable(position % 2 == 0 ? mDesignProvider.getPairListDrawable() : mDesignProvider.getImpairListDrawable());
        return view;
    }
}
