/*
 * Fills rows of a social-feed style list. Each row shows a relative start time with a category
 * icon beside it, a title with search highlighting, and an entry image that swaps places with a
 * chevron. newView inflates and caches the views. bindView reads the cursor through
 * LnsListCursorHelper, loads the entity from the DAO to find its first category, and asks the
 * LnsModuleProvider for that category's icon. Section headers are suppressed: every position gets
 * a gone header view and the same header id.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.common.ui.views.textviews.TargetTextView;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.LnsEntity;
import com.alsadex.modules.lns.LnsManager;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.DrawableUtils;
import com.alsadex.utils.StringUtils;
import com.squareup.picasso.Callback;

import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;

public class LnsListTemplateV4SocialFeedAdapter extends LnsListGenericAdapter {

    static class ViewHolder {

        FlipImageView flipImageView;
        TargetTextView date;
        TextView title;
        ImageView icon;
        ImageView chevron;
    }

    /**
     * Used only in bindView, to resolve the icon of an entity's first category.
     */
    LnsModuleProvider     mProvider;

    public LnsListTemplateV4SocialFeedAdapter(final Context context, final Cursor cursor, final LnsModuleProvider provider,
            final LnsModuleDesignProvider moduleDesignProvider, final OnFavoriteClickListener onFavoriteClickListener,
            final TimeZone eventTimeZone, boolean displayStar, boolean displayTrafficLightStatus) {
        super(context, cursor, moduleDesignProvider, onFavoriteClickListener, eventTimeZone, displayStar,
                displayTrafficLightStatus);
        mProvider = provider;
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        final View view = mLayoutInflater.inflate(R.layout.lns_list_item_entity_social, null);
        final ViewHolder vh = new ViewHolder();
        vh.flipImageView = (FlipImageView) view.findViewById(R.id.checkBox_star);
        vh.date = (TargetTextView) view.findViewById(R.id.textview_entity_date);
        vh.title = (TextView) view.findViewById(R.id.textview_entity_name);
        vh.icon = (ImageView) view.findViewById(R.id.imageView_item_icon);
        vh.chevron = (ImageView) view.findViewById(R.id.imageview_chevron);
        view.setTag(vh);

        if (mOnFavoriteClickListener == null || !mDisplayStar) {
            vh.flipImageView.setVisibility(View.GONE);
        }

        // Both colours come from the same provider value, so the title, date and star tint always
        // match.
        final int titleColor = mModuleDesignProvider.getTextColor();
        final int dateColor = mModuleDesignProvider.getTextColor();

        vh.flipImageView.setColorFilter(titleColor);
        vh.date.setTextColor(dateColor);
        vh.title.setTextColor(titleColor);

        return view;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {

        final ViewHolder vh = (ViewHolder) view.getTag();

        // Set on every bind, as a recycled row may have shown another position. Highlight takes
        // priority over alternation; even cursor positions get the odd colour.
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

        final String entityId = LnsListCursorHelper.getId(cursor);

        // Every id in the cursor needs a matching entity here. unique() gives null otherwise, and
        // entity is dereferenced below without a check.
        LnsEntity entity = Application.getInstance().getDaoSession(Application.getInstance().getEventId())
                .getLnsEntityDao().queryBuilder().where(LnsEntityDao.Properties.Id.eq(entityId)).unique();

        if (mOnFavoriteClickListener != null) {
            LnsManager manager = new LnsManager(Application.getInstance().getEventId());
            boolean favorite = manager.getFavorite(entityId);
            vh.flipImageView.setFlipped(favorite, false);
            vh.flipImageView.setOnClickListener(new OnFavoriteChangeListener(entityId, cursor.getPosition()));
        }

        String iconUrl = null;
        // Only the first category is consulted. Any exception from the lookup, including a null
        // category, leaves iconUrl null, and the date then shows no drawable.
        if (!CollectionsUtils.isEmpty(entity.getALnsEntityCategoryList())) {
            try {
                iconUrl = mProvider.getCategory(Application.getInstance().getEventId(),
                        entity.getALnsEntityCategoryList().get(0).getIdCategory()).getIcon();
            } catch (Exception e) {
                // no category icon available
            }
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            // The icon goes into the date TextView, which acts as the Picasso target and shows it
            // as a compound drawable. getDimension returns pixels as a float, and the cast
            // truncates it to a square size.
            GEPicasso.with(context).load(iconUrl)
                    .resize((int) context.getResources().getDimension(R.dimen.list_item_socialfeed_icon),
                            (int) context.getResources().getDimension(R.dimen.list_item_socialfeed_icon)).into(vh.date);
        } else {
            // Neither a pending load nor the icon of the row's previous entity stays.
            GEPicasso.with(context).cancelRequest(vh.date);
            vh.date.setCompoundDrawables(null, null, null, null);
        }

        final Date startDate = LnsListCursorHelper.getStartDate(cursor);

        // The time is relative to now, such as "3 hours ago" for a start three hours back. Hiding
        // the date also hides the category icon, since the icon lives on the same view.
        if (startDate != null) {
            vh.date.setText(DateUtils.getRelativeTimeSpanString(startDate.getTime()));
            vh.date.setVisibility(View.VISIBLE);
        } else {
            vh.date.setVisibility(View.GONE);
        }

        CharSequence name = StringUtils.join(' ', LnsListCursorHelper.getName(cursor), LnsListCursorHelper.getName2(cursor));
        if (!TextUtils.isEmpty(name) && mCurrentPatternSearch != null) {
            final Matcher matcher = mCurrentPatternSearch.matcher(name);
            if (matcher.find()) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                spannableStringBuilder.setSpan(mBoldSpannable, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                name = spannableStringBuilder;
            }
        }

        // The title disappears when both name parts are empty.
        if (!TextUtils.isEmpty(name)) {
            vh.title.setText(name);
            vh.title.setVisibility(View.VISIBLE);
        } else {
            vh.title.setVisibility(View.GONE);
        }

        final String icon = LnsListCursorHelper.getIcon(cursor);
        if (!TextUtils.isEmpty(icon)) {
            // Until a callback fires, the icon and chevron keep the visibility from the row's
            // previous binding. Success shows the image and hides the chevron; failure does the
            // reverse.
            GEPicasso.with(mContext).load(icon).placeholder(new ColorDrawable(Color.TRANSPARENT)).into(vh.icon, new Callback() {

                @Override
                public void onSuccess() {
                    vh.chevron.setVisibility(View.GONE);
                    vh.icon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    vh.chevron.setVisibility(View.VISIBLE);
                    vh.icon.setVisibility(View.GONE);
                }
            });
        } else {
            // Cancelling stops a late success from an earlier entity's load from showing an image
            // on this row.
            GEPicasso.with(mContext).cancelRequest(vh.icon);
            vh.chevron.setVisibility(View.VISIBLE);
            vh.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final View emptyView = new View(mContext);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }
}
