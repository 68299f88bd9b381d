/*
 * Binds categories to rows of the date template. Each row shows either a date block (day of week,
 * month, day of month) or the plain category name, chosen per category by diplayDate, plus an
 * optional counter. Colours follow position parity with the same getters as the other category
 * templates. The text colour is applied to all four text views, so whichever block is visible
 * matches. This template has no icon, map pin, lock marker or colour indicator.
 */
package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.models.DesignListCat;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsSettings;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.utils.DrawableUtils;

import java.util.List;

public class LnsCategoriesTemplate1DateAdapter extends LnsCategoriesAdapter {

    /**
     * Category list design for all rows; the constructor replaces a null from the provider with an
     * empty DesignListCat.
     */
    DesignListCat mListCatDesign;

    public LnsCategoriesTemplate1DateAdapter(Context context, List<LnsCategory> items, LnsModuleDesignProvider design, LnsModuleProvider provider, LnsSettings settings) {
        super(context, items, design, provider, settings);
        mListCatDesign = design.getCatListDesign();
        if(mListCatDesign == null){
            mListCatDesign = new DesignListCat();
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        final LnsCategory category = getItem(pos);
        if (view == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.lns_list_item_category_template_1_date, parent, false);
            view.setTag(holder);

            holder.linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout_date_container);
            holder.dayOfWeek = (TextView) view.findViewById(R.id.textview_day_of_week);
            holder.month = (TextView) view.findViewById(R.id.textview_month);
            holder.dayOfMonth = (TextView) view.findViewById(R.id.textview_day_of_month);
            holder.category = (TextView) view.findViewById(R.id.textview_category_name);
            holder.chevron = (ImageView) view.findViewById(R.id.imageview_chevron);
            holder.count = (TextView) view.findViewById(R.id.textView_list_item_category_count);
            // Counter visibility is set only once per inflated row; the count text is written at
            // the end of getView when counters are displayed.
            holder.count.setVisibility(mDisplayCounters ? View.VISIBLE : View.GONE);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        int textCol = mDesign.getTextColor();
        int backgroundColor;
        Integer countBgCol = null;
        Integer countTextColor = null;

        // Position 0 uses getBgOddCol, getTlOddCol and the odd colour resource, and position 1
        // uses the Even counterparts. The count background then gets the resolved text colour as
        // its second argument, and the count text gets the background.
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

        DrawableUtils.setBackground(view, mDesign.getStateListDrawable(backgroundColor));

        // Both the date fields and the plain name are coloured on every bind, whichever of them
        // will end up visible.
        holder.dayOfWeek.setTextColor(textCol);
        holder.month.setTextColor(textCol);
        holder.dayOfMonth.setTextColor(textCol);
        holder.category.setTextColor(textCol);
        if(countBgCol != null) {
            holder.count.setBackgroundColor(countBgCol);
        }
        if(countTextColor != null){
            holder.count.setTextColor(countTextColor);
        }

        // Both blocks are switched on each bind because a recycled row may have shown the other
        // form.
        if (diplayDate(category)) {
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.category.setVisibility(View.GONE);

            String dayOfWeek = getDayOfWeek(category);
            String month = getMonth(category);

            // With neither day of week nor month, the day of month is centred on its own. As soon
            // as either is present, for example a month, it uses START | CENTER_VERTICAL instead.
            if (TextUtils.isEmpty(dayOfWeek) && TextUtils.isEmpty(month)) {
                holder.dayOfMonth.setGravity(Gravity.CENTER);
            } else {
                holder.dayOfMonth.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            // Each optional date part is hidden when empty, so text from a recycled row cannot
            // linger.
            if (!TextUtils.isEmpty(dayOfWeek)) {
                holder.dayOfWeek.setVisibility(View.VISIBLE);
                holder.dayOfWeek.setText(dayOfWeek);
            } else {
                holder.dayOfWeek.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(month)) {
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText(month);
            } else {
                holder.month.setVisibility(View.GONE);
            }

            holder.dayOfMonth.setText(getDayOfMonth(category));
        } else {
            holder.linearLayout.setVisibility(View.GONE);
            holder.category.setVisibility(View.VISIBLE);

            // The raw category name is shown here rather than formatDisplayName.
            holder.category.setText(category.getName());
        }

        if (mDisplayCounters) {
            holder.count.setText(String.valueOf(category.getCount()));
        }

        return view;
    }

    /**
     * Child views of one inflated date row; chevron is looked up at inflation but not changed
     * during binding.
     */
    static class ViewHolder {
        LinearLayout linearLayout;
        TextView dayOfWeek;
        TextView month;
        TextView dayOfMonth;
        TextView category;
        ImageView chevron;
        TextView count;
    }
}
