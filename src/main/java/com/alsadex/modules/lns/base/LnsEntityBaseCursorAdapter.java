/*
 * Base cursor adapter for a sticky-header list of Lns entities. Rows whose highlight column is
 * non-zero get their own view type; when highlightFirst is set they also share one header showing
 * the highlights text, with header id -1. Other rows take their header text and ids from a
 * swappable delegate, alphabetical by default. setNewData first updates the search text, compiling
 * a literal pattern for subclasses to use, and then swaps in the new cursor.
 */
package com.alsadex.modules.lns.base;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.europaorganisation.medtech.R;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.modules.lns.list.adapters.headersdelegate.AlphaDelegateHeadersAdapter;
import com.alsadex.modules.lns.list.adapters.headersdelegate.DelegateHeaderAdapter;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;

import java.util.regex.Pattern;

public abstract class LnsEntityBaseCursorAdapter extends CursorAdapter implements StickyListHeadersAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected ModuleDesignProvider mModuleDesignProvider;
    protected StyleSpan mBoldSpannable;
    protected boolean mHighlightFirst;
    private String mCurrentSearch;
    protected Pattern mCurrentPatternSearch;
    private DelegateHeaderAdapter mDelegateHeaderAdapter; //Adapter used to set header title texts

    public LnsEntityBaseCursorAdapter(Context context, Cursor c, ModuleDesignProvider designProvider, boolean highlightFirst){
        // Passing false turns off automatic requery; the adapter just shows whatever cursor is
        // swapped in.
        super(context, c, false);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mModuleDesignProvider = designProvider;
        mBoldSpannable = new StyleSpan(Typeface.BOLD);
        mDelegateHeaderAdapter = new AlphaDelegateHeadersAdapter();//set a default delegate header adapter
        mHighlightFirst = highlightFirst;
    }

    public void setDelegateHeadersAdapter(DelegateHeaderAdapter adapter){
        mDelegateHeaderAdapter = adapter;
        // Header text and ids come from the delegate, so the list is refreshed to regroup the
        // rows.
        notifyDataSetChanged();
    }

    public DelegateHeaderAdapter getDelegateHeaderAdapter(){
        return mDelegateHeaderAdapter;
    }

    public void setCurrentSearch(String search){

        // Null-safe change check: null to null or "ab" to "ab" does nothing, so the pattern is
        // only rebuilt when the text really changes.
        if(search == null ? mCurrentSearch != null : !search.equals(mCurrentSearch)){
            mCurrentSearch = search;
            // Both null and "" clear the pattern, so subclasses must handle a null pattern as
            // meaning no search.
            if(TextUtils.isEmpty(mCurrentSearch)){
                mCurrentPatternSearch = null;
            }else{
                // The search text is matched as it is typed, case-insensitively, including
                // non-ASCII letters.
                mCurrentPatternSearch = Pattern.compile(Pattern.quote(mCurrentSearch), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            }

        }
    }

    public void setNewData(Cursor cursor, String currentSearch){
        // The search is set before the swap, because swapping refreshes the list and rebound rows
        // must see the new pattern.
        setCurrentSearch(currentSearch);
        swapCursor(cursor);
    }

    @Override
    public int getItemViewType(int position) {
        // CursorAdapter.getItem moves the shared cursor to the position and returns it, so the
        // cursor is only valid for this row until the next move.
        Cursor cursor = getItem(position);
        // column 7 flags highlighted entities
        if(!cursor.isNull(LnsListCursorHelper.COLUMN_HIGHLIGHT) && cursor.getInt(LnsListCursorHelper.COLUMN_HIGHLIGHT) != 0){
            // Highlighted rows use type 2 whatever their position; other rows alternate by parity
            // (position 5 gives 1), which is why getViewTypeCount returns 3.
            return 2;
        }
        return position % 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public Cursor getItem(int position) {
        return (Cursor)super.getItem(position);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Colours are set only when a view is inflated; recycled header views keep the colours
        // they were given then.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_separator,
                    parent, false);
            convertView.setBackgroundColor(getHeaderBackgroundColor());
            ((TextView)convertView).setTextColor(getHeaderTextColor());
        }

        Cursor cursor = getItem(position);

        // highlighted items share the highlights header, others use the delegate's text
        CharSequence group = "";
        // When highlightFirst is false, highlighted rows fall back to the delegate's text,
        // matching the ids getHeaderId gives them.
        if (mHighlightFirst && isItemHighlight(cursor)) {
            group = mContext.getString(R.string.highlights);
        } else {
            group = mDelegateHeaderAdapter.getHeaderText(cursor);
        }

        ((TextView) convertView).setText(group);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        Cursor cursor = getItem(position);
        long headerId = -1;
        // All highlighted rows share id -1 so the list groups them under one highlights header;
        // otherwise the delegate decides the grouping.
        if(!mHighlightFirst || !isItemHighlight(cursor)){
            headerId = mDelegateHeaderAdapter.getHeaderId(cursor);
        }
        return headerId;
    }

    public int getHeaderBackgroundColor(){
        return mModuleDesignProvider.getActionBarEndColor();
    }

    public int getHeaderTextColor(){
        return mModuleDesignProvider.getActionBarTitleColor();
    }

    protected boolean isItemHighlight(Cursor cursor){
        // A null value in the highlight column counts as not highlighted.
        return !cursor.isNull(LnsListCursorHelper.COLUMN_HIGHLIGHT)
                && cursor.getInt(LnsListCursorHelper.COLUMN_HIGHLIGHT) != 0;
    }

    public CharSequence getGroupText(Cursor cursor){
        return mDelegateHeaderAdapter.getGroupText(cursor);
    }
}
