/*
 * Binds rows of a cursor-backed entity list. Subclasses must create and tag each row, since
 * newView here returns null and bindView reads a ViewHolder from the tag. For each row, bindView
 * builds a name from two cursor columns with the current search match in bold. It also sets an
 * optional date range, the favourite star, marker icons looked up through the event's DAO session,
 * the icon, the colour strip and a traffic-light status. Favourite clicks are stored through
 * LnsManager and then reported to the OnFavoriteClickListener. The sort, time format and header
 * and footer cursors are only held here for subclasses.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.common.ui.views.textviews.SubtitableTextView;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsMarker;
import com.alsadex.models.LnsSort;
import com.alsadex.modules.lns.LnsManager;
import com.alsadex.modules.lns.base.LnsEntityBaseCursorAdapter;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.GEDateFormat;
import com.alsadex.utils.MeasuresUtils;
import com.alsadex.utils.StringUtils;
import com.squareup.picasso.Target;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;

public abstract class LnsListGenericAdapter extends LnsEntityBaseCursorAdapter {


    /**
     * Called after the new favourite state has been stored, with the entity id, the tapped star
     * and the cursor position captured at bind time.
     */
    public interface OnFavoriteClickListener {
        void onFavoriteClick(String id, FlipImageView imageView, int position);
    }

    protected boolean mDatesVisible;

    protected OnFavoriteClickListener mOnFavoriteClickListener;

    /**
     * Time-only format built by setSort; it is null until setSort is first called, and unlike
     * mDatesFormat it is given no locale.
     */
    private GEDateFormat mTimeFormat;

    protected GEDateFormat mDatesFormat;

    protected TimeZone mTimeZone;

    protected boolean mDisplayStar;

    protected LnsSort mSort;

    protected Cursor mHeaderCursor;

    protected Cursor mFooterCursor;

    protected boolean mDisplayLightStatus;

    public LnsListGenericAdapter(Context context, Cursor c, LnsModuleDesignProvider design,
                                 OnFavoriteClickListener onFavoriteClickListener,
                                 TimeZone timeZone, boolean displayStar, boolean displayLightStatus) {
        super(context, c, design, false);
        mDisplayStar = displayStar;
        mDisplayLightStatus = displayLightStatus;
        mOnFavoriteClickListener = onFavoriteClickListener;
        mDatesVisible = true;
        mTimeZone = timeZone;

        // Dates show date and time in the event time zone and the context's locale.
        mDatesFormat = new GEDateFormat.Builder().timeZone(mTimeZone).displayOptions(GEDateFormat.DISPLAY_DATE_TIME).locale(mContext).build();
    }

    /**
     * Setting a sort also rebuilds mTimeFormat in the current time zone; no rebind is requested.
     */
    public void setSort(LnsSort sort) {
        mSort = sort;
        mTimeFormat = new GEDateFormat.Builder().timeZone(mTimeZone).displayOptions(GEDateFormat.DISPLAY_TIME).build();

    }


    /**
     * Only a real change requests a rebind; repeated calls with the same value do nothing.
     */
    public void setDatesVisibility(boolean visible) {
        if (visible != mDatesVisible) {
            notifyDataSetChanged();
            mDatesVisible = visible;
        }
    }

    public void setDisplayStar(boolean display) {
        mDisplayStar = display;
    }

    public void setDisplayLightStatus(boolean display) {
        mDisplayLightStatus = display;
    }

    /**
     * Returns null, so a subclass must override it to inflate the row and set a ViewHolder tag,
     * which bindView casts without a check.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        CharSequence name = StringUtils.join(' ', new String[]{LnsListCursorHelper.getName(cursor), LnsListCursorHelper.getName2(cursor)});
        if (!TextUtils.isEmpty(name) && mCurrentPatternSearch != null) {
            Matcher matcher = mCurrentPatternSearch.matcher(name);
            // Only the first match is bolded: a pattern matching "Center" in "Heart Center" spans
            // indices 6 to 12. SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text inserted at its
            // start but not at its end.
            if (matcher.find()) {
                SpannableStringBuilder bolded = new SpannableStringBuilder(name);
                bolded.setSpan(mBoldSpannable, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                name = bolded;
            }
        }

        String datesText = null;

        // When dates are hidden, null is passed as the date text.
        if (mDatesVisible) {
            Date startDate = LnsListCursorHelper.getStartDate(cursor);
            Date endDate = LnsListCursorHelper.getEndDate(cursor);
            datesText = mDatesFormat.format(startDate, endDate);
        }

        holder.name.setTexts(name, LnsListCursorHelper.getDescription(cursor), LnsListCursorHelper.getDescription2(cursor), datesText);
        final String id = LnsListCursorHelper.getId(cursor);

        // The star is bound only when a listener exists, and the click listener captures this
        // row's id and cursor position.
        if (mOnFavoriteClickListener != null) {
            boolean favorite = LnsListCursorHelper.isFavorite(cursor);
            holder.flipImageView.setFlipped(favorite, false);
            holder.flipImageView.setOnClickListener(new OnFavoriteChangeListener(id, cursor.getPosition()));
        }

        // Looks the entity up by id in the current event's DAO session on each bind; the marker
        // codes and the module's marker definitions come from it.
        LnsEntity lnsEntity = Application.getInstance().getDaoSession(Application.getInstance().getEventId())
                .getLnsEntityDao().queryBuilder().where(LnsEntityDao.Properties.Id.eq(id)).unique();
        if (lnsEntity != null) {
            List<String> markerCodes = lnsEntity.getMarkers();
            List<LnsMarker> markersList = lnsEntity.getLnsModule().getLnsMarkerList();
            //Rebuild the marker icons of the entity
            holder.markers.removeAllViews();
            if (markersList != null
                    && markersList.size() > 0) {
                if (markerCodes != null
                        && markerCodes.size() > 0) {
                    // Icons follow the entity's code order. Each code gets the first definition
                    // with an equal code, unknown codes add nothing, and a repeated code adds its
                    // icon again. Each icon is 16dp square with 2dp padding on every side.
                    for(String markerCode : markerCodes) {
                        for(LnsMarker lnsMarker : markersList) {
                            if (lnsMarker.getCode().equals(markerCode)) {
                                ImageView markerView = new ImageView(context);
                                GEPicasso.with(context).load(lnsMarker.getUrl()).resize(MeasuresUtils.DpToPx(16), MeasuresUtils.DpToPx(16)).into(markerView);
                                markerView.setPadding(MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(2));
                                holder.markers.addView(markerView);
                                break;
                            }
                        }
                    }
                }
            }
        }



        String icon = LnsListCursorHelper.getIcon(cursor);
        if (!TextUtils.isEmpty(icon)) {
            GEPicasso.with(mContext).load(icon).placeholder(new ColorDrawable(Color.TRANSPARENT)).fit().centerCrop().into(holder.icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        String color = LnsListCursorHelper.getColors(cursor);
        // Without a colour the strip becomes INVISIBLE and keeps its space, whereas a missing icon
        // is GONE.
        if (!TextUtils.isEmpty(color)) {
            GEPicasso.with(mContext).load(new Uri.Builder().scheme("colors").appendPath(color).build()).into((Target) holder.colors);
            holder.colors.setVisibility(View.VISIBLE);
        } else {
            holder.colors.setVisibility(View.INVISIBLE);
        }
        // Status 1, 2 and 3 map to green, orange and red, and any other value shows gray; when the
        // status display is off, lightStatus is not touched.
        if (mDisplayLightStatus) {
            switch (LnsListCursorHelper.getLightStatus(cursor)) {
                case 1:
                    GEPicasso.with(mContext).load(R.drawable.traffic_light_green).into(holder.lightStatus);
                    break;
                case 2:
                    GEPicasso.with(mContext).load(R.drawable.traffic_light_orange).into(holder.lightStatus);
                    break;
                case 3:
                    GEPicasso.with(mContext).load(R.drawable.traffic_light_red).into(holder.lightStatus);
                    break;
                default:
                    GEPicasso.with(mContext).load(R.drawable.traffic_light_gray).into(holder.lightStatus);
            }
        }
    }

    /**
     * Stores the cursor without notifying; subclasses decide how it is shown.
     */
    public void setHeaderCursor(Cursor cursor) {
        mHeaderCursor = cursor;
    }

    public void setFooterCursor(Cursor cursor) {
        mFooterCursor = cursor;
    }

    /**
     * Click handler for one row's star, holding the id and position captured at bind time.
     */
    class OnFavoriteChangeListener implements View.OnClickListener {

        private String mId;
        private int mPosition;

        public OnFavoriteChangeListener(String id, int position) {
            mId = id;
            mPosition = position;
        }

        @Override
        public void onClick(View view) {
            // The new state is the inverse of the star's current flip; the star itself is not
            // flipped here and is handed to the callback.
            boolean newState = !((FlipImageView) view).isFlipped();
            // A new LnsManager for the current event stores the state before the callback runs.
            LnsManager lnsManager = new LnsManager(Application.getInstance().getEventId());
            lnsManager.setFavorite(mId, newState);
            if (mOnFavoriteClickListener != null) {
                mOnFavoriteClickListener.onFavoriteClick(mId, (FlipImageView) view, mPosition);
            }
        }

    }

    /**
     * Null or empty strings return defaultValue without parsing, so getColor("", Color.BLACK)
     * returns Color.BLACK; other strings go to ColorUtils.parseColor with the same default.
     */
    public int getColor(String colorString, int defaultValue) {
        int color = defaultValue;
        if (!TextUtils.isEmpty(colorString)) {
            color = ColorUtils.parseColor(colorString, defaultValue);
        }
        return color;
    }

    /**
     * Row views that a subclass's newView has to fill; bindView uses them all, and markers is
     * cleared and refilled on each bind that finds an entity.
     */
    static class ViewHolder {
        FlipImageView flipImageView;
        SubtitableTextView name;
        View colors;
        ImageView icon;
        ImageView lightStatus;
        LinearLayout markers;
    }
}
