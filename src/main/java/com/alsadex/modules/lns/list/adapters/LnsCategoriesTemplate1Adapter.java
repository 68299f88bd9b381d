/*
 * Binds one category per row for the second category list template. Compared with template 0, it
 * adds a chevron that takes the place of a missing icon, and a favourite star tinted and backed
 * according to the design. Rows are inflated or reused through a tagged ViewHolder. Colours are
 * chosen by position parity from the category list design, which the constructor guarantees is
 * non-null. Icon loading is asynchronous, and a Picasso callback settles whether the chevron or
 * the image ends up visible.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.squareup.picasso.Target;

import java.util.List;

public class LnsCategoriesTemplate1Adapter extends LnsCategoriesAdapter {

    /**
     * Category list design shared by all rows; the constructor replaces a null from the provider
     * with an empty DesignListCat.
     */
    DesignListCat mListCatDesign;

    public LnsCategoriesTemplate1Adapter(Context context, List<LnsCategory> items, LnsModuleDesignProvider design, LnsModuleProvider provider, LnsSettings settings) {
        super(context, items, design, provider, settings);
        mListCatDesign = design.getCatListDesign();
        if(mListCatDesign == null){
            mListCatDesign = new DesignListCat();
        }
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        LnsCategory category = getItem(pos);
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = mLayoutInflater.inflate(R.layout.lns_list_item_category_template_1, parent, false);
            v.setTag(holder);

            holder.color = v.findViewById(R.id.view_list_item_color_indicator);
            holder.star = (FlipImageView) v.findViewById(R.id.checkBox_star);
            holder.name = (TextView) v.findViewById(R.id.textView_list_item_category_name);
            holder.lockedCategoryIcon = (RelativeLayout) v.findViewById(R.id.locked_category_icon);
            holder.chevron = (ImageView) v.findViewById(R.id.imageview_chevron);
            holder.img = (ImageView) v.findViewById(R.id.imageview_list_item_category_img);
            holder.mapPin = (ImageView) v.findViewById(R.id.imageview_list_map_pin_icon);
            holder.count = (TextView) v.findViewById(R.id.textView_list_item_category_count);

            // Counter visibility is fixed at inflation; the count text is written later only when
            // counters are displayed.
            holder.count.setVisibility(mDisplayCounters ? View.VISIBLE : View.GONE);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Set on every bind: a recycled row may come from a category with the other lock state.
        holder.lockedCategoryIcon.setVisibility("lock".equals(category.getDisplay()) ? View.VISIBLE : View.GONE);

        int textCol = mDesign.getTextColor();
        int backgroundColor;
        Integer countBgCol = null;
        Integer countTextColor = null;

        // Even positions (0, 2, ...) use the Odd getters and the odd colour resource, and odd
        // positions use the Even ones. The resolved text colour is then the second argument for
        // the count background, and the row background is the second argument for the count text.
        if(pos%2 == 0){
            if(mListCatDesign != null) {
                backgroundColor = getColor(mListCatDesign.getBgOddCol(), ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_odd_color, null));
                textCol = getColor(mListCatDesign.getTlOddCol(), textCol);
                countBgCol = getColor(mListCatDesign.getCtBgOddCol(), textCol);
                countTextColor = getColor(mListCatDesign.getCtTxtOdCol(), backgroundColor);
            }
            else {
                backgroundColor = ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_odd_color, null);
            }
        }
        else {
            if(mListCatDesign != null) {
                backgroundColor = getColor(mListCatDesign.getBgEvenCol(), ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_even_color, null));
                textCol = getColor(mListCatDesign.getTlEvenCol(), textCol);
                countBgCol = getColor(mListCatDesign.getCtBgEvCol(), textCol);
                countTextColor = getColor(mListCatDesign.getCtTxtEvCol(), backgroundColor);
            }
            else {
                backgroundColor = ResourcesCompat.getColor(mContext.getResources(), R.color.ge_list_even_color, null);
            }
        }

        DrawableUtils.setBackground(v, mDesign.getStateListDrawable(backgroundColor));
        // The star background starts as null each bind, so rows clear any earlier circle unless
        // the design supplies getFavBgCol. In that case the circle drawable is colour-filtered
        // with the parsed value, with Color.TRANSPARENT passed as the parse fallback argument.
        Drawable favInvertedDrawable = null;
        int favInvertedColor;
        // The star tint is applied only when the design sets getFavICol; otherwise the star keeps
        // whatever filter it already had.
        if(!TextUtils.isEmpty(mListCatDesign.getFavICol())) {
            favInvertedColor = ColorUtils.parseColor(mListCatDesign.getFavICol(), Color.TRANSPARENT);
            holder.star.setColorFilter(favInvertedColor);
        }
        if(!TextUtils.isEmpty(mListCatDesign.getFavBgCol())){
            favInvertedDrawable = ContextCompat.getDrawable(mContext,R.drawable.fav_icon_circle_background);
            DrawableUtils.withColorFilter(favInvertedDrawable, ColorUtils.parseColor(mListCatDesign.getFavBgCol(),Color.TRANSPARENT));
        }
        DrawableUtils.setBackground(holder.star, favInvertedDrawable);
        holder.name.setTextColor(textCol);
        if(countBgCol != null) {
            holder.count.setBackgroundColor(countBgCol);
        }
        if(countTextColor != null){
            holder.count.setTextColor(countTextColor);
        }
        // The name goes through formatDisplayName; the title line limit comes from the design and
        // defaults to 2.
        holder.name.setText(formatDisplayName(category));
        holder.name.setMaxLines(mListCatDesign.getMlTitle() != null ? mListCatDesign.getMlTitle() : 2 );
        if (mDisplayCounters) {
            holder.count.setText(String.valueOf(category.getCount()));
        }

        if (!TextUtils.isEmpty(category.getIcon())) {
            // A final copy lets the anonymous Callback reach the holder. A transparent placeholder
            // keeps the slot blank until the result arrives. On success the chevron is hidden and
            // the icon shown; on error the chevron comes back and the image view is hidden.
            final ViewHolder finalHolder = holder;
            GEPicasso.with(mContext)
                    .load(category.getIcon())
                    .placeholder(new ColorDrawable(Color.TRANSPARENT))
                    .into(holder.img, new Callback() {
                        @Override
                        public void onSuccess() {
                            finalHolder.chevron.setVisibility(View.GONE);
                            finalHolder.img.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            finalHolder.chevron.setVisibility(View.VISIBLE);
                            finalHolder.img.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Any load still pending on this recycled image view is cancelled, so its callback
            // cannot later reveal an icon or hide the chevron for a category that has no icon.
            GEPicasso.with(mContext).cancelRequest(holder.img);
            holder.chevron.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
        }

        setMapPin(category, holder.mapPin);

        // The colour is passed to Picasso as the path of a colors: URI. The indicator view must
        // implement Picasso's Target for the cast to succeed.
        if (category.getColor() != null) {
            GEPicasso.with(mContext)
                    .load(new Uri.Builder()
                            .scheme("colors")
                            .appendPath(String.valueOf(category.getColor()))
                            .build())
                    .into((Target) holder.color);
            holder.color.setVisibility(View.VISIBLE);
        } else {
            holder.color.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Child views of one inflated row, including the chevron that the icon callback toggles.
     */
    static class ViewHolder {
        FlipImageView star;
        ImageView chevron;
        TextView name;
        TextView count;
        ImageView img;
        View color;
        ImageView mapPin;
        RelativeLayout lockedCategoryIcon;
    }
}
