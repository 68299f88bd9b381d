package com.alsadex.libs.delegateadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter whose rows are bound by DelegateAdapters chosen from each item's type. Delegates
 * are registered by class: the DelegateAdapterType annotation gives the types and the ViewType.
 * Items whose type has no delegate must be left out of the list (see hasDelegate).
 */
public abstract class DelegateAdapterDispatcher extends BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<?> mItems;
    protected final boolean mIsPreview;

    private final Map<String, DelegateAdapter> mDelegates = new HashMap<>();
    private final Map<String, ViewType> mViewTypes = new HashMap<>();

    public DelegateAdapterDispatcher(Context context, List<?> items, boolean isPreview) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items;
        mIsPreview = isPreview;
    }

    /**
     * One instance of the delegate serves every type it declares.
     */
    public void register(Class<? extends DelegateAdapter> delegateClass) {
        DelegateAdapterType annotation = delegateClass.getAnnotation(DelegateAdapterType.class);
        try {
            DelegateAdapter delegate = delegateClass.newInstance();
            for (String type : annotation.type()) {
                mDelegates.put(type, delegate);
                mViewTypes.put(type, annotation.viewType());
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Delegate without public no-argument constructor: " + delegateClass, e);
        }
    }

    public boolean hasDelegate(String type) {
        return mDelegates.containsKey(type);
    }

    /**
     * The type of the item at this position, the key of its delegate.
     */
    protected abstract String getItemType(int position);

    /**
     * Shows the item's label in the row's label view, or hides the label when it has none.
     */
    public abstract void setLabelVisiblity(View label, Object item);

    /**
     * The drawable shown before a value, sized for setCompoundDrawables.
     */
    public abstract Drawable getLeftIcon(int drawableRes);

    /**
     * The drawable shown after a tappable value, sized for setCompoundDrawables.
     */
    public abstract Drawable getChevron();

    /**
     * Called for each edit of the value of the row at this position.
     */
    public abstract void onValueChanged(int position, String value);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypes.get(getItemType(position)).ordinal();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        String type = getItemType(position);
        if (convertView == null) {
            convertView = mViewTypes.get(type).inflate(mInflater, parent);
        }
        // A delegate may hide its row (e.g. a map without valid coordinates); the next item shown
        // in that row starts visible again.
        convertView.setVisibility(View.VISIBLE);
        return mDelegates.get(type).getView(this, convertView, parent, mInflater, getItem(position), type, position,
                mIsPreview, null);
    }
}
