/*
 * Runs a timeline module as a React Native component, keyed by its module id, and builds the props
 * it starts with. onCreateView loads the module from the provider and sets mModuleId before it
 * calls the base class, because the base view setup reads both through getParameters and
 * getReactViewId. The props combine event and device values, the module info string, and JSON
 * strings for the nav bar colors and the current user.
 */
package com.alsadex.modules.reactnative;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.Timeline;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.designproviders.moduledesignproviders.TimelineModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.providers.moduleproviders.TimelineModuleProvider;
import com.alsadex.utils.InformationsContent;
import com.alsadex.utils.ReactUtils;

import timber.log.Timber;

/**
 * Fragment to show React Native modules
 */
public class TimelineModuleReactFragment extends GEModuleReactFragment<TimelineModuleProvider, TimelineModuleDesignProvider> {

    private Timeline mModule;
    
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModule = getProvider().getModule();
        mModuleId = mModule.getId();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static TimelineModuleReactFragment newInstance(String moduleId) {
        TimelineModuleReactFragment fragment = new TimelineModuleReactFragment();

        // Only the module id travels in the arguments; onCreateView loads the module itself from
        // the provider.
        Bundle args = buildArguments(moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Bundle getParameters() {

        Bundle initialProps = new Bundle();
        // The event id is sent as a string; every prop here is a string except the boolean evt_v6.
        initialProps.putString("evt_id", String.valueOf(getEventID()));
        initialProps.putString("mod_id", mModuleId);
        initialProps.putBoolean("evt_v6", ReactUtils.isV6Event(getEventID()));
        initialProps.putString("env", ReactUtils.getEnvironnementServer());
        initialProps.putString("lang", ReactUtils.getLang(getEventID()));
        initialProps.putString("idPhone", InformationsContent.getPhoneId());
        initialProps.putString("apikey", "YOUR_SOCIALFEED_API_KEY");

        initialProps.putString("module", mModule.getStringifiedModuleInfo());

        initialProps.putString("font", ReactUtils.getDefaultFontName(getEventID()));

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.getFactory().configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);

        ObjectNode navBarNode = objectMapper.getNodeFactory().objectNode();
        navBarNode.put("backgroundColor", TimelineModuleDesignProvider.getInstance().getNavBarBackgroundColor());
        navBarNode.put("textColor", TimelineModuleDesignProvider.getInstance().getNavBarTextColor());

        // Resource names passed as plain strings.
        navBarNode.put("emptyAvatar", "ic_avatar_guest_holo_dark");
        navBarNode.put("homeIcon", "ic_action_home_holo_dark");

        try {
            initialProps.putString("navBar", objectMapper.writeValueAsString(navBarNode));
        } catch (Exception e) {
            // On failure the navBar key is left out of the props and startup continues.
            Timber.e("Error while trying to stringify navbar node", e);
        }

        LnsEntity user = ProfileModuleProvider.getInstance(getEventID()).getProfile();

        // With no profile, the user key is absent rather than set to null.
        if (user != null) {
            ObjectMapper userMapper = new ObjectMapper();
            userMapper.getFactory().configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);

            ObjectNode userNode = userMapper.getNodeFactory().objectNode();
            userNode.put("id", user.getId());
            // TextUtils.isEmpty treats null and "" alike, so the avatar value is always a string.
            userNode.put("avatar", !TextUtils.isEmpty(user.getIcon()) ? user.getIcon() : "");

            try {
                initialProps.putString("user", userMapper.writeValueAsString(userNode));
            } catch (Exception e) {
                Timber.e("Error while trying to stringify user node", e);
            }
        }

        return initialProps;
    }

    @Override
    protected String getBundleAssetName() {
        // Developer support is off in the base class, so this bundled asset is the JS the manager
        // loads.
        return "index.android.bundle";
    }

    @Override
    protected String getJSMainModuleName() {
        return "index.android";
    }

    @Override
    protected TimelineModuleProvider initProvider() {
        return new TimelineModuleProvider(getEventID(), getModuleId());
    }

    @Override
    protected TimelineModuleDesignProvider initDesignProvider() {
        return TimelineModuleDesignProvider.getInstance();
    }

    @Override
    public String getMainComponentName() {
        return "socialFeed";
    }
    
    @Override
    public String getReactViewId() {
        // The module id is the cache key, so two fragments for the same timeline module share one
        // root view and one manager, while different modules each get their own.
        return mModuleId;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /* ---------- Statistics ---------- */

    @Override
    protected void statsAction() {
        super.statsAction();
        // A timeline stat is saved only when a provider exists and the module id is non-empty.
        if (getProvider() != null && !TextUtils.isEmpty(mModuleId)) {
            StatsManager.getInstance().saveTimeline(getEventID(), mModuleId);
        }
    }

}
