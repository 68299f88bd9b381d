/*
 * Shows a location field as a static map image and posts an event with its coordinates when the
 * row is tapped. getView splits the field's array value into coordinate pairs, builds a Google
 * Static Maps URL from the first pair and loads it with GEPicasso over a placeholder. A field with
 * no value shows only the placeholder. A first pair that is not two parts, or has a part equal to
 * "0", hides the row and returns before the image or listener is touched.
 */
package com.alsadex.modules.lns.details.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.actions.OnMapViewClickEvent;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.libs.delegateadapter.DelegateAdapter;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.libs.delegateadapter.DelegateAdapterType;
import com.alsadex.libs.delegateadapter.ViewType;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.LnsField;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.StringUtils;

import timber.log.Timber;

@DelegateAdapterType(
        type = "mapview",
        viewType = ViewType.MAPVIEW)
public class MapViewDelegateAdapter implements DelegateAdapter<LnsField> {
    /**
     * Base request: zoom 12, 500x300 at scale 2; the percent-encoded marker spec and the key
     * parameter are appended after it.
     */
    private static final String STATIC_MAP = "https://maps.googleapis.com/maps/api/staticmap?zoom=12&size=500x300&scale=2&markers=";
    /**
     * Marker template whose placeholders take the first pair's latitude and longitude.
     */
    private static final String STATIC_MAP_PARAMS = "size:big|color:red|{latitude},{longitude}";
    private static final String GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAPS_API_KEY";

    @Override
    public View getView(DelegateAdapterDispatcher dispatcher, View convertView, ViewGroup parent, LayoutInflater inflater, LnsField field, String type, final int position, boolean isPreview, Integer lastChecked) {
        AbstractViewHolder.ImageViewHolder holder = (AbstractViewHolder.ImageViewHolder) ViewType.MAPVIEW.getViewHolder(convertView);
        String stringArrayValue = field.getStringArrayValue();
        String url = null;
        String[][] coord = null;
        if (!TextUtils.isEmpty(stringArrayValue)) {
            coord = StringUtils.doubleSplit(stringArrayValue, '\u001D', ',');
            if (coord.length > 0 && coord[0].length == 2 && !coord[0][0].equals("0") && !coord[0][1].equals("0")) {
                url = STATIC_MAP + Uri.encode(STATIC_MAP_PARAMS.replace("{latitude}", coord[0][0]).replace("{longitude}", coord[0][1])) + "&key=" + GOOGLE_MAP_API_KEY;
            } else {
                convertView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(url)) {
                Timber.e("Invalid coordinates %s", stringArrayValue);
                return convertView;
            }
        }
        // Reached with an empty url only when the array value was empty; the placeholder drawable
        // stands in for the map.
        if(TextUtils.isEmpty(url)){
            holder.imageView.setImageResource(R.drawable.mapview_placeholder);
        }else {
            GEPicasso.with(convertView.getContext())
                    .load(url)
                    .placeholder(R.drawable.mapview_placeholder)
                    .fit()
                    .centerCrop()
                    .into(holder.imageView);
        }

        setupClickListener(convertView, coord);
        return convertView;
    }

    private void setupClickListener(final View convertView, final String[][] coord) {
        // Clearing first keeps a recycled view from posting the coordinates of the row it showed
        // before.
        convertView.setOnClickListener(null);
        if (!CollectionsUtils.isEmpty(coord) && coord[0].length == 2) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries every pair, not just the first, together with the current
                    // event id.
                    EventBus.getDefault().post(new OnMapViewClickEvent(Application.getInstance().getEventId(), coord));
                }
            });
        }
    }
}
