package com.alsadex.modules.home.designs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.providers.designproviders.moduledesignproviders.HomeDesignProvider;
import com.alsadex.utils.ColorUtils;

/**
 * The home screen: the event background image, or its colour, under the blurred top bar.
 */
public class DefaultHomeDesign extends BlurryTopBarHomeDesign {

    private ImageView mBackground;

    public DefaultHomeDesign(Context context, boolean hasTopBar) {
        super(context, hasTopBar);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.home_design_default;
    }

    @Override
    public void setupViews(View layout) {
        super.setupViews(layout);
        mBackground = (ImageView) layout.findViewById(R.id.home_background);
    }

    @Override
    public void refreshBackground() {
        // The top bar strip first, then the whole background.
        super.refreshBackground();

        HomeDesignProvider homeDesignProvider = HomeDesignProvider.getInstance();
        // background type 2: image background; otherwise the design's colour.
        if (homeDesignProvider.getBackgroundType() == 2) {
            GEPicasso.with(getContext()).load(homeDesignProvider.getImageBackground()).fit().centerCrop().into(mBackground);
        } else {
            mBackground.setBackgroundColor(ColorUtils.parseColor(homeDesignProvider.getImageBackground(), Color.WHITE));
        }
    }
}
