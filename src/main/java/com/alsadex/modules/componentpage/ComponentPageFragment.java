/*
 * Loads the module's component rows on a background thread from the event's DAO session, keeping
 * rows whose module id matches and ordering them by ascending position. postLoadData then turns
 * each recognised row into its view inside the container that bindViews found in the layout.
 * postLoadData relies on that container being bound already.
 */
package com.alsadex.modules.componentpage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.ComponentDao;
import com.alsadex.models.Component;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.componentpage.components.ImageComponent;
import com.alsadex.modules.componentpage.components.TextComponent;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ComponentPageModuleProvider;

import java.util.List;

/**
 * A component page module ("key_dispatch_module_id" in the arguments): its components one under
 * the other, in their position order. Type "text" is a TextComponent, "image" an ImageComponent;
 * other types are left out.
 */
public class ComponentPageFragment extends GEBasicFragment<ComponentPageModuleProvider, ModuleDesignProvider> {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";

    private LinearLayout mComponentsContainer;

    public static ComponentPageFragment newInstance(Bundle args) {
        ComponentPageFragment fragment = new ComponentPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.component_page_fragment;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mComponentsContainer = (LinearLayout) root.findViewById(R.id.component_page_container);
    }

    @Override
    protected ComponentPageModuleProvider initProvider() {
        return new ComponentPageModuleProvider();
    }

    @Override
    protected ModuleDesignProvider initDesignProvider() {
        return ModuleDesignProvider.getInstance();
    }

    @Override
    protected Object doInBackgroundLoadData() {
        // The filter uses getModuleId(). A module with no rows yields an empty list, so the page
        // simply stays blank.
        return Application.getInstance().getDaoSession(getEventID()).getComponentDao().queryBuilder()
                .where(ComponentDao.Properties.IdModule.eq(getModuleId()))
                .orderAsc(ComponentDao.Properties.Position)
                .list();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void postLoadData(Object result) {
        // Clearing first means a repeated load replaces the views rather than adding a second copy
        // of every component.
        mComponentsContainer.removeAllViews();
        // The cast holds because doInBackgroundLoadData returns the query's list of Component
        // rows.
        for (Component component : (List<Component>) result) {
            // Calling equals on the constant means a row with a null type is skipped instead of
            // throwing.
            if (TYPE_TEXT.equals(component.getType())) {
                mComponentsContainer.addView(new TextComponent(getActivity(), component));
            } else if (TYPE_IMAGE.equals(component.getType())) {
                mComponentsContainer.addView(new ImageComponent(getActivity(), component));
            }
        }
    }
}
