/*
 * Binds one category per row for the first category list template. The constructor fixes the
 * category list design and substitutes an empty DesignListCat when the provider returns none.
 * getView inflates a row or reuses one through a tagged ViewHolder, then applies parity colours,
 * name, counter, icon, map pin, lock marker and colour indicator. Colours come from the module
 * design plus the category list design. Child lookups happen once per inflated row, while the
 * values that differ between categories are set again on each bind, because recycled rows arrive
 * still showing the last category.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.net.Uri;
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
import com.alsadex.utils.DrawableUtils;
import com.squareup.picasso.Target;

import java.util.List;

public class LnsCategoriesTemplate0Adapter extends LnsCategoriesAdapter {

    /**
     * Category list design read by every row; the constructor leaves it non-null, so getView calls
     * its getters without checks.
     */
    DesignListCat mListCatDesign;

    public LnsCategoriesTemplate0Adapter(Context context, List<LnsCategory> items, LnsModuleDesignProvider design, LnsModuleProvider provider, LnsSettings settings) {
        super(context, items, design, provider, settings);
        mListCatDesign = design.getCatListDesign();
        if(mListCatDesign == null){
            mListCatDesign = new DesignListCat();
        }
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        LnsCategory category = getItem(pos);
        if (v == null) {
            holder = new ViewHolder();
            v = mLayoutInflater.inflate(R.layout.lns_list_item_category_template_0, parent, false);
            v.setTag(holder);
            holder.name = (TextView) v.findViewById(R.id.textView_list_item_category_name);
            holder.count = (TextView) v.findViewById(R.id.textView_list_item_category_count);
            holder.lockedCategoryIcon = (RelativeLayout) v.findViewById(R.id.locked_category_icon);
            holder.img = (ImageView) v.findViewById(R.id.imageview_list_item_category_img);
            holder.mapPin = (ImageView) v.findViewById(R.id.imageview_list_map_pin_icon);
            holder.color = v.findViewById(R.id.view_list_item_color_indicator);
            holder.star = (FlipImageView) v.findViewById(R.id.checkBox_star);

            // Counter visibility is decided only when the row is inflated; the count text is
            // filled further down only when counters are displayed.
            holder.count.setVisibility(mDisplayCounters ? View.VISIBLE : View.GONE);

        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Set on every bind: a recycled row may come from a category with the other lock state.
        holder.lockedCategoryIcon.setVisibility("lock".equals(category.getDisplay()) ? View.VISIBLE : View.GONE);

        int textCol = mDesign.getTextColor();
        Integer backgroundColor = null;
        Integer countBgCol = null;
        Integer countTextColor = null;

                // Row position picks the palette: positions 0, 2, 4 read the Odd getters and the
                // odd colour resource, while positions 1, 3, 5 read the Even ones. The count
                // background gets the already resolved text colour as its second argument, and the
                // count text gets the row background. So on position 0 the value from getTlOddCol
                // feeds into getCtBgOddCol.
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

        // The row background is rebuilt from the parity colour on each bind, replacing whatever
        // the recycled row carried.
        DrawableUtils.setBackground(v, mDesign.getStateListDrawable(backgroundColor));
        holder.name.setTextColor(textCol);
        // Counter colours are applied only when resolved; when left null, the row keeps the
        // colours it already had.
        if(countBgCol != null) {
            holder.count.setBackgroundColor(countBgCol);
        }
        if(countTextColor != null){
            holder.count.setTextColor(countTextColor);
        }
        holder.name.setText(formatDisplayName(category));
        // Title line limit comes from the design and falls back to 2 lines when getMlTitle is
        // null.
        holder.name.setMaxLines(mListCatDesign.getMlTitle() != null ? mListCatDesign.getMlTitle() : 2 );
        if (mDisplayCounters) {
            holder.count.setText(String.valueOf(category.getCount()));
        }

        // A null or empty icon hides the image view; otherwise a load with a placeholder starts
        // and the view is shown immediately, before the image arrives.
        if (!TextUtils.isEmpty(category.getIcon())) {
            GEPicasso.loadWithPlaceHolder(mContext, category.getIcon()).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }

        setMapPin(category, holder.mapPin);

        // The category colour travels to Picasso as the path of a colors: URI. The indicator view
        // in this layout must implement Picasso's Target, or the cast throws ClassCastException.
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
     * Child views of one inflated row, stored as the row's tag and fetched again when the row is
     * recycled.
     */
    static class ViewHolder {
        TextView name;
        TextView count;
        ImageView img;
        ImageView mapPin;
        View color;
        FlipImageView star;
        RelativeLayout lockedCategoryIcon;
    }
}
