/*
 * Binds category rows for the second list template. Colours are picked by row parity from the
 * category-list design, with resource fallbacks, and applied to the title, count badge and
 * favourite star. Each row then gets either a flat state-list background or a remote image. Each
 * inflated row carries a ViewHolder as its tag. The holder keeps the pre-draw observer from its
 * latest bind, so the next bind can detach it and cancel its pending image. The image load waits
 * in BackgroundLayoutObserver until the row has been measured, because the image is cropped to the
 * row's size.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.DesignListCat;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsSettings;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DrawableUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class LnsCategoriesTemplate2Adapter extends LnsCategoriesAdapter {

    /**
     * Never null after construction, because the constructor substitutes an empty design; getView
     * reads it without a guard at the favourite-star and max-lines steps.
     */
    private DesignListCat mListCatDesign;

    public LnsCategoriesTemplate2Adapter(Context context, List<LnsCategory> list, LnsModuleDesignProvider design, LnsModuleProvider lnsModuleProvider, LnsSettings settings) {
        super(context, list, design, lnsModuleProvider, settings);
        mListCatDesign = design.getCatListDesign();
        // An empty DesignListCat is used when the provider has no category-list design, so every
        // design getter below can still be called.
        if (mListCatDesign == null) {
            mListCatDesign = new DesignListCat();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        Integer bgColor = null;
        // Starts as the module text colour; both parity branches replace it.
        Integer fgColor = mDesign.getTextColor();
        Integer countBgColor = null;
        Integer countTextColor = null;
        String bgImg = null;
        LnsCategory category = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.lns_list_item_category_template_2, parent, false);
            view.setTag(holder);
            holder.color = view.findViewById(R.id.view_list_item_color_indicator);
            holder.star = (FlipImageView) view.findViewById(R.id.checkBox_star);
            holder.name = (TextView) view.findViewById(R.id.textView_list_item_category_name);
            holder.lockedCategoryIcon = (RelativeLayout) view.findViewById(R.id.locked_category_icon);
            holder.chevron = (ImageView) view.findViewById(R.id.imageview_chevron);
            holder.img = (ImageView) view.findViewById(R.id.imageview_list_item_category_img);
            holder.count = (TextView)  view.findViewById(R.id.textView_list_item_category_count);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind: a recycled row may come from a category with the other lock state.
        holder.lockedCategoryIcon.setVisibility("lock".equals(category.getDisplay()) ? View.VISIBLE : View.GONE);
        // Index 0 is the first row, so even indices take the design's odd-row colours and odd
        // indices the even-row ones, counting rows from one.
        if (position%2 == 0) {
            if (mListCatDesign!=null) {
                bgColor = getColor(mListCatDesign.getBgOddCol(), ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_odd_color, null));
                fgColor = getColor(mListCatDesign.getTlOddCol(), mDesign.getTextColor());
                // Each design value is paired with a fallback, and an unset badge inverts the row:
                // with no badge colours configured, the badge background takes the title colour
                // and its text takes the row background colour.
                countBgColor = getColor(mListCatDesign.getCtBgOddCol(), fgColor);
                countTextColor = getColor(mListCatDesign.getCtTxtOdCol(), bgColor);
            } else {
                bgColor = ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_odd_color, null);
            }
        } else {
            if (mListCatDesign!=null) {
                bgColor = getColor(mListCatDesign.getBgEvenCol(), ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_even_color, null));
                fgColor = getColor(mListCatDesign.getTlEvenCol(), mDesign.getTextColor());
                countBgColor = getColor(mListCatDesign.getCtBgEvCol(), fgColor);
                countTextColor = getColor(mListCatDesign.getCtTxtEvCol(), bgColor);
            } else {
                bgColor = ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_even_color, null);
            }
        }  if (!TextUtils.isEmpty(mListCatDesign.getFavICol())) {
            // The star tint is applied only when a favourite icon colour is configured, with 0 as
            // the parse fallback.
            holder.star.setColorFilter(ColorUtils.parseColor(mListCatDesign.getFavICol(),0));
        }
        Drawable backgroundFavTile = null;
        // The circle drawable is tinted with the favourite background colour; without one,
        // backgroundFavTile stays null and the star receives null as its background.
        if (!TextUtils.isEmpty(mListCatDesign.getFavBgCol())) {
            backgroundFavTile = ContextCompat.getDrawable(mContext, R.drawable.fav_icon_circle_background);
            DrawableUtils.withColorFilter(backgroundFavTile, ColorUtils.parseColor(mListCatDesign.getFavBgCol(),0));
        }
        DrawableUtils.setBackground(holder.star, backgroundFavTile);
        holder.name.setTextColor(fgColor);
        if (countBgColor!=null) {
            holder.count.setBackgroundColor(countBgColor);
        }
        if (countTextColor!=null) {
            holder.count.setTextColor(countTextColor);
        }
        holder.count.setVisibility(mDisplayCounters ? View.VISIBLE : View.GONE);

        // The background image is the category's own image first, then the design placeholder; if
        // both are empty, bgImg stays null and the row gets the flat parity colour below.
        if (!TextUtils.isEmpty(category.getBgImg())) {
            bgImg = category.getBgImg();
        } else if (!TextUtils.isEmpty(mDesign.getCatBgPlaceholder())) {
            bgImg = mDesign.getCatBgPlaceholder();
        }

        // The image is cropped to the row's measured size, which is only known after layout, so
        // loading waits for a pre-draw pass. A recycled row first drops the observer and the load
        // of the category it showed before, so that image does not land on this row.
        if (holder.background != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(holder.background);
            GEPicasso.with(mContext).cancelRequest(holder.background.target);
        }
        // A new observer is registered on each bind and recorded in the holder, which is what lets
        // the next bind remove it.
        if (!TextUtils.isEmpty(bgImg)) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            BackgroundLayoutObserver onPreDrawListener = new BackgroundLayoutObserver(view, bgImg);
            vto.addOnPreDrawListener(onPreDrawListener);
            holder.background = onPreDrawListener;
        } else {
            DrawableUtils.setBackground(view, mDesign.getStateListDrawable(bgColor));
        }

        // Final copy for the icon callback, which runs after getView has returned.
        final ViewHolder viewHolder = holder;
        holder.name.setText(formatDisplayName(category));
        // Title lines come from the design, defaulting to 2 when unset.
        holder.name.setMaxLines(mListCatDesign.getMlTitle()!=null ? mListCatDesign.getMlTitle() : 2);

        if (mDisplayCounters) {
            holder.count.setText(String.valueOf(category.getCount()));
        }

        // The transparent placeholder keeps earlier artwork out of a recycled row while loading;
        // on success the chevron is swapped for the icon, and on error the chevron returns and the
        // icon hides.
        if (!TextUtils.isEmpty(category.getIcon())) {
            GEPicasso.with(mContext).load(category.getIcon()).placeholder(new ColorDrawable(Color.TRANSPARENT)).into(holder.img, new Callback() {

                @Override
                public void onSuccess() {
                    viewHolder.chevron.setVisibility(View.GONE);
                    viewHolder.img.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    viewHolder.chevron.setVisibility(View.VISIBLE);
                    viewHolder.img.setVisibility(View.GONE);
                }
            });
        } else {
            // Cancelling drops any load still pending for this ImageView from an earlier bind, so
            // it cannot show an icon for a category that has none.
            GEPicasso.with(mContext).cancelRequest(holder.img);
            holder.chevron.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
        }
        if (category.getColor() != null) {
            // The colour goes through Picasso as a URI with scheme colors and the value as its
            // only path segment; the indicator view is cast to Target, so the layout's indicator
            // must implement it.
            GEPicasso.with(mContext).load(new Uri.Builder().scheme("colors").appendPath(String.valueOf(category.getColor())).build()).into((Target) holder.color);
            holder.color.setVisibility(View.VISIBLE);
        } else {
            holder.color.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Delays drawing until the row has a non-zero size, then loads the background cropped to
     * exactly that size. Returning false cancels the current draw pass; true lets it proceed once
     * the load has started, and the observer then leaves the pre-draw passes, whether or not the
     * load succeeds.
     */
    private class BackgroundLayoutObserver implements ViewTreeObserver.OnPreDrawListener {

        private View mView;
        private String mBackground;

        public BackgroundLayoutObserver(View view, String background) {
            mView = view;
            mBackground = background;
        }

        @Override
        public boolean onPreDraw() {
            boolean done = false;
            int h = mView.getHeight();
            int w = mView.getWidth();
            // With a zero width or height the listener stays registered and returning false skips
            // this frame, so the check runs again on the next pre-draw pass.
            if (h != 0 && w != 0) {

                // Removed before loading so the load starts once per bind, even though later
                // passes keep firing.
                mView.getViewTreeObserver().removeOnPreDrawListener(this);
                // resize(w, h) with centerCrop fills the row exactly: a 1080x200 row gets a
                // 1080x200 bitmap cut from the image's centre.
                GEPicasso.loadWithPlaceHolder(mContext, mBackground).resize(w, h).centerCrop().into(target);
                done = true;

            }
            return done;
        }

        /**
         * Picasso holds targets weakly. Keeping the target in a field ties it to this observer,
         * which the row's ViewHolder keeps alive until the row is bound again.
         */
        private Target target = new Target() {

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {}

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The loaded bitmap becomes the base of the row's state-list background.
                DrawableUtils.setBackground(mView, mDesign.getStateListDrawable(new BitmapDrawable(mContext.getResources(), bitmap)));
            }

            // On failure the row keeps whatever background it currently has.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {}
        };
    }

    /**
     * Views are found once per inflated row and reused through the view tag; background is null
     * until the row first binds with an image, and afterwards it holds the latest observer.
     */
    static class ViewHolder {
        RelativeLayout lockedCategoryIcon;
        ImageView chevron;
        View color;
        FlipImageView star;
        TextView name;
        ImageView img;
        TextView count;
        BackgroundLayoutObserver background;
    }
}
