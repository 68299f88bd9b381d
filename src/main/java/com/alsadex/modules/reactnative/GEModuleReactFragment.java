/*
 * Base for fragments that show a module's React Native view, each tied to a module id passed in
 * its arguments bundle. buildArguments creates the bundle that getModuleId later reads and caches.
 * On every resume the initial props are hashed with SHA1. When the hash differs from the one
 * stored for the module, the new hash is saved and the props are sent to SendEventsService as an
 * "updateParams" event.
 */
package com.alsadex.modules.reactnative;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.services.reactnative.SendEventsService;
import com.alsadex.utils.Encrypt;

import timber.log.Timber;

public abstract class GEModuleReactFragment<T extends ModuleProvider, V extends ModuleDesignProvider>
        extends GEReactFragment<T, V> {

    public String mModuleId;

    public static Bundle buildArguments(String moduleId) {
        Bundle arguments = new Bundle();
        arguments.putString("ARGS_MODULE_ID", moduleId);
        return arguments;
    }

    public String getModuleId() {
        if (mModuleId == null) {
            mModuleId = getArguments().getString("ARGS_MODULE_ID");
        }
        return mModuleId;
    }

    @Override
    public void onResume() {
        super.onResume();
        //sending react native views hashes
        try {
            // Any exception in this block is only logged, so a failed hash check or service start
            // never stops the fragment from resuming.
            String hash = Encrypt.SHA1(mInitialProps.toString());
            if (!TextUtils.isEmpty(hash)) {
                if (!hash.equals(Application.getInstance().getReactNativeHashProperties(mModuleId))) {
                    Application.getInstance().setReactNativeHashProperties(mModuleId, hash);
                    Intent intent = new Intent(getActivity(), SendEventsService.class);
                    intent.putExtra("extraName", "updateParams");
                    intent.putExtra("params", mInitialProps);
                    getActivity().startService(intent);
                }
            }
        } catch (Exception e) {
            Timber.d("Cannot hash react native properties");
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

}
