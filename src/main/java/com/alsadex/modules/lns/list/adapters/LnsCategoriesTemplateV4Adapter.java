/*
 * Binds category rows in the standard layout. Each row is inflated once with a ViewHolder as its
 * tag. Every bind then sets the lock badge, name, optional count, icon, map pin, colour indicator
 * and an alternating background from colour resources. The title colour and counter visibility are
 * applied only at inflation, so a later change to mDisplayCounters reaches newly inflated rows
 * only.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsSettings;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.utils.DrawableUtils;
import com.squareup.picasso.Target;

import java.util.List;

public class LnsCategoriesTemplateV4Adapter extends LnsCategoriesAdapter {

    public LnsCategoriesTemplateV4Adapter(Context context, List<LnsCategory> list, LnsModuleDesignProvider design, LnsModuleProvider lnsModuleProvider, LnsSettings settings) {
        super(context, list, design, lnsModuleProvider, settings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.lns_list_item_category, parent, false);
            convertView.setTag(holder);
            holder.name = (TextView) convertView.findViewById(R.id.textView_list_item_category_name);
            holder.count = (TextView) convertView.findViewById(R.id.textView_list_item_category_count);
            holder.lockedCategoryIcon = (RelativeLayout) convertView.findViewById(R.id.locked_category_icon);
            holder.img = (ImageView) convertView.findViewById(R.id.imageview_list_item_category_img);
            holder.mapPin = (ImageView) convertView.findViewById(R.id.imageview_list_map_pin_icon);
            holder.color = convertView.findViewById(R.id.view_list_item_color_indicator);
            holder.star = (FlipImageView) convertView.findViewById(R.id.checkBox_star);

            // Set only here, so a recycled row keeps the colour it was inflated with.
            holder.name.setTextColor(mDesign.getTextColor());
            holder.count.setVisibility(mDisplayCounters ? View.VISIBLE : View.GONE);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        LnsCategory category = getItem(position);
        // Set on every bind: a recycled row may come from a category with the other lock state.
        holder.lockedCategoryIcon.setVisibility("lock".equals(category.getDisplay()) ? View.VISIBLE : View.GONE);
        holder.name.setText(formatDisplayName(category));
        // The count text is refreshed only when counters show, so hidden badges keep their old
        // text.
        if (mDisplayCounters) {
            holder.count.setText(String.valueOf(category.getCount()));
        }

        if(!TextUtils.isEmpty(category.getIcon())) {
            // Loaded with the shared placeholder; without an icon, the image view is removed from
            // the layout.
            GEPicasso.loadWithPlaceHolder(mContext, category.getIcon()).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        // The map-pin icon for this category is set by the base adapter's setMapPin.
        setMapPin(category, holder.mapPin);
        // The colour value travels as a colors-scheme URI, and the indicator view must be a
        // Picasso Target for the cast.
        if(category.getColor() != null) {
            GEPicasso.with(mContext)
                    .load(new Uri.Builder().scheme("colors").appendPath(String.valueOf(category.getColor())).build())
                    .into((Target) holder.color);
            holder.color.setVisibility(View.VISIBLE);
        } else {
            holder.color.setVisibility(View.GONE);
        }

        // Even indices use the odd-row colour because rows are counted from one: index 0 is row 1.
        if(position%2 == 0) {
            DrawableUtils.setBackground(convertView, mDesign.getStateListDrawable(mContext.getResources().getColor(R.color.ge_list_odd_color)));
        } else {
            DrawableUtils.setBackground(convertView, mDesign.getStateListDrawable(mContext.getResources().getColor(R.color.ge_list_even_color)));
        }

        return convertView;
    }
    /**
     * Views looked up once per inflated row and reused through the row tag.
     */
    static class ViewHolder {
        RelativeLayout lockedCategoryIcon;
        View color;
        FlipImageView star;
        TextView name;
        TextView count;
        ImageView mapPin;
        ImageView img;
    }
}
