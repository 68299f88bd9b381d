/*
 * Fills the rows of a cursor-backed entity list. newView inflates a row once, caches its child
 * views in a ViewHolder stored as the view's tag, and applies settings that never change per row:
 * text colour and whether the star and traffic light show. bindView reads the current cursor row
 * through LnsListCursorHelper and refills every cached view. Each bind also reads favourite state
 * through LnsManager and queries the event's DAO session for the entity so it can draw its
 * markers. All images, including the icon, marker icons, colour indicator and traffic light, are
 * loaded through GEPicasso.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.alsadex.modules.lns.LnsManager;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.utils.DrawableUtils;
import com.alsadex.utils.MeasuresUtils;
import com.alsadex.utils.StringUtils;
import com.squareup.picasso.Target;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;

public class LnsListTemplateV4Adapter extends LnsListGenericAdapter {

    /**
     * Built once per inflated row so that bindView, which runs on every recycled row, does no
     * findViewById lookups.
     */
    static class ViewHolder {
        SubtitableTextView name;
        FlipImageView flipImageView;
        LinearLayout markers;
        ImageView icon;
        View colors;
        ImageView lightStatus;
    }

    public LnsListTemplateV4Adapter(final Context context, final Cursor cursor,
            final LnsModuleDesignProvider moduleDesignProvider, final OnFavoriteClickListener onFavoriteClickListener,
            final TimeZone eventTimeZone, boolean displayStar, boolean displayTrafficLightStatus) {
        super(context, cursor, moduleDesignProvider, onFavoriteClickListener, eventTimeZone, displayStar,
                displayTrafficLightStatus);
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // Inflated with a null parent, so the root element's layout params from the XML are not
        // applied against the list.
        final View view = mLayoutInflater.inflate(R.layout.lns_list_item_entity, null);

        final ViewHolder vh = new ViewHolder();
        vh.name = (SubtitableTextView) view.findViewById(R.id.textView_item_name);
        vh.flipImageView = (FlipImageView) view.findViewById(R.id.checkBox_star);
        vh.markers = (LinearLayout) view.findViewById(R.id.linear_layout_markers);
        vh.icon = (ImageView) view.findViewById(R.id.imageView_item_icon);
        vh.lightStatus = (ImageView) view.findViewById(R.id.imageView_item_lightStatus);
        vh.colors = view.findViewById(R.id.view_list_item_color_indicator);
        view.setTag(vh);

        vh.colors.setTag("bg");

        vh.flipImageView.setColorFilter(mModuleDesignProvider.getTextColor());

        vh.name.setTextColor(mModuleDesignProvider.getTextColor());

        // Decided once per inflated row, and bindView never makes it visible again. bindView still
        // sets the flip state and click listener whenever a listener exists, even while the star
        // is hidden because mDisplayStar is false.
        if (mOnFavoriteClickListener == null || !mDisplayStar) {
            vh.flipImageView.setVisibility(View.GONE);
        }

        // Hidden here once; bindView loads a light image only while mDisplayLightStatus is true,
        // so the flag and this visibility stay in step.
        if (!mDisplayLightStatus) {
            vh.lightStatus.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        final ViewHolder vh = (ViewHolder) view.getTag();
        // Set on every bind, as a recycled row may have shown another position. A highlighted row
        // takes the highlight colour ahead of alternation. Otherwise even cursor positions use the
        // odd colour and odd positions use the even colour, so position 0 is "odd".
        if (LnsListCursorHelper.isHighlight(cursor)) {
            DrawableUtils.setBackground(view, mModuleDesignProvider.getStateListDrawable(mContext.getResources().getColor(
                    R.color.ge_list_highlight_color)));
        } else if (cursor.getPosition() % 2 == 0) {
            DrawableUtils.setBackground(view, mModuleDesignProvider.getStateListDrawable(mContext.getResources().getColor(
                    R.color.ge_list_odd_color)));
        } else {
            DrawableUtils.setBackground(view, mModuleDesignProvider.getStateListDrawable(mContext.getResources().getColor(
                    R.color.ge_list_even_color)));
        }

        // The name is name and name2 joined by a space. Only the first match of the active search
        // pattern is bolded, because find() is called once. Example: for "Heart Centre" and a
        // pattern matching "Centre", the span covers offsets 6 to 12.
        CharSequence name = StringUtils.join(' ', LnsListCursorHelper.getName(cursor), LnsListCursorHelper.getName2(cursor));
        if (!TextUtils.isEmpty(name) && mCurrentPatternSearch != null) {
            final Matcher matcher = mCurrentPatternSearch.matcher(name);
            if (matcher.find()) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                spannableStringBuilder.setSpan(mBoldSpannable, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                name = spannableStringBuilder;
            }
        }

        // When dates are hidden, subtitle stays null and setTexts receives no subtitle.
        String subtitle = null;
        if (mDatesVisible) {
            final Date startDate = LnsListCursorHelper.getStartDate(cursor);
            final Date endDate = LnsListCursorHelper.getEndDate(cursor);
            subtitle = mDatesFormat.format(startDate, endDate);
        }
        vh.name.setTexts(name, LnsListCursorHelper.getDescription(cursor), LnsListCursorHelper.getDescription2(cursor), subtitle);

        final String entityId = LnsListCursorHelper.getId(cursor);

        // Favourite state is read fresh on each bind for the current event. The click listener
        // captures this row's entity id and cursor position, so it must be replaced on every bind.
        if (mOnFavoriteClickListener != null) {

            LnsManager manager = new LnsManager(Application.getInstance().getEventId());
            boolean favorite = manager.getFavorite(entityId);
            vh.flipImageView.setFlipped(favorite, false);
            vh.flipImageView.setOnClickListener(new OnFavoriteChangeListener(entityId, cursor.getPosition()));
        }
        // This database query runs on every bind. unique() yields null when no entity has this id,
        // and in that case the marker step below is skipped.
        final LnsEntity lnsEntity = Application.getInstance().getDaoSession(Application.getInstance().getEventId())
                .getLnsEntityDao().queryBuilder().where(LnsEntityDao.Properties.Id.eq(entityId)).unique();
        if (lnsEntity != null) {
            List<String> markersList = lnsEntity.getMarkers();
            List<LnsMarker> listOfMarkers = lnsEntity.getLnsModule().getLnsMarkerList();
            // Clearing first stops marker icons from a recycled row's earlier entity from piling
            // up.
            vh.markers.removeAllViews();
            if ((listOfMarkers != null) && (listOfMarkers.size() > 0) && (markersList != null) && (markersList.size() > 0)) {
                // Entity marker codes are walked in their own order. Each code adds the icon of
                // the first module marker with an equal code, and the break stops further matches.
                // A code with no matching module marker adds nothing, and a code repeated on the
                // entity adds its icon twice. Each icon is 16 dp with 2 dp padding on every side.
                for (String entityMarker : markersList) {
                    for (LnsMarker lnsMarker : listOfMarkers) {
                        if (lnsMarker.getCode().equals(entityMarker)) {
                            ImageView marker = new ImageView(context);
                            GEPicasso.with(context).load(lnsMarker.getUrl()).resize(MeasuresUtils.DpToPx(16), MeasuresUtils.DpToPx(16))
                                    .into(marker);
                            marker.setPadding(MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(2),
                                    MeasuresUtils.DpToPx(2));
                            vh.markers.addView(marker);
                            break;
                        }
                    }
                }
            }
        }
        // The transparent placeholder keeps a recycled row from showing its old image while the
        // new one loads. An empty icon hides the view entirely.
        String icon = LnsListCursorHelper.getIcon(cursor);
        if (!TextUtils.isEmpty(icon)) {
            GEPicasso.with(mContext).load(icon).placeholder(new ColorDrawable(Color.TRANSPARENT)).fit().centerCrop().into(vh.icon);
            vh.icon.setVisibility(View.VISIBLE);
        } else {
            vh.icon.setVisibility(View.GONE);
        }

        // The colours string becomes the path of a URI with the "colors" scheme and is delivered
        // to the indicator view as a Picasso Target. That view must therefore implement Target, or
        // the cast fails. INVISIBLE rather than GONE keeps its space, so names stay aligned across
        // rows.
        String colors = LnsListCursorHelper.getColors(cursor);
        if (!TextUtils.isEmpty(colors)) {
            GEPicasso.with(mContext).load(new Uri.Builder().scheme("colors").appendPath(colors).build()).into((Target) vh.colors);
            vh.colors.setVisibility(View.VISIBLE);
        } else {
            vh.colors.setVisibility(View.INVISIBLE);
        }

        if (mDisplayLightStatus) {
            int status = LnsListCursorHelper.getLightStatus(cursor);

            // Status 1, 2 and 3 select green, orange and red. Status 0 and any other value fall
            // back to gray.
            switch (status) {
            case 0:
                GEPicasso.with(mContext).load(R.drawable.traffic_light_gray).into(vh.lightStatus);
                break;
            case 1:
                GEPicasso.with(mContext).load(R.drawable.traffic_light_green).into(vh.lightStatus);
                break;
            case 2:
                GEPicasso.with(mContext).load(R.drawable.traffic_light_orange).into(vh.lightStatus);
                break;
            case 3:
                GEPicasso.with(mContext).load(R.drawable.traffic_light_red).into(vh.lightStatus);
                break;
            default:
                GEPicasso.with(mContext).load(R.drawable.traffic_light_gray).into(vh.lightStatus);
                break;
            }
        }
    }
}
